/*
 * Stand-in for the organization's content server (the app's remote_data_source/api/RemoteApi.kt), on the JDK alone.
 * Start: java stubs/content-server/ContentServer.java <port> [dataDir]   (port 0 picks a free one; Java 17+)
 * It listens on 127.0.0.1 only and serves from dataDir (default: stubs/content-server/data):
 *   GET  projects/app/{language_code}/{api_key}  organization.json with ${key} filled from texts/{language_code}.properties;
 *                                                403 for another api key than server.properties' api.key, 404 for a language
 *                                                with no texts file (the app reads both as WRONG_PARAMETER_SPECIFICATION_ERROR)
 *   GET  files/{filename}                        the bytes of files/{filename}; 404 when there is none
 *   POST statistics/{api_key}                    keeps the body in memory and prints it; 403 for another api key
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves three HTTP routes from files under a data directory through one shared handler, which
 * splits the request path on slashes and dispatches by method, first segments and segment count,
 * answering 404 for anything else. The api key is read once at construction, so server.properties
 * must exist at start, and edits to it take effect only after a restart. The organization JSON is
 * rebuilt on each request by replacing each ${key} with the JSON-escaped value from the language's
 * texts file; a key missing from that file raises an exception. Statistics bodies are appended
 * under a lock because requests run on a four-thread pool.
 */
public class ContentServer {

    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9_.-]*");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)}");

    private final Path dataDir;
    private final String apiKey;
    /** What POST statistics/{api_key} received, in order of arrival. */
    private final List<String> statistics = new ArrayList<>();

    ContentServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.apiKey = load(dataDir.resolve("server.properties")).getProperty("api.key");
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java ContentServer.java <port> [dataDir]");
            System.exit(2);
        }
        ContentServer content = new ContentServer(Path.of(args.length > 1 ? args[1] : "stubs/content-server/data"));
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", content::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("ContentServer on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + content.dataDir);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String[] path = exchange.getRequestURI().getPath().replaceFirst("^/", "").split("/");
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.length == 4 && path[0].equals("projects") && path[1].equals("app")) {
                organization(exchange, path[2], path[3]);
            } else if (method.equals("GET") && path.length == 2 && path[0].equals("files")) {
                file(exchange, path[1]);
            } else if (method.equals("POST") && path.length == 2 && path[0].equals("statistics")) {
                statistic(exchange, path[1]);
            } else {
                send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", (e + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private void organization(HttpExchange exchange, String languageCode, String key) throws IOException {
        Path texts = dataDir.resolve("texts").resolve(languageCode + ".properties");
        if (!key.equals(apiKey)) {
            send(exchange, 403, "text/plain", "unknown api key\n".getBytes(StandardCharsets.UTF_8));
        } else if (!NAME.matcher(languageCode).matches() || !Files.isRegularFile(texts)) {
            send(exchange, 404, "text/plain", "unknown language\n".getBytes(StandardCharsets.UTF_8));
        } else {
            Properties values = load(texts);
            Matcher m = PLACEHOLDER.matcher(Files.readString(dataDir.resolve("organization.json")));
            StringBuilder json = new StringBuilder();
            while (m.find()) {
                String value = values.getProperty(m.group(1));
                if (value == null) throw new IllegalStateException("no " + m.group(1) + " in " + texts);
                m.appendReplacement(json, Matcher.quoteReplacement(jsonEscape(value)));
            }
            m.appendTail(json);
            send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange, String filename) throws IOException {
        Path file = dataDir.resolve("files").resolve(filename);
        if (NAME.matcher(filename).matches() && Files.isRegularFile(file)) {
            String type = Files.probeContentType(file);
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "no such file\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void statistic(HttpExchange exchange, String key) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!key.equals(apiKey)) {
            send(exchange, 403, "text/plain", "unknown api key\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (statistics) {
            statistics.add(body);
            System.out.println("statistic " + statistics.size() + ": " + body);
        }
        send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private static String jsonEscape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\n' -> out.append("\\n");
                default -> out.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return out.toString();
    }
}
