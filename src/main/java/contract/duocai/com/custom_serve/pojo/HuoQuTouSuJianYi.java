/*
 * Holds a read-only tree: a data object with three lists, each entry carrying a single string
 * value. There are no setters or constructors, so fields can only be set by reflection or stay
 * null.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class HuoQuTouSuJianYi {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of the three lists may be null if nothing set it. Each getter returns the stored
         * list itself, not a copy.
         */
        private List<Params1Bean> params1;
        private List<Params2Bean> params2;
        private List<Params3Bean> params3;

        public List<Params1Bean> getParams1() {
            return params1;
        }

        public List<Params2Bean> getParams2() {
            return params2;
        }

        public List<Params3Bean> getParams3() {
            return params3;
        }

        public static class Params1Bean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class Params2Bean {
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class Params3Bean {
            private String value;

            public String getValue() {
                return value;
            }
        }
    }
}
