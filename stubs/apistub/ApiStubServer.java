// Stand-in for the servers the app calls, which can't be had here: the link API (processUrl) and
// the feed API (the Api interface). A JDK HttpServer on the loopback address and a free port,
// answering from what it is sent and from a small catalogue of videos that it holds.
package apistub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ApiStubServer {

    public static final int PAGE_SIZE = 2;

    /** language, category, title */
    public static final String[][] CATALOGUE = {
            {"Hindi", "Comedy", "Office prank"},
            {"Hindi", "Dance", "Wedding dance"},
            {"Hindi", "Comedy", "Cat and cucumber"},
            {"Tamil", "Music", "Street drummer"},
            {"English", "Dance", "Rooftop routine"},
    };

    public final Map<String, String> deviceTokens = new HashMap<>();
    public final HttpServer server;
    public final Gson gson = new Gson();

    public ApiStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        Object answer;
        switch (name) {
            case "processUrl":
                String link = form.get("url");
                String segment = lastPathSegment(link);
                if (segment == null) {
                    status = 404;
                    answer = map("code", 404);
                } else {
                    answer = map("videourl", baseUrl() + "/files/" + segment + ".mp4", "type", "video", "code", 200);
                }
                break;
            case "readyvideoList":
            case "9e945a38":
                answer = videos(form);
                break;
            case "languageList":
                answer = distinct(0);
                break;
            case "CategoryList":
                answer = distinct(1);
                break;
            case "update-device-token":
                answer = updateDeviceToken(form);
                break;
            default:
                status = 404;
                answer = map("code", 404);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The last non-empty segment of the link's path, or null when it has none. */
    private static String lastPathSegment(String link) {
        if (link == null || link.isEmpty()) {
            return null;
        }
        String path;
        try {
            path = URI.create(link.trim()).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (path == null) {
            return null;
        }
        String[] segments = path.split("/");
        for (int i = segments.length - 1; i >= 0; i--) {
            if (!segments[i].isEmpty()) {
                return segments[i];
            }
        }
        return null;
    }

    private Object videos(Map<String, String> form) {
        String missing = missing(form, "language", "offset");
        if (missing != null) {
            return failure(missing);
        }
        int offset;
        try {
            offset = Integer.parseInt(form.get("offset"));
        } catch (NumberFormatException e) {
            return failure("offset must be a number");
        }
        String search = form.getOrDefault("search", "").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (String[] video : CATALOGUE) {
            if (video[0].equalsIgnoreCase(form.get("language")) && video[2].toLowerCase().contains(search)) {
                found.add(map("language", video[0], "category", video[1], "title", video[2]));
            }
        }
        List<Map<String, Object>> page = found.subList(Math.min(Math.max(offset, 0), found.size()),
                Math.min(Math.max(offset, 0) + PAGE_SIZE, found.size()));
        return success(found.size() + " videos", "videos", page, "total", found.size());
    }

    private Object distinct(int column) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        for (String[] video : CATALOGUE) {
            values.add(video[column]);
        }
        return success(values.size() + " found", "list", new ArrayList<>(values));
    }

    private Object updateDeviceToken(Map<String, String> form) {
        String missing = missing(form, "username", "device_token");
        if (missing != null) {
            return failure(missing);
        }
        synchronized (deviceTokens) {
            deviceTokens.put(form.get("username"), form.get("device_token"));
        }
        return success("token updated", "username", form.get("username"));
    }

    private static String missing(Map<String, String> form, String... fields) {
        for (String field : fields) {
            if (form.get(field) == null || form.get(field).isEmpty()) {
                return field + " is required";
            }
        }
        return null;
    }

    private static Object success(String message, Object... more) {
        Map<String, Object> item = map("status", "true", "response_msg", message);
        item.putAll(map(more));
        return map("response", Arrays.asList(item));
    }

    private static Object failure(String message) {
        return map("response", Arrays.asList(map("status", "false", "response_msg", message)));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
