/*
 * Write-only holder: content, reason and userId have setters but no getters here, so only code
 * that reads the fields directly sees them.
 */
package contract.duocai.com.custom_serve.pojo;

public class Xinzengtousu {
    private String content;
    private String reason;
    private int userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
