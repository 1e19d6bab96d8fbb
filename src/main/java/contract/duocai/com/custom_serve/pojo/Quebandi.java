/*
 * Holds a data object with an overall AllBean and a per-entry list. AllBean and ListBean both
 * carry the same two int counters, 办结 and 确收, and ListBean adds an id and a name.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Quebandi {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * all is a separate object, not computed from list, so nothing here keeps it equal to the
         * sum of the list entries.
         */
        private AllBean all;
        private List<ListBean> list;

        public AllBean getAll() {
            return all;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private Integer id;
            private String name;
            private int 办结;
            private int 确收;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int get办结() {
                return 办结;
            }

            public int get确收() {
                return 确收;
            }
        }

        public static class AllBean {
            private int 办结;
            private int 确收;

            public int get办结() {
                return 办结;
            }

            public int get确收() {
                return 确收;
            }
        }
    }
}
