/*
 * Wraps a list of entries that each pair a nullable Integer id with a name string. It has getters
 * only.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Huoqutousuduixiang {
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

        public String getName() {
            return name;
        }
    }
}
