/*
 * Defines the local database row for a channel, kept by Room in the "channel" table with an index
 * on channelId. A new instance gets a fresh ObjectId hex string as its key, a "community" type,
 * zero member and message counts, one moderator and its construction time as last activity, so
 * callers overwrite these with real values. Equality, hashing and the debug string each walk the
 * same field list, including createdAt and updatedAt from EkoObject, so a new field needs adding
 * in all three.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.TaggedEkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime

@Entity(
        tableName = "channel",
        indices = [Index(value = ["channelId"])]
)
open class EkoChannelEntity() : EkoObject(), TaggedEkoObject {

    /**
     * Defaulting the primary key to a new ObjectId hex string makes two freshly built entities
     * unlikely to collide on insert unless a caller sets the id.
     */
    @PrimaryKey
    var channelId: String = ObjectId.get().toHexString()
    var channelType: String = "community"
    var displayName: String = ""
    var avatarFileId: String? = null
    var metadata: JsonObject? = null
    override var tags: AmityTags = AmityTags()
    var memberCount: Int = 0
    var moderatorMemberCount: Int = 1
    var messageCount: Int = 0
    var isRateLimited: Boolean = false
    var isMuted: Boolean = false
    var isDeleted: Boolean = false
    /**
     * Evaluated per instance, so an unsaved entity reports when it was constructed as its last
     * activity.
     */
    var lastActivity: DateTime = DateTime.now()

    override fun getId(): String = channelId

    /**
     * Compares every stored field by value without calling super.equals, and checks the type
     * first, so null or another class returns false before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is EkoChannelEntity) {
            return false
        }
        if (other === this) {
            return true
        }
        val channel = other as EkoChannelEntity
        return Objects.equal(channelId, channel.channelId)
                && Objects.equal(channelType, channel.channelType)
                && Objects.equal(displayName, channel.displayName)
                && Objects.equal(avatarFileId, channel.avatarFileId)
                && Objects.equal(metadata, channel.metadata)
                && Objects.equal(tags, channel.tags)
                && Objects.equal(memberCount, channel.memberCount)
                && Objects.equal(moderatorMemberCount, channel.moderatorMemberCount)
                && Objects.equal(messageCount, channel.messageCount)
                && Objects.equal(isRateLimited, channel.isRateLimited)
                && Objects.equal(isMuted, channel.isMuted)
                && Objects.equal(isDeleted, channel.isDeleted)
                && Objects.equal(lastActivity, channel.lastActivity)
                && Objects.equal(createdAt, channel.createdAt)
                && Objects.equal(updatedAt, channel.updatedAt)
    }

    override fun hashCode(): Int {
        // Hashes the same fifteen fields that equals compares, so equal channels always share a
        // hash code.
        return Objects.hashCode(channelId, channelType, displayName, avatarFileId, metadata, tags,
                memberCount, moderatorMemberCount, messageCount, isRateLimited, isMuted, isDeleted, lastActivity, createdAt, updatedAt)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        // With a null helper the field list is skipped and the null is passed on to the parent.
        toStringHelper?.run {
            add("channelId", channelId)
            add("channelType", channelType)
            add("displayName", displayName)
            add("avatarFileId", avatarFileId)
            add("metadata", metadata)
            add("tags", tags)
            add("memberCount", memberCount)
            add("moderatorMemberCount", moderatorMemberCount)
            add("messageCount", messageCount)
            add("isRateLimited", isRateLimited)
            add("isMuted", isMuted)
            add("isDeleted", isDeleted)
            add("lastActivity", lastActivity)
            add("createdAt", createdAt)
            add("updatedAt", updatedAt)
        }
        return super.internalToString(toStringHelper)
    }
}
