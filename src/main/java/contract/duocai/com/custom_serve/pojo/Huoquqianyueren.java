/*
 * Carries a result code and a message next to a two-level list. Each top entry has an id, a name
 * and child entries, and each child has an id, a name and a telphone string.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Huoquqianyueren {
    private List<ListBean> list;
    private String msg;
    /**
     * result is a primitive int and reads 0 when unset, unlike the boxed ids, which read null.
     */
    private int result;

    public List<ListBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public static class ListBean {
        /**
         * childrens may be null for an entry that has no children, so check it before iterating.
         */
        private List<ChildrensBean> childrens;
        private Integer id;
        private String name;

        public List<ChildrensBean> getChildrens() {
            return childrens;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static class ChildrensBean {
            private Integer id;
            private String name;
            private String telphone;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTelphone() {
                return telphone;
            }
        }
    }
}
