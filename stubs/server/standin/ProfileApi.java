// Stand-in backend server for tests: the user's own data and phone number, and the about texts (registered by StandInServer.start())
package standin;

import com.google.gson.JsonObject;

class ProfileApi {
    static void register(StandInServer s) {
        s.route("GET", "/contract_maven/outside/user/data", ProfileApi::data);
        s.route("PUT", "/contract_maven/outside/user/tel", ProfileApi::tel);
        s.route("GET", "/contract_maven/outside/user/about/{kind}", ProfileApi::about);
    }

    static String data(Call c) {
        JsonObject u = c.user();
        JsonObject d = new JsonObject();
        d.addProperty("name", u.get("userName").getAsString());
        d.addProperty("depart", c.store().find("depts", u.get("deptId").getAsInt()).get("name").getAsString());
        d.addProperty("tel", u.get("tel").getAsString());
        if (u.has("head")) d.addProperty("head", UserApi.file(u.get("head").getAsString()));
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String tel(Call c) {
        String tel = c.param("tel");
        if (tel == null || tel.isEmpty()) return StandInServer.fail("请输入手机号");
        c.user().addProperty("tel", tel);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "修改成功");
        return a.toString();
    }

    // kind is usage, announce or us, the keys of "about" in the data file
    static String about(Call c) {
        JsonObject texts = c.store().get("about").getAsJsonObject();
        String kind = c.var("kind");
        if (!texts.has(kind) || !texts.get(kind).isJsonPrimitive()) return StandInServer.fail("无此内容");
        JsonObject d = new JsonObject();
        d.addProperty("content", texts.get(kind).getAsString());
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }
}
