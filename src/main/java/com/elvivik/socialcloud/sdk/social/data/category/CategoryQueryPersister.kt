/*
 * Stores a fetched page of community categories locally. Its attached files are saved first, and
 * then the categories themselves.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import io.reactivex.rxjava3.core.Completable

class CategoryQueryPersister : QueryPersister<EkoCommunityCategoryListDto>() {

    override fun persist(dto: EkoCommunityCategoryListDto): Completable {
        // andThen starts the category save only after the file save completes. If the file save
        // errors, the categories are not written and the error goes to the subscriber.
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(
                CategoryLocalDataStore()
                    .saveCategories(CategoryEntityMapper().map(dto.results))
            )
    }

}
