/*
 * Wraps a list of id/name entries. The entries have setters, so callers can build or edit them in
 * place. id is a boxed Integer that may be null.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Renwuyuefen {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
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
