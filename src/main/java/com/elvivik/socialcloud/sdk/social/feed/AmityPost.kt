package com.elvivik.socialcloud.sdk.social.feed

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.events.post.AmityPostEvents
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.core.reaction.AmityPostReactionQuery
import com.elvivik.socialcloud.sdk.core.reaction.AmityReactor
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentCreateTargeter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.AmityVideoResolution
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.syvavia.ekosdk.internal.usecase.file.GetAvailableVideoQualitiesUseCase
import com.syvavia.ekosdk.internal.usecase.file.GetVideoUrlUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostDeleteUseCase
import com.syvavia.ekosdk.internal.usecase.stream.ObserveStreamUseCase
import com.google.common.base.Objects
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * <p>
 * AmityPost can be a root post or a children post.<br>
 * Its content is described by [DataType] and [Data].
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * Many relations (users, comments, children, mentionees, flags, my reactions) are mutable and
 * empty or null by default, so they are filled in after construction; the data-class equality
 * includes them, so two copies of one post differ until both are populated alike.
 */
data class AmityPost(
    val postId: String,
    internal val target: Target,
    val parentPostId: String?,
    internal val postedUserId: String,
    internal val sharedUserId: String?,
    internal val type: DataType,
    internal val data: Data,
    val metadata: JsonObject?,
    val sharedCount: Int,
    internal var isFlaggedByMe: Boolean = false,
    internal var myReactions: List<String> = emptyList(),
    private val reactions: AmityReactionMap,
    val reactionCount: Int,
    val commentCount: Int,
    val flagCount: Int,
    internal var latestComments: List<AmityComment> = emptyList(),
    internal val childrenPostIds: List<String>,
    internal var children: List<AmityPost> = emptyList(),
    internal var postedUser: AmityUser? = null,
    internal var sharedUser: AmityUser? = null,
    val isDeleted: Boolean,
    val feedType: AmityFeedType,
    internal var mentionees: List<AmityMentionee> = emptyList(),
    val editedAt: DateTime?,
    val createdAt: DateTime?,
    val updatedAt: DateTime?,
    internal val path: String
) : Parcelable, ReactorObject {

    fun getTarget(): Target = target

    fun getType(): DataType = type

    fun getData(): Data = data

    /**
     * Get full reaction map
     * @return reaction map
     */
    val reactionMap: AmityReactionMap
        get() = reactions

    fun getMyReactions(): List<String> = myReactions

    fun getLatestComments(): List<AmityComment> = latestComments

    fun getChildren(): List<AmityPost> = children

    fun getPostedUser(): AmityUser? = postedUser

    /**
     * Check if the post was edited
     * @return true if the post was edited
     */
    fun isEdited(): Boolean {
        // A null editedAt yields false. Edited only when editedAt is strictly later than
        // createdAt, so equal timestamps count as unedited; a null createdAt is passed to Joda,
        // which reads it as the current time.
        return editedAt?.isAfter(createdAt) ?: false
    }

    fun isFlaggedByMe(): Boolean = isFlaggedByMe

    fun getMentionees(): List<AmityMentionee> = mentionees

    /**
     * Gets the reactor to add or remove a reaction on this post
     * @return the reactor with post interface
     */
    fun react(): AmityReactor {
        // The reactor is bound only to the post id, so it stays valid after this instance is
        // replaced by a newer copy of the post.
        return AmityReactor(ReactionReferenceType.POST, postId)
    }

    /**
     * Gets the builder to add a comment in this post
     * @return the comment builder targeting this post
     */
    fun comment(): AmityCommentCreateTargeter.Builder {
        // The builder targets the post by id; the comment is created only when the builder is
        // used.
        return AmityCommentCreateTargeter()
            .post(postId)
    }

    /**
     * Gets the flagger to report this post as inappropriate
     * @return the flagger
     */
    fun report(): AmityPostFlagger {
        return AmityPostFlagger(postId)
    }

    /**
     * Deletes the post (soft delete)
     */
    fun delete(): Completable = delete(hardDelete = false)

    /**
     * Deletes the post
     * @param hardDelete whether to hard delete the post
     */
    fun delete(hardDelete: Boolean): Completable =
        PostDeleteUseCase().execute(postId, hardDelete).toV2()

    /**
     * Gets the query builder for reactions on this post
     * @return the reaction query builder
     */
    fun getReactions(): AmityPostReactionQuery.Builder {
        return AmityPostReactionQuery.Builder(postId)
    }

    /**
     * Gets the post subscriber for live updates
     * @param events the post events to subscribe to
     * @return the post subscription
     */
    fun subscription(events: AmityPostEvents): AmityTopicSubscription =
        AmityTopicSubscription(AmityTopic.POST(this, events))

    /**
     * <p>
     * Content of the post depending on its [DataType].
     */
    sealed class Data : Parcelable {
        /**
         * <p>
         * Content of a TEXT [DataType] post.<br>
         * this class is composed of only post text message.
         */
        @Parcelize
        class TEXT (val postId: String, val text: String) : Data() {
            fun edit(): AmityTextPostEditOption {
                return AmityTextPostEditOption(postId)
            }

            /**
             * Equality uses postId and text only, so two TEXT instances with the same id and text
             * are equal regardless of which post object holds them.
             */
            override fun equals(other: Any?): Boolean {
                return other != null && other is TEXT
                        && Objects.equal(other.postId, postId)
                        && Objects.equal(other.text, text)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, text)
            }
        }

        /**
         * <p>
         * Content of an IMAGE [DataType] post.<br>
         * this class is composed of file id and the image object once provided.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class IMAGE(val postId: String, internal val fileId: String, internal val rawData: JsonObject?, internal var image: AmityImage? = null) : Data() {
            fun getImage(): AmityImage? = image

            // Equality and hash ignore fileId and the resolved image, so an IMAGE before and after
            // its image is attached compares equal when postId and rawData match.
            override fun equals(other: Any?): Boolean {
                return other != null && other is IMAGE
                        && Objects.equal(other.postId, postId)
                        && Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        /**
         * <p>
         * Content of a FILE [DataType] post.<br>
         * this class is composed of file id and the file object once provided.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class FILE(
            val postId: String,
            internal val fileId: String,
            internal val rawData: JsonObject?,
            internal var file: AmityFile? = null
        ) : Data() {
            fun getFile(): AmityFile? = file

            // The resolved file and fileId are left out of equality and hash; only postId and
            // rawData decide it, keeping the equals/hashCode contract consistent.
            override fun equals(other: Any?): Boolean {
                return other != null && other is FILE &&
                        Objects.equal(other.postId, postId) &&
                        Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        /**
         * <p>
         * Content of a VIDEO [DataType] post.<br>
         * this class is composed of thumbnail file id and the thumbnail image once provided.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class VIDEO(val postId: String, internal val thumbnailFileId: String, internal val rawData: JsonObject?, internal var thumbnail: AmityImage? = null) : Data() {
            val thumbnailImage: AmityImage?
                get() = thumbnail

            /**
             * Gets the video of the requested quality.
             *
             * @param quality The requested quality of the video, or null.
             * @return a [Single] which emits the [AmityVideo] object
             */
            fun getVideo(quality: AmityVideo.Quality? = null): Single<AmityVideo> =
                GetVideoUrlUseCase().execute(rawData, quality)

            /**
             * Gets the available qualities of the video.
             * @return qualities of the video.
             */
            @Deprecated(message = "Use getAvailableResolutions() instead")
            fun getAvailableQualities(): Array<AmityVideo.Quality> {
                // Reads qualities synchronously from rawData, unlike getAvailableResolutions,
                // which fetches the video.
                return GetAvailableVideoQualitiesUseCase().execute(rawData)
            }

            /**
             * Gets the available resolutions of the video.
             * This method fetches the video to gather them.
             */
             fun getAvailableResolutions(): Single<List<AmityVideoResolution>> {
                // Resolutions come from fetching the video at the default quality (null), so each
                // call goes through GetVideoUrlUseCase rather than reading rawData locally.
                return getVideo()
                    .map {
                        it.resolutions
                    }
            }

            // The thumbnail and thumbnailFileId do not take part in equality; postId and rawData
            // alone decide it, matching hashCode.
            override fun equals(other: Any?): Boolean {
                return other != null && other is VIDEO &&
                        Objects.equal(other.postId, postId) &&
                        Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        /**
         * <p>
         * Content of a LIVE_STREAM [DataType] post.<br>
         * this class is composed of stream id used to get the stream object.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class LIVE_STREAM(val postId: String, internal val streamId: String, internal val rawData: JsonObject?) : Data() {
            /**
             * Observes the stream of this post.
             * @return the stream data
             */
            fun getStream(): Flowable<AmityStream> =
                ObserveStreamUseCase().execute(streamId).toV2()

            // streamId is not compared, so only postId and rawData decide equality; hashCode uses
            // the same two fields.
            override fun equals(other: Any?): Boolean {
                return other != null && other is LIVE_STREAM &&
                        Objects.equal(other.postId, postId) &&
                        Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        /**
         * <p>
         * Content of a POLL [DataType] post.<br>
         * this class is composed of poll id used to get the poll object.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class POLL(val postId: String, internal val pollId: String, internal val rawData: JsonObject?) : Data() {
            fun getPollId(): String = pollId

            /**
             * Observes the poll of this post.
             * @return the poll data
             */
            @Deprecated(message = "Please use observePoll() instead")
            fun getPoll(): Flowable<AmityPoll> =
                PollGetUseCase().execute(pollId).toV2()

            /**
             * Observes the poll of this post.
             * @return poll data
             */
            fun observePoll(): Flowable<AmityPoll> =
                PollGetUseCase().execute(pollId).toV2()

            // pollId is not compared; postId and rawData decide equality, matching hashCode.
            override fun equals(other: Any?): Boolean {
                return other != null && other is POLL &&
                        Objects.equal(other.postId, postId) &&
                        Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }

        /**
         * <p>
         * Content of a CUSTOM [DataType] post.<br>
         * this class is composed of custom raw data.
         */
        @Parcelize
        @TypeParceler<JsonObject?, JsonObjectParceler>()
        class CUSTOM(val postId: String, internal val type: DataType.CUSTOM, val rawData: JsonObject?) : Data() {
            /** Gets the custom type name of the post */
            val dataType: String
                get() = type.customTypeName

            // Returns null when rawData is null; otherwise rawData is deserialized into clazz with
            // the shared EkoGson instance, and a mismatch surfaces as the Gson exception.
            fun <T> getSerializedData(clazz: Class<T>): T? {
                return rawData?.let {
                    // This non-local return exits getSerializedData directly with the parsed
                    // value, skipping the let result.
                    return EkoGson.get().fromJson(it, clazz)
                }
            }

            // The custom type name is not compared, so two CUSTOM values with the same postId and
            // rawData are equal even under different type names.
            override fun equals(other: Any?): Boolean {
                return other != null && other is CUSTOM &&
                        Objects.equal(other.postId, postId) &&
                        Objects.equal(other.rawData, rawData)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(postId, rawData)
            }
        }
    }

    /**
     * <p>
     * Classifies a post into predefined types and custom type.
     */
    sealed class DataType : Parcelable {
        /**
         * <p>
         * 'text' data type in AmityPost.
         */
        @Parcelize
        object TEXT: DataType() {
            override val apiKey: String
                get() = "text"
            /**
             * An empty key means this type stores no file id.
             */
            override val fileIdKey: String
                get() = ""
        }

        /**
         * <p>
         * 'image' data type in AmityPost.<br>
         * Its file id is stored under 'fileId'.
         */
        @Parcelize
        object IMAGE: DataType() {
            override val apiKey: String
                get() = "image"
            override val fileIdKey: String
                get() = "fileId"
        }

        /**
         * <p>
         * 'file' data type in AmityPost.<br>
         * Its file id is stored under 'fileId'.
         */
        @Parcelize
        object FILE: DataType() {
            override val apiKey: String
                get() = "file"
            override val fileIdKey: String
                get() = "fileId"
        }

        /**
         * <p>
         * 'liveStream' data type in AmityPost.
         */
        @Parcelize
        object LIVE_STREAM: DataType() {
            override val apiKey: String
                get() = "liveStream"
            /**
             * LIVE_STREAM reports "fileId" here although its Data holds a streamId instead.
             */
            override val fileIdKey: String
                get() = "fileId"
        }

        /**
         * <p>
         * 'poll' data type in AmityPost.
         */
        @Parcelize
        object POLL: DataType() {
            override val apiKey: String
                get() = "poll"
            override val fileIdKey: String
                get() = ""
        }

        /**
         * <p>
         * 'video' data type in AmityPost.<br>
         * Its thumbnail file id is stored under 'thumbnailFileId'.
         */
        @Parcelize
        object VIDEO: DataType() {
            override val apiKey: String
                get() = "video"
            override val fileIdKey: String
                get() = "thumbnailFileId"
        }

        /**
         * <p>
         * Custom data type in AmityPost.
         * @property customTypeName the name of data type in AmityPost
         */
        @Parcelize
        class CUSTOM(val customTypeName: String): DataType() {
            /**
             * The custom type name doubles as the api key, so a custom name equal to a built-in
             * key such as "text" would be read back by sealedOf as the built-in type.
             */
            override val apiKey: String
                get() = customTypeName
            override val fileIdKey: String
                get() = ""
        }

        abstract val apiKey: String

        abstract val fileIdKey: String

        internal companion object {
            /**
             * Only image, video and file keys count as attachments; liveStream is excluded even
             * though its fileIdKey is "fileId".
             */
            fun isAttachmentType(apiKey: String?) = when(apiKey) {
                IMAGE.apiKey, VIDEO.apiKey, FILE.apiKey -> true
                else -> false
            }

            /**
             * Maps an api key to its DataType. Unknown keys become CUSTOM with that key as its
             * name; a null key becomes CUSTOM with an empty name, so this never throws. For
             * example, "poll" gives POLL and "quiz" gives CUSTOM("quiz").
             */
            fun sealedOf(dataType: String?): DataType =
                when(dataType) {
                    TEXT.apiKey -> TEXT
                    IMAGE.apiKey -> IMAGE
                    FILE.apiKey -> FILE
                    VIDEO.apiKey -> VIDEO
                    LIVE_STREAM.apiKey -> LIVE_STREAM
                    POLL.apiKey -> POLL
                    else -> CUSTOM(dataType ?: "")
                }
        }
    }

    /**
     * Enum type for targets in AmityPost.
     * @see [Target] for more information.
     */
    enum class TargetType(val apiKey: String) {
        /** Represents 'user' target type. */
        USER("user"),
        /** Represents 'community' target type. */
        COMMUNITY("community");

        companion object {
            /**
             * Any value not matching an apiKey, including null, falls back to USER rather than
             * failing. For example, "community" gives COMMUNITY and "group" gives USER.
             */
            fun enumOf(value: String?): TargetType = values().find {
                    it.apiKey == value
                } ?: TargetType.USER
        }
    }

    /**
     * <p>
     * [Target] indicates where the post was created.
     */
    sealed class Target: Parcelable {

        /** Unknown target. */
        @Parcelize
        object UNKNOWN : Target()

        /**
         * <p>
         * 'user' target of a post.
         * @property userId the user id of whose page the post has been created.
         * @property user the [AmityUser] object, if provided.
         */
        @Parcelize
        class USER(
            internal val targetUserId: String,
            internal var targetUser: AmityUser? = null
        ) : Target() {
            val userId get() = targetUserId
            val user get() = targetUser
        }

        /**
         * <p>
         * 'community' target of a post.
         * @property communityId the community id where the post has been created.
         * @property community the [AmityCommunity] object, if provided.
         * @property postedMember the [AmityCommunityMember] object, if provided.
         */
        @Parcelize
        class COMMUNITY(
            internal val targetCommunityId: String,
            internal var targetCommunity: AmityCommunity? = null,
            internal var postedCommunityMember: AmityCommunityMember? = null
        ) : Target() {
            val communityId get() = targetCommunityId
            val community get() = targetCommunity
            val postedMember get() = postedCommunityMember
        }
    }

    /**
     * AmityPost creator user id.<br>
     * use this property to get user data related to the post.
     */
    fun getPostedUserId(): String = postedUserId

    override fun updatedAt(): DateTime? = updatedAt

    // The post id is the identity used by ReactorObject, and updatedAt above feeds the same
    // interface.
    override fun uniqueId(): String = postId


}
