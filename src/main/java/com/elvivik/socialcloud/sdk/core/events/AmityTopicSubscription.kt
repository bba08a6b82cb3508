package com.elvivik.socialcloud.sdk.core.events

import com.elvivik.socialcloud.sdk.core.domain.topic.TopicSubscriptionUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.TopicUnsubscriptionUseCase
import io.reactivex.Completable

/**
 * AmityTopicSubscription provides subscribe and unsubscribe operations for a [AmityTopic]
 */
class AmityTopicSubscription(
    val topic: AmityTopic
) {
    /**
     * Subscribe predefined [topic]
     */
    fun subscribeTopic(): Completable {
        // Returns a cold Completable; the subscription request is only sent once the caller
        // subscribes to it.
        return TopicSubscriptionUseCase().execute(topic)
    }

    /**
     * Unsubscribe predefined [topic]
     */
    fun unsubscribeTopic(): Completable {
        // Cold like subscribeTopic; nothing is unsubscribed until the Completable is subscribed.
        return TopicUnsubscriptionUseCase().execute(topic)
    }
}
