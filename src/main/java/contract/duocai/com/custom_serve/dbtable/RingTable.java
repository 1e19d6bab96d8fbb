/*
 * LiteOrm table entity carrying only an auto-incremented primary key and no other columns.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class RingTable implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
}
