/*
 * Read-only list of ListBean pairs, each a paramId and a string value. paramId is a boxed Integer,
 * so it can be null, and unboxing it then throws.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

import java.util.List;

public class WuyeYongTuBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private Integer paramId;
        private String value;

        public Integer getParamId() {
            return paramId;
        }

        public String getValue() {
            return value;
        }
    }
}
