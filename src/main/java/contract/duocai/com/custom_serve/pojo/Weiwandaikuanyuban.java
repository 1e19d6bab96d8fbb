/*
 * Holds totals and time-stamped rows. AllBean carries the two int counters 合批到位 and 面签已约. Each
 * ListBean row carries an id, a time string and one 面签已约 counter. DataBean has no count field, so
 * the number of rows comes only from the list's size.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Weiwandaikuanyuban {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AllBean all;
        private List<ListBean> list;

        public AllBean getAll() {
            return all;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * Kept as text; parsing is left to the caller, and the value is null when unassigned.
             */
            private String time;
            private int 面签已约;

            public int getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public int get面签已约() {
                return 面签已约;
            }
        }

        public static class AllBean {
            private int 合批到位;
            private int 面签已约;

            public int get合批到位() {
                return 合批到位;
            }

            public int get面签已约() {
                return 面签已约;
            }
        }
    }
}
