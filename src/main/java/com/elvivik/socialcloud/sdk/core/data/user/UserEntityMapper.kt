/*
 * Copies user DTO fields one to one into new UserEntity objects, mapping a list element by element
 * in the same order.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto

class UserEntityMapper: EntityMapper<EkoUserDto, UserEntity>() {

    override fun map(list: List<EkoUserDto>): List<UserEntity> {
        // The method reference resolves to the private single-DTO overload below.
        return list.map(this::map)
    }

    private fun map(dto: EkoUserDto): UserEntity {
        return UserEntity().apply {
            this.userId = dto.userId
            this.mid = dto.mid
            this.path = dto.path
            this.displayName = dto.displayName
            this.roles = dto.roles
            this.permissions = dto.permissions
            this.avatarFileId = dto.avatarFileId
            this.avatarCustomUrl = dto.avatarCustomUrl
            this.description = dto.description
            this.flagCount = dto.flagCount
            this.metadata = dto.metadata
            // The ban and deleted flags are assigned only when the DTO carries a value, so a
            // missing field leaves the entity's default in place rather than overwriting it.
            if (dto.isGlobalBan != null) {
                this.isGlobalBan = dto.isGlobalBan ?: false
            }
            if (dto.isDeleted != null) {
                this.isDeleted = dto.isDeleted ?: false
            }
            this.createdAt = dto.createdAt
            this.updatedAt = dto.updatedAt
        }
    }
}
