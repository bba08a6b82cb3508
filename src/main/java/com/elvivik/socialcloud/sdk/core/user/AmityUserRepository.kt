package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.flag.AmityUserFlagger
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.UserLiveObjectUseCase
import io.reactivex.Flowable

/**
 * Entry point for user reads, searches, reports and relationships; each call returns a new builder
 * or object, so no state is shared between calls.
 */
class AmityUserRepository {

    /**
     * Get list of users
     *
     * @return Builder for [AmityAllUsersQuery]
     */
    fun getUsers(): AmityAllUsersQuery.Builder {
        return AmityAllUsersQuery.Builder()
    }

    /**
     * Search for the users based on keyword(displayName) in the Amity user.
     *
     * @param keyword display name of the user to filter
     * @return Builder for [AmityUserSearchByDisplayName]: list of user data sorted by display name
     */
    fun searchUserByDisplayName(keyword: String): AmityUserSearchByDisplayName.Builder {
        return AmityUserSearchByDisplayName.Builder().keyword(keyword)
    }

    /**
     * Get user data based on the user ID given.
     *
     * @param userId user ID of the user
     * @return Flowable for [AmityUser]
     */
    fun getUser(userId: String): Flowable<AmityUser> {
        // A new use case is created on every call and its stream is converted to the RxJava 2
        // Flowable that this API exposes.
        return UserLiveObjectUseCase().execute(userId).toV2()
    }

    /**
     * Get current user.
     *
     * @return Flowable for [AmityUser]
     */
    fun getCurrentUser(): Flowable<AmityUser> {
        // The user ID is read when this is called, so a later login as another user needs a new
        // call to follow that user.
        return getUser(AmityCoreClient.getUserId())
    }

    /**
     * Reporting a user by user ID
     *
     * @param userId user ID of the user to be reported
     * @return [AmityUserFlagger]
     */
    fun report(userId: String): AmityUserFlagger {
        // Only wraps the ID; nothing is sent until the returned flagger is used.
        return AmityUserFlagger(userId)
    }

    /**
     * Accessing a relationship of a certain user
     *
     * @return [AmityUserRelationships]
     */
    fun relationship(): AmityUserRelationships {
        return AmityUserRelationships()
    }
}
