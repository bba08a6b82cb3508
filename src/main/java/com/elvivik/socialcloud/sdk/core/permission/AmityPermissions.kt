/*
 * Holds permission strings as a parcelable ArrayList seeded from a list or set.
 */
package com.elvivik.socialcloud.sdk.core.permission

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
class AmityPermissions(
        private val permissions: List<String> = mutableListOf()

) : ArrayList<String>(permissions), Parcelable {

    constructor(permissions: Set<String>) : this(permissions.toList())

    /**
     * Returns the permissions, skipping empty entries.
     */
    fun get(): List<String> {
        // Builds a new list, while empty strings remain stored in this one.
        return this.filter { it.isNotEmpty() }
    }
}
