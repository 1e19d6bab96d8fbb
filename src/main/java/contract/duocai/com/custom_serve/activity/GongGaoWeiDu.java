/*
 * Holds a message id paired with a list position; the id is fixed at construction, while the
 * position can be changed later through its setter.
 */
package contract.duocai.com.custom_serve.activity;

public class GongGaoWeiDu {
    private int messageId;
    private int position;

    public GongGaoWeiDu(int messageId, int position) {
        this.messageId = messageId;
        this.position = position;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
