/*
 * LiteOrm table entity recording a message by messageId and messageColumn, plus a read flag that
 * can be set here but is never read back.
 */
package contract.duocai.com.custom_serve.dbtable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class NewMessageTable implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int messageId;
    /**
     * sanji_xiaoxi counts rows with column 1 toward hezuo and column 2 toward zhidu; any other
     * value is left out of every count.
     */
    private int messageColumn;
    private boolean read;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageColumn() {
        return messageColumn;
    }

    public void setMessageColumn(int messageColumn) {
        this.messageColumn = messageColumn;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
