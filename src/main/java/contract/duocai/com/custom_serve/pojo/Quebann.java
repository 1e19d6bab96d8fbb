/*
 * Same layout as Quebandi, a data object with an AllBean and a ListBean list. The difference is
 * that each list entry also has a tel string and a primitive int id.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Quebann {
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
            private String name;
            private String tel;
            /**
             * The counters use Chinese identifiers, which Java allows. Their getters are get办结 and
             * get确收, and renaming the fields changes the names that reflection sees.
             */
            private int 办结;
            private int 确收;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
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
