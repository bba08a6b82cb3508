/*
 * Comment topics support a single event kind, COMMENT.
 */
package com.elvivik.socialcloud.sdk.core.events.comment

enum class AmityCommentEvents {
    COMMENT
}
