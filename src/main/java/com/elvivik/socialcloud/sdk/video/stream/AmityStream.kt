/*
 * Public model of a stream, built internally from the cached entity; its fields cannot change
 * after construction. Most fields are private and read through getters, and the raw JSON parts are
 * returned as they are stored. Broadcaster data is wrapped anew on each read. uniqueId and
 * updatedAt let the stream act as a ReactorObject keyed by streamId.
 */
package com.elvivik.socialcloud.sdk.video.stream

import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A video stream as read from the local cache; viewer and broadcaster hold the raw watcher and
 * broadcaster data of the stream.
 */
class AmityStream internal constructor(
    val streamId: String,
    private val streamStatus: Status,
    private val title: String?,
    private val description: String?,
    val resolution: String?,
    private val thumbnailImage: AmityImage?,
    private val viewer: JsonObject?,
    private val broadcaster: JsonObject?,
    private val recordings: JsonArray?,
    private val user: AmityUser?,
    private val metadata: JsonObject?,
    private val isDeleted: Boolean,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?
) : ReactorObject {

    val status: Status
        get() = streamStatus

    fun getTitle(): String? = title

    fun getDescription(): String? = description

    fun getThumbnailImage(): AmityImage? = thumbnailImage

    /**
     * Returns the stored JsonObject itself, so any change a caller makes to it shows in later
     * reads.
     */
    fun getViewerData(): JsonObject? = viewer

    /**
     * The broadcaster part of the raw data, read through [BroadcasterData]; null when the stream
     * has none.
     */
    val broadcasterData: BroadcasterData?
        get() = broadcaster?.let { BroadcasterData(it) }

    /**
     * Returns the stored JsonArray itself, not a copy.
     */
    fun getRecordings(): JsonArray? = recordings

    fun getUser(): AmityUser? = user

    fun getMetadata(): JsonObject? = metadata

    fun isDeleted(): Boolean = isDeleted

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    override fun uniqueId(): String = streamId

    /**
     * Returns the same value as getUpdatedAt, and null is passed on unchanged.
     */
    override fun updatedAt(): DateTime? = updatedAt

    /**
     * Broadcaster data of a stream; url is the "url" value of the raw object, null when absent.
     */
    class BroadcasterData internal constructor(private val data: JsonObject) {
        val url: String?
            get() = data.get("url")?.takeUnless { it.isJsonNull }?.asString
    }

    /**
     * State of a stream; apiKey is the value stored in stream.status and sent to the server.
     */
    enum class Status(val apiKey: String) {
        /**
         * IDLE is also the value that enumOf falls back to for unknown text.
         */
        IDLE("idle"),
        LIVE("live"),
        ENDED("ended"),
        RECORDED("recorded");

        companion object {
            /**
             * Matching is exact; a null or unknown value gives IDLE.
             */
            fun enumOf(value: String?): Status = values().find { it.apiKey == value } ?: IDLE
        }
    }
}
