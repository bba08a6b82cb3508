/*
 * Targets a user's feed; a null userId throws NullPointerException on construction.
 */
package com.elvivik.socialcloud.sdk.social.feed

class AmityUserFeedPostCreator internal constructor(userId: String?) :
    AmityPostCreateDataTypeSelector(targetType = AmityPost.TargetType.USER.apiKey, targetId = userId!!)
