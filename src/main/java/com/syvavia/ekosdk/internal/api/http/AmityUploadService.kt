/*
 * Initialises RxUploadService with the endpoint's HTTP base URL, a 1 GB file-size cap, the SDK's
 * certificate pinner and two interceptors. The interceptors are listed with logging before
 * authentication.
 */
package com.syvavia.ekosdk.internal.api.http

import co.amity.rxupload.RxUploadService
import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.syvavia.ekosdk.internal.api.EkoEndpoint

internal class AmityUploadService {

    companion object {
        fun initService() {
            val baseUrl = EkoEndpoint.httpUrl
            // 1_073_741_824 is 2^30, which is below Int.MAX_VALUE, so toInt() keeps the exact
            // value.
            val maximumFileSize = 1_073_741_824L //1GB
            val interceptors =
                listOf(AmityLoggingInterceptor(),
                    AmityAuthenticationInterceptor())
            val uploadSettings = RxUploadService.Settings.Builder
                .maximumFileSize(maximumFileSize.toInt())
                .build()

            RxUploadService.init(
                baseUrl,
                uploadSettings,
                interceptors,
                AmityOkHttp.certificatePinner()
            )
        }
    }
}
