/*
 * Holds the three addresses the SDK uses (REST URL, websocket URL, MQTT host), either as fixed
 * regional presets or as a caller-supplied set. AmityCoreClient.setup reads the three fields
 * separately and compares each with the stored values.
 */
package com.elvivik.socialcloud.sdk

sealed class AmityEndpoint(
    val httpEndpoint: String,
    val socketEndpoint: String,
    val mqttEndpoint: String
) {
    object SG : AmityEndpoint("https://api.sg.amity.co/", "https://api.sg.amity.co/", "ssq.sg.amity.co")
    object EU : AmityEndpoint("https://api.eu.amity.co/", "https://api.eu.amity.co/", "ssq.eu.amity.co")
    object US : AmityEndpoint("https://api.us.amity.co/", "https://api.us.amity.co/", "ssq.us.amity.co")
    /**
     * A plain class, not a data class, so two CUSTOM instances with equal strings are not equal;
     * setup compares the string fields instead.
     */
    class CUSTOM(httpEndpoint: String, socketEndpoint: String, mqttEndpoint: String) :
        AmityEndpoint(
            httpEndpoint = httpEndpoint,
            socketEndpoint = socketEndpoint,
            mqttEndpoint = mqttEndpoint
        )
}


/**
 * These repeat the strings held by SG, EU and US; editing one set does not change the other.
 */
const val SG_HTTP_ENDPOINT = "https://api.sg.amity.co/"
const val EU_HTTP_ENDPOINT = "https://api.eu.amity.co/"
const val US_HTTP_ENDPOINT = "https://api.us.amity.co/"

const val SG_SOCKET_ENDPOINT = "https://api.sg.amity.co/"
const val EU_SOCKET_ENDPOINT = "https://api.eu.amity.co/"
const val US_SOCKET_ENDPOINT = "https://api.us.amity.co/"

const val SG_MQTT_ENDPOINT = "ssq.sg.amity.co"
const val EU_MQTT_ENDPOINT = "ssq.eu.amity.co"
const val US_MQTT_ENDPOINT = "ssq.us.amity.co"
