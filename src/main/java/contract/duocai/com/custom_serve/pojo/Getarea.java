/*
 * Holds a four-level tree: a list of named nodes, each with a sub list of named nodes, down to
 * leaves that pair an Integer id with a name. Only getters exist, so the tree is read-only once
 * reflection has filled it.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Getarea {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        /**
         * Any sub list reads as null when unset, so walking down the tree needs a null check at
         * each of the three levels before iterating.
         */
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {
            private String name;
            private List<SubBeanX> sub;

            public String getName() {
                return name;
            }

            public List<SubBeanX> getSub() {
                return sub;
            }

            public static class SubBeanX {
                private String name;
                private List<SubBeanXX> sub;

                public String getName() {
                    return name;
                }

                public List<SubBeanXX> getSub() {
                    return sub;
                }

                public static class SubBeanXX {
                    /**
                     * Integer rather than int, so a leaf without an id reads as null; unboxing it
                     * into an int throws NullPointerException.
                     */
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
        }
    }
}
