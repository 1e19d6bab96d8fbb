/*
 * Holds a DataBean of five strings, with the creation time kept as text rather than a date type,
 * so any parsing or formatting is up to the caller. Only getters exist, and each field is null
 * until assigned.
 */
package contract.duocai.com.custom_serve.pojo;

public class Tousuxiangxi {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String createTime;
        private String reason;
        private String userCustName;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReason() {
            return reason;
        }

        public String getUserCustName() {
            return userCustName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
