/*
 * Wraps the stream DAOs of UserDatabase.get() for saving, single lookups, observation and paged
 * listing of stream entities. saveStream is the only method that writes; the rest read.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.paging.DataSource
import androidx.paging.PagingSource

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class StreamLocalDataStore {

    /**
     * The write happens only when the Completable is subscribed to, on whatever scheduler the
     * caller chooses.
     */
    fun saveStream(streams: List<EkoStreamEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().streamDao().save(streams)
        }
    }

    /**
     * Blocks the calling thread until the lookup on the io scheduler finishes, and returns null
     * when no row matches the id.
     */
    fun getStream(streamId: String): EkoStreamEntity? {
        var stream: EkoStreamEntity? = null
        Completable.fromCallable {
            UserDatabase.get().streamDao().getByIdNow(streamId)?.let {
                stream = it
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return stream
    }

    fun observeStream(streamId: String): Flowable<EkoStreamEntity> {
        return UserDatabase.get().streamDao().getById(streamId)
    }

    /**
     * This DataSource.Factory and the PagingSource below both filter by status but come from
     * different DAOs.
     */
    fun getStreams(statuses: Array<String>): DataSource.Factory<Int, EkoStreamEntity> {
        return UserDatabase.get().streamDao().getAll(statuses)
    }


    fun getStreamsPagingSource(statuses: List<String>): PagingSource<Int, EkoStreamEntity> {
        return UserDatabase.get().streamPagingDao().queryStreamList(statuses)
    }

    fun getLatestStream(statuses: List<String>): Flowable<EkoStreamEntity> {
        return UserDatabase.get().streamDao().getLatestStream(statuses)
    }


}
