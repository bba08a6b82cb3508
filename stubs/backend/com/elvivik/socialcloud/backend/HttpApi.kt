// Stand-in for the back end's HTTP API that the SDK's Retrofit services call. It serves sessions
// (sign-in and token check), the user fetch and update and the network's chat settings itself;
// each area of the stand-in adds its own routes. It runs on the JDK's com.sun.net.httpserver on
// the loopback address.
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

    /**
     * A handler's answer when it is not JSON: bytes with their content type (a file's content).
     */
    class RawBody(val bytes: ByteArray, val contentType: String)

    /**
     * One request as a handler sees it: its path parameters, query, body and calling user.
     */
    inner class Call(val exchange: HttpExchange, val params: Map<String, String>) {
        val method: String get() = exchange.requestMethod

        /** The query's values by name; `name[]` is read as `name`. */
        val query: Map<String, List<String>> by lazy {
            (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map { pair ->
                val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8").removeSuffix("[]")
                name to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            }.groupBy({ it.first }, { it.second })
        }

        val body: JsonObject by lazy { readJson(exchange) }

        fun query(name: String): String? = query[name]?.firstOrNull()

        fun param(name: String): String = params.getValue(name)

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        /** The user whose bearer token came with the request; an unknown token is refused. */
        fun caller(): BackendData.User = caller(exchange)

        fun string(name: String): String? = body.stringOrNull(name)
    }

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?) {
        val literals = segments.count { !it.startsWith("{") }

        fun match(method: String, path: List<String>): Map<String, String>? {
            if (method != this.method || path.size != segments.size) return null
            val params = HashMap<String, String>()
            for ((segment, value) in segments.zip(path)) {
                if (segment.startsWith("{")) params[segment.trim('{', '}')] = URLDecoder.decode(value, "UTF-8")
                else if (segment != value) return null
            }
            return params
        }
    }

    private val routes = java.util.concurrent.CopyOnWriteArrayList<Route>()

    /**
     * Serves [method] on [pattern], a path such as `/api/v3/users/{userId}`. Where two patterns
     * match, the one with more fixed segments wins. The handler answers with JSON, a [RawBody] or
     * null for an empty body, or throws a [BackendException].
     */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    init {
        route("POST", "/api/v3/sessions") { call ->
            val session = data.signIn(
                call.header("X-API-Key"), call.string("userId"), call.string("displayName"), call.string("deviceId")
            )
            data.userListJson(listOf(data.user(session.userId))).apply {
                addProperty("accessToken", session.accessToken)
                addProperty("refreshToken", session.refreshToken)
            }
        }
        route("GET", "/api/v3/sessions") { call ->
            // A token check: the key and the bearer token must both be valid.
            data.checkApiKey(call.header("X-API-Key"))
            call.caller()
            null
        }
        route("GET", "/api/v3/users/{userId}") { call ->
            data.userListJson(listOf(data.user(call.param("userId"))), call.caller())
        }
        route("PUT", "/api/v3/users") { call ->
            val user = data.updateUser(call.caller(), call.body)
            data.userListJson(listOf(user), user)
        }
        route("GET", "/api/v3/network-settings/chat") { call ->
            call.caller()
            data.chatSettingsJson()
        }
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/').split('/')
            val (route, params) = routes.mapNotNull { route -> route.match(exchange.requestMethod, path)?.let { route to it } }
                .maxByOrNull { it.first.literals }
                ?: throw BackendException.notFound("no route for ${exchange.requestMethod} ${exchange.requestURI.path}")
            when (val body = route.handler(Call(exchange, params))) {
                is RawBody -> respond(exchange, 200, body.bytes, body.contentType)
                else -> respond(exchange, 200, body?.toString() ?: "")
            }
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

    private fun respond(exchange: HttpExchange, status: Int, body: String) =
        respond(exchange, status, body.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun respond(exchange: HttpExchange, status: Int, bytes: ByteArray, contentType: String) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) {
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }
}
