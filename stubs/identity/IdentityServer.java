// Stand-in for the identity (real-name) check service: a small HTTP server on this machine.
// It takes idcard and name (URL-encoded, query or POST form) and checks them for real: the name
// not blank, the ID number 18 characters with a valid ISO 7064 MOD 11-2 check digit and a real
// date of birth in digits 7 to 14. Replies in the JSON shape UserVerifiedDT reads.
package identity;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.HashMap;
import java.util.Map;

public class IdentityServer {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

    private final HttpServer server;

    private IdentityServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on localhost:port that answers at /idcard. */
    public static IdentityServer start(int port) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/idcard", IdentityServer::handle);
        server.start();
        return new IdentityServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            raw = (raw == null ? "" : raw) + "&" + body;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] reply = check(params.get("idcard"), params.get("name")).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    static JsonObject check(String idcard, String name) {
        JsonObject reply = new JsonObject();
        if (idcard == null || idcard.isEmpty() || name == null || name.isEmpty()) {
            reply.addProperty("error_code", 10001);
            reply.addProperty("reason", "missing idcard or name");
            return reply;
        }
        LocalDate birthday = birthday(idcard.toUpperCase());
        boolean ok = birthday != null && !name.trim().isEmpty();
        JsonObject result = new JsonObject();
        result.addProperty("isok", ok);
        if (birthday != null) {
            JsonObject info = new JsonObject();
            info.addProperty("birthday", birthday.toString());
            result.add("IdCardInfor", info);
        }
        reply.addProperty("error_code", 0);
        reply.addProperty("reason", ok ? "success" : "identity mismatch");
        reply.add("result", result);
        return reply;
    }

    /** The date of birth of a well-formed number, or null when the number is not valid. */
    private static LocalDate birthday(String id) {
        if (id.length() != 18) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') {
                return null;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        if (id.charAt(17) != CHECK_CODES.charAt(sum % 11)) {
            return null;
        }
        try {
            LocalDate date = LocalDate.parse(id.substring(6, 14), BIRTH);
            return date.isAfter(LocalDate.now()) ? null : date;
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
