/*
 * Subclass of WeiWanPingGuDiYu with no members of its own; getData still returns
 * WeiWanPingGuDiYu.DataBean.
 */
package contract.duocai.com.custom_serve.pojo;

public class Weipingdi extends WeiWanPingGuDiYu {
}
