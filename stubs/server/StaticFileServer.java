package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the download servers the app names (www.dropbox.com for the murottal zips,
 * firebasestorage.googleapis.com for the Ibnu Katsir zip), which can't be reached here. A small
 * static HTTPS file server on 127.0.0.1:443: a GET gets the file of its folder named by the URL's
 * last path segment, 404 when there is none. Its key is the PKCS12 file named by the system
 * property stub.keystore (password changeit), whose names cover those hosts; the build makes it.
 */
public class StaticFileServer {
    private final HttpsServer server;
    /** One thread a connection, as a real server: a client may open one and send nothing on it. */
    private final ExecutorService threads = Executors.newCachedThreadPool();

    private StaticFileServer(final File folder) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> serve(folder, exchange));
        server.setExecutor(threads);
        server.start();
    }

    /** Serves the files of folder until stop is called. */
    public static StaticFileServer start(File folder) throws Exception {
        return new StaticFileServer(folder);
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only the last path segment picks the file, so /a/x.zip and /b/x.zip get the same file; a
        // path ending in / names the folder itself, which isFile turns into a 404.
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
            // Length -1 sends no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }
}
