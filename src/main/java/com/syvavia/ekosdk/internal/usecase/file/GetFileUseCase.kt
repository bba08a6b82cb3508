/*
 * Looks up a file entity by id in the local user database when the Single is subscribed to. If no
 * row matches, the Single fails with "File is unavailable" instead of emitting null.
 */
package com.syvavia.ekosdk.internal.usecase.file

import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.Single

class GetFileUseCase {
    fun execute(fileId: String): Single<EkoFileEntity> {
        return Single.fromCallable {
            return@fromCallable UserDatabase.get().fileDao().getByIdNow(fileId) ?: throw Exception("File is unavailable")
        }
    }
}
