/*
 * Defines the identity of the user query stream: the filter matches every stored user with a
 * non-null userId, and the keyword and sort option form the key map.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class UserKeyCreator(
        private val keyword: String?,
        private val sortBy: AmityUserSortOption
) : DynamicQueryStreamKeyCreator {

    override fun getFilterQuery(): String {
        return getConditionStatement()
    }

    private fun getConditionStatement(): String {
        return "user.userId is not null"
    }

    override fun toMap(): Map<String, Any> {
        // A null keyword becomes an empty string here.
        return mapOf(            "keyword" to (keyword ?: ""),
            "sortBy" to sortBy)
    }

}
