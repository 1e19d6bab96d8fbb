/*
 * Read-only nested holder: a list of SubBean entries, each with a column number and one SubBeanX
 * that carries its own column and a level1_id. Both levels name their nested field sub.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

import java.util.List;

public class TousuBean {
    private List<SubBean> sub;

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean {
        private int column;
        private SubBeanX sub;

        public int getColumn() {
            return column;
        }

        public SubBeanX getSub() {
            return sub;
        }

        public static class SubBeanX {
            private int column;
            private int level1_id;

            public int getColumn() {
                return column;
            }

            public int getLevel1_id() {
                return level1_id;
            }
        }
    }
}
