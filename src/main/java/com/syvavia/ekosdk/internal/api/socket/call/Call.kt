/*
 * Pairs a socket request with the converter that turns its response into T. The constructor is
 * private, so every caller, Java included, builds one through the static create factory.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * A socket request together with the converter for its response; EkoSocket.call sends it.
 */
class Call<T> private constructor(
    val request: SocketRequest,
    val converter: ResponseConverter<T>
) {

    companion object {
        @JvmStatic
        fun <T> create(request: SocketRequest, converter: ResponseConverter<T>): Call<T> {
            return Call(request, converter)
        }
    }
}
