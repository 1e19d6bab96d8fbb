/*
 * Defines one LiteOrm row type: an auto-incremented id, a hetongid, level1 to level3 ids and a
 * column value for each of three buttons, plus mokuaiColumn and subColumn, each read and written
 * through a plain getter and setter. No field carries @Column, so LiteOrm takes the column names
 * from the field names, and implementing Serializable lets whole rows go through Java
 * serialization.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class WeiGuoHuTabLe implements Serializable {
    /**
     * LiteOrm assigns this key when the row is inserted; before that it holds 0, and single-object
     * updates and deletes find their row by it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    int id;
    /**
     * Like the other int fields, this reads 0 when never set, so a stored 0 cannot be told apart
     * from a missing value.
     */
    int hetongid;
    int btn1_level1_id;
    int btn1_level2_id;
    int btn1_level3_id;
    int btn2_level1_id;
    int btn2_level2_id;
    /**
     * Its name uses lebel, and its getter, setter and column share that spelling, so button 2's
     * level3 id is reachable only under this name.
     */
    int btn2_lebel3_id;
    int btn3_level1_id;
    /**
     * The one String among the level ids here, so it reads null, not 0, when never set, and its
     * accessors take and return a String.
     */
    String btn3_level2_id;
    int btn3_level3_id;
    int mokuaiColumn;
    int btn1_column;
    int btn2_column;
    int btn3_column;
    int subColumn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMokuaiColumn() {
        return mokuaiColumn;
    }

    public void setMokuaiColumn(int mokuaiColumn) {
        this.mokuaiColumn = mokuaiColumn;
    }

    public int getBtn1_level3_id() {
        return btn1_level3_id;
    }

    public void setBtn1_level3_id(int btn1_level3_id) {
        this.btn1_level3_id = btn1_level3_id;
    }

    public int getBtn3_level3_id() {
        return btn3_level3_id;
    }

    public void setBtn3_level3_id(int btn3_level3_id) {
        this.btn3_level3_id = btn3_level3_id;
    }

    public int getBtn1_column() {
        return btn1_column;
    }

    public void setBtn1_column(int btn1_column) {
        this.btn1_column = btn1_column;
    }

    public int getBtn1_level1_id() {
        return btn1_level1_id;
    }

    public void setBtn1_level1_id(int btn1_level1_id) {
        this.btn1_level1_id = btn1_level1_id;
    }

    public int getBtn1_level2_id() {
        return btn1_level2_id;
    }

    public void setBtn1_level2_id(int btn1_level2_id) {
        this.btn1_level2_id = btn1_level2_id;
    }

    public int getBtn2_column() {
        return btn2_column;
    }

    public void setBtn2_column(int btn2_column) {
        this.btn2_column = btn2_column;
    }

    public int getBtn2_level1_id() {
        return btn2_level1_id;
    }

    public void setBtn2_level1_id(int btn2_level1_id) {
        this.btn2_level1_id = btn2_level1_id;
    }

    public int getBtn2_level2_id() {
        return btn2_level2_id;
    }

    public void setBtn2_level2_id(int btn2_level2_id) {
        this.btn2_level2_id = btn2_level2_id;
    }

    public int getBtn2_lebel3_id() {
        return btn2_lebel3_id;
    }

    public void setBtn2_lebel3_id(int btn2_lebel3_id) {
        this.btn2_lebel3_id = btn2_lebel3_id;
    }

    public int getBtn3_column() {
        return btn3_column;
    }

    public void setBtn3_column(int btn3_column) {
        this.btn3_column = btn3_column;
    }

    public int getBtn3_level1_id() {
        return btn3_level1_id;
    }

    public void setBtn3_level1_id(int btn3_level1_id) {
        this.btn3_level1_id = btn3_level1_id;
    }

    public String getBtn3_level2_id() {
        return btn3_level2_id;
    }

    public void setBtn3_level2_id(String btn3_level2_id) {
        this.btn3_level2_id = btn3_level2_id;
    }

    public int getHetongid() {
        return hetongid;
    }

    public void setHetongid(int hetongid) {
        this.hetongid = hetongid;
    }

    public int getSubColumn() {
        return subColumn;
    }

    public void setSubColumn(int subColumn) {
        this.subColumn = subColumn;
    }
}
