/*
 * Community event kinds; the chosen name becomes part of the topic key.
 */
package com.elvivik.socialcloud.sdk.core.events.community

enum class AmityCommunityEvents {
    COMMUNITY,
    POSTS,
    COMMENTS,
    POSTS_AND_COMMENTS
}
