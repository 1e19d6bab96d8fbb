/*
 * Mutable, serializable pair of a check flag and a path string. It has setters, so callers can
 * toggle check in place.
 */
package contract.duocai.com.custom_serve.pojo;

import java.io.Serializable;

public class NewZhaopians implements Serializable {
    private boolean check;
    private String path;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
