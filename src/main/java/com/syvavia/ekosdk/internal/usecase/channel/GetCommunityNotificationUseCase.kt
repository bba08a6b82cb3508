/*
 * Fetches one community's notification settings as a Single by delegating to a newly created
 * CommunityNotificationRepository, with no mapping in between.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.core.data.notification.community.CommunityNotificationRepository
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationSettings
import io.reactivex.rxjava3.core.Single

internal class GetCommunityNotificationUseCase {
    fun execute(communityId: String): Single<AmityCommunityNotificationSettings> {
        return CommunityNotificationRepository().getNotificationSettings(communityId)
    }
}
