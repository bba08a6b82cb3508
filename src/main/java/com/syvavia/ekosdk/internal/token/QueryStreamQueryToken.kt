/*
 * Paging token whose query map is the key creator's toMap() result; primary keys default to empty,
 * cursors to null.
 */
package com.syvavia.ekosdk.internal.token

import co.amity.rxremotemediator.AmityQueryToken
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

open class QueryStreamQueryToken(
    queryStreamKeyCreator: QueryStreamKeyCreator,
    next: String? = null,
    previous: String? = null,
    primaryKeys: List<String> = listOf()
) : AmityQueryToken(queryStreamKeyCreator.toMap(), primaryKeys, next, previous)
