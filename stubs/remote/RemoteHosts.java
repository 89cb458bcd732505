// Stands in for the app's two data hosts, https://wallpapers.example and
// https://wallpaper-data.example: serves the files under <root>/<host>/<path> as they are. The root
// is the system property remote.root, read on each request: stubs/remote by default;
// stubs/remote-missing-key holds the same documents with a key missing. The names reach it through
// stubs/remote/hosts (-Djdk.net.hosts.file) and its certificate is trusted through
// target/remote/trust.p12 (-Djavax.net.ssl.trustStore); build/remote-cert.sh makes both key files.
package remote;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RemoteHosts {
    public static HttpsServer server;

    // Port 443, as the app's URLs name none (needs root). Under Robolectric, start it inside the
    // test (@Before, not @BeforeClass): it then takes the TLS provider the app's connections take
    // (Conscrypt, which Robolectric puts first); the JDK's own TLS fails once Conscrypt is first.
    public static void start() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/remote/server.p12")) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            Path file = Paths.get(System.getProperty("remote.root", "stubs/remote"), host, exchange.getRequestURI().getPath());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type",
                        file.toString().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    // The start command's online mode: with -Donline=true, starts the stand-in and answers true.
    public static boolean startIfOnline() throws Exception {
        if (Boolean.getBoolean("online")) {
            start();
        }
        return Boolean.getBoolean("online");
    }

    public static void stop() {
        server.stop(0);
    }
}
