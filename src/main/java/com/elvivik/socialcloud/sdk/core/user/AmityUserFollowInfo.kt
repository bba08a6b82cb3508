/*
 * Parcelable value holding a user's follow status and counts. Every field has a default, so an
 * empty constructor gives status NONE with zero counts.
 */
package com.elvivik.socialcloud.sdk.core.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AmityUserFollowInfo(
    private val status: AmityFollowStatus = AmityFollowStatus.NONE,
    private val followingCount: Int = 0,
    private val followerCount: Int = 0
) : Parcelable {

    fun getStatus(): AmityFollowStatus = status

    fun getFollowerCount(): Int = followerCount

    fun getFollowingCount(): Int = followingCount
}
