/*
 * Describes one channel membership query for the query stream. toMap lists channel id, roles,
 * memberships, mute state and sort option, and getFilterQuery builds a SQL condition over
 * channel_membership from all of them except the sort option. Every part of the condition is
 * joined with AND, so each filter only narrows the result.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

class ChannelMembershipKeyCreator(
    private val channelId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val sortOption: AmityChannelMembershipSortOption?
) : DynamicQueryStreamKeyCreator {

    /**
     * A null isMuted or sortOption becomes the text "null", because the map's values are non-null
     * Any.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "channelId" to channelId,
            "roles" to roles,
            "memberships" to memberships,
            "isMuted" to (isMuted?.toString() ?: "null"),
            "sortOption" to (sortOption?.apiKey ?: "null")
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(this.channelId, this.roles, this.memberships, this.isMuted)
    }

    private fun getConditionStatement(
        channelId: String,
        roles: AmityRoles,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?
    ): String {

        val membershipFilter = (memberships.takeIf { it.isNotEmpty() }
            ?: listOf(AmityMembershipType.MEMBER, AmityMembershipType.BANNED)).map { it.apiKey }
            .toSqlArray()

        var statement = "channel_membership.membership IN ($membershipFilter)"

        // Unlike the search key creator, a true mute filter never widens the membership match. For
        // example, no memberships, isMuted false and no roles give the default membership IN list
        // followed by " and channel_membership.isMuted = 0".
        statement += when {
            isMuted == null -> ""
            isMuted == true -> " and channel_membership.isMuted = 1"
            else -> " and channel_membership.isMuted = 0"
        }

        // A non-empty role set limits rows to users who hold one of those roles in this channel's
        // channel_role rows.
        val roleFilter = when {
            roles.get().isEmpty() -> {
                ""
            }
            else -> {
                // quotes in the channel id are doubled so it stays a single SQL literal
                " and channel_membership.userId IN (SELECT userId from channel_role " +
                        " where channelId = '${channelId.replace("'", "''")}'" +
                        " and roleName IN (${roles.get().toSqlArray()})" +
                        ")"
            }
        }

        return statement + roleFilter
    }
}
