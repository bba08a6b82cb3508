/*
 * Describes a message query sent over the socket: the outer class holds the filters (channel,
 * type, deletion, parent, tags), the nested options hold paging settings, and method() gives the
 * remote call name. All properties are mutable vars, so callers can fill them in after
 * construction.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class MessageQueryRequest(
    var channelId: String? = null,
    var type: String? = null,
    var isDeleted: Boolean? = null,
    var parentId: String? = null,
    var filterByParentId: Boolean? = null,
    var tags: List<String>? = null,
    var excludeTags: List<String>? = null,
    var options: MessageQueryOptions = MessageQueryOptions()
) : SocketRequest {

    override fun method(): String = "v3/message.query"

    /**
     * Paging settings, each null by default; every new request gets its own instance.
     */
    data class MessageQueryOptions(
        var after: Int? = null,
        var first: Int? = null,
        var before: Int? = null,
        var last: Int? = null,
        var token: String? = null,
        var limit: Int? = null,
        var skip: Int? = null,
        var type: String? = null
    )
}
