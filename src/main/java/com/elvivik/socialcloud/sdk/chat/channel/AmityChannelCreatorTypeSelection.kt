/*
 * Serves as the entry point that hands out a new creator for the chosen channel kind on each call.
 * The standard and private variants are internal and deprecated, and their ReplaceWith hints point
 * callers to communityType and liveType.
 */
package com.elvivik.socialcloud.sdk.chat.channel

class AmityChannelCreatorTypeSelection {

  fun communityType() = AmityCommunityChannelCreator()

  @Deprecated(
    message = "This method is deprecated",
    replaceWith = ReplaceWith(
      "AmityChannelCreatorTypeSelection().communityType()",
      "com.elvivik.socialcloud.sdk.chat.channel.AmityChannelCreatorTypeSelection"
    )
  )
  /**
   * Internal, so callers outside the module cannot use it despite the public deprecation hint.
   */
  internal fun standardType() = AmityStandardChannelCreator()
  fun liveType() = AmityLiveChannelCreator()

  @Deprecated(
    message = "This method is deprecated",
    replaceWith = ReplaceWith(
      "AmityChannelCreatorTypeSelection().liveType()",
      "com.elvivik.socialcloud.sdk.chat.channel.AmityChannelCreatorTypeSelection"
    )
  )
  internal fun privateType() = AmityPrivateChannelCreator()
  fun conversationType() = AmityConversationChannelCreator()

}
