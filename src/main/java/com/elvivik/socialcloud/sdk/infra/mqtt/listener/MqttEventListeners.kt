/*
 * Holds one instance of each MQTT listener and indexes them by event name, so an incoming event
 * can be routed to its handler through getMap.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

object MqttEventListeners {

    private val listeners = listOf<MqttEventListener<*>>(
        CommentCreated(),
        CommentDeleted(),
        CommentFlagged(),
        CommentReactionAdded(),
        CommentReactionRemoved(),
        CommentUnflagged(),
        CommentUpdated(),

        CommunityDeleted(),
        CommunityJoined(),
        CommunityLeft(),
        CommunityUpdated(),
        CommunityUserAdded(),
        CommunityUserBanned(),
        CommunityUserRemoved(),
        CommunityUserUnbanned(),
        CommunityRoleAdded(),
        CommunityRoleRemoved(),

        PostApproved(),
        PostCreated(),
        PostDeclined(),
        PostDeleted(),
        PostFlagged(),
        PostReactionAdded(),
        PostReactionRemoved(),
        PostUnflagged(),
        PostUpdated(),

        UserFlagCleared(),
        UserFlagged(),
        UserUnflagged(),
        UserUpdated(),
        UserDeleted(),

        FollowAccepted(),
        FollowCanceled(),
        FollowCreated(),
        FollowDeclined(),
        FollowDeleted(),
        FollowRequested(),
        FollowUnfollowed()
    )

    /**
     * Built once when the object is first used, and since the listener list is fixed, the map
     * never changes afterward.
     */
    private val listenerMap: Map<String, MqttEventListener<Any>> = generateListenerMap()

    private fun generateListenerMap(): Map<String, MqttEventListener<Any>> {
        return mutableMapOf<String, MqttEventListener<Any>>().apply {
            listeners.forEach {
                // The cast erases the payload type; it holds because each listener's onEvent
                // parses the JSON into its own getType class before calling processEvent.
                @Suppress("UNCHECKED_CAST")
                val listener = it as MqttEventListener<Any>
                // Two listeners with the same event name would collide, and the one later in the
                // list would replace the earlier one.
                put(listener.getEventName(), listener)
            }
        }
    }

    fun getMap() = listenerMap
}
