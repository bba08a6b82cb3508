/*
 * Picks whose posts to query and returns the matching builder; targetMe reads the current user id
 * from AmityCoreClient at call time.
 */
package com.elvivik.socialcloud.sdk.social.post

import com.elvivik.socialcloud.sdk.AmityCoreClient

class AmityPostQueryTargetSelector internal constructor() {

    fun targetMe() =
        AmityUserPostQuery.Builder(AmityCoreClient.getUserId())

    fun targetUser(userId: String) =
        AmityUserPostQuery.Builder(userId)

    fun targetCommunity(communityId: String) =
        AmityCommunityPostQuery.Builder(communityId)
}
