/*
 * A serializable LiteOrm record: an auto-increment id that the database assigns, plus an int ida
 * and a String string. Both of these have a getter and a setter.
 */
package contract.duocai.com.custom_serve.util;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class WenJuanTables implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int ida;
    private String string;

    public int getIda() {
        return ida;
    }

    public void setIda(int ida) {
        this.ida = ida;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
