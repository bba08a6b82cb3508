package com.elvivik.socialcloud.sdk

/**
 * These values equal the HTTP endpoint constants, so the two sets must be kept in step.
 */
object AmityRegionalEndpoint {

    /**
     * Provide Singapore endpoint url.
     */
    const val SG = "https://api.sg.amity.co/"

    /**
     * Provide Europe endpoint url.
     */
    const val EU = "https://api.eu.amity.co/"

    /**
     * Provide USA endpoint url.
     */
    const val US = "https://api.us.amity.co/"
}
