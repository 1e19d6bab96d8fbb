/*
 * Subclass of WeiWanDaiKuanDiYua with no members of its own; getData returns
 * WeiWanDaiKuanDiYua.DataBean.
 */
package contract.duocai.com.custom_serve.pojo;

public class Weiwandaikuandiyu extends WeiWanDaiKuanDiYua {
}
