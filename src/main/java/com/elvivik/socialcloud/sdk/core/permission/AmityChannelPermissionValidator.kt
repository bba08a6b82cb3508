package com.elvivik.socialcloud.sdk.core.permission

import com.syvavia.ekosdk.internal.usecase.permission.ChannelPermissionValidatorUseCase
import io.reactivex.Flowable

/**
 * Validate channel permission.
 *
 * @param permission the permission used to validate
 * @param channelId the channel id used in the validation
 */
class AmityChannelPermissionValidator(private val permission: AmityPermission, private val channelId: String) {

    /**
     * Validate permission.
     *
     * @return a [Flowable] that emit validation result.
     */
    fun check(): Flowable<Boolean> = ChannelPermissionValidatorUseCase().execute(permission, channelId)
}
