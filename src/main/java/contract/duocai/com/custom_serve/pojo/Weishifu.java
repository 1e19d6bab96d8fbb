/*
 * Holds a top-level list of rows, each with an int id, a name, a number and a tel. Here the number
 * is a String, unlike Weishifukuanlei, where it is an int. There is no data wrapper, status or
 * message.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Weishifu {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String number;
        private String tel;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getTel() {
            return tel;
        }
    }
}
