/*
 * Holds no state; each method returns a new builder, so two calls never share settings.
 */
package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Returned by getChannels(); each call gives a new instance, so no state is shared between
 * queries. Each method starts the query builder of one channel type, or of a set of types.
 */
class AmityChannelQueryBuilder {

    fun communityType() = AmityCommunityChannelQuery.Builder()

    fun liveType() = AmityLiveChannelQuery.Builder()

    fun privateType() = AmityPrivateChannelQuery.Builder()

    fun broadcastType() = AmityBroadcastChannelQuery.Builder()

    fun conversationType() = AmityConversationQuery.Builder()

    /**
     * Starts a builder that selects several channel types at once instead of one fixed type.
     */
    fun byTypes() = AmityChannelQueryByTypes.Builder()
}
