/*
 * Holds a table of rows plus totals. DataBean carries an AllBean of five int counters (关联, 总计,
 * 核完过未, 核约过未, 过户已约), an int count and a list of rows. Each row matches Weiwanguohudiyu's ListBean
 * plus a tel string. The class does not extend Weiwanguohudiyu, so neither can be used where the
 * other is expected. Only getters exist, and values stay at defaults unless set by reflection.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Weiwanguohuneibu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AllBean all;
        /**
         * Stored separately from the list; nothing here derives it from the rows.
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
            /**
             * Only rows carry this; AllBean has no tel.
             */
            private String tel;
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

            public String getTel() {
                return tel;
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

        /**
         * Counters only, with no id, name or tel; each reads 0 until assigned and is not computed
         * from the rows.
         */
        public static class AllBean {
            private int 关联;
            private int 总计;
            private int 核完过未;
            private int 核约过未;
            private int 过户已约;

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
