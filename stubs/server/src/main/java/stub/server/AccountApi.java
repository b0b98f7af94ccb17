// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login and logout. The app sends the password as MD5 hex (LoginActivity: MD5.encode(password)).
 */
public class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(StoreServer server) {
        server.route("POST", "app-login", false, this::login);
        server.route("GET", "app-logout", true, this::logout);
    }

    /** POST app-login, form phone + passWord → User with a new token. */
    Object login(Call call) {
        String phone = call.param("phone");
        String password = call.param("passWord");
        if (phone == null || phone.trim().isEmpty()) throw ApiException.badParam("请输入手机号");
        if (password == null || password.isEmpty()) throw ApiException.badParam("请输入密码");
        Account account = store.accountByPhone(phone.trim());
        if (account == null) throw ApiException.failed("账号不存在");
        if (!account.password.equalsIgnoreCase(password)) throw ApiException.failed("密码错误");
        String token = store.login(account);
        return Envelope.ok(user(account, token), "登录成功");
    }

    /** GET app-logout: the caller's token stops working. */
    Object logout(Call call) {
        store.logout(call.account);
        return Envelope.ok(Boolean.TRUE, "退出成功");
    }

    /** The User JSON (data.model.User field names). */
    private Map<String, Object> user(Account account, String token) {
        Shop shop = store.shop(account.shopId);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", account.userId);
        u.put("token", token);
        u.put("shopType", shop == null ? 0 : shop.shopType);
        u.put("shopStatus", shop == null ? 0 : shop.shopStatus);
        u.put("shopStatusText", shop == null ? null : shop.shopStatusName);
        u.put("xcxAcode", account.xcxAcode);
        u.put("hasCommitShopInfo", account.hasCommitShopInfo);
        u.put("shopName", shop == null ? null : shop.name);
        return u;
    }
}
