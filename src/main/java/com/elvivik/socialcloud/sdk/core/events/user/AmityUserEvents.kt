/*
 * User event kinds; the chosen name becomes part of the topic key.
 */
package com.elvivik.socialcloud.sdk.core.events.user

enum class AmityUserEvents {
    USER,
    POSTS,
    COMMENTS,
    POSTS_AND_COMMENTS
}
