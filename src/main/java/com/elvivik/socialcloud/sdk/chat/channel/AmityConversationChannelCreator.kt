/*
 * Entry point for conversations: pick a builder for one user or for a list of users, each holding
 * the given ids as its fixed starting value.
 */
package com.elvivik.socialcloud.sdk.chat.channel

class AmityConversationChannelCreator {
    fun withUserId(userId: String): AmityConversationChannel.Builder =
        AmityConversationChannel.Builder(userId)

    fun withUserIds(userIds: List<String>): AmityConversationChannelWithUserIds.Builder =
        AmityConversationChannelWithUserIds.Builder(userIds)
}
