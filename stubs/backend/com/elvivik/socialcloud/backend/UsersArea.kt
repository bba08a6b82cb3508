// Stand-in for the back end's users, their follows and flags.
package com.elvivik.socialcloud.backend

class UsersArea(private val backend: StandInBackend)
