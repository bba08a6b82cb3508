// Stand-in for the back end's communities, categories, members, moderation and notification settings.
package com.elvivik.socialcloud.backend

class CommunitiesArea(private val backend: StandInBackend)
