/*
 * Mirrors SuoYouTiJiaoZhiBanJieDiYu's data layout: four counts, a 总计 total and a list. It has no
 * result code, and its entries add a tel string and use a primitive int id.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class SuoYouTiJiaoZhiBanJieNeiBu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count1;
        private int count2;
        private int count3;
        private int count4;
        /**
         * count1 to count4 and 总计 are separate ints from the list. A null or empty list leaves
         * them at whatever was set, or 0.
         */
        private List<ListBean> list;
        private int 总计;

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }

        public int getCount3() {
            return count3;
        }

        public int getCount4() {
            return count4;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int get总计() {
            return 总计;
        }

        public static class ListBean {
            private int id;
            private String name;
            /**
             * tel appears only in this holder's entries and, like name, may be null.
             */
            private String tel;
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

            public String getTel() {
                return tel;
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
