/*
 * Calculates a mixed loan from two portions. One amount and rate feed the first portion and a
 * second amount and rate feed the business portion, while both share one term. Each portion is
 * computed separately through MyLoan.公积金贷款 with the same repayment method and month count. The two
 * results are then combined: totals are parsed from the Loan string fields and added. For the
 * per-month method, the two payment lists are merged entry by entry. The radio group and the
 * result views behave as they do in the single-loan screen, resetting to zero whenever the method
 * changes.
 */
package contract.duocai.com.custom_serve.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.modle.Loan;
import contract.duocai.com.custom_serve.util.MyLoan;
import contract.duocai.com.custom_serve.widget.MU_Toast;

import java.util.ArrayList;

// 混合贷款计算器
public class FragmentCalMix extends Fragment {

    /**
     * Bound in onCreateView and shared by both listeners. The two business fields hold the second
     * portion's amount and annual rate.
     */
    private EditText et_money;
    private EditText et_limit;
    private EditText et_rate;
    private EditText et_money_business;
    private EditText et_rate_business;
    private RadioGroup rg;
    private TextView tv_sum;
    private TextView tv_sum_repay;
    private TextView tv_interest;
    private TextView tv_month;
    private LinearLayout ll_month_1;
    private TextView tv_month_repay;
    private LinearLayout ll_month_2;
    private Spinner sp_month_repay;
    private Button btn_cal;

    /**
     * As in the single calculator, the check listener uses views looked up after it is registered.
     * It only runs on a later change, by which time the lookups are done.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cal_mix, container, false);

        et_money = (EditText) view.findViewById(R.id.et_money);// 公积金贷款
        et_limit = (EditText) view.findViewById(R.id.et_limit);// 贷款期限(年)
        et_rate = (EditText) view.findViewById(R.id.et_rate);// 公积金年利率(%)
        et_money_business = (EditText) view.findViewById(R.id.et_money_business);// 商业贷款
        et_rate_business = (EditText) view.findViewById(R.id.et_rate_business);// 商业贷款年利率(%)

        rg = (RadioGroup) view.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rb_1 shows the single summed monthly amount, and rb_2 shows the spinner with a
                // placeholder entry.
                switch (i) {
                    case R.id.rb_1:
                        ll_month_1.setVisibility(View.VISIBLE);// 月均还款额
                        ll_month_2.setVisibility(View.GONE);// 月供Spinner
                        tv_month_repay.setText("0.00元");
                        break;
                    case R.id.rb_2:
                        ll_month_1.setVisibility(View.GONE);// 月均还款额
                        ll_month_2.setVisibility(View.VISIBLE);// 月供Spinner
                        ArrayList<String> list = new ArrayList<String>();
                        list.add("月均还款");
                        initSpinner(list);
                        break;
                }
                // These lines reset the results on any method change, so sums from the previous
                // method are cleared.
                tv_sum.setText("0.00元");
                tv_sum_repay.setText("0.00元");
                tv_interest.setText("0.00元");
                tv_month.setText("0个月");
            }
        });


        tv_sum = (TextView) view.findViewById(R.id.tv_sum);// 贷款总额
        tv_sum_repay = (TextView) view.findViewById(R.id.tv_sum_repay);// 还款总额
        tv_interest = (TextView) view.findViewById(R.id.tv_interest);// 总利息
        tv_month = (TextView) view.findViewById(R.id.tv_month);// 还款月数(无小数)
        ll_month_1 = (LinearLayout) view.findViewById(R.id.ll_month_1);// 月均还款
        tv_month_repay = (TextView) view.findViewById(R.id.tv_month_repay);// 月均还款

        ll_month_2 = (LinearLayout) view.findViewById(R.id.ll_month_2);// 每月月供
        sp_month_repay = (Spinner) view.findViewById(R.id.sp_month_repay);// 月供列表
        btn_cal = (Button) view.findViewById(R.id.btn_cal);// 计算
        btn_cal.setOnClickListener(new View.OnClickListener() {// 计算按钮的点击事件
            @Override
            public void onClick(View view) {
                // All five inputs must be non-empty, so both portions need an amount and a rate
                // before anything is computed.
                if (TextUtils.isEmpty(et_money.getText().toString())
                        || TextUtils.isEmpty(et_rate.getText().toString())
                        || TextUtils.isEmpty(et_limit.getText().toString())
                        || TextUtils.isEmpty(et_money_business.getText().toString())
                        || TextUtils.isEmpty(et_rate_business.getText().toString())) {
                    MU_Toast.showDefaultToast(getActivity(), "信息不完整");
                } else {
                    // As in the single calculator, the method comes from the first child of the
                    // group.
                    if (((RadioButton) rg.getChildAt(0)).isChecked()) {// 等额本息
                        Loan l = MyLoan.公积金贷款(
                                MyLoan.贷款类型.等额本息,
                                Double.valueOf(et_money.getText().toString()),
                                Double.valueOf(et_rate.getText().toString()) / 1200,// 月利率
                                Integer.valueOf(et_limit.getText().toString()) * 12);// 月数

                        // The business portion goes through the same MyLoan call with its own
                        // amount and rate, but with the shared term from et_limit.
                        Loan l2 = MyLoan.公积金贷款(
                                MyLoan.贷款类型.等额本息,
                                Double.valueOf(et_money_business.getText().toString()),
                                Double.valueOf(et_rate_business.getText().toString()) / 1200,// 月利率
                                Integer.valueOf(et_limit.getText().toString()) * 12);// 月数

                        // Each Loan field is a string, so it is parsed to double first. Evaluation
                        // runs left to right, so the two doubles are added before "元" is appended.
                        // For example, "1000.0" and "2000.0" give "3000.0元", which is unrounded,
                        // unlike the spinner entries.
                        tv_sum.setText(Double.valueOf(l.贷款总额) + Double.valueOf(l2.贷款总额) + "元");
                        tv_sum_repay.setText(Double.valueOf(l.还款总额) + Double.valueOf(l2.还款总额) + "元");
                        tv_interest.setText(Double.valueOf(l.总利息) + Double.valueOf(l2.总利息) + "元");
                        // The months come from the first portion only, since both portions were
                        // computed over the same term.
                        tv_month.setText(l.还款月数.split("[.]")[0] + "个月");
                        // The summed monthly amount is shown only on this equal-installment path.
                        tv_month_repay.setText(Double.valueOf(l.每月月供额) + Double.valueOf(l2.每月月供额) + "元");

                    } else {// 等额本金

                        Loan l = MyLoan.公积金贷款(
                                MyLoan.贷款类型.等额本金,
                                Double.valueOf(et_money.getText().toString()),
                                Double.valueOf(et_rate.getText().toString()) / 1200,
                                Integer.valueOf(et_limit.getText().toString()) * 12);
                        Loan l2 = MyLoan.公积金贷款(
                                MyLoan.贷款类型.等额本金,
                                Double.valueOf(et_money_business.getText().toString()),
                                Double.valueOf(et_rate_business.getText().toString()) / 1200,
                                Integer.valueOf(et_limit.getText().toString()) * 12);

                        tv_sum.setText(Double.valueOf(l.贷款总额) + Double.valueOf(l2.贷款总额) + "元");
                        tv_sum_repay.setText(Double.valueOf(l.还款总额) + Double.valueOf(l2.还款总额) + "元");
                        tv_interest.setText(Double.valueOf(l.总利息) + Double.valueOf(l2.总利息) + "元");
                        tv_month.setText(l.还款月数.split("[.]")[0] + "个月");

                        // Each merged entry keeps the first list's prefix for that month and shows
                        // the combined amount.
                        ArrayList<String> NUM = new ArrayList<>();
                        // The loop is bounded by the first list's size and reads the business list
                        // at the same index. This relies on both loans having the same month
                        // count.
                        for(int k=0;k<l.每月月供列表.size();k++){
                            // each entry reads "第k个月应还:1234.56元": the two amounts are added
                            String a = l.每月月供列表.get(k), b = l2.每月月供列表.get(k);
                            // The code keeps a's text up to and including the colon, parses the
                            // text between the colon and the final character of each entry, then
                            // adds and re-formats the result to two decimals. For example, a
                            // ending ":1000.00元" and b ending ":500.50元" give the prefix plus
                            // "1500.50元".
                            NUM.add(a.substring(0, a.indexOf(":") + 1) + String.format("%.2f", Double.valueOf(a.substring(a.indexOf(":") + 1, a.length() - 1)) + Double.valueOf(b.substring(b.indexOf(":") + 1, b.length() - 1))) + "元");
                        }
                        // The merged list replaces the spinner's placeholder entry.
                        initSpinner(NUM);
                    }
                }
            }
        });
        return view;
    }


    /**
     * 设置Spinner数据
     *
     * @param cityList 月供列表
     */
    private void initSpinner(ArrayList<String> cityList) {
        //数据
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, cityList);
        //设置展开的样式
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        sp_month_repay.setAdapter(mAdapter);
    }
}
