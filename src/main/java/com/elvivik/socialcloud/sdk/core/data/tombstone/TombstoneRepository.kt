/*
 * Builds tombstone entities that record an object id, its model type, an error code and a
 * timestamp, and delegates storage and lookup to a new TombstoneLocalDataStore on each call.
 */
package com.elvivik.socialcloud.sdk.core.data.tombstone

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.TombstoneEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

class TombstoneRepository {

    fun getTombstone(objectId: String, tombstoneModelType: TombstoneModelType) = TombstoneLocalDataStore().getTombstone(objectId, tombstoneModelType)

    fun saveTombstone(objectId: String, tombstoneModelType: TombstoneModelType, amityError: AmityError): Completable{
        val tombstoneEntity = TombstoneEntity().apply {
            this.objectId = objectId
            // apply runs eagerly, so this is the time saveTombstone was called, not the time the
            // Completable is subscribed.
            this.updatedAt = DateTime.now()
            // Stores the entity name string, the same key getTombstone queries by.
            this.modelType = tombstoneModelType.entityName
            this.errorCode = amityError.code
        }
        return TombstoneLocalDataStore().saveTombstone(tombstoneEntity)
    }
}
