/*
 * Retrofit calls for app updates: fetching version info, and streaming a file download from any
 * URL.
 */
package com.pritera.socialelectronicbusiness.data.net.apis;

import com.pritera.socialelectronicbusiness.data.model.VersionInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateServer {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);


    /**
     * The path value is percent-encoded, so a slash in fileUrl becomes %2F.
     */
    @GET("{fileUrl}")
    Call<VersionInfo> getVersionInfo(@Path("fileUrl") String fileUrl);
}
