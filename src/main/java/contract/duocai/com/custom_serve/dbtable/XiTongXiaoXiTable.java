/*
 * LiteOrm table entity for one stored entry with ida, secId, time, content and a xianshi status
 * string. Its auto-incremented id is exposed by getId and is meaningful only after the row has
 * been saved or loaded.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class XiTongXiaoXiTable implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int ida;
    private int secId;
    private String time;
    private String content;
    /**
     * sanji_xiaoxi counts a row as unread only when xianshi equals "未读" exactly; null or any other
     * text is not counted, while every row counts toward the parenthesised totals.
     */
    private String xianshi;

    public int getId() {
        return id;
    }

    public int getIda() {
        return ida;
    }

    public void setIda(int ida) {
        this.ida = ida;
    }

    public void setSecId(int secId) {
        this.secId = secId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getXianshi() {
        return xianshi;
    }

    public void setXianshi(String xianshi) {
        this.xianshi = xianshi;
    }
}
