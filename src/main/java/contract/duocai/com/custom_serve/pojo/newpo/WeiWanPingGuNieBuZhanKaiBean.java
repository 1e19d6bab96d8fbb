/*
 * Only declares an empty nested ListBean; neither class has fields or methods.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

public class WeiWanPingGuNieBuZhanKaiBean {
    public static class ListBean {
    }
}
