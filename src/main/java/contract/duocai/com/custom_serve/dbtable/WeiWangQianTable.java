/*
 * Holds one database row, persisted through the LiteOrm annotations, that records integer ids for
 * a module column, three button groups and a contract id and sub column. Each button group has a
 * column plus level 1, 2 and 3 ids. The row's own id is an auto-increment primary key. Every field
 * is reached only through a plain getter and setter pair with no checks, so whatever a caller sets
 * is what gets stored. The type is Serializable, so a row can be passed whole in a serialized
 * form.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/*
* 维网信签合同相关信息 每一个文件的view id
* */
public class WeiWangQianTable implements Serializable {
    //一级栏目    合同栏目
    int mokuaiColumn;
    /**
     * The first button group: its column followed by the ids for levels 1 to 3. All four are ints,
     * so they read as 0 until set.
     */
    int btn1_column;
    int btn1_level1_id;
    int btn1_level2_id;
    int btn1_level3_id ;

    /**
     * The second group follows the same layout, but its third id is spelled btn2_lebel3_id, and
     * its accessors carry that same spelling.
     */
    int btn2_column;
    int btn2_level1_id;
    int btn2_level2_id;
    int btn2_lebel3_id;

    int btn3_column;
    int btn3_level1_id;
    /**
     * Unlike its siblings, this level 2 id is a String, so it defaults to null rather than 0, and
     * its setter takes text.
     */
    String btn3_level2_id;
    int btn3_level3_id;
    /**
     * With AUTO_INCREMENT the ORM assigns this key when the row is inserted, so a new object can
     * be saved with id left at 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    int id;  //自增主键
    int hetongid;
    int subColumn;

    public int getId () {
        return id;
    }

    public void setId (int id) {
        this.id = id;
    }

    public int getMokuaiColumn () {
        return mokuaiColumn;
    }

    public void setMokuaiColumn (int mokuaiColumn) {
        this.mokuaiColumn = mokuaiColumn;
    }

    public int getBtn1_level3_id () {
        return btn1_level3_id;
    }

    public void setBtn1_level3_id (int btn1_level3_id) {
        this.btn1_level3_id = btn1_level3_id;
    }

    public int getBtn3_level3_id () {
        return btn3_level3_id;
    }

    public void setBtn3_level3_id (int btn3_level3_id) {
        this.btn3_level3_id = btn3_level3_id;
    }

    public int getBtn1_column () {
        return btn1_column;
    }

    public void setBtn1_column (int btn1_column) {
        this.btn1_column = btn1_column;
    }

    public int getBtn1_level1_id () {
        return btn1_level1_id;
    }

    public void setBtn1_level1_id (int btn1_level1_id) {
        this.btn1_level1_id = btn1_level1_id;
    }

    public int getBtn1_level2_id () {
        return btn1_level2_id;
    }

    public void setBtn1_level2_id (int btn1_level2_id) {
        this.btn1_level2_id = btn1_level2_id;
    }

    public int getBtn2_column () {
        return btn2_column;
    }

    public void setBtn2_column (int btn2_column) {
        this.btn2_column = btn2_column;
    }

    public int getBtn2_level1_id () {
        return btn2_level1_id;
    }

    public void setBtn2_level1_id (int btn2_level1_id) {
        this.btn2_level1_id = btn2_level1_id;
    }

    public int getBtn2_level2_id () {
        return btn2_level2_id;
    }

    public void setBtn2_level2_id (int btn2_level2_id) {
        this.btn2_level2_id = btn2_level2_id;
    }

    public int getBtn2_lebel3_id () {
        return btn2_lebel3_id;
    }

    public void setBtn2_lebel3_id (int btn2_lebel3_id) {
        this.btn2_lebel3_id = btn2_lebel3_id;
    }

    public int getBtn3_column () {
        return btn3_column;
    }

    public void setBtn3_column (int btn3_column) {
        this.btn3_column = btn3_column;
    }

    public int getBtn3_level1_id () {
        return btn3_level1_id;
    }

    public void setBtn3_level1_id (int btn3_level1_id) {
        this.btn3_level1_id = btn3_level1_id;
    }

    /**
     * Returns null for a row whose btn3_level2_id was never set, so callers comparing it must
     * handle null.
     */
    public String  getBtn3_level2_id () {
        return btn3_level2_id;
    }

    public void setBtn3_level2_id (String  btn3_level2_id) {
        this.btn3_level2_id = btn3_level2_id;
    }

    public int getHetongid () {
        return hetongid;
    }

    public void setHetongid (int hetongid) {
        this.hetongid = hetongid;
    }

    public int getSubColumn () {
        return subColumn;
    }

    public void setSubColumn (int subColumn) {
        this.subColumn = subColumn;
    }
}
