/*
 * Holds one lazily created HttpService whose ApiClient copies the SDK's base URL once, at first
 * use, and uses a 5 s read and 10 s connect timeout.
 */
package com.calbedex.android_sdk.network.http

import cytezo.sdk.CyteZoSdk as StoriesSdk

internal class HttpService {

    val apiClient : ApiClient
    companion object {
        val instance: HttpService by lazy { HttpService() }
    }

    init {
          apiClient = ApiClient()
        with(apiClient) {
            baseUrl = StoriesSdk.instance.baseUrl
            readTimeout = 5000
            connectTimeout = 10000
        }
    }
}
