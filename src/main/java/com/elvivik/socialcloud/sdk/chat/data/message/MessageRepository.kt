/*
 * Keeps chat messages in step between the local database and the server, and exposes them as
 * reactive streams. A new message is first stored locally as a preview with a flag row and, for
 * media types, a local file record. Media is then uploaded, and the message moves through
 * UPLOADING, SYNCING and SYNCED, or to FAILED. Edits, deletes, flags and fetched pages go through
 * the remote store, and each response is persisted through MessageQueryPersister. Reads are served
 * from the local store, either as live streams or as paged lists.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessageMediator
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.core.file.AmityUploadResult
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityContentFeedType
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoMessageBoundaryCallback
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Builds on AmityObjectRepository, supplying fetch, cache lookup, cache observation and mapping
 * for single-message live objects, and adding message-specific create, update, delete, flag and
 * paging operations.
 */
internal class MessageRepository : AmityObjectRepository<EkoMessageEntity, AmityMessage>() {

    /**
     * Both createMessage and createPreviewMessage check this list. A type added here without its
     * own branch in createMessage's upload switch falls to the else branch, which completes while
     * the message is left in UPLOADING.
     */
    companion object {

        /**
         * The data type that requires file uploading
         * */
        private val fileUploadingTypes = listOf(
            AmityMessage.DataType.IMAGE,
            AmityMessage.DataType.FILE,
            AmityMessage.DataType.AUDIO,
            AmityMessage.DataType.VIDEO,
        )
    }

    /**
     * Nothing is returned directly; observers pick the stored message up from the cache.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return MessageRemoteDataStore()
            .getMessage(objectId)
            .flatMapCompletable {
                // The server response is written to the database, so observeFromCache emits the
                // fresh copy.
                MessageQueryPersister().persist(it)
            }
    }

    override fun queryFromCache(objectId: String): EkoMessageEntity? {
        // Returns null when the message is not cached at all; a cached message that exists but is
        // not synced raises an error instead.
        return MessageLocalDataStore().getMessage(objectId)?.apply {
            // Preview, uploading, syncing and failed messages are all rejected, so a live object
            // only ever wraps a message the server has confirmed.
            if (AmityMessage.State.enumOf(syncState) != AmityMessage.State.SYNCED) {
                throw AmityException.create(
                    "Observing unsynced object is not supported by Live Object.",
                    error = AmityError.UNSUPPORTED
                )
            }
        }
    }

    /**
     * Turns cached entities into AmityMessage models for the live-object streams of the base
     * repository.
     */
    override fun mapper(): ModelMapper<EkoMessageEntity, AmityMessage> = MessageModelMapper()

    override fun observeFromCache(objectId: String): Flowable<EkoMessageEntity> =
        MessageLocalDataStore().observeMessage(objectId)

    /**
     * Used as the page size by both getMessagePagedList and getMessagePagingData, so changing it
     * affects both paging paths.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }

    // region CREATE A MESSAGE
    /**
     * Creates a message with the given parameters.
     *
     * @param channelId The ID of the channel where the message will be posted.
     * @param parentId The ID of the parent message if the new message is a reply.
     * @param fileUri The URI of the file to be uploaded if the message type is file, image, audio, or video.
     * @param type The type of the message.
     * @param data The data of the message.
     * @param tags The tags associated with the message.
     * @param metadata The metadata associated with the message.
     * @param mentionees The list of users mentioned in the message.
     *
     * @return A [Completable] that completes when the message is created successfully.
     */
    fun createMessage(
        channelId: String,
        parentId: String?,
        fileUri: Uri?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>
    ): Completable {
        // The preview is saved before any network work, so the message appears in local streams
        // right away and has an ID that tracks its state.
        return createPreviewMessage(
            channelId, parentId, type, data, tags, fileUri, metadata,
            mentionees
        )
            .flatMapCompletable {
                val messageId = it.messageId
                // The string type is resolved to the enum so it can be checked against
                // fileUploadingTypes; text or custom types skip straight to syncing.
                val dataType = AmityMessage.DataType.enumOf(type)
                if (!fileUploadingTypes.contains(dataType)) {
                    // Non-media messages go straight to the server without a file ID.
                    syncMessage(
                        messageId,
                        channelId,
                        parentId,
                        type,
                        data,
                        tags,
                        metadata = metadata,
                        mentionees = mentionees
                    )
                } else {
                    // Upload file first before syncing the message with the server
                    MessageLocalDataStore().updateMessageState(
                        messageId = messageId,
                        AmityMessage.State.UPLOADING
                    ).andThen(
                        when (dataType) {
                            // fileUri must be non-null for media types, because `!!` throws
                            // otherwise. The message ID doubles as the upload ID, matching the
                            // local file record created in createPreviewMessage.
                            AmityMessage.DataType.IMAGE ->
                                FileRepository().uploadImage(
                                    messageId,
                                    fileUri!!
                                )
                                    // The upload services answer on the main thread, where Room refuses writes.
                                    .observeOn(Schedulers.io())
                                    .flatMapCompletable { uploadResult ->
                                        handleUploadResult(
                                            messageId,
                                            channelId,
                                            parentId,
                                            type,
                                            data,
                                            tags,
                                            metadata,
                                            mentionees,
                                            uploadResult
                                        )
                                    }

                            // This has the same shape as the image branch, calling the generic
                            // file upload.
                            AmityMessage.DataType.FILE ->
                                FileRepository()
                                    .uploadFile(
                                        messageId,
                                        fileUri!!
                                    )
                                    .observeOn(Schedulers.io())
                                    .flatMapCompletable { uploadResult ->
                                        handleUploadResult(
                                            messageId,
                                            channelId,
                                            parentId,
                                            type,
                                            data,
                                            tags,
                                            metadata,
                                            mentionees,
                                            uploadResult
                                        )
                                    }

                            // This has the same shape as the image branch, calling the audio
                            // upload.
                            AmityMessage.DataType.AUDIO ->
                                FileRepository().uploadAudio(
                                    messageId,
                                    fileUri!!
                                )
                                    .observeOn(Schedulers.io())
                                    .flatMapCompletable { uploadResult ->
                                        handleUploadResult(
                                            messageId,
                                            channelId,
                                            parentId,
                                            type,
                                            data,
                                            tags,
                                            metadata,
                                            mentionees,
                                            uploadResult
                                        )
                                    }

                            // Video uploads also carry AmityContentFeedType.MESSAGE, unlike the
                            // other three branches.
                            AmityMessage.DataType.VIDEO ->
                                FileRepository().uploadVideo(
                                    messageId,
                                    fileUri!!,
                                    AmityContentFeedType.MESSAGE
                                )
                                    .observeOn(Schedulers.io())
                                    .flatMapCompletable { uploadResult ->
                                        handleUploadResult(
                                            messageId,
                                            channelId,
                                            parentId,
                                            type,
                                            data,
                                            tags,
                                            metadata,
                                            mentionees,
                                            uploadResult
                                        )
                                    }
                            else -> Completable.complete()
                        }
                    )
                }
            }
    }

    /**
     * Each upload result is handled in turn. Only a completed upload goes on to the server; errors
     * and cancellations mark the message FAILED and end the chain with an error.
     */
    private fun <T : AmityFileInfo> handleUploadResult(
        messageId: String,
        channelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
        uploadResult: AmityUploadResult<T>
    ): Completable = when (uploadResult) {
        is AmityUploadResult.COMPLETE -> {
            // On upload complete, we proceed to mark the message as
            // 'syncing' and upsert the message to the server, along with the file id
            val fileId = uploadResult.file.fileId
            // The uploaded file's ID is what links the server-side message to the file, so it is
            // passed as fileId here.
            syncMessage(
                messageId,
                channelId,
                parentId,
                type,
                data,
                tags,
                fileId,
                metadata,
                mentionees
            )
        }

        is AmityUploadResult.ERROR -> {
            // The state is written first and the upload's own error is rethrown afterwards, so
            // callers see the original cause and the UI sees FAILED.
            MessageLocalDataStore().updateMessageState(
                messageId = messageId,
                AmityMessage.State.FAILED
            )
                .andThen(Completable.error(uploadResult.error))
        }

        is AmityUploadResult.CANCELLED -> {
            // Cancellation has no error object of its own, so one is built from the type string.
            // For example, a type of "image" gives the message "Image upload cancelled".
            MessageLocalDataStore().updateMessageState(
                messageId = messageId,
                AmityMessage.State.FAILED
            )
                .andThen(
                    Completable.error(
                        AmityException.create(
                            "${type.capitalize()} upload cancelled",
                            error = AmityError.UNKNOWN
                        )
                    )
                )
        }

        else -> {
            // Any other result kind completes without changing the message state.
            Completable.complete()
        }
    }

    /**
     * Moves a local message to the server: SYNCING first, then the remote create, then the
     * returned data is persisted and the state becomes SYNCED. fileId is null for non-media
     * messages.
     */
    private fun syncMessage(
        messageId: String,
        channelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        fileId: String? = null,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Completable {
        // The onErrorResumeNext at the end covers every step of this chain, including these local
        // state writes. Whatever fails leaves the message FAILED and passes the error on.
        return MessageLocalDataStore().updateMessageState(messageId, AmityMessage.State.SYNCING)
            .andThen(
                MessageRemoteDataStore().createMessage(
                    messageId,
                    parentId,
                    channelId,
                    fileId,
                    type,
                    data,
                    tags,
                    metadata,
                    mentionees
                )
                    .flatMapCompletable {
                        // The response is persisted before SYNCED is written, so when SYNCED lands
                        // the row already holds the server data.
                        MessageQueryPersister().persist(it)
                            .andThen(
                                MessageLocalDataStore().updateMessageState(messageId, AmityMessage.State.SYNCED)
                            )
                    }
            )
            .onErrorResumeNext { error ->
                MessageLocalDataStore().updateMessageState(messageId, AmityMessage.State.FAILED)
                    .andThen(Completable.error(error))
            }
    }

    /**
     * This will create a 'virtual' message to be displayed on the UI first.
     *
     * For example:
     * The image data type of a message is unable to postback to the server until
     * the image is successfully uploaded, hence we would keep the message as a
     * 'preview' until then.
     */
    private fun createPreviewMessage(
        channelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        fileUri: Uri?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Single<EkoMessageEntity> {
        // The local store creates the message row and supplies its message ID, which the flag row
        // and the file record below reuse.
        return MessageLocalDataStore()
            .createMessage(channelId, parentId, type, data, metadata, tags, fileUri, mentionees)
            .flatMap { message ->
                val createFileIfRequired =
                    if (!fileUploadingTypes.contains(message.dataType)) {
                        // Text and custom messages need no local file record.
                        Completable.complete()
                    } else {
                        // The file record is keyed by the message ID, the same ID later passed to
                        // FileRepository for the upload.
                        FileLocalDataStore()
                            .createLocalFile(
                                fileId = message.messageId,
                                fileType = when (message.dataType) {
                                    // Images use the literal "image", while video and audio use
                                    // their enum apiKey; anything else in the upload list, which
                                    // leaves only FILE, becomes "file".
                                    AmityMessage.DataType.IMAGE -> "image"

                                    AmityMessage.DataType.VIDEO ->
                                        AmityMessage.DataType.VIDEO.apiKey

                                    AmityMessage.DataType.AUDIO ->
                                        AmityMessage.DataType.AUDIO.apiKey

                                    else -> "file"
                                },
                                filePath = fileUri?.path ?: ""
                            )
                    }
                // The order is flag row, then file record, then the preview is emitted, so both
                // helper rows exist before createMessage starts syncing or uploading.
                MessageFlagLocalDataStore().createFlag(
                    message.messageId
                )
                    .andThen(createFileIfRequired)
                    .andThen(Single.just(message))
            }
    }
    // endregion

    // region OBSERVERS
    fun observeLatestMessage(
        channelId: String,
        isDeleted: Boolean?
    ): Flowable<AmityMessage> {
        // The entity is mapped to a model on each emission, so subscribers get a new AmityMessage
        // whenever the latest stored message changes.
        return MessageLocalDataStore()
            .observeLatestMessage(channelId, isDeleted)
            .map { MessageModelMapper().map(it) }
    }

    /**
     * This reads only from the local database and runs no remote query. The list re-emits whenever
     * the matching rows change.
     */
    fun observeMessages(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?
    ): Flowable<List<AmityMessage>> {
        // Each emitted list is mapped item by item; an empty result emits an empty list.
        return MessageLocalDataStore()
            .observeMessages(
                channelId = channelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                type
            )
            .map { list -> list.map { MessageModelMapper().map(it) } }
    }
    // endregion

    // region UPDATER & DELETER
    fun updateMessage(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Completable {
        // The server is called first and nothing is changed locally until it answers. A failed
        // update leaves the cached message untouched.
        return MessageRemoteDataStore().updateMessage(
            messageId,
            data,
            tags,
            metadata,
            mentionees
        )
            .flatMapCompletable {
                MessageQueryPersister().persist(it)
            }
    }

    /**
     * Unsynced messages are removed only locally, while synced ones, or IDs not found in the
     * cache, are deleted on the server.
     */
    fun deleteMessage(messageId: String): Completable {
        // The local lookup and the possible hard delete run inside fromCallable on the io
        // scheduler, because they touch the database synchronously.
        return Single.fromCallable {
            MessageLocalDataStore().getMessage(messageId)?.let {
                // Any state other than SYNCED counts here, including preview, uploading, syncing
                // and failed.
                if (it.syncState != AmityMessage.State.SYNCED.stateName) {
                    // Note: We purposely 'hard-delete' messages that are still un-synced
                    // hence, they will never be delivered.
                    MessageLocalDataStore().hardDeleteMessage(messageId)
                    // The empty result tells the next step to skip the server call.
                    return@fromCallable ""
                }
            }
            // Reached when the message is synced or absent from the cache, so a remote delete is
            // always attempted then.
            return@fromCallable messageId
        }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                // The remote delete uses the outer messageId; the emitted value only selects the
                // branch.
                if (it.isNotEmpty()) {
                    MessageRemoteDataStore().deleteMessage(messageId)
                } else {
                    Completable.complete()
                }
            }
    }
    // endregion

    // region MESSAGE FLAG
    fun flagMessage(messageId: String): Completable {
        // The server answers with message data, which is persisted so the flag state shows up in
        // local streams.
        return MessageFlagRemoteDataStore().flagMessage(messageId)
            .flatMapCompletable {
                MessageQueryPersister().persist(it)
            }
    }

    fun unflagMessage(messageId: String): Completable {
        // Mirrors flagMessage: the server response is persisted to update local state.
        return MessageFlagRemoteDataStore().unflagMessage(messageId)
            .flatMapCompletable {
                MessageQueryPersister().persist(it)
            }
    }
    // endregion

    // region PAGINATION
    fun loadFirstPageMessages(
        channelId: String,
        stackFromEnd: Boolean,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        limit: Int
    ) = MessageRemoteDataStore().queryMessages(
        channelId,
        isFilterByParentId,
        parentId,
        isDeleted,
        includingTags,
        excludingTags,
        type,
        0,
        limit,
        null,
        null,
        "pagination",
        null
    )
        .flatMap { dto ->
            MessageLocalDataStore().hardDeleteAllFromChannel(channelId)
                .andThen(
                    MessageQueryPersister().persist(dto)
                )
                .andThen(Single.just(dto))
        }
        .map { dto ->
            CommentLoadResult(
                token = if (stackFromEnd) dto.token?.previous ?: "" else dto.token?.next ?: "",
                ids = dto.messages.map { it.messageId }
            )
        }

    /**
     * Fetches a later page using a token from an earlier result. Unlike loadFirstPageMessages,
     * which clears the channel's cached messages before persisting, this only adds the page to the
     * cache. The token returned is previous when stackFromEnd is true and next otherwise, or an
     * empty string when the server gives none. For example, with stackFromEnd true and no previous
     * token, the result carries an empty token along with the IDs in server order.
     */
    fun loadMessages(
        channelId: String,
        stackFromEnd: Boolean,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        token: String
    ) = MessageRemoteDataStore().queryMessages(
        channelId,
        isFilterByParentId,
        parentId,
        isDeleted,
        includingTags,
        excludingTags,
        type,
        null,
        null,
        null,
        null,
        "pagination",
        token
    )
        .flatMap { dto ->
            MessageQueryPersister().persist(dto)
                .andThen(Single.just(dto))
        }
        .map { dto ->
            CommentLoadResult(
                token = if (stackFromEnd) dto.token?.previous ?: "" else dto.token?.next ?: "",
                ids = dto.messages.map { it.messageId }
            )
        }

    /**
     * Builds a legacy PagedList from the database, with a boundary callback that loads more from
     * the server when the list reaches an edge. The callback gets the page size of 15 and a new
     * PublishSubject on each call.
     */
    fun getMessagePagedList(
        channelId: String,
        stackFromEnd: Boolean,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: AmityMessage.DataType?,
    ): Flowable<PagedList<AmityMessage>> {
        // The DAO query filters by channel, parent, tags and deletion; its rows are turned into
        // models through MessageComposerFunction.
        val factory = UserDatabase.get().messageDao().getDataSource(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted
        )
            .map(MessageComposerFunction())
        // The boundary callback receives the same filters plus type and stackFromEnd, so the pages
        // it fetches match the local query.
        val boundaryCallback = EkoMessageBoundaryCallback(
            channelId,
            parentId,
            isFilterByParentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
            stackFromEnd,
            getDefaultPageSize(),
            PublishSubject.create<Boolean>()
        )
        // Start from the last item when stacking from the end
        return createRxCollectionWithBoundaryCallback(
            factory.map(boundaryCallback),
            boundaryCallback,
            if (stackFromEnd) Int.MAX_VALUE else 0
        )
            .toV3()
    }

    /**
     * The Paging 3 counterpart of getMessagePagedList. MessageMediator fetches pages from the
     * server, and a new local paging source is built for each invalidation. Both get the same
     * filters, and type is passed as its apiKey, or null to mean no type filter. Placeholders are
     * enabled with a page size of 15.
     */
    fun getMessagePagingData(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        stackFromEnd: Boolean,
        type: AmityMessage.DataType?,
    ): Flowable<PagingData<AmityMessage>> =
        DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = true
            ),
            dynamicQueryStreamMediator = MessageMediator(
                channelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                stackFromEnd,
                type?.apiKey
            ),
            pagingSourceFactory = {
                MessageLocalDataStore().getMessagePagingSource(
                    channelId,
                    isFilterByParentId,
                    parentId,
                    includingTags,
                    excludingTags,
                    isDeleted,
                    stackFromEnd,
                    type?.apiKey
                )
            },
            modelMapper = MessageModelMapper()

        ).create()
            .toV3()

    /**
     * Reads only from the local store. The key creator and nonce are passed through unchanged to
     * the local query, and each emitted entity is mapped to an AmityMessage.
     */
    fun getLatestMessage(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityMessage> {
        return MessageLocalDataStore()
            .getLatestMessage(
                channelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                type,
                dynamicQueryStreamKeyCreator,
                nonce
            )
            .map { MessageModelMapper().map(it) }
    }
    // endregion
}
