/*
 * Provides comment operations for the social SDK by combining a local store with a remote data
 * store. Writes go to the server first, then the response is persisted through
 * CommentQueryPersister, and the stored entity is read back and mapped to AmityComment with
 * CommentModelMapper. Creation is optimistic: a temporary entity is stored as SYNCING before the
 * network call and is marked FAILED if that call fails. Paged reads come in two forms, a PagedList
 * with a boundary callback and Paging 3 PagingData with a remote mediator. Successful creates and
 * edits notify the owning post and the parent comment so that their observers refresh.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagedList
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateCommentRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.boundarycallback.EkoCommentBoundaryCallback
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.syvavia.ekosdk.internal.repository.comment.CommentMediator
import com.syvavia.ekosdk.internal.repository.comment.helper.EkoCommentFactory
import com.google.common.base.Objects
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.bson.types.ObjectId
import org.joda.time.DateTime

/**
 * Keeps no state of its own; every method creates its data stores, mappers and DAOs on demand, so
 * calls can run in any order.
 */
class CommentRepository : EkoObjectRepository() {

    /**
     * Both paging paths use this value: the boundary callback uses it as its page size, and the
     * Paging 3 PagingConfig uses it as pageSize.
     */
    private fun getDefaultPageSize(): Int {
        return 15
    }

    /**
     * Reads only the local store and makes no network call; it returns null when no entity with
     * this id is stored.
     */
    fun getComment(commentId: String): AmityComment? {
        val commentEntity = CommentLocalDataStore().getComment(commentId)
        return commentEntity?.run {
            CommentModelMapper().map(this)
        }
    }

    fun getLatestComments(referenceType: String, referenceId: String): List<AmityComment> {
        return CommentLocalDataStore().getLatestComments(referenceType, referenceId)
    }

    fun getLatestReplies(referenceType: String, referenceId: String, parentId: String): List<AmityComment> {
        return CommentLocalDataStore().getLatestReplies(referenceType, referenceId, parentId)
    }

    /**
     * Emits a freshly mapped AmityComment each time the local store emits the entity.
     */
    fun observeComment(commentId: String): Flowable<AmityComment> {
        return CommentLocalDataStore()
            .observeComment(commentId)
            .map {
                CommentModelMapper().map(it)
            }
    }

    /**
     * Returns the comment as stored after the server accepts it and the response is persisted; a
     * failed request leaves a local copy in FAILED state, which deleteComment can later remove
     * without calling the server.
     */
    fun createComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityComment> {
        // The temporary entity's id is sent in the request, so the local row and the server
        // request share one id; a blank or null commentId gets a new ObjectId hex string instead.
        val temCommentEntity = createTempComment(referenceType, referenceId, parentId, commentId, data, metadata, mentionees)
        val temCommentFlag = createTempFlag(temCommentEntity.commentId)
        val request = CreateCommentRequest(
            commentId = temCommentEntity.commentId,
            referenceType = referenceType,
            referenceId = referenceId,
            parentId = parentId,
            data = data,
            metadata = metadata,
            mentionees = mentionees
        )

        return Single.fromCallable {
            // The insert sits inside fromCallable, so nothing is written until subscription, even
            // though the entity itself is built when createComment is called.
            insertOrUpdate(temCommentEntity, temCommentFlag, AmityComment.State.SYNCING.stateName)
            temCommentEntity
        }
            .flatMap { CommentRemoteDataStore().createComment(request) }
            .onErrorResumeNext {
                updateSyncState(temCommentEntity, AmityComment.State.FAILED.stateName)
                Single.error(it)
            }
            .flatMap {
                // Only the first comment in the response is followed; an empty comments list makes
                // the index throw, which errors the Single.
                CommentQueryPersister().persist(it).andThen(Single.just(it.comments[0].commentId))
            }
            .map {
                // Reading the comment back from the local store means the result reflects the
                // persisted server data rather than the temporary entity. For a comment on a post,
                // the post's comment count is incremented and the post is notified.
                val createdComment = getComment(it)
                when (createdComment?.getReference()) {
                    is AmityComment.Reference.POST -> {
                        val postLocalDataStore = PostLocalDataStore()
                        postLocalDataStore.incrementCommentCount((createdComment.getReference() as AmityComment.Reference.POST).postId)
                        postLocalDataStore.notifyPost((createdComment.getReference() as AmityComment.Reference.POST).postId)
                    }
                    else -> {
                        // Do nothing currently
                    }
                }
                // Notifying the parent of a reply lets anything observing the parent pick up the
                // new reply.
                createdComment?.getParentId()?.let { parentId ->
                    val commentLocalDataStore = CommentLocalDataStore()
                    commentLocalDataStore.notifyParentComment(parentId)
                }
                // If the read-back finds nothing, this throws a NullPointerException, which the
                // Single delivers as an error.
                createdComment!!
            }
    }

    /**
     * Unlike createComment, this writes nothing locally before the server responds and leaves the
     * post's comment count unchanged; it only notifies the post and the parent comment.
     */
    fun editComment(
        commentId: String,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityComment> {
        val request = CommentUpdateRequest(
            commentId = commentId,
            data = data,
            metadata = metadata,
            mentionees = mentionees
        )

        return CommentRemoteDataStore().updateComment(commentId, request)
            .flatMap {
                CommentQueryPersister().persist(it)
                    .andThen(Single.just(it.comments[0].commentId))
            }
            .map {
                val getEditedComment = getComment(it)
                when (getEditedComment?.getReference()) {
                    is AmityComment.Reference.POST -> {
                        val postLocalDataStore = PostLocalDataStore()
                        postLocalDataStore.notifyPost((getEditedComment.getReference() as AmityComment.Reference.POST).postId)
                    }
                    else -> {
                        // Do nothing currently
                    }
                }
                getEditedComment?.getParentId()?.let { parentId ->
                    val commentLocalDataStore = CommentLocalDataStore()
                    commentLocalDataStore.notifyParentComment(parentId)
                }
                getEditedComment!!
            }
    }

    fun deleteComment(
        commentId: String,
        hardDelete: Boolean
    ): Completable {

        // The same DAO serves both branches below: the local-only delete and the post-success
        // lookup.
        val commentDao = UserDatabase.get().commentDao()

        // Only the first emission of the local lookup is used; if the source completes without
        // emitting, firstOrError fails the Completable.
        return commentDao.getById(commentId)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { localComment ->
                if (localComment.syncState == AmityComment.State.FAILED.stateName) {
                    commentDao.delete(localComment)
                    Completable.complete()
                } else {
                    CommentRemoteDataStore().deleteComment(commentId, hardDelete)
                        .flatMapCompletable {
                            // When the server reports success, the row is read again and a "post"
                            // reference decrements that post's comment count before the local hard
                            // or soft delete. If the result is unsuccessful, or the row has
                            // already gone, the method completes without changing local data.
                            if (it.isSuccess) {
                                val commentLocalDataStore = CommentLocalDataStore()
                                commentDao.getByIdNow(commentId)?.run {
                                    if (Objects.equal(referenceType, "post")) {
                                        PostLocalDataStore().decrementCommentCount(referenceId)
                                    }
                                    if (hardDelete) {
                                        commentLocalDataStore.hardDelete(commentId)
                                    } else {
                                        commentLocalDataStore.softDelete(commentId)
                                    }
                                } ?: Completable.complete()
                            } else {
                                Completable.complete()
                            }
                        }
                }
            }
    }

    /**
     * Returns the older RxJava io.reactivex.Flowable type, not the RxJava 3 Flowable used
     * elsewhere in this class. The local factory supplies rows and the boundary callback requests
     * more pages with the same filters.
     */
    fun getCommentCollection(
        referenceId: String, referenceType: String,
        isFilterByParentId: Boolean, parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption
    ): io.reactivex.Flowable<PagedList<AmityComment>> {

        val comments =
            EkoCommentFactory().getFactory(
                referenceId,
                referenceType,
                isFilterByParentId,
                parentId,
                isDeleted,
                sortOption
            )
        val delaySubject = PublishSubject.create<Boolean>()
        val boundaryCallback =
            EkoCommentBoundaryCallback(
                referenceId,
                referenceType,
                isFilterByParentId,
                parentId,
                isDeleted,
                sortOption,
                getDefaultPageSize(),
                delaySubject
            )
        return createRxCollectionWithBoundaryCallback(comments.map(boundaryCallback), boundaryCallback)
    }

    /**
     * The local paging source is the source of truth that the UI reads, while CommentMediator
     * fetches pages with the same filters and writes them locally. Placeholders are disabled, so
     * only loaded items are counted.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getCommentPagingData(referenceId: String, referenceType: String, isFilterByParentId: Boolean, parentId: String?,
                             isDeleted: Boolean?, sortOption: AmityCommentSortOption) : Flowable<PagingData<AmityComment>> {

        val paging = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = false),
            dynamicQueryStreamMediator = CommentMediator(
                referenceId = referenceId,
                referenceType = referenceType,
                isFilterByParentId = isFilterByParentId,
                parentId = parentId,
                isDeleted = isDeleted,
                sortOption = sortOption,
            ),
            pagingSourceFactory = {
                CommentLocalDataStore()
                    .getCommentPagingSource(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption)
            },
            modelMapper = CommentModelMapper(),
        )

        // Converts the pager's stream into an RxJava 3 Flowable to match the other methods.
        return paging.create().toV3()
    }

    /**
     * Asks the server for one non-deleted comment sorted by LAST_CREATED and persists it. It fails
     * with ITEM_NOT_FOUND when the response is empty or the persisted row cannot be read back.
     */
    fun getLatestComment(
        referenceId: String, referenceType: String, isFilterByParentId: Boolean
    ): Single<AmityComment> {

        val options = CommentQueryRequest.CommentQueryRequestOptions(
            limit = 1,
            type = "pagination"
        )

        val request = CommentQueryRequest(
            referenceId = referenceId,
            referenceType = referenceType,
            filterByParentId = isFilterByParentId,
            isDeleted = false,
            sortBy = AmityCommentSortOption.LAST_CREATED.apiKey,
            options = options
        )

        return CommentRemoteDataStore()
            .queryComments(request)
            .flatMap {
                CommentQueryPersister().persist(it).andThen(Single.just(it))
            }
            .flatMap {
                if (it.comments.isEmpty()) {
                    val exception =
                        AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
                    Single.error(exception)
                } else {
                    val commentId = it.comments.first().commentId
                    val commentEntity = CommentLocalDataStore().getComment(commentId)
                    if (commentEntity == null) {
                        val exception = AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
                        Single.error(exception)
                    } else {
                        Single.just(CommentModelMapper().map(commentEntity))
                    }
                }
            }
    }

    /**
     * Returns a live query on the DAO; offsetCommentId may be null, and the filtering is left
     * entirely to the DAO.
     */
    fun observeCommentAfter(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        isFilterByParentId: Boolean,
        sortOption: AmityCommentSortOption,
        offsetCommentId: String?
    ): Flowable<List<AmityComment>> {
        return UserDatabase.get().commentDao()
            .observeCommentAfter(
                referenceType,
                referenceId,
                parentId,
                isFilterByParentId,
                sortOption,
                offsetCommentId
            )
            .map { list ->
                list.map {
                    CommentModelMapper().map(it)
                }
            }
    }

    /**
     * Fetches the page after the given token. No sortBy is passed here, so the request uses the
     * constructor's default ordering.
     */
    fun loadComments(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        token: String
    ): Single<CommentLoadResult> {

        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            type = "pagination"
            this.token = token
        }
        val request = CommentQueryRequest(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            options = options
        )
        return CommentRemoteDataStore().queryComments(request)
            .flatMap { CommentQueryPersister().persist(it).andThen(Single.just(it)) }
            .map {
                val commentIds = it.comments.map { it.commentId }
                // A missing next token becomes an empty string, so callers receive a non-null
                // token together with the ids of the page just persisted.
                CommentLoadResult(it.token?.next ?: "", commentIds)
            }

    }

    /**
     * Loads the first page from offset 0 with the caller's limit and sort; for example, limit 15
     * asks for the first 15 comments in that order.
     */
    fun loadFirstPageComments(
        referenceType: String, referenceId: String, isFilterByParentId: Boolean, parentId: String?,
        isDeleted: Boolean?, sortOption: AmityCommentSortOption, limit: Int
    ): Single<CommentLoadResult> {

        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            skip = 0
            this.limit = limit
            type = "pagination"
        }
        val request = CommentQueryRequest(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            sortBy = sortOption.apiKey,
            options = options
        )
        return CommentRemoteDataStore().queryComments(request)
            .flatMap {
                CommentQueryPersister()
                    .persist(it)
                    .andThen(Single.just(it))
            }
            .map {
                val commentIds = it.comments.map { it.commentId }
                CommentLoadResult(it.token?.next ?: "", commentIds)
            }

    }

    /**
     * Delegates directly to the local store with no network call.
     */
    fun markDeletedAfterCommentId(commentId: String) {
        CommentLocalDataStore()
            .markDeletedAfterCommentId(commentId)
    }

    /**
     * Delegates directly to the local store with no network call.
     */
    fun markDeletedBeforeCommentId(commentId: String) {
        CommentLocalDataStore()
            .markDeletedBeforeCommentId(commentId)
    }

    /**
     * Maps DAO rows for the given ids, ordered by sortOption, and re-emits whenever the DAO stream
     * emits.
     */
    fun getCommentCollection(
        ids: List<String>,
        sortOption: AmityCommentSortOption
    ): Flowable<List<AmityComment>> {
        return UserDatabase.get().commentDao()
            .getAllByIds(ids, sortOption)
            .map { list ->
                list.map {
                    CommentModelMapper().map(it)
                }
            }
    }

    /**
     * The server's response to the flag request is persisted locally; the Completable finishes
     * when persisting does.
     */
    fun flagComment(commentId: String): Completable {

        return CommentRemoteDataStore()
            .flagComment(commentId)
            .flatMapCompletable {
                CommentQueryPersister().persist(it)
            }
    }

    /**
     * Works like flagComment, but for the unflag request.
     */
    fun unflagComment(commentId: String): Completable {

        return CommentRemoteDataStore()
            .unflagComment(commentId)
            .flatMapCompletable {
                CommentQueryPersister().persist(it)
            }
    }

    /**
     * Returns the server's raw JSON unchanged and writes nothing locally.
     */
    fun isFlaggedByMe(commentId: String): Single<JsonObject> {

        return CommentRemoteDataStore()
            .isFlaggedByMe(commentId)
    }

    /**
     * The key creator and nonce are passed through to the local store unchanged, and each emitted
     * entity is mapped.
     */
    fun getLatestComment(
        referenceId: String,
        referenceType: String,
        parentId: String?,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityComment> {

        return CommentLocalDataStore()
            .getLatestComment(
                referenceId,
                referenceType,
                parentId,
                isDeleted,
                dynamicQueryStreamKeyCreator,
                nonce
            )
            .map { CommentModelMapper().map(it) }
    }

    private fun createTempComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): CommentEntity {

        // An id given by the caller is kept, so the same comment id can be reused; otherwise a new
        // ObjectId is generated.
        val tempId = if (commentId.isNullOrBlank()) ObjectId.get().toHexString() else commentId
        val now = DateTime()
        // Counters start at 0 with an empty reaction map and the current client's user id as the
        // author. The CREATED state set here is overwritten with SYNCING by insertOrUpdate before
        // any subscriber sees it.
        return CommentEntity(
            tempId, "", referenceType, referenceId, AmityCoreClient.getUserId(),
            parentId, null, "", data, metadata, 0, 0,
            com.syvavia.ekosdk.internal.data.model.AmityReactionMap(), 0, false, now, AmityComment.State.CREATED.stateName,
            0, getMentioneesDto(mentionees) ?: emptyList()
        ).apply {
            // Both timestamps are set to the same instant, so a new temporary comment does not
            // look edited.
            createdAt = now
            updatedAt = now
        }
    }

    private fun getMentioneesDto(mentionees: List<AmityMentioneeTarget>?): List<EkoMentioneesDto>? {
        // Returns null for null input; createTempComment replaces that null with an empty list.
        return mentionees?.map { EkoMentioneesDto(it.type, it.userIds) }
    }

    private fun createTempFlag(commentId: String): EkoCommentFlagEntity {
        return EkoCommentFlagEntity().apply {
            this.commentId = commentId
        }
    }

    /**
     * The comment is inserted and then updated with the sync state, so the row is written twice.
     * The insert must come first so that the update finds an existing row.
     */
    private fun insertOrUpdate(
        comment: CommentEntity,
        commentFlag: EkoCommentFlagEntity,
        syncState: String
    ) {
        val commentDao = UserDatabase.get().commentDao()
        val commentFlagDao = UserDatabase.get().commentFlagDao()

        commentDao.insert(comment)
        commentFlagDao.insert(commentFlag)
        updateSyncState(comment, syncState)
    }

    private fun updateSyncState(
        comment: CommentEntity,
        syncState: String
    ) {
        val commentDao = UserDatabase.get().commentDao()

        // Mutates the caller's entity before saving it; createComment reuses the same temporary
        // object, so a later FAILED update also changes that shared instance.
        comment.syncState = syncState
        commentDao.update(comment)
    }
}
