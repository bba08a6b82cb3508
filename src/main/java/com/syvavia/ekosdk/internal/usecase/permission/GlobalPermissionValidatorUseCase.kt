/*
 * Streams whether the current user's global permission list contains the given permission.
 */
package com.syvavia.ekosdk.internal.usecase.permission

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.syvavia.ekosdk.permission.PermissionRepository

import io.reactivex.Flowable

internal class GlobalPermissionValidatorUseCase() {
    fun execute(permission: AmityPermission): Flowable<Boolean> {
        // The map runs on each emitted list, so the Boolean updates whenever the global
        // permissions change.
        return PermissionRepository().getGlobalPermission(AmityCoreClient.getUserId()).map {
            it.contains(permission)
        }
    }
}
