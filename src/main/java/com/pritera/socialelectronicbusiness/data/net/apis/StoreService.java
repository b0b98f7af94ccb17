/*
 * Declares the store app's back-end calls as a Retrofit interface, covering accounts, shop
 * settings, goods with their categories and attributes, promotions, orders, group buying, sales
 * figures and help articles. Retrofit turns each method into one HTTP request, and the path is
 * resolved against the base URL of the Retrofit instance that creates the implementation. Nearly
 * every method returns an RxJava Flowable wrapping the project's Response type, sometimes around a
 * Page for paged lists. The request goes out only when the Flowable is subscribed, and each new
 * subscription sends it again. Many reads have a matching write, such as queryShopData and
 * saveShopData, and most paged queries share the page.currentPage and page.pageSize parameters.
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
import com.pritera.socialelectronicbusiness.data.model.GroupDetailHeader;
import com.pritera.socialelectronicbusiness.data.model.GroupDetailItem;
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
import com.pritera.socialelectronicbusiness.data.model.countWaitDeal;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds no state of its own: Retrofit's create call supplies the implementation. The converter
 * factories and call adapter of that Retrofit instance decide how bodies are serialized and how
 * results reach the Flowable types.
 */
public interface StoreService {

    /**
     * @param enumClassName
     * @return StatusCode
     */
    @GET("admin/select/{enumClassName}/code-desc")
    Flowable<Response<ArrayList<StatusCode>>> statusCode(@Path("enumClassName") String enumClassName);


    /**
     * Fixed-path twin of statusCode: calling statusCode("getCardTypeEnum") builds the same
     * admin/select/getCardTypeEnum/code-desc URL, so both calls yield the same list of StatusCode
     * entries.
     */
    @GET("admin/select/getCardTypeEnum/code-desc")
    Flowable<Response<ArrayList<StatusCode>>> getCardTypeEnum();


    /**
     * 店铺
     */
    @FormUrlEncoded
    @POST("visitor/app-register")
    Flowable<Response<Object>> register(@Field("phone") String phone,
                                        @Field("passWord") String passWord,
                                        @Field("verifyCode") String verifyCode,
                                        @Field("authCode") String authCode);

    /**
     * @param phone 手机号
     * @param type  验证码类型
     * @return
     */
    @FormUrlEncoded
    @POST("visitor/sendSmsCode")
    Flowable<Response<Object>> sendSmsCode(@Field("phone") String phone,
                                           @Field("type") int type);

    /**
     * 验证码修改登录密码
     *
     * @param phone
     * @param passWord
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("visitor/resetPwd")
    Flowable<Response<Object>> resetPwd(@Field("phone") String phone,
                                        @Field("passWord") String passWord,
                                        @Field("verifyCode") String verifyCode);

    /**
     * 修改登录密码
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("user/changePwd")
    Flowable<Response<Object>> changePwd(@Field("password") String oldPassWord,
                                         @Field("newPassword") String newPassWord);

    /**
     * 修改手机号
     *
     * @param phone
     * @param verifyCode
     * @param oldPhone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("user/changePhone")
    Flowable<Response<Object>> changePhone(@Field("phone") String phone,
                                           @Field("verifyCode") String verifyCode,
                                           @Field("oldPhone") String oldPhone,
                                           @Field("passWord") String password);

    /**
     * 上传图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUpload(@Part MultipartBody.Part file);

    /**
     * Posts to the same upload endpoint as photoUpload, with an extra waterMark part. The file
     * part is sent as the caller built it. The boolean is turned into a request body by the
     * Retrofit instance's converter, so how true or false appears on the wire depends on that
     * converter.
     */
    @Multipart
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUploadWaterMark(@Part MultipartBody.Part file, @Part("waterMark") boolean waterMark);

    /**
     * Form field names must match the server exactly: this call and register send passWord with a
     * capital W, while changePwd sends password. The User inside the Response is what a successful
     * login yields.
     */
    @FormUrlEncoded
    @POST("app-login")
    Flowable<Response<User>> login(@Field("phone") String phone, @Field("passWord") String password);

    /**
     * Takes no arguments, so nothing in this request names the user; which session ends depends on
     * what the HTTP client attaches to the request.
     */
    @GET("app-logout")
    Flowable<Response<Object>> logout();

    /**
     * 查询所经营业务的类型
     *
     * @return
     */
    @GET("shop/queryBusinessType")
    Flowable<Response<BusinessType>> queryBusinessType();

    /**
     * 查询当前登录人员的业务订单条数
     *
     * @return
     */

    @GET("order/countWaitDeal")
    Flowable<Response<countWaitDeal>> getCountWaitDeal();

    /**
     * 保存所经营的业务类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/saveBusinessType")
    Flowable<Response<Object>> saveBusinessType(@Field("businessType") int businessType);

    /**
     * 申请支付或开通服务
     */
    @FormUrlEncoded
    @POST("visitor/addShopCodeApply")
    Flowable<Response<Object>> enterApply(@Field("name") String name,
                                          @Field("phone") String phone,
                                          @Field("businessType") String businessType,
                                          @Field("businessSubType") String businessSubType);

    @FormUrlEncoded
    @POST("shop/saveShop")
    Flowable<Response<Object>> saveShop(@Field("name") String name,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("area") String area,
                                            @Field("address") String address,
                                            @Field("shopType") String shopType,
                                            @Field("businessType") String businessType,
                                            @Field("contractName") String contractName,
                                            @Field("contractPhone") String contractPhone,
                                            @Field("shopFace") String shopFace,
                                            @Field("shopIcon") String shopIcon,
                                            @Field("shopEnv") String shopEnv,
                                            @Field("shopQua1") int shopQua1,
                                            @Field("shopQua2") int shopQua2,
                                            @Field("shopQua3") int shopQua3,
                                            @Field("shopQualifications") String shopQualifications
    );

    /**
     * Reads the full shop record from getShopAllInfo as a Shop; no shop id is passed, so the
     * server picks the shop from the request itself.
     */
    @GET("shop/getShopAllInfo")
    Flowable<Response<Shop>> shopQuery();

    /**
     * Sends only authCode, the same form field name that register uses.
     */
    @FormUrlEncoded
    @POST("shop/upGrade")
    Flowable<Response<Object>> upGrade(@Field("authCode") String authCode);

    /**
     * 查询统计数量表
     *
     * @return
     */
    @GET("shop/queryShopData")
    Flowable<Response<ShopData>> queryShopData();

    /**
     * Write counterpart of queryShopData. The caller builds the whole RequestBody, including its
     * media type, and Retrofit sends it unchanged without running any converter on it.
     */
    @POST("shop/saveShopData")
    Flowable<Response<Object>> saveShopData(@Body RequestBody body);


    /**
     * 获取基础数据
     *
     * @return
     */
    @GET("shop/queryShopBaseInfo")
    Flowable<Response<ShopBaseInfo>> queryShopBaseInfo();

    /**
     * Same raw-body pattern as saveShopData, paired with queryShopBaseInfo; the body's content and
     * media type come entirely from the caller.
     */
    @POST("shop/saveShopBaseInfo")
    Flowable<Response<Object>> saveShopBaseInfo(@Body RequestBody body);

    /**
     * 获取二维码图片
     *
     * @return
     */
    @GET("shop/getShopWxacode")
    Flowable<Response<String>> getShopWxacode();

    /**
     * 刷新二维码
     */
    @GET("shop/refreshShopWxacode")
    Flowable<Response<String>> refreshShopWxacode();

    /**
     * 获取关于我们
     *
     * @return
     */
    @GET("notice/query")
    Flowable<Response<NoticeQuery>> noticeQuery();

    /**
     * 保存关于我们
     */
    @FormUrlEncoded
    @POST("notice/save")
    Flowable<Response<Object>> noticeSave(@Field("notice") String notice);

    /**
     * 店内单品
     *
     * @return
     */
    @GET("shop/queryComboTypeList")
    Flowable<Response<ArrayList<ComboType>>> queryComboTypeList();

    /**
     * Reads the package settings as a SavePackage; savePackage below is the matching write.
     */
    @GET("shop/queryPackage")
    Flowable<Response<SavePackage>> queryPackage();

    /**
     * Posts to shop/saveUserPackage, a path not named after this method; the RequestBody is sent
     * exactly as the caller built it.
     */
    @POST("shop/saveUserPackage")
    Flowable<Response<Object>> savePackage(@Body RequestBody body);

    /**
     * 获取功能状态
     *
     * @return
     */
    @GET("shop/getFunction")
    Flowable<Response<FunctionStatus>> getFunction();

    /**
     * 保存功能设置
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/saveFunction")
    Flowable<Response<Object>> saveFunction(@Field("isSelfTakeOpen") boolean isSelfTakeOpen,
                                            @Field("isSendOpen") boolean isSendOpen,
                                            @Field("isExpressOpen") boolean isExpressOpen,
                                            @Field("isOffLinePayOpen") boolean isOffLinePayOpen,
                                            @Field("isWxPayOpen") boolean isWxPayOpen,
                                            @Field("scanFlag") boolean scanFlag,
                                            @Field("isOneShopWxPayOpen") boolean isOneShopWxPayOpen);

    /**
     * 切换店铺营运状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/saveShopOperStatus")
    Flowable<Response<Object>> saveShopOperStatus(@Field("isRest") int isRest);

    /**
     * 获取更多所有评论列表
     *
     * @return
     */
    @GET("shop/listComment")
    Flowable<Response<Page<Comment>>> getCommentList(@Query("page.CurrentPage") int currentPage,
                                                     @Query("page.PageSize") int pageSize,
                                                     @Query("queryType") int queryType);

    /**
     * 获取我的营销
     *
     * @return
     */
    @GET("promotion/list")
    Flowable<Response<ArrayList<Marketing>>> getCommentList();

    /**
     * 店铺平均评分
     */
    @GET("shop/avgScore")
    Flowable<Response<Object>> getAvgScore();


    /**
     * 评论回复
     *
     * @param reply
     * @param shopCommentId
     * @return
     */
    @FormUrlEncoded
    @POST("shop/replyComment")
    Flowable<Response<Object>> replyComment(@Field("reply") String reply,
                                            @Field("shopCommentId") int shopCommentId);

    /**
     * 获取配送设置接口
     *
     * @return
     */
    @GET("distribution/query")
    Flowable<Response<Distribution>> getDistribution();

    /**
     * 保存配送设置
     *
     * @param openingTime      营业时间
     * @param closingTime      休息时间
     * @param distributionTime 配送时间规则
     * @param minimum          起送价
     * @param deliverFee       配送价格
     * @param shipFee          满运费金额
     * @return
     */
    @FormUrlEncoded
    @POST("distribution/save")
    Flowable<Response<Object>> saveDistribution(@Field("openingTime") String openingTime,
                                                @Field("closingTime") String closingTime,
                                                @Field("distributionTime") String distributionTime,
                                                @Field("minimum") String minimum,
                                                @Field("deliverFee") String deliverFee,
                                                @Field("shipFee") String shipFee);

    /**
     * 获取物流公司列表
     *
     * @return
     */
    @GET("groupOrder/expressList")
    Flowable<Response<ArrayList<String>>> getExpressList();


    /**
     * 按一级分类获取商品列表
     *
     * @return
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("categoryId1") int id);

    /**
     * 获取外部上架或仓库中商品列表
     *
     * @return
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("status") int status, @Query("categoryId1") int id);

    /**
     * Filters on "stockNum", whereas getGoodsListAllSoldOut filters on "status".
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAllNoStock(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("stockNum") int stockNum, @Query("categoryId1") int id);


    /**
     * 按二级分类获取商品列表
     *
     * @return
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAll2(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("categoryId2") int id);

    /**
     * 获取外部上架或仓库中商品列表
     *
     * @return
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAllSoldOut2(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("status") int status, @Query("categoryId2") int id);


    /**
     * Applies the same stockNum filter as getGoodsListAllNoStock, but narrows by the second-level
     * categoryId2 instead of categoryId1. The six goods/listAll variants share the paging
     * parameters and differ only in which of status, stockNum, categoryId1 and categoryId2 they
     * send.
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAllNoStock2(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("stockNum") int stockNum, @Query("categoryId2") int id);


    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("goods/detail")
    Flowable<Response<Goods>> getGoodsDetails(@Query("id") int id);


    /**
     * 修改商品上下架状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("goods/downGoods")
    Flowable<Response<Object>> downGoods(@Field("id") int id);


    /**
     * 获取内部订单详情
     *
     * @return
     */

    @GET("order/getOrderDetail")
    Flowable<Response<OrderInfo>> getOrderDetail(@Query("orderId") int id);

    /*
     * 推广功能接口
     * @return
     */

    @GET("fullCutPromotion/get")
    Flowable<Response<FullCutPromotion>> getFullCutPromotion(@Query("promotionId") int id);


    /**
     * Unlike the form posts, the promotion is passed as an object and serialized by the Retrofit
     * instance's request body converter. It is the same FullCutPromotion type that
     * getFullCutPromotion returns, so a fetched promotion can be edited and posted back.
     */
    @POST("fullCutPromotion/save")
    Flowable<Response<Object>> saveFullCutPro(@Body FullCutPromotion body);


    /*
     * 推广功能接口
     * @return
     */

    @GET("discountPromotion/getPromotionDetail")
    Flowable<Response<DiscountPromotion>> getDiscountDetail(@Query("promotionId") int id);


    /**
     * Same object-body pattern as saveFullCutPro, posting to saveOrUpdateDiscount with the
     * DiscountPromotion type that getDiscountDetail returns.
     */
    @POST("discountPromotion/saveOrUpdateDiscount")
    Flowable<Response<Object>> saveDiscount(@Body DiscountPromotion body);


    /*
     * 获取已验证的取货码订单信息，订单详情页使用 orderInfo
     * @return
     */

    @GET("order/validatePickCode")
    Flowable<Response<OrderInfo>> getValidatePickCode(@Query("pickCode") String pickCode);


    /*
     * 我的订单
     * @return
     */

    @GET("order//listOrderForPage")
    Flowable<Response<Page<OrderInfo>>> getOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("orderQueryType") int queryType);

    /*
     * 获取分类接口
     */
    @GET("goodsCategory/categoryLibListChild")
    Flowable<Response<ArrayList<Category>>> getCategoryLibListChild(@Query("source") String source);


    /**
     * Takes no parameters and returns the Source records the server lists. getCategoryLibListChild
     * and the getListGoodsLib variants take their source value as a plain String query parameter.
     */
    @GET("goodsCategory/listSource")
    Flowable<Response<ArrayList<Source>>> getListSource();



    /*
     * 获取分类商品数量
     */
    @GET("goodsCategory/getCategoryGoodsSize")
    Flowable<Response<ArrayList<Category>>> getCategoryGoodsSize();


    /*
     * 获取商品分类
     */

    @GET("goodsCategory/listAll")
    Flowable<Response<ArrayList<Category>>> getGoodsCategory();


    /*
     * 批量保存货源接口
     */

    @POST("goods/batchAddFromlibForApp")
    Flowable<Response<Object>> batchAddFromlibForApp(@Body BatchAddGoods body);


    /**
     * Creates an attribute from its name alone and returns it as AddAttrs; values for an attribute
     * are added separately through addAttrValues.
     */
    @FormUrlEncoded
    @POST("goods/addAttr")
    Flowable<Response<AddAttrs>> addAttr(@Field("attrName") String name);

    /**
     * Reads the attributes with no parameters; the result arrives inside a Goods object rather
     * than a dedicated attribute type.
     */
    @GET("goods/getAttrs")
    Flowable<Response<Goods>> getAttrs();

    /**
     * Deletes an attribute by its id; deleteAttrValue below takes the id of a single value
     * instead.
     */
    @FormUrlEncoded
    @POST("goods/deleteAttr")
    Flowable<Response<Object>> deleteAttr(@Field("id") int id);

    /**
     * Same single-id form post as deleteAttr, but sent to goods/deleteAttrValue.
     */
    @FormUrlEncoded
    @POST("goods/deleteAttrValue")
    Flowable<Response<Object>> deleteAttrValue(@Field("id") int id);

    /**
     * attrId names the attribute the new value belongs to, and the created value comes back as
     * ItemAddAttrs.
     */
    @FormUrlEncoded
    @POST("goods/addAttrValues")
    Flowable<Response<ItemAddAttrs>> addAttrValues(@Field("attrId") int id,@Field("attrValue") String value);

    /**
     * imageJson, skusJson and skusTitleJson are plain String fields, so the caller must turn them
     * into JSON text before the call; Retrofit only form-encodes them. price goes through
     * Double.toString, so 12.5 is sent as 12.5 but 10000000.0 is sent as 1.0E7. Null Strings are
     * left out of the form, while the int and double fields are always present. updateGoods sends
     * the same fields plus id.
     */
    @FormUrlEncoded
    @POST("goods/add")
    Flowable<Response<Object>> addGoods(@Field("status") int status,
                                        @Field("goodsName") String goodsName,
                                        @Field("brandName") String brandName,
                                        @Field("price") double price,
                                        @Field("goodsSalenum") int goodsSalenum,
                                        @Field("goodsStock") int goodsStock,
                                        @Field("imageUrl") String imageUrl,
                                        @Field("categoryId1") int categoryId1,
                                        @Field("categoryId2") int categoryId2,
                                        @Field("imageJson") String imageJson,
                                        @Field("detail") String detail,
                                        @Field("skusJson") String skusJson,
                                        @Field("skusTitleJson") String skusTitleJson,
                                        @Field("goodsCode") String goodsCode);


    /**
     * 编辑修改商品
     * @param id
     * @param status
     * @param goodsName
     * @param goodsSalenum
     * @param goodsStock
     * @return
     */
    @POST("goods/update")
    @FormUrlEncoded
    Flowable<Response<Object>> updateGoods(@Field("id") int id,
                                           @Field("status") int status,
                                           @Field("goodsName") String goodsName,
                                           @Field("goodsSalenum") int goodsSalenum,
                                           @Field("goodsStock") int goodsStock, @Field("brandName") String brandName,
                                           @Field("categoryId1") int categoryId1, @Field("categoryId2") int categoryId2,
                                           @Field("detail") String detail, @Field("imageUrl") String imageUrl,
                                           @Field("price") double price,
                                           @Field("imageJson") String imageJson,
                                           @Field("skusJson") String skusJson,
                                           @Field("skusTitleJson") String skusTitleJson,
                                           @Field("goodsCode") String goodsCode);


    /**
     * 根据扫码查询商品
     *
     * @param barCode
     * @return
     */
    @GET("goods/getGoodsByCode")
    Flowable<Response<Goods>> getGoodsByCode(@Query("goodsCode") String barCode);

    /**
     * 批量删除商品
     */
    @FormUrlEncoded
    @POST("goods/batchDeleteGoods")
    Flowable<Response<Object>> batchDeleteGoods(@Field("ids") String ids);


    /**
     * Sends type, content and phone as three String form fields; a null value leaves its field out
     * of the form.
     */
    @FormUrlEncoded
    @POST("report/add")
    Flowable<Response<Object>> reportAdd(@Field("type") String type,
                                         @Field("content") String content,
                                         @Field("phone") String phone);


    /*
     * 内部拒绝订单
     * @return
     */

    @GET("order/refuse")
    Flowable<Response> reqRefuseOrder(@Query("orderId") int id);


    /*
     * 内部接受订单
     * @return
     */

    @GET("order/accept")
    Flowable<Response> reqAcceptOrder(@Query("orderId") int id);


    /*
     * 内部已送达订单
     * @return
     */

    @GET("order/received")
    Flowable<Response> reqConfirmReceipt(@Query("orderId") int id);


    /*
     * 取消订单
     * @return
     */

    @GET("order/cancel")
    Flowable<Response> reqCancelOrder(@Query("orderId") int id);


    /*
     * 删除订单
     * @return
     */

    @GET("order/delete")
    Flowable<Response> reqDeleteOrder(@Query("orderId") int id);


    /**
     * 开团订单列表
     *
     * @return
     */

    @GET("groupOrder/list")
    Flowable<Response<Page<OpenGroup>>> getOrderLists(@Query("groupActivityId") int id,@Query("page.currentPage") int page,@Query("page.pageSize") int pageSize);


    /**
     * 拼团列表，按状态查询
     */
    @GET("group/listAll")
    Flowable<Response<Page<GroupBooking>>> getGroupListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pagesize, @Query("status") int status);

    /**
     * 拼团列表
     */
    @GET("group/listAll")
    Flowable<Response<Page<GroupBooking>>> getGroupListAll1(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pagesize);


    /**
     * 获取团购活动可选时间
     */
    @GET("group/getGroupTimeList")
    Flowable<Response<ArrayList<Integer>>> getGroupTimeList();


    /**
     * 删除/结束活动接口
     */
    @GET("group/delete")
    Flowable<Response<Object>> getGroupDelete(@Query("id") int id);


    /**
     * 保存团购活动接口
     */
    @POST("group/save")
    Flowable<Response<Object>> saveGroup(@Body GroupGoods Body);

    /*
     * 普通商品, 选择商品列表1级分类查询
     */
    @GET("goods/listGoodsLib")
    Flowable<Response<Page<Goods>>> getListGoodsLib1(@Query("categoryId1") int categoryId1, @Query("name") String name, @Query("page.currentPage") int page, @Query("page.pageSize") int pageSize,@Query("source") String source);


    /*
     * 普通商品, 选择商品列表2级分类查询
     */
    @GET("goods/listGoodsLib")
    Flowable<Response<Page<Goods>>> getListGoodsLib2(@Query("categoryId1") int categoryId1, @Query("categoryId2") int categoryId2, @Query("name") String name, @Query("page.currentPage") int page, @Query("page.pageSize") int pageSize,@Query("source") String source);

    /**
     * Uses the same goods/listGoodsLib endpoint as getListGoodsLib1 and getListGoodsLib2, but
     * filters by name alone, with no category or source parameters.
     */
    @GET("goods/listGoodsLib")
    Flowable<Response<Page<Goods>>> getListGoodsLib(@Query("name") String name, @Query("page.currentPage") int page, @Query("page.pageSize") int pageSize);


    /**
     * 拼团，按分类获取可添加的商品列表
     */
    @GET("group/addGoodsList?")
    Flowable<Response<Page<Goods>>> getGoodsListAll1_1(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pagesize, @Query("categoryId1") int id);

    /**
     * Second-level twin of getGoodsListAll1_1 for picking group-buying goods: same paging, but the
     * filter key is categoryId2 instead of categoryId1.
     */
    @GET("group/addGoodsList?")
    Flowable<Response<Page<Goods>>> getGoodsListAll1_2(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pagesize, @Query("categoryId2") int id);


    /**
     * 获取拼团商品的SKU
     */
    @GET("goods/getDbSkus?")
    Flowable<Response<ArrayList<GoodsSku2>>> getGoodsSku(@Query("id") String id);


    /**
     * 获取拼团详情
     */
    @GET("group/detail?")
    Flowable<Response<GroupGoods>> getGroupDetail(@Query("id") int id);


    /**
     * 获取内部订单 开团成功/拼团中/失败列表
     */
    @GET("groupOrder/detailList")
    Flowable<Response<Page<GroupDetailItem>>> getGroupDetailList(@Query("id") int id, @Query("page.currentPage") int page, @Query("page.pageSize") int pagesize);


    /**
     * 拼团详情中开团用户信息
     */
    @GET("groupOrder/detailHeader")
    Flowable<Response<GroupDetailHeader>> getDetailHeader(@Query("id") int id);

    /**
     * 拼团结束
     */
    @GET("groupOrder/delete")
    Flowable<Response<Object>> getGroupOrderDelete(@Query("id") int id);

    /**
     * 管理订单
     */

    @FormUrlEncoded
    @POST("groupOrder/manageOrder")
    Flowable<Response<Object>> saveManageOrder(@Field("id") int id, @Field("expressCode") String code, @Field("expressName") String name);

    /**
     * 获取每日销售数据
     */

    @GET("order/getUserDaySellData")
    Flowable<Response<DaySell>> getUserDaySellData(@Query("searchDay") String searchDay);


    /**
     * Monthly counterpart of getUserDaySellData. The month string is passed through as given,
     * under the same month parameter name that getUserMonthOrderBillForPage uses.
     */
    @GET("order/getUserMonthSellData")
    Flowable<Response<MonthSell>> getUserMonthSellData(@Query("month") String month);


    /**
     * 获取用户 月账单
     */

    @GET("order/getUserMonthOrderBillForPage")
    Flowable<Response<Page<Bill>>> getUserMonthOrderBillForPage(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pagesize, @Query("month") String month);

    /**
     * 获取拼团详情
     */
    @GET("groupOrder/detail?")
    Flowable<Response<SpellGroupInfo>> getSpellGroupDetailsList(@Query("id") int id, @Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);


    /**
     * 获取订单已送达接口
     */
    @GET("order/received")
    Flowable<Response<Page<Object>>> getReceived(@Query("orderId") int id);


    /**
     * Pages through the article list with the usual page.currentPage and page.pageSize parameters,
     * filtered by the categoryId query parameter.
     */
    @GET("article/listForPage")
    Flowable<Response<Page<Question>>> listForPage(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pagesize,@Query("categoryId") int id);

    /**
     * The query id=2 is fixed inside the path, so the call takes no arguments and always sends
     * that same id.
     */
    @GET("article/listCategoryByType?id=2")
    Flowable<Response<ArrayList<QuestinonCategory>>> listCategoryByType();

    /**
     * Takes no parent id, so the server decides which child categories come back, unlike
     * saveChildGoodsCategory, which names a parentId.
     */
    @GET("goodsCategory/listChild")
    Flowable<Response<ArrayList<Category>>> getChildGoodsCategory();

    /**
     * Renames one category: id selects it and categoryName carries the new name.
     */
    @FormUrlEncoded
    @POST("goodsCategory/update")
    Flowable<Response<Object>> updateGoodsCategory(@Field("id")int id,
                                                   @Field("categoryName") String name);

    /**
     * Posts to the same goodsCategory/save endpoint as saveChildGoodsCategory but sends no
     * parentId field at all. That missing field is the only thing that sets this request apart
     * from the child one.
     */
    @FormUrlEncoded
    @POST("goodsCategory/save")
    Flowable<Response<Object>> saveGoodsCategory(@Field("categoryName") String name,
                                                 @Field("sortIndex") int sortIndex);

    /**
     * Adds parentId to the fields that saveGoodsCategory sends, so the request names the parent
     * category.
     */
    @FormUrlEncoded
    @POST("goodsCategory/save")
    Flowable<Response<Object>> saveChildGoodsCategory(@Field("categoryName") String name,
                                                      @Field("parentId") int parentId,
                                                      @Field("sortIndex") int sortIndex);

    /**
     * Deletes one category by id through goodsCategory/deleteCategory.
     */
    @FormUrlEncoded
    @POST("goodsCategory/deleteCategory")
    Flowable<Response<Object>> deleteGoodsCategory(@Field("id") int id);

    /**
     * Sends two categories and two sort indexes to exchangeIndex in a single request, so both
     * positions change in one call; sortIndex1 goes with id1 and sortIndex2 with id2.
     */
    @FormUrlEncoded
    @POST("goodsCategory/exchangeIndex")
    Flowable<Response<Object>> sortGoodsCategory(@Field("id1") int id1,
            @Field("id2") int id2,
                                                 @Field("sortIndex1") int sortIndex1,
                                                 @Field("sortIndex2") int sortIndex2
    );

    /**
     * Plain GET with no parameters to goods/checkGoodsShow; the Object result is left for the
     * caller to interpret.
     */
    @GET("goods/checkGoodsShow")
    Flowable<Response<Object>> queryCheckGoodsShow();

    /**
     * Updates the shop face and environment images in one form post; a null value leaves its field
     * out, so the server receives only the other one.
     */
    @FormUrlEncoded
    @POST("shop/updateShopFaceAndEnv")
    Flowable<Response<Object>> updateShopFaceAndEnvironment(
            @Field("shopFace") String shopFace,
            @Field("shopEnv") String shopEnv);

    /**
     * Updates only the shop icon, which saveShop otherwise sends along with every other shop
     * field.
     */
    @FormUrlEncoded
    @POST("shop/updateShopIcon")
    Flowable<Response<Object>> updateShopIcon(@Field("shopIcon") String shopIcon);

    /**
     * Unlike most goods writes, this POST sends id and goodsStock in the URL query string rather
     * than in a form body. With no body parameter, Retrofit sends an empty request body. It
     * targets the same endpoint as updateOneSkuStock, just without a skuId.
     */
    @POST("goods/updateOneSkuStock")
    Flowable<Response<Object>> updateOneGoodsStock(@Query("id") int id,
                                                   @Query("goodsStock") int goodsStock);

    /**
     * skuId is typed Object and turned into text with toString. Retrofit skips a query parameter
     * whose value is null, so updateOneSkuStock(5, null, 3) sends only id=5 and goodsStock=3, the
     * same request that updateOneGoodsStock(5, 3) makes.
     */
    @POST("goods/updateOneSkuStock")
    Flowable<Response<Object>> updateOneSkuStock(
            @Query("id") int id,
            @Query("skuId") Object skuId,
            @Query("goodsStock") int goodsStock);

    /**
     * Deletes a single goods item by numeric id; batchDeleteGoods instead takes several ids packed
     * into one String.
     */
    @FormUrlEncoded
    @POST("goods/delete")
    Flowable<Response<Object>> deleteGoods(@Field("id") int id);

    /**
     * Returns a List rather than the ArrayList that most other list calls use;
     * getChildBusinessCategory fetches the second level for one parent id.
     */
    @GET("visitor/getAllFirstLevelType")
    Flowable<Response<List<BusinessCategory>>> getParentBusinessCategory();

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path the base URL has. getAllFirstLevelType above, by contrast, is resolved under the base
     * URL's path.
     */
    @GET("/visitor/getSecondLevelByParent")
    Flowable<Response<List<BusinessCategory>>> getChildBusinessCategory(
            @Query("id") int id);

    @GET
    Flowable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

}
