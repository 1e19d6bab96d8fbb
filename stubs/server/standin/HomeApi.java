// Stand-in server area for tests and the start command (see StandInServer): the home counters /out/homePage/getNum
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;

class HomeApi {
    static void register(StandInServer s) {
        s.route("GET", "/contract_maven/out/homePage/getNum", HomeApi::getNum);
    }

    // a shop (一壳) user sees the contracts his shop signed, an inside user sees all
    static boolean sees(Store s, JsonObject user, JsonObject c) {
        JsonObject dept = s.find("depts", user.get("deptId").getAsInt());
        return !"一壳".equals(dept.get("kind").getAsString()) || c.get("signingCustId").getAsInt() == dept.get("id").getAsInt();
    }

    // 所有提交至办结: every submitted contract up to and including the closed ones; a paused one stands on 现暂缓 instead
    static boolean submitted(JsonObject c) {
        return !(c.has("paused") && c.get("paused").getAsBoolean());
    }

    static boolean open(JsonObject c) {
        return !c.has("endTime") && !(c.has("paused") && c.get("paused").getAsBoolean());
    }

    // flow 2..5 = 评估, 网签, 贷款, 过户
    static boolean unfinished(JsonObject c, int flow) {
        JsonObject f = flow(c, flow);
        return c.has("acceptTime") && open(c) && f != null && !f.has("done");
    }

    // the month a flow was done (yyyy-MM), or null
    static String doneMonth(JsonObject c, int flow) {
        JsonObject f = flow(c, flow);
        return f != null && f.has("done") ? f.get("done").getAsString().substring(0, 7) : null;
    }

    // closed before this month with a payment of the money type (0: any) still short
    static boolean unpaid(JsonObject c, int moneyType) {
        if (!c.has("endTime") || c.get("endTime").getAsString().substring(0, 7).compareTo(YearMonth.now().toString()) >= 0 || !c.has("finance")) return false;
        for (JsonElement e : c.getAsJsonArray("finance")) {
            JsonObject m = e.getAsJsonObject();
            if ((moneyType == 0 || m.get("moneyTypeId").getAsInt() == moneyType) && m.get("paid").getAsDouble() < m.get("need").getAsDouble()) return true;
        }
        return false;
    }

    private static JsonObject flow(JsonObject c, int flow) {
        return c.has("flow" + flow) && c.get("flow" + flow).isJsonObject() ? c.getAsJsonObject("flow" + flow) : null;
    }

    static String getNum(Call c) {
        String month = YearMonth.now().toString();
        int[] n = new int[17];
        for (JsonObject k : c.contracts(o -> true)) {
            if (submitted(k)) n[1]++;
            if (k.has("paused") && k.get("paused").getAsBoolean()) n[2]++;
            if (unpaid(k, 0)) n[3]++;
            for (int flow = 2; flow <= 5; flow++) {
                String done = doneMonth(k, flow);
                if (unfinished(k, flow)) n[flow + 3]++;
                if (done != null && done.equals(month)) n[flow + 7]++;
                if (done != null && done.compareTo(month) < 0) n[flow + 11]++;
            }
        }
        JsonObject d = new JsonObject();
        for (int i = 1; i <= 16; i++) {
            if (i != 4) d.addProperty("column" + i, n[i]);
        }
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }
}
