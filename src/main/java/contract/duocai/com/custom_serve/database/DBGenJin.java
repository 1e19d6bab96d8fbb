/*
 * LiteOrm table entity whose rows hold two integers, ids and secid, beside an auto-incremented key
 * that the database assigns on insert and that has no accessor here.
 */
package contract.duocai.com.custom_serve.database;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class DBGenJin implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int ids;
    private int secid;

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public int getSecid() {
        return secid;
    }

    public void setSecid(int secid) {
        this.secid = secid;
    }
}
