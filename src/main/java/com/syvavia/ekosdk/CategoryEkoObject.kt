/*
 * Declares the single value a cached object exposes for category linking.
 */
package com.syvavia.ekosdk

/**
 * A cached object whose category ids are also kept one per row in a link table, for category
 * filters in queries.
 */
interface CategoryEkoObject {
    val categoryIds: EkoCategoryIds
}
