package com.elvivik.socialcloud.sdk

/**
 * Each region's HTTP base URL ends with a trailing slash, and the socket URLs below use the same
 * values.
 */
const val SG_HTTP_ENDPOINT = "https://api.sg.amity.co/"
const val EU_HTTP_ENDPOINT = "https://api.eu.amity.co/"
const val US_HTTP_ENDPOINT = "https://api.us.amity.co/"

const val SG_SOCKET_ENDPOINT = "https://api.sg.amity.co/"
const val EU_SOCKET_ENDPOINT = "https://api.eu.amity.co/"
const val US_SOCKET_ENDPOINT = "https://api.us.amity.co/"

/**
 * MQTT endpoints are bare host names, with no scheme and no trailing slash.
 */
const val SG_MQTT_ENDPOINT = "ssq.sg.amity.co"
const val EU_MQTT_ENDPOINT = "ssq.eu.amity.co"
const val US_MQTT_ENDPOINT = "ssq.us.amity.co"
