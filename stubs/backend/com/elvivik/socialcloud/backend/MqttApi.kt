// Stand-in for the back end's MQTT broker that AmityMqtt connects to: TLS on 127.0.0.1:443 (the
// port the SDK dials), where a client signs in with its access token. It runs the Moquette broker
// in memory, with a certificate made for this run with the JDK's keytool; the JVM is told to
// trust that certificate through the javax.net.ssl.trustStore properties.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonObject
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.broker.security.IAuthenticator
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptConnectMessage
import io.moquette.interception.messages.InterceptConnectionLostMessage
import io.moquette.interception.messages.InterceptDisconnectMessage
import io.moquette.interception.messages.InterceptSubscribeMessage
import io.moquette.interception.messages.InterceptUnsubscribeMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.File
import java.nio.file.Files
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class MqttApi(private val data: BackendData) {

    private val server = Server()
    private lateinit var tlsDir: File

    /**
     * Client id to user id: of the clients whose sign-in passed, and of those connected now.
     */
    private val signedIn = ConcurrentHashMap<String, String>()
    private val connections = ConcurrentHashMap<String, String>()
    private val subscriptions = ConcurrentHashMap<String, MutableSet<String>>()

    fun start() {
        tlsDir = Files.createTempDirectory("stand-in-tls").toFile()
        val password = UUID.randomUUID().toString()
        val keyStore = makeCertificate(password)
        val properties = Properties().apply {
            setProperty("host", HOST)
            setProperty("port", "disabled")
            setProperty("ssl_port", PORT.toString())
            setProperty("jks_path", keyStore.absolutePath)
            setProperty("key_store_type", "pkcs12")
            setProperty("key_store_password", password)
            setProperty("key_manager_password", password)
            setProperty("allow_anonymous", "false")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        }
        // The access token signs the client in. The user name is the user's mid, or empty when the
        // SDK has not stored its user yet; any other name is refused.
        val authenticator = IAuthenticator { clientId, username, secret ->
            val user = secret?.let { runCatching { data.userForToken(String(it)) }.getOrNull() }
            val valid = user != null && (username.isNullOrEmpty() || username == user.mid)
            if (valid) signedIn[clientId] = user!!.userId
            valid
        }
        server.startServer(MemoryConfig(properties), listOf(ConnectionTracker()), null, authenticator, null)
    }

    fun stop() {
        server.stopServer()
        tlsDir.deleteRecursively()
    }

    /**
     * The user ids of the clients connected now.
     */
    fun connectedUserIds(): List<String> = connections.values.toList()

    /**
     * The topic filters that the clients of the user [userId] are subscribed to now.
     */
    fun subscribedTopics(userId: String): Set<String> =
        subscriptions.filterKeys { connections[it] == userId }.values.flatten().toSet()

    /**
     * Publishes [payload] as JSON on [topic], as the back end does when data changes.
     */
    fun publish(topic: String, payload: JsonObject) {
        val bytes = payload.toString().toByteArray(Charsets.UTF_8)
        val message = MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
            .payload(Unpooled.wrappedBuffer(bytes)).build()
        server.internalPublish(message, "stand-in")
    }

    /**
     * A key store holding a new key pair for localhost/127.0.0.1, and a trust store holding its
     * certificate, which this JVM is then set to trust.
     */
    private fun makeCertificate(password: String): File {
        val keyStore = File(tlsDir, "broker.p12")
        val certificate = File(tlsDir, "broker.cer")
        val trustStore = File(tlsDir, "trust.p12")
        keytool("-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
            "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:$HOST",
            "-storetype", "PKCS12", "-keystore", keyStore.path, "-storepass", password, "-keypass", password)
        keytool("-exportcert", "-alias", "broker", "-keystore", keyStore.path, "-storepass", password,
            "-file", certificate.path)
        keytool("-importcert", "-noprompt", "-alias", "broker", "-file", certificate.path,
            "-storetype", "PKCS12", "-keystore", trustStore.path, "-storepass", password)
        System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return keyStore
    }

    private fun keytool(vararg args: String) {
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(listOf(keytool) + args).redirectErrorStream(true).start()
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        check(process.waitFor() == 0) { "keytool ${args.first()} failed: $output" }
    }

    private inner class ConnectionTracker : AbstractInterceptHandler() {
        override fun getID() = "stand-in-connections"

        override fun onConnect(msg: InterceptConnectMessage) {
            signedIn[msg.clientID]?.let { connections[msg.clientID] = it }
        }

        override fun onDisconnect(msg: InterceptDisconnectMessage) {
            connections.remove(msg.clientID)
            subscriptions.remove(msg.clientID)
        }

        override fun onConnectionLost(msg: InterceptConnectionLostMessage) {
            connections.remove(msg.clientID)
            subscriptions.remove(msg.clientID)
        }

        override fun onSubscribe(msg: InterceptSubscribeMessage) {
            subscriptions.getOrPut(msg.clientID) { ConcurrentHashMap.newKeySet() }.add(msg.topicFilter)
        }

        override fun onUnsubscribe(msg: InterceptUnsubscribeMessage) {
            subscriptions[msg.clientID]?.remove(msg.topicFilter)
        }

        override fun onSessionLoopError(error: Throwable) {
        }
    }

    companion object {
        /** 127.0.0.1, or the loopback address that the property standin.mqtt.host names. */
        val HOST: String = System.getProperty("standin.mqtt.host") ?: "127.0.0.1"
        const val PORT = 443
    }
}
