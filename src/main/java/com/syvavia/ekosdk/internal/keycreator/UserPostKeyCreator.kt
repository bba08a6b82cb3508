/*
 * Describes a post query on one user's timeline: toMap gives the key fields, and getFilterQuery
 * turns the user id, deletion flag and post types into a SQL condition on post, with the clauses
 * joined in a fixed order.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

class UserPostKeyCreator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val postTypes: List<AmityPost.DataType>
) : DynamicQueryStreamKeyCreator {
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "targetId" to userId,
            "targetType" to AmityPost.TargetType.USER.apiKey,
            "sortBy" to sortBy,
            "isDeleted" to (isDeleted ?: false),
            "postTypes" to PostRepositoryHelper.convertPostTypesToString(postTypes)
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(userId, isDeleted, postTypes)
    }

    private fun getConditionStatement(
        userId: String,
        includeDeleted: Boolean?,
        postTypes: List<AmityPost.DataType>
    ): String {

        // single quotes are doubled so the id stays inside the SQL literal
        val userFilterStatement = StringBuilder()
            .append("post.targetType = '")
            .append(AmityPost.TargetType.USER.apiKey).append("'")
            .append(" and post.targetId = '")
            .append(userId.replace("'", "''")).append("'")
            .toString()

        var isDeletedFilterStatement = ""
        // Null adds no deletion clause, so both deleted and live posts match. False keeps only
        // live posts, and true keeps only deleted ones.
        if (includeDeleted == false) {
            isDeletedFilterStatement = " and post.isDeleted = 0"
        } else if (includeDeleted == true) {
            isDeletedFilterStatement = " and post.isDeleted = 1"
        }

        var postTypesFilterStatement = ""
        // An empty list applies no type filter.
        if (postTypes.isNotEmpty()) {
            postTypesFilterStatement =
                " and post.postDataType IN (${getPostTypesAsArrayString(postTypes)})"
        }

        // Without types, only posts with no parent match. With types, any post with a target
        // matches, so child posts can match. For example, false with no types ends the condition
        // with ' and post.isDeleted = 0 and post.parentPostId is null'.
        val parentPostFilter = if (postTypes.isEmpty()) {
            " and post.parentPostId is null"
        } else {
            " and post.targetId is not null"
        }
        return userFilterStatement + isDeletedFilterStatement + postTypesFilterStatement + parentPostFilter
    }


    /**
     * Quotes each apiKey and joins them with ', ', and an empty list gives an empty string.
     */
    fun getPostTypesAsArrayString(postTypes: List<AmityPost.DataType>): String {
        val typesString = StringBuilder()

        postTypes.forEachIndexed { index, dataType ->
            if (index == 0) {
                typesString.append("'${dataType.apiKey}'")
            } else {
                typesString.append(", '${dataType.apiKey}'")
            }
        }
        return typesString.toString()
    }

}
