// Stand-in for the back end's comments.
package com.elvivik.socialcloud.backend

class CommentsArea(private val backend: StandInBackend)
