/*
 * AmityMessage is a parcelable chat message model that stores server fields from its constructor
 * and exposes them mostly through getters. Its raw JSON payload is turned into a typed Data
 * variant on demand: getData passes the DataType, the payload and any attached file objects to
 * Data.from, which picks the variant. Each call to delete, report, react or getReactions creates a
 * new helper keyed by messageId. Two nested enums map wire strings to values, and both fall back
 * to a default for unknown input.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.core.reaction.AmityMessageReactionQuery
import com.elvivik.socialcloud.sdk.core.reaction.AmityReactor
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.syvavia.ekosdk.internal.usecase.message.MessageDeleteUseCase
import com.syvavia.ekosdk.message.flag.AmityMessageFlagger
import com.google.common.base.Objects
import com.google.gson.JsonObject
import io.reactivex.Completable
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith
import org.bson.types.ObjectId
import org.joda.time.DateTime

/**
 * Parcelize writes every constructor property, with data and metadata going through
 * JsonObjectParceler. When no id is passed, messageId defaults to a new ObjectId in hex (24
 * characters), so each such instance gets a distinct id. The internal vars user, myReactions,
 * mentionees, isFlaggedByMe, file and thumbnailFile can be changed after construction, and later
 * getters see the new values.
 */
@Parcelize
data class AmityMessage(
        private val messageId: String = ObjectId.get().toHexString(),
        private val channelId: String = "",
        private val userId: String = "",
        private val parentId: String?,  // nullable
        private val channelSegment: Int = 0,
        private val childrenNumber: Int = 0,
        private val editedAt: DateTime? = null,
        private val isDeleted: Boolean = false,
        private val readByCount: Int = 0,
        private val flagCount: Int = 0,
        private val tags: AmityTags = AmityTags(),
        internal var myReactions: List<String> = emptyList(),
        private val reactions: AmityReactionMap = AmityReactionMap(),
        private val reactionCount: Int = 0,
        internal var user: AmityUser? = null,
        private val type: DataType = DataType.CUSTOM,
        private val data: @WriteWith<JsonObjectParceler> JsonObject?,
        private val syncState: String = State.SYNCED.stateName,
        private val createdAt: DateTime,
        private val updatedAt: DateTime,
        private val metadata: @WriteWith<JsonObjectParceler> JsonObject?,
        internal var mentionees: List<AmityMentionee>,
        internal var isFlaggedByMe: Boolean = false,
        internal val fileId: String? = null,
        internal var file: AmityFileInfo? = null,
        internal var thumbnailFile: AmityImage? = null
): Parcelable, ReactorObject {

    fun getMessageId(): String = messageId

    fun getChannelId(): String = channelId

    fun getUserId(): String = userId

    fun getParentId(): String? = parentId

    fun getChannelSegment(): Int = channelSegment

    fun getChildrenNumber(): Int = childrenNumber

    /**
     * A null editedAt becomes DateTime.now(), so an unedited message returns a different time on
     * each call; use isEdited to tell whether an edit happened.
     */
    fun getEditedAt(): DateTime = editedAt ?: DateTime.now()

    fun isDeleted(): Boolean = isDeleted

    fun getReadByCount(): Int = readByCount

    fun getFlagCount(): Int = flagCount

    fun getTags(): AmityTags = tags

    fun getMyReactions(): List<String> = myReactions

    fun getReactionMap(): AmityReactionMap = reactions

    fun getReactionCount(): Int = reactionCount

    val dataType: DataType
        get() = type

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    fun getUser(): AmityUser? = user

    /**
     * Recomputed from syncState on every read; any string that no State matches reads as SYNCED.
     */
    val state: State
        get() = State.enumOf(syncState)

    /**
     * True only when editedAt is strictly after createdAt. For example, createdAt and editedAt
     * both at 10:00 gives false, and a null editedAt also gives false.
     */
    fun isEdited() = editedAt?.isAfter(createdAt) ?: false

    /**
     * A new Data object is built on each call. A null payload is replaced by an empty JsonObject,
     * so a TEXT message then yields "" and a CUSTOM message yields {}.
     */
    fun getData(): Data = Data.from(messageId, dataType, data ?: JsonObject(), file, thumbnailFile)

    fun delete(): Completable = MessageDeleteUseCase().execute(messageId).toV2()

    fun isFlaggedByMe(): Boolean = isFlaggedByMe

    fun getMetadata(): JsonObject? = metadata

    fun getMentionees(): List<AmityMentionee> = mentionees

    /**
     * Reads the "thumbnailFileId" key straight from the raw payload and returns null when the
     * payload is null or the key is absent.
     */
    fun getThumbnailFileId(): String? = data?.get("thumbnailFileId")?.asString

    //region Sub-entity operations
    fun report() = AmityMessageFlagger(messageId)
    /**
     * Each call returns a new reactor for the MESSAGE reference type, bound to this messageId.
     */
    fun react() = AmityReactor(ReactionReferenceType.MESSAGE, messageId)
    /**
     * Returns a fresh query builder each time and leaves it unbuilt, so the caller must configure
     * and build it.
     */
    fun getReactions() = AmityMessageReactionQuery.Builder(messageId)
    //endregion

    override fun updatedAt(): DateTime? {
        // Implements ReactorObject with the same value as getUpdatedAt, which is never null here
        // even though the return type allows null.
        return updatedAt
    }

    /**
     * Implements the ReactorObject identity as the messageId, the same value the default
     * constructor argument generates.
     */
    override fun uniqueId(): String {
        return messageId
    }

    /**
     * Has one parcelable variant per DataType. Every variant keeps the owning messageId, and
     * equality and hashing use Guava Objects over selected fields.
     */
    sealed class Data : Parcelable {

        //region available data types
        @Parcelize
        class TEXT internal constructor(
                val messageId: String,
                private val rawText: String? = ""
        ): Data() {
            /**
             * rawText can be null after unparcelling or direct construction, and this getter maps
             * that null to "".
             */
            val text: String
                get() = rawText ?: ""

            fun edit() = AmityTextMessageEditOption(messageId)

            override fun equals(other: Any?): Boolean {
                return other is TEXT
                       && Objects.equal(other.messageId, messageId)
                       && Objects.equal(other.rawText, rawText)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(messageId, rawText)
            }
        }

        @Parcelize
        class IMAGE internal constructor(
                val messageId: String,
                val caption: String?,
                private val file: AmityFileInfo? = null
        ): Data() {

            /**
             * Casts the generic file info to AmityImage. If the object is another subtype, the
             * cast throws ClassCastException; a null file yields null.
             */
            fun getImage(): AmityImage? = file?.let { it as AmityImage }

            override fun equals(other: Any?): Boolean {
                return other is IMAGE
                       && Objects.equal(other.messageId, messageId)
                       && Objects.equal(other.caption, caption)
                       && Objects.equal(other.file, file)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(messageId, caption, file)
            }
        }

        @Parcelize
        class FILE internal constructor(
                val messageId: String,
                val caption: String?,
                private val fileInfo: AmityFileInfo? = null
        ): Data() {
            /**
             * Same pattern as IMAGE, with the cast target being AmityFile.
             */
            fun getFile(): AmityFile? = fileInfo?.let { it as AmityFile }

            override fun equals(other: Any?): Boolean {
                return other is FILE
                       && Objects.equal(other.messageId, messageId)
                       && Objects.equal(other.caption, caption)
                       && Objects.equal(other.fileInfo, fileInfo)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(messageId, caption, fileInfo)
            }
        }

        @Parcelize
        class AUDIO internal constructor(
                val messageId: String,
                private val file: AmityFileInfo? = null
        ): Data() {

            /**
             * Casts to AmityAudio, and null stays null.
             */
            fun getAudio(): AmityAudio? = file?.let { it as AmityAudio }

            override fun equals(other: Any?): Boolean {
                return other is AUDIO
                       && Objects.equal(other.messageId, messageId)
                       && Objects.equal(other.file, file)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(messageId, file)
            }
        }

        @Parcelize
        class VIDEO internal constructor(
                val messageId: String,
                private val file: AmityFileInfo? = null,
                private val thumbnailImageFile: AmityImage? = null
        ): Data() {

            /**
             * Casts to AmityVideo. The thumbnail is held separately and passed through unchanged.
             */
            fun getVideo(): AmityVideo? = file?.let { it as AmityVideo }

            fun getThumbnailImage(): AmityImage? = thumbnailImageFile

            /**
             * thumbnailImageFile is left out of both equals and hashCode, so two VIDEO values that
             * differ only in their thumbnail compare equal.
             */
            override fun equals(other: Any?): Boolean {
                return other is VIDEO
                       && Objects.equal(other.messageId, messageId)
                       && Objects.equal(other.file, file)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(messageId, file)
            }
        }

        @Parcelize
        class CUSTOM internal constructor(
                val messageId: String,
                private val data: @WriteWith<JsonObjectParceler> JsonObject
        ): Data() {

            fun getRawData(): JsonObject = data

            /**
             * Converts the stored payload into clazz through the shared EkoGson instance. A
             * payload whose shape does not match clazz causes Gson's parse exception.
             */
            fun <T> getSerializedData(clazz: Class<T>): T? = EkoGson.get().fromJson(data, clazz)

            /**
             * Returns an edit option for the custom payload, keyed by this message's id.
             */
            fun edit() = AmityCustomTextMessageEditOption(messageId)

            override fun equals(other: Any?): Boolean {
                // Equality rests solely on the JSON payload.
                return other is CUSTOM
                       && Objects.equal(other.data, data)
            }

            /**
             * Hashes only the payload to match equals, so CUSTOM values with the same JSON but
             * different messageIds collide and compare equal.
             */
            override fun hashCode(): Int {
                return Objects.hashCode(data)
            }
        }
        //endregion

        companion object {
            /**
             * Chooses the variant from dataType alone. For example, IMAGE with {"caption":"hi"}
             * gives IMAGE(id, "hi", file), while CUSTOM falls to the else branch and keeps the
             * whole payload unchanged.
             */
            internal fun from(
                    messageId: String,
                    dataType: DataType,
                    data: JsonObject,
                    file: AmityFileInfo?,
                    thumbnailFile: AmityImage?
            ): Data
            {
                // The caption is read once before the branch because IMAGE and FILE both need it;
                // a missing key becomes "", so those variants never get a null caption from this
                // path.
                val caption = data.get("caption")?.asString ?: ""
                return when (dataType) {
                    // TEXT takes its body from the "text" key and defaults to "" when the key is
                    // missing.
                    DataType.TEXT -> TEXT(
                        messageId,
                        data.get("text")?.asString ?: ""
                    )
                    DataType.IMAGE -> IMAGE(
                        messageId,
                        caption,
                        file
                    )
                    DataType.FILE -> FILE(
                        messageId,
                        caption,
                        file
                    )
                    DataType.AUDIO -> AUDIO(
                        messageId,
                        file
                    )
                    DataType.VIDEO -> VIDEO(
                        messageId,
                        file,
                        thumbnailFile
                    )
                    else -> CUSTOM(messageId, data)
                }
            }
        }
    }

    /**
     * apiKey holds the wire string for each type. enumOf maps any unmatched key to CUSTOM, so
     * "sticker" becomes CUSTOM.
     */
    enum class DataType(val apiKey: String) {
        TEXT("text"),
        IMAGE("image"),
        FILE("file"),
        AUDIO("audio"),
        VIDEO("video"),
        CUSTOM("custom");

        companion object {
            fun enumOf(value: String) = DataType.values().find { it.apiKey == value } ?: CUSTOM
        }
    }

    /**
     * stateName holds the wire string, and the constructor stores syncState as that string, which
     * defaults to "synced". enumOf maps any unmatched string to SYNCED; for example, "pending"
     * gives SYNCED.
     */
    enum class State(val stateName: String) {
        CREATED("created"),
        UPLOADING("uploading"),
        SYNCING("syncing"),
        SYNCED("synced"),
        FAILED("failed");

        companion object {
            fun enumOf(value: String) = State.values().find { it.stateName == value } ?: SYNCED
        }
    }
}
