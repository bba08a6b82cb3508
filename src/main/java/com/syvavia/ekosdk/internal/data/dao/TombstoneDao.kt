/*
 * Room DAO for the tombstone table, which uses a three-minute expiration and supports lookup by
 * object and model type and a full clear.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.syvavia.ekosdk.internal.entity.TombstoneEntity

import org.joda.time.Duration

@Dao
internal abstract class TombstoneDao : EkoObjectDao<TombstoneEntity>() {

    override val expiration: Duration
        get() = Duration.standardMinutes(3)

    /**
     * Returns null when no row matches both objectId and modelType.
     */
    @Query("select * from tombstone where objectId = :objectId and modelType = :tombstoneModelType LIMIT 1")
    abstract fun getTombstone(objectId: String, tombstoneModelType: String): TombstoneEntity?

    @Query("DELETE from tombstone")
    abstract override fun deleteAll()
}
