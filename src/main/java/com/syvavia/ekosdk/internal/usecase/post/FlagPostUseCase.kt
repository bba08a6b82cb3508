/*
 * Flags a post through a new PostRepository after checking its inputs.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.util.EkoPreconditions

import io.reactivex.rxjava3.core.Completable

internal class FlagPostUseCase() {
    fun execute(postId: String, vararg flagTypes: AmityFlagType): Completable {
        // Both checks run as soon as execute is called, before the Completable is built, so they
        // are not deferred until subscription.
        EkoPreconditions.checkValidId(postId, "postId")
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes")
        return PostRepository().flagPost(postId)
    }
}
