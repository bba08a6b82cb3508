/*
 * Checks the post id and flag types, then returns PostRepository's Completable for removing the
 * flag from that post.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

internal class UnFlagPostUseCase {
    fun execute(postId: String, vararg flagTypes: AmityFlagType): Completable {
        // Both checks run at once when execute is called, not when the Completable is subscribed.
        EkoPreconditions.checkValidId(postId, "postId")
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes")

        return PostRepository().unFlagPost(postId)
    }
}
