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
    Flowable<Response<User>> login(String phone, String code);

    Flowable<Response> reqAcceptOrder(int orderId);

    Flowable<Response<Object>> sendSmsCode(String phone,int type);

    Flowable<Response<Object>> register(String phone, String code, String password, String shopMobile);

    Flowable<Response<Object>> resetPwd(String phone, String code, String password);

    Flowable<Response<Shop>> shopQuery();

    Flowable<Response<Page<Object>>> getReceived(int pageIndex);

    Flowable<Response<Page<OrderInfo>>> getOrderList(int orderStatus, int pageIndex, int pageSize);

    Flowable<Response<Page<OpenGroup>>> getOrderLists(int status, int pageIndex, int pageSize);

    Flowable<Response<Object>> updateShopIcon(String shopIcon);

    Flowable<Response<OrderInfo>> getValidatePickCode(String pickCode);

    Flowable<Response> reqCancelOrder(int id);

    Flowable<Response> reqRefuseOrder(int id);

    Flowable<Response> reqDeleteOrder(int id);

    Flowable<Response<Object>> saveManageOrder(int orderId, String expressName, String expressNo);

    Flowable<Response<Distribution>> getDistribution();

    Flowable<Response<Object>> saveDistribution(String shopAddress, String remark, String shopPrincipal, String shopMobile, String shopLat, String shopLng);

    Flowable<Response<Object>> upGrade(String sign);

    Flowable<Response<Goods>> getGoodsDetails(int goodsId);

    Flowable<Response<Object>> saveBusinessType(int parentId);

    Flowable<Response<Object>> saveGoodsCategory(String name, int status);

    Flowable<Response<Object>> updateGoodsCategory(int categoryId, String name);

    Flowable<Response<ArrayList<Category>>> getChildGoodsCategory();

    Flowable<Response<ArrayList<Category>>> getCategoryGoodsSize();

    Flowable<Response<ArrayList<Category>>> getCategoryLibListChild(String parentId);

    Flowable<Response<Object>> sortGoodsCategory(int sort, int fromCitemId, int toCId, int parentId);

    Flowable<Response<Object>> saveChildGoodsCategory(String name, int parentId, int status);

    Flowable<Response<Object>> deleteGoodsCategory(int categoryId);

    Flowable<Response<Page<Goods>>> getListGoodsLib(String keyword, int pageIndex, int pageSize);

    Flowable<Response<Page<Goods>>> getListGoodsLib1(int categoryId, String keyword, int pageIndex, int pageSize, String type);

    Flowable<Response<Page<Goods>>> getListGoodsLib2(int parentId, int categoryId, String keyword, int pageIndex, int pageSize, String type);

    Flowable<Response<Page<Comment>>> getCommentList(int page, int size, int type);

    Flowable<Response<ArrayList<Marketing>>> getCommentList();

    Flowable<Response<Object>> replyComment(String comment, int commentId);

    Flowable<Response<Object>> getAvgScore();

    Flowable<Response<countWaitDeal>> getCountWaitDeal();

    Call<VersionInfo> getVersionInfo(String sign);

    Flowable<ResponseBody> downloadPicFromNet(String fileUrl);

    Flowable<Response<ArrayList<StatusCode>>> getCardTypeEnum();

    Flowable<Response<NoticeQuery>> noticeQuery();

    Flowable<Response<Object>> noticeSave(String noticeType);

    Flowable<Response<Page<Question>>> listForPage(int type, int page, int size);

    Flowable<Response<ArrayList<QuestinonCategory>>> listCategoryByType();

    Flowable<Response<Object>> reportAdd(String content, String contact, String imgUrls);

    Flowable<Response<MonthSell>> getUserMonthSellData(String month);

    Flowable<Response<DaySell>> getUserDaySellData(String day);

    Flowable<Response<Page<Bill>>> getUserMonthOrderBillForPage(int page, int size, String date);

    Flowable<Response<ArrayList<ComboType>>> queryComboTypeList();

    Flowable<Response<SavePackage>> queryPackage();

    Flowable<Response<Object>> savePackage(RequestBody body);

    Flowable<Response<String>> photoUpload(MultipartBody.Part file);

    Flowable<Response<Goods>> getAttrs();

    Flowable<Response<String>> getShopWxacode();

    Flowable<Response<String>> refreshShopWxacode();

    Flowable<Response<String>> photoUploadWaterMark(MultipartBody.Part file,boolean water);

    Flowable<Response<Object>> addGoods(int categoryId, String name, String imgUrl, double price, int costPrice, int isAppointment, String unit, int allowId, int isStatus, String imgUrls, String detail, String desc, String attrId,String goodsImgUrls);

    Flowable<Response<Object>> updateGoods(int goodsId, int categoryId, String name, int costPrice, int isAppointment, String unit, int allowId, int isStatus, String imgUrls, String detail, double price, String desc, String attrId, String goodsImgUrls, String imgUrl);

    Flowable<Response<Object>> updateOneGoodsStock(int goodId, int stock);

    Flowable<Response<Object>> updateOneSkuStock(int skuId, Object goodsId, int stock);

    Flowable<Response<Object>> deleteGoods(int goodId);

    Flowable<Response<Object>> deleteAttr(int categoryId);

    Flowable<Response<Object>> downGoods(int goodsId);

    Flowable<Response<Page<Goods>>> getGoodsListAll2(int page, int pageSize, int status);

    Flowable<Response<Page<Goods>>> getGoodsListAllNoStock(int page, int pageSize, int status, int categoryId);

    Flowable<Response<Page<Goods>>> getGoodsListAllNoStock2(int page, int pageSize, int status, int categoryId);

    Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut(int page, int pageSize, int status, int categoryId);

    Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut2(int page, int pageSize, int status, int categoryId);

    Flowable<Response<Object>> saveFullCutPro(FullCutPromotion fullCut);

    Flowable<Response<AddAttrs>> addAttr(String attrName);

    Flowable<Response<ItemAddAttrs>> addAttrValues(int attrId, String attrValue);

    Flowable<Response<Object>> deleteAttrValue(int id);

    Flowable<Response<Object>> saveFunction(boolean isOpenPrinter,
                                            boolean isOpenKeyboard, boolean isOpenScale,
                                            boolean isOpenRead,boolean isOpenReceive,boolean isOpenSms,boolean isOpenReceiveSms);

    Flowable<Response<Object>> saveGroup(GroupGoods name);

    Flowable<Response<Page<Goods>>> getGoodsListAll(int page, int pageSize, int status);

    Flowable<Response<Page<Goods>>> getGoodsListAll1_1(int page, int pageSize, int status);

    Flowable<Response<Page<Goods>>> getGoodsListAll1_2(int page, int pageSize, int status);

    Flowable<Response<Object>> batchAddFromlibForApp(BatchAddGoods obj);

    Flowable<Response<Object>> getGroupDelete(int id);

    Flowable<Response<Object>> getGroupOrderDelete(int id);

    Flowable<Response<DiscountPromotion>> getDiscountDetail(int id);

    Flowable<Response<Object>> queryCheckGoodsShow();

    Flowable<Response<Object>> saveDiscount(DiscountPromotion list);//保存折扣详情

    Flowable<Response<Object>> batchDeleteGoods(String goodsIds);

    Flowable<Response<ArrayList<Integer>>> getGroupTimeList();

    Flowable<Response<ShopBaseInfo>> queryShopBaseInfo();

    Flowable<Response<ShopData>> queryShopData();

    Flowable<Response<GroupGoods>> getGroupDetail(int id);

    Flowable<Response<Page<GroupBooking>>> getGroupListAll(int state,int type,int pageSize);

    Flowable<Response<Page<GroupBooking>>> getGroupListAll1(int state,int pageSize);


    Flowable<Response<Object>> updateShopFaceAndEnvironment(String env,String shopId);

    Flowable<Response<SpellGroupInfo>> getSpellGroupDetailsList(int limit, int mId, int status);

    Flowable<Response<Object>> saveShopOperStatus(int  status);

    Flowable<Response<Object>> saveShopBaseInfo(RequestBody body);

    Flowable<Response<BusinessType>> queryBusinessType();

    Flowable<Response<Object>> saveShopData(RequestBody ogject);

    Flowable<Response<Object>> changePhone(String oldPhone, String verificationCode, String newPhone, String password);

    Flowable<Response<Object>> changePwd(String oldPassword, String newPassword);

    Flowable<Response<Object>> enterApply(String shopName, String shopAddress, String shopMobile, String shopId);

    Flowable<Response<List<BusinessCategory>>> getParentBusinessCategory();

    Flowable<Response<List<BusinessCategory>>> getChildBusinessCategory(int id);

    Flowable<Response<Goods>> getGoodsByCode(String barCode);

    Flowable<Response<ArrayList<GoodsSku2>>> getGoodsSku(String goodsId);

    Flowable<Response<ArrayList<String>>> getExpressList();

    Flowable<Response<FunctionStatus>> getFunction();

    Flowable<Response<ArrayList<Source>>> getListSource();

    Flowable<Response<FullCutPromotion>> getFullCutPromotion(int id);

}
