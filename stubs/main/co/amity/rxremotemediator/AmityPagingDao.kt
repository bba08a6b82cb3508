// Stand-in for the co.amity.rxremotemediator library, which is not served: the base of the paging
// DAOs, which builds the SQL that reads a paged query's rows in page order.
package co.amity.rxremotemediator

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * A DAO whose [Entity] rows are paged through [PageKeyedRxRemoteMediator]: the rows of a query are
 * those whose primary key the mediator recorded in amity_paging_id under the query's hash and
 * nonce.
 */
interface AmityPagingDao<Entity> {

    enum class Order {
        ASC,
        DESC
    }

    /**
     * Selects the rows of [tableName] that are recorded in amity_paging_id for the query with
     * [queryParameters] (by their hash code) and [nonce], whose [additionalPrimaryKeys] columns equal
     * the given values and that meet [additionalFilter] (an SQL condition) when given. The rows are
     * ordered by [sortColumn] of the table when given, otherwise by their position in the fetched
     * pages, in [order]. Values are bound as arguments of the query.
     */
    fun generateSqlQuery(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any> = emptyMap(),
        queryParameters: Map<String, Any>,
        nonce: Int,
        order: Order,
        sortColumn: String? = null,
        additionalFilter: String? = null
    ): SimpleSQLiteQuery {
        val arguments = mutableListOf<Any?>()
        val sql = StringBuilder()
            .append("SELECT ").append(tableName).append(".* FROM ").append(tableName).append(", amity_paging_id")
            .append(" WHERE amity_paging_id.id = ").append(tableName).append('.').append(primaryKeyColumnName)
            .append(" AND amity_paging_id.hash = ?")
            .append(" AND amity_paging_id.nonce = ?")
        arguments.add(queryParameters.hashCode())
        arguments.add(nonce)
        additionalPrimaryKeys.forEach { (column, value) ->
            sql.append(" AND ").append(tableName).append('.').append(column).append(" = ?")
            arguments.add(value)
        }
        if (!additionalFilter.isNullOrBlank()) {
            sql.append(" AND (").append(additionalFilter).append(')')
        }
        val orderColumn = when {
            sortColumn == null -> "amity_paging_id.position"
            sortColumn.contains('.') -> sortColumn
            else -> "$tableName.$sortColumn"
        }
        sql.append(" ORDER BY ").append(orderColumn).append(' ').append(order.name)
        return SimpleSQLiteQuery(sql.toString(), arguments.toTypedArray())
    }
}
