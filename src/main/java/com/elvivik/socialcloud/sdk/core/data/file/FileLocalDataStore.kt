/*
 * Writes file entities into the user database: either a batch received from elsewhere or one
 * locally created record. Each write is wrapped in a Completable, so nothing touches the database
 * until a subscriber arrives.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.UserDatabase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class FileLocalDataStore {

    fun saveFiles(files: List<EkoFileEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().fileDao().save(files)
        }
    }

    fun createLocalFile(
        fileId: String,
        fileType: String,
        filePath: String
    ): Completable {
        // Only this write is moved to the IO scheduler; saveFiles runs on whatever thread
        // subscribes to it.
        return Completable.fromCallable {
            val fileDao = UserDatabase.get().fileDao()
            val fileEntity = EkoFileEntity().apply {
                this.fileId = fileId
                this.type = fileType
                this.filePath = filePath
            }

            fileDao.insert(fileEntity)
        }.subscribeOn(Schedulers.io())
    }
}
