/*
 * Subscribes to a topic by handing it to a new TopicRepository; the returned Completable is the
 * io.reactivex type, not the rxjava3 one.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.data.topic.TopicRepository
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import io.reactivex.Completable

internal class TopicSubscriptionUseCase {
    fun execute(topic: AmityTopic): Completable {
        val repository = TopicRepository()
        return repository.subscribe(topic)
    }
}
