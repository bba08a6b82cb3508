/*
 * Paging token built from a DynamicQueryStreamKeyCreator that passes every argument unchanged to
 * QueryStreamQueryToken.
 */
package com.syvavia.ekosdk.internal.token

import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

open class DynamicQueryStreamQueryToken(
    dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
    next: String? = null,
    previous: String? = null,
    primaryKeys: List<String> = listOf()
) : QueryStreamQueryToken(dynamicQueryStreamKeyCreator, next, previous, primaryKeys)
