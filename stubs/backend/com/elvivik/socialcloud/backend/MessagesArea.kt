// Stand-in for the back end's messages and their flags.
package com.elvivik.socialcloud.backend

class MessagesArea(private val backend: StandInBackend)
