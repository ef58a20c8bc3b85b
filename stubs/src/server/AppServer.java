/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the "nws" command from its own data file (stubs/server-data.txt) in the form that
 * NewsFragment reads. Run it alone with: java stubs/src/server/AppServer.java stubs/server-data.txt 8787
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    static final int PAGE = 10;
    static final String[] MEMBER = {"idmem", "nama", "saldo", "komisi", "poin", "rekening", "status", "flashnews"};
    static final String[] NEWS = {"id", "img", "title", "description", "isicrop", "entrydate"};

    final Map<String, Map<String, String>> members = new HashMap<>();
    final List<Map<String, String>> news = new ArrayList<>();
    final HttpServer http;
    /** The form fields of the last request, as the server read them. */
    public volatile Map<String, String> lastRequest;

    /** Reads the data file and starts serving on 127.0.0.1 at the port (0 takes a free one). */
    public AppServer(Path data, int port) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("member")) {
                Map<String, String> member = record(MEMBER, fields);
                members.put(member.get("idmem"), member);
            } else if (fields[0].equals("news")) {
                news.add(record(NEWS, fields));
            }
        }
        news.sort(Comparator.comparing((Map<String, String> item) -> item.get("entrydate")).reversed());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    static Map<String, String> record(String[] names, String[] fields) {
        Map<String, String> record = new HashMap<>();
        for (int i = 0; i < names.length; i++) {
            record.put(names[i], i + 1 < fields.length ? fields[i + 1] : "");
        }
        return record;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        lastRequest = form;
        String answer = "nws".equals(form.get("command"))
                ? news(members.get(form.get("idmem")), form.getOrDefault("batchId", "")) : null;
        byte[] bytes = (answer == null ? "unknown command" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The news for a member it knows, newest first from the offset ("" for 0): at most PAGE of
     * them and a "showmore" row past that. "1001" counts the items sent, "0110" all sent so far.
     */
    String news(Map<String, String> member, String offset) {
        if (member == null) {
            return "{\"0101\":\"unauthorized\"}";
        }
        int from = Math.min(offset.isEmpty() ? 0 : Integer.parseInt(offset), news.size());
        int sent = Math.min(PAGE, news.size() - from);
        List<String> items = new ArrayList<>();
        for (Map<String, String> item : news.subList(from, from + sent)) {
            items.add(object(item, NEWS));
        }
        if (news.size() > from + sent) {
            Map<String, String> more = record(NEWS, new String[] {"news", "showmore", "", "Berita lainnya"});
            items.add(object(more, NEWS));
        }
        return "{\"0101\":[" + String.join(",", items) + "],\"1001\":" + sent + ",\"0110\":" + (from + sent)
                + ",\"0111\":" + quote(member.get("rekening")) + ",\"1110\":" + quote(member.get("status"))
                + "," + object(member, "saldo", "komisi", "poin", "nama", "flashnews").substring(1);
    }

    static String object(Map<String, String> record, String... names) {
        List<String> pairs = new ArrayList<>();
        for (String name : names) {
            pairs.add(quote(name) + ":" + quote(record.get(name)));
        }
        return "{" + String.join(",", pairs) + "}";
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("serving " + server.url());
    }
}
