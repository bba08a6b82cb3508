/*
 * Builds a channel from a creation type, an optional channel id and a ChannelCreateOption, all
 * fixed through the internal constructors. create() picks one of three creation use cases from the
 * type and whether an id was given. It wraps the use case's result with toV2 into a
 * Single<AmityChannel>, so nothing runs until the caller subscribes.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.CreateChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.CreateChannelWithChannelIdUseCase
import com.syvavia.ekosdk.internal.usecase.channel.CreateConversationWithUserIdsUseCase
import io.reactivex.Single

class AmityChannelCreator {

  /**
   * Kept nullable so that create() can report a missing type as an error Single instead of
   * throwing.
   */
  private var channelType: CreationType? = null
  private var option: ChannelCreateOption = ChannelCreateOption()
  private var channelId: String? = null

  enum class CreationType(val apiKey: String) {
    COMMUNITY(AmityChannel.Type.COMMUNITY.apiKey),
    STANDARD(AmityChannel.Type.STANDARD.apiKey),
    LIVE(AmityChannel.Type.LIVE.apiKey),
    PRIVATE(AmityChannel.Type.PRIVATE.apiKey),
    CONVERSATION(AmityChannel.Type.CONVERSATION.apiKey)
    ;

    companion object {
      /**
       * Scans the values in declaration order for a matching apiKey, and falls back to COMMUNITY
       * for any string that matches none, so fromJson("unknown") returns COMMUNITY.
       */
      fun fromJson(jsonValue: String): CreationType {
        values().iterator().let {
          while (it.hasNext()) {
            val channelType = it.next()
            if (channelType.apiKey == jsonValue) {
              return channelType
            }
          }
        }
        return COMMUNITY
      }
    }
  }

  internal constructor(channelType: CreationType, option: ChannelCreateOption) {
    this.channelType = channelType
    this.option = option
  }

  /**
   * A null or empty channelId here has the same effect as the two-argument constructor: the
   * channel is created without a caller-chosen id.
   */
  internal constructor(channelType: CreationType, channelId: String?, option: ChannelCreateOption) {
    this.channelType = channelType
    this.channelId = channelId
    this.option = option
  }

  /**
   * CONVERSATION goes to the user-id based use case and ignores channelId. Every other type goes
   * through createChannelByType, which passes its type to the use case unchanged.
   */
  fun create(): Single<AmityChannel> {
    channelType?.let { channelType ->
      return when (channelType) {
        CreationType.COMMUNITY, CreationType.STANDARD -> createChannelByType(
          channelId, channelType, option
        )
        CreationType.LIVE -> createChannelByType(channelId, CreationType.LIVE, option)
        CreationType.PRIVATE -> createChannelByType(channelId, CreationType.PRIVATE, option)
        CreationType.CONVERSATION -> createChannelConversation(option)
      }
    } ?: return Single.error(
      AmityException.create(
        "channel type must not be null", null, AmityError.INVALID_PARAMETER
      )
    )
  }

  private fun createChannelByType(
    channelId: String?, channelType: CreationType, option: ChannelCreateOption
  ): Single<AmityChannel> {
    // isNullOrEmpty treats "" like null, so an empty id never reaches the id-based use case.
    return if (channelId.isNullOrEmpty()) createChannel(
      type = channelType,
      option = option
    ) else createChannel(
      channelId = channelId,
      creationType = channelType,
      option = option
    )
  }

  private fun createChannelConversation(option: ChannelCreateOption): Single<AmityChannel> {
    return CreateConversationWithUserIdsUseCase().execute(option).toV2()
  }

  private fun createChannel(
    channelId: String,
    creationType: CreationType,
    option: ChannelCreateOption
  ): Single<AmityChannel> {
    return CreateChannelWithChannelIdUseCase().execute(
      channelId = channelId,
      creationType = creationType,
      option = option
    ).toV2()
  }

  private fun createChannel(
    type: CreationType,
    option: ChannelCreateOption
  ): Single<AmityChannel> {
    return CreateChannelUseCase().execute(creationType = type, option = option).toV2()
  }
}
