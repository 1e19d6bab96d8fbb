/*
 * Read-only holder for a response whose data object carries a url and a version string; with no
 * setters, the values are null unless filled by reflection, as Gson parsing does.
 */
package contract.duocai.com.custom_serve.pojo;

public class Banbenhao {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String version;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}
