/*
 * Starts an edit of an existing post by handing its id to an editor builder chosen by the content
 * passed: text, videos, images or files. Each call returns a new builder already holding the id
 * and that content, and the caller finishes the edit on it.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.social.AmityTextPostEditor
import com.syvavia.ekosdk.feed.edit.AmityFilePostEditor
import com.syvavia.ekosdk.feed.edit.AmityImagePostEditor
import com.syvavia.ekosdk.feed.edit.AmityVideoPostEditor

class AmityTextPostEditOption internal constructor(private val postId: String) {

    /**
     * A null text is passed on unchanged to the text editor builder.
     */
    fun text(text: String?): AmityTextPostEditor.Builder {
        return AmityTextPostEditor.Builder(postId)
            .text(text)
    }

    fun attachments(videos: List<AmityVideo>): AmityVideoPostEditor.Builder {
        return AmityVideoPostEditor.Builder(postId).attachments(videos)
    }

    fun attachments(images: List<AmityImage>): AmityImagePostEditor.Builder {
        return AmityImagePostEditor.Builder(postId).attachments(images)
    }

    fun attachments(files: List<AmityFile>): AmityFilePostEditor.Builder {
        return AmityFilePostEditor.Builder(postId).attachments(files)
    }
}
