// Stand-in backend server for tests: the choices of the add-contract form and /out/contract/add (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class AddApi {
    static void register(StandInServer s) {
        s.open("GET", "/contract_maven/area/GetAllArea", AddApi::areas);
        s.open("GET", "/contract_maven/area/village", AddApi::villages);
        s.route("GET", "/contract_maven/out/contract/getSubordinate", AddApi::subordinates);
        s.route("GET", "/contract_maven/out/contract/getPayType", c -> params(c, "payTypes"));
        s.route("GET", "/contract_maven/out/contract/getVillageUse", c -> params(c, "villageUses"));
        s.route("POST", "/contract_maven/out/contract/add", AddApi::add);
    }

    // the area rows as a tree: level 1 → 2 → 3 → 4; only the last level carries its id
    static String areas(Call c) {
        JsonObject a = new JsonObject();
        a.add("list", sub(c.store(), 0));
        return a.toString();
    }

    private static JsonArray sub(Store store, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject area : store.where("areas", o -> o.get("parentId").getAsInt() == parentId)) {
            JsonObject n = new JsonObject();
            n.addProperty("name", area.get("name").getAsString());
            if (area.get("level").getAsInt() == 4) n.addProperty("id", area.get("id").getAsInt());
            else n.add("sub", sub(store, area.get("id").getAsInt()));
            out.add(n);
        }
        return out;
    }

    static String villages(Call c) {
        int areaId = Integer.parseInt(c.param("id"));
        String word = c.param("word") == null ? "" : c.param("word");
        JsonArray list = new JsonArray();
        for (JsonObject v : c.store().where("villages", o -> o.get("areaId").getAsInt() == areaId && o.get("name").getAsString().contains(word))) {
            JsonObject n = new JsonObject();
            n.addProperty("id", v.get("id").getAsInt());
            n.addProperty("name", v.get("name").getAsString());
            list.add(n);
        }
        JsonObject a = new JsonObject();
        a.add("list", list);
        return a.toString();
    }

    // the shops (一壳) under the user with their staff: a shop's own people see their shop, the office sees all
    static String subordinates(Call c) {
        JsonObject own = c.store().find("depts", c.user().get("deptId").getAsInt());
        boolean shop = own != null && own.get("kind").getAsString().equals("一壳");
        JsonArray list = new JsonArray();
        for (JsonObject d : c.store().where("depts", o -> o.get("kind").getAsString().equals("一壳") && (!shop || o == own))) {
            JsonArray people = new JsonArray();
            for (JsonObject p : c.store().where("staff", o -> o.get("deptId").getAsInt() == d.get("id").getAsInt())) {
                JsonObject n = new JsonObject();
                n.addProperty("id", p.get("id").getAsInt());
                n.addProperty("name", p.get("userName").getAsString());
                n.addProperty("telphone", p.get("tel").getAsString());
                people.add(n);
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", d.get("id").getAsInt());
            n.addProperty("name", d.get("name").getAsString());
            n.add("childrens", people);
            list.add(n);
        }
        JsonObject a = StandInServer.answer();
        a.add("list", list);
        return a.toString();
    }

    static String params(Call c, String table) {
        JsonArray list = new JsonArray();
        for (JsonObject o : c.store().list(table)) list.add(o.deepCopy());
        JsonObject a = StandInServer.answer();
        a.add("list", list);
        return a.toString();
    }

    static String add(Call c) {
        JsonObject u = c.user();
        if (!u.get("submit").getAsBoolean() || u.get("stop").getAsBoolean()) return StandInServer.fail("权限不足");
        JsonObject in = new JsonParser().parse(c.param("contract")).getAsJsonObject();
        int areaId = in.getAsJsonObject("area").get("id").getAsInt();
        if (c.store().find("areas", areaId) == null) return StandInServer.fail("请选择地域");
        JsonObject village = c.store().find("villages", in.getAsJsonObject("village").get("id").getAsInt());
        if (village == null || village.get("areaId").getAsInt() != areaId) return StandInServer.fail("请从列表中选择小区");
        JsonObject staff = c.store().find("staff", in.get("signingId").getAsInt());
        if (staff == null || staff.get("deptId").getAsInt() != in.get("signingCustId").getAsInt()) return StandInServer.fail("请选择签约人");
        int id = c.store().nextId("contracts");
        JsonObject h = new JsonObject();
        h.addProperty("id", id);
        h.addProperty("number", "HT" + (10020 + 7 * id));
        h.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        h.addProperty("submitterId", u.get("id").getAsInt());
        h.addProperty("signingId", staff.get("id").getAsInt());
        h.addProperty("signingCustId", staff.get("deptId").getAsInt());
        h.addProperty("areaId", areaId);
        h.addProperty("villageId", village.get("id").getAsInt());
        h.addProperty("houseNumber", in.get("houseNumber").getAsString());
        h.addProperty("areaNum", String.valueOf(in.get("areaNum").getAsDouble()));
        h.addProperty("villageUseId", in.get("village_use_id").getAsInt());
        h.addProperty("payTypeId", in.get("payTypeId").getAsInt());
        for (String k : new String[]{"sellerName", "sellerTel", "buyerName", "buyerTel", "propertyOwner", "borrower", "coowner", "coborrower", "start_time"}) {
            if (in.has(k) && in.get(k).getAsString().length() > 0) h.add(k, in.get(k));
        }
        // a new contract has the stages of its pay type: cash skips evaluation (flow2) and loan (flow4)
        boolean cash = in.get("payType").getAsString().equals("全款");
        h.addProperty("borrowerTitle", cash ? "落名人" : "借款人"); // the caption the form gave the borrower field
        int district = c.store().find("areas", areaId).get("parentId").getAsInt();
        h.add("flow1", flow(c.store(), district, "flow1", null, null));
        if (!cash) h.add("flow2", flow(c.store(), district, "flow2", "state", "未报件缺"));
        h.add("flow3", flow(c.store(), district, "flow3", "state", "未约"));
        if (!cash) h.add("flow4", flow(c.store(), district, "flow4", "state", "未约"));
        h.add("flow5", flow(c.store(), district, "flow5", "tax", "未"));
        c.store().get("contracts").getAsJsonArray().add(h);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "添加成功");
        return a.toString();
    }

    // the stage's people are those of the district's other contracts (else of any contract)
    private static JsonObject flow(Store store, int district, String key, String state, String value) {
        List<JsonObject> same = store.where("contracts", o -> o.has(key) && store.find("areas", o.get("areaId").getAsInt()).get("parentId").getAsInt() == district);
        JsonObject from = (same.isEmpty() ? store.where("contracts", o -> o.has(key)) : same).get(0).getAsJsonObject(key);
        JsonObject f = new JsonObject();
        for (String k : new String[]{"adminId", "doId"}) f.add(k, from.get(k));
        if (state != null) f.addProperty(state, value);
        f.addProperty("canEval", 0);
        return f;
    }
}
