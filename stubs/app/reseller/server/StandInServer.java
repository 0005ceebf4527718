/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine.
 * It answers the configuration, the notices and the slides from the files in stubs/data, and takes
 * NID uploads: it checks the account against stubs/data/accounts.properties and stores both
 * images and the number under target/uploads/<username>.
 */
package app.reseller.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public static final File DATA = new File("stubs/data");
    public static final File UPLOADS = new File("target/uploads");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/config", exchange -> reply(exchange, 200, data("config.json")));
        server.createContext("/notices", exchange -> reply(exchange, 200, data("notices.json")));
        server.createContext("/slides/", exchange -> reply(exchange, 200, data(exchange.getRequestURI().getPath())));
        server.createContext("/nid", this::uploadNid);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void uploadNid(HttpExchange exchange) throws IOException {
        // Each part is kept as ISO-8859-1 text, which holds the image bytes unchanged.
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (headersEnd > 0 && name.find()) {
                parts.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2));
            }
        }
        Properties accounts = new Properties();
        try (FileReader reader = new FileReader(new File(DATA, "accounts.properties"))) {
            accounts.load(reader);
        }
        String username = parts.get("username");
        if (username == null || !accounts.getProperty(username, "").equals(parts.get("password"))) {
            reply(exchange, 200, "Wrong username or password".getBytes());
            return;
        }
        File folder = new File(UPLOADS, username);
        folder.mkdirs();
        Files.write(new File(folder, "front.jpg").toPath(), parts.get("fileToUpload").getBytes(StandardCharsets.ISO_8859_1));
        Files.write(new File(folder, "back.jpg").toPath(), parts.get("fileToUpload2").getBytes(StandardCharsets.ISO_8859_1));
        Files.write(new File(folder, "nid.txt").toPath(), parts.get("nid").getBytes(StandardCharsets.ISO_8859_1));
        reply(exchange, 200, "NID uploaded successfully".getBytes());
    }

    private static byte[] data(String path) throws IOException {
        return Files.readAllBytes(new File(DATA, path).toPath());
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
