// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * A shop record; serialized as is for shop/getShopAllInfo, so the names follow the app's data.model.Shop.
 */
public class Shop {
    public int id;
    public String name;
    public String province;
    public String city;
    public String area;
    public String address;
    /** 0 chain, 1 single shop. */
    public int shopType;
    public int businessType;
    public String businessTypeName;
    public int businessSubType;
    public String businessSubTypeName;
    /** The map pin set when the shop was opened; 0/0 when none. */
    public float latitude;
    public float longitude;
    public String contractName;
    public String contractPhone;
    public String mobile;
    public String operName;
    public String shopFace;
    public String shopIcon;
    public String shopEnv;
    public boolean hasOpen;
    /** 1 verified, 0 not. */
    public int hasVerify;
    /** 1 resting, 0 open for business. */
    public int isRest;
    public String isRestDesc;
    public String keywordId;
    /** 0 VIP package, 1 SVIP package. */
    public int selectedPkg;
    /** 0 registered, 1 waiting for review, 2 approved, 3 rejected, 4 qualification under review. */
    public int shopStatus;
    public String shopStatusName;
    /** Order notification sounds "<play count 1-3><file>", e.g. "2neworder.caf"; null until chosen. */
    public String newOrderSound;
    public String refundSound;
    public String orderSound;

    /** Fills the text fields that follow from the codes. */
    void deriveTexts() {
        isRestDesc = isRest == 1 ? "店铺休息中" : "店铺营业中";
        switch (shopStatus) {
            case 0: shopStatusName = "注册"; break;
            case 1: shopStatusName = "待审核"; break;
            case 2: shopStatusName = "审核通过"; break;
            case 3: shopStatusName = "审核失败"; break;
            case 4: shopStatusName = "资质审核中"; break;
            case 5: shopStatusName = "资质待重新提交"; break;
            default: break;
        }
    }
}
