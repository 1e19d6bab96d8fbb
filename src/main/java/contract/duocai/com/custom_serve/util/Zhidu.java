/*
 * A serializable LiteOrm record with an auto-increment id, an int ida with a getter and a setter,
 * and an int zhiding that can only be set.
 */
package contract.duocai.com.custom_serve.util;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class Zhidu implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int ida;
    private int zhiding;

    public int getIda() {
        return ida;
    }

    public void setIda(int ida) {
        this.ida = ida;
    }

    public void setZhiding(int zhiding) {
        this.zhiding = zhiding;
    }
}
