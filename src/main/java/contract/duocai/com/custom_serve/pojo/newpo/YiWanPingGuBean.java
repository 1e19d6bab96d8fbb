/*
 * Three-level data tree whose root holds an object string, a tab number and a list of SubBeanXX
 * rows. Each row pairs a column with one SubBeanX, which holds two button records (a column and a
 * level1_id each) and an id-only SubBean. A button value is reached as
 * getSub().get(i).getSub().getBtn1().getLevel1_id(); every link in that chain is null until set,
 * while the int fields read 0.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

import java.util.List;

public class YiWanPingGuBean {

    private String object;
    private int tab;
    /**
     * Null until setSub runs; an empty list means no rows, and rows keep the order of the list
     * given.
     */
    private List<SubBeanXX> sub;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public List<SubBeanXX> getSub() {
        return sub;
    }

    public void setSub(List<SubBeanXX> sub) {
        this.sub = sub;
    }

    /**
     * One entry of the root list, a column value plus one nested SubBeanX.
     */
    public static class SubBeanXX {

        private int column;
        private SubBeanX sub;

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public SubBeanX getSub() {
            return sub;
        }

        public void setSub(SubBeanX sub) {
            this.sub = sub;
        }

        /**
         * Keeps btn1, btn2 and sub as separate references, any of which may be null; they are not
         * collected in a list.
         */
        public static class SubBeanX {

            private Btn1Bean btn1;
            private Btn2Bean btn2;
            private SubBean sub;

            public Btn1Bean getBtn1() {
                return btn1;
            }

            public void setBtn1(Btn1Bean btn1) {
                this.btn1 = btn1;
            }

            public Btn2Bean getBtn2() {
                return btn2;
            }

            public void setBtn2(Btn2Bean btn2) {
                this.btn2 = btn2;
            }

            public SubBean getSub() {
                return sub;
            }

            public void setSub(SubBean sub) {
                this.sub = sub;
            }

            /**
             * Declared inside SubBeanX, and it is the only SubBean in this file, so the plain name
             * SubBean here always means this id-only type.
             */
            public static class SubBean {

                private int id;
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * Same two fields as Btn1Bean but a distinct type, so a Btn1Bean cannot be stored in
             * btn2 or the reverse.
             */
            public static class Btn2Bean {

                private int column;
                private int level1_id;

                public int getColumn() {
                    return column;
                }

                public void setColumn(int column) {
                    this.column = column;
                }

                public int getLevel1_id() {
                    return level1_id;
                }

                public void setLevel1_id(int level1_id) {
                    this.level1_id = level1_id;
                }
            }

            public static class Btn1Bean {

                private int column;
                private int level1_id;

                public int getColumn() {
                    return column;
                }

                public void setColumn(int column) {
                    this.column = column;
                }

                public int getLevel1_id() {
                    return level1_id;
                }

                public void setLevel1_id(int level1_id) {
                    this.level1_id = level1_id;
                }
            }
        }
    }
}
