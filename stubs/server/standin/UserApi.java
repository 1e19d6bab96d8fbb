// Stand-in backend server for tests: the /outside/user/* calls (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class UserApi {
    static final String[] RIGHTS = {"submit", "stop", "finace", "complain", "location", "cooperation", "information", "photo", "taskAddAuth", "taskShowAuth"};

    static void register(StandInServer s) {
        s.open("POST", "/contract_maven/outside/user/login", UserApi::login);
        s.route("GET", "/contract_maven/outside/user/center", UserApi::center);
        s.route("POST", "/contract_maven/outside/user/userComment", UserApi::userComment);
        s.route("GET", "/contract_maven/outside/user/getVersion", UserApi::getVersion);
        s.route("POST", "/contract_maven/outside/user/setLocation", UserApi::setLocation);
        s.route("POST", "/contract_maven/outside/user/updateLocationAdress", UserApi::updateLocationAdress);
        s.route("GET", "/contract_maven/outside/user/getLocationAdress", UserApi::getLocationAdress);
        s.route("POST", "/contract_maven/outside/user/logout", UserApi::logout);
    }

    static String login(Call c) {
        String name = c.param("name");
        String password = c.param("password");
        List<JsonObject> found = c.store().where("users", u -> u.get("name").getAsString().equals(name)
                && u.get("password").getAsString().equals(password));
        if (found.isEmpty()) return StandInServer.fail("用户名或密码错误");
        JsonObject u = found.get(0);
        JsonObject d = new JsonObject();
        d.addProperty("token", c.store().issueToken(u));
        d.addProperty("name", u.get("userName").getAsString());
        d.addProperty("id", u.get("id").getAsInt());
        for (String r : RIGHTS) d.addProperty(r, u.get(r).getAsBoolean());
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String file(String name) {
        return "http://203.0.113.10:9090" + StandInServer.FILES + name;
    }

    private static JsonObject person(Call c, String key) {
        JsonObject u = c.user();
        return u.has(key) ? c.store().find("users", u.get(key).getAsInt()) : null;
    }

    static String center(Call c) {
        JsonObject u = c.user();
        JsonObject d = new JsonObject();
        d.addProperty("name", u.get("userName").getAsString());
        d.addProperty("depart", c.store().find("depts", u.get("deptId").getAsInt()).get("name").getAsString());
        if (u.has("head")) d.addProperty("head", file(u.get("head").getAsString()));
        if (u.has("background")) d.addProperty("background", file(u.get("background").getAsString()));
        String[][] roles = {{"cityPersonId", "cityPerson"}, {"powerPersonId", "powerPerson"}};
        for (String[] r : roles) {
            JsonObject p = person(c, r[0]);
            if (p == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userName", p.get("userName").getAsString());
            o.addProperty("tel", p.get("tel").getAsString());
            d.add(r[1], o);
        }
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String userComment(Call c) {
        JsonObject d = new JsonObject();
        String[][] roles = {{"cityPersonId", "citymsg"}, {"powerPersonId", "powermsg"}};
        for (String[] r : roles) {
            JsonObject p = person(c, r[0]);
            JsonObject o = new JsonObject();
            if (p != null && p.has("comment")) o.addProperty("content", p.get("comment").getAsString());
            d.add(r[1], o);
        }
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String getVersion(Call c) {
        List<JsonObject> found = c.store().where("versions", v -> v.get("mobileType").getAsString().equals(c.param("mobileType")));
        if (found.isEmpty()) return StandInServer.fail("无此版本");
        JsonObject a = StandInServer.answer();
        a.add("data", found.get(0));
        return a.toString();
    }

    static String setLocation(Call c) {
        c.user().addProperty("locationShared", Boolean.parseBoolean(c.param("flag")));
        return StandInServer.answer().toString();
    }

    static String updateLocationAdress(Call c) {
        c.user().addProperty("address", c.param("address"));
        return StandInServer.answer().toString();
    }

    // the users who share their location (设置 → 位置共享), with the address they last uploaded
    static String getLocationAdress(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject u : c.store().where("users", u -> u.has("locationShared") && u.get("locationShared").getAsBoolean() && u.has("address"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.get("id").getAsInt());
            o.addProperty("name", u.get("userName").getAsString());
            o.addProperty("tel", u.get("tel").getAsString());
            o.addProperty("address", u.get("address").getAsString());
            list.add(o);
        }
        JsonObject a = StandInServer.answer();
        a.add("data", list);
        return a.toString();
    }

    static String logout(Call c) {
        c.user().remove("token");
        return StandInServer.answer().toString();
    }
}
