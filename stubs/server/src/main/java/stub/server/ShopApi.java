// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The logged-in merchant's shop record and its open/rest switch.
 */
public class ShopApi {
    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    void register(StoreServer server) {
        server.route("GET", "shop/getShopAllInfo", true, this::shopQuery);
        server.route("POST", "shop/saveShopOperStatus", true, this::saveShopOperStatus);
    }

    static Shop shopOf(Store store, Call call) {
        Shop shop = store.shop(call.account.shopId);
        if (shop == null) throw ApiException.failed("店铺不存在");
        return shop;
    }

    /** GET shop/getShopAllInfo → Shop. */
    Object shopQuery(Call call) {
        return Envelope.ok(shopOf(store, call), "查询成功");
    }

    /** POST shop/saveShopOperStatus, form isRest (0 open, 1 resting) → {isRest, isRestDesc}. */
    Object saveShopOperStatus(Call call) {
        int isRest = call.requireInt("isRest");
        if (isRest != 0 && isRest != 1) throw ApiException.badParam("营业状态不正确");
        Shop shop = shopOf(store, call);
        if (!shop.hasOpen) throw ApiException.failed("店铺尚未开通");
        shop.isRest = isRest;
        shop.deriveTexts();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("isRest", shop.isRest);
        r.put("isRestDesc", shop.isRestDesc);
        return Envelope.ok(r, "设置成功");
    }
}
