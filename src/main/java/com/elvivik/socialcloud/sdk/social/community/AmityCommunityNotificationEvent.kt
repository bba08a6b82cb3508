/*
 * Describes community notification events in two directions. The sealed subclasses carry each
 * event's current state, and AmityCommunityNotificationSettings returns a list of them. Each
 * subclass's companion has enable and disable methods that build a MODIFIER for the same-named
 * AmityCommunityNotificationEventName, and AmityCommunityNotification.enable accepts a list of
 * these MODIFIERs to change those events. The read side holds a non-null rolesFilter, while the
 * write side turns an optional filter into included or excluded roles.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter

/**
 * The five subclasses only pass their three values through to this base, so the subclass of an
 * instance is the only thing that tells which event it describes.
 */
sealed class AmityCommunityNotificationEvent(val isEnabled: Boolean, val isNetworkEnabled: Boolean, val rolesFilter: AmityRolesFilter) {

    class POST_CREATED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter): AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.POST_CREATED, true, rolesFilter)
            fun disable(): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.POST_CREATED, false)
        }
    }

    class POST_REACTED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter): AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.POST_REACTED, true, rolesFilter)
            fun disable(): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.POST_REACTED, false)
        }
    }

    class COMMENT_CREATED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter): AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.COMMENT_CREATED, true, rolesFilter)
            fun disable(): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.COMMENT_CREATED, false)
        }
    }

    class COMMENT_REACTED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter): AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REACTED, true, rolesFilter)
            fun disable(): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REACTED, false)
        }
    }

    class COMMENT_REPLIED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter): AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REPLIED, true, rolesFilter)
            fun disable(): MODIFIER = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REPLIED, false)
        }
    }

    /**
     * Write-side request for one event. eventName and isEnabled are exposed internally, while
     * rolesFilter is only read in init and is not kept as a property.
     */
    class MODIFIER(internal val eventName: AmityCommunityNotificationEventName, internal val isEnabled: Boolean, rolesFilter: AmityRolesFilter? = null) {

        /**
         * The private setters mean that code outside MODIFIER can read these roles but cannot
         * change them after construction.
         */
        internal var includedRoles: AmityRoles? = null
            private set
        internal var excludedRoles: AmityRoles? = null
            private set

        /**
         * Only one of the two role fields is assigned. ONLY fills includedRoles, NOT fills
         * excludedRoles, and null or any other filter sets includedRoles to a new AmityRoles().
         * For example, disable() passes no filter, so it still produces includedRoles =
         * AmityRoles() and excludedRoles = null.
         */
        init {
            if (rolesFilter is AmityRolesFilter.ONLY) {
                includedRoles = rolesFilter.roles
            } else if (rolesFilter is AmityRolesFilter.NOT) {
                excludedRoles = rolesFilter.roles
            } else {
                includedRoles = AmityRoles()
            }
        }

    }

}
