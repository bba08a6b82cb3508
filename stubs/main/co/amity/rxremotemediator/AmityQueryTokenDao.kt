// Stand-in for the co.amity.rxremotemediator library, which is not served: the DAO through which
// PageKeyedRxRemoteMediator keeps the page tokens and row ids of its queries.
package co.amity.rxremotemediator

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Reads and writes amity_query_token and amity_paging_id. A query is identified by the hash code
 * of its parameters and a nonce.
 */
@Dao
interface AmityQueryTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(token: AmityQueryToken)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPagingIds(pagingIds: List<AmityPagingId>)

    @Query("DELETE FROM amity_query_token WHERE hash = :hash AND nonce = :nonce")
    fun deleteTokens(hash: Int, nonce: Int)

    @Query("DELETE FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce")
    fun deletePagingIds(hash: Int, nonce: Int)

    /**
     * The token of the last page fetched for the query, or null before its first page.
     */
    @Query("SELECT * FROM amity_query_token WHERE hash = :hash AND nonce = :nonce ORDER BY pageNumber DESC LIMIT 1")
    fun getLatestToken(hash: Int, nonce: Int): AmityQueryToken?

    /**
     * The lowest position recorded for the query, or null when it has no rows.
     */
    @Query("SELECT MIN(position) FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce")
    fun getFirstPosition(hash: Int, nonce: Int): Int?

    /**
     * The highest position recorded for the query, or null when it has no rows.
     */
    @Query("SELECT MAX(position) FROM amity_paging_id WHERE hash = :hash AND nonce = :nonce")
    fun getLastPosition(hash: Int, nonce: Int): Int?

    /**
     * Drops every token and row id of the query, then stores [token] and [pagingIds] as its
     * first page, in one transaction.
     */
    @Transaction
    fun replaceWithFirstPage(hash: Int, nonce: Int, token: AmityQueryToken, pagingIds: List<AmityPagingId>) {
        deleteTokens(hash, nonce)
        deletePagingIds(hash, nonce)
        insertToken(token)
        insertPagingIds(pagingIds)
    }

    /**
     * Stores [token] and [pagingIds] of a further page in one transaction.
     */
    @Transaction
    fun insertPage(token: AmityQueryToken, pagingIds: List<AmityPagingId>) {
        insertToken(token)
        insertPagingIds(pagingIds)
    }
}
