/*
 * Builds the key map and SQL condition for one community's post feed. Both outputs use the
 * community id, feed type, deletion flag and post types. The condition always fixes the target
 * type to community and the feed type to the given key. It then appends deletion, post type and
 * parent clauses whose form depends on isDeleted and on whether postTypes is empty.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

internal class CommunityPostKeyCreator(
    private val communityId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val postTypes: List<AmityPost.DataType>
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> {
        // Post types are keyed as one string from PostRepositoryHelper, and a null isDeleted is
        // keyed as false.
        return mapOf("targetId" to communityId, "targetType" to AmityPost.TargetType.COMMUNITY.apiKey, "sortBy" to sortBy, "isDeleted" to (isDeleted
                               ?: false), "feedType" to feedType.apiKey, "postTypes" to PostRepositoryHelper.convertPostTypesToString(
            postTypes
        ))
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(communityId, feedType.apiKey, isDeleted, postTypes)
    }

    private fun getConditionStatement(
        communityId: String,
        feedType: String,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType>
    ): String {
        val communityFilterStatement =
            "post.targetType = '${AmityPost.TargetType.COMMUNITY.apiKey}' and post.targetId = '${communityId.replace("'", "''")}'"
        val feedTypeFilterStatement = " and post.feedType = '${feedType.replace("'", "''")}'"
        // A null isDeleted adds no clause, so posts match whatever their deletion flag.
        val isDeletedFilterStatement =
            if (isDeleted == false)
                " and post.isDeleted = 0"
            else if (isDeleted == true)
                " and post.isDeleted = 1"
            else
                ""

        val postTypesFilterStatement =
            if (postTypes.isEmpty()) {
                ""
            } else {
                // For post types with api keys a and b this gives post.postDataType IN ('a', 'b').
                val postTypesAsArrayString = getPostTypesAsArrayString(postTypes)
                " and post.postDataType IN ($postTypesAsArrayString)"
            }

        // With no type list, only posts without a parentPostId match; with a list, the clause only
        // requires a target id, so child posts of the listed types are kept.
        val isReplyTargetStatement = if(postTypes.isEmpty()){
            " and post.parentPostId is null"
        }else{
            " and post.targetId is not null"
        }

        return communityFilterStatement + feedTypeFilterStatement + isDeletedFilterStatement + postTypesFilterStatement + isReplyTargetStatement
    }

    /**
     * Index 0 gets no separator, so the result has no leading comma; an empty list yields an empty
     * string.
     */
    private fun getPostTypesAsArrayString(postTypes: List<AmityPost.DataType>): String {
        val typesString = StringBuilder()
        postTypes.forEachIndexed { index, dataType ->
            if (index == 0)
                typesString.append("'${dataType.apiKey}'")
            else
                typesString.append(", '${dataType.apiKey}'")
        }
        return typesString.toString()
    }
}
