// Stand-in for the back end's video streams and stream sessions.
package com.elvivik.socialcloud.backend

class StreamsArea(private val backend: StandInBackend)
