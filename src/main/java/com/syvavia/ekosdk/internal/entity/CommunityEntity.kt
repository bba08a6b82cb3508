/*
 * Models a community as a Room row in the community table keyed by communityId, with a related
 * user, avatar file and category list held only in memory beside it. Many columns are nullable
 * flags, counts and metadata with defaults, so a partly filled object is still usable. Equality
 * and hashing are value-based over one shared field set, and the same fields feed the debug string
 * built through the base class.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.CategoryEkoObject
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.TaggedEkoObject
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.community.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.bson.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "community", primaryKeys = ["communityId"])
class CommunityEntity : EkoObject(), CategoryEkoObject, TaggedEkoObject {

    /**
     * Defaults to a freshly generated ObjectId hex string, so a new instance already has a unique
     * primary key before any id is assigned.
     */
    var communityId: String = ObjectId.get().toHexString()
    var mid: String = ""
    var path: String = ""
    var channelId: String? = null
    var userId: String? = null
    var displayName: String? = null
    var description: String? = null
    var avatarFileId: String? = null
    var isOfficial: Boolean? = false
    var isPublic: Boolean? = false
    var onlyAdminCanPost: Boolean? = false
    override var tags: AmityTags = AmityTags()
    var metadata: JsonObject? = null
    var postsCount: Int? = 0
    var membersCount: Int? = 0
    var isJoined: Boolean? = false
    var isDeleted: Boolean? = false
    var needApprovalOnPostCreation: Boolean? = false
    var editedAt: DateTime? = null

    @Ignore
    var user: UserEntity? = null
    @Ignore
    var avatarFile: EkoFileEntity? = null

    override fun getId(): String {
        return communityId
    }

    /**
     * Not stored in the table; it stays null until the categories setter runs.
     */
    @Ignore
    private var categoryList: List<CommunityCategoryEntity>? = null
    override var categoryIds: EkoCategoryIds = EkoCategoryIds()

    /**
     * Reads never return null: while categoryList is unset the getter yields an empty list, so
     * callers can iterate without a check.
     */
    var categories: List<CommunityCategoryEntity>
        get() = categoryList ?: emptyList()
        set(value) {
            categoryList = value
        }

    /**
     * Compares the persisted fields value by value with Guava's null-tolerant Objects.equal; mid,
     * editedAt and the in-memory user, avatar file and category list take no part, so two
     * instances differing only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is CommunityEntity) {
            Objects.equal(this.communityId, other.communityId)
                    && Objects.equal(this.path, other.path)
                    && Objects.equal(this.channelId, other.channelId)
                    && Objects.equal(this.userId, other.userId)
                    && Objects.equal(this.displayName, other.displayName)
                    && Objects.equal(this.description, other.description)
                    && Objects.equal(this.avatarFileId, other.avatarFileId)
                    && Objects.equal(this.isOfficial, other.isOfficial)
                    && Objects.equal(this.isPublic, other.isPublic)
                    && Objects.equal(this.onlyAdminCanPost, other.onlyAdminCanPost)
                    && Objects.equal(this.tags, other.tags)
                    && Objects.equal(this.metadata, other.metadata)
                    && Objects.equal(this.postsCount, other.postsCount)
                    && Objects.equal(this.membersCount, other.membersCount)
                    && Objects.equal(this.isJoined, other.isJoined)
                    && Objects.equal(this.isDeleted, other.isDeleted)
                    && Objects.equal(this.categoryIds, other.categoryIds)
                    && Objects.equal(
                this.needApprovalOnPostCreation,
                other.needApprovalOnPostCreation
            )
        } else {
            false
        }
    }

    /**
     * Hashes exactly the fields compared in equals, which keeps equal instances hashing alike; a
     * field added to one of the two methods must be added to the other.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            communityId,
            path,
            channelId,
            userId,
            displayName,
            description,
            avatarFileId,
            isOfficial,
            isPublic,
            onlyAdminCanPost,
            tags,
            metadata,
            postsCount,
            membersCount,
            isJoined,
            isDeleted,
            categoryIds,
            needApprovalOnPostCreation
        )
    }

    /**
     * When helper is null nothing is added and the null is passed on; otherwise the fields are
     * appended in order and the base class builds the final string.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.let {
            helper.add("communityId", communityId)
                .add("path", path)
                .add("channelId", channelId)
                .add("userId", userId)
                .add("displayName", displayName)
                .add("description", description)
                .add("avatarFileId", avatarFileId)
                .add("isOfficial", isOfficial)
                .add("isPublic", isPublic)
                .add("onlyAdminCanPost", onlyAdminCanPost)
                .add("tags", tags)
                .add("metadata", metadata)
                .add("postsCount", postsCount)
                .add("membersCount", membersCount)
                .add("isJoined", isJoined)
                .add("isClosed", isDeleted)
                .add("categoryIds", categoryIds)
                .add("needApprovalOnPostCreation", needApprovalOnPostCreation)
        }
        return super.internalToString(helper)
    }

}
