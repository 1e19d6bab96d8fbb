/*
 * Read-only holder whose DataBean lists ListBean rows of id, name and int number alongside an int
 * 总计 field.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

import java.util.List;

public class YiWanPingGuDiYuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Read independently of the list; nothing here computes it from the rows' numbers or
         * checks it against them.
         */
        private int 总计;

        public List<ListBean> getList() {
            return list;
        }

        public int get总计() {
            return 总计;
        }

        public static class ListBean {
            private int id;
            private String name;
            private int number;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
