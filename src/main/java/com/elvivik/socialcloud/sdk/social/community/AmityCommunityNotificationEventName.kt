/*
 * Maps each community notification event to the string value it carries, plus a catch-all for
 * unrecognised values.
 */
package com.elvivik.socialcloud.sdk.social.community

enum class AmityCommunityNotificationEventName(val value: String) {
    POST_CREATED("post.created"),
    POST_REACTED("post.reacted"),
    COMMENT_CREATED("comment.created"),
    COMMENT_REPLIED("comment.replied"),
    COMMENT_REACTED("comment.reacted"),
    UNKNOWN_EVENT("unknown");

    companion object {

        /**
         * Compares strings exactly and case-sensitively, so null or a value such as "POST.CREATED"
         * returns UNKNOWN_EVENT instead of throwing.
         */
        fun enumOf(value: String?): AmityCommunityNotificationEventName {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_EVENT
        }

    }

}
