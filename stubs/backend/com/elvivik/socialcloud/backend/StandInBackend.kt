// Stand-in for the SDK's back end as a whole: the HTTP API, the Socket.IO server and the MQTT
// broker over one set of in-memory data, started on this machine's loopback address by a test or
// the example, and stopped by it.
package com.elvivik.socialcloud.backend

/**
 * Issues an access token to any user who signs in with [apiKey] and refuses other keys.
 */
class StandInBackend(val apiKey: String) : AutoCloseable {

    val data = BackendData(apiKey)
    val http = HttpApi(data)
    val socket = SocketApi(data)
    val mqtt = MqttApi(data)

    // The areas of the back end: each keeps its own data and adds its routes, socket methods and
    // events to the servers above before they start.
    val users = UsersArea(this)
    val files = FilesArea(this)
    val reactions = ReactionsArea(this)
    val channels = ChannelsArea(this)
    val messages = MessagesArea(this)
    val communities = CommunitiesArea(this)
    val posts = PostsArea(this)
    val comments = CommentsArea(this)
    val streams = StreamsArea(this)
    val notifications = NotificationsArea(this)

    /** Base URL for the Retrofit services; it ends with a slash, as Retrofit needs. */
    val httpUrl: String get() = "http://127.0.0.1:${http.port}/"

    /** Plain URL with no path: a path would be taken as a Socket.IO namespace. */
    val socketUrl: String get() = "http://127.0.0.1:${socket.port}"

    /** The host the SDK dials for MQTT; the port is always 443. */
    val mqttHost: String get() = MqttApi.HOST

    private val stops = ArrayDeque<() -> Unit>()

    /**
     * Starts the three servers; if one fails to start, those already started are stopped again.
     */
    fun start(): StandInBackend {
        try {
            http.start()
            stops.addFirst(http::stop)
            socket.start()
            stops.addFirst(socket::stop)
            mqtt.start()
            stops.addFirst(mqtt::stop)
        } catch (e: Exception) {
            close()
            throw e
        }
        return this
    }

    override fun close() {
        while (stops.isNotEmpty()) {
            stops.removeFirst().invoke()
        }
    }
}
