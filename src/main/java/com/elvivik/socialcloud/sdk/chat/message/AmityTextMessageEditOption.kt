/*
 * Each call starts a fresh AmityTextMessageEditor.Builder for the held message ID, with either the
 * new text or the new tags already set.
 */
package com.elvivik.socialcloud.sdk.chat.message

import com.elvivik.socialcloud.sdk.core.AmityTags

class AmityTextMessageEditOption internal constructor(private val messageId: String) {

    fun text(text: String): AmityTextMessageEditor.Builder {
        return AmityTextMessageEditor.Builder(messageId).text(text)
    }

    fun tags(tags: AmityTags): AmityTextMessageEditor.Builder {
       return AmityTextMessageEditor.Builder(messageId).tags(tags)
    }
}
