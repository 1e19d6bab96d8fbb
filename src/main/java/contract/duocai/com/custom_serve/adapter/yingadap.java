/*
 * Reuses shifuadap as is for Htcaiwu need-pay list items, passing the context and list straight to
 * the parent constructor.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;

import contract.duocai.com.custom_serve.pojo.Htcaiwu;

import java.util.List;

/**
 * 应付款项列表：款项名称和金额
 */
public class yingadap extends shifuadap {

    public yingadap(Context context, List<Htcaiwu.DataBean.NeedPayBean.ListBeanX> list) {
        super(context, list);
    }
}
