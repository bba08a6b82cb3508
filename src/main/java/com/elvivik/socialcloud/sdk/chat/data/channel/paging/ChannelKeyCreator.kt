/*
 * Describes one channel query in two forms: a map of its five criteria, and a SQL condition over
 * the local `channel` table. toMap gives the values that identify the query. getFilterQuery joins
 * an always-present channel-type clause with optional clauses that each begin with " and". The
 * mediator and the paging DAO both build it from the same five arguments, so the remote query and
 * the local filter describe the same criteria.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelHelper
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

internal class ChannelKeyCreator(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted : Boolean?
) : DynamicQueryStreamKeyCreator {
    /**
     * A null isDeleted becomes "" through orEmpty and then "null" through ifBlank, so the map
     * never holds an empty string for it; true and false become "true" and "false".
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "types" to types,
            "filter" to filter.apiKey,
            "includingTags" to includingTags,
            "excludingTags" to excludingTags,
            "isDeleted" to isDeleted?.toString().orEmpty().ifBlank { "null" }
        )
    }

    override fun getFilterQuery(): String {
      return  getConditionStatement(types, filter, includingTags, excludingTags, isDeleted)
    }

    private fun getConditionStatement(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?
    ) : String {
        // This clause is always present, which lets every later clause start with " and". The type
        // list comes from the same ChannelHelper call the mediator sends to the server.
        val channelTypeFilterStatement =
            "channel.channelType IN (${ChannelHelper.getChannelTypes(types).toSqlArray()})"

        // single quotes are doubled so the id stays inside the SQL string literal
        val userId = SessionLocalDataStore().getActiveUserId()?.replace("'", "''")
        // ALL adds no membership restriction. Any other filter keeps only channels where the
        // active user has a channel_membership row whose membership is in filter.memberships.
        val membershipFilterStatement: String = if (filter == AmityChannelFilter.ALL)
            ""
        else
            """ and channel.channelId IN (SELECT channelId from channel_membership where membership IN (${filter.memberships.toSqlArray()}) and userId = '${userId}')"""

        // An empty tag set adds nothing; otherwise a channel is kept if it has at least one of the
        // listed tags.
        val includingTagsFilterStatement: String = if (includingTags.isEmpty())
            ""
        else
            """ and channel.channelId IN (SELECT channelId from channel_tag where tagName IN (${includingTags.toSqlArray()}))"""

        // A channel that has any one of the excluded tags is dropped, even if it also matches the
        // including tags.
        val excludingTagsFilterStatement: String = if (excludingTags.isEmpty())
            ""
        else
            """ and channel.channelId not IN (SELECT channelId from channel_tag where tagName IN (${excludingTags.toSqlArray()}))"""

        // Null keeps both deleted and live channels; true and false compare against the stored
        // integer flag 1 or 0.
        val isDeletedFilterStatement = when(isDeleted) {
            null -> ""
            true -> """ and channel.isDeleted = 1"""
            false -> """ and channel.isDeleted = 0"""
        }
        // For example, filter ALL, no tags and isDeleted false give "channel.channelType IN (...)
        // and channel.isDeleted = 0".
        return "$channelTypeFilterStatement$membershipFilterStatement$includingTagsFilterStatement$excludingTagsFilterStatement$isDeletedFilterStatement"
    }
}
