/*
 * Serializable holder of just an int id, which the litesuits ORM annotation marks as an
 * auto-increment primary key.
 */
package contract.duocai.com.custom_serve.util;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class Gonggao implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
}
