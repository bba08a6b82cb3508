/*
 * Models a chat message as stored by Room in the "message" table, with indexes for lookups by
 * channel, by sync state, by channel and creation time, and by channel and segment. New messages
 * start as synced custom-type messages. The type and sync state are kept as their API strings:
 * dataType converts the type to the AmityMessage enum, and setState stores a state's name.
 * Equality, hashing and the debug string share one field list and each builds on the EkoObject
 * version.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.TaggedEkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime

@Entity(
        tableName = "message",
        indices = [Index(value = ["channelId"]), Index(value = ["syncState"]), Index(value = ["channelId", "createdAt"]), Index(value = ["channelId", "channelSegment"])]
)
open class EkoMessageEntity : EkoObject, TaggedEkoObject {

    @PrimaryKey
    var messageId: String
    var channelId: String
    var userId: String
    var parentId: String? = null
    /**
     * Private so that writes go through setChannelSegment, which only lets the value grow.
     */
    private var channelSegment = 0
    var childrenNumber = 0
    var editedAt: DateTime? = null
    var isDeleted = false
    var readByCount = 0
    var flagCount = 0
    override var tags = AmityTags()
    var reactions = AmityReactionMap()
    var reactionCount = 0
    var type = AmityMessage.DataType.CUSTOM.apiKey
    var data: JsonObject? = null
    var fileId: String? = null
    var metadata: JsonObject? = null
    var mentionees: List<EkoMentioneesDto> = emptyList()
    /**
     * Holds the name string of an AmityMessage.State, which setState writes from the enum.
     */
    var syncState: String = AmityMessage.State.SYNCED.stateName
    override fun getId(): String = messageId

    val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.enumOf(type)

    // Stamps the message id into the data object before handing it out
    val rawData: JsonObject?
        get() {
            // Because addProperty writes into the same JsonObject, the stored data keeps the
            // messageId entry afterwards and equals and hashCode see it too; with null data
            // nothing is added and null is returned.
            data?.addProperty("messageId", messageId)
            return data
        }

    constructor() {
        // Each new message gets its own ObjectId hex id, and channelId and userId start empty
        // until the caller fills them.
        messageId = ObjectId.get().toHexString()
        channelId = ""
        userId = ""
    }

    fun setState(state: AmityMessage.State) {
        syncState = state.stateName
    }

    // Keeps the highest segment seen so far
    fun setChannelSegment(channelSegment: Int) {
        // Example: at 5, setting 3 leaves 5 and setting 8 gives 8, so an older segment arriving
        // late cannot move the value back.
        this.channelSegment = Math.max(this.channelSegment, channelSegment)
    }

    fun getChannelSegment(): Int {
        return channelSegment
    }

    override fun equals(other: Any?): Boolean {
        // The cast runs only after super.equals returns true. The private channelSegment is read
        // directly because both sides are the same class.
        return if (super.equals(other)) {
            Objects.equal(messageId, (other as EkoMessageEntity).messageId) &&
                    Objects.equal(channelId, other.channelId) &&
                    Objects.equal(userId, other.userId) &&
                    Objects.equal(parentId, other.parentId) &&
                    Objects.equal(fileId, other.fileId) &&
                    Objects.equal(channelSegment, other.channelSegment) &&
                    Objects.equal(childrenNumber, other.childrenNumber) &&
                    Objects.equal(editedAt, other.editedAt) &&
                    Objects.equal(isDeleted, other.isDeleted) &&
                    Objects.equal(readByCount, other.readByCount) &&
                    Objects.equal(flagCount, other.flagCount) &&
                    Objects.equal(tags, other.tags) &&
                    Objects.equal(reactions, other.reactions) &&
                    Objects.equal(reactionCount, other.reactionCount) &&
                    Objects.equal(type, other.type) &&
                    Objects.equal(data, other.data) &&
                    Objects.equal(syncState, other.syncState) &&
                    Objects.equal(metadata, other.metadata) &&
                    Objects.equal(mentionees, other.mentionees)
        } else false
    }

    override fun hashCode(): Int {
        // Covers the same fields as equals plus the parent hash, so equal messages hash alike.
        return Objects.hashCode(
                super.hashCode(),
                messageId,
                channelId,
                userId,
                parentId,
                fileId,
                channelSegment,
                childrenNumber,
                editedAt,
                isDeleted,
                readByCount,
                flagCount,
                tags,
                reactions,
                reactionCount,
                syncState,
                type,
                data,
                metadata,
                mentionees)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper): String {
        // The private channelSegment is included here, so logs show the segment even though only
        // its getter is public.
        toStringHelper
                .add("messageId", messageId)
                .add("channelId", channelId)
                .add("userId", userId)
                .add("parentId", parentId)
                .add("fileId", fileId)
                .add("channelSegment", channelSegment)
                .add("childrenNumber", childrenNumber)
                .add("editedAt", editedAt)
                .add("isDeleted", isDeleted)
                .add("readByCount", readByCount)
                .add("flagCount", flagCount)
                .add("tags", tags)
                .add("reactions", reactions)
                .add("reactionCount", reactionCount)
                .add("syncState", syncState)
                .add("type", type)
                .add("data", data)
                .add("metadata", metadata)
                .add("mentionees", mentionees)
        return super.internalToString(toStringHelper)
    }
}
