/*
 * Chooses the feed a new post goes to: the current user's feed, a given user's feed, or a given
 * community's feed. Each choice returns a new creator.
 */
package com.elvivik.socialcloud.sdk.social.feed

class AmityPostCreateTargetSelector {

    fun targetMe(): AmityMyFeedPostCreator = AmityMyFeedPostCreator()

    fun targetUser(userId: String): AmityUserFeedPostCreator = AmityUserFeedPostCreator(userId)

    fun targetCommunity(communityId: String): AmityCommunityFeedPostCreator =
        AmityCommunityFeedPostCreator(communityId)

}
