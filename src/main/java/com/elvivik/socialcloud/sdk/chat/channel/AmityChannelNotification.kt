/*
 * Turns channel notifications on or off and reads their settings. enable and disable share one use
 * case and differ only in the allowed flag they pass. Every result is converted by toV2 to the
 * io.reactivex type.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.social.channel.AmityChannelNotificationSettings
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.GetChannelNotificationUseCase
import com.syvavia.ekosdk.internal.usecase.channel.SetAllowedNotificationUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Entry point for the notification actions of one channel, scoped to [channelId].
 */
class AmityChannelNotification internal constructor(
    internal val channelId: String
) {

    fun enable(): Completable {
        return SetAllowedNotificationUseCase().execute(channelId, true).toV2()
    }

    fun disable(): Completable {
        return SetAllowedNotificationUseCase().execute(channelId, false).toV2()
    }

    /**
     * Reads the settings without changing them, so it can follow enable or disable to check their
     * effect.
     */
    fun getSettings(): Single<AmityChannelNotificationSettings> {
        return GetChannelNotificationUseCase().execute(channelId).toV2()
    }
}
