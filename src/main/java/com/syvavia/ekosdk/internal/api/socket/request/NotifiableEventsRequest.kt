package com.syvavia.ekosdk.internal.api.socket.request

/**
 * One entry of a notification settings save. A user-level save names a module (moduleName), a
 * community-level save names an event (name); the role lists limit which senders notify, and the
 * unused fields stay null so Gson leaves them out.
 */
data class NotifiableEventsRequest(
    val moduleName: String? = null,
    val name: String? = null,
    val isPushNotifiable: Boolean,
    val listenFromRoleIds: List<String>? = null,
    val ignoreFromRoleIds: List<String>? = null
)
