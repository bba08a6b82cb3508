/*
 * Builds a paging token whose fixed parameter map holds the keyword, category id, filter, sort
 * order and deleted flag, with isDeleted false by default. The cursors and id list go straight to
 * AmityQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model

import co.amity.rxremotemediator.AmityQueryToken

class CommunityQueryToken(
        keyword: String,
        categoryId: String,
        filter: String,
        sortBy: String,
        isDeleted: Boolean = false,
        next: String? = null,
        previous: String? = null,
        ids: List<String> = emptyList()
) : AmityQueryToken(mapOf(
        "keyword" to keyword,
        "categoryId" to categoryId,
        "filter" to filter,
        "sortBy" to sortBy,
        "isDeleted" to isDeleted
), ids, next, previous)
