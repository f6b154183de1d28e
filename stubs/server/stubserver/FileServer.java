package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the remote hosts of message images, GIFs and stickers, which cannot be reached
 * here: a static-file server on 127.0.0.1 (a free port) that serves the files under
 * stubs/files (another folder with -Dstub.files=...). Tests start it and point the app's
 * base-address settings at {@link #url()}.
 */
public final class FileServer implements AutoCloseable {

    private final HttpServer server;
    private final File root;

    private FileServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            File file = new File(this.root, path).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(this.root.getPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", found ? type(file.getName()) : "text/plain");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(found ? 200 : 404, head || !found ? -1 : body.length);
            if (found && !head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** Starts serving stubs/files (or -Dstub.files) on a free port of 127.0.0.1. */
    public static FileServer start() throws IOException {
        return new FileServer(new File(System.getProperty("stub.files", "stubs/files")));
    }

    /** The base address, ending in "/": http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    /** Stops the server: later requests fail as on an unreachable host. */
    @Override
    public void close() {
        server.stop(0);
    }
}
