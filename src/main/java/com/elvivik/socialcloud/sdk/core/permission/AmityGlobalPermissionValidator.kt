package com.elvivik.socialcloud.sdk.core.permission

import com.syvavia.ekosdk.internal.usecase.permission.GlobalPermissionValidatorUseCase
import io.reactivex.Flowable

/**
 * Validate global permission.
 *
 * @param permission the permission used to validate
 */
class AmityGlobalPermissionValidator(private val permission: AmityPermission) {

    /**
     * Validate permission.
     *
     * @return a [Flowable] that emit validation result.
     */
    fun check(): Flowable<Boolean> = GlobalPermissionValidatorUseCase().execute(permission)
}
