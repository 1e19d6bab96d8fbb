// Stand-in backend server for tests: the /outside/user/* calls (registered by StandInServer.start())
package standin;

import com.google.gson.JsonObject;

import java.util.List;

class UserApi {
    static final String[] RIGHTS = {"submit", "stop", "finace", "complain", "location", "cooperation", "information", "photo", "taskAddAuth", "taskShowAuth"};

    static void register(StandInServer s) {
        s.open("POST", "/contract_maven/outside/user/login", UserApi::login);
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
}
