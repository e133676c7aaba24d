/*
 * A small HTTP server for tests. An acceptor thread takes each connection, and a worker thread
 * parses one request, records it in requests, asks the handler for a Response and writes it back
 * with Connection: close. Tests build it with a handler lambda, point clients at url(path),
 * inspect requests afterwards and close it with try-with-resources. idleMainUntil lets a test pump
 * the Android main looper while client code waits on this server.
 */
package com.altavo.utils.Library;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Test helper: an HTTP/1.1 server on 127.0.0.1 that sends header names exactly as given (the JDK's
 * HttpServer capitalises them) and serves each connection on its own thread.
 */
public class TestHttpServer implements AutoCloseable {

    public static class Request {
        public String method;
        public String target;
        /**
         * Keys are lowercased on parse, and header() lowercases the name it is given, so lookups
         * ignore case.
         */
        public final Map<String, String> headers = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String header(String name) { return headers.get(name.toLowerCase()); }
        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }
    }

    public static class Response {
        final int code;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        public Response(int code, byte[] body) { this.code = code; this.body = body; }
        public Response(int code, String body) { this(code, body.getBytes(StandardCharsets.UTF_8)); }
        public Response header(String name, String value) { headers.add(new String[]{name, value}); return this; }
    }

    /**
     * Written by worker threads and read by the test thread, hence a copy-on-write list.
     */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket mServerSocket;
    private final Function<Request, Response> mHandler;

    public TestHttpServer(Function<Request, Response> handler) throws IOException {
        mHandler = handler;
        mServerSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            // close() makes accept throw, which ends this loop.
            while (!mServerSocket.isClosed()) {
                try {
                    Socket socket = mServerSocket.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServerSocket.getLocalPort() + path;
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            // A five-second read timeout ends a worker whose client stalls.
            s.setSoTimeout(5000);
            InputStream in = s.getInputStream();
            Request request = new Request();
            // For example, "GET /sample.png HTTP/1.1" gives method GET and target /sample.png.
            String[] requestLine = readLine(in).split(" ");
            request.method = requestLine[0];
            request.target = requestLine[1];
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                // A header line without a colon makes substring throw, and the catch then drops
                // the connection.
                request.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            String length = request.header("content-length");
            // The body is read only by Content-Length; without that header it stays empty.
            if (length != null) request.body = in.readNBytes(Integer.parseInt(length));
            // The request is recorded before the handler runs, so it is listed even if the handler
            // throws.
            requests.add(request);

            Response response = mHandler.apply(request);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + response.code + " " + reason(response.code) + "\r\n");
            for (String[] header : response.headers) head.append(header[0]).append(": ").append(header[1]).append("\r\n");
            // Content-Length always matches the body and the connection closes after one reply, so
            // clients need no other framing.
            head.append("Content-Length: ").append(response.body.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(response.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away: nothing to answer
        }
    }

    private static String reason(int code) {
        // Only 200, 404 and 500 get their usual phrase; any other code gets "Status".
        return code == 200 ? "OK" : code == 404 ? "Not Found" : code == 500 ? "Internal Server Error" : "Status";
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads up to the line feed, drops carriage returns, and throws if the stream ends first.
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) throw new IOException("closed");
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    @Override
    public void close() throws IOException {
        mServerSocket.close();
    }

    /** Runs the main looper until done, while an AsyncTask's background part finishes. */
    public static void idleMainUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds. Between checks it runs pending main-looper work and sleeps
        // 10 ms, so background threads get time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
