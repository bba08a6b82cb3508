/*
 * Builds the paging SQL for a dynamic query stream by turning a key creator into the parameters
 * and filter that AmityPagingDao's generateSqlQuery takes.
 */
package com.syvavia.ekosdk.internal.paging

import androidx.sqlite.db.SimpleSQLiteQuery

import co.amity.rxremotemediator.AmityPagingDao

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

interface DynamicQueryStreamPagingDao<Entity> : AmityPagingDao<Entity> {
    fun generateQueryStreamSQL(
            tableName: String,
            primaryKeyColumnName: String,
            additionalPrimaryKeys: Map<String, Any> = emptyMap(),
            dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
            nonce: Int,
            order: AmityPagingDao.Order,
            sortColumn: String? = null
    ): SimpleSQLiteQuery {
        // Arguments go by position: the key creator's map becomes the query parameters and its
        // filter query the extra filter, with sortColumn placed just before that filter.
        return generateSqlQuery(tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator.toMap(), nonce, order, sortColumn, dynamicQueryStreamKeyCreator.getFilterQuery())
    }

}
