// Stand-in for the back end's HTTP API that the SDK's Retrofit services call: sessions (sign-in
// and token check), the user fetch and update, and the network's chat settings. It runs on the
// JDK's com.sun.net.httpserver on the loopback address.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HttpApi(private val data: BackendData) {

    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService

    val port: Int get() = server.address.port

    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        executor = Executors.newFixedThreadPool(4)
        server.executor = executor
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.start()
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimEnd('/')
            val body = route(exchange.requestMethod, path, exchange)
            respond(exchange, 200, body?.toString() ?: "")
        } catch (e: BackendException) {
            val error = JsonObject().apply {
                addProperty("status", "error")
                addProperty("code", e.code)
                addProperty("message", e.message)
            }
            respond(exchange, e.status, error.toString())
        } catch (e: Exception) {
            respond(exchange, 500, JsonObject().apply {
                addProperty("status", "error")
                addProperty("code", 500000)
                addProperty("message", e.toString())
            }.toString())
        }
    }

    private fun route(method: String, path: String, exchange: HttpExchange): JsonObject? {
        return when {
            method == "POST" && path == "/api/v3/sessions" -> {
                val request = readJson(exchange)
                val session = data.signIn(
                    exchange.requestHeaders.getFirst("X-API-Key"),
                    request.stringOrNull("userId"),
                    request.stringOrNull("displayName"),
                    request.stringOrNull("deviceId")
                )
                data.userListJson(listOf(data.user(session.userId))).apply {
                    addProperty("accessToken", session.accessToken)
                    addProperty("refreshToken", session.refreshToken)
                }
            }
            method == "GET" && path == "/api/v3/sessions" -> {
                // A token check: the key and the bearer token must both be valid.
                data.checkApiKey(exchange.requestHeaders.getFirst("X-API-Key"))
                caller(exchange)
                null
            }
            method == "GET" && path.startsWith("/api/v3/users/") -> {
                caller(exchange)
                val userId = URLDecoder.decode(path.removePrefix("/api/v3/users/"), "UTF-8")
                data.userListJson(listOf(data.user(userId)))
            }
            method == "PUT" && path == "/api/v3/users" -> {
                val request = readJson(exchange)
                val user = data.updateUser(caller(exchange), request.stringOrNull("userId"), request.stringOrNull("displayName"))
                data.userListJson(listOf(user))
            }
            method == "GET" && path == "/api/v3/network-settings/chat" -> {
                caller(exchange)
                data.chatSettingsJson()
            }
            else -> throw BackendException.notFound("no route for $method $path")
        }
    }

    private fun caller(exchange: HttpExchange): BackendData.User {
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        return data.userForToken(authorization?.removePrefix("Bearer "))
    }

    private fun readJson(exchange: HttpExchange): JsonObject {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    private fun JsonObject.stringOrNull(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) {
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }
}
