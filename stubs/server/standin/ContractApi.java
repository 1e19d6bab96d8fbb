// Stand-in backend server for tests: the contract detail calls /out/contract/{id}/* (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContractApi {
    static final String BASE = "http://203.0.113.10:9090" + StandInServer.FILES;
    static final String[] GROUPS = {"转接照", "身份照", "产权照", "房屋照", "管理照"};

    static void register(StandInServer s) {
        s.route("GET", "/contract_maven/out/contract/{id}/detail", ContractApi::detail);
        s.route("GET", "/contract_maven/out/contract/{id}/progress", ContractApi::progress);
        s.route("GET", "/contract_maven/out/contract/about/evaluation", ContractApi::evaluation);
        s.route("GET", "/contract_maven/out/contract/{id}/guidance", ContractApi::guidance);
        s.route("GET", "/contract_maven/out/contract/{id}/photos", ContractApi::photos);
        s.route("GET", "/contract_maven/out/contract/{id}/finance", ContractApi::finance);
        s.route("PUT", "/contract_maven/out/contract/{id}", ContractApi::update);
        s.route("POST", "/contract_maven/out/contract/uploadPhoto", ContractApi::uploadPhoto);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String name(Store st, String table, String idKey, JsonObject row, String field) {
        JsonObject o = row.has(idKey) ? st.find(table, row.get(idKey).getAsInt()) : null;
        return str(o, field);
    }

    static JsonObject person(Store st, String table, int id) {
        JsonObject u = st.find(table, id);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("userName", str(u, "userName"));
        p.addProperty("tel", str(u, "tel"));
        p.addProperty("depart", u == null ? null : name(st, "depts", "deptId", u, "name"));
        return p;
    }

    static String answer(JsonElement data) {
        JsonObject a = StandInServer.answer();
        a.add("data", data);
        return a.toString();
    }

    static JsonArray rows(JsonObject c, String key) {
        if (!c.has(key)) c.add(key, new JsonArray());
        return c.getAsJsonArray(key);
    }

    static String detail(Call c) {
        Store st = c.store();
        JsonObject k = st.find("contracts", Integer.parseInt(c.var("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"houseNumber", "areaNum", "sellerName", "sellerTel", "buyerName", "buyerTel", "propertyOwner",
                "coowner", "borrower", "borrowerTitle", "coborrower", "createTime", "start_time"}) {
            if (k.has(f)) d.add(f, k.get(f));
        }
        JsonObject area = new JsonObject();
        area.addProperty("name", name(st, "areas", "areaId", k, "name"));
        d.add("area", area);
        JsonObject village = new JsonObject();
        village.addProperty("name", name(st, "villages", "villageId", k, "name"));
        d.add("village", village);
        for (JsonObject t : st.where("villageUses", o -> o.get("paramId").getAsInt() == k.get("villageUseId").getAsInt())) {
            d.addProperty("villageUse", t.get("value").getAsString());
        }
        for (JsonObject t : st.where("payTypes", o -> o.get("paramId").getAsInt() == k.get("payTypeId").getAsInt())) {
            d.addProperty("payType", t.get("value").getAsString().contains("贷款") ? "贷款" : t.get("value").getAsString());
        }
        JsonObject signing = person(st, "staff", k.get("signingId").getAsInt());
        signing.addProperty("depart", name(st, "depts", "signingCustId", k, "name"));
        d.add("signingPerson", signing);
        d.add("submitPerson", person(st, "users", k.get("submitterId").getAsInt()));
        JsonArray remarks = new JsonArray();
        for (JsonElement e : rows(k, "remarks")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("createUserName", name(st, "users", "userId", r, "userName"));
            remarks.add(r);
        }
        d.add("evaluationRemarks", remarks);
        return answer(d);
    }

    static JsonObject task(String name, String extra) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("extra", extra);
        return t;
    }

    static String amounts(JsonObject f, String time) {
        JsonObject a = new JsonObject();
        a.addProperty("businessAmount", f.has("business") ? f.get("business").getAsInt() : 0);
        a.addProperty("publicAmount", f.has("public") ? f.get("public").getAsInt() : 0);
        if (time != null) a.addProperty("time", time);
        return a.toString();
    }

    static String progress(Call c) {
        Store st = c.store();
        JsonObject k = st.find("contracts", Integer.parseInt(c.var("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        JsonObject d = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            JsonObject f = k.has("flow" + i) ? k.getAsJsonObject("flow" + i) : null;
            JsonObject o = new JsonObject();
            if (f == null) {
                JsonObject none = new JsonObject();
                none.addProperty("id", -1);
                o.add("adminPerson", none);
                d.add("flow" + i, o);
                continue;
            }
            o.add("adminPerson", person(st, "users", f.get("adminId").getAsInt()));
            JsonObject doer = person(st, "users", f.get("doId").getAsInt());
            if (f.has("self")) doer.addProperty("depart", f.get("self").getAsString());
            o.add("doPerson", doer);
            o.addProperty("canEvaluation", f.get("canEval").getAsInt());
            if (f.has("eval")) o.addProperty("evaluation_num", f.get("eval").getAsInt());
            String done = str(f, "done"), state = str(f, "state"), appoint = str(f, "appoint");
            if (i == 1) {
                o.addProperty("accepted", k.has("acceptTime"));
                o.addProperty("appointed", k.has("appointed") && k.get("appointed").getAsBoolean());
                o.addProperty("ended", k.has("endTime"));
                o.addProperty("paused", k.has("paused") && k.get("paused").getAsBoolean());
            } else if (i == 2) {
                o.add("task", done != null ? task("报告已收", done) : task(state, ""));
            } else if (i == 3) {
                o.add("task", done != null ? task("网签完毕", done) : task(state, appoint == null ? "" : appoint));
            } else if (i == 4) {
                o.add("task", done != null ? task("放款完毕", done) : "合批到位".equals(state) ? task(state, amounts(f, null))
                        : task(state, appoint == null ? "" : appoint));
                o.add("task2", task(null, done != null ? amounts(f, null) : ""));
            } else {
                String tax = str(f, "tax"), trans = str(f, "transAppoint");
                String name = done != null ? "过户完毕" : "核" + tax + "过" + (trans != null ? "约" : "未");
                String extra = done != null ? done : "约".equals(tax) ? str(f, "taxAppoint") : trans != null ? trans : str(f, "taxDone");
                o.add("task", task(name, extra == null ? "" : extra));
                o.add("task2", task(null, "约".equals(tax) && trans != null ? trans : ""));
            }
            d.add("flow" + i, o);
        }
        return answer(d);
    }

    static String evaluation(Call c) {
        JsonObject ev = c.store().get("about").getAsJsonObject().getAsJsonObject("evaluation");
        String p = c.param("progress");
        if (p == null || !ev.has(p)) return StandInServer.fail("没有该环节的评价说明");
        JsonObject d = new JsonObject();
        d.add("content", ev.get(p));
        return answer(d);
    }

    static String guidance(Call c) {
        Store st = c.store();
        JsonObject k = st.find("contracts", Integer.parseInt(c.var("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        JsonArray list = new JsonArray();
        JsonArray g = rows(k, "guidance");
        for (int i = g.size() - 1; i >= 0; i--) {
            JsonObject r = g.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", r.get("id"));
            row.add("content", r.get("content"));
            JsonObject u = person(st, "users", r.get("userId").getAsInt());
            JsonObject user = new JsonObject();
            user.add("name", u.get("userName"));
            user.add("depart", u.get("depart"));
            user.add("time", r.get("time"));
            row.add("user", user);
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return answer(d);
    }

    static String photos(Call c) {
        Store st = c.store();
        JsonObject k = st.find("contracts", Integer.parseInt(c.var("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        JsonObject d = new JsonObject();
        JsonArray all = rows(k, "photos");
        for (int g = 1; g <= 5; g++) {
            Map<String, JsonArray> byTime = new LinkedHashMap<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject p = all.get(i).getAsJsonObject();
                if (p.get("group").getAsInt() != g) continue;
                String time = p.get("time").getAsString() + " " + name(st, "users", "userId", p, "userName");
                if (!byTime.containsKey(time)) byTime.put(time, new JsonArray());
                JsonObject photo = new JsonObject();
                photo.addProperty("photo", BASE + p.get("file").getAsString());
                photo.addProperty("mphoto", BASE + p.get("file").getAsString());
                byTime.get(time).add(photo);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byTime.entrySet()) {
                JsonObject grp = new JsonObject();
                grp.addProperty("time", e.getKey());
                grp.add("photos", e.getValue());
                groups.add(grp);
            }
            d.add("photo" + g, groups);
        }
        return answer(d);
    }

    static String finance(Call c) {
        Store st = c.store();
        if (!c.user().get("finace").getAsBoolean()) return StandInServer.fail("没有查看财务的权限");
        JsonObject k = st.find("contracts", Integer.parseInt(c.var("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        JsonArray need = new JsonArray(), had = new JsonArray();
        int needSum = 0, hadSum = 0;
        for (JsonElement e : rows(k, "finance")) {
            JsonObject f = e.getAsJsonObject();
            String n = name(st, "moneyTypes", "moneyTypeId", f, "name");
            int a = f.get("need").getAsInt(), p = f.get("paid").getAsInt();
            JsonObject r = new JsonObject();
            r.addProperty("name", n);
            r.addProperty("number", String.valueOf(a));
            need.add(r);
            needSum += a;
            if (p > 0) {
                JsonObject h = new JsonObject();
                h.addProperty("name", n);
                h.addProperty("number", String.valueOf(p));
                had.add(h);
                hadSum += p;
            }
        }
        JsonObject d = new JsonObject();
        JsonObject np = new JsonObject();
        np.addProperty("count", needSum);
        np.add("list", need);
        JsonObject hp = new JsonObject();
        hp.addProperty("count", hadSum);
        hp.add("list", had);
        d.add("needPay", np);
        d.add("hadPay", hp);
        return answer(d);
    }

    static int nextId(Store st, String key) {
        int max = 0;
        for (JsonObject k : st.list("contracts")) {
            for (JsonElement e : rows(k, key)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    static String update(Call c) {
        Store st = c.store();
        JsonObject k = st.find("contracts", Integer.parseInt(c.var("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        if (k.has("paused") && k.get("paused").getAsBoolean()) return StandInServer.fail("该合同已暂缓，不可修改");
        JsonObject data = new JsonParser().parse(c.param("data")).getAsJsonObject();
        int userId = c.user().get("id").getAsInt();
        String start = str(data, "start_time");
        if (start != null && !start.isEmpty()) k.addProperty("start_time", start);
        for (int i = 1; i <= 5; i++) {
            JsonObject f = k.has("flow" + i) ? k.getAsJsonObject("flow" + i) : null;
            String num = data.has("flow" + i) ? str(data.getAsJsonObject("flow" + i), "evaluation_num") : null;
            if (f == null || num == null || Integer.parseInt(num) <= 0 || k.has("endTime")) continue;
            int n = Integer.parseInt(num);
            if ((!f.has("eval") || f.get("eval").getAsInt() != n) && f.get("canEval").getAsInt() <= 1) {
                f.addProperty("eval", n);
                f.addProperty("canEval", f.get("canEval").getAsInt() + 1);
            }
        }
        JsonArray remarks = rows(k, "remarks");
        if (data.has("evaluationRemarks")) {
            for (JsonElement e : data.getAsJsonArray("evaluationRemarks")) {
                JsonObject r = e.getAsJsonObject();
                int id = r.has("id") ? r.get("id").getAsInt() : 0;
                if (id == 0) {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", nextId(st, "remarks"));
                    n.add("progress", r.get("progress"));
                    n.add("content", r.get("content"));
                    n.addProperty("createTime", now());
                    n.addProperty("userId", userId);
                    remarks.add(n);
                } else if (r.has("deleted") && r.get("deleted").getAsInt() == 1) {
                    for (int j = remarks.size() - 1; j >= 0; j--) {
                        if (remarks.get(j).getAsJsonObject().get("id").getAsInt() == id) remarks.remove(j);
                    }
                }
            }
        }
        if (data.has("guidance")) {
            for (JsonElement e : data.getAsJsonArray("guidance")) {
                JsonObject n = new JsonObject();
                n.addProperty("id", nextId(st, "guidance"));
                n.add("content", e.getAsJsonObject().get("content"));
                n.add("type", e.getAsJsonObject().get("type"));
                n.addProperty("userId", userId);
                n.addProperty("time", now());
                rows(k, "guidance").add(n);
            }
        }
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "保存成功");
        return a.toString();
    }

    static String uploadPhoto(Call c) {
        Store st = c.store();
        JsonObject k = st.find("contracts", Integer.parseInt(c.param("id")));
        if (k == null) return StandInServer.fail("合同不存在");
        int group = java.util.Arrays.asList(GROUPS).indexOf(c.param("type")) + 1;
        List<File> files = c.files("file");
        if (group == 0 || files.isEmpty()) return StandInServer.fail("照片上传失败");
        File f = files.get(0);
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId(st, "photos"));
        p.addProperty("group", group);
        p.addProperty("file", st.files().toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/'));
        p.addProperty("userId", c.user().get("id").getAsInt());
        p.addProperty("time", now());
        rows(k, "photos").add(p);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "照片保存成功");
        return a.toString();
    }
}
