/*
 * Reads and writes tombstone records in the user database, looking them up by object id plus the
 * model type's entity name.
 */
package com.elvivik.socialcloud.sdk.core.data.tombstone

import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.TombstoneEntity
import io.reactivex.rxjava3.core.Completable

class TombstoneLocalDataStore {
    fun getTombstone(objectId: String, tombstoneModelType: TombstoneModelType) = UserDatabase.get().tombstoneDao().getTombstone(objectId, tombstoneModelType.entityName)
    
    /**
     * The save runs only when the returned Completable is subscribed, and it reaches the DAO as a
     * one-element list.
     */
    fun saveTombstone(tombstoneEntity: TombstoneEntity) = Completable.fromAction {
        UserDatabase.get().tombstoneDao().save(listOf(tombstoneEntity))
    }
}
