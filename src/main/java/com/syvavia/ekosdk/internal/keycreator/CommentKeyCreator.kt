/*
 * Describes a comment query for one reference, as a key map and as an SQL condition on the comment
 * table. toMap identifies the query, with a null parentId keyed as an empty string and a null
 * isDeleted keyed as false. getFilterQuery turns the same fields into the condition string.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption

class CommentKeyCreator(private val referenceId: String,
                        private val referenceType: String,
                        private val isFilterByParentId: Boolean,
                        private val parentId: String?,
                        private val isDeleted: Boolean?,
                        private val sortOption: AmityCommentSortOption
                        ): DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> {
        return mapOf("referenceId" to referenceId, "referenceType" to  referenceType, "isFilterByParentId" to isFilterByParentId, "parentId" to (parentId ?: ""), "isDeleted" to (isDeleted ?: false), "sortOption" to sortOption.apiKey)
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(referenceId, referenceType, isFilterByParentId, parentId, isDeleted)
    }

    private fun getConditionStatement(referenceId: String, referenceType: String, isFilterByParentId: Boolean, parentId: String?, isDeleted: Boolean?): String {
        // Single quotes are doubled so values stay inside SQL literals; for example, referenceId
        // o'k becomes 'o''k'.
        val referenceFilterStatement = "comment.referenceType = '${referenceType.replace("'", "''")}' and comment.referenceId = '${referenceId.replace("'", "''")}'"
        // A null isDeleted adds no clause, so both deleted and undeleted comments match; only an
        // explicit true or false narrows by the flag.
        val isDeletedFilterStatement =
            if (isDeleted == false)
                " and comment.isDeleted = 0"
            else if (isDeleted == true)
                " and comment.isDeleted = 1"
            else ""

        // Without parent filtering replies are listed too. With it, a null parentId keeps only
        // top-level comments and an id keeps only that comment's replies.
        val parentCommentFilter = if (!isFilterByParentId) {
            ""
        } else if (parentId == null){
            " and comment.parentId is null"
        } else {
            " and comment.parentId = '${parentId.replace("'", "''")}'"
        }
        // Example: with type post, id p1, isDeleted false and parent filtering on with a null
        // parentId, the result is comment.referenceType = 'post' and comment.referenceId = 'p1'
        // and comment.isDeleted = 0 and comment.parentId is null.
        return referenceFilterStatement + isDeletedFilterStatement + parentCommentFilter
    }
}
