/*
 * Streams whether the current user holds a permission in a channel. The permission counts as held
 * if it appears in either the channel's permission list or the global permission list.
 */
package com.syvavia.ekosdk.internal.usecase.permission

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.syvavia.ekosdk.permission.PermissionRepository

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

internal class ChannelPermissionValidatorUseCase() {
    fun execute(permission: AmityPermission, channelId: String): Flowable<Boolean> {
        // combineLatest emits only once both lists have arrived, then again whenever either
        // changes; for example, an empty channel list plus a global list containing the permission
        // gives true.
        return Flowable.combineLatest(
            PermissionRepository().getChannelPermission(channelId, AmityCoreClient.getUserId()),
            PermissionRepository().getGlobalPermission(AmityCoreClient.getUserId()),
            BiFunction { t1: List<AmityPermission>, t2: List<AmityPermission> -> t1.contains(permission) || t2.contains(permission) }
        )
    }
}
