/*
 * Wraps a list of entries, each with an int id, a name and an int number. The primitive fields
 * read 0 rather than null when unset.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Qianliyikediyu {
    private List<ListBean> list;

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
