/*
 * Resolves the network topic as the first path segment of the current user's record, read once
 * from the user stream; a path with no slash is returned whole.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.domain.user.UserObserveUseCase
import io.reactivex.rxjava3.core.Single

internal class NetworkTopicGeneratorUseCase {
    fun execute(): Single<String> {
        val userGetUseCase = UserObserveUseCase()
        return userGetUseCase.execute(AmityCoreClient.getUserId())
            .firstOrError()
            .map { user -> user.path.substringBefore("/") }
    }
}
