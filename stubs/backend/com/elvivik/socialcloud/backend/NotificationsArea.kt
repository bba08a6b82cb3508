// Stand-in for the back end's permissions, push registrations, user notification settings, content check and tokens.
package com.elvivik.socialcloud.backend

class NotificationsArea(private val backend: StandInBackend)
