/*
 * LiteOrm table row that stores one photo path string under an integer key.
 */
package contract.duocai.com.custom_serve.database;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class BackGroundChangeTable  implements Serializable {
    /**
     * Assigned by the database, counting up, when the row is inserted.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private String photoroute;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhotoroute() {
        return photoroute;
    }

    public void setPhotoroute(String photoroute) {
        this.photoroute = photoroute;
    }
}
