/*
 * Maps each reaction name to its count and can be put in a Parcel.
 */
package com.syvavia.ekosdk.internal.data.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AmityReactionMap : HashMap<String, Int>(), Parcelable {

    val reactionNames: Set<String>
        get() = keys

    /**
     * An absent name, including null, counts as zero.
     */
    fun getCount(reactionName: String?): Int {
        return if (containsKey(reactionName)) this[reactionName]!! else 0
    }
}
