/*
 * Describes a comment query sent as a socket request. Every filter field is nullable, and the
 * paging settings sit in a nested options object.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class CommentQueryRequest(
        val referenceId: String? = null,
        val referenceType: String? = null,
        val filterByParentId: Boolean? = null,
        val parentId: String? = null,
        val isDeleted: Boolean? = null,
        val sortBy: String? = null,
        val options: CommentQueryRequestOptions = CommentQueryRequestOptions()
) : SocketRequest {

    /**
     * Returns the same fixed method name for every instance, whatever the field values.
     */
    override fun method(): String = "v3/comment.query"

    /**
     * These are the paging settings. Only type has a non-null default, and every field is var, so
     * it can be changed after the request is built.
     */
    data class CommentQueryRequestOptions(
            var after: Int? = null,
            var before: Int? = null,
            var first: Int? = null,
            var last: Int? = null,
            var limit: Int? = null,
            var skip: Int? = null,
            var type: String = "pagination",
            var token: String? = null
    )
}
