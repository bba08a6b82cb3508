/*
 * Describes one message query in two forms: toMap gives its key values, with nulls turned into
 * fixed strings, and getFilterQuery gives a SQL condition on the message table. The mediator and
 * the paging DAO each build one from the same arguments, so equal arguments yield equal keys and
 * equal filters.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

class MessageKeyCreator(
    private val channelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val stackFromEnd: Boolean,
    private val type: String?
) :
    DynamicQueryStreamKeyCreator {
    /**
     * A null parentId or isDeleted is stored as the text "null" and a null type as an empty
     * string, so a null type and an empty type produce the same map.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "channelId" to channelId,
            "parentId" to (parentId ?: "null"),
            "isFilterByParentId" to isFilterByParentId,
            "includingTags" to includingTags,
            "excludingTags" to excludingTags,
            "isDeleted" to (isDeleted?.toString() ?: "null"),
            "stackFromEnd" to stackFromEnd,
            "type" to (type ?: "")
        )

    /**
     * Only channel, tags, deletion status and type reach the SQL; parentId, isFilterByParentId and
     * stackFromEnd appear in toMap alone.
     */
    override fun getFilterQuery(): String =
        getConditionStatement(channelId, includingTags, excludingTags, isDeleted, type)

    private fun getConditionStatement(
        channelId: String,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?
    ): String {
        var queryItem = ""

        // single quotes are doubled so values stay inside their SQL string literal
        val channelFilterStatement = "message.channelId = '${channelId.replace("'", "''")}'"
        val filterWithTagIncluding =
            if (includingTags.isEmpty()) "" else " and message.messageId IN (SELECT messageId from message_tag where tagName IN (${
                includingTags.toSqlArray()
            }))"
        val filterWithTagExcluding =
            if (excludingTags.isEmpty()) "" else " and message.messageId not IN (SELECT messageId from message_tag where tagName IN (${
                excludingTags.toSqlArray()
            }))"
        // A null value leaves both deleted and kept messages in; true or false keeps only rows
        // whose flag is 1 or 0.
        val filterByDeleteStatus = when (isDeleted) {
            null -> ""
            true -> " and message.isDeleted = 1"
            false -> " and message.isDeleted = 0"
        }

        val filterByType = if (type.isNullOrEmpty()) "" else " and message.type == '${type.replace("'", "''")}'"

        // Every later piece starts with " and", so the channel condition must come first. For
        // example, channelId "c1", no tags, isDeleted false and type "text" give:
        // message.channelId = 'c1' and message.isDeleted = 0 and message.type == 'text'.
        queryItem += channelFilterStatement
        queryItem += filterWithTagIncluding
        queryItem += filterWithTagExcluding
        queryItem += filterByDeleteStatus
        queryItem += filterByType

        return queryItem
    }
}
