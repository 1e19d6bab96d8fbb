/*
 * LiteOrm table entity linking columnId, subColumnId and level1id to an auto-incremented key;
 * columnId and subColumnId can only be written here, while level1id can be written and read.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class WenJuanTable implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int columnId;
    private int subColumnId;
    private int level1id;

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setSubColumnId(int subColumnId) {
        this.subColumnId = subColumnId;
    }

    public int getLevel1id() {
        return level1id;
    }

    public void setLevel1id(int level1id) {
        this.level1id = level1id;
    }
}
