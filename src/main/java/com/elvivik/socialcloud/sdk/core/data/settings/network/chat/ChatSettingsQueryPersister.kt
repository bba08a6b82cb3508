/*
 * Persists a fetched ChatSettingsDto by passing it through ChatSettingsEntityMapper and saving the
 * mapped entities through NetworkSettingsLocalDataStore.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.chat

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores the chat settings of the network in the local database.
 */
internal class ChatSettingsQueryPersister : QueryPersister<ChatSettingsDto>() {

    override fun persist(dto: ChatSettingsDto): Completable {
        // The mapper takes a list, so the single DTO is wrapped in one. The save's Completable is
        // returned as it is.
        return NetworkSettingsLocalDataStore().saveChatSettings(ChatSettingsEntityMapper().map(listOf(dto)))
    }
}
