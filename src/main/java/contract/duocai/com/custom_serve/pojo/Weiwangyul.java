/*
 * Read-only nested holder: DataBean pairs one AllBean carrying the 網签已约 count with a list of
 * ListBean rows, each adding an id and a time string to its own 网签已约 count.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Weiwangyul {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AllBean all;
        /**
         * Null, not empty, when never assigned, so iterate only after a null check.
         */
        private List<ListBean> list;

        public AllBean getAll() {
            return all;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String time;
            private int 网签已约;

            public int getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public int get网签已约() {
                return 网签已约;
            }
        }

        public static class AllBean {
            private int 网签已约;

            public int get网签已约() {
                return 网签已约;
            }
        }
    }
}
