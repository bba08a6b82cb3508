/*
 * Forwards topic subscribe and unsubscribe requests to the AmityMqtt singleton and returns
 * whatever it returns.
 */
package com.elvivik.socialcloud.sdk.core.data.topic

import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.infra.mqtt.AmityMqtt

class TopicRepository {
    fun subscribe(topic: AmityTopic) = AmityMqtt.subscribe(topic)

    fun unsubscribe(topic: AmityTopic) = AmityMqtt.unsubscribe(topic)
}
