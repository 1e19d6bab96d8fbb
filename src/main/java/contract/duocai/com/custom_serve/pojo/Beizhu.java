/*
 * Read-only model of a response with a msg text, an integer result and a data object holding two
 * nested beans, citymsg and powermsg, each with one content string. Every level stays null when it
 * is never filled, so a chain such as getData().getCitymsg().getContent() needs a check at each
 * step.
 */
package contract.duocai.com.custom_serve.pojo;

public class Beizhu {
    private DataBean data;
    private String msg;
    /**
     * As a primitive int, result reads 0 when the value is missing, so 0 cannot be told apart from
     * an absent key.
     */
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public static class DataBean {
        private CitymsgBean citymsg;
        private PowermsgBean powermsg;

        public CitymsgBean getCitymsg() {
            return citymsg;
        }

        public PowermsgBean getPowermsg() {
            return powermsg;
        }

        public static class CitymsgBean {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class PowermsgBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
