package com.transsion.iot.communication.udp

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.transsion.iot.communication.packet.resp.BasicInfo
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Stand-in for the vendor IoT SDK's UDP client (com.transsion.iot.communication): it listens on the
 * setting's UDP port (router.udp.port in server.properties; a system property of that name wins)
 * for routers' announcements, each datagram a BasicInfo in JSON, and hands them to the registered
 * receivers on the main thread.
 */
object UDPClient {
    private val receivers = CopyOnWriteArrayList<IUDPMessageReceiver>()
    private val mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var socket: DatagramSocket? = null

    val port: Int
        get() = (System.getProperty("router.udp.port") ?: Properties().apply {
            UDPClient::class.java.getResourceAsStream("/server.properties")?.use { load(it) }
        }.getProperty("router.udp.port", "0")).toInt()

    @Synchronized
    fun startReceive() {
        if (socket != null) return
        val listening = DatagramSocket(port).also { socket = it }
        thread(isDaemon = true, name = "UDPClient") {
            val buffer = ByteArray(4096)
            while (!listening.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    listening.receive(packet)
                    val info = Gson().fromJson(String(packet.data, 0, packet.length), BasicInfo::class.java)
                    mainHandler.post { receivers.forEach { it.onMessageReceived(info) } }
                } catch (e: Exception) {
                    if (!listening.isClosed) mainHandler.post { receivers.forEach { it.onErrorReceived(e.message) } }
                }
            }
        }
    }

    @Synchronized
    fun stopReceive() {
        socket?.close()
        socket = null
    }

    fun registerMessageReceiver(receiver: IUDPMessageReceiver) {
        receivers.addIfAbsent(receiver)
    }

    fun unregisterMessageReceiver(receiver: IUDPMessageReceiver) {
        receivers.remove(receiver)
    }
}
