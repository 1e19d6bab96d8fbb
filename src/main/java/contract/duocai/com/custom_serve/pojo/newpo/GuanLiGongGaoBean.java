package contract.duocai.com.custom_serve.pojo.newpo;

import java.util.List;

public class GuanLiGongGaoBean {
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
            private RecordBean record;
            private String time;
            private String title;
            private int top;
            private int zhiding;

            public int getId() {
                return id;
            }

            public RecordBean getRecord() {
                return record;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getTop() {
                return top;
            }

            public int getZhiding() {
                return zhiding;
            }

            public static class RecordBean {
                private String depart;
                private String name;

                public String getDepart() {
                    return depart;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
