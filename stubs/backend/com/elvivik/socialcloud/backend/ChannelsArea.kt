// Stand-in for the back end's channels, their members, moderation and notification settings.
package com.elvivik.socialcloud.backend

class ChannelsArea(private val backend: StandInBackend)
