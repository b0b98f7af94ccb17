package org.kymjs.chat.net;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;

import org.kymjs.chat.net.model.ChatHistory;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The chat endpoints of the store server (the session list is ApiService.getSessionList).
 */
public interface ChatService {

    /**
     * The chat with one customer, newest first, counted back from lastRecordId (all records when
     * null), so new messages do not shift the pages.
     */
    @GET("chat/listHistory")
    Flowable<Response<Page<ChatHistory>>> getChatHistoryList(@Query("page.currentPage") int currentPage, @Query("page.pageSize") int pageSize,
                                                             @Query("userId") int userId, @Query("lastRecordId") String lastRecordId);

    /**
     * Sends the shop's message: msgType 0 text (content), 1 picture (picUrl).
     */
    @FormUrlEncoded
    @POST("chat/sendMsg")
    Flowable<Response<Object>> reqSendChatMsg(@Field("userId") int userId, @Field("msgType") int msgType,
                                              @Field("content") String content, @Field("picUrl") String picUrl);

    /**
     * Marks the customer's messages read, up to recordId (all of them when null).
     */
    @FormUrlEncoded
    @POST("chat/read")
    Flowable<Response<Object>> reqReadChat(@Field("userId") int userId, @Field("recordId") String recordId);

    @Multipart
    @POST("api/upload/photoUpload")
    Flowable<Response<String>> photoUpload(@Part MultipartBody.Part file);
}
