/*
 * Converts a stored stream entity into an AmityStream. map first sets the broadcaster user on the
 * entity from UserLocalDataStore by userId, and the thumbnail file from the file DAO by
 * thumbnailFileId. The mapper extension then copies the entity into the constructor. Those setters
 * must run before mapper, since it reads the user and thumbnail back through the entity's getters.
 */
package com.syvavia.ekosdk.internal.mapper

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity

class EkoStreamMapper : ModelMapper<EkoStreamEntity, AmityStream>() {

    /**
     * Field-for-field copy; called on its own it uses whatever user and thumbnail the entity
     * already holds.
     */
    fun EkoStreamEntity.mapper(): AmityStream =
        AmityStream(
            streamId = streamId,
            streamStatus = getStreamStatus(),
            title = title,
            description = description,
            resolution = resolution,
            thumbnailImage = getThumbnailImage(),
            viewer = watcherData,
            broadcaster = broadcasterData,
            recordings = recordings,
            user = getUser(),
            metadata = metadata,
            isDeleted = isDeleted,
            createdAt = createdAt,
            updatedAt = updatedAt
        )

    override fun map(entity: EkoStreamEntity): AmityStream = entity.apply {
        // The broadcaster and the thumbnail are stored apart; nothing else attaches them.
        setUser(userId?.let { UserLocalDataStore().getUser(it) })
        // A null id skips the lookup and clears the field to null.
        setThumbnailFile(thumbnailFileId?.let { UserDatabase.get().fileDao().getByIdNow(it) })
    }.mapper()
}
