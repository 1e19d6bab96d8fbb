// Stand-in server area for tests and the start command (see StandInServer).
package standin;

class MessageApi {
    static void register(StandInServer s) {
    }
}
