package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.mapper.EkoUserListMapper

/**
 * Provides common implementation for a class that has a user event.
 * Each implementation is defined in a class / file.
 * By extending this class, type has already been provided with User.
 */
abstract class UserEventListener : MqttEventListener<EkoUserListDto>() {
    override fun getType() = EkoUserListDto::class

    override fun processEvent(dto: EkoUserListDto) {
        // The mapper's result is discarded, so any effect comes from map() itself.
        EkoUserListMapper.MAPPER.map(dto)
    }

    override fun shouldProcessEvent(dto: EkoUserListDto): Boolean {
        var shouldProcessEvent = false
        // Only the first user decides. A null list or id skips the event, but an empty list makes
        // first() throw.
        dto.users?.first()?.userId?.let { userId ->
            // Process only if this user is cached locally.
            shouldProcessEvent = UserRepository().hasInLocal(userId)
        }
        return shouldProcessEvent
    }

}
