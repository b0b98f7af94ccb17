/*
 * Retrofit interface for the poster backend: each method describes one HTTP call and returns a
 * Flowable that makes the request when subscribed. Every endpoint except the image download
 * answers in the shared Response envelope, which carries a Page for paged lists, a list for
 * categories and ads, or a single detail model. The download returns the raw ResponseBody instead.
 * Relative paths resolve against the base URL given to Retrofit, while downloadPicFromNet takes
 * its address from the @Url argument. Query values come from the annotated arguments, so paging
 * follows the currentPage and pageSize the caller passes.
 */
package com.pritera.poster.data.net;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.poster.data.model.AddTplFeedBack;
import com.pritera.poster.data.model.Advertising;
import com.pritera.poster.data.model.ListProductPosterForPage;
import com.pritera.poster.data.model.PosterCategory;
import com.pritera.poster.data.model.PosterDetails;
import com.pritera.poster.data.model.PosterList;
import com.pritera.poster.data.model.ProductPosterDetail;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 对应业务接口
 */

public interface StoreService {


    /**
     * 上传反馈内容
     */
    @POST("tools/addTplFeedBack")
    Flowable<Response<Object>> addTplFeedBack(@Body AddTplFeedBack body);

    /**
     * 增加海报使用数
     */
    @GET("tools/increaseUseCount")
    Flowable<Response<Object>> increaseUseCount(@Query("id") String id);

    /**
     * 	分页请求普通海报模板列表
     */
    @GET("tools/listPosterTplForPage?")
    Flowable<Response<Page<PosterList>>> listPosterTplForPage(@Query("searchKey") String searchKey, @Query("categoryId") String categoryId,
                                                                        @Query("currentPage") int currentPage, @Query("pageSize") int pageSize,
                                                                        @Query("publishFlag") int publishFlag);

    /**
     * 分页请求商品海报列表
     */
    @GET("productPoster/listProductPosterForPage?")
    Flowable<Response<Page<ListProductPosterForPage>>> listProductPosterForPage(@Query("categoryId") int categoryId,
                                                                          @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);


    /**
     *  普通海报分类
     */
    @GET("tools/posterTplCategoryList/posterTpl77")
    Flowable<Response<ArrayList<PosterCategory>>> posterTplCategoryList();

    /**
     * 商品海报分类
     */
    @GET("productPoster/productCategoryList/productCategory77")
    Flowable<Response<ArrayList<PosterCategory>>> productCategoryList();

    /**
     *  宣传海报分类
     */
    @GET("tools/posterTplCategoryList/publicityPoster77")
    Flowable<Response<ArrayList<PosterCategory>>> publicityPoster77();




    /**
     * 	普通模板详情
     */
    @GET("tools/posterTplDetail?")
    Flowable<Response<PosterDetails>> posterTplDetail(@Query("id") String id);

    /**
     * 	商品海报详情
     */
    @GET("productPoster/productPosterDetail?")
    Flowable<Response<ProductPosterDetail>> productPosterDetail(@Query("id") int id);





    /**
     * 	推荐海报模板列表
     */
    @GET("tools/recommendPosterTplList")
    Flowable<Response<Page<PosterList>>> recommendPosterTplList();

    /**
     * 	请求广告
     */
    @GET("tools/posterTplCategoryList/posterAdvertisement77")
    Flowable<Response<ArrayList<Advertising>>> getadvertising();

    /**
     * 	下载图片
     */
    @GET
    Flowable<ResponseBody> downloadPicFromNet(@Url String url);



    /**
     * Sends one file as a multipart part to tools/uploadImage; the caller builds the
     * MultipartBody.Part, including its form name and media type, and the reply carries a String.
     */
    @Multipart
    @POST("tools/uploadImage")
    Flowable<Response<String>> uploadImage(@Part MultipartBody.Part file);


}
