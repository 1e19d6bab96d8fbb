/*
 * Subclass of WeiWangQianDiYu with no members of its own; getData returns
 * WeiWangQianDiYu.DataBean.
 */
package contract.duocai.com.custom_serve.pojo;

public class Weiwangdi extends WeiWangQianDiYu {
}
