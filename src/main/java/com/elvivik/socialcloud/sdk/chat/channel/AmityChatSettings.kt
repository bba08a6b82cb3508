/*
 * A parcelable pair of flags: whether chat is enabled and whether channel mentions are enabled.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AmityChatSettings(
    val isEnabled: Boolean,
    val isMentionChannelEnabled: Boolean
) : Parcelable
