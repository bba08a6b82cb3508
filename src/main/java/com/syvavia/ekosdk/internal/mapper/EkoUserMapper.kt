/*
 * Converts a stored UserEntity into an AmityUser by passing its fields to the constructor in
 * order.
 */
package com.syvavia.ekosdk.internal.mapper

import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.UserEntity

class EkoUserMapper {

    /**
     * Arguments are positional and must follow the constructor's order; a null description becomes
     * an empty string.
     */
    private fun mapper(entity: UserEntity): AmityUser = AmityUser(
        entity.mid,
        entity.userId,
        entity.displayName,
        entity.roles,
        entity.flagCount,
        entity.metadata,
        entity.avatarFileId,
        null,
        entity.avatarCustomUrl,
        entity.description ?: "",
        false,
        entity.createdAt,
        entity.updatedAt,
        entity.isGlobalBan,
        entity.isDeleted,
        entity.path
    )

    fun map(entity: UserEntity): AmityUser = mapper(entity)
}
