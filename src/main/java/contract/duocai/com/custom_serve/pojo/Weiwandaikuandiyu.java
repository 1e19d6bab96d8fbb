package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Weiwandaikuandiyu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AllBean all;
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
            private int 合批到位;
            private int 总计;
            private int 面签完毕;
            private int 面签已约;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int get关联() {
                return 关联;
            }

            public int get合批到位() {
                return 合批到位;
            }

            public int get总计() {
                return 总计;
            }

            public int get面签完毕() {
                return 面签完毕;
            }

            public int get面签已约() {
                return 面签已约;
            }
        }

        public static class AllBean {
            private int 关联;
            private int 合批到位;
            private int 总计;
            private int 面签完毕;
            private int 面签已约;

            public int get关联() {
                return 关联;
            }

            public int get合批到位() {
                return 合批到位;
            }

            public int get总计() {
                return 总计;
            }

            public int get面签完毕() {
                return 面签完毕;
            }

            public int get面签已约() {
                return 面签已约;
            }
        }
    }
}
