/*
 * Describes a follow query for one source user and a follow-status filter: toMap keys it by the
 * user id and the filter's apiKey, while getFilterQuery builds a SQL condition on user_follow from
 * the user id and the filter's statuses.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

class FollowingKeyCreator(
    private val userId: String,
    private val followStatusFilter: AmityFollowStatusFilter,
) :
    DynamicQueryStreamKeyCreator {
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "userId" to userId,
            "followStatusFilter" to followStatusFilter.apiKey,
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement()
    }

    private fun getConditionStatement(): String {

        // single quotes are doubled so the id stays inside the SQL literal
        val userIdFilterStatement = "user_follow.sourceUserId = '${userId.replace("'", "''")}'"
        val followStatusFilterStatement =
            " and user_follow.status IN (${getFollowStatusesAsArrayString()})"

        return userIdFilterStatement + followStatusFilterStatement
    }

    private fun getFollowStatusesAsArrayString(): String {
        val typesString = StringBuilder()

        // Each status becomes a quoted literal, with a comma separator before every status except
        // the first, so statuses a and b give 'a', 'b'.
        followStatusFilter.statuses.forEachIndexed { index, status ->
            if (index == 0) {
                typesString.append("'$status'")
            } else {
                typesString.append(", '$status'")
            }
        }
        return typesString.toString()
    }
}
