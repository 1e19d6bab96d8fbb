package contract.duocai.com.custom_serve;

public final class Manifest {
    public static final class permission {
        public static final String GetuiService = "getui.permission.GetuiService";
        /**
         * Same name as GetuiService with this package name appended.
         */
        public static final String custom_serve = "getui.permission.GetuiService.contract.duocai.com.custom_serve";
    }
}
