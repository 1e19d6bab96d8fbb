// Stand-in backend server for tests: complaints and suggestions with their photos (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

class ComplaintApi {
    static final int PAGE = 10;

    static void register(StandInServer s) {
        s.open("GET", "/contract_maven/outside/user/getComParams", ComplaintApi::params);
        s.route("GET", "/contract_maven/outside/user/getPerson", ComplaintApi::persons);
        s.route("POST", "/contract_maven/outside/user/complaint/add", ComplaintApi::add);
        s.route("POST", "/contract_maven/inside/user/complaint/uploadPhoto", ComplaintApi::uploadPhoto);
        s.route("GET", "/contract_maven/outside/user/complaint/getList", ComplaintApi::list);
        s.route("GET", "/contract_maven/outside/user/complaint/getDetail", ComplaintApi::detail);
    }

    static String params(Call c) {
        JsonObject a = StandInServer.answer();
        a.add("data", c.store().get("complaintParams"));
        return a.toString();
    }

    static String persons(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject u : c.store().list("users")) {
            JsonObject p = new JsonObject();
            p.addProperty("id", u.get("id").getAsInt());
            p.addProperty("name", u.get("userName").getAsString());
            list.add(p);
        }
        JsonObject a = StandInServer.answer();
        a.add("list", list);
        return a.toString();
    }

    // data is AddTouSu (type, type_two, reason, content, contactInfo, states) or Xinzengtousu (content, reason, userId = the person complained about)
    static String add(Call c) {
        if (c.param("data") == null) return StandInServer.fail("参数错误");
        JsonObject d = new JsonParser().parse(c.param("data")).getAsJsonObject();
        JsonObject o = new JsonObject();
        int id = c.store().nextId("complaints");
        o.addProperty("id", id);
        o.addProperty("userId", c.user().get("id").getAsInt());
        o.addProperty("type", text(d, "type", "投诉"));
        for (String k : new String[]{"type_two", "reason", "content", "contactInfo"}) {
            if (d.has(k) && !d.get(k).isJsonNull()) o.addProperty(k, d.get(k).getAsString());
        }
        o.addProperty("states", text(d, "states", "0"));
        o.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        if (d.has("userId")) o.addProperty("targetId", d.get("userId").getAsInt());
        o.add("photos", new JsonArray());
        c.store().get("complaints").getAsJsonArray().add(o);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        JsonObject a = StandInServer.answer();
        a.add("data", data);
        return a.toString();
    }

    static String uploadPhoto(Call c) {
        JsonObject o = own(c);
        if (o == null) return StandInServer.fail("投诉不存在");
        List<File> files = c.files("file");
        if (files.isEmpty()) return StandInServer.fail("请选择照片");
        if (!o.has("photos")) o.add("photos", new JsonArray());
        for (File f : files) o.getAsJsonArray("photos").add(f.getParentFile().getName() + "/" + f.getName());
        return StandInServer.answer().toString();
    }

    // the caller's own complaints, newest first, PAGE a page
    static String list(Call c) {
        int userId = c.user().get("id").getAsInt();
        List<JsonObject> mine = c.store().where("complaints", o -> o.get("userId").getAsInt() == userId);
        mine.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(mine.size(), page * PAGE); i++) {
            JsonObject o = mine.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", o.get("id").getAsInt());
            r.addProperty("type", o.get("type").getAsString());
            r.addProperty("states", o.get("states").getAsString());
            r.addProperty("content", text(o, "content", ""));
            r.addProperty("createTime", o.get("createTime").getAsString());
            r.addProperty("userName", c.user().get("userName").getAsString());
            r.addProperty("havePhoto", o.has("photos") && o.getAsJsonArray("photos").size() > 0);
            list.add(r);
        }
        JsonObject a = StandInServer.answer();
        a.add("list", list);
        return a.toString();
    }

    // answers both detail beans: userName is the person complained about (or the kind of staff), userCustName the one who filed it
    static String detail(Call c) {
        JsonObject o = own(c);
        if (o == null) return StandInServer.fail("投诉不存在");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"type", "type_two", "states", "reason", "content", "createTime"}) {
            if (o.has(k)) d.addProperty(k, o.get(k).getAsString());
        }
        JsonObject target = o.has("targetId") ? c.store().find("users", o.get("targetId").getAsInt()) : null;
        d.addProperty("userName", target != null ? target.get("userName").getAsString() : text(o, "type_two", ""));
        d.addProperty("userCustName", c.store().find("users", o.get("userId").getAsInt()).get("userName").getAsString());
        JsonArray photos = new JsonArray();
        if (o.has("photos")) {
            for (JsonElement p : o.getAsJsonArray("photos")) {
                JsonObject ph = new JsonObject();
                ph.addProperty("photo", UserApi.file(p.getAsString()));
                ph.addProperty("mphoto", UserApi.file(p.getAsString()));
                photos.add(ph);
            }
        }
        d.add("photos", photos);
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    // filed by the caller or about the caller
    private static JsonObject own(Call c) {
        if (c.param("id") == null) return null;
        JsonObject o = c.store().find("complaints", Integer.parseInt(c.param("id")));
        int me = c.user().get("id").getAsInt();
        return o != null && (o.get("userId").getAsInt() == me || o.has("targetId") && o.get("targetId").getAsInt() == me) ? o : null;
    }

    private static String text(JsonObject o, String key, String empty) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : empty;
    }
}
