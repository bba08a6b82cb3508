// Stand-in for the back end's posts, feeds and polls.
package com.elvivik.socialcloud.backend

class PostsArea(private val backend: StandInBackend)
