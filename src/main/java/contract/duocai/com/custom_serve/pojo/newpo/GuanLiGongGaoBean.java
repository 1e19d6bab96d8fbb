/*
 * Adds nothing to ZhiDuWenJianBean and reads the same nested data under its own type.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class GuanLiGongGaoBean extends ZhiDuWenJianBean {
}
