/*
 * Serves one link at a time on a loopback socket and answers each JSON line with a code: 200 or
 * 401 for auth, as the password matches, and 400 for any other cmd. A line that is not such a
 * request drops the link. The announcing thread stops once the server socket closes or a send
 * fails.
 */
package standin.router;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a router, which this machine does not have: on loopback it answers the app's TCP
 * link (WIFIClient; one JSON line each way: "auth" is answered code 200 when the password is the
 * admin password, else 401) and announces itself to the app's UDP port (UDPClient) with its
 * BasicInfo as JSON, once or every second.
 */
public class RouterStandIn implements Closeable {
    private final ServerSocket server;
    private final String adminPassword;
    private final JsonObject basicInfo;

    /** Listens on the port given (0: a free one). */
    public RouterStandIn(int port, String adminPassword, JsonObject basicInfo) throws IOException {
        this.server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        this.adminPassword = adminPassword;
        this.basicInfo = basicInfo;
        Thread accept = new Thread(this::accept, "RouterStandIn");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Sends the router's BasicInfo to the app's UDP port on this machine. */
    public void announce(int udpPort) throws IOException {
        byte[] data = basicInfo.toString().getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), udpPort));
        }
    }

    /** Announces the router to the app's UDP port every second, as a router does, on its own thread until closed. */
    public void announceEverySecond(int udpPort) {
        Thread announcing = new Thread(() -> {
            try {
                while (!server.isClosed()) {
                    announce(udpPort);
                    Thread.sleep(1000);
                }
            } catch (IOException | InterruptedException e) {
                // the app's port is gone or the router stops
            }
        }, "RouterStandIn-announce");
        announcing.setDaemon(true);
        announcing.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket link = server.accept();
                 BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), StandardCharsets.UTF_8));
                 PrintWriter out = new PrintWriter(link.getOutputStream(), true)) {
                for (String line; (line = in.readLine()) != null; ) {
                    JsonObject request = JsonParser.parseString(line).getAsJsonObject();
                    boolean auth = "auth".equals(request.get("cmd").getAsString());
                    JsonObject reply = new JsonObject();
                    reply.addProperty("code", auth && adminPassword.equals(request.get("password").getAsString()) ? 200 : auth ? 401 : 400);
                    out.println(reply);
                }
            } catch (IOException | RuntimeException e) {
                // the link closed or sent something that is no request: wait for the next one
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
