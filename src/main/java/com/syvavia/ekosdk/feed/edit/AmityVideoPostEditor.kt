/*
 * Editor for video posts. The Builder collects optional text, metadata, user mentions and video
 * attachments, and build passes them to the constructor, which forwards them all to
 * AmityAttachmentPostEditor. Each setter returns the same builder so calls can be chained, and any
 * field never set is passed on as null.
 */
package com.syvavia.ekosdk.feed.edit

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject

class AmityVideoPostEditor internal constructor(
        postId: String,
        private val text: String?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?
) : AmityAttachmentPostEditor(postId, text, metadata, mentionees, attachments) {

    class Builder internal constructor(
            private val postId: String
    ) : AmityAttachmentPostEditor.Builder<AmityVideo>(postId) {

        private var text: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null
        private var attachments: List<AmityPostAttachment>? = null

        override fun text(text: String?): Builder {
            this.text = text
            return this
        }

        override fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        /**
         * Each call replaces any earlier mentions with one USER-typed target holding all the given
         * ids; for example, ids a and b give a single target containing both.
         */
        override fun mentionUsers(userIds: List<String>): Builder {
            this.mentionees = listOf(
                    AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds)
            )
            return this
        }

        /**
         * Only fileId is kept from each AmityVideo, tagged with the VIDEO data type key; an empty
         * list gives an empty attachment list, not null.
         */
        override fun attachments(attachments: List<AmityVideo>): Builder {
            this.attachments = attachments.map {
                AmityPostAttachment(it.fileId, AmityPost.DataType.VIDEO.apiKey)
            }
            return this
        }

        override fun build(): AmityVideoPostEditor {
            return AmityVideoPostEditor(postId, text, metadata, mentionees, attachments)
        }
    }
}
