/*
 * Wraps a list of records. Each has content text, a creation time kept as a string, a photo flag,
 * an int id, state and type strings and a user name.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class NewTouSu {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        /**
         * createTime is raw text, so any date ordering or formatting is left to the caller.
         */
        private String createTime;
        /**
         * havePhoto defaults to false, so an unset flag reads the same as an explicit false.
         */
        private boolean havePhoto;
        private int id;
        private String states;
        private String type;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isHavePhoto() {
            return havePhoto;
        }

        public int getId() {
            return id;
        }

        public String getStates() {
            return states;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }
    }
}
