// Stand-in backend server for tests: the pipeline statistics (area, area/unflod|unfold, inside, connect, moneyType, getAllotTimes) counted from the stored contracts
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

class PipelineApi {
    interface Top {
        void fill(Call c, JsonObject data, List<JsonObject> all);
    }

    static final String B = "/contract_maven/out/contract/";

    static void register(StandInServer s) {
        notDone(s, "notAssess", "flow2", "未报件缺", "已报件缺", "已报件齐");
        notDone(s, "notNet", "flow3", "网签已约");
        notDone(s, "notLoan", "flow4", "面签已约", "面签完毕", "合批到位");
        notDone(s, "notTrans", "flow5", "核约过未", "核完过未", "过户已约");
        connect(s, "notNet", "flow3", Arrays.asList("网签已约"), "网签已约");
        connect(s, "notLoan", "flow4", Arrays.asList("面签已约", "合批到位"), "面签已约");
        connect(s, "notTrans", "flow5", Arrays.asList("核约过未", "过户已约"), "核约过未", "过户已约");
        String[][] had = {{"hadAssess", "flow2", "评估"}, {"hadNet", "flow3", "网签"}, {"hadLoan", "flow4", "贷款"}, {"hadTrans", "flow5", "过户"}};
        for (String[] h : had) {
            String flow = h[1];
            family(s, h[0], "inside", "unflod", true, true, (c, k) -> hadDone(c, k, flow), (c, ks) -> number(ks),
                    (c, d, ks) -> d.addProperty("总计", ks.size()));
        }
        s.route("GET", B + "getAllotTimes", c -> {
            String flow = "flow" + (2 + Arrays.asList("评估", "网签", "贷款", "过户").indexOf(c.param("progress")));
            TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder()); // newest first: the app shows the last of its reversed list
            for (JsonObject k : c.contracts(o -> true)) {
                String done = day(str(sub(k, flow), "done"));
                if (done != null && done.startsWith(YearMonth.now().toString())) days.add(done);
            }
            JsonObject d = new JsonObject();
            d.add("list", strings(days));
            return out(d, true);
        });
        family(s, "notPay", "inside", "unfold", false, false, (c, k) -> HomeApi.unpaid(k, 0), (c, ks) -> number(ks), (c, ks) -> owed(ks), (c, d, ks) -> { });
        s.route("GET", B + "notPay/moneyType", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : c.store().list("moneyTypes")) {
                int n = 0;
                for (JsonObject k : c.contracts(o -> true)) {
                    if (HomeApi.unpaid(k, t.get("id").getAsInt())) n++;
                }
                if (n == 0) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", t.get("id").getAsInt());
                r.addProperty("name", t.get("name").getAsString());
                r.addProperty("number", n);
                rows.add(r);
            }
            JsonObject d = new JsonObject();
            d.add("list", rows);
            return out(d, false);
        });
        Map<String, Predicate<JsonObject>> all = new LinkedHashMap<>();
        all.put("准办理", k -> !k.has("acceptTime"));
        all.put("正办理", PipelineApi::open);
        all.put("本月办结", k -> k.has("endTime") && month(k.get("endTime").getAsString()) == 0);
        all.put("往月办结", k -> k.has("endTime") && month(k.get("endTime").getAsString()) < 0);
        family(s, "allSubmitFinish", "inside", "unfold", true, true, (c, k) -> HomeApi.submitted(k), (c, ks) -> counters(ks, all), (c, d, ks) -> {
            JsonObject sum = counters(ks, all);
            int i = 1;
            for (String n : all.keySet()) d.addProperty("count" + i++, sum.get(n).getAsInt());
            d.addProperty("总计", ks.size());
        });
        family(s, "finishDo", "inside", "unflod", true, false, (c, k) -> finished(c).values().stream().anyMatch(t -> t.test(k)),
                (c, ks) -> counters(ks, finished(c)), (c, d, ks) -> d.add("all", counters(ks, finished(c))));
        family(s, "notAccept", "Inside", null, true, true, (c, k) -> !k.has("acceptTime") && !paused(k), (c, ks) -> number(ks),
                (c, d, ks) -> d.addProperty("count", ks.size()));
    }

    // 未完: contracts accepted, neither paused nor closed, whose step is not done; counters by the step's state
    private static void notDone(StandInServer s, String p, String flow, String... states) {
        Map<String, Predicate<JsonObject>> m = new LinkedHashMap<>();
        m.put("关联", k -> k.has("linked") && k.get("linked").getAsBoolean());
        for (String st : states) m.put(st, k -> state(sub(k, flow), st));
        m.put("总计", k -> true);
        family(s, p, "inside", "unflod", true, true, (c, k) -> HomeApi.unfinished(k, Integer.parseInt(flow.substring(4)))
                && between(k.get("createTime").getAsString(), c), (c, ks) -> counters(ks, m), (c, d, ks) -> {
            d.add("all", counters(ks, m));
            d.addProperty("count", ks.size());
        });
    }

    private static boolean state(JsonObject f, String st) {
        if (f == null) return false;
        switch (st) {
            case "过户已约":
                return f.has("transAppoint");
            case "核约过未":
                return "约".equals(str(f, "tax")) && !f.has("transAppoint");
            case "核完过未":
                return "完".equals(str(f, "tax")) && !f.has("transAppoint");
            default:
                return st.equals(str(f, "state"));
        }
    }

    // 预办: the counted states' contracts of a step in all, and the booked ones by the day they are booked for
    private static void connect(StandInServer s, String p, String flow, List<String> counted, String... booked) {
        s.route("GET", B + p + "/connect", c -> {
            Map<String, Map<String, Integer>> byDay = new TreeMap<>();
            Map<String, Integer> all = new LinkedHashMap<>();
            for (String st : counted) all.put(st, 0);
            for (JsonObject k : c.contracts(PipelineApi::open)) {
                JsonObject f = sub(k, flow);
                if (f == null || f.has("done")) continue;
                for (String st : counted) {
                    if (!state(f, st)) continue;
                    all.put(st, all.get(st) + 1);
                    String when = day(str(f, st.equals("过户已约") ? "transAppoint" : st.equals("核约过未") ? "taxAppoint" : "appoint"));
                    if (when == null || !Arrays.asList(booked).contains(st)) continue;
                    byDay.computeIfAbsent(when, x -> new LinkedHashMap<>()).merge(st, 1, Integer::sum);
                }
            }
            JsonArray rows = new JsonArray();
            int id = 1;
            for (Map.Entry<String, Map<String, Integer>> e : byDay.entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("id", id++);
                r.addProperty("time", e.getKey());
                for (String st : booked) r.addProperty(st, e.getValue().getOrDefault(st, 0));
                rows.add(r);
            }
            JsonObject a = new JsonObject();
            for (Map.Entry<String, Integer> e : all.entrySet()) a.addProperty(e.getKey(), e.getValue());
            JsonObject d = new JsonObject();
            d.add("all", a);
            d.add("list", rows);
            return out(d, true);
        });
    }

    // area: one row a district; area/unflod: the streets of district id; inside: one row a submitter
    private static void family(StandInServer s, String p, String inside, String unfold, boolean wrap, boolean wrapUnfold,
                               BiPredicate<Call, JsonObject> in, BiFunction<Call, List<JsonObject>, JsonObject> fill,
                               Top top) {
        family(s, p, inside, unfold, wrap, wrapUnfold, in, fill, fill, top);
    }

    // as above, with the submitters' rows of inside filled by their own rule
    private static void family(StandInServer s, String p, String inside, String unfold, boolean wrap, boolean wrapUnfold,
                               BiPredicate<Call, JsonObject> in, BiFunction<Call, List<JsonObject>, JsonObject> fill,
                               BiFunction<Call, List<JsonObject>, JsonObject> insideFill, Top top) {
        s.route("GET", B + p + "/area", c -> {
            List<JsonObject> ks = c.contracts(k -> in.test(c, k));
            JsonObject d = new JsonObject();
            top.fill(c, d, ks);
            d.add("list", rows(c, ks, k -> area(c, area(c, k.get("areaId").getAsInt()).get("parentId").getAsInt()), fill));
            return out(d, wrap);
        });
        if (unfold != null) s.route("GET", B + p + "/area/" + unfold, c -> {
            int id = Integer.parseInt(c.param("id"));
            List<JsonObject> ks = c.contracts(k -> in.test(c, k)
                    && area(c, k.get("areaId").getAsInt()).get("parentId").getAsInt() == id);
            JsonObject d = new JsonObject();
            d.add("list", rows(c, ks, k -> area(c, k.get("areaId").getAsInt()), fill));
            return out(d, wrapUnfold);
        });
        s.route("GET", B + p + "/" + inside, c -> {
            List<JsonObject> ks = c.contracts(k -> in.test(c, k));
            JsonObject d = new JsonObject();
            top.fill(c, d, ks);
            d.add("list", rows(c, ks, k -> c.store().find("users", k.get("submitterId").getAsInt()), insideFill));
            return out(d, wrap);
        });
    }

    private static JsonArray rows(Call c, List<JsonObject> ks, Function<JsonObject, JsonObject> groupOf, BiFunction<Call, List<JsonObject>, JsonObject> fill) {
        Map<Integer, List<JsonObject>> groups = new TreeMap<>();
        Map<Integer, JsonObject> owners = new TreeMap<>();
        for (JsonObject k : ks) {
            JsonObject g = groupOf.apply(k);
            int id = g.get("id").getAsInt();
            owners.put(id, g);
            groups.computeIfAbsent(id, x -> new ArrayList<>()).add(k);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet()) {
            JsonObject g = owners.get(e.getKey());
            JsonObject r = fill.apply(c, e.getValue());
            r.addProperty("id", e.getKey());
            r.addProperty("name", g.has("userName") ? g.get("userName").getAsString() : g.get("name").getAsString());
            if (g.has("tel")) r.addProperty("tel", g.get("tel").getAsString());
            rows.add(r);
        }
        return rows;
    }

    private static JsonObject counters(List<JsonObject> ks, Map<String, Predicate<JsonObject>> m) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Predicate<JsonObject>> e : m.entrySet()) {
            int n = 0;
            for (JsonObject k : ks) if (e.getValue().test(k)) n++;
            o.addProperty(e.getKey(), n);
        }
        return o;
    }

    // the amount still owed on the contracts, written as the app reads it ("4100.0元")
    private static JsonObject owed(List<JsonObject> ks) {
        double sum = 0;
        for (JsonObject k : ks) {
            for (JsonElement e : k.getAsJsonArray("finance")) {
                JsonObject m = e.getAsJsonObject();
                sum += Math.max(0, m.get("need").getAsDouble() - m.get("paid").getAsDouble());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("number", sum + "元");
        return o;
    }

    private static JsonObject number(List<JsonObject> ks) {
        JsonObject o = new JsonObject();
        o.addProperty("number", ks.size());
        return o;
    }

    private static String out(JsonObject d, boolean wrap) {
        JsonObject a = StandInServer.answer();
        if (wrap) a.add("data", d);
        else for (Map.Entry<String, JsonElement> e : d.entrySet()) a.add(e.getKey(), e.getValue());
        return a.toString();
    }

    // 确收办结: accepted / closed within time1..time2
    private static Map<String, Predicate<JsonObject>> finished(Call c) {
        Map<String, Predicate<JsonObject>> m = new LinkedHashMap<>();
        m.put("确收", k -> k.has("acceptTime") && between(k.get("acceptTime").getAsString(), c));
        m.put("办结", k -> k.has("endTime") && between(k.get("endTime").getAsString(), c));
        return m;
    }

    static boolean paused(JsonObject k) {
        return k.has("paused") && k.get("paused").getAsBoolean();
    }

    static boolean open(JsonObject k) {
        return k.has("acceptTime") && HomeApi.open(k);
    }

    // 已完: the step done this month (本月) or before it (往月), within time1..time2 when they are not "0"
    private static boolean hadDone(Call c, JsonObject k, String flow) {
        String done = str(sub(k, flow), "done");
        if (done == null) return false;
        int m = month(done);
        return (Boolean.parseBoolean(c.param("isBefore")) ? m < 0 : m == 0) && between(done, c);
    }

    static boolean between(String time, Call c) {
        String t1 = c.param("time1");
        if (t1 == null || t1.isEmpty() || t1.equals("0")) return true;
        String t2 = c.param("time2") == null || c.param("time2").equals("0") ? t1 : c.param("time2");
        String d = day(time);
        return d != null && d.compareTo(day(t1)) >= 0 && d.compareTo(day(t2)) <= 0;
    }

    // months from this month: 0 this month, -1 last month
    private static int month(String time) {
        YearMonth m = YearMonth.parse(time.substring(0, 7));
        return (int) YearMonth.now().until(m, java.time.temporal.ChronoUnit.MONTHS);
    }

    private static JsonObject area(Call c, int id) {
        return c.store().find("areas", id);
    }

    private static JsonObject sub(JsonObject k, String flow) {
        return k.has(flow) ? k.getAsJsonObject(flow) : null;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : null;
    }

    private static String day(String t) {
        return t == null ? null : t.length() > 10 ? t.substring(0, 10) : t;
    }

    private static JsonArray strings(Iterable<String> xs) {
        JsonArray a = new JsonArray();
        for (String x : xs) a.add(x);
        return a;
    }
}
