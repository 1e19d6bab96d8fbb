// Stand-in server area for tests and the start command (see StandInServer).
package standin;

class ProfileApi {
    static void register(StandInServer s) {
    }
}
