/*
 * Parcelable list of tag strings built on ArrayList; get returns a copy without empty strings, so
 * ["a", ""] gives ["a"].
 */
package com.elvivik.socialcloud.sdk.core

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AmityTags internal constructor(
    private val tags: List<String>
) : ArrayList<String>(tags), Parcelable {
    constructor() : this(arrayListOf())

    constructor(tags: Set<String>) : this(tags.toList())

    fun get(): List<String> {
        return filter { it.isNotEmpty() }
    }
}
