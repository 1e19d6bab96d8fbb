/*
 * LiteOrm table entity pairing an integer ids with a string miaoshu, keyed by an auto-incremented
 * id that the database fills on insert and that has no accessor.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class HtZhaoPian implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int ids;
    private String miaoshu;

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }
}
