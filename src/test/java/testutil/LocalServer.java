/*
 * Serves each test's canned responses over HTTP on a loopback port the system picks, and records
 * every request's URI in arrival order. Tests fill pages, codes and delayMs from their own thread
 * while the server's thread reads them, which is why the maps and list are concurrent types and
 * delayMs is volatile.
 */
package testutil;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A test's own pages on 127.0.0.1: path -> body; every request's path and query are recorded.
 */
public final class LocalServer implements AutoCloseable {
    public final Map<String, byte[]> pages = new ConcurrentHashMap<>();
    public final Map<String, Integer> codes = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile long delayMs;
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            byte[] body = pages.getOrDefault(path, new byte[0]);
            // A code set for the path wins over the default, which is 200 for a known page and 404
            // otherwise. An empty body is announced as -1, meaning no body, so a path with a code
            // but no page answers with that code alone.
            exchange.sendResponseHeaders(codes.getOrDefault(path, pages.containsKey(path) ? 200 : 404), body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
