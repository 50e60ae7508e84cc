/*
 * Stand-in for the app's back-end servers (catalogue JSON, images, media, messages, sign-in and
 * update). It serves the files of a data folder over HTTP on 127.0.0.1:8089, and over HTTPS on
 * 127.0.0.1:443 for the catalogue hosts that the detail screens name (the JVM maps those names to
 * this machine through its hosts file, and trusts the certificate in the key store that the system
 * property "backend.keystore" names). Sign-in answers from the data folder's users.json, and the
 * messages under /auth1 only answer a token of one of those users.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackEndServer implements HttpHandler {
    public static final int HTTP_PORT = 8089;
    public static final int HTTPS_PORT = 443;
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer http;

    private final File dataDir;

    private BackEndServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts both servers on dataDir, once for this class loader. */
    public static synchronized void start(File dataDir) throws Exception {
        if (http != null) {
            return;
        }
        BackEndServer handler = new BackEndServer(dataDir);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keyStore, KEYSTORE_PASSWORD);
        // The JDK's own TLS, whatever provider the host installs first.
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        // The JDK's TLS classes are set up once, at the first engine, and Conscrypt as the first
        // provider (Robolectric installs it) breaks that set-up: make the first engine now, with
        // Conscrypt aside.
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Each request served so far, as "METHOD /path?query". */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        REQUESTS.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        try {
            if ("POST".equals(exchange.getRequestMethod()) && "/login".equals(path)) {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject user = findUser("username", body.optString("username"));
                if (user == null || !user.getString("password").equals(body.optString("password"))) {
                    send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                    return;
                }
                JSONObject answer = new JSONObject();
                answer.put("token", user.getString("token"));
                answer.put("endTime", user.getString("endTime"));
                answer.put("messageUrl", user.getString("messageUrl"));
                send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            if (path.startsWith("/auth1/") && findUser("token", tokenOf(query)) == null) {
                send(exchange, 401, "[]".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            File file = new File(dataDir, path).getCanonicalFile();
            if (!file.toPath().startsWith(dataDir.getCanonicalFile().toPath()) || !file.isFile()) {
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            send(exchange, 200, Files.readAllBytes(file.toPath()), contentType(file.getName()));
        } catch (JSONException e) {
            send(exchange, 400, new byte[0], "text/plain");
        }
    }

    private JSONObject findUser(String key, String value) throws IOException, JSONException {
        JSONArray users = new JSONArray(new String(Files.readAllBytes(new File(dataDir, "users.json").toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString(key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static String tokenOf(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("t=")) {
                    return pair.substring(2);
                }
            }
        }
        return "";
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".wav")) {
            return "audio/wav";
        }
        return "application/json; charset=utf-8";
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
