/*
 * Holds only a list of rows, each with an int id, a name and the counters 关联, 总计 and 网签已约. There
 * is no totals object or count. The row type is separate from WeiWangQianDiYu.ListBean even though
 * their fields match.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class WeiWangQianDiYuZhanKai {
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
            private String name;
            private int 关联;
            private int 总计;
            private int 网签已约;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int get关联() {
                return 关联;
            }

            public int get总计() {
                return 总计;
            }

            public int get网签已约() {
                return 网签已约;
            }
        }
    }
}
