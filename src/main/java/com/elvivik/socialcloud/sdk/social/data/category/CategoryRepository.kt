/*
 * Exposes community categories three ways: a blocking lookup by ID, a PagedList stream and a
 * PagingData stream. Both streams read the local category table. Rows are added there as paging
 * reaches the end, by a boundary callback for PagedList and by a remote mediator for PagingData.
 * Every path turns database entities into AmityCommunityCategory with CategoryModelMapper.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import androidx.paging.PagedList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava3.flowable
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.social.domain.category.CategoryComposerUseCase
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoCommunityCategoryBoundaryCallback
import com.syvavia.ekosdk.internal.repository.community.CommunityCategoryRxRemoteMediator
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executors

/**
 * This executor sits at file level, so all repository instances and streams in the process share
 * one mapping thread.
 */
private val categoryMappingExecutor = Executors.newSingleThreadExecutor()

class CategoryRepository : EkoObjectRepository() {

    // Both paging paths use a page size of 15, and the boundary callback is given the same value.
    private val defaultPageSize: Int
        get() = 15

    // This call blocks the calling thread, because CategoryLocalDataStore waits for the database
    // read.
    fun getCategories(categoryIds: List<String>): List<AmityCommunityCategory> {
        return CategoryLocalDataStore()
            .getCategories(categoryIds)
            .map {
                CategoryModelMapper().map(it)
            }
    }

    fun getAllCategories(
        sortOption: AmityCommunityCategorySortOption,
        isDeleted: Boolean?
    ): Flowable<PagedList<AmityCommunityCategory>> {
        val localSource = UserDatabase.get()
            .communityCategoryDao()
            .getAll(sortOption, isDeleted)
            .map {
                CategoryModelMapper().map(it)
            }

        // Only the boundary callback receives this subject, and nothing in this method emits on
        // it.
        val localDataFetchSignal: PublishSubject<Boolean> = PublishSubject.create()
        val boundary = EkoCommunityCategoryBoundaryCallback(
            sortOption, isDeleted, defaultPageSize, localDataFetchSignal
        )
        // Each model passes through CategoryComposerUseCase and then through boundary as a mapping
        // function, so the callback sees every loaded item. toV3 converts the older Rx stream to
        // RxJava 3.
        return createRxCollectionWithBoundaryCallback(
            localSource.map { CategoryComposerUseCase().execute(it) }.map(boundary),
            boundary
        ).toV3()
    }

    fun getAllCategoriesPagingData(
        sortOption: AmityCommunityCategorySortOption,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityCommunityCategory>> {
        // With placeholders off, each PagingData holds only loaded rows.
        val pagingConfig = PagingConfig(pageSize = defaultPageSize, enablePlaceholders = false)
        // The mediator receives this query token store along with the same sort and filter as the
        // local query.
        val token = UserDatabase.get().communityCategoryQueryTokenDao()
        return Pager(
            pagingConfig,
            null,
            CommunityCategoryRxRemoteMediator(
                sortOption,
                isDeleted,
                token,
            ),
            {
                // Paging calls this factory whenever it needs a fresh source. A null isDeleted
                // becomes false here, while getAllCategories passes null straight to getAll.
                UserDatabase.get()
                    .communityCategoryDao()
                    .getPagingSource(sortOption, isDeleted ?: false)
            }).flowable.map {
                // Every emitted PagingData shares one single-thread executor, and the model
                // mapping runs on it.
                it.map(categoryMappingExecutor) { dbValue -> CategoryModelMapper().map(dbValue) }
            }
    }
}
