/*
 * Room entity for the category table, built through create.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * Links one community to one of its categories, so queries can filter communities by category.
 */
@Entity(
    tableName = "category",
    primaryKeys = ["communityId", "categoryId"]
)
/**
 * The composite key of community and category stores each link once. One community can list many
 * categories, and one category many communities.
 */
class EkoCategoryEntity {
    var communityId: String = ""
    var categoryId: String = ""

    companion object {
        @JvmStatic
        fun create(communityId: String, categoryId: String): EkoCategoryEntity {
            return EkoCategoryEntity().apply {
                this.communityId = communityId
                this.categoryId = categoryId
            }
        }
    }
}
