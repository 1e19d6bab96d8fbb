/*
 * Plain data holder for an object string, a tab number and one nested SubBean; every field stays
 * null or 0 until set, so sub must be set before its id or column is read through getSub.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class COneBean {

    private String object;
    private SubBean sub;
    private int tab;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public SubBean getSub() {
        return sub;
    }

    public void setSub(SubBean sub) {
        this.sub = sub;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Static nested holder for an id and a column, creatable without an outer COneBean.
     */
    public static class SubBean {

        private int id;

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        private int column;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
