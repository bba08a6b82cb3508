/*
 * Builds the paging SQL for a query stream from a QueryStreamKeyCreator, like the dynamic variant
 * but with no sort column.
 */
package com.syvavia.ekosdk.internal.paging

import androidx.sqlite.db.SimpleSQLiteQuery

import co.amity.rxremotemediator.AmityPagingDao

import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

interface QueryStreamPagingDao<Entity> : AmityPagingDao<Entity> {
    fun generateQueryStreamSQL(
            tableName: String,
            primaryKeyColumnName: String,
            additionalPrimaryKeys: Map<String, Any> = emptyMap(),
            queryStreamKeyCreator: QueryStreamKeyCreator,
            nonce: Int,
            order: AmityPagingDao.Order
    ): SimpleSQLiteQuery {
        // Named arguments skip the sort column, so generateSqlQuery's default applies. The
        // optional filter query from the key creator becomes the extra filter.
        return generateSqlQuery(
                tableName,
                primaryKeyColumnName,
                additionalPrimaryKeys = additionalPrimaryKeys,
                queryParameters = queryStreamKeyCreator.toMap(),
                nonce = nonce,
                order = order,
                additionalFilter = queryStreamKeyCreator.optionalFilterQuery()
        )
    }
}
