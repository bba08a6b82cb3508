/*
 * Gives key fields and an optional SQL filter, null by default.
 */
package com.syvavia.ekosdk.internal.keycreator

interface QueryStreamKeyCreator {

    fun toMap(): Map<String, Any>

    fun optionalFilterQuery(): String? {
        return null
    }
}
