/*
 * Write-only holder of six string fields that are set through setters. With no getters, its values
 * can be read only by reflection, for example by a reflective JSON serializer.
 */
package contract.duocai.com.custom_serve.pojo;

public class AddTouSu {
    private String contactInfo;
    private String content;
    private String reason;
    private String states;
    private String type;
    private String type_two;

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_two(String type_two) {
        this.type_two = type_two;
    }
}
