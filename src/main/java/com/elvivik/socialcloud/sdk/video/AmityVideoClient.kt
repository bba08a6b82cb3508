/*
 * Singleton factory that returns a new repository instance on every call, so no instance is
 * shared.
 */
package com.elvivik.socialcloud.sdk.video

object AmityVideoClient {

    fun newStreamRepository(): AmityStreamRepository {
        return AmityStreamRepository()
    }

    @Deprecated("")
    fun newStreamSessionRepository(): AmityStreamSessionRepository {
        return AmityStreamSessionRepository()
    }

}
