/*
 * Uses the same entry fields as SuoYouTiJiaoZhiBanJieDiYu's list, an id, a name and four int
 * counters. It has no counts, total or result code, and its id is a primitive int that reads 0
 * when unset.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class SuoYouTiJiaoZhiBanJieDiYuZhanKai {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * This ListBean is a distinct type, so its lists cannot be mixed with those of the other
         * holders despite the matching fields.
         */
        public static class ListBean {
            private int id;
            private String name;
            private int 准办理;
            private int 往月办结;
            private int 本月办结;
            private int 正办理;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int get准办理() {
                return 准办理;
            }

            public int get往月办结() {
                return 往月办结;
            }

            public int get本月办结() {
                return 本月办结;
            }

            public int get正办理() {
                return 正办理;
            }
        }
    }
}
