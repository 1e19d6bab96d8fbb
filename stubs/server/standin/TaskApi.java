// Stand-in backend server for tests: the task calls (getTaskList, getTaskDetail, addTask, updateTask, delTask and their choices)
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class TaskApi {
    static final String FILE_URL = "http://203.0.113.10:9090" + StandInServer.FILES;
    static final String[] RECORDED = {"taskConcept", "taskConfirm", "taskState", "execute_record", "taskType", "userId", "taskDescription", "taskRecord"};

    static void register(StandInServer s) {
        s.route("POST", "/contract_maven/outside/user/getTaskList", TaskApi::list);
        s.route("GET", "/contract_maven/outside/user/getTaskDetail", TaskApi::detail);
        s.route("POST", "/contract_maven/outside/user/addTask", TaskApi::add);
        s.route("POST", "/contract_maven/outside/user/updateTask", TaskApi::update);
        s.route("POST", "/contract_maven/outside/user/delTask", TaskApi::delete);
        s.route("GET", "/contract_maven/outside/user/getSearchTaskPers", TaskApi::persons);
        s.route("GET", "/contract_maven/outside/user/getNewTaskAtuh", TaskApi::auth);
        s.route("GET", "/contract_maven/outside/user/getTaskMonth", TaskApi::months);
        s.open("GET", "/contract_maven/inside/user/getTaskParam", TaskApi::params);
    }

    static String params(Call c) {
        JsonObject a = StandInServer.answer();
        a.add("data", c.store().get("taskParams"));
        return a.toString();
    }

    static String months(Call c) {
        JsonObject a = StandInServer.answer();
        a.add("list", c.store().get("taskMonths"));
        return a.toString();
    }

    // the task rights of the user asked for (the executor chosen on the task form)
    static String auth(Call c) {
        JsonObject u = c.store().find("users", Integer.parseInt(c.param("userId")));
        if (u == null) return StandInServer.fail("用户不存在");
        JsonObject d = new JsonObject();
        d.addProperty("taskStateAuth", u.get("taskStateAuth").getAsInt());
        d.addProperty("taskSureAuth", u.get("taskSureAuth").getAsInt());
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    // internal departments with their staff; the filter (getSelect1) also offers 全部 (-1) at both levels
    static String persons(Call c) {
        boolean filter = "getSelect1".equals(c.param("selectName"));
        JsonArray list = new JsonArray();
        JsonArray everyone = new JsonArray();
        if (filter) everyone.add(node(-1, "全部"));
        for (JsonObject d : c.store().where("depts", d -> d.get("kind").getAsString().equals("内部"))) {
            int deptId = d.get("id").getAsInt();
            List<JsonObject> users = c.store().where("users", u -> u.get("deptId").getAsInt() == deptId);
            if (users.isEmpty()) continue;
            JsonObject dept = node(deptId, d.get("name").getAsString());
            JsonArray children = new JsonArray();
            if (filter) children.add(node(-1, "全部"));
            for (JsonObject u : users) {
                children.add(node(u.get("id").getAsInt(), u.get("userName").getAsString()));
                everyone.add(node(u.get("id").getAsInt(), u.get("userName").getAsString()));
            }
            dept.add("childrens", children);
            list.add(dept);
        }
        if (filter) {
            JsonObject all = node(-1, "全部");
            all.add("childrens", everyone);
            JsonArray withAll = new JsonArray();
            withAll.add(all);
            withAll.addAll(list);
            list = withAll;
        }
        JsonObject a = StandInServer.answer();
        a.add("list", list);
        return a.toString();
    }

    static String list(Call c) {
        Store st = c.store();
        int userId = num(c.param("userId"), c.user().get("id").getAsInt()); // without a userId: the caller's own tasks
        int deptId = num(c.param("deptId"), -1);
        String key = c.param("searchKey");
        int[] range = range(c.param("timeMode"), c.param("timeMode2"));
        JsonArray list = new JsonArray();
        for (JsonObject t : st.list("tasks")) {
            if (userId != -1 && t.get("userId").getAsInt() != userId && t.get("createBy").getAsInt() != userId) continue;
            if (deptId != -1 && t.get("deptId").getAsInt() != deptId) continue;
            if (key != null && !key.isEmpty() && !t.get("taskConcept").getAsString().contains(key)) continue;
            if (range != null) {
                int[] span = span(t.get("period").getAsString());
                if (span[1] < range[0] || span[0] > range[1]) continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("num", t.get("num").getAsString());
            o.addProperty("taskConcept", t.get("taskConcept").getAsString());
            o.addProperty("taskConfirm", String.valueOf(t.get("taskConfirm").getAsInt()));
            o.addProperty("taskStateName", value(st, "state", t.get("taskState")));
            o.addProperty("taskTime", t.get("period").getAsString());
            o.addProperty("taskType", value(st, "type", t.get("taskType")));
            o.addProperty("userId", t.get("userId").getAsInt());
            o.addProperty("userName", user(st, t.get("userId").getAsInt()).get("userName").getAsString());
            o.addProperty("report", report(st, t));
            JsonArray files = t.getAsJsonArray("files");
            if (files.size() > 0) o.addProperty("fileId", files.get(0).getAsJsonObject().get("id").getAsInt());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cooperate", st.where("notices", n -> n.get("type").getAsString().equals("cooperate")).size());
        data.addProperty("policy", st.where("notices", n -> n.get("type").getAsString().equals("policy")).size());
        JsonObject a = StandInServer.answer();
        a.add("list", list);
        a.add("data", data);
        return a.toString();
    }

    static String detail(Call c) {
        Store st = c.store();
        JsonObject t = st.find("tasks", num(c.param("id"), 0));
        if (t == null) return StandInServer.fail("该任务已删除");
        JsonObject me = c.user();
        JsonObject doer = user(st, t.get("userId").getAsInt());
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "num", "taskConcept", "taskDescription", "taskRecord", "execute_record", "taskConfirm", "taskState", "taskType", "userId", "deptId", "report_one_id", "report_two_id", "taskTimeCycleId"}) {
            if (t.has(k)) d.add(k, t.get(k));
        }
        String period = t.get("period").getAsString();
        d.addProperty("taskTime", period);
        d.addProperty("taskTimeYear", period.substring(0, 4));
        d.addProperty("taskTimeMonth", period.substring(5));
        for (JsonElement m : st.get("taskMonths").getAsJsonArray()) {
            if (m.getAsJsonObject().get("name").getAsString().equals(period.substring(5))) d.add("taskTimeMonthId", m.getAsJsonObject().get("id"));
        }
        if (t.has("taskTimeCycleId")) d.addProperty("taskTimeCycle", value(st, "week", t.get("taskTimeCycleId")));
        d.addProperty("userName", doer.get("userName").getAsString());
        d.addProperty("deptName", st.find("depts", t.get("deptId").getAsInt()).get("name").getAsString());
        d.addProperty("taskStateName", value(st, "state", t.get("taskState")));
        d.addProperty("taskConfirmName", new String[]{"", "未确认", "已确认", "已申请"}[t.get("taskConfirm").getAsInt()]);
        d.addProperty("taskTypeName", value(st, "type", t.get("taskType")));
        for (JsonElement e : st.get("taskParams").getAsJsonObject().getAsJsonArray("type")) {
            if (e.getAsJsonObject().get("id").equals(t.get("taskType"))) d.add("taskTypeDescription", e.getAsJsonObject().get("description"));
        }
        d.addProperty("report", report(st, t));
        d.addProperty("modifyAuth", mayModify(me, t) ? 1 : 0);
        d.addProperty("taskStateAuth", me.get("taskStateAuth").getAsInt());
        d.addProperty("taskSureAuth", me.get("taskSureAuth").getAsInt());
        JsonArray files = new JsonArray();
        for (JsonElement f : t.getAsJsonArray("files")) {
            JsonObject o = new JsonObject();
            o.add("id", f.getAsJsonObject().get("id"));
            o.addProperty("file", FILE_URL + f.getAsJsonObject().get("file").getAsString());
            files.add(o);
        }
        d.add("files", files);
        JsonObject ops = t.getAsJsonObject("ops");
        for (String k : ops.keySet()) {
            JsonArray op = ops.getAsJsonArray(k);
            JsonObject r = new JsonObject();
            r.addProperty("name", user(st, op.get(0).getAsInt()).get("userName").getAsString());
            r.addProperty("time", op.get(1).getAsString());
            d.add((k.equals("userId") ? "taskUser" : k) + "OperationRecordn", r);
        }
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    static String add(Call c) throws Exception {
        Store st = c.store();
        JsonObject me = c.user();
        if (!me.get("taskAddAuth").getAsBoolean()) return StandInServer.fail("没有新增任务的权限");
        JsonObject in = new JsonParser().parse(c.param("data")).getAsJsonObject();
        String problem = check(st, in);
        if (problem != null) return StandInServer.fail(problem);
        JsonObject t = new JsonObject();
        t.addProperty("id", st.nextId("tasks"));
        t.addProperty("num", in.has("num") ? in.get("num").getAsString() : "");
        t.addProperty("taskConfirm", in.has("taskConfirm") ? in.get("taskConfirm").getAsInt() : 1);
        t.addProperty("taskState", in.has("taskState") ? in.get("taskState").getAsInt() : 1);
        t.addProperty("createBy", me.get("id").getAsInt());
        t.addProperty("createTime", now());
        t.add("files", new JsonArray());
        t.add("ops", new JsonObject());
        apply(st, t, in, null);
        addFiles(c, t);
        st.get("tasks").getAsJsonArray().add(t);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "新增任务成功");
        return a.toString();
    }

    static String update(Call c) throws Exception {
        Store st = c.store();
        JsonObject me = c.user();
        JsonObject in = new JsonParser().parse(c.param("data")).getAsJsonObject();
        JsonObject t = in.has("id") ? st.find("tasks", in.get("id").getAsInt()) : null;
        if (t == null) return StandInServer.fail("该任务已删除");
        if (!mayModify(me, t)) return StandInServer.fail("没有修改该任务的权限");
        String problem = check(st, in);
        if (problem != null) return StandInServer.fail(problem);
        if (in.has("num")) t.add("num", in.get("num"));
        for (String k : new String[]{"taskConfirm", "taskState"}) {
            if (in.has(k) && !in.get(k).equals(t.get(k))) {
                t.add(k, in.get(k));
                record(t, k, me);
            }
        }
        apply(st, t, in, me);
        String del = c.param("delFileIds");
        if (del != null) {
            for (String id : del.split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonArray files = t.getAsJsonArray("files");
                for (int i = files.size() - 1; i >= 0; i--) {
                    if (files.get(i).getAsJsonObject().get("id").getAsInt() == Integer.parseInt(id.trim())) files.remove(i);
                }
            }
        }
        addFiles(c, t);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "修改任务成功");
        return a.toString();
    }

    static String delete(Call c) {
        Store st = c.store();
        JsonObject me = c.user();
        JsonObject t = st.find("tasks", num(c.param("id"), 0));
        if (t == null) return StandInServer.fail("该任务已删除");
        if (t.get("createBy").getAsInt() != me.get("id").getAsInt() && me.get("taskSureAuth").getAsInt() != 1) return StandInServer.fail("没有删除该任务的权限");
        JsonArray tasks = st.get("tasks").getAsJsonArray();
        tasks.remove(t);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "删除成功");
        return a.toString();
    }

    private static String check(Store st, JsonObject in) {
        if (!in.has("taskConcept") || in.get("taskConcept").getAsString().trim().isEmpty()) return "任务概念不能为空";
        if (!in.has("userId") || user(st, in.get("userId").getAsInt()) == null) return "执行人不存在";
        if (!in.has("taskTimeYear") || !in.has("taskTimeMonthId") || month(st, in.get("taskTimeMonthId").getAsInt()) == null) return "任务时间不正确";
        if (!in.has("taskType") || value(st, "type", in.get("taskType")) == null) return "任务类别不正确";
        if (!in.has("report_one_id") || !in.has("report_two_id")) return "任务汇报不能为空";
        return null;
    }

    // copies the edited fields and, when me is given, records who changed which
    private static void apply(Store st, JsonObject t, JsonObject in, JsonObject me) {
        for (String k : new String[]{"taskConcept", "taskDescription", "taskRecord", "execute_record", "taskType", "userId", "report_one_id", "report_two_id", "taskTimeCycleId"}) {
            if (!in.has(k)) continue;
            if (me != null && !in.get(k).equals(t.get(k)) && !(k.startsWith("report") || k.equals("taskTimeCycleId"))
                    && !(t.get(k) == null && in.get(k).getAsString().isEmpty())) record(t, k, me);
            t.add(k, in.get(k));
        }
        String period = in.get("taskTimeYear").getAsString() + "-" + month(st, in.get("taskTimeMonthId").getAsInt());
        if (me != null && !period.equals(t.get("period").getAsString())) record(t, "taskTime", me);
        t.addProperty("period", period);
        t.addProperty("deptId", user(st, t.get("userId").getAsInt()).get("deptId").getAsInt());
    }

    private static void record(JsonObject t, String key, JsonObject me) {
        JsonArray op = new JsonArray();
        op.add(me.get("id").getAsInt());
        op.add(now());
        t.getAsJsonObject("ops").add(key, op);
    }

    private static void addFiles(Call c, JsonObject t) {
        int next = 1;
        for (JsonObject o : c.store().list("tasks")) {
            for (JsonElement f : o.getAsJsonArray("files")) next = Math.max(next, f.getAsJsonObject().get("id").getAsInt() + 1);
        }
        for (File f : c.files("fileLists")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", next++);
            o.addProperty("file", c.store().files().toPath().relativize(f.toPath()).toString().replace('\\', '/'));
            t.getAsJsonArray("files").add(o);
        }
    }

    private static boolean mayModify(JsonObject me, JsonObject t) {
        int id = me.get("id").getAsInt();
        return id == t.get("userId").getAsInt() || id == t.get("createBy").getAsInt()
                || me.get("taskStateAuth").getAsInt() == 1 || me.get("taskSureAuth").getAsInt() == 1;
    }

    // a period "2024-年度", "2024-3季" or "2024-05" as months counted from year 0: {first, last}
    private static int[] span(String period) {
        int y = Integer.parseInt(period.substring(0, 4)) * 12;
        String m = period.substring(5);
        if (m.equals("年度")) return new int[]{y + 1, y + 12};
        if (m.endsWith("季")) {
            int q = Integer.parseInt(m.substring(0, 1));
            return new int[]{y + 3 * q - 2, y + 3 * q};
        }
        return new int[]{y + Integer.parseInt(m), y + Integer.parseInt(m)};
    }

    private static int[] range(String from, String to) {
        if (from == null || from.isEmpty()) return null;
        int[] a = span(from);
        int[] b = to == null || to.isEmpty() ? a : span(to);
        return new int[]{Math.min(a[0], b[0]), Math.max(a[1], b[1])};
    }

    private static String report(Store st, JsonObject t) {
        if (!t.has("report_one_id") || !t.has("report_two_id")) return null;
        return value(st, "report1", t.get("report_one_id")) + "-" + value(st, "report2", t.get("report_two_id"));
    }

    private static String value(Store st, String param, JsonElement id) {
        for (JsonElement e : st.get("taskParams").getAsJsonObject().getAsJsonArray(param)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return e.getAsJsonObject().get("value").getAsString();
        }
        return null;
    }

    private static String month(Store st, int id) {
        for (JsonElement m : st.get("taskMonths").getAsJsonArray()) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    private static JsonObject user(Store st, int id) {
        return st.find("users", id);
    }

    private static JsonObject node(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static int num(String s, int empty) {
        return s == null || s.isEmpty() ? empty : Integer.parseInt(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
