/*
 * Holds a DataBean with two groups, hadPay and needPay, each carrying an int count and a list of
 * name and number string pairs. Only getters exist, so contents are set by reflection.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Htcaiwu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private HadPayBean hadPay;
        private NeedPayBean needPay;

        public HadPayBean getHadPay() {
            return hadPay;
        }

        public NeedPayBean getNeedPay() {
            return needPay;
        }

        public static class NeedPayBean {
            /**
             * count is stored separately from list, so nothing makes it equal list.size(); an
             * absent count reads as 0 while an absent list is null.
             */
            private int count;
            private List<ListBeanX> list;

            public int getCount() {
                return count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Adds nothing to HadPayBean.ListBean, so each element of needPay's list can be
             * handled as a ListBean by the same code that reads hadPay.
             */
            public static class ListBeanX extends HadPayBean.ListBean {
            }
        }

        public static class HadPayBean {
            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String name;
                private String number;

                public String getName() {
                    return name;
                }

                public String getNumber() {
                    return number;
                }
            }
        }
    }
}
