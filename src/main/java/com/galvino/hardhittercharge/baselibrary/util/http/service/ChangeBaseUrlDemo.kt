package com.galvino.hardhittercharge.baselibrary.util.http.service

/**
 * http动态改变baseUrl
 */
interface ChangeBaseUrlDemo {

}
