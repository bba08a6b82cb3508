/*
 * tableName and the map's keys are the only text spliced into the SQL; queryToken is the only call
 * that touches the database.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.sqlite.db.SimpleSQLiteQuery

import io.reactivex.Maybe

/**
 * Shared lookup for the page-token tables of the boundary callbacks. Each token table is keyed by
 * its query columns plus pageNumber; a subclass names its table and runs the raw query that is
 * built here.
 */
interface AmityPagingTokenDao<T : Any> {

    fun tableName(): String

    /**
     * Runs a query built by [getQueryTokenByPageNumber]. Room never emits null, so a subclass may
     * declare the token type nullable or not.
     */
    fun queryToken(query: SimpleSQLiteQuery): Maybe<out T?>

    /**
     * Finds the token stored for the given key columns and page. The map's keys are column names
     * of [tableName]; its values are bound as query arguments: strings, numbers and booleans as
     * they are, any other value by its toString(). Completes empty when no row matches.
     */
    fun getQueryTokenByPageNumber(primaryKeys: Map<String, Any?>, pageNumber: Int): Maybe<T> {
        // Keys and values are read from the same map, so placeholders and arguments stay paired:
        // {channelId=c1} with page 2 gives WHERE channelId = ? AND pageNumber = ? and arguments
        // [c1, 2]; an empty map leaves only the page condition.
        val conditions = primaryKeys.keys.map { column -> "$column = ?" } + "pageNumber = ?"
        val arguments = primaryKeys.values.map { value ->
            when (value) {
                null, is String, is Number, is Boolean -> value
                else -> value.toString()
            }
        } + pageNumber
        val query = SimpleSQLiteQuery(
            "SELECT * FROM ${tableName()} WHERE ${conditions.joinToString(" AND ")} LIMIT 1",
            arguments.toTypedArray()
        )
        // The identity map only narrows Maybe<out T?> to Maybe<T>.
        return queryToken(query).map { it }
    }
}
