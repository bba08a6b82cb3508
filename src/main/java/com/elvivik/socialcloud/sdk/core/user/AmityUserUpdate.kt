package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.repository.user.UserUpdateOption
import com.syvavia.ekosdk.internal.usecase.user.UpdateUserUseCase
import com.google.gson.JsonObject
import io.reactivex.Single

/**
 * Holds the target user and the collected options; nothing is sent until update() is called.
 */
class AmityUserUpdate(private val userId: String, private val option: UserUpdateOption) {

    class Builder(private val userId: String) {

        /**
         * Every field stays null until its setter is called, so build() passes null for each field
         * that was never set.
         */
        private var displayName: String? = null
        private var roles: AmityRoles? = null
        private var permissions: AmityPermissions? = null
        private var metadata: JsonObject? = null
        private var avatarFileId: String? = null
        private var avatarCustomUrl: String? = null
        private var description: String? = null

        /**
         * Set the display name of a user
         *
         * @param displayName the user's displayName
         * @return Builder for [AmityUserUpdate] with specified the display name of a user.
         */
        fun displayName(displayName: String) = apply { this.displayName = displayName }

        /**
         * Set the role(s) of a user
         *
         * @param roles array of role names that wants to set to the user
         */
        private fun roles(roles: AmityRoles) = apply {
            // This setter is private, so code outside Builder cannot set roles.
            this.roles = roles
        }

        /**
         * Set the permission(s) of a user
         *
         * @param permissions array of permissions names that wants to set to the user
         * @return Builder for [AmityUserUpdate] with specified the permission(s) of a user.
         */
        private fun permissions(permissions: AmityPermissions) = apply {
            // This setter is private, so code outside Builder cannot set permissions.
            this.permissions = permissions
        }

        /**
         * Set a custom data of a user
         *
         * @param metadata user metadata to be updated
         * @return Builder for [AmityUserUpdate] with specified custom data of a user.
         */
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }

        /**
         * Set the AmityImage of a user
         *
         * @param avatar AmityImage of the user
         * @return Builder for [AmityUserUpdate] with specified AmityImage of a user.
         */
        fun avatar(avatar: AmityImage) = apply { this.avatarFileId = avatar.fileId }

        /**
         * Set the avatarCustomUrl of a user
         *
         * @param avatarCustomUrl the user's avatarCustomUrl
         * @return Builder for [AmityUserUpdate] with specified the user's avatarCustomUrl.
         */
        fun avatarCustomUrl(avatarCustomUrl: String) = apply { this.avatarCustomUrl = avatarCustomUrl }

        /**
         * Set a description of a user
         *
         * @param description the user's description
         * @return Builder for [AmityUserUpdate] with specified a description of a user.
         */
        fun description(description: String) = apply {
            // Each setter replaces the earlier value, so only the last call for a field takes
            // effect.
            this.description = description
        }

        /**
         * Can be called more than once. Each call takes the field values at that moment and
         * creates a new option.
         */
        fun build(): AmityUserUpdate {
            val option = UserUpdateOption(
                displayName,
                roles,
                permissions,
                metadata,
                avatarFileId,
                avatarCustomUrl,
                description
            )
            return AmityUserUpdate(userId, option)
        }
    }

    /**
     * Each call runs a new update request; nothing is cached between calls.
     */
    fun update() = updateUser()

    private fun updateUser(): Single<AmityUser> = UpdateUserUseCase().execute(userId, option).toV2()
}
