/*
 * Post event kinds; the chosen name becomes part of the topic key.
 */
package com.elvivik.socialcloud.sdk.core.events.post

enum class AmityPostEvents {
    POST,
    COMMENTS
}
