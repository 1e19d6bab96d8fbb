/*
 * Holds a data object with a plain list of strings. The getter returns that same list, which may
 * be null.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class ShiJianZhou {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
