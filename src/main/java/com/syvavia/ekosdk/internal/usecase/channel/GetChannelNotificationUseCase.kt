/*
 * Loads one channel's notification settings once through a new notification repository and returns
 * them as a Single.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.core.data.notification.channel.ChannelNotificationRepository
import com.elvivik.socialcloud.sdk.social.channel.AmityChannelNotificationSettings
import io.reactivex.rxjava3.core.Single

class GetChannelNotificationUseCase {
    fun execute(channelId: String): Single<AmityChannelNotificationSettings> {
        return ChannelNotificationRepository().getNotificationSettings(channelId)
    }
}
