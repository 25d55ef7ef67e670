/*
 * Declares a Retrofit GET to any full URL, with the body streamed rather than buffered, tagged
 * with the url_name:download header.
 */
package com.galvino.hardhittercharge.baselibrary.util.http.service

import io.reactivex.rxjava3.core.Observable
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
    fun download(@Url fileEntity: String): Observable<ResponseBody>
}
