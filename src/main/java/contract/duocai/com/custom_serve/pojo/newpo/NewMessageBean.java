/*
 * Holds an object string, a tab number and a nested SubBean with an id and a column. Both levels
 * implement Serializable, so an instance with sub set can pass through Java serialization as a
 * whole.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

import java.io.Serializable;

public class NewMessageBean implements Serializable{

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

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setSub(SubBean sub) {
        this.sub = sub;
    }

    /**
     * Must stay Serializable as well, since writing the outer object also writes the value held in
     * sub.
     */
    public static class SubBean implements Serializable{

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
