/*
 * Holds one row of the stream table and exposes it through the Amity stream types. The thumbnail
 * file and the user are held only in memory. They must be attached with setThumbnailFile and
 * setUser after loading, because getThumbnailImage and getUser map whatever is attached when they
 * are called. Equality, hashing and string output cover the persisted columns only.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.mapper.AmityFilePropertiesMapper
import com.syvavia.ekosdk.internal.mapper.EkoUserMapper
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId

@Entity(tableName = "stream")
open class EkoStreamEntity : EkoObject() {
    /**
     * A new instance gets a freshly generated ObjectId hex string, so two fresh instances have
     * different keys unless streamId is assigned.
     */
    @PrimaryKey
    var streamId: String = ObjectId.get().toHexString()
    var title: String? = null
    var description: String? = null
    var metadata: JsonObject? = null
    var isDeleted: Boolean = false
    var thumbnailFileId: String? = null
    var userId: String? = null

    /**
     * These payloads stay as unparsed Gson trees, and equals compares them structurally through
     * the JsonElement equality.
     */
    var watcherData: JsonObject? = null
    var broadcasterData: JsonObject? = null
    var recordings: JsonArray? = null

    /**
     * The raw status string is converted to AmityStream.Status by getStreamStatus on every call.
     */
    var status: String? = null
    var isReconnecting: Boolean = false

    var resolution: String? = null

    /**
     * Room ignores this field, so a row read from the database has no thumbnail file until
     * setThumbnailFile is called.
     */
    @Ignore
    private var thumbnailFile: EkoFileEntity? = null

    @Ignore
    private var user: UserEntity? = null

    override fun getId(): String {
        return streamId
    }

    fun setThumbnailFile(thumbnailFile: EkoFileEntity?) {
        this.thumbnailFile = thumbnailFile
    }

    /**
     * Returns null when the mapper gives no properties for the attached file. Otherwise
     * thumbnailFileId must be non-null, because it is force-unwrapped to build the image.
     */
    fun getThumbnailImage() : AmityImage? {
        val fileProperties = AmityFilePropertiesMapper().map(thumbnailFile)
        return if(fileProperties != null){
            AmityImage(thumbnailFileId!!, thumbnailFile?.filePath, fileProperties = fileProperties)
        } else null
    }

    fun setUser(user: UserEntity?) {
        this.user = user
    }

    /**
     * Maps the attached UserEntity on each call, so it returns null until setUser has supplied
     * one.
     */
    fun getUser(): AmityUser? {
        return user?.let { EkoUserMapper().map(it) }
    }

    fun getStreamStatus() = AmityStream.Status.enumOf(status)

    override fun equals(other: Any?): Boolean {
        //first check for null
        if (other == null) return false
        //if other is same as this reference, then must be same.
        if (other === this) return true
        //if other is not same type, return false
        if (other !is EkoStreamEntity) return false
        //if both streamId same, check other fields
        return streamId == other.streamId && title == other.title && isReconnecting == other.isReconnecting && description == other.description &&
                thumbnailFileId == other.thumbnailFileId && userId == other.userId && metadata == other.metadata && watcherData == other.watcherData && broadcasterData == other.broadcasterData && recordings == other.recordings && status == other.status && isDeleted == other.isDeleted && resolution == other.resolution
    }

    /**
     * equals compares isDeleted but this hash leaves it out; equal objects still hash equally,
     * because every hashed field is also compared.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(streamId, isReconnecting, title, description, metadata, thumbnailFileId, userId, watcherData, broadcasterData, recordings, status, resolution)
    }

    /* Override of default toString method to print out Stream property values */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper
                ?.add("streamId", streamId)
                ?.add("isReconnecting", isReconnecting)
                ?.add("title", title)
                ?.add("description", description)
                ?.add("metadata", metadata)
                ?.add("watcherData", watcherData)
                ?.add("broadcasterData", broadcasterData)
                ?.add("recordings", recordings)
                ?.add("thumbnailFileId", thumbnailFileId)
                ?.add("userId", userId)
                ?.add("status", status)
                ?.add("resolution", resolution)
                ?.add("isDeleted", isDeleted)
        // The fields are added before delegating, so the parent's output includes them.
        return super.internalToString(toStringHelper)
    }
}
