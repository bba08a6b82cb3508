package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Returned by getChannels(); each call gives a new instance, so no state is shared between
 * queries.
 */
class AmityChannelQueryBuilder
