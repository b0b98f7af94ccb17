/*
 * Adapts the HttpHelper interface onto two service objects: every method forwards its arguments,
 * in the same order and unchanged, to the same-named method and returns that result as is. Only
 * getVersionInfo goes to updateServer and yields a retrofit2 Call; every other method goes to
 * storeService and yields an RxJava Flowable, nearly always wrapping Response. The only state kept
 * is the two service references fixed at construction. No operators, threading or error handling
 * are added, so subscribing, scheduling and failure handling stay with the caller. No argument is
 * checked, so empty or null values reach the services untouched.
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

/**
 * Nothing is cached or remembered between calls; each method goes straight back to its service
 * every time it is invoked, so a caller needing the same data twice must keep the first result
 * itself.
 */
public class RetrofitHelper implements HttpHelper {
    /**
     * Target of every call except getVersionInfo; assigned only in the constructor and never
     * reassigned in this class, so a null passed there surfaces as a NullPointerException on the
     * first forwarding call rather than at construction.
     */
    private StoreService storeService;
    /**
     * Used solely by getVersionInfo, so the version lookup is routed through its own service
     * object, apart from all store calls.
     */
    private UpdateServer updateServer;

    /**
     * Stores both references without checking them; the caller owns their configuration and
     * lifetime, and both must be usable before any method here runs.
     */
    public RetrofitHelper(StoreService storeService, UpdateServer updateServer) {
        this.storeService = storeService;
        this.updateServer = updateServer;
    }

    @Override
    public Call<VersionInfo> getVersionInfo(String fileUrl) {
        return updateServer.getVersionInfo(fileUrl);
    }

    @Override
    public Flowable<Response<User>> login(String phone, String password) {
        return storeService.login(phone, password);
    }

    @Override
    public Flowable<Response<Object>> register(String phone, String password, String verifyCode, String authCode) {
        return storeService.register(phone, password, verifyCode, authCode);
    }

    @Override
    public Flowable<Response<Object>> resetPwd(String phone, String password, String verifyCode) {
        return storeService.resetPwd(phone, password, verifyCode);
    }

    @Override
    public Flowable<Response<Object>> sendSmsCode(String phone, int type) {
        return storeService.sendSmsCode(phone, type);
    }

    @Override
    public Flowable<Response<NoticeQuery>> noticeQuery() {
        return storeService.noticeQuery();
    }

    @Override
    public Flowable<Response<Object>> noticeSave(String notice) {
        return storeService.noticeSave(notice);
    }

    @Override
    public Flowable<Response<Shop>> shopQuery() {
        return storeService.shopQuery();
    }

    @Override
    public Flowable<Response<Object>> addGoods(int status, String goodsName, String brandName, double price, int goodsSalenum, int goodsStock, String imageUrl, int categoryId1, int categoryId2, String imageJson, String detail, String skusJson, String skusTitleJson, String goodsCode) {
        return storeService.addGoods(status, goodsName, brandName, price, goodsSalenum, goodsStock, imageUrl, categoryId1, categoryId2, imageJson, detail, skusJson, skusTitleJson, goodsCode);
    }

    @Override
    public Flowable<Response<Object>> updateGoods(int id, int status, String goodsName, int goodsSalenum, int goodsStock, String brandName, int categoryId1, int categoryId2, String detail, String imageUrl, double price, String imageJson, String skusJson, String skusTitleJson, String goodsCode) {
        return storeService.updateGoods(id, status, goodsName, goodsSalenum, goodsStock, brandName, categoryId1, categoryId2, detail, imageUrl, price, imageJson, skusJson, skusTitleJson, goodsCode);
    }


    @Override
    public Flowable<Response<Goods>> getGoodsDetails(int id) {
        return storeService.getGoodsDetails(id);
    }

    @Override
    public Flowable<Response<AddAttrs>> addAttr(String attrName) {
        return storeService.addAttr(attrName);
    }


    @Override
    public Flowable<Response<ItemAddAttrs>> addAttrValues(int attrId, String attrValue) {
        return storeService.addAttrValues(attrId, attrValue);
    }


    @Override
    public Flowable<Response<Object>> deleteAttr(int id) {
        return storeService.deleteAttr(id);
    }


    @Override
    public Flowable<Response<Object>> deleteAttrValue(int id) {
        return storeService.deleteAttrValue(id);
    }

    @Override
    public Flowable<Response<Goods>> getAttrs() {
        return storeService.getAttrs();
    }

    @Override
    public Flowable<Response<String>> photoUpload(MultipartBody.Part file) {
        return storeService.photoUpload(file);
    }

    @Override
    public Flowable<Response<String>> photoUploadWaterMark(MultipartBody.Part file, boolean waterMark) {
        return storeService.photoUploadWaterMark(file, waterMark);
    }

    @Override
    public Flowable<Response<Distribution>> getDistribution() {
        return storeService.getDistribution();
    }

    @Override
    public Flowable<Response<Object>> saveDistribution(String openingTime, String closingTime, String distributionTime, String minimum, String deliverFee, String shipFee) {
        return storeService.saveDistribution(openingTime, closingTime, distributionTime, minimum, deliverFee, shipFee);
    }

    @Override
    public Flowable<Response<Object>> saveGoodsCategory(String categoryName, int sortIndex) {
        return storeService.saveGoodsCategory(categoryName, sortIndex);
    }

    @Override
    public Flowable<Response<Object>> saveChildGoodsCategory(String categoryName, int parentId, int sortIndex) {
        return storeService.saveChildGoodsCategory(categoryName, parentId, sortIndex);
    }

    @Override
    public Flowable<Response<Object>> updateGoodsCategory(int id, String categoryName) {
        return storeService.updateGoodsCategory(id, categoryName);
    }

    @Override
    public Flowable<Response<Object>> sortGoodsCategory(int id1, int id2, int sortIndex1, int sortIndex2) {
        return storeService.sortGoodsCategory(id1, id2, sortIndex1, sortIndex2);
    }

    @Override
    public Flowable<Response<Object>> deleteGoodsCategory(int id) {
        return storeService.deleteGoodsCategory(id);
    }

    @Override
    public Flowable<Response<ArrayList<Category>>> getCategoryGoodsSize() {
        return storeService.getCategoryGoodsSize();
    }

    @Override
    public Flowable<Response<ArrayList<Category>>> getChildGoodsCategory() {
        return storeService.getChildGoodsCategory();
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAll(int currentIndex, int pageSize, int categoryId1) {
        return storeService.getGoodsListAll(currentIndex, pageSize, categoryId1);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut(int currentIndex, int pageSize, int status, int categoryId1) {
        return storeService.getGoodsListAllSoldOut(currentIndex, pageSize,status, categoryId1);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAllNoStock(int currentIndex, int pageSize, int stockNum, int categoryId1) {
        return storeService.getGoodsListAllNoStock(currentIndex, pageSize, stockNum, categoryId1);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAll2(int currentIndex, int pageSize, int categoryId2) {
        return storeService.getGoodsListAll2(currentIndex, pageSize, categoryId2);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut2(int currentIndex, int pageSize, int status, int categoryId1) {
        return storeService.getGoodsListAllSoldOut2(currentIndex, pageSize,status, categoryId1);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAllNoStock2(int currentIndex, int pageSize, int stockNum, int categoryId1) {
        return storeService.getGoodsListAllNoStock2(currentIndex, pageSize, stockNum, categoryId1);
    }

    @Override
    public Flowable<Response<Object>> downGoods(int goodId) {
        return storeService.downGoods(goodId);
    }

    @Override
    public Flowable<Response<Object>> deleteGoods(int goodId) {
        return storeService.deleteGoods(goodId);
    }

    @Override
    public Flowable<Response<Object>> batchDeleteGoods(String ids) {
        return storeService.batchDeleteGoods(ids);
    }

    @Override
    public Flowable<Response<Object>> reportAdd(String type, String content, String phone) {
        return storeService.reportAdd(type, content, phone);
    }

    @Override
    public Flowable<Response<Object>> changePhone(String phone, String verifyCode, String oldPhone, String passWord) {
        return storeService.changePhone(phone, verifyCode, oldPhone, passWord);
    }

    @Override
    public Flowable<Response<Object>> changePwd(String password, String newPassword) {
        return storeService.changePwd(password, newPassword);
    }

    @Override
    public Flowable<Response<Page<OrderInfo>>> getOrderList(int currentPage, int pageSize, int orderQueryType) {
        return storeService.getOrderList(currentPage, pageSize, orderQueryType);
    }

    @Override
    public Flowable<Response> reqAcceptOrder(int orderId) {
        return storeService.reqAcceptOrder(orderId);
    }

    @Override
    public Flowable<Response> reqRefuseOrder(int orderId) {
        return storeService.reqRefuseOrder(orderId);
    }

    @Override
    public Flowable<Response> reqCancelOrder(int orderId) {
        return storeService.reqCancelOrder(orderId);
    }

    @Override
    public Flowable<Response> reqDeleteOrder(int orderId) {
        return storeService.reqDeleteOrder(orderId);
    }

    @Override
    public Flowable<Response<countWaitDeal>> getCountWaitDeal() {
        return storeService.getCountWaitDeal();
    }

    @Override
    public Flowable<Response<ArrayList<QuestinonCategory>>> listCategoryByType() {
        return storeService.listCategoryByType();
    }

    @Override
    public Flowable<Response<Page<Question>>> listForPage(int currentPage, int pageSize, int categoryId) {
        return storeService.listForPage(currentPage, pageSize, categoryId);
    }

    @Override
    public Flowable<Response<Page<Bill>>> getUserMonthOrderBillForPage(int currentPage, int pageSize, String month) {
        return storeService.getUserMonthOrderBillForPage(currentPage, pageSize, month);
    }

    @Override
    public Flowable<Response<DaySell>> getUserDaySellData(String date) {
        return storeService.getUserDaySellData(date);
    }

    @Override
    public Flowable<Response<MonthSell>> getUserMonthSellData(String month) {
        return storeService.getUserMonthSellData(month);
    }

    @Override
    public Flowable<Response<String>> getShopWxacode() {
        return storeService.getShopWxacode();
    }

    @Override
    public Flowable<Response<String>> refreshShopWxacode() {
        return storeService.refreshShopWxacode();
    }

    @Override
    public Flowable<ResponseBody> downloadPicFromNet(String fileUrl) {
        return storeService.downloadPicFromNet(fileUrl);
    }

    @Override
    public Flowable<Response<Page<Comment>>> getCommentList(int currentPage, int pageSize, int orderQueryType) {
        return storeService.getCommentList(currentPage, pageSize, orderQueryType);
    }

    @Override
    public Flowable<Response<Object>> getAvgScore() {
        return storeService.getAvgScore();
    }

    @Override
    public Flowable<Response<Object>> replyComment(String reply, int shopCommentId) {
        return storeService.replyComment(reply, shopCommentId);
    }

    @Override
    public Flowable<Response<Object>> savePackage(RequestBody body) {
        return storeService.savePackage(body);
    }

    @Override
    public Flowable<Response<SavePackage>> queryPackage() {
        return storeService.queryPackage();
    }

    @Override
    public Flowable<Response<Object>> saveBusinessType(int businessType) {
        return storeService.saveBusinessType(businessType);
    }

    @Override
    public Flowable<Response<BusinessType>> queryBusinessType() {
        return storeService.queryBusinessType();
    }

    @Override
    public Flowable<Response<Object>> saveShopBaseInfo(RequestBody body) {
        return storeService.saveShopBaseInfo(body);
    }

    @Override
    public Flowable<Response<ShopBaseInfo>> queryShopBaseInfo() {
        return storeService.queryShopBaseInfo();
    }


    @Override
    public Flowable<Response<Object>> saveShopData(RequestBody body) {
        return storeService.saveShopData(body);
    }

    @Override
    public Flowable<Response<ShopData>> queryShopData() {
        return storeService.queryShopData();
    }


    @Override
    public Flowable<Response<Object>> saveShopOperStatus(int isRest) {
        return storeService.saveShopOperStatus(isRest);
    }

    @Override
    public Flowable<Response<ArrayList<Marketing>>> getCommentList() {
        return storeService.getCommentList();
    }

    @Override
    public Flowable<Response<Object>> saveFullCutPro(FullCutPromotion body) {
        return storeService.saveFullCutPro(body);
    }

    @Override
    public Flowable<Response<Object>> saveDiscount(DiscountPromotion body) {
        return storeService.saveDiscount(body);
    }

    @Override
    public Flowable<Response<FullCutPromotion>> getFullCutPromotion(int promotionId) {
        return storeService.getFullCutPromotion(promotionId);
    }

    @Override
    public Flowable<Response<DiscountPromotion>> getDiscountDetail(int promotionId) {
        return storeService.getDiscountDetail(promotionId);
    }

    @Override
    public Flowable<Response<ArrayList<Category>>> getCategoryLibListChild(String source) {
        return storeService.getCategoryLibListChild(source);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getListGoodsLib1(int categoryId1, String name, int currentPage, int pageSize, String source) {
        return storeService.getListGoodsLib1(categoryId1, name, currentPage, pageSize, source);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getListGoodsLib2(int categoryId1, int categoryId2, String name, int currentPage, int pageSize, String source) {
        return storeService.getListGoodsLib2(categoryId1, categoryId2, name, currentPage, pageSize, source);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getListGoodsLib(String name, int currentPage, int pageSize) {
        return storeService.getListGoodsLib(name, currentPage, pageSize);
    }

    @Override
    public Flowable<Response<ArrayList<Source>>> getListSource() {
        return storeService.getListSource();
    }

    @Override
    public Flowable<Response<Object>> batchAddFromlibForApp(BatchAddGoods body) {
        return storeService.batchAddFromlibForApp(body);
    }

    @Override
    public Flowable<Response<Goods>> getGoodsByCode(String goodsCode) {
        return storeService.getGoodsByCode(goodsCode);
    }

    @Override
    public Flowable<Response<Object>> updateOneGoodsStock(int id, int goodsStock) {
        return storeService.updateOneGoodsStock(id, goodsStock);
    }

    @Override
    public Flowable<Response<Object>> updateOneSkuStock(int id, Object skuId, int goodsStock) {
        return storeService.updateOneSkuStock(id, skuId, goodsStock);
    }

    @Override
    public Flowable<Response<FunctionStatus>> getFunction() {
        return storeService.getFunction();
    }

    @Override
    public Flowable<Response<Object>> saveFunction(boolean isSelfTakeOpen, boolean isSendOpen, boolean isExpressOpen, boolean isOffLinePayOpen, boolean isWxPayOpen, boolean scanFlag, boolean isOneShopWxPayOpen) {
        return storeService.saveFunction(isSelfTakeOpen, isSendOpen, isExpressOpen, isOffLinePayOpen, isWxPayOpen,
                scanFlag, isOneShopWxPayOpen);
    }

    @Override
    public Flowable<Response<Page<GroupBooking>>> getGroupListAll(int currentPage, int pageSize, int status) {
        return storeService.getGroupListAll(currentPage, pageSize, status);
    }
    @Override
    public Flowable<Response<Page<GroupBooking>>> getGroupListAll1(int currentPage, int pageSize) {
        return storeService.getGroupListAll1(currentPage, pageSize);
    }

    @Override
    public Flowable<Response<Object>> getGroupDelete(int id) {
        return storeService.getGroupDelete(id);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAll1_1(int currentPage, int pageSize, int categoryId1) {
        return storeService.getGoodsListAll1_1(currentPage, pageSize, categoryId1);
    }

    @Override
    public Flowable<Response<Page<Goods>>> getGoodsListAll1_2(int currentPage, int pageSize, int categoryId2) {
        return storeService.getGoodsListAll1_2(currentPage, pageSize, categoryId2);
    }

    @Override
    public Flowable<Response<ArrayList<GoodsSku2>>> getGoodsSku(String id) {
        return storeService.getGoodsSku(id);
    }

    @Override
    public Flowable<Response<GroupGoods>> getGroupDetail(int id) {
        return storeService.getGroupDetail(id);
    }

    @Override
    public Flowable<Response<Object>> saveGroup(GroupGoods body) {
        return storeService.saveGroup(body);
    }

    @Override
    public Flowable<Response<ArrayList<Integer>>> getGroupTimeList() {
        return storeService.getGroupTimeList();
    }

    @Override
    public Flowable<Response<ArrayList<StatusCode>>> getCardTypeEnum() {
        return storeService.getCardTypeEnum();
    }

    @Override
    public Flowable<Response<ArrayList<String>>> getExpressList() {
        return storeService.getExpressList();
    }

    @Override
    public Flowable<Response<SpellGroupInfo>> getSpellGroupDetailsList(int groupId, int currentPage, int pageSize) {
        return storeService.getSpellGroupDetailsList(groupId, currentPage, pageSize);
    }

    @Override
    public Flowable<Response<ArrayList<ComboType>>> queryComboTypeList() {
        return storeService.queryComboTypeList();
    }

    @Override
    public Flowable<Response<Page<OpenGroup>>> getOrderLists(int groupActivityId, int currentPage, int pageSize) {
        return storeService.getOrderLists(groupActivityId, currentPage, pageSize);
    }

    @Override
    public Flowable<Response<Object>> getGroupOrderDelete(int id) {
        return storeService.getGroupOrderDelete(id);
    }

    @Override
    public Flowable<Response<OrderInfo>> getValidatePickCode(String pickCode) {
        return storeService.getValidatePickCode(pickCode);
    }

    @Override
    public Flowable<Response<Page<Object>>> getReceived(int orderId) {
        return storeService.getReceived(orderId);
    }

    @Override
    public Flowable<Response<Object>> saveManageOrder(int orderId, String expressCode, String expressName) {
        return storeService.saveManageOrder(orderId, expressCode,expressName);
    }

    @Override
   public Flowable<Response<Object>> enterApply(String name, String phone, String businessType, String businessSubType){
        return storeService.enterApply(name,phone,businessType,businessSubType);
    }

    @Override
    public Flowable<Response<List<BusinessCategory>>> getParentBusinessCategory() {
        return storeService.getParentBusinessCategory();
    }

    @Override
    public Flowable<Response<List<BusinessCategory>>> getChildBusinessCategory(int parentBusineeCategoryId) {
        return storeService.getChildBusinessCategory(parentBusineeCategoryId);
    }


    @Override
    public Flowable<Response<Object>> updateShopIcon(String shopIcon) {
        return storeService.updateShopIcon(shopIcon);
    }

    @Override
    public Flowable<Response<Object>> upGrade(String authCode) {
        return storeService.upGrade(authCode);
    }

    @Override
    public Flowable<Response<Object>> updateShopFaceAndEnvironment(String shopFace, String shopEnvironment) {
        return storeService.updateShopFaceAndEnvironment(shopFace, shopEnvironment);
    }

    @Override
    public Flowable<Response<Object>> queryCheckGoodsShow() {
        return storeService.queryCheckGoodsShow();
    }


}
