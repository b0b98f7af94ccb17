/*
 * Declares the HTTP calls as Retrofit methods, each returning a Flowable that runs the request
 * when subscribed and emits the decoded Response envelope. GET methods put their parameters in the
 * query string, FormUrlEncoded POSTs send them as form fields, Body methods send an object or a
 * caller-built RequestBody, and Multipart methods upload one file part. Several paths are declared
 * more than once, as overloads or numbered variants, each sending a different subset of parameters
 * to the same endpoint. Primitive parameters are always sent, while boxed and String ones can be
 * dropped by passing null.
 */
package com.pritera.socialelectronicbusiness.data.net.apis;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.socialelectronicbusiness.data.model.AccountDetail;
import com.pritera.socialelectronicbusiness.data.model.AuthorizationDetails;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.data.model.BeautyComment;
import com.pritera.socialelectronicbusiness.data.model.BeautyOrders;
import com.pritera.socialelectronicbusiness.data.model.Chargeback;
import com.pritera.socialelectronicbusiness.data.model.CircleComment;
import com.pritera.socialelectronicbusiness.data.model.CompanyInfo;
import com.pritera.socialelectronicbusiness.data.model.CompanyNews;
import com.pritera.socialelectronicbusiness.data.model.CouponDetail;
import com.pritera.socialelectronicbusiness.data.model.CouponReceiveDetail;
import com.pritera.socialelectronicbusiness.data.model.DiscountPromotion;
import com.pritera.socialelectronicbusiness.data.model.Distribution;
import com.pritera.socialelectronicbusiness.data.model.Friend;
import com.pritera.socialelectronicbusiness.data.model.FullCutPromotion;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.data.model.GoodsBatchChange;
import com.pritera.socialelectronicbusiness.data.model.GoodsSku2;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.data.model.GroupGoods;
import com.pritera.socialelectronicbusiness.data.model.IncomeHistory;
import com.pritera.socialelectronicbusiness.data.model.Job;
import com.pritera.socialelectronicbusiness.data.model.LogisticsOrderDetail;
import com.pritera.socialelectronicbusiness.data.model.LogisticsRecord;
import com.pritera.socialelectronicbusiness.data.model.LunBoTuDetail;
import com.pritera.socialelectronicbusiness.data.model.Marketing;
import com.pritera.socialelectronicbusiness.data.model.MessageManagement;
import com.pritera.socialelectronicbusiness.data.model.NegotiationHistory;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.model.Product;
import com.pritera.socialelectronicbusiness.data.model.PushMessage;
import com.pritera.socialelectronicbusiness.data.model.QuestinonCategory;
import com.pritera.socialelectronicbusiness.data.model.Question;
import com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo;
import com.pritera.socialelectronicbusiness.data.model.SessionDetail;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.model.UserCardInfo;
import com.pritera.socialelectronicbusiness.data.model.WithdrawApply;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service of the screens built on ApiManager (wallet, company website, friend circle,
 * customer service, messages, chat, coupons, the huoDong marketing copies, the second order
 * screens, shop tools). It answers with com.pritera.common.net.Response and Page.
 * <p>
 * Where StoreService has a method of the same name, the path and parameters are StoreService's;
 * the other paths are this service's own. Paged lists take page.currentPage (from 1) and
 * page.pageSize. Null query values are left out of the request.
 */
public interface ApiService {

    // ---- upload ----

    @Multipart
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUpload(@Part MultipartBody.Part file);

    /**
     * Same single-part multipart upload as photoUpload, on its own path. The caller builds the
     * part, including its form name, file name and media type, and the String reply is read from
     * the envelope's result field.
     */
    @Multipart
    @POST("api/upload/videoUpload")
    Flowable<Response<String>> videoUpload(@Part MultipartBody.Part file);

    // ---- sms ----

    /**
     * type 8 binds a bank card, 9 unbinds it, 10 confirms a withdrawal.
     */
    @FormUrlEncoded
    @POST("visitor/sendSmsCode")
    Flowable<Response<Object>> sendSmsCode1(@Field("phone") String phone, @Field("type") int type);

    // ---- wallet ----

    @GET("wallet/accountDetail")
    Flowable<Response<AccountDetail>> getAccountDetail();

    /**
     * The bound card; a BankAccount whose id is null when no card is bound.
     */
    @GET("wallet/shopBankDetail")
    Flowable<Response<BankAccount>> getShopBankDetail();

    /**
     * startDt and endDt are Strings, so passing null drops either one from the query. The two page
     * values are ints and are always sent, so the caller must give a real page, such as 1 and 20
     * for the first page of twenty.
     */
    @GET("wallet/listIncome")
    Flowable<Response<Page<IncomeHistory>>> getIncomeHistory(@Query("startDt") String startDt, @Query("endDt") String endDt,
                                                             @Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Withdrawals over the same optional date range and paging as getIncomeHistory; only the path
     * and the element type of the Page differ.
     */
    @GET("wallet/listWithdraw")
    Flowable<Response<Page<WithdrawApply>>> getWithdrawApply(@Query("startDt") String startDt, @Query("endDt") String endDt,
                                                             @Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Binding a card takes the code the phone received after sendSmsCode1 with type 8, so that
     * call goes first. All four fields are Strings, and any null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("wallet/saveShopBank")
    Flowable<Response<Object>> saveShopBank(@Field("accountNo") String accountNo, @Field("bankName") String bankName,
                                            @Field("mobile") String mobile, @Field("smsCode") String smsCode);

    /**
     * Unbinding sends only the code from sendSmsCode1 with type 9; no card id is passed.
     */
    @FormUrlEncoded
    @POST("wallet/deleteShopBank")
    Flowable<Response<Object>> deleteShopBank(@Field("smsCode") String smsCode);

    /**
     * smsCode comes from sendSmsCode1 with type 10. amount is written into the form as
     * BigDecimal.toString text, so its scale is kept: new BigDecimal of 12.50 goes out as 12.50.
     */
    @FormUrlEncoded
    @POST("wallet/withdrawApply")
    Flowable<Response<Object>> withdrawApply(@Field("amount") BigDecimal amount, @Field("smsCode") String smsCode);

    // ---- company website: company info ----

    /**
     * The shop's company profile; a CompanyInfo whose id is null before the first save.
     */
    @GET("companyInfo/detail")
    Flowable<Response<CompanyInfo>> getCompanyInfo();

    /**
     * Saves the whole profile (JSON body); compTitleCn is required.
     */
    @POST("companyInfo/save")
    Flowable<Response<Object>> saveCompanyInfo(@Body CompanyInfo info);

    // ---- company website: news ----

    /**
     * Adds a news item, or changes the one with id when id is given; title is required.
     */
    @FormUrlEncoded
    @POST("companyNews/save")
    Flowable<Response<Object>> saveCompanyNews(@Field("id") Integer id, @Field("title") String title, @Field("sortIndex") String sortIndex,
                                               @Field("context") String context, @Field("imgUrl") String imgUrl, @Field("videoUrl") String videoUrl);

    /**
     * Unfiltered news list; getCompanySearchListAll hits the same path and only adds keyword.
     */
    @GET("companyNews/listAll")
    Flowable<Response<Page<CompanyNews>>> getCompanyListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * keyword is a String, so a null keyword is left out and the request becomes the same as
     * getCompanyListAll's.
     */
    @GET("companyNews/listAll")
    Flowable<Response<Page<CompanyNews>>> getCompanySearchListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                  @Query("keyword") String keyword);

    /**
     * Fetches one item. Its id can then be passed to saveCompanyNews, which treats a given id as a
     * change rather than an add.
     */
    @GET("companyNews/detail")
    Flowable<Response<CompanyNews>> getCompaneNewsDetails(@Query("id") int id);

    /**
     * toTop and delete below each take just the item id as a form field and return an untyped
     * Object result.
     */
    @FormUrlEncoded
    @POST("companyNews/toTop")
    Flowable<Response<Object>> companeNewsTotop(@Field("id") int id);

    @FormUrlEncoded
    @POST("companyNews/delete")
    Flowable<Response<Object>> companeNewsDelete(@Field("id") int id);

    // ---- company website: products ----

    @GET("companyProduct/listAll")
    Flowable<Response<Page<Product>>> getprodList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Same path as getprodList plus keyword; a null keyword gives the plain list.
     */
    @GET("companyProduct/listAll")
    Flowable<Response<Page<Product>>> getprodSearchList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                        @Query("keyword") String keyword);

    /**
     * id is a boxed Integer here, unlike the int ids of deleteProd and TopProd, so passing null
     * drops it from the query.
     */
    @GET("companyProduct/detail")
    Flowable<Response<Product>> getProductDetails(@Query("id") Integer id);

    /**
     * Adds a product, or changes the one with id when id is given; title is required, and a new
     * product needs goodsId, the goods it links to (left out on a change, the link is kept).
     */
    @FormUrlEncoded
    @POST("companyProduct/save")
    Flowable<Response<Object>> saveProduct(@Field("id") Integer id, @Field("title") String title, @Field("sortIndex") String sortIndex,
                                           @Field("detail") String detail, @Field("imageUrl") String imageUrl,
                                           @Field("detailTopUrl") String detailTopUrl, @Field("goodsId") Integer goodsId);

    /**
     * deleteProd and TopProd each post only the product id; both ids are ints, so they are always
     * present.
     */
    @FormUrlEncoded
    @POST("companyProduct/delete")
    Flowable<Response<Object>> deleteProd(@Field("id") int id);

    @FormUrlEncoded
    @POST("companyProduct/toTop")
    Flowable<Response<Object>> TopProd(@Field("id") int id);

    // ---- company website: jobs ----

    @GET("companyJob/listAll")
    Flowable<Response<Page<Job>>> getjobList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Keyword search over the job list; as with the other search variants, a null keyword makes it
     * the unfiltered list.
     */
    @GET("companyJob/listAll")
    Flowable<Response<Page<Job>>> getjobSearchList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                   @Query("keyword") String keyword);

    /**
     * Adds a job; UpdataJob sends the same fields plus the job's id to change it.
     */
    @FormUrlEncoded
    @POST("companyJob/save")
    Flowable<Response<Object>> addJob(@Field("jobName") String jobName, @Field("jobPay") String jobPay, @Field("jobType") String jobType,
                                      @Field("jobLife") String jobLife, @Field("requires") String requires, @Field("sortIndex") String sortIndex,
                                      @Field("duty") String duty, @Field("address") String address);

    /**
     * id is an int and so always present, while any null String among the other eight fields is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("companyJob/save")
    Flowable<Response<Object>> UpdataJob(@Field("jobName") String jobName, @Field("jobPay") String jobPay, @Field("jobType") String jobType,
                                         @Field("jobLife") String jobLife, @Field("requires") String requires, @Field("sortIndex") String sortIndex,
                                         @Field("duty") String duty, @Field("address") String address, @Field("id") int id);

    /**
     * id is the Job.id value taken from the listed pages.
     */
    @FormUrlEncoded
    @POST("companyJob/delete")
    Flowable<Response<Object>> deletejob(@Field("id") int id);

    // ---- company website: visitors' messages ----

    @GET("leaveMessage/listAll")
    Flowable<Response<Page<MessageManagement>>> getMsgMessageList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Four overloads share this path and differ by the filters they send: none, status, a date
     * range, or status with a date range. status is an int and cannot be nulled out, so listing
     * every status means calling an overload without it.
     */
    @GET("leaveMessage/listAll")
    Flowable<Response<Page<MessageManagement>>> getMsgMessageList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                  @Query("status") int status);

    /**
     * startTime and endTime are dates written yyyy/MM/dd.
     */
    @GET("leaveMessage/listAll")
    Flowable<Response<Page<MessageManagement>>> getMsgMessageList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                  @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Both filters at once. startTime and endTime follow the yyyy/MM/dd format noted above, and
     * either can be null to drop that end while status stays.
     */
    @GET("leaveMessage/listAll")
    Flowable<Response<Page<MessageManagement>>> getMsgMessageList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                  @Query("status") int status,
                                                                  @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Keyword search on the same path. It carries no status or dates, so no single method here
     * combines those filters with a keyword.
     */
    @GET("leaveMessage/listAll")
    Flowable<Response<Page<MessageManagement>>> getMsgMessageSearchList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                        @Query("keyword") String keyword);

    /**
     * Saves status and remarks on the message with id; all three go as form fields, and remarks is
     * left out when null.
     */
    @FormUrlEncoded
    @POST("leaveMessage/save")
    Flowable<Response<Object>> saveLeaMsg(@Field("id") int id, @Field("status") int status, @Field("remarks") String remarks);

    @FormUrlEncoded
    @POST("leaveMessage/delete")
    Flowable<Response<Object>> deleteMsgManagement(@Field("id") int id);

    // ---- friend circle ----

    @GET("circle/listAll")
    Flowable<Response<Page<Friend>>> getCircleListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * One post by id, as the same Friend type that addOrUpdateForApi takes, so a fetched post can
     * be edited and sent back whole.
     */
    @GET("circle/detail")
    Flowable<Response<Friend>> getCircleDetail(@Query("id") int id);

    /**
     * Sends the Friend as the request body through the configured converter. Unlike the form
     * calls, Retrofit drops no field here, so null fields follow that converter's own rules.
     */
    @POST("circle/addOrUpdateForApi")
    Flowable<Response<Object>> addOrUpdateForApi(@Body Friend friend);

    /**
     * ids is one id or several, comma-separated.
     */
    @FormUrlEncoded
    @POST("circle/delete")
    Flowable<Response<Object>> deleteCircle(@Field("ids") String ids);

    /**
     * downCircle and publishCircle take an ids String field like deleteCircle and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("circle/down")
    Flowable<Response<Object>> downCircle(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("circle/publish")
    Flowable<Response<Object>> publishCircle(@Field("ids") String ids);

    /**
     * Pinning takes a single int id, not an ids list, so posts are set on top one at a time.
     */
    @FormUrlEncoded
    @POST("circle/setTop")
    Flowable<Response<Object>> setTopCircle(@Field("id") int id);

    /**
     * Comments on the posts, paged. No post id is sent, so the list is not narrowed to one post.
     */
    @GET("circleComment/listAll")
    Flowable<Response<Page<CircleComment>>> getCircleCommentList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Replies to the comment with id; replyText is a String and is left out of the form when null.
     */
    @FormUrlEncoded
    @POST("circleComment/reply")
    Flowable<Response<Object>> replyCircleComment(@Field("id") int id, @Field("replyText") String replyText);

    @FormUrlEncoded
    @POST("circleComment/delete")
    Flowable<Response<Object>> deleteCircleComment(@Field("id") int id);

    // ---- customer service ----

    @GET("article/listCategoryByType?id=2")
    Flowable<Response<ArrayList<QuestinonCategory>>> listCategoryByType();

    /**
     * Questions of one category, or those whose title contains title; either may be null.
     */
    @GET("article/listForPage")
    Flowable<Response<Page<Question>>> listForPage(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                   @Query("categoryId") Integer categoryId, @Query("title") String title);

    /**
     * A message with a request to be called back on callBackDate (yyyy-MM-dd) in callBackPeriod
     * (0 morning, 1 noon, 2 afternoon). imgUrls is comma-separated; questionType is 21 to 25.
     */
    @FormUrlEncoded
    @POST("report/add")
    Flowable<Response<Object>> reportAdd(@Field("type") int type, @Field("content") String content, @Field("phone") String phone,
                                         @Field("name") String name, @Field("sex") int sex, @Field("isCallBack") int isCallBack,
                                         @Field("callBackDate") String callBackDate, @Field("callBackPeriod") int callBackPeriod,
                                         @Field("imgUrls") String imgUrls, @Field("questionType") int questionType);

    /**
     * A message without a call back.
     */
    @FormUrlEncoded
    @POST("report/add")
    Flowable<Response<Object>> reportAdd1(@Field("type") int type, @Field("content") String content, @Field("phone") String phone,
                                          @Field("name") String name, @Field("sex") int sex, @Field("isCallBack") int isCallBack,
                                          @Field("imgUrls") String imgUrls, @Field("questionType") int questionType);

    // ---- system messages, chat ----

    @GET("pushMessage/listAll")
    Flowable<Response<Page<PushMessage>>> getPushMessageList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Marks the message read.
     */
    @FormUrlEncoded
    @POST("pushMessage/view")
    Flowable<Response<Object>> reqViewPushMessage(@Field("id") int id);

    /**
     * Chat sessions, paged like the other lists; the Page holds SessionDetail rows.
     */
    @GET("chat/listSession")
    Flowable<Response<Page<SessionDetail>>> getSessionList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    // ---- coupons ----

    @GET("coupon/listAll")
    Flowable<Response<Page<CouponDetail>>> getCouponList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                         @Query("keyword") String keyword);

    /**
     * The caller builds the whole body, content type included, so its format is not fixed by this
     * interface; Retrofit sends the RequestBody as given.
     */
    @POST("coupon/add")
    Flowable<Response<Object>> reqCouponAdd(@Body RequestBody body);

    /**
     * Stops handing out the coupon.
     */
    @FormUrlEncoded
    @POST("coupon/stop")
    Flowable<Response<Object>> reqCouponShop(@Field("id") int id);

    /**
     * The URL of the coupon's QR code image.
     */
    @GET("coupon/getQrcodeUrl")
    Flowable<Response<Object>> getCouponQrcodeUrl(@Query("id") int id);

    /**
     * Receipts of one coupon. couponId is an int and always sent; keyword is optional and dropped
     * when null.
     */
    @GET("coupon/listReceived")
    Flowable<Response<Page<CouponReceiveDetail>>> getCouponReceivedList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                        @Query("couponId") int couponId, @Query("keyword") String keyword);

    // ---- promotions and group buys ----

    @GET("promotion/list")
    Flowable<Response<ArrayList<Marketing>>> getCommentList();

    /**
     * Reads one full-cut promotion; the Java parameter id is sent under the query name
     * promotionId.
     */
    @GET("fullCutPromotion/get")
    Flowable<Response<FullCutPromotion>> getFullCutPromotion(@Query("promotionId") int id);

    /**
     * Posts a FullCutPromotion body, so the object getFullCutPromotion returns can be changed and
     * saved back in the same shape.
     */
    @POST("fullCutPromotion/save")
    Flowable<Response<Object>> saveFullCutPro(@Body FullCutPromotion body);

    /**
     * As in getFullCutPromotion, the id goes out as promotionId.
     */
    @GET("discountPromotion/getPromotionDetail")
    Flowable<Response<DiscountPromotion>> getDiscountDetail(@Query("promotionId") int id);

    @POST("discountPromotion/saveOrUpdateDiscount")
    Flowable<Response<Object>> saveDiscount(@Body DiscountPromotion body);

    /**
     * Group buy detail by id, as the same GroupGoods type that saveGroup posts.
     */
    @GET("group/detail?")
    Flowable<Response<GroupGoods>> getGroupDetail(@Query("id") int id);

    /**
     * Takes no parameters and returns a bare list of integers, not a Page, so it is not paged.
     */
    @GET("group/getGroupTimeList")
    Flowable<Response<ArrayList<Integer>>> getGroupTimeList();

    /**
     * Unlike most ids here, id is a String, so a null id leaves it out of the query.
     */
    @GET("goods/getDbSkus?")
    Flowable<Response<ArrayList<GoodsSku2>>> getGoodsSku(@Query("id") String id);

    @POST("group/save")
    Flowable<Response<Object>> saveGroup(@Body GroupGoods body);

    /**
     * Filters by status. getGroupListAll1 is the same path without it, for the unfiltered list,
     * since an int status cannot be omitted.
     */
    @GET("group/listAll")
    Flowable<Response<Page<GroupBooking>>> getGroupListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                          @Query("status") int status);

    @GET("group/listAll")
    Flowable<Response<Page<GroupBooking>>> getGroupListAll1(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);

    /**
     * Deletion goes by GET with the id as a query parameter, while invalidate below posts its id
     * as a form field.
     */
    @GET("group/delete")
    Flowable<Response<Object>> getGroupDelete(@Query("id") int id);

    /**
     * Ends a running group buy early.
     */
    @FormUrlEncoded
    @POST("group/invalidate")
    Flowable<Response<Object>> invalidate(@Field("id") int id);

    // ---- orders ----

    @GET("order//listOrderForPage")
    Flowable<Response<Page<OrderInfo>>> getOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                     @Query("orderQueryType") int queryType);

    /**
     * Keyword search over orders on its own path, separate from the orderQueryType list.
     */
    @GET("order/searchOrder")
    Flowable<Response<Page<OrderInfo>>> getSearchOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                           @Query("keyword") String keyword);

    /**
     * accept, refuse, received and delete are each a GET that sends only orderId as a query
     * parameter and returns an untyped result.
     */
    @GET("order/accept")
    Flowable<Response<Object>> reqAcceptOrder(@Query("orderId") int id);

    @GET("order/refuse")
    Flowable<Response<Object>> reqRefuseOrder(@Query("orderId") int id);

    @GET("order/received")
    Flowable<Response<Object>> reqConfirmReceipt(@Query("orderId") int id);

    @GET("order/delete")
    Flowable<Response<Object>> reqDeleteOrder(@Query("orderId") int id);

    /**
     * Ships the order with the express company and waybill number.
     */
    @FormUrlEncoded
    @POST("order/delivery")
    Flowable<Response<Object>> reqDelivery(@Field("orderId") String orderId, @Field("expressName") String expressName,
                                           @Field("expressCode") String expressCode);

    /**
     * Returns a plain list of names and takes no parameters; reqDelivery's expressName takes a
     * String, which this list can supply.
     */
    @GET("groupOrder/expressList")
    Flowable<Response<ArrayList<String>>> getExpressList();

    /**
     * Tracking records for an order as a list; logisticsDetail below takes the same orderId and
     * returns one detail object instead.
     */
    @GET("order/logisticsRecord")
    Flowable<Response<ArrayList<LogisticsRecord>>> getLogisticsOrderRecord(@Query("orderId") int orderId);

    @GET("order/logisticsDetail")
    Flowable<Response<LogisticsOrderDetail>> getLogisticsOrderdetail(@Query("orderId") int orderId);

    // ---- refunds ----

    @GET("refundOrder/listAll")
    Flowable<Response<Page<RefundOrderInfo>>> getRefundOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                 @Query("orderQueryType") int orderQueryType);

    /**
     * Same parameters as getRefundOrderList, on a separate listPending path.
     */
    @GET("refundOrder/listPending")
    Flowable<Response<Page<RefundOrderInfo>>> getPendingRefundOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                        @Query("orderQueryType") int orderQueryType);

    /**
     * Search reuses the listAll path with keyword in place of orderQueryType; a null keyword sends
     * only the page values.
     */
    @GET("refundOrder/listAll")
    Flowable<Response<Page<RefundOrderInfo>>> getSearchRefundOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                                       @Query("keyword") String keyword);

    /**
     * Caller-built body, as with reqCouponAdd.
     */
    @POST("refundOrder/update")
    Flowable<Response<Object>> reqUpdateRefundOrder(@Body RequestBody body);

    /**
     * Refund detail by id as a Chargeback; getRefundProcessList takes the same id for its
     * NegotiationHistory list.
     */
    @GET("refundOrder/detail")
    Flowable<Response<Chargeback>> getRefundOrderByRefundId(@Query("id") int id);

    @GET("refundOrder/processList")
    Flowable<Response<ArrayList<NegotiationHistory>>> getRefundProcessList(@Query("id") int id);

    /**
     * Agrees to a refund; a return of goods (consentType 1) also sends the return address.
     */
    @FormUrlEncoded
    @POST("refundOrder/consent")
    Flowable<Response<Object>> updateRefundOrderConsent(@Field("id") int id, @Field("consentType") int consentType,
                                                        @Field("address") String address, @Field("contact") String contact,
                                                        @Field("phone") String phone, @Field("refundStatus") int refundStatus);

    /**
     * Consent without address, contact and phone, for a consent that needs no return address;
     * consentType and refundStatus are still sent.
     */
    @FormUrlEncoded
    @POST("refundOrder/consent")
    Flowable<Response<Object>> updateRefundOrderConsent1(@Field("id") int id, @Field("consentType") int consentType,
                                                         @Field("refundStatus") int refundStatus);

    /**
     * Refusal sends refundType, not consentType, along with a reason that drops out when null.
     */
    @FormUrlEncoded
    @POST("refundOrder/refuse")
    Flowable<Response<Object>> updateRefundOrderRefuse(@Field("id") int id, @Field("refundType") int refundType,
                                                       @Field("reason") String reason, @Field("refundStatus") int refundStatus);

    /**
     * Confirms that returned goods arrived.
     */
    @FormUrlEncoded
    @POST("refundOrder/receive")
    Flowable<Response<Object>> updateRefundOrderReceive(@Field("id") int id, @Field("refundType") int refundType,
                                                        @Field("refundStatus") int refundStatus);

    /**
     * Same receive path as updateRefundOrderReceive plus a reason field, which is left out when
     * null.
     */
    @FormUrlEncoded
    @POST("refundOrder/receive")
    Flowable<Response<Object>> updateRefundOrderReceive1(@Field("id") int id, @Field("refundType") int refundType,
                                                         @Field("refundStatus") int refundStatus, @Field("reason") String reason);

    // ---- booking (beauty) orders ----

    @GET("beautyOrder/listAll")
    Flowable<Response<Page<BeautyOrders>>> getBeautyOrderList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                              @Query("orderType") int orderType);

    /**
     * Looks up an order by pickCode; reqCheckPickCode takes an order id with one or more codes.
     */
    @GET("beautyOrder/getByPickCode")
    Flowable<Response<BeautyOrders>> getBeautyOrderByPickCode(@Query("pickCode") String pickCode);

    /**
     * pickCodes is one code or several, comma-separated.
     */
    @FormUrlEncoded
    @POST("beautyOrder/checkPickCode")
    Flowable<Response<Object>> reqCheckPickCode(@Field("orderId") int orderId, @Field("pickCodes") String pickCodes);

    /**
     * Card info by code; checkCardTime posts the same kind of code with num, both as Strings.
     */
    @GET("beautyOrder/userCardInfo")
    Flowable<Response<UserCardInfo>> getUserCardInfo(@Query("code") String code);

    @FormUrlEncoded
    @POST("beautyOrder/checkCardTime")
    Flowable<Response<Object>> checkCardTime(@Field("code") String code, @Field("num") String num);

    /**
     * Comment of one booking order, by orderId.
     */
    @GET("beautyOrder/comment")
    Flowable<Response<BeautyComment>> getBeautyOrderComment(@Query("orderId") int orderId);

    /**
     * Server and package comments are answered on two paths with the same content and commentId
     * fields; content is dropped when null.
     */
    @FormUrlEncoded
    @POST("beautyOrder/replyServerComment")
    Flowable<Response<Object>> reqReplyServerComment(@Field("content") String content, @Field("commentId") int commentId);

    @FormUrlEncoded
    @POST("beautyOrder/replyPackageComment")
    Flowable<Response<Object>> reqReplyPackageComment(@Field("content") String content, @Field("commentId") int commentId);

    // ---- goods ----

    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAll(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                    @Query("categoryId1") int id);

    /**
     * Same list path filtered by categoryId2 instead of categoryId1; the two methods differ only
     * in the query name.
     */
    @GET("goods/listAll?")
    Flowable<Response<Page<Goods>>> getGoodsListAll2(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                     @Query("categoryId2") int id);

    @GET("goods/detail")
    Flowable<Response<Goods>> getGoodsDetails(@Query("id") int id);

    /**
     * ids is a single String field; the interface fixes only its name, so the caller builds its
     * text.
     */
    @FormUrlEncoded
    @POST("goods/batchDeleteGoods")
    Flowable<Response<Object>> batchDeleteGoods(@Field("ids") String ids);

    /**
     * Up and down below each post a GoodsBatchChange body and differ only by path.
     */
    @POST("goods/batchUpGoodsForApp")
    Flowable<Response<Object>> batchUpGoodsForApp(@Body GoodsBatchChange body);

    @POST("goods/batchDownGoodsForApp")
    Flowable<Response<Object>> batchDownGoodsForApp(@Body GoodsBatchChange body);

    /**
     * The new order of goods goes in a caller-built body, as with reqCouponAdd.
     */
    @POST("goods/sortGoodsIndex")
    Flowable<Response<Object>> sortGoodsIndex(@Body RequestBody body);

    // ---- shop ----

    @GET("shop/getShopAllInfo")
    Flowable<Response<Shop>> shopQuery();

    /**
     * Returns the code as a String result; refreshShopWxacode below has the same shape on its own
     * path.
     */
    @GET("shop/getShopWxacode")
    Flowable<Response<String>> getShopWxacode();

    @GET("shop/refreshShopWxacode")
    Flowable<Response<String>> refreshShopWxacode();

    /**
     * The shop's own (independent) mini-program code.
     */
    @GET("shop/createWxaqrcode")
    Flowable<Response<String>> createWxaqrcode();

    /**
     * The current delivery settings; saveDistribution posts them back as eleven separate String
     * fields.
     */
    @GET("distribution/query")
    Flowable<Response<Distribution>> getDistribution();

    /**
     * Every field is a String, so any null one is left out of the form and the request carries
     * only the others; amounts such as minimum and deliverFee are passed as text.
     */
    @FormUrlEncoded
    @POST("distribution/save")
    Flowable<Response<Object>> saveDistribution(@Field("distributionTime") String distributionTime, @Field("minimum") String minimum,
                                                @Field("deliverFee") String deliverFee, @Field("shipFee") String shipFee,
                                                @Field("packageFee") String packageFee, @Field("deliveryNeedTime") String deliveryNeedTime,
                                                @Field("productionNeedTime") String productionNeedTime,
                                                @Field("startDeliverFeeDist") String startDeliverFeeDist,
                                                @Field("deliverFeePreDist") String deliverFeePreDist,
                                                @Field("busiTimeShow2App") String busiTimeShow2App, @Field("teaFee") String teaFee);

    /**
     * Banner list, paged and filtered by an int type that is always sent.
     */
    @GET("shopBanner/listAll")
    Flowable<Response<Page<LunBoTuDetail>>> getLunBoTuList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                           @Query("type") int type);

    @POST("shopBanner/save")
    Flowable<Response<Object>> saveShopLunBoTu(@Body RequestBody body);

    /**
     * id is a String here, not an int, so a null id is left out of the form.
     */
    @FormUrlEncoded
    @POST("shopBanner/delete")
    Flowable<Response<Object>> deleteShopLunBoTu(@Field("id") String id);

    /**
     * The voice file played for new orders.
     */
    @FormUrlEncoded
    @POST("shop/updateShopSound")
    Flowable<Response<Object>> reqUpdateShopSound(@Field("newOrderSound") String newOrderSound);

    /**
     * The three-sound overload on the same path. A null value among the three is left out, so one
     * sound can be changed without sending the others.
     */
    @FormUrlEncoded
    @POST("shop/updateShopSound")
    Flowable<Response<Object>> reqUpdateShopSound(@Field("newOrderSound") String newOrderSound, @Field("refundSound") String refundSound,
                                                  @Field("orderSound") String orderSound);

    // ---- mini-program code ----

    @GET("applet/authorizationDetails")
    Flowable<Response<AuthorizationDetails>> getAuthorizationDetails();

    /**
     * uploadAppletCode, reqSubmitAudit and reqReleaseAuditAppletCode declare no parameters, so
     * each POST goes out with an empty body and only the path tells them apart.
     */
    @POST("applet/uploadCode")
    Flowable<Response<Object>> uploadAppletCode();

    @POST("applet/submitAudit")
    Flowable<Response<Object>> reqSubmitAudit();

    @POST("applet/release")
    Flowable<Response<Object>> reqReleaseAuditAppletCode();

    /**
     * wechatId is the only field, so a null value leaves the form empty.
     */
    @FormUrlEncoded
    @POST("applet/bindTester")
    Flowable<Response<Object>> reqBindTester(@Field("wechatId") String wechatId);

    /**
     * result is typed Object, so the caller gets whatever the converter built and has to check its
     * type, as with getCouponQrcodeUrl.
     */
    @GET("applet/qrcodeUrl")
    Flowable<Response<Object>> getAppletQrcodeUrl();
}
