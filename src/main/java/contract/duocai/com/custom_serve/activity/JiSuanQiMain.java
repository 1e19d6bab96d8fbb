/*
 * Runs a loan calculator screen. The user picks a loan type, a term in years and a rate from
 * server-supplied choices, then types an amount in units of 10,000, and the screen shows the
 * monthly payment, total interest and total repayment. It uses either the equal-installment
 * formula (benxi) or the equal-principal schedule (benjin); benjin also shows the monthly
 * decrease. Every picker fetches the same parameter endpoint again before opening its dialog. All
 * calculations re-read the rate and term TextViews, so those views act as shared state, and the
 * stored multipliers shangdaililvs and gongdaililvs let a new term or type re-derive a rate.
 * Choosing 组合贷款 attaches a second pair of watchers that add the commercial and 公积金 results
 * together.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.Jisuanqicanshu;

import java.util.ArrayList;
import java.util.List;

public class JiSuanQiMain extends BaseActivity {
    /**
     * yuegongshu, lixishu, huankuanshu and dijianyuan receive results. qixianshu holds the term in
     * years, and shangdaililvshu and gongjijindaishu hold annual rates in percent. Every
     * calculation re-parses these three views with Integer.parseInt or Double.valueOf, so they
     * must always hold numeric text.
     */
    TextView daikuanleixinga,qixianshu,shangdaijine,shangdailulu,gongjijindaijine,gongdailulu,shangdaililvshu,gongjijindaishu,yuegongshu,lixishu,huankuanshu,benxi,benjin,dijian,dijianyuan;
    /**
     * Type labels from the last successful type fetch. getdaikuanleixing replaces the array only
     * when the reply lists exactly two or three types; any other size keeps the previous array.
     */
    String[] items;
    /**
     * Amount inputs in units of 10,000; each value is multiplied by 10000 before any formula runs.
     * shangdaie serves both single-loan types and the commercial part of 组合贷款, while gongjijinjine
     * is read only by the 组合贷款 handlers.
     */
    EditText shangdaie,gongjijinjine;
    /**
     * Rows that open pickers when tapped. gongjijin and gongjijindai are shown only in 组合贷款 mode,
     * and shangdaililv is rebound to a different rate dialog by each loan type.
     */
    RelativeLayout shangdaijin,gongjijin,qixian,shangdaililv,gongjijindai;
    /**
     * Separator views. Only gongjijinv and gongjijindaiv change visibility, following the two 组合贷款
     * rows.
     */
    View daikuanleixingv,shangdaiv,gongjijinv,qixianv,shangdaililvv,gongjijindaiv;
    /**
     * First- and second-month payments that benjin and benjinzu capture while they loop. Their
     * difference is the monthly decrease shown in dijianyuan. Both values are overwritten on every
     * call, so they always reflect the most recent equal-principal calculation.
     */
    String yuegong1=null;
    String yuegong2=null;
    /**
     * Labels and multiplier values from the last getshangdaililv reply. They are cleared before
     * each refill, so the dialog only ever shows the newest table, with matching indexes in both
     * lists.
     */
    List<String> name=new ArrayList<>();
    List<String> values=new ArrayList<>();
    /**
     * Labels and multipliers from the 公积金 multiplier table. gongdaililv and gongdaililvs both
     * clear and refill these same two lists.
     */
    List<String> gongname=new ArrayList<>();
    List<String> gongvalue=new ArrayList<>();
    /**
     * Multipliers last chosen in the commercial and 公积金 rate dialogs, kept as strings. onCreate
     * sets both to "1". dialogqixian and dialogdaikuanleixing multiply the bracket base rate by
     * them, so a later term or type change keeps the chosen multiplier. Example: base "4.90" with
     * multiplier "1.1" is written as 5.39.
     */
    String shangdaililvs=null;
    String gongdaililvs=null;
    /**
     * The two 组合贷款 watchers currently attached, so a later type choice can detach them.
     */
    TextWatcher zuheWatcher=null;
    TextWatcher zuheWatchers=null;
    /**
     * Created lazily by getQueue and stopped in onDestroy; every fetch in this activity goes
     * through this one queue.
     */
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jisuanqi);
        // Registers with the application object; onDestroy makes the matching finishActivity call.
        Myappalition.getInstance().addActivity(this);
        RelativeLayout  daikuanleixing= (RelativeLayout) findViewById(R.id.daikuanleixing);
        daikuanleixinga= (TextView) findViewById(R.id.daikuanleixinga);

        dijian= (TextView) findViewById(R.id.dijian);

        yuegongshu= (TextView) findViewById(R.id.yuegongshu);
        lixishu= (TextView) findViewById(R.id.lixishu);
        huankuanshu= (TextView) findViewById(R.id.huankuanshu);
        dijianyuan= (TextView) findViewById(R.id.dijianyuan);

        shangdaijin= (RelativeLayout) findViewById(R.id.sahngdaijine);
        gongjijin= (RelativeLayout) findViewById(R.id.gongjijin);
        qixianshu= (TextView) findViewById(R.id.qixianshu);
        qixian= (RelativeLayout) findViewById(R.id.qixian);
        shangdaililv= (RelativeLayout) findViewById(R.id.shangdaililv);
        gongjijindai= (RelativeLayout) findViewById(R.id.gongjijindai);

        gongdailulu= (TextView) findViewById(R.id.gongdailulu);
        shangdailulu= (TextView) findViewById(R.id.shangdailulu);
        gongjijindaijine= (TextView) findViewById(R.id.gongjijindaijine);
        shangdaijine= (TextView) findViewById(R.id.shangdaijine);
        shangdaililvs="1";
        gongdaililvs="1";
        // Single-loan wording. The 组合贷款 branch of dialogdaikuanleixing switches these labels to
        // the 商贷 wording and shows the second amount and rate rows.
        shangdaijine.setText("贷款金额（万）");
        shangdailulu.setText("利率（%）");
        gongjijin.setVisibility(View.GONE);
        gongjijindai.setVisibility(View.GONE);

        daikuanleixingv=findViewById(R.id.daikuanleixingv);
        shangdaiv=findViewById(R.id.shangdaiv);

        gongjijinjine= (EditText) findViewById(R.id.gongjijinjine);
        // Numeric keyboard with a decimal point for the 组合贷款 amount. The watchers add length
        // limits later, depending on whether a point has been typed.
        gongjijinjine.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        gongjijinv=findViewById(R.id.gongjijinv);
        qixianv=findViewById(R.id.qixianv);
        shangdaililvv=findViewById(R.id.shangdaililvv);
        gongjijindaiv=findViewById(R.id.gongjijindaiv);
        gongjijindaishu= (TextView) findViewById(R.id.gongjijindaishu);
        shangdaililvshu= (TextView) findViewById(R.id.shangdaililvshu);
        shangdaie= (EditText) findViewById(R.id.shangdaie);//只能输入整数和小数
        shangdaie.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        gongjijinv.setVisibility(View.GONE);
        gongjijindaiv.setVisibility(View.GONE);
        // Each tap fetches the type list anew, and the type dialog opens only after a 200 reply.
        daikuanleixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdaikuanleixing();
            }
        });

        TextView tv_title= (TextView) findViewById(R.id.tv_title);
        tv_title.setText("房贷计算器");
        ImageView back= (ImageView) findViewById(R.id.back);
         benxi= (TextView) findViewById(R.id.anniu);
        // The selected state of benxi and benjin is what the watchers and dialogs test to pick a
        // formula. Each handler swaps both the selected flag and the colors: beijinglanse for the
        // chosen toggle and beijingbaise for the other.
        benxi.setSelected(true);
        benxi.setTextColor(getResources().getColor(R.color.beijinglanse));
         benjin= (TextView) findViewById(R.id.benjin);
        benjin.setSelected(false);

        TextView bianji= (TextView) findViewById(R.id.bianji);
        bianji.setText("利率表");
        bianji.setVisibility(View.VISIBLE);
        // Opens the Lilvbiao screen. Nothing is passed to it and nothing is read back.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(JiSuanQiMain.this,Lilvbiao.class);
                startActivity(it);
            }
        });
        benjin.setTextColor(getResources().getColor(R.color.beijingbaise));
        // The decrease row belongs to the benjin result, so it starts hidden while benxi is
        // selected.
        dijian.setVisibility(View.INVISIBLE);
        dijianyuan.setVisibility(View.INVISIBLE);
        // Single-loan handler for the benxi toggle. It recomputes with the annuity formula when an
        // amount is present; otherwise it zeroes the three totals. Then it hides the decrease row
        // and swaps the selection. In 组合贷款 mode, each keystroke in a combo watcher replaces this
        // listener with that watcher's own version.
        benxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shangdaie.getText().toString().length()>0){
                    // Example: amount "12", rate "6.00" and term "1" become 120000, 0.005 and 12
                    // months, and benxi then shows about 10327.97 a month.
                    benxi( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                else{
                    yuegongshu.setText("0.00");
                    lixishu.setText("0.00");
                    huankuanshu.setText("0.00");
                }
                dijian.setVisibility(View.INVISIBLE);
                dijianyuan.setVisibility(View.INVISIBLE);
                benxi.setSelected(true);
                benxi.setTextColor(getResources().getColor(R.color.beijinglanse));
                benjin.setSelected(false);
                benjin.setTextColor(getResources().getColor(R.color.beijingbaise));
            }
        });
        // Same flow for the benjin toggle. It also shows the decrease row and zeroes dijianyuan
        // when the amount is empty.
        benjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shangdaie.getText().toString().length()>0){
                    benjin(Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                else{
                    yuegongshu.setText("0.00");
                    lixishu.setText("0.00");
                    huankuanshu.setText("0.00");
                    dijianyuan.setText("0.00");
                }
                dijian.setVisibility(View.VISIBLE);
                dijianyuan.setVisibility(View.VISIBLE);
                benjin.setSelected(true);
                benjin.setTextColor(getResources().getColor(R.color.beijinglanse));
                benxi.setSelected(false);
                benxi.setTextColor(getResources().getColor(R.color.beijingbaise));
            }
        });
        back.setVisibility(View.VISIBLE);
        RelativeLayout dafanhui= (RelativeLayout) findViewById(R.id.dafanhui);
        // Tapping the header area finishes the activity.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // Amount watcher for single-loan mode. It recomputes on every keystroke with whichever
       // toggle is selected and reads the rate and term views at that moment. A rate or term
       // chosen in a dialog is therefore picked up on the next change.
       final TextWatcher watcher=new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher does work only while the loan type reads 商业贷款 or 公积金贷款. In 组合贷款
                // mode it falls through, and the watchers added in dialogdaikuanleixing compute the summed
                // totals.
                if (benxi.isSelected()&&(daikuanleixinga.getText().toString().equals("商业贷款")||daikuanleixinga.getText().toString().equals("公积金贷款"))){
                if (shangdaie.getText().toString().length()>0){
                    String jine=shangdaie.getText().toString();
                    // With a point present, up to six characters are allowed; otherwise four.
                    // Whole amounts therefore stop at 9999 (units of 10,000), and "9999.9" still
                    // fits.
                    if (jine.contains(".")){
                        InputFilter[] f = {new InputFilter.LengthFilter(6)};
                        shangdaie.setFilters(f);
                    }
                    else{
                        InputFilter[] f = {new InputFilter.LengthFilter(4)};
                        shangdaie.setFilters(f);
                    }
                    // A leading "." is replaced by "0.". That setText re-enters this watcher with
                    // "0.", which Double.valueOf reads as 0.0. The outer call then also reads "0."
                    // and shows a payment of 0.00.
                    if (jine.substring(0,1).equals(".")){
                        shangdaie.setText("0.");
                    }
                        benxi( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200
                        ,Integer.parseInt(qixianshu.getText().toString())* 12);
                }
                else{ yuegongshu.setText("0.00");
                    lixishu.setText("0.00");
                    huankuanshu.setText("0.00");}
               }
                else if(benjin.isSelected()&&(daikuanleixinga.getText().toString().equals("商业贷款")||daikuanleixinga.getText().toString().equals("公积金贷款"))){
                    if (shangdaie.getText().toString().length()>0){
                        String jine=shangdaie.getText().toString();
                        if (jine.contains(".")){
                            InputFilter[] f = {new InputFilter.LengthFilter(6)};
                            shangdaie.setFilters(f);
                        }
                        else{
                            InputFilter[] f = {new InputFilter.LengthFilter(4)};
                            shangdaie.setFilters(f);
                        }
                        if (jine.substring(0,1).equals(".")){
                            shangdaie.setText("0.");
                        }
                        benjin(Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200
                                ,Integer.parseInt(qixianshu.getText().toString())* 12);
                    }
                    else{ yuegongshu.setText("0.00");
                        lixishu.setText("0.00");
                        huankuanshu.setText("0.00");
                        dijianyuan.setText("0.00");
                    }
            }

           }

           @Override
           public void afterTextChanged(Editable s) {}
       };
       // The parameter fetch starts before the watcher is attached. Until its reply arrives, the
       // rate, term and 公积金-rate rows have no click listeners, so tapping them does nothing.
       getshuju();
        shangdaie.addTextChangedListener(watcher);
    }

    /**
     * Fetches the calculator parameters. On a 200 reply it binds the rate, term and 公积金-rate rows
     * to closures over that reply's sub2 list. Non-200 replies and transport failures show a toast
     * instead.
     */
    public  void  getshuju(){
        String url="http://203.0.113.10:9090/contract_maven/inside/user/getCounter";
        final Request<String> stringReq = NoHttp.createStringRequest(url);

        RequestQueue queue = getQueue();
        // The request code is 1 for every request in this activity; replies are told apart only by
        // which listener object receives them.
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s= response.get();
                if (response.getHeaders().getResponseCode() == 200){
                    Gson gson=new Gson();
             // Gson maps the body onto Jisuanqicanshu. sub2 is indexed directly up to position 3,
             // so the reply must hold at least four entries for the term brackets below.
             final Jisuanqicanshu json= gson.fromJson(s, Jisuanqicanshu.class);
                  final List<Jisuanqicanshu.DataBean.Sub2Bean> sub2=json.getData().getSub2();
                    // Bound only on success, so each tap uses this reply's sub2 until
                    // dialogdaikuanleixing rebinds the row with the list from a newer fetch.
                    shangdaililv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Term brackets in years: 1 uses sub2[3], 2 to 3 use sub2[2], 4 to 5
                            // use sub2[1], and anything above 5 uses sub2[0]. Example: term 4
                            // passes sub2[1].getStr2() as the base to the commercial rate dialog.
                            int i = Integer.parseInt(qixianshu.getText().toString());
                            if (i == 1){
                                //第4个利率
                                getshangdaililv(sub2.get(3).getStr2());
                            }
                            else if (i > 1 && i <= 3){
                                //第三个利率
                                getshangdaililv(sub2.get(2).getStr2());
                            }
                            else if (i > 3 && i <=5){
                                //第二个利率
                                getshangdaililv(sub2.get(1).getStr2());
                            }
                            else if (i > 5){
                                //第一个利率
                                getshangdaililv(sub2.get(0).getStr2());
                            }
                        }
                    });
                    // The term picker receives the same sub2 list, so the rates it re-derives use
                    // the same brackets as the rate rows.
                    qixian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogqixian(sub2);
                        }
                    });
                    gongjijindai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             // The 公积金 base has only two brackets: over 5 years uses sub2[0], and
                             // 5 years or fewer use sub2[1]. Example: term 5 takes
                             // sub2[1].getStr3().
                             if (Integer.parseInt(qixianshu.getText().toString())> 5){
                                 gongdaililvs(sub2.get(0).getStr3());
                             }
                            else{
                                 gongdaililvs(sub2.get(1).getStr3());
                             }
                        }
                    });

                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JiSuanQiMain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            // Transport failures show the same toast as a non-200 reply.
            @Override
            public void onFailed(int what, Response<String> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(JiSuanQiMain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Shows the type list and reconfigures the screen for the chosen label. 商业贷款 and 公积金贷款 each
     * have their own branch. Any other label takes the last branch, which shows the second amount
     * and rate rows, rebinds both rate rows and attaches the two summing watchers.
     */
    private void  dialogdaikuanleixing(String[] items , final  List<Jisuanqicanshu.DataBean.Sub2Bean> sub2 ){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The type label is set before the amount field is cleared. The onCreate watcher
                // checks this label, so clearing the field then resets the outputs for the new
                // type. The watchers that 组合贷款 attached are removed first, and the 公积金 amount
                // is cleared for every type.
                if (zuheWatcher!=null){
                    shangdaie.removeTextChangedListener(zuheWatcher);
                    gongjijinjine.removeTextChangedListener(zuheWatchers);
                }
                daikuanleixinga.setText(items[which]);
                gongjijinjine.setText("");
                if (items[which].equals("商业贷款")){
                    // The commercial rate for the current term is reapplied with the stored
                    // multiplier.
                    int i = Integer.parseInt(qixianshu.getText().toString());
                    if (i == 1){
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(3).getStr2())*Double.parseDouble(shangdaililvs))));
                    }
                    else if (i > 1 && i <= 3){
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(2).getStr2())* Double.parseDouble(shangdaililvs))));
                    }
                    else if (i > 3 && i <= 5){
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(1).getStr2())* Double.parseDouble(shangdaililvs))));
                    }
                    else if (i > 5){
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(0).getStr2())* Double.parseDouble(shangdaililvs))));
                    }
                    // Hides all four 组合贷款 rows and separators, so only the shared amount and rate
                    // fields remain.
                    shangdaijine.setText("贷款金额（万）");
                    shangdailulu.setText("利率（%）");
                    gongjijin.setVisibility(View.GONE);
                    gongjijindai.setVisibility(View.GONE);
                    gongjijinv.setVisibility(View.GONE);
                    gongjijindaiv.setVisibility(View.GONE);
                    shangdaie.setText("");
                    // Rebinds the rate row to the commercial dialog. This replaces any 公积金贷款
                    // binding set by an earlier choice.
                    shangdaililv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = Integer.parseInt(qixianshu.getText().toString());
                            if (i == 1){
                                //第4个利率
                                getshangdaililv(sub2.get(3).getStr2());
                            }
                            else if (i > 1 && i <= 3){
                                //第三个利率
                                getshangdaililv(sub2.get(2).getStr2());
                            }
                            else if (i > 3 && i <=5){
                                //第二个利率
                                getshangdaililv(sub2.get(1).getStr2());
                            }
                            else if (i > 5){
                                //第一个利率
                                getshangdaililv(sub2.get(0).getStr2());
                            }
                        }
                    });
                }
                else if (items[which].equals("公积金贷款")){

                    // Single 公积金贷款 mode reuses shangdaililvshu and shangdaie. The bracket base
                    // text is written here as sent.
                    if (Integer.parseInt(qixianshu.getText().toString())> 5){
                        shangdaililvshu.setText(sub2.get(0).getStr3());
                    }
                    else{
                        shangdaililvshu.setText(sub2.get(1).getStr3());
                    }

                    shangdaijine.setText("贷款金额（万）");
                    shangdailulu.setText("利率（%）");
                    gongjijin.setVisibility(View.GONE);
                    gongjijindai.setVisibility(View.GONE);
                    gongjijinv.setVisibility(View.GONE);
                    gongjijindaiv.setVisibility(View.GONE);
                    shangdaie.setText("");
                    // The rate row now opens the 公积金 dialog. Its choice is written into
                    // shangdaililvshu and stored in gongdaililvs.
                    shangdaililv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Integer.parseInt(qixianshu.getText().toString())> 5){
                                gongdaililv(sub2.get(0).getStr3());
                            }
                            else{
                                gongdaililv(sub2.get(1).getStr3());
                            }

                        }
                    });

                }
                else{
                    // 组合贷款 branch. All outputs and both amounts are cleared before the new
                    // watchers exist. These clears therefore reach only the onCreate watcher,
                    // which does nothing for a label other than the two single types.
                    yuegongshu.setText("0.00");
                    lixishu.setText("0.00");
                    huankuanshu.setText("0.00");
                    dijianyuan.setText("0.00");
                    shangdaie.setText("");
                    gongjijinjine.setText("");
                    // The commercial rate is the bracket base times shangdaililvs, and the 公积金
                    // rate is the two-bracket base times gongdaililvs, both to two decimals.
                    // Example: multiplier "1" and term 30 write sub2[0]'s base as stored,
                    // formatted with %.2f.
                    int i = Integer.parseInt(qixianshu.getText().toString());
                    if (i == 1){
                        //第4个利率
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(3).getStr2())*Double.parseDouble(shangdaililvs))));
                    }
                    else if (i > 1 && i <= 3){
                        //第三个利率
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(2).getStr2())* Double.parseDouble(shangdaililvs))));
                    }
                    else if (i > 3 && i <= 5){
                        //第二个利率
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(1).getStr2())* Double.parseDouble(shangdaililvs))));
                    }
                    else if (i > 5){
                        //第一个利率
                        shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(0).getStr2())* Double.parseDouble(shangdaililvs))));
                    }
                    if (i > 5){
                        //第一个利率
                        gongjijindaishu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(0).getStr3())*Double.parseDouble(gongdaililvs))));
                    }
                    else{

                        gongjijindaishu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(1).getStr3())* Double.parseDouble(gongdaililvs))));
                    }
                    // Relabels the first amount and rate as the commercial part and shows the 公积金
                    // rows beneath them.
                    shangdaijine.setText("商贷金额（万）");
                    shangdailulu.setText("商贷利率（%）");
                    gongjijin.setVisibility(View.VISIBLE);
                    gongjijindai.setVisibility(View.VISIBLE);
                    gongjijinv.setVisibility(View.VISIBLE);
                    gongjijindaiv.setVisibility(View.VISIBLE);

                    // Same commercial bracket mapping as in getshuju, bound again with the sub2
                    // list from this fetch.
                    shangdaililv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = Integer.parseInt(qixianshu.getText().toString());
                            if (i == 1){
                                //第4个利率
                                getshangdaililv(sub2.get(3).getStr2());
                            }
                            else if (i > 1 && i <= 3){
                                //第三个利率
                                getshangdaililv(sub2.get(2).getStr2());
                            }
                            else if (i > 3 && i <=5){
                                //第二个利率
                                getshangdaililv(sub2.get(1).getStr2());
                            }
                            else if (i > 5){
                                //第一个利率
                                getshangdaililv(sub2.get(0).getStr2());
                            }
                        }
                    });

                    // The 公积金 rate row opens dialoggongdaililvs, which writes gongjijindaishu and
                    // recomputes the sum itself.
                    gongjijindai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Integer.parseInt(qixianshu.getText().toString())> 5){
                                gongdaililvs(sub2.get(0).getStr3());
                            }
                            else{
                                gongdaililvs(sub2.get(1).getStr3());
                            }
                        }
                    });
                    // Commercial-amount watcher for 组合贷款. On each change it first rebinds both
                    // toggle listeners to combo versions and then recomputes with the selected
                    // toggle. Each part is computed separately with benxizu or benjinzu. The
                    // element-wise sums are shown when both amounts are present; when only one is
                    // present, that part is shown alone.
                    TextWatcher watcher=new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Combo benxi listener. It sets the selection first and then
                            // calculates. An empty commercial amount falls back to the 公积金 part
                            // alone; with both amounts empty the outputs keep their previous text.
                            benxi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dijian.setVisibility(View.INVISIBLE);
                                    dijianyuan.setVisibility(View.INVISIBLE);
                                    benxi.setSelected(true);
                                    benxi.setTextColor(getResources().getColor(R.color.beijinglanse));
                                    benjin.setSelected(false);
                                    benjin.setTextColor(getResources().getColor(R.color.beijingbaise));
                                    if (shangdaie.getText().toString().length()>0){
                                        String jine=shangdaie.getText().toString();
                                        if (jine.contains(".")){
                                            InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                            shangdaie.setFilters(f);}
                                        else{
                                            InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                            shangdaie.setFilters(f);
                                        }
                                        if (jine.substring(0,1).equals(".")){
                                            shangdaie.setText("0.");
                                        }
                                        // The commercial part is computed first; the 公积金 part is
                                        // added only when gongjijinjine holds text. Sums are
                                        // parsed back from the %.2f strings and written with
                                        // Double's default text.
                                        List<String>  bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        if (gongjijinjine.getText().toString().length()>0){
                                            List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                            yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                            lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                            huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                        }
                                        else{
                                            yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                            lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                            huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                        }
                                    }
                                    else{
                                        if (gongjijinjine.getText().toString().length()>0){
                                            List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                            yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                            lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                            huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                        }
                                    }
                                }
                            });
                            // Combo benjin listener. It shows the decrease row and also sums the
                            // fourth list element, the monthly decrease of each part.
                            benjin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dijian.setVisibility(View.VISIBLE);
                                    dijianyuan.setVisibility(View.VISIBLE);
                                    benjin.setSelected(true);
                                    benjin.setTextColor(getResources().getColor(R.color.beijinglanse));
                                    benxi.setSelected(false);
                                    benxi.setTextColor(getResources().getColor(R.color.beijingbaise));
                                    if (shangdaie.getText().toString().length()>0){
                                        String jine=shangdaie.getText().toString();
                                        if (jine.contains(".")){
                                            InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                            shangdaie.setFilters(f);}
                                        else{
                                            InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                            shangdaie.setFilters(f);
                                        }
                                        if (jine.substring(0,1).equals(".")){
                                            shangdaie.setText("0.");
                                        }
                                        // Example: both parts 120000 at 0.005 over 12 months give
                                        // first payments of 10600 + 10600, shown as "21200.0", and
                                        // a decrease of 50 + 50, shown as "100.0".
                                        List<String>  bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        if (gongjijinjine.getText().toString().length()>0){
                                            List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                            yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                            lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                            huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                            dijianyuan.setText(""+(Double.valueOf(bx1.get(3))+Double.valueOf(bx2.get(3))));
                                        }
                                        else{
                                            yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                            lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                            huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                            dijianyuan.setText(""+Double.valueOf(bx1.get(3)));
                                        }
                                    }
                                    else{
                                        if (gongjijinjine.getText().toString().length()>0){
                                            List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                            yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                            lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                            huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                            dijianyuan.setText(""+Double.valueOf(bx2.get(3)));
                                        }
                                    }
                                }
                            });
                            // Immediate recompute for this keystroke, using the same branches as
                            // the listeners just bound.
                            if (benxi.isSelected()){
                                if (shangdaie.getText().toString().length()>0){
                                    String jine=shangdaie.getText().toString();
                                    if (jine.contains(".")){
                                        InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                        shangdaie.setFilters(f);}
                                    else{
                                        InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                        shangdaie.setFilters(f);
                                    }
                                    if (jine.substring(0,1).equals(".")){
                                        shangdaie.setText("0.");
                                    }

                                    List<String>  bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                    if (gongjijinjine.getText().toString().length()>0){
                                        List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                        lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                        huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                    }
                                    else{
                                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                    }
                                }
                                else{
                                    if (gongjijinjine.getText().toString().length()>0){
                                        List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                    }
                                }
                            }
                            else{
                                // benjin selected: the same structure with benjinzu, which also
                                // fills dijianyuan.
                                if (shangdaie.getText().toString().length()>0){
                                    String jine=shangdaie.getText().toString();
                                    if (jine.contains(".")){
                                        InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                        shangdaie.setFilters(f);}
                                    else{
                                        InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                        shangdaie.setFilters(f);
                                    }
                                    if (jine.substring(0,1).equals(".")){
                                        shangdaie.setText("0.");
                                    }
                                    List<String>  bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                    if (gongjijinjine.getText().toString().length()>0){
                                        List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                        lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                        huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                        dijianyuan.setText(""+(Double.valueOf(bx1.get(3))+Double.valueOf(bx2.get(3))));
                                    }
                                    else{
                                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                        dijianyuan.setText(""+Double.valueOf(bx1.get(3)));
                                    }

                                }
                                else{
                                    if (gongjijinjine.getText().toString().length()>0){
                                        List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                        dijianyuan.setText(""+Double.valueOf(bx2.get(3)));
                                    }
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {}
                    };
                    // 公积金-amount watcher, mirroring the commercial one. The length limits and the
                    // leading-point rule apply to gongjijinjine, and an empty 公积金 amount falls
                    // back to the commercial part alone.
                    TextWatcher watchers=new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Because both combo watchers rebind the toggles, the listeners in
                            // force are those of whichever amount field changed last. Both
                            // versions sum the same two parts, but each applies the length rule
                            // only to its own field.
                            benxi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dijian.setVisibility(View.INVISIBLE);
                                    dijianyuan.setVisibility(View.INVISIBLE);
                                    benxi.setSelected(true);
                                    benxi.setTextColor(getResources().getColor(R.color.beijinglanse));
                                    benjin.setSelected(false);
                                    benjin.setTextColor(getResources().getColor(R.color.beijingbaise));
                                    // Length limit and leading "." handling for gongjijinjine, the
                                    // same as the rules for shangdaie.
                                    if (gongjijinjine.getText().toString().length()>0){
                                        String jine=gongjijinjine.getText().toString();
                                        if (jine.contains(".")){
                                            InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                            gongjijinjine.setFilters(f);}
                                        else{
                                            InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                            gongjijinjine.setFilters(f);
                                        }
                                        if (jine.substring(0,1).equals(".")){
                                            gongjijinjine.setText("0.");
                                        }
                                    if (shangdaie.getText().toString().length()>0){
                                    List<String>  bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                    List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                    yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                    lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                    huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                    }
                                    else{
                                        List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                    }
                                    }
                                    else{
                                        if (shangdaie.getText().toString().length()>0){
                                        List<String>  bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                    }
                                    }
                                }
                            });
                            benjin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dijian.setVisibility(View.VISIBLE);
                                    dijianyuan.setVisibility(View.VISIBLE);
                                    benjin.setSelected(true);
                                    benjin.setTextColor(getResources().getColor(R.color.beijinglanse));
                                    benxi.setSelected(false);
                                    benxi.setTextColor(getResources().getColor(R.color.beijingbaise));
                                    if (gongjijinjine.getText().toString().length()>0){
                                        String jine=gongjijinjine.getText().toString();
                                        if (jine.contains(".")){
                                            InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                            gongjijinjine.setFilters(f);}
                                        else{
                                            InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                            gongjijinjine.setFilters(f);
                                        }
                                        if (jine.substring(0,1).equals(".")){
                                            gongjijinjine.setText("0.");
                                        }
                                    if (shangdaie.getText().toString().length()>0){
                                    List<String>  bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                    List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                    yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                    lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                    huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                    dijianyuan.setText(""+(Double.valueOf(bx1.get(3))+Double.valueOf(bx2.get(3))));
                                    }
                                    else{
                                        List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                        dijianyuan.setText(""+Double.valueOf(bx2.get(3)));
                                    }
                                    }
                                    else{
                                        if (shangdaie.getText().toString().length()>0){
                                        List<String>  bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                        dijianyuan.setText(""+Double.valueOf(bx1.get(3)));
                                    }
                                    }
                                }
                            });
                            // Immediate recompute for this keystroke, following the branches of
                            // the listeners above.
                            if (benxi.isSelected()){
                                if (gongjijinjine.getText().toString().length()>0){
                                    String jine=gongjijinjine.getText().toString();
                                    if (jine.contains(".")){
                                        InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                        gongjijinjine.setFilters(f);}
                                    else{
                                        InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                        gongjijinjine.setFilters(f);
                                    }
                                    if (jine.substring(0,1).equals(".")){
                                        gongjijinjine.setText("0.");
                                    }
                                    if (shangdaie.getText().toString().length()>0){
                                        List<String>  bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                        lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                        huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                    }
                                    else{
                                        List<String>  bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                    }
                                }
                                else{
                                    if (shangdaie.getText().toString().length()>0){
                                        List<String>  bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                    }
                                }
                            }
                            else{
                                // Equal-principal case: benjinzu for each filled amount, with the
                                // decrease summed when both are present.
                                if (gongjijinjine.getText().toString().length()>0){
                                    String jine=gongjijinjine.getText().toString();
                                    if (jine.contains(".")){
                                        InputFilter[] f = {new InputFilter.LengthFilter(6)};
                                        gongjijinjine.setFilters(f);}
                                    else{
                                        InputFilter[] f = {new InputFilter.LengthFilter(4)};
                                        gongjijinjine.setFilters(f);
                                    }
                                    if (jine.substring(0,1).equals(".")){
                                        gongjijinjine.setText("0.");
                                    }
                                    if (shangdaie.getText().toString().length()>0){
                                        List<String>  bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                                        lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                                        huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                                        dijianyuan.setText(""+(Double.valueOf(bx1.get(3))+Double.valueOf(bx2.get(3))));
                                    }
                                    else{
                                        List<String>  bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                                        dijianyuan.setText(""+Double.valueOf(bx2.get(3)));
                                    }

                                }
                                else{
                                    if (shangdaie.getText().toString().length()>0){
                                        List<String>  bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                                        dijianyuan.setText(""+Double.valueOf(bx1.get(3)));
                                    }
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {}
                    };
                   // From here, each shangdaie change runs both the onCreate watcher and this one,
                   // and each gongjijinjine change runs only the second.
                   shangdaie.addTextChangedListener(watcher);
               gongjijinjine.addTextChangedListener(watchers);
                    zuheWatcher=watcher;
                    zuheWatchers=watchers;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Term picker for 1 to 30 years. The new rate is derived from the chosen item before qixianshu
     * is written, and the results are then recomputed with the new term.
     */
    private void dialogqixian(List<Jisuanqicanshu.DataBean.Sub2Bean> sub2) {
      // Each label doubles as the term value: the chosen string is parsed as whole years.
      final   String[] items={"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    String item = items[which];
                    int i = Integer.parseInt(item);
                // Each type re-derives its rate as bracket base times the stored multiplier. The
                // step is skipped if that multiplier is null; onCreate sets both to "1".
                if (daikuanleixinga.getText().toString().equals("商业贷款")){
                    if (shangdaililvs != null){
                        //重新获取利率
                        if (i == 1){
                            //第4个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble( sub2.get(3).getStr2())*Double.parseDouble(shangdaililvs))));
                        }
                        else if (i > 1 && i <= 3){
                            //第三个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(2).getStr2())* Double.parseDouble(shangdaililvs))));
                        }
                        else if (i > 3 && i <= 5){
                            //第二个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(1).getStr2())* Double.parseDouble(shangdaililvs))));
                        }
                        else if (i > 5){
                            //第一个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(0).getStr2())* Double.parseDouble(shangdaililvs))));
                        }
                    }
                }
                else if (daikuanleixinga.getText().toString().equals("公积金贷款")){
                    // 公积金贷款 writes its rate into shangdaililvshu, the field that single-loan
                    // calculations read.
                    if (gongdaililvs != null){
                        //重新获取利率
                        if (i > 5){
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(0).getStr3())* Double.parseDouble(gongdaililvs))));
                        }
                        else{
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(1).getStr3())* Double.parseDouble(gongdaililvs))));
                        }
                    }
                }
                else if (daikuanleixinga.getText().toString().equals("组合贷款")){
                    // 组合贷款 updates both rate fields: the commercial one with shangdaililvs and the
                    // 公积金 one with gongdaililvs.
                    if (shangdaililvs != null){
                        //重新获取利率
                        if (i == 1){
                            //第4个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(3).getStr2()) * Double.parseDouble(shangdaililvs))));
                        }
                        else if (i > 1 && i <= 3){
                            //第三个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(2).getStr2()) * Double.parseDouble(shangdaililvs))));
                        }
                        else if (i > 3 && i <= 5){
                            //第二个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(1).getStr2()) * Double.parseDouble(shangdaililvs))));
                        }
                        else if (i > 5){
                            //第一个利率
                            shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(sub2.get(0).getStr2()) * Double.parseDouble(shangdaililvs))));
                        }
                    }
                    if (gongdaililvs != null){
                        //重新获取利率
                        if (i > 5){
                            gongjijindaishu.setText(String.format("%.2f",(Double.parseDouble( sub2.get(0).getStr3())* Double.parseDouble(gongdaililvs))));
                        }
                        else{
                            gongjijindaishu.setText(String.format("%.2f",(Double.parseDouble( sub2.get(1).getStr3())* Double.parseDouble(gongdaililvs))));
                        }
                    }
                }
                // Written after the rates, so the recompute below reads the new term.
                qixianshu.setText(items[which]);

                // In 组合贷款 mode the selected toggle is clicked programmatically. This runs
                // whichever listener it holds now, so the same code runs as on a tap.
                if (daikuanleixinga.getText().toString().equals("组合贷款")){
                    (benjin.isSelected()?benjin:benxi).performClick();
                }
                else if (benjin.isSelected()){
                    if (shangdaie.getText().toString().length()>0){
                        benjin( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                }
                else if (benxi.isSelected()){
                    if (shangdaie.getText().toString()!=null){
                        if (shangdaie.getText().toString().length()>0){
                            benxi( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                    }
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Rate dialog for the single-loan rate field. beishu holds the multipliers that line up with
     * the labels in items, and jizhunlilv is the base rate for the current term. The field shows base ×
     * multiplier to two decimals.
     */
    private void dialogshangdaililv(String[] items, final String[] beishu, final String jizhunlilv) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新获取利率
                shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(beishu[which])* Double.parseDouble(jizhunlilv))));
                // The recompute reads the rate field just written. The multiplier is stored
                // afterwards, for later term and type changes.
                if (daikuanleixinga.getText().toString().equals("组合贷款")){
                    (benjin.isSelected()?benjin:benxi).performClick();
                }
                else if (benjin.isSelected()){
                    if (shangdaie.getText().toString().length()>0){
                        benjin( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                }
                else if (benxi.isSelected()){
                    if (shangdaie.getText().toString().length()>0){
                        benxi( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                }
                // Stored as the string from the reply, so dialogqixian and dialogdaikuanleixing
                // can parse it again later.
                shangdaililvs=beishu[which];
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 公积金 rate dialog for single 公积金贷款 mode. The product goes into shangdaililvshu, which that
     * mode's calculations read, and the multiplier goes into gongdaililvs. Only the 公积金贷款 binding
     * of the rate row opens this dialog.
     */
    private void dialoggongdaililv(String[] items, final String[] beishu,final String jizhunlilv) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新获取利率
                shangdaililvshu.setText(String.format("%.2f",(Double.parseDouble(beishu[which])* Double.parseDouble(jizhunlilv))));
                if (benjin.isSelected()){
                    if (shangdaie.getText().toString().length()>0){
                        benjin( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                }
                else if (benxi.isSelected()){
                    if (shangdaie.getText().toString().length()>0){
                        benxi( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);}
                }
                gongdaililvs=beishu[which];
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 公积金 rate dialog for 组合贷款. It writes gongjijindaishu and then recomputes directly, choosing
     * commercial only, 公积金 only or the sum according to which amount fields hold text. With both
     * empty the outputs keep their previous text.
     */
    private void dialoggongdaililvs(String[] items, final String[] beishu,final String jizhunlilv) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新获取利率
                gongjijindaishu.setText(String.format("%.2f",(Double.parseDouble(beishu[which])* Double.parseDouble(jizhunlilv))));
                // The benxi toggle uses benxizu, giving three values per part.
                if (benxi.isSelected()){
                    if (shangdaie.getText().toString().length()>0&&gongjijinjine.getText().toString().length()==0){
                        List<String> bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));}
                    else if (shangdaie.getText().toString().length()==0&&gongjijinjine.getText().toString().length()>0){
                        List<String> bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                    } else if (shangdaie.getText().toString().length()>0&&gongjijinjine.getText().toString().length()>0){
                        List<String> bx1=benxizu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        List<String> bx2=benxizu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                        lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                        huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                    }
                }
                else{
                    // Any state other than benxi selected uses benjinzu, which also supplies the
                    // decrease for dijianyuan.
                    if (shangdaie.getText().toString().length()>0&&gongjijinjine.getText().toString().length()==0){
                        List<String> bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        yuegongshu.setText(""+Double.valueOf(bx1.get(0)));
                        lixishu.setText(""+Double.valueOf(bx1.get(1)));
                        huankuanshu.setText(""+Double.valueOf(bx1.get(2)));
                        dijianyuan.setText(""+Double.valueOf(bx1.get(3)));}
                    else if (shangdaie.getText().toString().length()==0&&gongjijinjine.getText().toString().length()>0){
                        List<String> bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        yuegongshu.setText(""+Double.valueOf(bx2.get(0)));
                        lixishu.setText(""+Double.valueOf(bx2.get(1)));
                        huankuanshu.setText(""+Double.valueOf(bx2.get(2)));
                        dijianyuan.setText(""+Double.valueOf(bx2.get(3)));
                    } else if (shangdaie.getText().toString().length()>0&&gongjijinjine.getText().toString().length()>0){
                        List<String> bx1=benjinzu( Double.valueOf(shangdaie.getText().toString())*10000,Double.valueOf(shangdaililvshu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        List<String> bx2=benjinzu( Double.valueOf(gongjijinjine.getText().toString())*10000,Double.valueOf(gongjijindaishu.getText().toString())/1200,Integer.parseInt(qixianshu.getText().toString())* 12);
                        yuegongshu.setText(""+(Double.valueOf(bx1.get(0))+Double.valueOf(bx2.get(0))));
                        lixishu.setText(""+(Double.valueOf(bx1.get(1))+Double.valueOf(bx2.get(1))));
                        huankuanshu.setText(""+(Double.valueOf(bx1.get(2))+Double.valueOf(bx2.get(2))));
                        dijianyuan.setText(""+(Double.valueOf(bx1.get(3))+Double.valueOf(bx2.get(3))));
                    }
                }
                // Stored so a later term change in 组合贷款 reapplies this multiplier to
                // gongjijindaishu.
                gongdaililvs=beishu[which];
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Fetches the type list (sub1) and the rate brackets (sub2) in one request, then opens the
     * type dialog with both.
     */
    public  void  getdaikuanleixing(){
        String url="http://203.0.113.10:9090/contract_maven/inside/user/getCounter";
        final Request<String> stringReq = NoHttp.createStringRequest(url);

        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s= response.get();
                if (response.getHeaders().getResponseCode() == 200){
                    Gson gson=new Gson();
                   Jisuanqicanshu json= gson.fromJson(s, Jisuanqicanshu.class);
                  List<Jisuanqicanshu.DataBean.Sub1Bean> sub1= json.getData().getSub1();
                    List<Jisuanqicanshu.DataBean.Sub2Bean> sub2=json.getData().getSub2();
                    // Builds the dialog labels from each entry's getValue in reply order; only
                    // two- or three-entry lists rebuild items.
                    if(sub1.size()==3){
                         items=new String[]{sub1.get(0).getValue(),sub1.get(1).getValue(),sub1.get(2).getValue()};
                    }
                    else if (sub1.size()==2){
                         items=new String[]{sub1.get(0).getValue(),sub1.get(1).getValue()};
                 }
                    // The rate brackets for the chosen type come from the same reply as the type
                    // list. The listeners bound in dialogdaikuanleixing therefore use this fetch's rates.
                    dialogdaikuanleixing(items,sub2);
                }
                else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JiSuanQiMain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Fetches the commercial multiplier table (sub3) and opens dialogshangdaililv with its
     * descriptions as labels and its values as multipliers. jizhunlilv is carried through
     * unchanged. Example: values "1" and "1.1" with base "4.90" offer 4.90 and 5.39.
     */
    public  void  getshangdaililv(final String jizhunlilv){
        String url="http://203.0.113.10:9090/contract_maven/inside/user/getCounter";
        final Request<String> stringReq = NoHttp.createStringRequest(url);

        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String ss= response.get();
                if (response.getHeaders().getResponseCode() == 200){
                    Gson gson=new Gson();
                  Jisuanqicanshu json= gson.fromJson(ss, Jisuanqicanshu.class);
                    List<Jisuanqicanshu.DataBean.Sub3Bean> sub3= json.getData().getSub3();
                    name.clear();
                    values.clear();
                    // name[k] and values[k] come from the same entry, which keeps each label
                    // aligned with its multiplier for the dialog's index.
                    for (int i = 0; i <sub3.size() ; i++) {
                       name.add(sub3.get(i).getDescription());
                        values.add(sub3.get(i).getValue());
                }

                    String[] mingcheng=name.toArray(new String[name.size()]);
                    String[] beishu=values.toArray(new String[values.size()]);
                    // The base comes from the tap that started this fetch, so it matches the term
                    // shown at tap time.
                    dialogshangdaililv(mingcheng,beishu,jizhunlilv);
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JiSuanQiMain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Same flow for the 公积金 multiplier table (sub4), feeding the single-loan 公积金 dialog.
     */
    public void  gongdaililv(final String jizhunlilv){
        String url="http://203.0.113.10:9090/contract_maven/inside/user/getCounter";
        final Request<String> stringReq = NoHttp.createStringRequest(url);

        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String ss= response.get();
                if (response.getHeaders().getResponseCode() == 200){
                    Gson gson=new Gson();
                    Jisuanqicanshu json= gson.fromJson(ss, Jisuanqicanshu.class);
                    // sub4 supplies the 公积金 multipliers; its order becomes the dialog order.
                    List<Jisuanqicanshu.DataBean.Sub4Bean> sub4= json.getData().getSub4();
                    gongname.clear();
                    gongvalue.clear();
                    for (int i = 0; i <sub4.size() ; i++) {
                        gongname.add(sub4.get(i).getDescription());
                        gongvalue.add(sub4.get(i).getValue());
                    }

                    String[] mingcheng=gongname.toArray(new String[gongname.size()]);
                    String[] beishu=gongvalue.toArray(new String[gongvalue.size()]);
                    dialoggongdaililv(mingcheng,beishu,jizhunlilv);
                }
                else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JiSuanQiMain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * The same fetch as gongdaililv; only the target differs, here the 组合贷款 dialog that writes
     * gongjijindaishu.
     */
    public void  gongdaililvs(final String jizhunlilv){
          String url="http://203.0.113.10:9090/contract_maven/inside/user/getCounter";
        final Request<String> stringReq = NoHttp.createStringRequest(url);

        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String ss= response.get();
                if (response.getHeaders().getResponseCode() == 200){
                    Gson gson=new Gson();
                    Jisuanqicanshu json= gson.fromJson(ss, Jisuanqicanshu.class);
                    List<Jisuanqicanshu.DataBean.Sub4Bean> sub4= json.getData().getSub4();
                    gongname.clear();
                    gongvalue.clear();
                    for (int i = 0; i <sub4.size() ; i++) {
                        gongname.add(sub4.get(i).getDescription());
                        gongvalue.add(sub4.get(i).getValue());
                    }

                    String[] mingcheng=gongname.toArray(new String[gongname.size()]);
                    String[] beishu=gongvalue.toArray(new String[gongvalue.size()]);
                    dialoggongdaililvs(mingcheng,beishu,jizhunlilv);
                }
                else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JiSuanQiMain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Equal-installment formula: payment = P·r·x/(x−1) with x = (1+r)^n, and interest = payment·n
     * − P. P is in currency, r is the monthly rate as a fraction and n is in months. Example: P
     * 120000, r 0.005 and n 12 give x ≈ 1.061678, a payment of about 10327.97 and interest of
     * about 3935.7. r must be nonzero: at 0, x−1 is 0.
     */
    public void benxi(double 贷款本金 ,double 月利率,int 还款月数)
    {
        double x =Math.pow(1+月利率,还款月数);
        double y =Math.pow(1+月利率,还款月数-1);
        double z =Math.pow(1+月利率,2);
        double 每月月供额=贷款本金*月利率*x/(x-1);
        // Because interest is payment·n − P, the total written next equals payment·n.
        double 总利息=每月月供额*还款月数-贷款本金;
        double 还款总额=贷款本金+总利息;
        yuegongshu.setText(String.format("%.2f",每月月供额));
        lixishu.setText(String.format("%.2f",总利息));
        huankuanshu.setText(String.format("%.2f",还款总额));}
    /**
     * Same formula as benxi, but it returns the three results as %.2f strings (payment, interest,
     * total) instead of writing them. The 组合贷款 code adds two such lists element by element.
     */
    public List<String> benxizu(double 贷款本金 ,double 月利率,int 还款月数)
    {
        double x =Math.pow(1+月利率,还款月数);
        double y =Math.pow(1+月利率,还款月数-1);
        double z =Math.pow(1+月利率,2);
        double 每月月供额=贷款本金*月利率*x/(x-1);
        double 总利息=每月月供额*还款月数-贷款本金;
        double 还款总额=贷款本金+总利息;
        List<String>   list=new ArrayList<>();
        list.add(String.format("%.2f",每月月供额));
        list.add(String.format("%.2f",总利息));
        list.add(String.format("%.2f",还款总额));
        return  list;}
    /**
     * Equal-principal schedule: each month repays P/n plus interest on the balance still owed, so
     * payments fall by P·r/n each month. Total interest is the average of the first and last
     * payments times n, minus P. Example: P 120000, r 0.005 and n 12 give 10000 principal a month,
     * 10600 then 10550, a decrease of 50.00, interest of 3900 and a total of 123900.
     */
    public void benjin(double 贷款本金 ,double 月利率,int 还款月数)
    {
        System.out.println("公积金等额本金还款");
        //（贷款本金÷还款月数+贷款本金×月利率+贷款本金÷还款月数×（1+月利率））÷2×还款月数 算出总利息
        double 总利息=((贷款本金/还款月数)+(贷款本金*月利率)+(贷款本金/还款月数*(1+月利率)))/2*还款月数-贷款本金;
        double 还款总额 =贷款本金+总利息;
        double 每月应还本金=贷款本金/还款月数;
        ArrayList<String> 每月月供列表=new ArrayList<>();
        // The loop captures the month-1 and month-2 payments in yuegong1 and yuegong2. n must be
        // at least 2 so this call sets yuegong2; the term picker's minimum of one year gives 12.
        for (int i = 0; i < 还款月数; i++) {
            //每月应还本金=贷款本金÷还款月数，
            //每月应还利息=剩余本金×月利率,
            // 剩余本金=贷款本金-已归还本金累计额
            double 已归还本金累计额=i*每月应还本金;
            double 剩余本金=贷款本金-已归还本金累计额;
            double 每月应还利息=剩余本金*月利率;
            if (i==0){
                yuegong1=String.format("%.2f",每月应还利息+每月应还本金);}
            if (i==1){
                yuegong2=String.format("%.2f",每月应还利息+每月应还本金);
            }

            每月月供列表.add( "第"+(i+1)+"个月应还:"+String.format("%.2f",每月应还利息+每月应还本金)+"元");
        }
        // yuegongshu shows the first payment, the largest in the schedule.
        yuegongshu.setText(yuegong1);
        lixishu.setText(String.format("%.2f",总利息));
        huankuanshu.setText(String.format("%.2f",还款总额));
        dijianyuan.setText(String.format("%.2f",Double.valueOf(yuegong1)-Double.valueOf(yuegong2))); }
    /**
     * Same computation as benjin, returned as four strings: first payment, interest, total and
     * decrease. It also overwrites yuegong1 and yuegong2.
     */
    public List<String> benjinzu(double 贷款本金 ,double 月利率,int 还款月数)
    {
        System.out.println("公积金等额本金还款");
        //（贷款本金÷还款月数+贷款本金×月利率+贷款本金÷还款月数×（1+月利率））÷2×还款月数 算出总利息
        double 总利息=((贷款本金/还款月数)+(贷款本金*月利率)+(贷款本金/还款月数*(1+月利率)))/2*还款月数-贷款本金;
        double 还款总额 =贷款本金+总利息;
        double 每月应还本金=贷款本金/还款月数;
        ArrayList<String> 每月月供列表=new ArrayList<>();
        for (int i = 0; i < 还款月数; i++) {
            //每月应还本金=贷款本金÷还款月数，
            //每月应还利息=剩余本金×月利率,
            // 剩余本金=贷款本金-已归还本金累计额
            double 已归还本金累计额=i*每月应还本金;
            double 剩余本金=贷款本金-已归还本金累计额;
            double 每月应还利息=剩余本金*月利率;
            if (i==0){
                yuegong1=String.format("%.2f",每月应还利息+每月应还本金);}
            if (i==1){
                yuegong2=String.format("%.2f",每月应还利息+每月应还本金);
            }

            每月月供列表.add( "第"+(i+1)+"个月应还:"+String.format("%.2f",每月应还利息+每月应还本金)+"元");
        }
        List<String>  list=new ArrayList<>();
        list.add(yuegong1);
        list.add(String.format("%.2f",总利息));
        list.add(String.format("%.2f",还款总额));
        list.add(String.format("%.2f",Double.valueOf(yuegong1)-Double.valueOf(yuegong2))); return list; }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
        if (requestQueue != null){
            requestQueue.stop();
        }
    }

    /**
     * Creates the queue on first use, so every fetch reuses one queue that onDestroy can stop.
     */
    private RequestQueue getQueue(){
        if (requestQueue == null){
            requestQueue = NoHttp.newRequestQueue();
        }
        return requestQueue;
    }
}
