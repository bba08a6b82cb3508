/*
 * Builds the key map and SQL condition for one user's followers. The condition matches user_follow
 * rows whose targetUserId is the user and whose status is among the filter's statuses.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

internal class FollowerKeyCreator(
    private val userId: String,
    private val followStatusFilter: AmityFollowStatusFilter
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> {
        // Only the filter's apiKey is keyed, not the status list it expands to.
        return mapOf("userId" to userId, "followStatusFilter" to followStatusFilter.apiKey)
    }

    override fun getFilterQuery(): String {
        return getConditionStatement()
    }

    private fun getConditionStatement(): String {
        // The user id has its quotes doubled to stay inside the literal.
        val userIdFilterStatement = "user_follow.targetUserId = '${userId.replace("'", "''")}'"
        val followStatusFilterStatement = " and user_follow.status IN (${getFollowStatusesAsArrayString()})"
        return userIdFilterStatement + followStatusFilterStatement
    }

    /**
     * Each status is wrapped in single quotes and joined with comma-space; for example, statuses
     * s1 and s2 give 's1', 's2'.
     */
    private fun getFollowStatusesAsArrayString(): String {
        val typesString = StringBuilder()
        followStatusFilter.statuses.forEachIndexed { index, status ->
            if (index == 0)
                typesString.append("'$status'")
            else
                typesString.append(", '$status'")
        }
        return typesString.toString()
    }
}
