// Stand-in server area for tests and the start command (see StandInServer).
package standin;

class TaskApi {
    static void register(StandInServer s) {
    }
}
