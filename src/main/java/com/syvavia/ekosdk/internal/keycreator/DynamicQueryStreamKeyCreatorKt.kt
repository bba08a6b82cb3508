/*
 * Joins strings into a quoted, comma-separated SQL list, doubling inner quotes.
 */
@file:JvmName("DynamicQueryStreamKeyCreatorKt")

package com.syvavia.ekosdk.internal.keycreator

/**
 * Example: a and b'c become 'a', 'b''c'.
 */
internal fun List<String>.toSqlArray(): String =
    joinToString(
        separator = ", ",
        transform = { "'${it.replace("'", "''")}'" }
    )
