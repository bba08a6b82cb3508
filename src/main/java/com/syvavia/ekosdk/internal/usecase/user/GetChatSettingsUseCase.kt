/*
 * Reads the chat settings row stored under a fixed id from the local user database. Each emission
 * is copied into an AmityChatSettings built from its two flags.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.chat.channel.AmityChatSettings
import com.syvavia.ekosdk.internal.data.UserDatabase

import io.reactivex.Flowable

class GetChatSettingsUseCase {

    fun execute(): Flowable<AmityChatSettings> {
        return UserDatabase.get().chatSettingsDao()
            .getChatSettings("CHAT_SETTINGS_ID")
            .map {
                AmityChatSettings(it.enabled, it.isAllowMentionedChannelEnabled)
            }
    }
}
