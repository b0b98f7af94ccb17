package com.pritera.store.college.net;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.Comment;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.model.HomeCategory;
import com.pritera.store.college.model.SlideImage;

import io.reactivex.Flowable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreService {
    /**
     * desc 获取课程最新一页的数据
     *
     * @param pageSize      请求显示多少条数数据
     * @param currentPage   当前请求的页面
     * @param isRecommend   是否是大咖推荐类型
     */
    @GET("course/list")
    Flowable<Response<Page<College>>> getCourseList(@Query("page.pageSize") int pageSize, @Query("page.currentPage") int currentPage, @Query("isRecommend") int isRecommend);

    /**
     * desc 通过各类分类查询课程
     *
     * @param currentPage 当前请求的分页索引
     * @param pageSize    分页大小
     * @param orderBy     排序
     * @param categoryId1 一级分身的id
     * @param categoryId2 二级分类的id
     * @param categoryId3 三级分类的id
     */
    @GET("course/list")
    Flowable<Response<Page<College>>> getCourseLists(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("sortType") String orderBy,
                                              @Query("categoryId1") int categoryId1, @Query("categoryId2") int categoryId2, @Query("categoryId3") int categoryId3);


    /**
     * des 通过一、二级分类查询课程
     *
     * @param currentPage 当前分页
     * @param pageSize    分类长度
     * @param orderBy     排序类型
     * @param categoryId1 一级分类id
     * @param categoryId2 二级分类id
     */
    @GET("course/list")
    Flowable<Response<Page<College>>> getCourseLists1(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("sortType") String orderBy,
                                               @Query("categoryId1") int categoryId1, @Query("categoryId2") int categoryId2);


    /**
     * des 课程分类查询
     *
     * @return 所有分类集合
     */
    @GET("course/categoryList")
    Flowable<Response<ArrayList<HomeCategory>>> getCategoryList();

    /**
     * desc 精品推荐的逻辑
     *
     * @param pageSize      请求显示多少条数数据
     * @param currentPage   当前请求的页面
     * @param isRecommend   是否是大咖推荐类型
     */
    @GET("course/list")
    Flowable<Response<Page<College>>>  getRecommendLists(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,@Query("isRecommend") int isRecommend);

    /**
     * desc 按关键字查询课程列表
     *
     * @param currentPage 当前请求的分页索引
     * @param pageSize    分页大小
     * @param keyWord     查询课程关键字
     */
    @GET("course/list")
    Flowable<Response<Page<College>>> getkeyWordLists(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                               @Query("keyWord") String keyWord);

    /**
     * desc 课程搜索关键字查询
     *
     * @param currentPage 当前请求的分页索引
     * @param pageSize    分页大小
     * @param keyWord     查询课程关键字
     */
    @GET("course/listCourseName")
    Flowable<Response<Page<College>>> getlistCourseName(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                 @Query("keyWord") String keyWord);

    /**
     * This is the same path as getStudyCourse but without the keyWord parameter, so it always
     * returns the unfiltered study history page by page. Keep the two in step if the server
     * changes its paging keys.
     */
    @GET("course/listStudyCourse")
    Flowable<Response<Page<College>>> getlistStudyCourse(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize);




    /**
     * desc 广告图片查询
     *
     * @return 广告图片集合
     */
    @GET("course/listAdvert")
    Flowable<Response<ArrayList<SlideImage>>> getListAdvert();

    /**
     * 学习历史课程查询
     *
     * @param currentPage 分页查询索引
     * @param pageSize    分页查询大小
     * @param keyWord     查询课程关键字
     */
    @GET("course/listStudyCourse")
    Flowable<Response<Page<College>>> getStudyCourse(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize, @Query("keyWord") String keyWord);

    /**
     * desc 课程所属的评价列表
     *
     * @param currentPage 当平分页查询索引
     * @param pageSize    分页查询大小
     * @param courseId    课程id
     */
    @GET("course/listComment?")
    Flowable<Response<Page<Comment>>> getCourseCommentList(@Query("page.currentPage") int currentPage,
                                                    @Query("page.pageSize") int pageSize, @Query("courseId") int courseId);

    /**
     * 获取课程的子课程
     *
     * @param currentPage 当前分页查询索引
     * @param pageSize    分页查询大小
     * @param courseId    课程id
     */
    @GET("course/listTime?")
    Flowable<Response<Page<CourseTime>>> getCourseTimeList(@Query("page.currentPage") int currentPage,
                                                    @Query("page.pageSize") int pageSize, @Query("courseId") int courseId);

    /**
     * 根据课程的id查询详情
     *
     * @param courseId 课程id
     */
    @GET("course/courseDetail?")
    Flowable<Response<CourseDetail>> getCourseDetail(@Query("courseId") int courseId);


    /**
     * 添加课程到我的学习历史中
     *
     * @param courseId 课程id
     */
    @FormUrlEncoded
    @POST("course/studyCourse")
    Flowable<Response> reqAddStudyCourse(@Field("courseId") int courseId);

    /**
     * 完成课程子项操作
     *
     * @param courseId     课程id
     * @param courseTimeId 课程子项id
     */
    @FormUrlEncoded
    @POST("course/finishCourseTime")
    Flowable<Response> reqFinishCourseTime(@Field("courseId") int courseId, @Field("courseTimeId") int courseTimeId);

    /**
     * 添加评论
     *
     * @param courseId    当前课程的id
     * @param courseScore 课程的分数
     * @param content     评论的内容
     */
    @FormUrlEncoded
    @POST("course/addComment")
    Flowable<Response> reqAddComment(@Field("courseId") int courseId, @Field("courseScore") int courseScore, @Field("content") String content);

}
