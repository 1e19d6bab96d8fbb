// Stand-in for the backend server in tests; start: StandInServer s = StandInServer.start(); then -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=s.port()
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    static final String FILES = "/contract_maven/files/";

    public interface Handler {
        String handle(Call c) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final boolean open;
        int vars;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
            this.open = open;
            for (String p : parts) {
                if (p.startsWith("{")) vars++;
            }
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            Map<String, String> v = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) v.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return v;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(Store.load());
        UserApi.register(s);
        HomeApi.register(s);
        ListApi.register(s);
        PipelineApi.register(s);
        ContractApi.register(s);
        AddApi.register(s);
        TaskApi.register(s);
        MessageApi.register(s);
        ComplaintApi.register(s);
        ProfileApi.register(s);
        QuestionApi.register(s);
        CounterApi.register(s);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    // answers only calls that carry the token of a logged-in user
    public void route(String method, String pathPattern, Handler h) {
        routes.add(new Route(method, pathPattern, h, false));
    }

    public void open(String method, String pathPattern, Handler h) {
        routes.add(new Route(method, pathPattern, h, true));
    }

    public static JsonObject answer() {
        JsonObject a = new JsonObject();
        a.addProperty("result", 1);
        a.addProperty("msg", "成功");
        return a;
    }

    public static String fail(String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("result", 0);
        a.addProperty("msg", msg);
        return a.toString();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(FILES)) {
                File f = new File(store.files(), path.substring(FILES.length()));
                boolean ok = f.isFile() && f.getCanonicalPath().startsWith(store.files().getCanonicalPath());
                send(ex, ok ? 200 : 404, ok ? Files.readAllBytes(f.toPath()) : new byte[0], URLConnection.guessContentTypeFromName(f.getName()));
                return;
            }
            String[] parts = path.split("/");
            Route best = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                Map<String, String> v = r.match(ex.getRequestMethod(), parts);
                if (v != null && (best == null || r.vars < best.vars)) {
                    best = r;
                    vars = v;
                }
            }
            if (best == null) {
                send(ex, 404, fail("无此接口"));
                return;
            }
            Call c = new Call(ex, vars, store);
            String body;
            synchronized (store) {
                body = !best.open && c.user() == null ? fail("登录已失效，请重新登录") : best.handler.handle(c);
            }
            send(ex, 200, body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
