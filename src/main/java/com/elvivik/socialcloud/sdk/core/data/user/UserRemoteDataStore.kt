/*
 * Thin wrapper over the user HTTP API, where each method looks up the API interface through EkoApi
 * and hands back its Rx call as is. Nothing here writes to the local cache; callers must persist
 * the returned DTO themselves.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest

import io.reactivex.rxjava3.core.Single

import com.google.gson.JsonObject

class UserRemoteDataStore {

    fun updateUser(request: UserUpdateRequest): Single<EkoUserListDto> {
        return EkoApi.get(UserApi::class).updateUser(request)
    }

    fun getUsers(
        keyword: String?,
        sortBy: String?,
        limit: Int?,
        token: String?,
    ): Single<EkoUserListDto> {
        // A null keyword is sent as an empty string, while a null sort, limit or token is passed
        // through unchanged.
        return EkoApi.get(UserApi::class).queryUsers(keyword ?: "", sortBy, limit, token)
    }

    fun getUser(userId: String): Single<EkoUserListDto> {
        return EkoApi.get(UserApi::class).getUser(userId)
    }

    fun flagUser(userId: String): Single<EkoUserListDto> {
        return EkoApi.get(UserApi::class).flagUser(userId)
    }

    fun unflagUser(userId: String): Single<EkoUserListDto> {
        return EkoApi.get(UserApi::class).unflagUser(userId)
    }

    /**
     * Returns the raw JSON body; the repository reads the flag field from it.
     */
    fun isFlaggedByMe(userId: String): Single<JsonObject> {
        return EkoApi.get(UserApi::class).isFlaggedByMe(userId)
    }
}
