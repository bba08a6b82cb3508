/*
 * Gives the LiveObjectUseCase base what it needs to observe one user. A UserRepository is the data
 * source for UserEntity records, UserComposerUseCase enriches each AmityUser, and USER is the
 * tombstone type.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class UserLiveObjectUseCase : LiveObjectUseCase<UserEntity, AmityUser>() {

    override fun createRepository(): AmityObjectRepository<UserEntity, AmityUser> {
        return UserRepository()
    }

    override fun composeModel(model: AmityUser): AmityUser {
        return UserComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.USER
    }

}
