package com.elvivik.socialcloud.sdk.core.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Follow information of a given user
 *
 */
@Parcelize
data class AmityMyFollowInfo(
        val followerCount: Int = 0,
        val followingCount: Int = 0,
        val pendingRequestCount: Int = 0
) : Parcelable
