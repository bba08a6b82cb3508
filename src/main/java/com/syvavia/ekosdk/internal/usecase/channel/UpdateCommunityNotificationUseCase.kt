/*
 * Turns a community's notification setting on or off, with optional event modifiers. It passes the
 * arguments unchanged to a new CommunityNotificationRepository and returns that repository's
 * Completable as is.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.core.data.notification.community.CommunityNotificationRepository
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent

import io.reactivex.rxjava3.core.Completable

class UpdateCommunityNotificationUseCase {

    fun execute(
        communityId: String,
        isEnabled: Boolean,
        eventModifiers: List<AmityCommunityNotificationEvent.MODIFIER>? = null
    ): Completable {
        return CommunityNotificationRepository().saveNotificationSettings(communityId, isEnabled, eventModifiers)
    }
}
