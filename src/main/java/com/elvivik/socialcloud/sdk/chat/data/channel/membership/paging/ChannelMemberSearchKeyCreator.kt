/*
 * Describes one channel member search: toMap lists the values that tell searches apart, and
 * getFilterQuery turns channel id, roles, memberships and mute state into a SQL condition over
 * channel_membership. The condition is a parenthesised membership and mute group followed by an
 * optional role subquery. The keyword is only in the map, not in the SQL.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

class ChannelMemberSearchKeyCreator(
    private val channelId: String,
    private val keyword: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?
) : DynamicQueryStreamKeyCreator {

    /**
     * A null isMuted becomes the text "null" because the map's values are non-null Any.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "channelId" to channelId,
            "keyword" to keyword,
            "roles" to roles,
            "memberships" to memberships,
            "isMuted" to (isMuted?.toString() ?: "null")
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

        // An empty membership list falls back to members and banned users, so the IN list is never
        // empty.
        val membershipFilter = (memberships.takeIf { it.isNotEmpty() }
            ?: listOf(AmityMembershipType.MEMBER, AmityMembershipType.BANNED)).map { it.apiKey }
            .toSqlArray()

        var membershipFilterStatement = "(channel_membership.membership IN ($membershipFilter)"

        // Closing the group here keeps the role AND below over all of it. With memberships
        // [BANNED] and isMuted true, muted users of any membership also match. With no
        // memberships, muted users must also be members or banned.
        membershipFilterStatement += when {
            isMuted == null -> {
                ")"
            }
            isMuted -> {
                if (memberships.isNotEmpty()) {
                    " or channel_membership.isMuted = 1)"
                } else {
                    " and channel_membership.isMuted = 1)"
                }
            }
            else -> {
                "  and channel_membership.isMuted = 0)"
            }
        }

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

        return membershipFilterStatement + roleFilter
    }
}
