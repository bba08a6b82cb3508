/*
 * Holds a community list response: communities, memberships, users, categories, files and feeds,
 * each defaulting to an empty list.
 */
package com.syvavia.ekosdk.internal.api.dto

open class CommunityListDto(
    val communities: List<EkoCommunityDto> = emptyList(),
    val communityUsers: List<EkoCommunityMembershipDto> = emptyList(),
    val users: List<EkoUserDto> = emptyList(),
    val categories: List<EkoCommunityCategoryDto> = emptyList(),
    val files: List<EkoFileDto> = emptyList(),
    val feeds: List<EkoFeedDto> = emptyList()
)
