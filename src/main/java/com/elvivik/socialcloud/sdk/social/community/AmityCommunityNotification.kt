package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.GetCommunityNotificationUseCase
import com.syvavia.ekosdk.internal.usecase.channel.UpdateCommunityNotificationUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * @suppress this class is internal to community notification
 */
class AmityCommunityNotification internal constructor(private val communityId: String) {

    /**
     * Sets the notifications enabled for this Community Notification
     *
     * @param eventModifiers settings array
     * @return a Completable which completes when the community is updated
     */
    fun enable(eventModifiers: List<AmityCommunityNotificationEvent.MODIFIER>? = null): Completable {
        // A null list is passed through as is, so only the enabled flag is sent and no per-event
        // setting is changed here.
        return UpdateCommunityNotificationUseCase()
                .execute(communityId, true, eventModifiers)
                .toV2()
    }

    /**
     * Sets the notifications disabled for this Community Notification
     *
     * @return a Completable which completes when the community is updated
     */
    fun disable(): Completable {
        // No event modifiers are passed, so this turns the whole community off without touching
        // per-event settings.
        return UpdateCommunityNotificationUseCase()
                .execute(communityId, false)
                .toV2()
    }

    /**
     * Gets Community Notification Settings for this Community
     *
     * @return a single that emits AmityCommunityNotificationSettings upon request completion
     */
    fun getSettings(): Single<AmityCommunityNotificationSettings> {
        // A new use case is built on each call, so every returned Single is a separate request.
        return GetCommunityNotificationUseCase()
                .execute(communityId)
                .toV2()
    }
}
