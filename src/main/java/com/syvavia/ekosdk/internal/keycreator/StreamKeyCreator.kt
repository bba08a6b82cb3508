/*
 * Matches streams whose status is in the given list, passed through toSqlArray, and keys the query
 * by that list.
 */
package com.syvavia.ekosdk.internal.keycreator

class StreamKeyCreator(private val statuses: List<String>) : DynamicQueryStreamKeyCreator {
    override fun getFilterQuery(): String {
        return "stream.status IN (${statuses.toSqlArray()})"
    }

    override fun toMap(): Map<String, Any> {
        return mapOf("statuses" to statuses)
    }

}
