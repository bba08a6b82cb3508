/*
 * Defines the sending path shared by every message type. Subclasses supply a data type and a JSON
 * payload, and send hands them to MessageRepository.createMessage with the common fields. The
 * result is converted through toV2 to the io.reactivex Completable that the public API returns.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.core.utils.toV2
import com.google.gson.JsonObject
import io.reactivex.Completable

/**
 * Base for message creators: each subclass supplies only its data type and payload, and send
 * passes them along with the shared channel, parent, metadata, tags, mentionees and file uri.
 */
abstract class AmityMessageCreator internal constructor(
    private val channelId: String,
    private val parentId: String?,
    private val metadata: JsonObject? = null,
    private val tags: AmityTags,
    private val mentionees: List<AmityMentioneeTarget>? = null,
    private val uri: Uri? = null
) {

    /**
     * Its apiKey is the type string sent to the repository.
     */
    internal abstract fun getDataType(): AmityMessage.DataType

    /**
     * Read once per send call. Some subclasses build a new object on every read.
     */
    internal abstract val data: JsonObject

    /**
     * The message is written locally first and then synced; the Completable ends once the server
     * holds it (after the upload, for file types).
     */
    fun send(): Completable {
        // The audio, custom, file and image creators pass neither metadata nor mentionees, so both
        // stay null; null mentionees are sent as an empty list. A new repository is created for
        // each send.
        return MessageRepository()
            .createMessage(
                channelId,
                parentId,
                uri,
                getDataType().apiKey,
                data,
                tags,
                metadata,
                mentionees ?: emptyList()
            ).toV2()
    }
}
