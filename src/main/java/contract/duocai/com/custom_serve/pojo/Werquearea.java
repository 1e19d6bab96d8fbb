/*
 * Read-only holder whose DataBean gives an int count and a list of ListBean rows, each an id, a
 * name and an int number.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Werquearea {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Read separately from the list, so nothing here ties it to the list size or to the sum of
         * the row numbers.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private int number;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
