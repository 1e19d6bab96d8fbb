/*
 * Holds only a message string and an int result code, both read-only.
 */
package contract.duocai.com.custom_serve.pojo;

public class ZhaoPian {
    private String msg;
    private int result;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }
}
