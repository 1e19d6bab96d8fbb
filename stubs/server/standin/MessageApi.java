// Stand-in backend server for tests: the notices under /out/message/* (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.List;

class MessageApi {
    static void register(StandInServer s) {
        s.route("GET", "/contract_maven/out/message/list", MessageApi::list);
        s.route("GET", "/contract_maven/out/message/{id}", MessageApi::detail);
    }

    static String list(Call c) {
        String type = c.param("type");
        List<JsonObject> found = c.store().where("notices", n -> type == null || n.get("type").getAsString().equals(type));
        found.sort((a, b) -> a.get("top").getAsInt() != b.get("top").getAsInt() ? b.get("top").getAsInt() - a.get("top").getAsInt()
                : b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        JsonArray rows = new JsonArray();
        for (JsonObject n : found) {
            JsonObject r = new JsonObject();
            r.addProperty("id", n.get("id").getAsInt());
            r.addProperty("title", n.get("title").getAsString());
            r.addProperty("time", n.get("time").getAsString());
            r.addProperty("top", n.get("top").getAsInt());
            r.add("record", record(c.store(), n, false));
            rows.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("list", rows);
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String detail(Call c) throws Exception {
        JsonObject n = c.store().find("notices", Integer.parseInt(c.var("id")));
        if (n == null) return StandInServer.fail("该公告已被删除");
        n.addProperty("views", n.get("views").getAsInt() + 1);
        String html = "<h3>" + n.get("title").getAsString() + "</h3><p>" + n.get("body").getAsString() + "</p>";
        JsonObject d = new JsonObject();
        d.addProperty("title", n.get("title").getAsString());
        d.addProperty("content", "data:text/html;charset=utf-8," + URLEncoder.encode(html, "UTF-8").replace("+", "%20"));
        d.addProperty("num", String.valueOf(n.get("views").getAsInt()));
        d.add("record", record(c.store(), n, true));
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    // the publisher: name with department (list) or name with time (detail)
    private static JsonObject record(Store store, JsonObject n, boolean withTime) {
        JsonObject u = store.find("users", n.get("userId").getAsInt());
        JsonObject r = new JsonObject();
        r.addProperty("name", u.get("userName").getAsString());
        if (withTime) {
            r.addProperty("time", n.get("time").getAsString());
        } else {
            JsonObject dept = store.find("depts", u.get("deptId").getAsInt());
            r.addProperty("depart", dept.get("name").getAsString());
        }
        return r;
    }
}
