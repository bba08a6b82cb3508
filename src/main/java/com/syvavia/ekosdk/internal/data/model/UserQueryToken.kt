package com.syvavia.ekosdk.internal.data.model

import co.amity.rxremotemediator.AmityQueryToken

/**
 * An [AmityQueryToken] specific to user query.
 * @param keyword a keyword used for parent query
 * @param sortBy an order relation used for parent query
 * @param next a token to be used for fetching the next page
 * @param previous a token to be used for fetching the previous page
 * @param ids a list of item identifiers received as result of latest query
 */
class UserQueryToken(
    val keyword: String,
    val sortBy: String,
    next: String? = null,
    previous: String? = null,
    ids: List<String> = emptyList()
) : AmityQueryToken(
    mapOf(
        "keyword" to keyword,
        "sortBy" to sortBy
    ), ids, next, previous
)
