/*
 * Holds only an int id, which the litesuits ORM @PrimaryKey annotation marks as an auto-increment
 * key.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public class NewMessageHistory {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
}
