package com.elvivik.socialcloud.sdk.socket.model

/**
 * A request sent over the socket: the request object itself, serialized with EkoGson, is the
 * body of the event named by [method].
 */
interface SocketRequest {

    /**
     * The socket method, e.g. "v3/channel.get".
     */
    fun method(): String
}
