/*
 * Starts a post of a chosen content kind. Each method creates a fresh builder for the matching
 * creator, presets the target type and id held here, and seeds the builder with its content
 * argument. Subclasses supply the target through the internal constructor. Callers finish the
 * returned builder, then call build() and post().
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.file.AmityImage

abstract class AmityPostCreateDataTypeSelector internal constructor(
    private val targetType: String,
    private val targetId: String
) {

    fun text(text: String): AmityTextPostCreator.Builder = AmityTextPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .text(text)

    /**
     * The spread operator forwards all the images. Calling it with none forwards an empty array,
     * and the same applies to file() and video().
     */
    fun image(vararg images: AmityImage): AmityImagePostCreator.Builder =
        AmityImagePostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .images(*images)

    fun file(vararg files: AmityFile): AmityFilePostCreator.Builder = AmityFilePostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .files(*files)

    fun video(vararg videos: AmityVideo): AmityVideoPostCreator.Builder =
        AmityVideoPostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .videos(*videos)

    /**
     * Only the poll id is seeded here, so the post text stays empty unless the caller also calls
     * text() on the builder.
     */
    fun poll(pollId: String): AmityPollPostCreator.Builder = AmityPollPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .pollId(pollId)

    fun liveStream(streamId: String): AmityLiveStreamPostCreator.Builder =
        AmityLiveStreamPostCreator.Builder()
            .targetType(targetType)
            .targetId(targetId)
            .streamId(streamId)

}
