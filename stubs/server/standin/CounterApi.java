// Stand-in backend server for tests: the loan calculator's parameters and rate table (registered by StandInServer.start())
package standin;

class CounterApi {
    static void register(StandInServer s) {
        s.open("GET", "/contract_maven/inside/user/getCounter", c -> {
            com.google.gson.JsonObject a = StandInServer.answer();
            a.add("data", c.store().get("counter").deepCopy());
            return a.toString();
        });
    }
}
