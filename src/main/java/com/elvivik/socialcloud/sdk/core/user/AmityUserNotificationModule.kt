package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter

/**
 * One module's push setting as read back; the subclasses differ only in their type and in which
 * module name their factories use.
 */
sealed class AmityUserNotificationModule(
    val isEnabled: Boolean,
    rolesFilter: AmityRolesFilter
) {
    class CHAT(
        isEnabled: Boolean,
        rolesFilter: AmityRolesFilter
    ) : AmityUserNotificationModule(
        isEnabled = isEnabled,
        rolesFilter = rolesFilter
    ) {
        /**
         * Factories build MODIFIER values for enable(moduleModifiers) rather than instances of
         * this class.
         */
        companion object {
            /**
             * Enable Amity's Chat push notifications for a user, and configure settings related
             * to specific set of roles.
             * @param rolesFilter if:
             * - `AmityRolesFilter.ONLY`, its roles become the included roles.
             * - `AmityRolesFilter.NOT`, its roles become the excluded roles.
             *
             * This field is optional and has a default value of `null`, which sets an empty
             * list of included roles.
             */
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(
                moduleName = AmityUserNotificationModuleName.CHAT,
                isEnabled = true,
                rolesFilter = rolesFilter
            )
            /**
             * Disable Amity's Chat push notifications for a user.
             *
             * Note this sets the included roles to an empty list.
             */
            fun disable(): MODIFIER = MODIFIER(
                moduleName = AmityUserNotificationModuleName.CHAT,
                isEnabled = false,
                rolesFilter = null
            )
        }
    }

    class SOCIAL(
        isEnabled: Boolean,
        rolesFilter: AmityRolesFilter
    ) : AmityUserNotificationModule(
        isEnabled = isEnabled,
        rolesFilter = rolesFilter
    ) {
        companion object {
            /**
             * Enable Amity's Social push notifications for a user, and configure settings related
             * to specific set of roles.
             * @param rolesFilter if:
             * - `AmityRolesFilter.ONLY`, its roles become the included roles.
             * - `AmityRolesFilter.NOT`, its roles become the excluded roles.
             *
             * This field is optional and has a default value of `null`, which sets an empty
             * list of included roles.
             */
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(
                moduleName = AmityUserNotificationModuleName.SOCIAL,
                isEnabled = true,
                rolesFilter = rolesFilter
            )
            /**
             * Disable Amity's Social push notifications for a user.
             *
             * Note this sets the included roles to an empty list.
             */
            fun disable(): MODIFIER = MODIFIER(
                moduleName = AmityUserNotificationModuleName.SOCIAL,
                isEnabled = false,
                rolesFilter = null
            )
        }
    }

    class VIDEO_STREAMING(
        isEnabled: Boolean,
        rolesFilter: AmityRolesFilter
    ) : AmityUserNotificationModule(
        isEnabled = isEnabled,
        rolesFilter = rolesFilter
    ) {
        companion object {
            /**
             * Enable Amity's Video Streaming push notifications for a user, and configure settings related
             * to specific set of roles.
             * @param rolesFilter if:
             * - `AmityRolesFilter.ONLY`, its roles become the included roles.
             * - `AmityRolesFilter.NOT`, its roles become the excluded roles.
             *
             * This field is optional and has a default value of `null`, which sets an empty
             * list of included roles.
             */
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(
                moduleName = AmityUserNotificationModuleName.VIDEO_STREAMING,
                isEnabled = true,
                rolesFilter = rolesFilter
            )
            /**
             * Disable Amity's Video Streaming push notifications for a user.
             *
             * Note this sets the included roles to an empty list.
             */
            fun disable(): MODIFIER = MODIFIER(
                moduleName = AmityUserNotificationModuleName.VIDEO_STREAMING,
                isEnabled = false,
                rolesFilter = null
            )
        }
    }

    /**
     * Readable by callers but only set at construction.
     */
    var rolesFilter: AmityRolesFilter = rolesFilter
        private set

    /**
     * Change request for one module. Exactly one of includedRoles or excludedRoles is set after
     * init; the other stays null.
     */
    class MODIFIER(
        internal val moduleName: AmityUserNotificationModuleName,
        internal val isEnabled: Boolean,
        rolesFilter: AmityRolesFilter? = null
    ) {
        internal var includedRoles: AmityRoles? = null
            private set
        internal var excludedRoles: AmityRoles? = null
            private set

        /**
         * ONLY fills includedRoles, NOT fills excludedRoles, and a null filter sets includedRoles
         * to an empty AmityRoles; so disable() and enable() without a filter both send an empty
         * include list.
         */
        init {
            when (rolesFilter) {
                is AmityRolesFilter.ONLY -> includedRoles = rolesFilter.roles
                is AmityRolesFilter.NOT -> excludedRoles = rolesFilter.roles
                else -> includedRoles = AmityRoles()
            }
        }
    }
}
