/*
 * Holds only a list of rows; each row has an int id, a name and five int counters named 关联, 总计,
 * 核完过未, 核约过未 and 过户已约. There is no totals object or count. Weiwanguohudiyu's ListBean has the same
 * fields but is a distinct type, so the two are not interchangeable.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class WeiWanGuoHuDiYuZhanKai {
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
            private int 核完过未;
            private int 核约过未;
            private int 过户已约;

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

            public int get核完过未() {
                return 核完过未;
            }

            public int get核约过未() {
                return 核约过未;
            }

            public int get过户已约() {
                return 过户已约;
            }
        }
    }
}
