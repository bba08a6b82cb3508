package com.syvavia.ekosdk.internal.data.model

import com.syvavia.ekosdk.internal.keycreator.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

/**
 * A [QueryStreamQueryToken] specific to global feed query.
 * @param next a token to be used for fetching the next page
 * @param previous a token to be used for fetching the previous page
 * @param ids a list of item identifiers received as result of latest query
 */
class GlobalFeedQueryToken(
    next: String? = null,
    previous: String? = null,
    ids: List<String> = emptyList()
) : QueryStreamQueryToken(GlobalFeedKeyCreator(), next, previous, ids)
