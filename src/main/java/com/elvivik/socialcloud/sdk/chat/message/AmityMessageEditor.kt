/*
 * Base for editing one message: a subclass supplies the data, tags, metadata and mentionees, and
 * apply() sends them with the message ID held since construction through the update use case.
 */
package com.elvivik.socialcloud.sdk.chat.message

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.message.MessageUpdateUseCase
import com.google.gson.JsonObject
import io.reactivex.Completable

abstract class AmityMessageEditor internal constructor(private val messageId: String){

    internal abstract val data: JsonObject?
    internal abstract val tags: AmityTags?
    internal abstract val metadata: JsonObject?
    internal abstract val mentionees: List<AmityMentioneeTarget>?

    fun apply(): Completable {
        // A new use case is made on each call, and toV2 turns its result into the returned
        // Completable.
        return MessageUpdateUseCase()
            .execute(
                messageId,
                data,
                tags,
                metadata,
                mentionees
            ).toV2()
    }
}
