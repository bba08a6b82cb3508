/*
 * Maps each member-query filter to the membership values it matches, built from
 * AmityCommunityMembership. A query for ALL matches two values, while MEMBER or BANNED match one
 * each.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership

/**
 * Filter of a community member query. memberships holds the membership keys it matches; ALL
 * expands to members plus banned users.
 */
enum class AmityCommunityMembershipFilter(val memberships: List<String>) {
    ALL(listOf(AmityCommunityMembership.MEMBER.value, AmityCommunityMembership.BANNED.value)),
    MEMBER(listOf(AmityCommunityMembership.MEMBER.value)),
    BANNED(listOf(AmityCommunityMembership.BANNED.value))
}
