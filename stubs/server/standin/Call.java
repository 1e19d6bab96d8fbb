// One request to the stand-in backend server for tests (made by StandInServer.start() for each call it answers)
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Call {
    public final String method;
    private final Map<String, String> vars;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, List<File>> files = new HashMap<>();
    private final Store store;

    Call(HttpExchange ex, Map<String, String> vars, Store store) throws IOException {
        this.method = ex.getRequestMethod();
        this.vars = vars;
        this.store = store;
        form(ex.getRequestURI().getRawQuery());
        if (method.equals("POST") || method.equals("PUT")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            else form(utf8(body));
        }
    }

    public String var(String name) {
        return vars.get(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    public List<File> files(String name) {
        return files.containsKey(name) ? files.get(name) : Collections.<File>emptyList();
    }

    public JsonObject user() {
        return store.userByToken(param("token"));
    }

    public Store store() {
        return store;
    }

    // the stored contracts the caller sees (HomeApi.sees) that pass p: every tile, list and breakdown reads these
    public List<JsonObject> contracts(Predicate<JsonObject> p) {
        JsonObject u = user();
        return store.where("contracts", o -> HomeApi.sees(store, u, o) && p.test(o));
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // the body is read as ISO-8859-1, so each char is one byte
    private void multipart(String body, String boundary) throws IOException {
        String[] parts = body.split("--" + java.util.regex.Pattern.quote(boundary));
        for (String part : parts) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = utf8(part.substring(0, head));
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) continue;
            if (fileName == null) {
                params.put(name, utf8(content));
            } else {
                File dir = Files.createTempDirectory(store.files().toPath(), "up").toFile();
                File f = new File(dir, new File(fileName).getName());
                Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                if (!files.containsKey(name)) files.put(name, new ArrayList<File>());
                files.get(name).add(f);
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
