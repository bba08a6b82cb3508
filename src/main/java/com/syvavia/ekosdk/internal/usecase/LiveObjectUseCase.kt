/*
 * Streams one object by id unless an unexpired tombstone marks it as gone. The tombstone check
 * runs first. If it passes, the repository fetches the object, saving a tombstone when the fetch
 * reports not found, and the stream then follows the repository's observation, with composeModel
 * applied to each value. Subclasses supply the repository, tombstone type and composition.
 */
package com.syvavia.ekosdk.internal.usecase

import com.elvivik.socialcloud.sdk.core.data.tombstone.TombstoneRepository
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.TombstoneEntity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class LiveObjectUseCase<Entity : EkoObject, PublicModel : Any> {

    abstract fun composeModel(model: PublicModel): PublicModel?

    private val nullTombstone: TombstoneEntity = TombstoneEntity().apply {
        // Sentinel for "no tombstone stored", recognised by its objectId; it exists because an
        // RxJava fromCallable may not return null.
        objectId = "NULL_TOMBSTONE"
    }

    abstract fun tombstoneModelType(): TombstoneModelType

    abstract fun createRepository(): AmityObjectRepository<Entity, PublicModel>

    /**
     * The whole chain, including the blocking tombstone lookup, runs on the io scheduler.
     */
    open fun execute(objectId: String): Flowable<PublicModel> {
        return verifyObjectTombstone(objectId)
            .flatMapPublisher {
                if (it) {
                    retrieveLiveObject(objectId)
                } else {
                    // Thrown inside flatMapPublisher, this reaches the subscriber as an
                    // ITEM_NOT_FOUND error.
                    throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun retrieveLiveObject(objectId: String): Flowable<PublicModel> {
        // Only completion of obtain matters. observe starts after it, so a fetch error ends the
        // stream first.
        return createRepository().obtain(objectId)
            .ignoreElement()
            .doOnError {
                // The save runs separately on io, and the original error still propagates.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    TombstoneRepository().saveTombstone(objectId, tombstoneModelType(), AmityError.ITEM_NOT_FOUND)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }
            .andThen(createRepository().observe(objectId))
            .map {
                // A null from composeModel keeps the uncomposed model.
                composeModel(it) ?: it
            }
    }

    private fun verifyObjectTombstone(objectId: String): Single<Boolean> {
        return Single.fromCallable {
            val tombstoneRepo = TombstoneRepository()
            val tombstone = tombstoneRepo.getTombstone(objectId, tombstoneModelType())
            tombstone ?: nullTombstone
        }.map {
            // A tombstone whose expiresAt is an hour past counts as expired, while a null
            // expiresAt never expires.
            val isExpired = it.expiresAt != null && it.expiresAt!!.isBeforeNow
            val isObjectUnTombstoned = it.objectId == nullTombstone.objectId

            isObjectUnTombstoned || isExpired
        }
    }

}
