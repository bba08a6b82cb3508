/*
 * Holds role strings as a parcelable ArrayList seeded from a list or set of roles.
 */
package com.elvivik.socialcloud.sdk.core.permission

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
class AmityRoles(
    private val roles: List<String> = mutableListOf()

) : ArrayList<String>(roles), Parcelable {

    /**
     * The set's iteration order becomes the list order.
     */
    constructor(roles: Set<String>) : this(roles.toList())

    /**
     * Returns the roles, skipping empty entries.
     */
    fun get(): List<String> {
        return this.filter { it.isNotEmpty() }
    }
}
