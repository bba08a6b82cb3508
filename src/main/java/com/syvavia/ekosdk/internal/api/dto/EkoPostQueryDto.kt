/*
 * Gson target for a post query page or post event, bundling the posts with the comments, users,
 * files, communities, feeds, streams and polls they refer to. Every list and the reactor and
 * paging objects have non-null defaults, so readers can iterate without null checks when a key is
 * absent.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Post query or event response: posts and their child posts with everything they refer to, the
 * paging token, and for reaction events the reactor. Lists default to empty.
 */
class EkoPostQueryDto {
    /**
     * Defaults to empty, so a response without posts yields an empty list rather than null.
     */
    @SerializedName("posts")
    var posts: List<EkoPostDto> = emptyList()

    /**
     * The JSON key postChildren maps to children.
     */
    @SerializedName("postChildren")
    var children: List<EkoPostDto> = emptyList()

    @SerializedName("comments")
    var comments: List<EkoCommentDto> = emptyList()

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    @SerializedName("categories")
    var categories: List<EkoCommunityCategoryDto> = emptyList()

    @SerializedName("communities")
    var communities: List<EkoCommunityDto> = emptyList()

    /**
     * The JSON key communityUsers maps to community memberships.
     */
    @SerializedName("communityUsers")
    var communityUsers: List<EkoCommunityMembershipDto> = emptyList()

    @SerializedName("feeds")
    var feeds: List<EkoFeedDto> = emptyList()

    /**
     * JSON key "videoStreamings" maps to streams, as in the stream list response.
     */
    @SerializedName("videoStreamings")
    var streams: List<EkoStreamDto> = emptyList()

    @SerializedName("polls")
    var polls: List<EkoPollDto> = emptyList()

    /**
     * Filled only in reaction events, where listeners set its eventName before persisting; in any
     * other response it is an empty reactor with no event name.
     */
    @SerializedName("reactor")
    var reactor: EkoReactorDto = EkoReactorDto()

    /**
     * The "paging" JSON key maps to the query token used to fetch the next page.
     */
    @SerializedName("paging")
    var paging: EkoQueryToken = EkoQueryToken()
}
