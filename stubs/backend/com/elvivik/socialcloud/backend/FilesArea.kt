// Stand-in for the back end's uploaded files and their content.
package com.elvivik.socialcloud.backend

class FilesArea(private val backend: StandInBackend)
