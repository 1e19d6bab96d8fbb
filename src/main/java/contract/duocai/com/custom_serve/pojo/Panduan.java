/*
 * Holds two ints, id and shanchu, with plain accessors and no checks; both read 0 until set.
 */
package contract.duocai.com.custom_serve.pojo;

public class Panduan {
    private int id;
    private int shanchu;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShanchu() {
        return shanchu;
    }

    public void setShanchu(int shanchu) {
        this.shanchu = shanchu;
    }
}
