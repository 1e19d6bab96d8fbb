/*
 * Holds a list of id and name pairs; the outer list has only a getter, while each ListBean also
 * has setters so entries can be built or edited in code, with id reading 0 until set.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Getxiaoqu {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
