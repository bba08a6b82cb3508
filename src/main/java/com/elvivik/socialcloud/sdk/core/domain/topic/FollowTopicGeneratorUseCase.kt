/*
 * Builds a follow topic for the client's current user by reading that user's record once, taking
 * the network id from the first path segment and combining it with the user's mid.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.domain.user.UserObserveUseCase
import com.elvivik.socialcloud.sdk.core.events.relationship.AmityFollowEvents
import io.reactivex.rxjava3.core.Single

internal class FollowTopicGeneratorUseCase {

    fun execute(events: AmityFollowEvents): Single<String> {
        val userGetUseCase = UserObserveUseCase()
        // firstOrError uses only the first emitted user and fails the Single if the stream
        // completes without one.
        return userGetUseCase.execute(AmityCoreClient.getUserId())
            .firstOrError()
            .map { user ->
                val networkId = user.path.substringBefore("/")
                val userMId = user.mid
                when (events) {
                    // With path n1/u and mid m1, MY_FOLLOWERS gives n1/membership/m1/+/+ and
                    // MY_FOLLOWINGS gives n1/membership/+/m1/+.
                    AmityFollowEvents.MY_FOLLOWERS -> "$networkId/membership/$userMId/+/+"
                    AmityFollowEvents.MY_FOLLOWINGS -> "$networkId/membership/+/$userMId/+"
                }
            }
    }
}
