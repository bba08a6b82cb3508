/*
 * Plugs posts into the generic LiveObjectUseCase by supplying three hooks: the repository that
 * supplies PostEntity and AmityPost data, the step that composes each AmityPost, and the tombstone
 * type POST.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class PostLiveObjectUseCase : LiveObjectUseCase<PostEntity, AmityPost>() {

    override fun createRepository(): AmityObjectRepository<PostEntity, AmityPost> {
        // The cast only checks at runtime that PostRepository is an AmityObjectRepository, because
        // the type arguments are erased. If it is not one, a ClassCastException is thrown here.
        return PostRepository() as AmityObjectRepository<PostEntity, AmityPost>
    }

    override fun composeModel(model: AmityPost): AmityPost {
        return PostComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.POST
    }
}
