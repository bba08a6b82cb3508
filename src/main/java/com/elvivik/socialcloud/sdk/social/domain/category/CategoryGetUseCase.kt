/*
 * Looks up community categories by id in the local cache and turns each stored entity into the
 * public category model.
 */
package com.elvivik.socialcloud.sdk.social.domain.category

import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.category.CategoryModelMapper

internal class CategoryGetUseCase {

    /**
     * Reads the categories from the local store only, each composed; ids that are not cached are
     * left out, and no id gives an empty list.
     */
    fun execute(categoryIds: List<String>): List<AmityCommunityCategory> {
        // Each entity is first mapped to the model and then run through the composer. A new mapper
        // and a new composer are made for every entity.
        return CategoryLocalDataStore().getCategories(categoryIds).map { entity ->
            CategoryComposerUseCase().execute(CategoryModelMapper().map(entity))
        }
    }
}
