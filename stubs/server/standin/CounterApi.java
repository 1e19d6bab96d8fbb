// Stand-in server area for tests and the start command (see StandInServer).
package standin;

class CounterApi {
    static void register(StandInServer s) {
    }
}
