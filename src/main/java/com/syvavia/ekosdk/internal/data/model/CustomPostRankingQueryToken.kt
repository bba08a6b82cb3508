/*
 * Paging token that passes a new GlobalFeedKeyCreator, its next and previous cursors and the id
 * list to QueryStreamQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model

import com.syvavia.ekosdk.internal.keycreator.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

class CustomPostRankingQueryToken(next: String? = null,
        previous: String? = null,
        ids: List<String> = emptyList()) : QueryStreamQueryToken(GlobalFeedKeyCreator(), next, previous, ids)
