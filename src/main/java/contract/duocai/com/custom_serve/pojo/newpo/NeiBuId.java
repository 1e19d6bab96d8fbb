/*
 * Pairs a message id with a position. The id is fixed at construction; position can be changed but
 * has no getter here.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class NeiBuId {
    private int messageId;
    private int position;

    public NeiBuId(int messageId, int position) {
        this.messageId = messageId;
        this.position = position;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
