package com.elvivik.socialcloud.sdk.core.permission

/**
 * Validate permission at variety scope.
 *
 * @param permission the permission used to validate
 */
class AmityPermissionValidator(private val permission: AmityPermission) {

  /**
   * Validate permission at global scope.
   *
   * @return the [AmityGlobalPermissionValidator]
   */
  fun atGlobal(): AmityGlobalPermissionValidator = AmityGlobalPermissionValidator(permission)

  /**
   * Validate permission at specific channel.
   *
   * @param channelId the channel id used in the validation
   * @return the [AmityChannelPermissionValidator]
   */
  fun atChannel(channelId: String): AmityChannelPermissionValidator = AmityChannelPermissionValidator(permission, channelId)

  /**
   * Validate permission at specific community.
   *
   * @param communityId the community id used in the validation
   * @return the [AmityCommunityPermissionValidator]
   */
  fun atCommunity(communityId: String): AmityCommunityPermissionValidator = AmityCommunityPermissionValidator(permission, communityId)
}
