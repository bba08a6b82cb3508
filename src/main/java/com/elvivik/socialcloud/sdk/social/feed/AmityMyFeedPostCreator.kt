package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.AmityCoreClient

/**
 * Targets the current user's own feed; the user id is read from AmityCoreClient when the creator
 * is made.
 */
class AmityMyFeedPostCreator internal constructor() :
    AmityPostCreateDataTypeSelector(
        targetType = AmityPost.TargetType.USER.apiKey,
        targetId = AmityCoreClient.getUserId()
    )
