/*
 * Holds the filters for listing comments on a post or content item and offers three ways to read
 * them: a deprecated PagedList stream, a manual AmityCommentLoader, and a PagingData stream, each
 * given the same six values. The Builder collects those values, and referenceType and referenceId
 * must be set through the internal setters before build(), or the lateinit access throws.
 */
package com.elvivik.socialcloud.sdk.social.comment

import androidx.paging.PagedList
import androidx.paging.PagingData

import com.syvavia.ekosdk.internal.usecase.comment.CommentListQueryUseCase
import com.syvavia.ekosdk.internal.usecase.comment.CommentPagingDataUseCase

import io.reactivex.Flowable

class AmityCommentQuery internal constructor(
        private val referenceId: String,
        private val referenceType: String,
        private val isFilterByParentId: Boolean,
        private val parentId: String?,
        private val isDeleted: Boolean?,
        private val sortOption: AmityCommentSortOption) {

    @Deprecated("use pagingData() instead")
    fun query(): Flowable<PagedList<AmityComment>> {
        return CommentListQueryUseCase().execute(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption)
    }

    /**
     * Each call returns a new loader with its own page token and id list, so loaders never share
     * progress.
     */
    fun loader(): AmityCommentLoader {
            return AmityCommentLoader(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption)
    }

    fun getPagingData(): Flowable<PagingData<AmityComment>> {
        return CommentPagingDataUseCase().execute(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption)
    }

    class Builder internal constructor() {

        private lateinit var referenceId: String
        private lateinit var referenceType: String
        private var parentId: String? = null
        private var isFilterByParentId = false
        /**
         * Null means no deleted-state filter is passed. Only includeDeleted(false) changes it, to
         * false, and a later includeDeleted(true) leaves that false in place.
         */
        private var isDeleted: Boolean? = null
        /**
         * Sorting stays LAST_CREATED unless sortBy() is called.
         */
        private var sortOption: AmityCommentSortOption = AmityCommentSortOption.LAST_CREATED


        fun includeDeleted(includeDeleted: Boolean): Builder {
            if (!includeDeleted) {
                isDeleted = false
            }
            return this
        }

        /**
         * Calling this always turns on parent filtering: a null parentId keeps only top-level
         * comments, while never calling it lists replies too.
         */
        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            isFilterByParentId = true
            return this
        }

        fun sortBy(sortOption: AmityCommentSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        internal fun referenceType(referenceType: String): Builder {
            this.referenceType = referenceType
            return this
        }

        internal fun referenceId(referenceId: String): Builder {
            this.referenceId = referenceId
            return this
        }

        /**
         * Can be called more than once, and each query gets the Builder's values as they are at
         * that moment.
         */
        fun build(): AmityCommentQuery {
            return AmityCommentQuery(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption)
        }

    }

}
