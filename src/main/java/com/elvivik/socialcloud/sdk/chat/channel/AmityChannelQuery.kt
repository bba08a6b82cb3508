/*
 * Holds the filters of one channel query and runs them through two reading paths. query() builds a
 * PagedList stream and getPagingData() a PagingData stream, both from the same deleted flag,
 * types, filter and tag sets. Every call creates a new use case, so each call gives its own
 * stream.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.GetChannelPagedListUseCase
import com.syvavia.ekosdk.internal.usecase.channel.GetChannelPagingDataUseCase
import io.reactivex.Flowable

/**
 * Base of the channel queries: each subclass fixes the channel types its builder allows, and this
 * class runs the query with the given filters.
 */
abstract class AmityChannelQuery internal constructor(
    private val isDeleted: Boolean?,
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags
) {

    /**
     * Query and observe a list of channels, most recently active first.
     */
    fun query(): Flowable<PagedList<AmityChannel>> {
        // The order is fixed to LAST_ACTIVITY here; no argument of this class can change it.
        return GetChannelPagedListUseCase().execute(
            isDeleted,
            types,
            filter,
            includingTags,
            excludingTags,
            AmityChannelSortOption.LAST_ACTIVITY
        ).toV2()
    }

    fun getPagingData(): Flowable<PagingData<AmityChannel>> {
        // No sort option is passed on this path, so the order is whatever the use case applies.
        return GetChannelPagingDataUseCase().execute(
            isDeleted,
            types,
            filter,
            includingTags,
            excludingTags
        ).toV2()
    }
}
