/*
 * Each constant's sqlOrder is identical to its own name, ready to be placed in an ORDER BY clause.
 */
package com.elvivik.socialcloud.sdk.social.community

/**
 * Direction of a local query's ordering; sqlOrder is the SQL keyword the sort options carry.
 */
enum class AmityQuerySortingOrder(val sqlOrder: String) {
    ASC("ASC"),
    DESC("DESC")
}
