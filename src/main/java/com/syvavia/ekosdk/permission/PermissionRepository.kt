/*
 * Reads a user's stored permission strings from the local user database and maps them to
 * AmityPermission lists. Global permissions come from the user row, channel ones from the channel
 * membership row and community ones from the community membership row. Each getter returns a
 * Flowable that runs every emitted row through the same private mapper. The user and channel DAO
 * results go through toV2, while the community DAO result is mapped as returned.
 */
package com.syvavia.ekosdk.permission

import com.elvivik.socialcloud.sdk.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.google.common.base.Predicates
import com.google.common.collect.FluentIterable

import io.reactivex.Flowable

class PermissionRepository() {
    fun getGlobalPermission(userId: String): Flowable<List<AmityPermission>?> {
        return UserDatabase.get().userDao()
                .getById(userId).toV2()
                .map {
                    // When the row's permissions are null the let is skipped and the mapper
                    // returns null instead of an empty list.
                    it.permissions?.let { permissions -> mapToEkoPermissionList(permissions) }
                }
    }

    fun getChannelPermission(channelId: String, userId: String): Flowable<List<AmityPermission>?> {
        return UserDatabase.get().channelMembershipDao()
                .getByChannelIdAndUserId(channelId, userId).toV2()
                .map {
                    it.permissions?.let { permissions -> mapToEkoPermissionList(permissions) }
                }
    }

    fun getCommunityPermission(communityId: String, userId: String): Flowable<List<AmityPermission>?> {
        return UserDatabase.get().communityMembershipDao()
                .getById(communityId, userId)
                .map {
                    it.permissions?.let { permissions -> mapToEkoPermissionList(permissions) }
                }
    }

    /**
     * Each string becomes every AmityPermission whose value it is (CLOSE_CHANNEL also grants
     * MUTE_CHANNEL). Unknown permissions are silently dropped, and an all-unknown input yields an
     * empty list.
     */
    private fun mapToEkoPermissionList(permissions: AmityPermissions): List<AmityPermission> {
        // transformAndConcat flattens each string's matches in input order, so a string repeated
        // in the input adds its matching permissions twice.
        return FluentIterable.from(permissions)
                .transformAndConcat { permission ->
                    AmityPermission.values().filter { it.value == permission }
                }
                .toList()
    }
}
