package com.elvivik.socialcloud.sdk.social.feed

/**
 * Targets the feed of the community with the given id.
 */
class AmityCommunityFeedPostCreator internal constructor(communityId: String) :
    AmityPostCreateDataTypeSelector(
        targetType = AmityPost.TargetType.COMMUNITY.apiKey,
        targetId = communityId
    )
