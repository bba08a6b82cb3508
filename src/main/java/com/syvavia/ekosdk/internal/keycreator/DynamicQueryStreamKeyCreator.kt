/*
 * Query key creator that also supplies a SQL filter condition.
 */
package com.syvavia.ekosdk.internal.keycreator

interface DynamicQueryStreamKeyCreator: QueryStreamKeyCreator {
    fun getFilterQuery(): String
}
