// Stand-in for the co.amity.rxremotemediator library, which is not served: the Room entity that
// keeps the server's page tokens of a paged query, one row per fetched page.
package co.amity.rxremotemediator

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

/**
 * The page tokens and row ids of one fetched page. [hash] is the hash code of the query's
 * parameters, [nonce] tells apart the kinds of list, [pageNumber] counts the pages of the query
 * from 1; [next] and [previous] are the server's tokens for the neighbouring pages (null at an
 * end) and [primaryKeys] the ids of the page's rows in server order.
 */
@Entity(
    tableName = "amity_query_token",
    primaryKeys = ["hash", "nonce", "pageNumber"]
)
@TypeConverters(AmityPrimaryKeysConverter::class)
open class AmityQueryToken(
    @ColumnInfo(name = "hash")
    var hash: Int,
    @ColumnInfo(name = "nonce")
    var nonce: Int,
    @ColumnInfo(name = "pageNumber")
    var pageNumber: Int,
    @ColumnInfo(name = "next")
    var next: String?,
    @ColumnInfo(name = "previous")
    var previous: String?,
    @ColumnInfo(name = "primaryKeys")
    var primaryKeys: List<String>
) {

    /**
     * The form subclasses use: the query is given by its parameters, whose hash code becomes
     * [hash]; [nonce] and [pageNumber] are set when the token is stored.
     */
    @Ignore
    constructor(
        strapiQueryParams: Map<String, Any?>,
        items: List<String>,
        next: String?,
        previous: String?
    ) : this(strapiQueryParams.hashCode(), 0, 0, next, previous, items)
}
