/*
 * Holds two strings, leixing and lujing, through plain accessors; neither is initialized, so both
 * read null until set.
 */
package contract.duocai.com.custom_serve.pojo;

public class Panduanzhaopian {
    private String leixing;  // 判断图片类型
    private String lujing;

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getLujing() {
        return lujing;
    }

    public void setLujing(String lujing) {
        this.lujing = lujing;
    }
}
