/*
 * Declares the single conversion step that a Call carries alongside each socket request.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse

/**
 * Turns a successful socket response into the call's result. It runs off the socket's thread, so
 * it may write to the database.
 */
interface ResponseConverter<T> {

    fun convert(response: SocketResponse): T
}
