// Stand-in for the co.amity.rxremotemediator library, which is not served: the Room entity that
// records, per paged query, which rows belong to the query and in what order.
package co.amity.rxremotemediator

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row of a paged query: [id] is the primary key of the paged table's row, [hash] and [nonce]
 * identify the query (hash of its query parameters, and a number that tells apart the kinds of
 * list), [position] is the row's place in the order the pages were fetched.
 */
@Entity(
    tableName = "amity_paging_id",
    primaryKeys = ["hash", "nonce", "id"]
)
data class AmityPagingId(
    @ColumnInfo(name = "hash")
    var hash: Int,
    @ColumnInfo(name = "nonce")
    var nonce: Int,
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "position")
    var position: Int
)
