/*
 * Bundles a sort key, a deleted-items filter and nested paging options.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class CommunityCategoriesQueryRequest(
    var sortBy: String? = null,
    var isDeleted: Boolean? = null,
    var options: CommunityCategoriesQueryOptions = CommunityCategoriesQueryOptions()
) {
    /**
     * The parent's default instance keeps options non-null, while limit and token stay null.
     */
    data class CommunityCategoriesQueryOptions(
        var limit: Int? = null,
        var token: String? = null
    )
}
