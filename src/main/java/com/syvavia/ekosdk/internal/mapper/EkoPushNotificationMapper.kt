/*
 * Converts push-notification DTOs into user, community and channel notification settings. User and
 * community mapping follow one pattern: the top-level flag defaults to false when absent, and each
 * listed module or event is matched by name. Unknown names are filtered out, and each entry's role
 * lists are folded into an AmityRolesFilter by mapRolesFilter. Channel settings carry only the
 * top-level flag.
 */
package com.syvavia.ekosdk.internal.mapper

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter.All
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter.NOT
import com.elvivik.socialcloud.sdk.core.permission.AmityRolesFilter.ONLY
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule.CHAT
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule.SOCIAL
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule.VIDEO_STREAMING
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModuleName
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationSettings
import com.elvivik.socialcloud.sdk.social.channel.AmityChannelNotificationSettings
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent.COMMENT_CREATED
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent.COMMENT_REACTED
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent.COMMENT_REPLIED
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent.POST_CREATED
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent.POST_REACTED
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEventName
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationSettings
import com.syvavia.ekosdk.internal.api.dto.EkoNotifiableEventDto
import com.syvavia.ekosdk.internal.api.dto.EkoNotifiableModuleDto
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto

internal class EkoPushNotificationMapper {

    /**
     * A null notifiableEvents list becomes an empty module list rather than an error.
     */
    fun mapToUserNotificationSettings(pushNotificationModuleDto: EkoPushNotificationModuleDto): AmityUserNotificationSettings {
        return AmityUserNotificationSettings(
                pushNotificationModuleDto.isPushNotifiable() ?: false,
                pushNotificationModuleDto.notifiableEvents?.let(::mapUserEvents) ?: emptyList())
    }

    private fun mapUserEvents(events: List<EkoNotifiableModuleDto>): List<AmityUserNotificationModule> {
        return events
                .filter { AmityUserNotificationModuleName.enumOf(it.moduleName) != AmityUserNotificationModuleName.UNKNOWN_MODULE }
                .map {
                    // Each module keeps its own push flag, defaulting to false, along with its
                    // roles filter. Any resolved name outside CHAT, SOCIAL and VIDEO_STREAMING
                    // throws AmityException with MALFORMED_DATA, which aborts the whole list.
                    return@map when (AmityUserNotificationModuleName.enumOf(it.moduleName)) {
                        AmityUserNotificationModuleName.CHAT -> CHAT(it.isPushNotifiable() ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        AmityUserNotificationModuleName.SOCIAL -> SOCIAL(it.isPushNotifiable() ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        AmityUserNotificationModuleName.VIDEO_STREAMING -> VIDEO_STREAMING(it.isPushNotifiable() ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        else -> throw AmityException.create("Unrecognized notification module", error = AmityError.MALFORMED_DATA)
                    }
                }
    }

    /**
     * Same defaults as the user mapping: a missing flag is false and a missing event list is
     * empty.
     */
    fun mapToCommunityNotificationSettings(pushNotificationEventDto: EkoPushNotificationEventDto): AmityCommunityNotificationSettings {
        return AmityCommunityNotificationSettings(
                pushNotificationEventDto.isPushNotifiable() ?: false,
                pushNotificationEventDto.notifiableEvents?.let(::mapCommunityEvents) ?: emptyList())
    }

    /**
     * The DTO's notifiableEvents are not read here; only the push flag is kept, defaulting to
     * false.
     */
    fun mapToChannelNotificationSettings(pushNotificationEventDto: EkoPushNotificationEventDto): AmityChannelNotificationSettings {
        return AmityChannelNotificationSettings(
                pushNotificationEventDto.isPushNotifiable() ?: false)
    }

    private fun mapCommunityEvents(events: List<EkoNotifiableEventDto>): List<AmityCommunityNotificationEvent> {
        return events
                .filter { AmityCommunityNotificationEventName.enumOf(it.name) != AmityCommunityNotificationEventName.UNKNOWN_EVENT }
                .map {
                    // Each of the five supported events takes the push flag and the network flag,
                    // both defaulting to false when absent, plus the roles filter. A resolved name
                    // outside these five throws MALFORMED_DATA.
                    return@map when (AmityCommunityNotificationEventName.enumOf(it.name)) {
                        AmityCommunityNotificationEventName.POST_CREATED -> POST_CREATED(it.isPushNotifiable()
                                ?: false, it.isNetworkEnabled()
                                ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        AmityCommunityNotificationEventName.POST_REACTED -> POST_REACTED(it.isPushNotifiable()
                                ?: false, it.isNetworkEnabled()
                                ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        AmityCommunityNotificationEventName.COMMENT_CREATED -> COMMENT_CREATED(it.isPushNotifiable()
                                ?: false, it.isNetworkEnabled()
                                ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        AmityCommunityNotificationEventName.COMMENT_REACTED -> COMMENT_REACTED(it.isPushNotifiable()
                                ?: false, it.isNetworkEnabled()
                                ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        AmityCommunityNotificationEventName.COMMENT_REPLIED -> COMMENT_REPLIED(it.isPushNotifiable()
                                ?: false, it.isNetworkEnabled()
                                ?: false, mapRolesFilter(it.listenFromRoleIds, it.ignoreFromRoleIds))
                        else -> throw AmityException.create("Unrecognized notification module", error = AmityError.MALFORMED_DATA)
                    }
                }
    }

    /**
     * Listen roles take precedence over ignore roles. With included ["admin"] and excluded
     * ["banned"] the result is ONLY(admin) and the excluded list is discarded. With included null
     * and excluded ["banned"] it is NOT(banned), and with both null or empty it is All.
     */
    private fun mapRolesFilter(includedRoles: List<String>? = null, excludedRoles: List<String>? = null): AmityRolesFilter {
        return when {
            includedRoles.isNullOrEmpty() && excludedRoles.isNullOrEmpty() -> All
            !includedRoles.isNullOrEmpty() -> ONLY(AmityRoles(includedRoles))
            else -> NOT(AmityRoles(excludedRoles!!))
        }
    }
}
