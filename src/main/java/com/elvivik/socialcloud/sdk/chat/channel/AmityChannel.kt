package com.elvivik.socialcloud.sdk.chat.channel

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.channel.message.query.AmityChannelLatestMessageQuery
import com.google.gson.JsonObject
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith
import org.joda.time.DateTime

/**
 * [AmityChannel] represents the entity where all the active conversation is happening between members, all
 * the interaction related to the channels can be done through the properties of `AmityChannel`.
 *
 * With each channel, there will be metadata (conversation information) as per the [Type].
 *
 */
@Parcelize
data class AmityChannel(

    /**
     * Unique identifier for the channel. This can be user generated or we can just generate.
     */
    private val channelId: String,

    /**
     * The channel name, which can be updated & override
     */
    private val displayName: String,

    /**
     * Custom Json data, which can be sent as per the choice of key-value pair.
     */
    private val metadata: @WriteWith<JsonObjectParceler> JsonObject? = null,

    /**
     * Total number of messages in the channel.
     */
    private val messageCount: Int,

    /**
     * Indicates the member is blocked and unable to send any message or reply.
     */
    private val isRateLimited: Boolean,

    /**
     * Whether the channel has been muted, if muted, you will not receive any push notification.
     */
    private val isMuted: Boolean,

    /**
     * The DateTime of the last message in the channel.
     */
    private val lastActivity: DateTime,
    /**
     * Total number of members in the channel.
     */
    private val memberCount: Int,

    /**
     * Total number of moderators in the channel.
     */
    private val moderatorMemberCount: Int,

    /**
     * Tags used for quering.
     */
    private val tags: AmityTags,

    /**
     * Unread count in the channel.
     */
    internal var unreadCount: Int = 0,

    /**
     * Indicates if a notification should show the user mention exclamation.
     */
    internal var hasUnreadMention: Boolean = false,

    /**
     * The type of channel.
     */
    private val type: AmityChannel.Type,

    /**
     * The channel's image id.
     */
    internal val avatarFileId: String? = null,

    /**
     * The channel's image.
     */
    internal var avatar: AmityImage? = null,

    /** Whether this channel has been deleted **/
    private val isDeleted: Boolean,

    /**
     * [DateTime] for when the model is first create at the server
     */
    private val createdAt: DateTime,

    /**
     * [DateTime] for when the model is last updated
     */
    private val updatedAt: DateTime

) : Parcelable, ReactorObject {

    /**
     * The same id is passed to membership, moderation, notification and latestMessage, so each
     * helper is scoped to this channel only.
     */
    fun getChannelId(): String = channelId

    fun getType(): Type = type

    fun getDisplayName(): String = displayName

    fun getMetadata(): JsonObject? = metadata

    fun getMessageCount(): Int = messageCount

    fun getMemberCount(): Int = memberCount

    fun getModeratorMemberCount(): Int = moderatorMemberCount

    /**
     * This reads a var, so the value can change after construction, unlike most fields in this
     * class.
     */
    fun getUnreadCount(): Int = unreadCount

    fun isRateLimited(): Boolean = isRateLimited

    fun isMuted(): Boolean = isMuted

    /**
     * The return type is nullable, yet lastActivity is a required constructor value, so callers
     * always get a date.
     */
    fun getLastActivity(): DateTime? = lastActivity

    fun getTags(): AmityTags = tags

    fun getAvatar(): AmityImage? = avatar

    /**
     * Declared as a nullable Boolean, but the backing field is non-null, so this never returns
     * null.
     */
    fun isDeleted(): Boolean? = isDeleted

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * Get a list of channel member properties
     *
     * @return [AmityChannelParticipation]
     */
    fun membership(): AmityChannelParticipation = AmityChannelParticipation(getChannelId())

    /**
     * Get a list of channel moderator properties
     *
     * @return [AmityChannelModeration]
     */
    fun moderation(): AmityChannelModeration = AmityChannelModeration(getChannelId())

    /**
     * Get channel's notification settings
     *
     * @return [AmityChannelNotification]
     */
    fun notification(): AmityChannelNotification = AmityChannelNotification(getChannelId())

    /**
     * Get latest message
     *
     * @return [AmityChannelLatestMessageQuery]
     */
    fun latestMessage(): AmityChannelLatestMessageQuery.Builder = AmityChannelLatestMessageQuery.Builder(getChannelId())

    /**
     * Indicates if a notification should show the user mention exclamation.
     */
    fun hasUnreadMention() = hasUnreadMention


    /**
     * Exposed to the reactor as nullable even though the stored value is never null.
     */
    override fun updatedAt(): DateTime? = updatedAt
    /**
     * The channel id doubles as the reactor identity, so two instances with the same id are
     * treated as the same object whatever their other fields hold.
     */
    override fun uniqueId(): String = channelId

    /**
     * The type of channel.
     *
     * @enum COMMUNITY - The channel is used in a community context.
     * @enum LIVE - The channel is used within a Livestream programmatically
     * @enum BROADCAST - The channel type is reserved for video broadcasting which supports a large number of viewers.
     * @enum CONVERSATION - The channel type is used in a direct context.
     * @enum STANDARD - The channel is used in a community chat context. Deprecated.
     * @enum PRIVATE - The private channel, which has dedicated members, the channel does not require moderator rights. Deprecated.
     */
    enum class Type(val apiKey: String) {
        /**
         * The apiKey strings are compared exactly in enumOf, so changing one of them changes how
         * stored or received values are read back.
         */
        COMMUNITY("community"),
        LIVE("live"),
        BROADCAST("broadcast"),
        CONVERSATION("conversation"),
        /**
         * Still parsed by enumOf, so channels of this type keep their own Type instead of falling
         * back to COMMUNITY.
         */
        @Deprecated("This channel type is deprecated")
        STANDARD("standard"),
        /**
         * Kept for the same reason as STANDARD, so existing private channels still resolve.
         */
        @Deprecated("This channel type is deprecated")
        PRIVATE("private");

        /**
         * The lookup scans values() on every call; with six entries the cost is trivial.
         */
        companion object {
            /**
             * Any value that matches no apiKey, including null or a key added later on the server,
             * maps to COMMUNITY, so an unknown type is never an error here.
             */
            fun enumOf(value: String?): Type = values().firstOrNull { it.apiKey == value } ?: COMMUNITY
        }
    }
}
