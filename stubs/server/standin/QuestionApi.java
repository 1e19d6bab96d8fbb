// Stand-in backend server for tests: the questionnaires under /outside/user/question* (registered by StandInServer.start())
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class QuestionApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StandInServer s) {
        s.route("GET", "/contract_maven/outside/user/question/list", QuestionApi::list);
        s.route("GET", "/contract_maven/outside/user/question/detail", QuestionApi::detail);
        s.route("PUT", "/contract_maven/outside/user/question/{id}", QuestionApi::answer);
    }

    // the open questionnaires the user has not answered yet
    static String list(Call c) {
        int userId = c.user().get("id").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonObject q : c.store().list("questionnaires")) {
            if (restOfTime(q) <= 0 || answerOf(q, userId) != null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", q.get("id").getAsInt());
            r.addProperty("title", q.get("title").getAsString());
            r.addProperty("time", q.get("time").getAsString());
            r.addProperty("restOfTime", String.valueOf(restOfTime(q)));
            rows.add(r);
        }
        JsonObject a = StandInServer.answer();
        a.add("list", rows);
        return a.toString();
    }

    static String detail(Call c) {
        JsonObject q = c.store().find("questionnaires", Integer.parseInt(c.param("id")));
        if (q == null) return StandInServer.fail("问卷不存在");
        JsonObject d = new JsonObject();
        d.add("content", q.get("questions"));
        d.addProperty("restOfTime", String.valueOf(restOfTime(q)));
        JsonObject a = StandInServer.answer();
        a.add("data", d);
        return a.toString();
    }

    // stores the user's answers; a second sending replaces the first
    static String answer(Call c) {
        JsonObject q = c.store().find("questionnaires", Integer.parseInt(c.var("id")));
        if (q == null) return StandInServer.fail("问卷不存在");
        if (restOfTime(q) <= 0) return StandInServer.fail("问卷已截止");
        String content = c.param("content");
        if (content == null || !new JsonParser().parse(content).isJsonArray()) return StandInServer.fail("答案格式错误");
        int userId = c.user().get("id").getAsInt();
        JsonObject old = answerOf(q, userId);
        if (old != null) q.getAsJsonArray("answers").remove(old);
        JsonObject ans = new JsonObject();
        ans.addProperty("userId", userId);
        ans.addProperty("content", content);
        ans.addProperty("time", LocalDateTime.now().format(TIME));
        q.getAsJsonArray("answers").add(ans);
        JsonObject a = StandInServer.answer();
        a.addProperty("msg", "提交成功");
        return a.toString();
    }

    // minutes until the deadline, 0 once it has passed
    static long restOfTime(JsonObject q) {
        long m = Duration.between(LocalDateTime.now(), LocalDateTime.parse(q.get("deadline").getAsString(), TIME)).toMinutes();
        return Math.max(0, m);
    }

    static JsonObject answerOf(JsonObject q, int userId) {
        for (JsonElement e : q.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        }
        return null;
    }
}
