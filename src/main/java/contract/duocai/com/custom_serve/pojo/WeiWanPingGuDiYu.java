/*
 * Holds a table of rows plus totals. DataBean carries an AllBean of five int counters (关联, 已报件缺,
 * 已报件齐, 总计, 未报件缺), an int count and a list of ListBean rows, each with an id, a name and those
 * counters. Only getters exist, so objects stay null and ints stay 0 unless set by reflection.
 * Weipingdi extends this class without adding members, so its getData returns this DataBean.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class WeiWanPingGuDiYu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AllBean all;
        /**
         * Kept apart from the list; nothing here keeps it equal to list.size().
         */
        private int count;
        private List<ListBean> list;

        public AllBean getAll() {
            return all;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private int 关联;
            private int 已报件缺;
            private int 已报件齐;
            private int 总计;
            private int 未报件缺;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int get关联() {
                return 关联;
            }

            public int get已报件缺() {
                return 已报件缺;
            }

            public int get已报件齐() {
                return 已报件齐;
            }

            public int get总计() {
                return 总计;
            }

            public int get未报件缺() {
                return 未报件缺;
            }
        }

        /**
         * Same counters as a row, without id or name; it is stored as given, not summed from the
         * list.
         */
        public static class AllBean {
            private int 关联;
            private int 已报件缺;
            private int 已报件齐;
            private int 总计;
            private int 未报件缺;

            public int get关联() {
                return 关联;
            }

            public int get已报件缺() {
                return 已报件缺;
            }

            public int get已报件齐() {
                return 已报件齐;
            }

            public int get总计() {
                return 总计;
            }

            public int get未报件缺() {
                return 未报件缺;
            }
        }
    }
}
