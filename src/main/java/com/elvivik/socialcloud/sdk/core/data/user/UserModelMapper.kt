/*
 * Converts a cached user entity into the public user model by copying each field across unchanged.
 * The one exception is a null description, which becomes an empty string, so the model's
 * description is never null.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.UserEntity

class UserModelMapper : ModelMapper<UserEntity, AmityUser>() {
    override fun map(entity: UserEntity): AmityUser {
        return AmityUser(
            mid = entity.mid,
            userId = entity.userId,
            displayName = entity.displayName,
            roles = entity.roles,
            flagCount = entity.flagCount,
            metadata = entity.metadata,
            avatarFileId = entity.avatarFileId,
            avatarCustomUrl = entity.avatarCustomUrl,
            description = entity.description ?: "",
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            isGlobalBan = entity.isGlobalBan,
            isDeleted = entity.isDeleted,
            path = entity.path
        )
    }
}
