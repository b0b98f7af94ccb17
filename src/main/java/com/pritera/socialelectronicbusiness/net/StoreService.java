/*
 * Declares, as a Retrofit service interface, the HTTP calls the merchant app makes: shop
 * registration and login, account changes, comments and sales figures, orders, operating and
 * delivery settings, goods, categories and specifications, the goods library, promotions, shop
 * profile data, knowledge articles, downloads and status lists. Retrofit turns each method into a
 * request on a path relative to the base URL of the Retrofit instance that creates it. Most
 * methods return an RxJava Flowable that sends its request only when subscribed. Each emits a
 * project Response, a paged ResponseResult, a ResponseList or a raw ResponseBody. downloadFile and
 * getVersionInfo return a Call that the caller must execute or enqueue.
 */
package com.pritera.socialelectronicbusiness.net;

import com.pritera.socialelectronicbusiness.model.AddAttrs;
import com.pritera.socialelectronicbusiness.model.BatchAddGoods;
import com.pritera.socialelectronicbusiness.model.Bill;
import com.pritera.socialelectronicbusiness.model.BusinessType;
import com.pritera.socialelectronicbusiness.model.Category;
import com.pritera.socialelectronicbusiness.model.Comment;
import com.pritera.socialelectronicbusiness.model.DaySell;
import com.pritera.socialelectronicbusiness.model.DiscountPromotion;
import com.pritera.socialelectronicbusiness.model.Distribution;
import com.pritera.socialelectronicbusiness.model.FullCutPromotion;
import com.pritera.socialelectronicbusiness.model.FunctionStatus;
import com.pritera.socialelectronicbusiness.model.Goods;
import com.pritera.socialelectronicbusiness.model.ItemAddAttrs;
import com.pritera.socialelectronicbusiness.model.Marketing;
import com.pritera.socialelectronicbusiness.model.MonthSell;
import com.pritera.socialelectronicbusiness.model.NoticeQuery;
import com.pritera.socialelectronicbusiness.model.OrderInfo;
import com.pritera.socialelectronicbusiness.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.model.Question;
import com.pritera.socialelectronicbusiness.model.SavePackage;
import com.pritera.socialelectronicbusiness.model.Shop;
import com.pritera.socialelectronicbusiness.model.ShopBaseInfo;
import com.pritera.socialelectronicbusiness.model.ShopData;
import com.pritera.socialelectronicbusiness.model.Source;
import com.pritera.socialelectronicbusiness.model.StatusCode;
import com.pritera.socialelectronicbusiness.model.User;
import com.pritera.socialelectronicbusiness.model.VersionInfo;
import com.pritera.socialelectronicbusiness.model.countWaitDeal;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface StoreService {
    //报件
    @FormUrlEncoded
    @POST("shop/saveShop")
    Flowable<Response<Object>> saveShop(@Field("name") String shopName,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("area") String area,
                                        @Field("address") String address,
                                        @Field("shopType") String userType,
                                        @Field("businessType") String businessType,
                                        @Field("contractName") String contractName,
                                        @Field("contractPhone") String contractPhone,
                                        @Field("shopFace") String shopFace,
                                        @Field("shopIcon") String shopIcon,
                                        @Field("shopEnv") String shopEnv,
                                        @Field("shopQua1") int shopQualification1,
                                        @Field("shopQua2") int shopQualification2,
                                        @Field("shopQua3") int shopQualification3,
                                        @Field("shopQualifications") String shopQualifications
    );

    //login
    @FormUrlEncoded
    @POST("app-login")
    Flowable<Response<User>> login(@Field("phone") String phone,
                                   @Field("passWord") String pwd);

    //发送短信验证码
    //@param type 验证码类型, 0-登录, 1-注册, 2-修改密码时, 3-修改手机号时
    @FormUrlEncoded
    @POST("visitor/sendSmsCode")
    Flowable<Response<Object>> sendSmsCode(@Field("phone") String phone,
                                           @Field("type") int type);

    //注册
    @FormUrlEncoded
    @POST("visitor/app-register")
    Flowable<Response<Object>> register(@Field("phone") String phone,
                                        @Field("passWord") String pwd,
                                        @Field("verifyCode") String verifyCode);

    //忘记密码
    @FormUrlEncoded
    @POST("visitor/resetPwd")
    Flowable<Response<Object>> resetPwd(@Field("phone") String phone,
                                        @Field("passWord") String newPwd,
                                        @Field("verifyCode") String verifyCode);

    /**
     * Logout is a plain GET with no parameters or body, unlike the form-encoded login, register
     * and resetPwd calls above. Its Object payload type binds no model class to whatever the
     * server puts inside the wrapper.
     */
    @GET("app-logout")
    Flowable<Response<Object>> logout();

    //获取店铺信息
    @GET("shop/getShopAllInfo")
    Flowable<Response<Shop>> shopQuery();

    //回复评论
    @FormUrlEncoded
    @POST("shop/replyComment")
    Flowable<Response<Object>> replyComment(@Field("reply") String reply,
                                            @Field("shopCommentId") int shopCommentId);


    //-----------------个人中心--------------------
    //修改手机号码
    @FormUrlEncoded
    @POST("user/changePhone")
    Flowable<Response<Object>> changePhone(@Field("phone") String phone,
                                           @Field("verifyCode") String verifyCode);

    //修改密码
    @FormUrlEncoded
    @POST("user/changePwd")
    Flowable<Response<Object>> changePwd(@Field("password") String pwd,
                                         @Field("newPassword") String newPwd);

    //评论列表
    //@param queryType  查询类型 0:全部,1:最新,2:好评,3:差评
    //@param page.CurrentPage Integer 	当前页
    //@param page.PageSize Integer 	分页大小
    @GET("shop/listComment")
    Flowable<ResponseResult<Comment>> getCommentList(@Query("page.CurrentPage") int currentPage,
                                                     @Query("page.PageSize") int pageSize,
                                                     @Query("queryType") int queryType
    );

    /**
     * The average score comes back with an Object payload, so no model class fixes its shape here.
     * Whatever the converter produces has to be inspected at runtime before use.
     */
    @GET("shop/avgScore")
    Flowable<Response<Object>> getAvgScore();

    /**
     * Takes no parameters and binds the payload to the countWaitDeal model. Like the day and month
     * sales calls after it, it is a read-only GET.
     */
    @GET("order/countWaitDeal")
    Flowable<Response<countWaitDeal>> getCountWaitDeal();

    //今日概况
    //@param searchDay  日期，格式：YYYY-MM-DD
    @GET("order/getUserDaySellData")
    Flowable<Response<DaySell>> getUserDaySellData(@Query("searchDay") String searchDay);

    //月账单列表
    //@param month  查询月，格式：YYYY-MM
    //@param page.CurrentPage Integer 	当前页
    //@param page.PageSize    Integer 	分页大小
    @GET("order/getUserMonthOrderBillForPage")
    Flowable<ResponseResult<Bill>> getUserMonthOrderBillForPage(@Query("page.currentPage") int CurrentPage,
                                                                @Query("page.pageSize") int PageSize,
                                                                @Query("month") String yearMonth);

    //月账单统计
    //@param month  查询月，格式：YYYY-MM
    //monthSell
    @GET("order/getUserMonthSellData")
    Flowable<Response<MonthSell>> getUserMonthSellData(@Query("month") String month);

    //下载图片
    //@param Url 图片路径
    @GET
    Flowable<ResponseBody> downloadPicFromNet(@Url String Url);

    //-----------------------订单管理-----------------
    @Multipart
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUpload(@Part MultipartBody.Part file);

    /**
     * Posts to the same upload path as photoUpload but adds a second part named waterMark. The
     * file part is a MultipartBody.Part that carries its own name, headers and content, so its
     * annotation has no name. The boolean is turned into a part body by the converter the Retrofit
     * instance has. Both upload methods return a String payload inside Response.
     */
    @Multipart
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUploadWaterMark(@Part MultipartBody.Part file, @Part("waterMark") boolean waterMark);

    /**
     * Pages orders by page.currentPage and page.pageSize, with orderQueryType as the filter. Query
     * parameters are appended in declaration order, so getOrderList(2, 10, 1) adds
     * page.currentPage=2, page.pageSize=10 and orderQueryType=1. The inner Result of the
     * ResponseResult holds that page's data list together with totalCount and totalPage.
     */
    @GET("order//listOrderForPage")
    Flowable<ResponseResult<OrderInfo>> getOrderList(@Query("page.currentPage") int currentPage,
                                                     @Query("page.pageSize") int pageSize,
                                                     @Query("orderQueryType") int orderQueryType);

    //接单
    //@param orderId
    @GET("order/accept")
    Flowable<Response> reqAcceptOrder(@Query("orderId") int orderId);

    //拒单
    //@param orderId
    @GET("order/refuse")
    Flowable<Response> reqRefuseOrder(@Query("orderId") int orderId);

    //取消订单
    //@param orderId
    @GET("order/cancel")
    Flowable<Response> reqCancelOrder(@Query("orderId") int orderId);

    //删除订单
    //@param orderId
    @GET("order/delete")
    Flowable<Response> reqDeleteOrder(@Query("orderId") int orderId);

    //确认收货
    //@param orderId
    @GET("order/received")
    Flowable<Response> reqConfirmReceipt(@Query("orderId") int orderId);



    //获取运营设置
    @GET("shop/getFunction")
    Flowable<Response<FunctionStatus>> getFunction();

    //保存运营设置
    //@param isSelfTakeOpen  自提开启     true开启 false关闭
    //@param isSendOpen      配送开启
    //@param isOffLinePayOpen 现金支付开启
    //@param isWxPayOpen     微信支付开启
    //@param scanFlag     店长收银开启
    @FormUrlEncoded
    @POST("shop/saveFunction")
    Flowable<Response<Object>> saveFunction(@Field("isSelfTakeOpen") boolean isSelfTakeOpen,
                                            @Field("isSendOpen") boolean isSendOpen,
                                            @Field("isOffLinePayOpen") boolean isOffLinePayOpen,
                                            @Field("isWxPayOpen") boolean isWxPayOpen,
                                            @Field("scanFlag") boolean scanFlag);

    //公告查询
    @GET("notice/query")
    Flowable<Response<NoticeQuery>> noticeQuery();

    //保存公告
    //@Param notice 公告
    @FormUrlEncoded
    @POST("notice/save")
    Flowable<Response<Object>> noticeSave(@Field("notice") String notice);

    //举报信息添加
    //@param type 评论举报：1；
    //       咨询举报：2；
    //       相关举报：3；
    //@param content 投诉附件内容
    //@param phone 联系电话
    @FormUrlEncoded
    @POST("report/add")
    Flowable<Response<Object>> reportAdd(@Field("type") String type,
                                         @Field("content") String content,
                                         @Field("phone") String phone);


    //获取配送设置
    @GET("distribution/query")
    Flowable<Response<Distribution>> getDistribution();

    //保存配送设置
    //@param openingTime  开业时间      格式：00:00
    //@param closingTime 歇业时间     格式：00:00
    //@param distributionTime 配送时间 格式：00:00 天
    //@param minimum 配送最低 单位元
    //@param deliverFee 配送费 单位元
    @FormUrlEncoded
    @POST("distribution/save")
    Flowable<Response<Object>> saveDistribution(@Field("openingTime") String openingTime,
                                                @Field("closingTime") String closingTime,
                                                @Field("distributionTime") String distributionTime,
                                                @Field("minimum") String minimum,
                                                @Field("deliverFee") String deliverFee);


    //----------------------------商品管理----------------------
    //类目保存
    //@param parentId 父级ID，一级分类为0
    @FormUrlEncoded
    @POST("goodsCategory/save")
    Flowable<Response<Object>> saveChildGoodsCategory(
            @Field("categoryName") String categoryName,
            @Field("parentId") int parentId,
            @Field("sortIndex") int sortIndex);

    //一级类目保存
    @FormUrlEncoded
    @POST("goodsCategory/save")
    Flowable<Response<Object>> saveGoodsCategory(
            @Field("categoryName") String categoryName,
            @Field("sortIndex") int sortIndex );

    //类目更新
    @FormUrlEncoded
    @POST("goodsCategory/update")
    Flowable<Response<Object>> updateGoodsCategory(@Field("id") int id,
                                                   @Field("categoryName") String categoryName);

    //类目修改排序
    //@param id1 指定的移动的ID
    //@param id2 排序的ID
    @FormUrlEncoded
    @POST("goodsCategory/exchangeIndex")
    Flowable<Response<Object>> sortGoodsCategory(@Field("id1") int ID1,
                                                 @Field("id2") int ID2,
                                                 @Field("sortIndex1") int SortIndex1,
                                                 @Field("sortIndex2") int SortIndex2);

    //类目删除
    //@param id
    @FormUrlEncoded
    @POST("goodsCategory/deleteCategory")
    Flowable<Response<Object>> deleteGoodsCategory(@Field("id") int ID);

    //获取商品列表
    //@param categoryId1 Integer 一级分类id
    //@param page.CurrentPage Integer 	当前页
    //@param page.PageSize    Integer 	分页大小
    @GET("goods/listAll?")
    Flowable<ResponseResult<Goods>> getGoodsListAll(@Query("page.currentPage") int CurrentPage,
                                                    @Query("page.pageSize") int PageSize,
                                                    @Query("categoryId1") int categoryId1);

    //加载分类列表
    @GET("goodsCategory/listAll")
    Flowable<ResponseList<Category>> getGoodsCategory();

    //获取分类列表2
    @GET("goodsCategory/listChild")
    Flowable<ResponseList<Category>> getChildGoodsCategory();

    //获取分类每项目商品数量
    @GET("goodsCategory/getCategoryGoodsSize")
    Flowable<ResponseList<Category>> getCategoryGoodsSize();

    //提交商品
    //@Param status Integer 	商品状态 0:下架, 1:上架
    //@Param goodsName String 	商品名称
    //@Param price double 	商品价格
    //@Param brandName String 	品牌名称
    //@Param categoryId1 Integer 	一级目录id
    //@Param categoryId2 Integer 	二级目录id
    //@Param imageUrl String 	商品图片 "url1，url2，url3"
    //@param imageJson GoodsImgJson 图片详情
    //@Param detail String 	商品详情
    //@Param skusJson GoodsSkuListJson 商品SKU列表
    //@Param skusTitleJson GoodsAttritionListJson 商品属性标题列表
    //@Param goodsCode String 商品条形码
    @FormUrlEncoded
    @POST("goods/add")
    Flowable<Response<Object>> addGoods(@Field("status")int status ,
                                        @Field("goodsName") String goodsName,
                                        @Field("brandName") String brandName,
                                        @Field("price") double price,
                                        @Field("goodsSalenum") int goodsSalenum,
                                        @Field("goodsStock") int goodsStock,
                                        @Field("imageUrl") String imageUrl,
                                        @Field("categoryId1") int categoryId1,
                                        @Field("categoryId2")int categoryId2,
                                        @Field("imageJson") String imageJson,
                                        @Field("detail") String detail,
                                        @Field("skusJson") String skusJson,
                                        @Field("skusTitleJson") String skusTitleJson,
                                        @Field("goodsCode") String goodsCode);

    //更新商品
    //@Param id Integer 商品id
    //@Param status Integer 商品状态 0:下架, 1:上架
    //@Param goodsName String 商品名称
    //@Param price double 商品价格
    //@Param brandName String 品牌名称
    //@Param categoryId1 Integer 一级目录id
    //@Param categoryId2 Integer 二级目录id
    //@Param imageUrl String 商品图片 "url1，url2，url3"
    //@param imageJson GoodsImgJson 图片详情
    //@Param detail String 商品详情
    //@Param skusJson GoodsSkuListJson 商品SKU列表
    //@Param skusTitleJson GoodsAttritionListJson 商品属性标题列表
    //@Param goodsCode String 商品条形码
    @FormUrlEncoded
    @POST("goods/update")
    Flowable<Response<Object>> updateGoods(@Field("id")int id,
                                           @Field("status") int status,
                                           @Field("goodsName") String goodsName,
                                           @Field("goodsSalenum") int goodsSalenum,
                                           @Field("goodsStock") int goodsStock,
                                           @Field("brandName") String brandName,
                                           @Field("categoryId1") int categoryId1,
                                           @Field("categoryId2")int categoryId2,
                                           @Field("detail") String detail,
                                           @Field("imageUrl") String imageUrl,
                                           @Field("price") double price,
                                           @Field("imageJson") String imageJson,
                                           @Field("skusJson") String skusJson,
                                           @Field("skusTitleJson") String skusTitleJson,
                                           @Field("goodsCode") String goodsCode);

    //ids 多个以逗号分割
    //批量删除
    @FormUrlEncoded
    @POST("goods/batchDeleteGoods")
    Flowable<Response<Object>> batchDeleteGoods(@Field("ids") String ids);

    //商品详情
    //@param  id 商品id
    @GET("goods/detail")
    Flowable<Response<Goods>> getGoodsDetails(@Query("id") int id);

    //商品删除
    //@param id 商品id
    @FormUrlEncoded
    @POST("goods/delete")
    Flowable<Response<Object>> deleteGoods(@Field("id") int id);

    //商品下架
    //@param id 商品id
    @FormUrlEncoded
    @POST("goods/downGoods")
    Flowable<Response<Object>> downGoods(@Field("id") int id);

    //商品来源列表
    @GET("goodsCategory/listSource")
    Flowable<ResponseList<Source>> getListSource();


    //根据规格名称添加一个对象
    //@param attrName 规格名称
    @FormUrlEncoded
    @POST("goods/addAttr")
    Flowable<Response<AddAttrs>> addAttr(@Field("attrName") String attrName);

    //根据属性Id删除一个对象
    //@param id 属性Id
    @FormUrlEncoded
    @POST("goods/deleteAttr")
    Flowable<Response<Object>> deleteAttr(@Field("id") int ID);

    //自定义规格
    @GET("goods/getAttrs")
    Flowable<Response<Goods>> getAttrs();

    //根据属性值Id删除一个对象
    //@param id 属性值Id
    @FormUrlEncoded
    @POST("goods/deleteAttrValue")
    Flowable<Response<Object>>  deleteAttrValue(@Field("id") int ID);

    //添加一个属性值
    //@param attrId 属性Id
    //@param attrValue 属性值
    @FormUrlEncoded
    @POST("goods/addAttrValues")
    Flowable<Response<ItemAddAttrs>>  addAttrValues(@Field("attrId") int attrId, @Field("attrValue") String attrName);


    //通过条码获取商品信息
    //@param goodsCode String 商品条码
    @GET("goods/getGoodsByCode")
    Flowable<Response<Goods>> getGoodsByCode(@Query("goodsCode") String goodsCode);

    //获取平台商品库
    //@param  categoryId1 Integer 分类一级ID
    //@param  categoryId2 Integer 分类二级ID
    //@param  name String 商品名称
    //@param page.CurrentPage Integer 	当前页
    //@param page.PageSize    Integer 	分页大小
    //@param source String 	来源（0:平台、其他:来源店铺）
    //平台库为空的话 传source=0
    @GET("goods/listGoodsLib")
    Flowable<ResponseResult<Goods>> getListGoodsLib2(@Query("categoryId1") int categoryId1,
                                                  @Query("categoryId2") int categoryId2,
                                                  @Query("name") String name,
                                                  @Query("page.currentPage") int CurrentPage,
                                                  @Query("page.pageSize") int PageSize,
                                                  @Query("source") String source);


    /**
     * Uses the same endpoint as getListGoodsLib2 but without categoryId2, so only the first-level
     * category narrows the library. categoryId1 is an int and is always sent, even when it is 0.
     * name and source are Strings and are left out of the URL when null, which lets a caller
     * search without a name or a source.
     */
    @GET("goods/listGoodsLib")
    Flowable<ResponseResult<Goods>> getListGoodsLib1(@Query("categoryId1") int categoryId1,
                                                  @Query("name") String name,
                                                  @Query("page.currentPage") int CurrentPage,
                                                  @Query("page.pageSize") int PageSize,
                                                  @Query("source") String source);

    /**
     * The smallest library search on this endpoint: only name and the paging values are sent, with
     * no category and no source parameter. A null name also drops the name filter, which leaves
     * just the two page values.
     */
    @GET("goods/listGoodsLib")
    Flowable<ResponseResult<Goods>> getListGoodsLib(
                                                  @Query("name") String name,
                                                  @Query("page.currentPage") int CurrentPage,
                                                  @Query("page.pageSize") int PageSize);

    //获取所有平台类目
    //@param source 来源
    @GET("goodsCategory/categoryLibListChild")
    Flowable<ResponseList<Category>> getCategoryLibListChild(@Query("source") String source);

    /**
     * Sends a BatchAddGoods object as the whole request body, serialized by the converter the
     * Retrofit instance has registered. Unlike the form calls, no field names are set here, so the
     * layout of the body follows the model class.
     */
    @POST("goods/batchAddFromlibForApp")
    Flowable<Response<Object>> batchAddFromlibForApp(@Body BatchAddGoods batchAddGoods);



    /**
     * Posts to the SKU stock path but sends no skuId. The id and goodsStock go in the URL query
     * string, and the POST carries an empty body. Calling updateOneSkuStock with a null skuId
     * produces the same request, because Retrofit omits null query values.
     */
    @POST("goods/updateOneSkuStock")
     Flowable<Response<Object>> updateOneGoodsStock(@Query("id") int id,
                                                    @Query("goodsStock") int goodsStock);

    /**
     * skuId is typed Object, so a boxed number or a string can be passed. Retrofit turns it into
     * text while building the URL, by default with toString(). For example, id 8, skuId 3 and
     * goodsStock 50 yield id=8, skuId=3 and goodsStock=50 in the query.
     */
    @POST("goods/updateOneSkuStock")
     Flowable<Response<Object>> updateOneSkuStock(@Query("id") int id,
                                                 @Query("skuId") Object skuId,
                                                 @Query("goodsStock") int goodsStock);

    /**
     * Lists goods filtered by stockNum as well as categoryId1. This method and the four listAll
     * variants below share the path and page parameters of getGoodsListAll, and differ only in
     * which filters they send. Every filter here is an int, so a 0 is sent rather than omitted; to
     * drop a filter, a different variant has to be called.
     */
    @GET("goods/listAll?")
    Flowable<ResponseResult<Goods>> getGoodsListAllNoStock(@Query("page.currentPage") int CurrentPage,
                                                     @Query("page.pageSize") int PageSize,
                                                     @Query("stockNum")int stockNum,
                                                     @Query("categoryId1") int categoryId1);

    /**
     * Same as getGoodsListAllNoStock, but filters by the second-level categoryId2 instead of
     * categoryId1. No listAll variant sends both category ids together.
     */
    @GET("goods/listAll?")
    Flowable<ResponseResult<Goods>> getGoodsListAllNoStock2(@Query("page.currentPage") int CurrentPage,
                                                     @Query("page.pageSize") int PageSize,
                                                     @Query("stockNum")int stockNum,
                                                     @Query("categoryId2") int categoryId2
                                                     );

    /**
     * Filters by the status parameter and categoryId1 instead of stockNum. The caller chooses the
     * status value; this method fixes none.
     */
    @GET("goods/listAll?")
    Flowable<ResponseResult<Goods>> getGoodsListAllSoldOut(@Query("page.currentPage") int CurrentPage,
                                                         @Query("page.pageSize") int PageSize,
                                                         @Query("status")int status,
                                                         @Query("categoryId1") int categoryId1);
    /**
     * Combines the status filter with the second-level categoryId2 rather than categoryId1.
     */
    @GET("goods/listAll?")
    Flowable<ResponseResult<Goods>> getGoodsListAllSoldOut2(@Query("page.currentPage") int CurrentPage,
                                                         @Query("page.pageSize") int PageSize,
                                                         @Query("status")int status,
                                                         @Query("categoryId2") int categoryId2
                                                         );


    /**
     * Plain paged listing by categoryId2, the second-level counterpart of getGoodsListAll. No
     * stock or status filter is sent.
     */
    @GET("goods/listAll?")
    Flowable<ResponseResult<Goods>> getGoodsListAll2(@Query("page.currentPage") int CurrentPage,
                                                        @Query("page.pageSize") int PageSize,
                                                        @Query("categoryId2") int categoryId2);

    //--------------提货版商家--------------------
    //营销活动列表
    @GET("promotion/list")
    Flowable<ResponseList<Marketing>> getCommentList();


    /**
     * Loads one discount promotion by promotionId, passed as a GET query. The DiscountPromotion it
     * returns is the same model type that saveDiscount posts back as its body.
     */
    @GET("discountPromotion/getPromotionDetail")
    Flowable<Response<DiscountPromotion>> getDiscountDetail(@Query("promotionId")  int promotionId);

    /**
     * The whole DiscountPromotion is serialized as the request body by the instance's converter.
     * The one path serves both saving and updating, and this interface has no separate update
     * method.
     */
    @POST("discountPromotion/saveOrUpdateDiscount")
    Flowable<Response<Object>> saveDiscount(@Body DiscountPromotion discountPromotion);

    /**
     * Fetches a full-cut promotion by promotionId. It returns FullCutPromotion, the same type that
     * saveFullCutPro accepts.
     */
    @GET("fullCutPromotion/get")
    Flowable<Response<FullCutPromotion>> getFullCutPromotion(@Query("promotionId") int promotionId);

    /**
     * Posts the FullCutPromotion as a converted body. As with saveDiscount, the shape of the
     * request follows the model class rather than named form fields.
     */
    @POST("fullCutPromotion/save")
    Flowable<Response<Object>> saveFullCutPro(@Body FullCutPromotion fullCutPromotion);

    //================更新商铺信息================
    /**
     * 商铺信息更新
     * */
    @POST("shop/saveShopBaseInfo")
    Flowable<Response<Object>> saveShopBaseInfo(@Body RequestBody requestBody);


    //=================门店信息======================
    @GET("shop/queryShopData")
    Flowable<Response<ShopData>> queryShopData();

    /**
     * Takes a ready-made RequestBody, which Retrofit sends unchanged along with that body's own
     * content type, so the caller builds the bytes. Nothing here ties it to the ShopData type that
     * queryShopData returns. saveShopBaseInfo and savePackage take their bodies the same way.
     */
    @POST("shop/saveShopData")
    Flowable<Response<Object>> saveShopData(@Body RequestBody requestBody);

    //=================服务信息===================
    @GET("shop/queryPackage")
    Flowable<Response<SavePackage>> queryPackage();

    //更新服务
    @POST("shop/savePackage")
    Flowable<Response<Object>> savePackage(@Body RequestBody requestBody);

    //=================信息查询===================
    @GET("shop/queryShopBaseInfo")
    Flowable<Response<ShopBaseInfo>> queryShopBaseInfo();


    //获取店铺首页分享图片
    @GET("shop/getShopWxacode")
    Flowable<Response<String>> getShopWxacode();

    //保存店铺状态
    @FormUrlEncoded
    @POST("shop/saveShopOperStatus")
    Flowable<Response<Object>>   saveShopOperStatus(@Field("isRest") int isRest);

    //分组列表**********************************
    @GET("article/listCategoryByType?id=2")
    Flowable<ResponseList<QuestinonCategory>> listCategoryByType();

    //知识库 *********************数据接口*****************
    @GET("article/listForPage")
    Flowable<ResponseResult<Question>> listForPage(
                                                   @Query("page.currentPage") int CurrentPage,
                                                   @Query("page.pageSize") int PageSize,
                                                   @Query("categoryId") int categoryId);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //更新信息
    @GET("{fileUrl}")
    Call<VersionInfo> getVersionInfo(@Path("fileUrl") String fileUrl);

    /**
     * The argument fills the {enumClassName} segment of the path and is URL-encoded by Retrofit.
     * For example, a name such as Abc requests admin/select/Abc/code-desc. The reply is a
     * ResponseList of StatusCode entries.
     */
    @GET("admin/select/{enumClassName}/code-desc")
    Flowable<ResponseList<StatusCode>> statusCode(@Path("enumClassName") String enumClassName );

    /**
     * Reads the current business type. saveBusinessType below writes it back as a single int form
     * field.
     */
    @GET("shop/queryBusinessType")
    Flowable<Response<BusinessType>> queryBusinessType();

    /**
     * Sends businessType as an int form field, so it is always present. This interface does not
     * list which int values the server accepts.
     */
    @FormUrlEncoded
    @POST("shop/saveBusinessType")
    Flowable<Response<Object>> saveBusinessType(@Field("businessType")int businessType);
}
