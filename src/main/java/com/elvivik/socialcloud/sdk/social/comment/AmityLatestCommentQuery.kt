/*
 * Fetches the latest comment attached to one referenced object and returns it as an RxJava 2
 * Single. The Builder collects the reference and a reply flag, build() passes them to the query,
 * and query() hands them to the use case on each call.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.comment.LatestCommentQueryUseCase
import io.reactivex.Single

class AmityLatestCommentQuery(
    private val referenceId: String,
    private val referenceType: String,
    private val isFilterByParentId: Boolean
) {
    fun query(): Single<AmityComment> =
        LatestCommentQueryUseCase()
            .execute(referenceId, referenceType, isFilterByParentId)
            .toV2()

    class Builder {
        // build() throws UninitializedPropertyAccessException if referenceId or referenceType was
        // never set, and both setters are internal.
        private lateinit var referenceId: String
        private lateinit var referenceType: String
        private var isFilterByParentId: Boolean = false

        // The flag is stored inverted, so includeReplies(true) gives the same false as the
        // default.
        fun includeReplies(includeReplies: Boolean) = apply {
            this.isFilterByParentId = !includeReplies
        }

        internal fun referenceType(referenceType: String) = apply {
            this.referenceType = referenceType
        }

        internal fun referenceId(referenceId: String) = apply {
            this.referenceId = referenceId
        }

        fun build() = AmityLatestCommentQuery(referenceId, referenceType, isFilterByParentId)
    }
}
