/*
 * Streams whether the current user holds a permission in a community. The permission counts as
 * held if either the community's permission list or the global permission list contains it.
 */
package com.syvavia.ekosdk.internal.usecase.permission

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.syvavia.ekosdk.permission.PermissionRepository

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

internal class CommunityPermissionValidatorUseCase {
    fun execute(permission: AmityPermission, communityId: String): Flowable<Boolean> {
        // Nothing is emitted until both lists have arrived; after that, each change to either list
        // emits a fresh Boolean, using the latest value of the other list.
        return Flowable.combineLatest(
            PermissionRepository().getCommunityPermission(communityId, AmityCoreClient.getUserId()),
            PermissionRepository().getGlobalPermission(AmityCoreClient.getUserId()),
            BiFunction { t1: List<AmityPermission>, t2: List<AmityPermission> -> t1.contains(permission) || t2.contains(permission) }
        )
    }
}
