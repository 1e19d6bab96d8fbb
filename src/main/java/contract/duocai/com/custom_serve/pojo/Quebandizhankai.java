/*
 * Flat list of entries, each with an int id, a name and the two counters 办结 and 确收. Unlike
 * Quebandi there is no data wrapper or AllBean, and id is a primitive int that reads 0 when unset.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Quebandizhankai {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int 办结;
        private int 确收;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int get办结() {
            return 办结;
        }

        public int get确收() {
            return 确收;
        }
    }
}
