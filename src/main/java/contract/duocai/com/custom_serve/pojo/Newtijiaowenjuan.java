/*
 * Pairs a question string with a list of Wenjuanxiangxi option entries. The constructor stores
 * both arguments as given, so the list is the caller's own object.
 */
package contract.duocai.com.custom_serve.pojo;

import java.util.List;

public class Newtijiaowenjuan {
    private List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean> options;
    private String question;

    public Newtijiaowenjuan(String question, List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean> options) {
        this.question = question;
        this.options = options;
    }

    public List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean> getOptions() {
        return options;
    }
}
