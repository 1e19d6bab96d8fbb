// Stand-in backend server for tests: the contract lists (/out/contract/*/list), home search and notice search (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class ListApi {
    static final int PAGE = 10;
    static final String[] STAGES = {"notAssess", "notNet", "notLoan", "notTrans"};
    static final String[] HAD = {"hadAssess", "hadNet", "hadLoan", "hadTrans"};
    static final List<List<String>> FAMILIES = Arrays.asList(Arrays.asList("核无过约", "核未过约", "核约过约", "核完过约"),
            Arrays.asList("核约过未", "核约过约"), Arrays.asList("未关联", "关联"), Arrays.asList("面完件缺", "面完件齐"));

    static void register(StandInServer s) {
        for (String p : new String[]{"notAccept", "finishDo", "allSubmitFinish", "paused", "notPay"}) {
            final String path = p;
            s.route("GET", "/contract_maven/out/contract/" + p + "/list", c -> list(c, path));
        }
        for (String p : STAGES) {
            final String path = p;
            s.route("GET", "/contract_maven/out/contract/" + p + "/list", c -> list(c, path));
        }
        for (String p : HAD) {
            final String path = p;
            s.route("GET", "/contract_maven/out/contract/" + p + "/list", c -> list(c, path));
        }
        s.route("GET", "/contract_maven/out/homePage/search", c -> answer(c, c.contracts(o -> matches(c.store(), o, c.param("word")))));
        s.route("GET", "/contract_maven/out/message/search", ListApi::notices);
    }

    static String list(Call c, String path) {
        Store st = c.store();
        String type = c.param("type");
        Predicate<JsonObject> base = o -> inList(c, o, path) && byWho(c, o, path) && matches(st, o, c.param("word"));
        List<String> family = null;
        for (List<String> f : FAMILIES) {
            if (f.contains(type)) family = f;
        }
        List<JsonObject> found = c.contracts(base.and(o -> ofType(o, path, type)));
        JsonObject a = page(c, found);
        JsonObject d = a.getAsJsonObject("data");
        int all = 0;
        if (family != null) {
            for (int i = 0; i < family.size(); i++) {
                final String t = family.get(i);
                int n = c.contracts(base.and(o -> ofType(o, path, t))).size();
                all += n;
                if (i > 0) d.addProperty("count" + (i + 1), n);
            }
        } else {
            all = c.contracts(base.and(o -> ofType(o, path, "总计"))).size();
        }
        d.addProperty("all", all);
        return a.toString();
    }

    // the contracts the list is about, before the type, person/area and keyword filters
    static boolean inList(Call c, JsonObject o, String path) {
        boolean accepted = o.has("acceptTime"), paused = bool(o, "paused");
        String month = YearMonth.now().toString();
        String t1 = param(c, "time1"), t2 = param(c, "time2");
        switch (path) {
            case "notAccept":
                return !accepted && !paused;
            case "paused":
                return paused;
            case "finishDo":
                return !paused;
            case "allSubmitFinish":
                return HomeApi.submitted(o);
            case "notPay":
                return HomeApi.unpaid(o, btnIs(c, "款项") ? id(c) : 0);
        }
        int had = Arrays.asList(HAD).indexOf(path);
        if (had >= 0) {
            String done = done(o, had + 2);
            if (done == null) return false;
            Boolean before = c.param("isBefore") == null ? null : Boolean.valueOf(c.param("isBefore"));
            if (before != null && before != done.compareTo(month) < 0) return false;
            return inRange(done, t1, t2);
        }
        int n = Arrays.asList(STAGES).indexOf(path) + 2;
        if (!HomeApi.unfinished(o, n)) return false;
        if (btnIs(c, "预办") || "true".equals(c.param("isFilterTime"))) {
            String at = appoint(o, n);
            String t0 = param(c, "time0");
            if (at == null || t0 != null && !at.startsWith(t0)) return false;
        }
        return inRange(str(o, "acceptTime"), t1, t2);
    }

    static boolean ofType(JsonObject o, String path, String type) {
        if (type == null || type.isEmpty() || type.equals("总计")) return true;
        boolean accepted = o.has("acceptTime"), ended = o.has("endTime");
        String month = YearMonth.now().toString();
        switch (type) {
            case "未关联":
                return !bool(o, "linked");
            case "关联":
                return bool(o, "linked");
            case "确收":
                return accepted;
            case "准办理":
                return !accepted;
            case "正办理":
                return accepted && !ended;
            case "办结":
                return ended;
            case "本月办结":
                return ended && str(o, "endTime").startsWith(month);
            case "往月办结":
                return ended && str(o, "endTime").compareTo(month) < 0;
            case "面完件缺":
            case "面完件齐":
                return "面签完毕".equals(flow(o, 4, "state")) && type.substring(2).equals(flow(o, 4, "docs"));
            case "过户已约":
                return flow(o, 5, "transAppoint") != null;
        }
        if (path.equals("notTrans") && type.length() == 4 && type.charAt(0) == '核' && type.charAt(2) == '过') {
            return String.valueOf(type.charAt(1)).equals(flow(o, 5, "tax"))
                    && (type.charAt(3) == '约') == (flow(o, 5, "transAppoint") != null);
        }
        int n = Arrays.asList(STAGES).indexOf(path) + 2;
        return n >= 2 && type.equals(flow(o, n, "state"));
    }

    // btn 地域: the area id or one above it; btn 内部: the submitter (level 1 of 确收办结 / 所有提交 is the submitter's department)
    static boolean byWho(Call c, JsonObject o, String path) {
        int id = id(c);
        if (id == 0 || "0".equals(c.param("level")) || btnIs(c, "款项") || btnIs(c, "预办")) return true;
        if (btnIs(c, "地域")) {
            for (JsonObject a = c.store().find("areas", o.get("areaId").getAsInt()); a != null; a = c.store().find("areas", a.get("parentId").getAsInt())) {
                if (a.get("id").getAsInt() == id) return true;
            }
            return false;
        }
        if (btnIs(c, "内部")) {
            int who = o.get("submitterId").getAsInt();
            if ("1".equals(c.param("level")) && (path.equals("finishDo") || path.equals("allSubmitFinish"))) {
                JsonObject u = c.store().find("users", who);
                return u != null && u.get("deptId").getAsInt() == id;
            }
            return who == id;
        }
        return true;
    }

    static boolean matches(Store st, JsonObject o, String word) {
        if (word == null || word.trim().isEmpty()) return true;
        String w = word.trim();
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"number", "houseNumber", "sellerName", "sellerTel", "buyerName", "buyerTel", "propertyOwner", "coowner", "borrower", "coborrower"}) {
            b.append(str(o, k)).append('|');
        }
        JsonObject v = st.find("villages", o.get("villageId").getAsInt());
        if (v != null) b.append(v.get("name").getAsString()).append('|');
        for (JsonObject a = st.find("areas", o.get("areaId").getAsInt()); a != null; a = st.find("areas", a.get("parentId").getAsInt())) {
            b.append(a.get("name").getAsString()).append('|');
        }
        return b.toString().contains(w);
    }

    static String answer(Call c, List<JsonObject> found) {
        JsonObject a = page(c, found);
        a.getAsJsonObject("data").addProperty("all", found.size());
        return a.toString();
    }

    static JsonObject page(Call c, List<JsonObject> found) {
        found.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        int page = c.param("page") == null ? 1 : Integer.parseInt(c.param("page"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(found.size(), page * PAGE); i++) rows.add(row(c.store(), found.get(i)));
        JsonObject d = new JsonObject();
        d.addProperty("count", found.size());
        d.add("list", rows);
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a;
    }

    static JsonObject row(Store st, JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsInt());
        r.addProperty("createTime", str(o, "createTime"));
        r.addProperty("houseNumber", str(o, "houseNumber"));
        JsonObject v = st.find("villages", o.get("villageId").getAsInt());
        r.addProperty("village", v == null ? "" : v.get("name").getAsString());
        r.addProperty("hasPhoto", o.has("photos") && o.getAsJsonArray("photos").size() > 0);
        String f1 = bool(o, "paused") ? "已暂缓" : o.has("endTime") ? "已办结" : o.has("acceptTime") ? "已确收" : "未确收";
        r.add("flow1", step(!f1.equals("未确收"), f1, bool(o, "paused") ? str(o, "pauseTime") : o.has("endTime") ? str(o, "endTime") : str(o, "acceptTime")));
        String[] names = {"评估", "网签", "贷款", "过户"};
        for (int n = 2; n <= 5; n++) {
            String done = done(o, n);
            String state = !o.has("flow" + n) ? "无" : done != null ? names[n - 2] : n == 5 ? "核" + flow(o, 5, "tax") : flow(o, n, "state");
            r.add("flow" + n, step(done != null, state, done != null ? done : appoint(o, n)));
        }
        return r;
    }

    static JsonObject step(boolean light, String name, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("light", light);
        s.addProperty("name", name);
        if (time != null && !time.isEmpty()) s.addProperty("time", time);
        return s;
    }

    static String notices(Call c) {
        String type = c.param("type");
        JsonArray rows = new JsonArray();
        List<JsonObject> found = new ArrayList<>(c.store().where("notices", n -> n.get("type").getAsString().equals(type)
                && (c.param("word") == null || n.get("title").getAsString().contains(c.param("word").trim()))));
        found.sort(Comparator.comparing((JsonObject n) -> n.get("time").getAsString()).reversed());
        for (JsonObject n : found) {
            JsonObject r = new JsonObject();
            r.addProperty("id", n.get("id").getAsInt());
            r.addProperty("title", n.get("title").getAsString());
            r.addProperty("time", n.get("time").getAsString());
            r.addProperty("top", n.get("top").getAsInt());
            r.addProperty("zhiding", n.get("top").getAsInt());
            JsonObject u = c.store().find("users", n.get("userId").getAsInt());
            JsonObject rec = new JsonObject();
            rec.addProperty("name", u == null ? "" : u.get("userName").getAsString());
            JsonObject dept = u == null ? null : c.store().find("depts", u.get("deptId").getAsInt());
            rec.addProperty("depart", dept == null ? "" : dept.get("name").getAsString());
            r.add("record", rec);
            rows.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("list", rows);
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String done(JsonObject o, int n) {
        return flow(o, n, "done");
    }

    static String appoint(JsonObject o, int n) {
        return n == 5 ? flow(o, 5, flow(o, 5, "transAppoint") != null ? "transAppoint" : "taxAppoint") : flow(o, n, "appoint");
    }

    static String flow(JsonObject o, int n, String key) {
        JsonObject f = o.getAsJsonObject("flow" + n);
        return f == null || !f.has(key) ? null : f.get(key).getAsString();
    }

    static boolean inRange(String date, String t1, String t2) {
        if (t1 == null && t2 == null) return true;
        if (date == null) return false;
        return (t1 == null || date.compareTo(t1) >= 0) && (t2 == null || date.substring(0, Math.min(date.length(), t2.length())).compareTo(t2) <= 0);
    }

    // a sent value, or null for the "no value" forms the app sends ("", "0", "null")
    static String param(Call c, String k) {
        String v = c.param(k);
        return v == null || v.isEmpty() || v.equals("0") || v.equals("null") ? null : v;
    }

    static int id(Call c) {
        String v = c.param("id");
        return v == null || !v.matches("-?\\d+") ? 0 : Integer.parseInt(v);
    }

    static boolean btnIs(Call c, String btn) {
        return btn.equals(c.param("btn"));
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
