/*
 * Read-only holder whose DataBean gives a title, a content string, a num string and a RecordBean
 * with name and time strings.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class XiaoXiXiangQingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * Kept as a String, not a number, so any arithmetic needs an explicit parse that can fail.
         */
        private String num;
        private RecordBean record;
        private String title;

        public String getContent() {
            return content;
        }

        public String getNum() {
            return num;
        }

        public RecordBean getRecord() {
            return record;
        }

        public String getTitle() {
            return title;
        }

        public static class RecordBean {
            private String name;
            private String time;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
