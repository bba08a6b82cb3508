/*
 * A parcelable ArrayList of category id strings; a Set is turned into a list first.
 */
package com.syvavia.ekosdk

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class EkoCategoryIds(
        private val categoryIds: List<String> = mutableListOf()
) : ArrayList<String>(categoryIds), Parcelable {

    constructor(categoryIds: Set<String>) : this(categoryIds.toList())
}
