/*
 * Holds AmityChannelMembership filter values as a parcelable ArrayList built from a list or a set.
 */
package com.elvivik.socialcloud.sdk.core.permission

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembership
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
class ChannelMembership(
        private val filters: List<AmityChannelMembership> = mutableListOf()
) : ArrayList<AmityChannelMembership>(filters), Parcelable {

    /**
     * Set entries are copied in the set's iteration order.
     */
    constructor(filters: Set<AmityChannelMembership>) : this(filters.toList())
}
