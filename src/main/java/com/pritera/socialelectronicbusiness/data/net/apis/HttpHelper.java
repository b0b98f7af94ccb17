/*
 * Declares the calls the app makes to its back end: login and registration, shop settings, orders,
 * goods and categories, comments, promotions, group buys and sales statistics. Most methods return
 * an RxJava Flowable of the Response envelope, typed by the payload it carries. Paged queries wrap
 * that payload in Page, which adds totalCount and totalPage alongside the data. Two methods break
 * the pattern: the version check returns a Retrofit Call, and the picture download returns a bare
 * ResponseBody. The interface keeps no state of its own; callers hold an implementation and
 * subscribe to what each method returns.
 */
package com.pritera.socialelectronicbusiness.data.net.apis;

import com.pritera.socialelectronicbusiness.data.model.AddAttrs;
import com.pritera.socialelectronicbusiness.data.model.BatchAddGoods;
import com.pritera.socialelectronicbusiness.data.model.Bill;
import com.pritera.socialelectronicbusiness.data.model.BusinessCategory;
import com.pritera.socialelectronicbusiness.data.model.BusinessType;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.ComboType;
import com.pritera.socialelectronicbusiness.data.model.Comment;
import com.pritera.socialelectronicbusiness.data.model.DaySell;
import com.pritera.socialelectronicbusiness.data.model.DiscountPromotion;
import com.pritera.socialelectronicbusiness.data.model.Distribution;
import com.pritera.socialelectronicbusiness.data.model.FullCutPromotion;
import com.pritera.socialelectronicbusiness.data.model.FunctionStatus;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku2;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.data.model.GroupGoods;
import com.pritera.socialelectronicbusiness.data.model.ItemAddAttrs;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.data.model.MonthSell;
import com.pritera.socialelectronicbusiness.data.model.NoticeQuery;
import com.pritera.socialelectronicbusiness.data.model.OpenGroup;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.data.model.Question;
import com.pritera.socialelectronicbusiness.data.model.SavePackage;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.data.model.ShopData;
import com.pritera.socialelectronicbusiness.data.model.Source;
import com.pritera.socialelectronicbusiness.data.model.SpellGroupInfo;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.model.VersionInfo;
import com.pritera.socialelectronicbusiness.data.model.countWaitDeal;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public interface HttpHelper {
    /**
     * 网络服务器 {@link StoreService}
     */
    Flowable<Response<User>> login(String phone, String password);

    /**
     * Returns a raw Response with no type argument, so no payload type is checked at compile time
     * and reading the payload needs a cast; the cancel, refuse and delete order calls below share
     * this shape.
     */
    Flowable<Response> reqAcceptOrder(int orderId);

    /**
     * The type argument is a plain int whose accepted values are not defined in this interface, so
     * callers must pass the codes the server expects.
     */
    Flowable<Response<Object>> sendSmsCode(String phone,int type);

    Flowable<Response<Object>> register(String phone, String password, String verifyCode, String authCode);

    Flowable<Response<Object>> resetPwd(String phone, String password, String verifyCode);

    Flowable<Response<Shop>> shopQuery();

    /**
     * Although it takes a single order id, the payload is declared as a Page of Object, so entries
     * have no typed fields and must be read generically.
     */
    Flowable<Response<Page<Object>>> getReceived(int orderId);

    /**
     * Paging uses currentPage and pageSize, and the returned Page carries totalCount and
     * totalPage, so a caller can stop requesting once currentPage reaches totalPage;
     * orderQueryType is an extra int filter.
     */
    Flowable<Response<Page<OrderInfo>>> getOrderList(int currentPage, int pageSize, int orderQueryType);

    /**
     * The argument order differs from getOrderList: the group activity id comes first and the
     * paging pair comes last.
     */
    Flowable<Response<Page<OpenGroup>>> getOrderLists(int groupActivityId, int currentPage, int pageSize);

    Flowable<Response<Object>> updateShopIcon(String shopIcon);

    /**
     * Returns a single OrderInfo for the given pick code rather than a Page, unlike the order list
     * queries.
     */
    Flowable<Response<OrderInfo>> getValidatePickCode(String pickCode);

    Flowable<Response> reqCancelOrder(int id);

    Flowable<Response> reqRefuseOrder(int id);

    Flowable<Response> reqDeleteOrder(int id);

    Flowable<Response<Object>> saveManageOrder(int orderId, String expressCode, String expressName);

    Flowable<Response<Distribution>> getDistribution();

    Flowable<Response<Object>> saveDistribution(String openingTime, String closingTime, String distributionTime, String minimum, String deliverFee, String shipFee);

    Flowable<Response<Object>> upGrade(String authCode);

    Flowable<Response<Goods>> getGoodsDetails(int goodsId);

    Flowable<Response<Object>> saveBusinessType(int businessType);

    Flowable<Response<Object>> saveGoodsCategory(String categoryName, int sortIndex);

    Flowable<Response<Object>> updateGoodsCategory(int categoryId, String name);

    Flowable<Response<ArrayList<Category>>> getChildGoodsCategory();

    Flowable<Response<ArrayList<Category>>> getCategoryGoodsSize();

    Flowable<Response<ArrayList<Category>>> getCategoryLibListChild(String source);

    Flowable<Response<Object>> sortGoodsCategory(int id1, int id2, int sortIndex1, int sortIndex2);

    Flowable<Response<Object>> saveChildGoodsCategory(String categoryName, int parentId, int sortIndex);

    Flowable<Response<Object>> deleteGoodsCategory(int categoryId);

    /**
     * getListGoodsLib pages by keyword alone, while the 1 and 2 variants add one or two category
     * ids plus a name and a source string; all three take the page index before the page size.
     */
    Flowable<Response<Page<Goods>>> getListGoodsLib(String keyword, int pageIndex, int pageSize);

    Flowable<Response<Page<Goods>>> getListGoodsLib1(int categoryId1, String name, int currentPage, int pageSize, String source);

    Flowable<Response<Page<Goods>>> getListGoodsLib2(int categoryId1, int categoryId2, String name, int currentPage, int pageSize, String source);

    /**
     * Overloaded by arity: this three-int form returns a Page of Comment, while the no-argument
     * form below returns a list of Marketing, so the argument count decides which payload type
     * comes back.
     */
    Flowable<Response<Page<Comment>>> getCommentList(int page, int size, int type);

    Flowable<Response<ArrayList<Marketing>>> getCommentList();

    Flowable<Response<Object>> replyComment(String comment, int commentId);

    Flowable<Response<Object>> getAvgScore();

    Flowable<Response<countWaitDeal>> getCountWaitDeal();

    /**
     * Returns a Retrofit Call rather than a Flowable, so the caller runs it with execute or
     * enqueue, and the VersionInfo body arrives without the Response envelope.
     */
    Call<VersionInfo> getVersionInfo(String fileUrl);

    /**
     * Yields the raw ResponseBody, so the caller must read and close the byte stream itself; there
     * is no envelope or error code to check.
     */
    Flowable<ResponseBody> downloadPicFromNet(String fileUrl);

    Flowable<Response<ArrayList<StatusCode>>> getCardTypeEnum();

    Flowable<Response<NoticeQuery>> noticeQuery();

    Flowable<Response<Object>> noticeSave(String notice);

    Flowable<Response<Page<Question>>> listForPage(int currentPage, int pageSize, int categoryId);

    Flowable<Response<ArrayList<QuestinonCategory>>> listCategoryByType();

    Flowable<Response<Object>> reportAdd(String type, String content, String phone);

    Flowable<Response<MonthSell>> getUserMonthSellData(String month);

    Flowable<Response<DaySell>> getUserDaySellData(String day);

    Flowable<Response<Page<Bill>>> getUserMonthOrderBillForPage(int page, int size, String date);

    Flowable<Response<ArrayList<ComboType>>> queryComboTypeList();

    Flowable<Response<SavePackage>> queryPackage();

    /**
     * Takes a ready-built RequestBody, so the caller chooses the encoding and content type;
     * saveShopBaseInfo and saveShopData below follow the same pattern.
     */
    Flowable<Response<Object>> savePackage(RequestBody body);

    Flowable<Response<String>> photoUpload(MultipartBody.Part file);

    Flowable<Response<Goods>> getAttrs();

    Flowable<Response<String>> getShopWxacode();

    Flowable<Response<String>> refreshShopWxacode();

    /**
     * The same single multipart part as photoUpload, with an extra boolean water flag passed
     * alongside the file.
     */
    Flowable<Response<String>> photoUploadWaterMark(MultipartBody.Part file,boolean water);

    /**
     * Fourteen positional parameters, with several adjacent ints and Strings, so a swapped
     * argument still compiles; price is a double, and the image, SKU and SKU title data go in as
     * Strings.
     */
    Flowable<Response<Object>> addGoods(int status, String goodsName, String brandName, double price, int goodsSalenum, int goodsStock, String imageUrl, int categoryId1, int categoryId2, String imageJson, String detail, String skusJson, String skusTitleJson,String goodsCode);

    /**
     * Takes the goods id first and then the addGoods fields in a different order: stock comes
     * before brand, detail before imageUrl, and price near the end. Arguments therefore cannot be
     * copied position by position from an addGoods call.
     */
    Flowable<Response<Object>> updateGoods(int id, int status, String goodsName, int goodsSalenum, int goodsStock, String brandName, int categoryId1, int categoryId2, String detail, String imageUrl, double price, String imageJson, String skusJson, String skusTitleJson, String goodsCode);

    Flowable<Response<Object>> updateOneGoodsStock(int goodId, int stock);

    /**
     * skuId is typed Object, so the compiler accepts any value here, while the goods-level
     * counterpart updateOneGoodsStock takes only int ids.
     */
    Flowable<Response<Object>> updateOneSkuStock(int id, Object skuId, int goodsStock);

    Flowable<Response<Object>> deleteGoods(int goodId);

    Flowable<Response<Object>> deleteAttr(int id);

    Flowable<Response<Object>> downGoods(int goodsId);

    Flowable<Response<Page<Goods>>> getGoodsListAll2(int currentIndex, int pageSize, int categoryId2);

    /**
     * The no-stock and sold-out queries come in pairs with identical signatures, so only the
     * method name decides which endpoint is called.
     */
    Flowable<Response<Page<Goods>>> getGoodsListAllNoStock(int currentIndex, int pageSize, int stockNum, int categoryId1);

    Flowable<Response<Page<Goods>>> getGoodsListAllNoStock2(int currentIndex, int pageSize, int stockNum, int categoryId1);

    Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut(int page, int pageSize, int status, int categoryId);

    Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut2(int page, int pageSize, int status, int categoryId);

    /**
     * Takes the promotion model whole, as saveGroup, batchAddFromlibForApp and saveDiscount do
     * with theirs, instead of field by field like addGoods.
     */
    Flowable<Response<Object>> saveFullCutPro(FullCutPromotion fullCut);

    Flowable<Response<AddAttrs>> addAttr(String attrName);

    Flowable<Response<ItemAddAttrs>> addAttrValues(int attrId, String attrValue);

    Flowable<Response<Object>> deleteAttrValue(int id);

    /**
     * Seven positional booleans: the call must list the flags in exactly this declared order,
     * because the compiler cannot catch two swapped booleans.
     */
    Flowable<Response<Object>> saveFunction(boolean isSelfTakeOpen,
                                            boolean isSendOpen, boolean isExpressOpen,
                                            boolean isOffLinePayOpen,boolean isWxPayOpen,boolean scanFlag,boolean isOneShopWxPayOpen);

    Flowable<Response<Object>> saveGroup(GroupGoods body);

    Flowable<Response<Page<Goods>>> getGoodsListAll(int currentIndex, int pageSize, int categoryId1);

    Flowable<Response<Page<Goods>>> getGoodsListAll1_1(int currentPage, int pageSize, int categoryId1);

    Flowable<Response<Page<Goods>>> getGoodsListAll1_2(int currentPage, int pageSize, int categoryId2);

    Flowable<Response<Object>> batchAddFromlibForApp(BatchAddGoods body);

    Flowable<Response<Object>> getGroupDelete(int id);

    Flowable<Response<Object>> getGroupOrderDelete(int id);

    Flowable<Response<DiscountPromotion>> getDiscountDetail(int id);

    Flowable<Response<Object>> queryCheckGoodsShow();

    Flowable<Response<Object>> saveDiscount(DiscountPromotion body);//保存折扣详情

    /**
     * Several goods ids travel in one String; this interface does not fix their separator format.
     */
    Flowable<Response<Object>> batchDeleteGoods(String goodsIds);

    Flowable<Response<ArrayList<Integer>>> getGroupTimeList();

    Flowable<Response<ShopBaseInfo>> queryShopBaseInfo();

    Flowable<Response<ShopData>> queryShopData();

    Flowable<Response<GroupGoods>> getGroupDetail(int id);

    /**
     * getGroupListAll filters by an int status, while getGroupListAll1 takes only the paging pair.
     */
    Flowable<Response<Page<GroupBooking>>> getGroupListAll(int currentPage,int pageSize,int status);

    Flowable<Response<Page<GroupBooking>>> getGroupListAll1(int currentPage,int pageSize);


    Flowable<Response<Object>> updateShopFaceAndEnvironment(String shopFace,String shopEnvironment);

    /**
     * Combines a group id with paging, yet returns a single SpellGroupInfo rather than a Page.
     */
    Flowable<Response<SpellGroupInfo>> getSpellGroupDetailsList(int groupId, int currentPage, int pageSize);

    /**
     * isRest is an int rather than a boolean, so callers pass a numeric flag whose accepted values
     * are not defined here.
     */
    Flowable<Response<Object>> saveShopOperStatus(int  isRest);

    Flowable<Response<Object>> saveShopBaseInfo(RequestBody body);

    Flowable<Response<BusinessType>> queryBusinessType();

    Flowable<Response<Object>> saveShopData(RequestBody body);

    /**
     * The new phone and its verify code come before the old phone and the password, all as
     * Strings, so their order must be kept.
     */
    Flowable<Response<Object>> changePhone(String phone, String verifyCode, String oldPhone, String passWord);

    Flowable<Response<Object>> changePwd(String oldPassword, String newPassword);

    Flowable<Response<Object>> enterApply(String name, String phone, String businessType, String businessSubType);

    /**
     * Declared with List rather than the ArrayList used elsewhere, so callers get only the List
     * interface; getChildBusinessCategory does the same.
     */
    Flowable<Response<List<BusinessCategory>>> getParentBusinessCategory();

    Flowable<Response<List<BusinessCategory>>> getChildBusinessCategory(int id);

    Flowable<Response<Goods>> getGoodsByCode(String barCode);

    /**
     * Takes the goods id as a String, while getGoodsDetails and the other goods calls take an int
     * id.
     */
    Flowable<Response<ArrayList<GoodsSku2>>> getGoodsSku(String goodsId);

    Flowable<Response<ArrayList<String>>> getExpressList();

    Flowable<Response<FunctionStatus>> getFunction();

    Flowable<Response<ArrayList<Source>>> getListSource();

    Flowable<Response<FullCutPromotion>> getFullCutPromotion(int id);

}
