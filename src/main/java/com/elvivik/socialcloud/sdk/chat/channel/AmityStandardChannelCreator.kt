package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Reached only through the internal, deprecated standardType(); new channels of this kind are
 * made through the community creator.
 */
class AmityStandardChannelCreator
