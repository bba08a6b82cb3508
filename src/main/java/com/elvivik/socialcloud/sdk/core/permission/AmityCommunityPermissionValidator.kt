package com.elvivik.socialcloud.sdk.core.permission

import com.syvavia.ekosdk.internal.usecase.permission.CommunityPermissionValidatorUseCase
import io.reactivex.Flowable

/**
 * Validate community permission.
 *
 * @param permission the permission used to validate
 * @param communityId the communityId used in validation
 */
class AmityCommunityPermissionValidator(private val permission: AmityPermission, private val communityId: String) {

    /**
     * Validate permission.
     *
     * @return a [Flowable] that emit validation result.
     */
    fun check(): Flowable<Boolean> = CommunityPermissionValidatorUseCase().execute(permission, communityId)
}
