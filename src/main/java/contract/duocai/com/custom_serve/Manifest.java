package contract.duocai.com.custom_serve;

public final class Manifest {
    public static final class permission {
        public static final String GetuiService = "getui.permission.GetuiService";
        /**
         * Same name as GetuiService with this package name appended.
         */
        public static final String custom_serve = "getui.permission.GetuiService.contract.duocai.com.custom_serve";
        /**
         * Signature level: only apps signed as this one send the broadcasts that its receivers take.
         */
        public static final String BROADCAST = "contract.duocai.com.custom_serve.permission.BROADCAST";
    }
}
