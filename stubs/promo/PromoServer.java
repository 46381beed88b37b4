// Stand-in for the promo server (it cannot be reached here): serves the promo feeds and the icons
// they name from the folder stubs/promo/files over HTTP on this machine. The app reaches it
// through the JVM settings http.proxyHost=localhost and http.proxyPort=<port>, so requests arrive
// as proxy requests (GET http://promo.example/pf1.xml) and are served by the URI's path.
// Start it alone with: java -cp <classes> promo.PromoServer [port] (default: promo.port or 18089).
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PromoServer implements HttpHandler {
    /** The served folder: system property promo.files, else stubs/promo/files of the working directory. */
    private final Path root = Paths.get(System.getProperty("promo.files", "stubs/promo/files"))
            .toAbsolutePath().normalize();
    private final HttpServer server;

    private PromoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts serving on localhost:port; a port in use is thrown as UncheckedIOException. */
    public static PromoServer start(int port) {
        try {
            return new PromoServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = root.resolve("." + path).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".xml") ? "text/xml"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        byte[] body = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("promo.port", 18089);
        start(port);
        System.out.println("Promo server stand-in on localhost:" + port);
    }
}
