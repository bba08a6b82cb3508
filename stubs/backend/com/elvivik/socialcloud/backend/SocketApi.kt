// Stand-in for the back end's Socket.IO server that EkoSocket and RxSocket talk to: it admits a
// connection only with a valid access token in its query, and answers the socket methods with
// the back end's data. It runs netty-socketio on the loopback address.
package com.elvivik.socialcloud.backend

import com.corundumstudio.socketio.AckRequest
import com.corundumstudio.socketio.AuthorizationResult
import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.InetAddress
import java.net.ServerSocket

class SocketApi(private val data: BackendData) {

    private lateinit var server: SocketIOServer
    private val gson = Gson()

    var port: Int = 0
        private set

    fun start() {
        // netty-socketio does not report the port it bound, so a free one is picked first.
        port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val config = Configuration().apply {
            hostname = "127.0.0.1"
            port = this@SocketApi.port
            bossThreads = 1
            workerThreads = 2
            setAuthorizationListener { handshake ->
                val token = handshake.getSingleUrlParam("token")
                if (runCatching { data.userForToken(token) }.isSuccess) {
                    AuthorizationResult.SUCCESSFUL_AUTHORIZATION
                } else {
                    AuthorizationResult.FAILED_AUTHORIZATION
                }
            }
        }
        server = SocketIOServer(config)
        server.addEventListener("v3/user.get", Map::class.java) { client, request, ack ->
            answer(ack) {
                caller(client)
                @Suppress("UNCHECKED_CAST")
                val userIds = (request["userIds"] as? List<Any?>)?.filterIsInstance<String>() ?: emptyList()
                data.userListJson(data.users(userIds))
            }
        }
        server.start()
    }

    fun stop() {
        server.stop()
    }

    /**
     * The user ids of the sockets connected now.
     */
    fun connectedUserIds(): List<String> = server.allClients.mapNotNull { client ->
        runCatching { caller(client).userId }.getOrNull()
    }

    private fun caller(client: SocketIOClient): BackendData.User =
        data.userForToken(client.handshakeData.getSingleUrlParam("token"))

    /**
     * Acknowledges with the result as {status: success, data} or, when the request is refused,
     * {status: error, code, message}.
     */
    private fun answer(ack: AckRequest, work: () -> JsonObject) {
        val response = try {
            JsonObject().apply {
                addProperty("status", "success")
                add("data", work())
            }
        } catch (e: BackendException) {
            JsonObject().apply {
                addProperty("status", "error")
                addProperty("code", e.code)
                addProperty("message", e.message)
            }
        }
        if (ack.isAckRequested) {
            ack.sendAckData(gson.fromJson(response, Map::class.java))
        }
    }
}
