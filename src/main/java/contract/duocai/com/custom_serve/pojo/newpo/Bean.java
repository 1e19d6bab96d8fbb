/*
 * Mutable holder pairing a boolean check flag with a xiaoqu string; they read false and null until
 * their setters run.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class Bean {
    private boolean check;
    private String xiaoqu;

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
