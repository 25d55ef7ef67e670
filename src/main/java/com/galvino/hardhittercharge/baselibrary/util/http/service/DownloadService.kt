package com.galvino.hardhittercharge.baselibrary.util.http.service

import f.a.a.b.f_2
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 下载service
 */
interface DownloadService {
    @Streaming
    @GET
    @Headers("url_name:download")
    fun download(@Url fileEntity: String): f_2<ResponseBody>
}
