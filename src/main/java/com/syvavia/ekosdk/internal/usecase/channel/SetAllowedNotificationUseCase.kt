/*
 * Turns notifications for one channel on or off by saving the allowed flag through a new
 * ChannelNotificationRepository, reporting only completion or error.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.core.data.notification.channel.ChannelNotificationRepository
import io.reactivex.rxjava3.core.Completable

internal class SetAllowedNotificationUseCase {
    fun execute(channelId: String, allowed: Boolean): Completable {
        return ChannelNotificationRepository().saveNotificationSettings(channelId, allowed)
    }
}
