/*
 * Nested holder whose DataBean lists ListBean rows. Each row has an id, a content string and a
 * UserBean with depart, name and time strings. Content comes through the only constructor and the
 * user part through setters, so a row can be built locally and then given its user details.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Wgenjin {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private UserBean user;
            private String content;

            /**
             * The only constructor, so each row built in code has content, an id of 0 and a null
             * user until setUser is called.
             */
            public ListBean(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public UserBean getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            /**
             * Keeps the given reference, so later setter calls on that UserBean also change this
             * row.
             */
            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {
                private String depart;
                private String name;
                private String time;

                public String getDepart() {
                    return depart;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }

                public void setDepart(String depart) {
                    this.depart = depart;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
