package com.elvivik.socialcloud.sdk.chat.channel

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * [AmityChannelMember] is the data class representing the channel's member.
 * the [AmityChannelMember] contains an information of the channel's member.
 *
 */
@Parcelize
data class AmityChannelMember(
  private val userId: String,
  private val channelId: String,
  private val isMuted: Boolean,
  private val isBanned: Boolean,
  private val roles: AmityRoles,
  private val permissions: AmityPermissions,
  private val createdAt: DateTime,
  private val updatedAt: DateTime,
  internal var user: AmityUser? = null
) : Parcelable, ReactorObject {

  fun getUserId(): String {
    return userId
  }

  fun getChannelId(): String {
    return channelId
  }

  fun isMuted(): Boolean {
    return isMuted
  }

  fun isBanned(): Boolean {
    return isBanned
  }

  fun getRoles(): AmityRoles {
    return roles
  }

  fun getUser(): AmityUser? {
    return user
  }

  /**
   * Returns the stored update time, which is never null here despite the nullable return type.
   */
  override fun updatedAt(): DateTime? {
    return updatedAt
  }

  /**
   * The identity is the user id, unique within one channel's member list and the key that its
   * pages record for each member.
   */
  override fun uniqueId(): String {
    return userId
  }
}
