/*
 * Read-only holder of an int result code and a list of ListBean rows, each with an id, a title, a
 * time string and a restOfTime string; nothing here assigns or checks these fields.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Wenjuanlist {
    private List<ListBean> list;
    private int result;

    public List<ListBean> getList() {
        return list;
    }

    public int getResult() {
        return result;
    }

    public static class ListBean {
        private int id;
        private String restOfTime;
        private String time;
        private String title;

        public int getId() {
            return id;
        }

        public String getRestOfTime() {
            return restOfTime;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
