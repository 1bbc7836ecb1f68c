package com.transsion.iot.communication

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.transsion.iot.communication.packet.resp.AuthResult
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Stand-in for the vendor IoT SDK's TCP link to a router (com.transsion.iot.communication): it
 * connects to the router the setting names (router.host, host:port, in server.properties; a system
 * property of that name wins) and sends it one JSON request a line, reading one JSON reply a line.
 * Listeners hear the link's state on the main thread: 1 connecting, 3 connected, 0 closed.
 */
object WIFIClient {
    private val listeners = CopyOnWriteArrayList<ConnectListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var socket: Socket? = null
    private var reader: BufferedReader? = null
    private var writer: PrintWriter? = null

    fun addConnectListener(listener: ConnectListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeConnectListener(listener: ConnectListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun isConnected(): Boolean = socket?.let { it.isConnected && !it.isClosed } == true

    /**
     * Opens the link in the background; the listeners hear how it went.
     */
    fun connect() {
        tell { it.onConnectStateChanged(1) }
        thread(isDaemon = true, name = "WIFIClient") {
            try {
                val host = System.getProperty("router.host") ?: Properties().apply {
                    WIFIClient::class.java.getResourceAsStream("/server.properties")?.use { load(it) }
                }.getProperty("router.host", "")
                val link = Socket().apply {
                    connect(InetSocketAddress(host.substringBeforeLast(':'), host.substringAfterLast(':').toInt()), 5000)
                }
                synchronized(this) {
                    socket?.close()
                    socket = link
                    reader = BufferedReader(InputStreamReader(link.getInputStream()))
                    writer = PrintWriter(link.getOutputStream(), true)
                }
                tell { it.onConnectStateChanged(3) }
            } catch (e: Exception) {
                tell {
                    it.onConnectStateChanged(0)
                    it.onError(e.message ?: e.toString())
                }
            }
        }
    }

    /**
     * Asks the router whether the password is its admin password; null when the link is down.
     */
    @Synchronized
    fun passwordAuthentication(password: String): AuthResult? {
        if (!isConnected()) return null
        return try {
            writer!!.println(JsonObject().apply {
                addProperty("cmd", "auth")
                addProperty("password", password)
            })
            reader!!.readLine()?.let { Gson().fromJson(it, AuthResult::class.java) }
        } catch (e: Exception) {
            socket?.close()
            socket = null
            tell { it.onConnectStateChanged(0) }
            null
        }
    }

    private fun tell(event: (ConnectListener) -> Unit) {
        mainHandler.post { listeners.forEach(event) }
    }
}
