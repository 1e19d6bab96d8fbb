/*
 * Screen for filing a suggestion or complaint: the user picks a type (and, for a complaint, a
 * staff kind and a reason), writes up to 1000 characters of content, enters contact info and may
 * attach gallery photos. The type picker writes a label into jianyit, and later steps read that
 * label by substring to choose which reason list to show and how to fill AddTouSu. Submission runs
 * in a fixed order: panDuan validates and opens a confirmation dialog, savetousu posts the record,
 * and only after the server returns the new id is each photo compressed and sent through
 * addzhaopian. Photos live in a static list shared through getlist, redrawn on every resume and
 * cleared in onDestroy, while one ProgressDialog field spans the save and all uploads.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.StringAdaps;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.AddTouSu;
import contract.duocai.com.custom_serve.pojo.HuoQuTouSuJianYi;
import contract.duocai.com.custom_serve.pojo.NewZhaopians;
import contract.duocai.com.custom_serve.pojo.Tousuaddok;
import contract.duocai.com.custom_serve.pojo.ZhaoPianXiuGai;
import contract.duocai.com.custom_serve.util.ToastEmail;
import contract.duocai.com.custom_serve.widget.LoopListener;
import contract.duocai.com.custom_serve.widget.LoopView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class tousujianyiadd extends BaseActivity {
    /**
     * jianyit holds the chosen type label, either "建议" or a "投诉-<staff kind>" string such as
     * "投诉-权证人员"; panDuan, getLiYou and getshuju all branch on substrings of it.
     */
    TextView jianyit, tousuliyouneirong, bianji, gainiant;
    /**
     * baotousuliyou wraps the complaint-reason row and is shown only for complaints; datousuliyou
     * opens the reason picker and dajianyi opens the type picker.
     */
    RelativeLayout baotousuliyou, datousuliyou, dajianyi;
    /**
     * i1 to i5 are the only thumbnail slots, so showPic never displays more than five photos, even
     * though up to ten can be picked at once.
     */
    ImageView addzhaopian, i1, i2, i3, i4, i5;
    EditText neirongs, lianxi;
    List<ImageView> listImageView;
    /**
     * Static so other screens reach the same photo list through getlist; it outlives this instance
     * until onDestroy clears it. Each entry holds a file path and a check flag that is false when
     * added.
     */
    static List<NewZhaopians> zhaopianlist = new ArrayList();
    Gson gson = new Gson();
    /**
     * Shared progress dialog: replaced in the onStart of getshuju and savetousu, and dismissed by
     * whichever callback ends the current flow, which for a submission with photos is the last
     * upload's onFinish.
     */
    ProgressDialog dialog;
    /**
     * One queue carries every request; the what codes passed to it are 1 for loading reasons and
     * for saving, and 2 for photo uploads, and the listeners here do not branch on them.
     */
    RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * Per-submission counters reset just before photo uploads start: uploadedCount counts uploads
     * the server accepted, finishedCount counts uploads that ended in any way, and each is
     * compared with the photo list size.
     */
    int uploadedCount = 0, finishedCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousujianyi);
        // Registers this activity with the application object; onDestroy passes it back through
        // finishActivity.
        Myappalition.getInstance().addActivity(this);
        TextView titletext = (TextView) findViewById(R.id.tv_title);
        titletext.setText("投诉建议");
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        jianyit = (TextView) findViewById(R.id.jianyit);
        baotousuliyou = (RelativeLayout) findViewById(R.id.baotousuliyou);
        tousuliyouneirong = (TextView) findViewById(R.id.tousuliyouneirong);
        datousuliyou = (RelativeLayout) findViewById(R.id.datousuliyou);
        dajianyi = (RelativeLayout) findViewById(R.id.dajianyi);
        bianji = (TextView) findViewById(R.id.bianji);
        bianji.setText("提交");
        bianji.setVisibility(View.VISIBLE);
        // The back area closes the screen without saving; the static photo list is emptied in
        // onDestroy.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The type row opens the wheel picker built by getZhuangTai.
        dajianyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getZhuangTai();
            }
        });
        // The reason row loads reason lists from the server, but getshuju shows a picker only if
        // jianyit already names a staff kind, so a complaint type has to be picked first.
        datousuliyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getshuju();
            }
        });
        neirongs = (EditText) findViewById(R.id.neirongs);
        gainiant = (TextView) findViewById(R.id.gainiant);
        addzhaopian = (ImageView) findViewById(R.id.addzhaopian);
        addzhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery picker with request code 0, which onActivityResult matches;
                // the paths chosen there are appended to the photo list rather than replacing
                // earlier picks.
                Album.album(tousujianyiadd.this)
                        .requestCode(0) // 请求码。
                        .toolBarColor(getResources().getColor(R.color.aaa)) // Toolbar 颜色。
                        .statusBarColor(getResources().getColor(R.color.colorPrimaryDark)) // StatusBar 颜色。
                        .title("图库") // Toolbar 标题。
                        .columnCount(2) // 相册展示列数。
                        .camera(false) // 是否有拍照功能。
                        .selectCount(10) // 最多选择几张。
                        .start();
            }
        });
        i1 = (ImageView) findViewById(R.id.i1);
        i2 = (ImageView) findViewById(R.id.i2);
        i3 = (ImageView) findViewById(R.id.i3);
        i4 = (ImageView) findViewById(R.id.i4);
        i5 = (ImageView) findViewById(R.id.i5);
        // Slot order matters: showPic fills these views by index, so photo i goes into the i-th
        // view.
        listImageView = new ArrayList<>();
        listImageView.add(i1);
        listImageView.add(i2);
        listImageView.add(i3);
        listImageView.add(i4);
        listImageView.add(i5);
        // Only the fifth slot opens Tousuaddzhaopian; when the user returns, onResume calls
        // showPic so the slots match whatever the static list then holds.
        i5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(tousujianyiadd.this, Tousuaddzhaopian.class);
                startActivity(it);
            }
        });
        lianxi = (EditText) findViewById(R.id.lianxi);
        // Keeps the counter label in step with the content length and trims input beyond 1000
        // characters.
        neirongs.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers the text as it was before the edit; afterTextChanged uses its length
                // to decide whether to trim.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到输入框的所有输入长度 */
                int number = s.length();
                // Example: 250 characters typed shows "250/1000".
                gainiant.setText(number + "/1000");

                /** 限定输入框输入字符的长度为1000个 */
                selectionStart = neirongs.getSelectionStart();
                selectionEnd = neirongs.getSelectionEnd();
                // Over the limit, the range from one character before the cursor to the selection
                // end is removed; with the cursor at 1001 and no selection, that deletes the
                // single character at index 1000. The text is then set back and the cursor
                // returned to its earlier start.
                if (temp.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    neirongs.setText(s);
                    neirongs.setSelection(tempSelection);

                }
            }
        });
        // The submit label in the title bar runs validation and, if validation passes, the
        // confirmation dialog.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panDuan();
            }
        });
    }

    /**
     * Checks the form in order and stops at the first problem with a toast, returning true; it
     * returns false only after building the AddTouSu record and opening the confirmation dialog.
     * The reason check applies only when the type text contains "投诉".
     */
    public Boolean panDuan() {
        if (jianyit.getText().toString().length() == 0) {
            Toast.makeText(tousujianyiadd.this, "类型不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (jianyit.getText().toString().contains("投诉") && tousuliyouneirong.getText().toString().length() == 0) {
            Toast.makeText(tousujianyiadd.this, "投诉理由不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (neirongs.getText().toString().length() == 0) {
            Toast.makeText(tousujianyiadd.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (lianxi.getText().toString().length() == 0) {
            Toast.makeText(tousujianyiadd.this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        // States is set to "0" for a new entry; type and sub-type are derived from the jianyit
        // label.
        AddTouSu add = new AddTouSu();
        add.setContactInfo(lianxi.getText().toString());
        add.setContent(neirongs.getText().toString());
        add.setStates("0");
        String jianyi = jianyit.getText().toString();
        // Example: jianyit "投诉-市场人员" gives type "投诉", the chosen reason text and type_two "市场人员";
        // jianyit "建议" gives type "建议" with no reason or type_two.
        if (jianyi.contains("建议")) {
            add.setType("建议");
        } else if (jianyi.contains("投诉")) {
                add.setType("投诉");
                add.setReason(tousuliyouneirong.getText().toString());
                if (jianyi.contains("客服")) {
                    add.setType_two("客服人员");
                } else if (jianyi.contains("权证")) {
                    add.setType_two("权证人员");
                } else if (jianyi.contains("市场")) {
                    add.setType_two("市场人员");
                }

        }
        // Nothing is sent yet: the server call happens only when the user confirms in showDialog.
        showDialog(add);
        return false;


    }
    /**
     * Offers a built-in reason list chosen by the staff kind in jianyit, whereas getshuju fetches
     * its lists from the server. If the label names no staff kind, no dialog appears.
     */
    public void getLiYou() {
        String[] kefuReasons = new String[]{"确收核心事项方案错误", "变更核心方案未第一时间联系一级客户并征得同意（常态情况下---征得不到一级客户确认---不予办理）。", "告知一级客户费用计算错误。", "正式系统确认30天后才启动办理的合同。", "首次开始确收后48小时内未回复一级客户办理方案或结果（六日法定不计）。", "条件允许情况下，确收后及开始启动办理前，未至少在72小时前指定权证人员和必要单位。", "条件允许情况下，未在30分钟内回复一级客户消息或电话。", "当天20点前仍联系不上或不回复一级客户消息或电话。", "服务过程中不在乎、不努力、不追求或不提高对辅助事项的结果。", "多彩员工向一级客户或二级客户索要确收方案之后的费用;私自收取一级客户或二级客户钱财或物品。", "向非服务需要的他人透漏一级客户或二级客户信息及事情信息。", "出现问题不从主观上找原因、服务意识或态度差；出现错误或失误推卸责任、不及时补救。", "服务过程中给客户甩脸子、带不该有的情绪；不关心客户事宜服务意识或态度差。", "投诉事件发生后24小时内无人回复。"};

        String[] quanzhengReasons = new String[]{"未提前48小时通知二级客户所需材料（被指定24小时内）。", "未与二级客户确认核心事项方案。 ", "通知二级客户办理事宜的准备材料不明确或出现错误。", "未以短信或微信形式告知二级客户所需材料。", "柜台具体服务办理距离约定时间迟到导致二级客户有情绪。", "实际办理中核心方案与商议或指定方案不一致，未第一时间联系一级客户征得同意。", "办理完毕某环节4小时内未修改系统或当天20点前未修改系统。", "条件允许情况下30分钟内不回复客户消息或电话。", "联系不上且当天20点前仍联系不上或不回复客户消息、电话。", "多次联系不上二级客户未及时告知一级客户。", "一级客户或二级客户咨询权证问题多个回答错误（房管局政策、流程告知错误；银行政策、流程告知错误）。", "服务过程中不在乎、不努力、不追求或不提高对辅助事项的结果。", "多彩员工向一级客户或二级客户索要确收方案之后的费用;私自收取一级客户或二级客户钱财或物品。", "向非服务需要的他人透漏一级客户或二级客户信息及事情信息。", "出现问题不从主观上找原因、服务意识或态度差；出现错误或失误推卸责任、不及时补救。", "服务过程中给客户甩脸子、带不该有的情绪；不关心客户事宜服务意识或态度差。", "投诉事件发生后24小时内无人回复。"};

        String[] shichangReasons = new String[]{"吹嘘或承诺完全办不到的事情。", "未讲解清楚对接流程导致一级客户与客服权证对接混乱。", "经纪版系统使用方法讲解不明确导致一级客户使用不流畅。", "每月不低于2次意见或建议收集。", "条件允许情况下30分钟内不回复客户消息或电话。", "当天20点前仍联系不上或不回复客户消息或电话。", "多彩员工向一级客户或二级客户索要确收方案之后的费用;私自收取一级客户或二级客户钱财或物品。", "向非服务需要的他人透漏一级客户或二级客户信息及事情信息。", "出现问题不从主观上找原因、服务意识或态度差；出现错误或失误推卸责任、不及时补救。", "服务过程中给客户甩脸子、带不该有的情绪；不关心客户事宜服务意识或态度差。", "投诉事件发生后24小时内无人回复。"};

        // The first matching staff kind wins, so the order of these checks decides the list if a
        // label ever contained more than one.
        if (jianyit.getText().toString().contains("客服人员")) {
           dialog2(kefuReasons);
        } else if (jianyit.getText().toString().contains("权证人员")) {
            dialog2(quanzhengReasons);
        } else if (jianyit.getText().toString().contains("市场人员")) {
            dialog2(shichangReasons);
        }

    }

    /**
     * Plain list dialog: tapping a row copies its text into the reason view, makes that view
     * visible and closes the dialog.
     */
    private void dialog2(final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                tousuliyouneirong.setText(items[which]);
                tousuliyouneirong.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Fetches the three reason lists in one request, then shows a picker for the list that matches
     * the staff kind in jianyit. The mapping is params2 for 客服人员, params3 for 权证人员 and params1 for
     * 市场人员.
     */
    public void getshuju() {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getComParams");
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The new progress dialog is stored in the shared field so that onFinish can
                // dismiss it whatever the outcome.
                dialog = new ProgressDialog(tousujianyiadd.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 is parsed; any other code shows the "网络繁忙" toast and no picker.
                if (responseCode == 200) {
                    HuoQuTouSuJianYi json = gson.fromJson(s, HuoQuTouSuJianYi.class);
                    List<HuoQuTouSuJianYi.DataBean.Params1Bean> params1 = json.getData().getParams1();
                    List<HuoQuTouSuJianYi.DataBean.Params2Bean> params2 = json.getData().getParams2();
                    List<HuoQuTouSuJianYi.DataBean.Params3Bean> params3 = json.getData().getParams3();
                    final List<String> list1 = new ArrayList<>();
                    final List<String> list2 = new ArrayList<>();
                    final List<String> list3 = new ArrayList<>();
                    // A null or empty list yields an empty list, so the picker opens with no rows
                    // and confirming it only shows the "请选择投诉理由" toast.
                    if (params1 != null && !params1.isEmpty()) {
                        for (int i = 0;i < params1.size();i++){
                            list1.add(params1.get(i).getValue());
                        }
                    }
                    if (params2 != null && !params2.isEmpty()) {
                        for (int i = 0;i < params2.size();i++){
                            list2.add(params2.get(i).getValue());
                        }
                    }
                    if (params3 != null && !params3.isEmpty()) {
                        for (int i = 0;i < params3.size();i++){
                            list3.add(params3.get(i).getValue());
                        }
                    }
                    // The three branches below differ only in which list feeds the adapter; if
                    // jianyit names no staff kind, for example "建议", the data is loaded but no
                    // picker appears.
                    if (jianyit.getText().toString().contains("客服人员")){
                        final AlertDialog.Builder builder = new AlertDialog.Builder(tousujianyiadd.this);
                        LayoutInflater inflater = LayoutInflater.from(tousujianyiadd.this);
                        View v = inflater.inflate(R.layout.tousujianyiitem,null);
                        // yincang is a hidden holder for the tapped row's text; queding reads it
                        // to know whether anything was chosen.
                        final TextView yincang = (TextView) v.findViewById(R.id.yincang);
                        final TextView queding = (TextView) v.findViewById(R.id.queding);
                        TextView quxiao = (TextView) v.findViewById(R.id.quxiao);
                        final ListView huanjielist = (ListView) v.findViewById(R.id.lv);
                        final StringAdaps huanjieadap = new StringAdaps(list2,tousujianyiadd.this);
                        huanjielist.setAdapter(huanjieadap);
                        huanjielist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Marks the tapped row in the adapter and redraws the list so the
                                // selection shows.
                                huanjieadap.setCurrentItem(i);
                                huanjieadap.notifyDataSetChanged();
                                yincang.setText(list2.get(i));
                            }
                        });
                        // This local dialog shadows the progress dialog field, so the buttons
                        // below close only the picker.
                        final Dialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        DisplayMetrics metric = new DisplayMetrics();
                        // The window is sized after show, and the custom view is attached
                        // afterwards. Example: a 1080 by 1920 screen gives a dialog of 864 by 960
                        // pixels, that is 0.8 and 0.5 of each side truncated to int.
                        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
                        int width = metric.widthPixels; // 屏幕宽度（像素）
                        int height = metric.heightPixels; // 屏幕高度（像素）

                        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
                        params.width = (int) (width * 0.8); // 宽度设置为屏幕的0.8
                        params.height = (int) (height * 0.5); // 高度设置为屏幕的0.5
                        window.setAttributes(params);
                        dialog.setContentView(v);
                        queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm is refused until a row has been tapped; once a row is
                                // chosen, the reason is copied to the form and made visible.
                                if (yincang.getText().toString().length() == 0){
                                Toast.makeText(tousujianyiadd.this, "请选择投诉理由", Toast.LENGTH_SHORT).show();
                            }else {
                                tousuliyouneirong.setText(yincang.getText().toString());
                                tousuliyouneirong.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                            }
                        });
                        quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }else if (jianyit.getText().toString().contains("权证人员")){
                        // Same picker as the branch above, fed from list3.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(tousujianyiadd.this);
                        LayoutInflater inflater = LayoutInflater.from(tousujianyiadd.this);
                        View v = inflater.inflate(R.layout.tousujianyiitem,null);
                        final TextView yincang = (TextView) v.findViewById(R.id.yincang);
                        final TextView queding = (TextView) v.findViewById(R.id.queding);
                        TextView quxiao = (TextView) v.findViewById(R.id.quxiao);
                        final ListView huanjielist = (ListView) v.findViewById(R.id.lv);
                        final StringAdaps huanjieadap = new StringAdaps(list3,tousujianyiadd.this);
                        huanjielist.setAdapter(huanjieadap);
                        huanjielist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                huanjieadap.setCurrentItem(i);
                                huanjieadap.notifyDataSetChanged();
                                yincang.setText(list3.get(i));
                            }
                        });
                        final Dialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        DisplayMetrics metric = new DisplayMetrics();
                        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
                        int width = metric.widthPixels; // 屏幕宽度（像素）
                        int height = metric.heightPixels; // 屏幕高度（像素）

                        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
                        params.width = (int) (width * 0.8); // 宽度设置为屏幕的0.8
                        params.height = (int) (height * 0.5); // 高度设置为屏幕的0.5
                        window.setAttributes(params);
                        dialog.setContentView(v);
                        queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (yincang.getText().toString().length() == 0){
                                    Toast.makeText(tousujianyiadd.this, "请选择投诉理由", Toast.LENGTH_SHORT).show();
                                }else {
                                    tousuliyouneirong.setText(yincang.getText().toString());
                                    tousuliyouneirong.setVisibility(View.VISIBLE);
                                    dialog.dismiss();
                                }
                            }
                        });
                        quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }else if (jianyit.getText().toString().contains("市场人员")){
                        // Same picker again, fed from list1.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(tousujianyiadd.this);
                        LayoutInflater inflater = LayoutInflater.from(tousujianyiadd.this);
                        View v = inflater.inflate(R.layout.tousujianyiitem,null);
                        final TextView yincang = (TextView) v.findViewById(R.id.yincang);
                        final TextView queding = (TextView) v.findViewById(R.id.queding);
                        TextView quxiao = (TextView) v.findViewById(R.id.quxiao);
                        final ListView huanjielist = (ListView) v.findViewById(R.id.lv);
                        final StringAdaps huanjieadap = new StringAdaps(list1,tousujianyiadd.this);
                        huanjielist.setAdapter(huanjieadap);
                        huanjielist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                huanjieadap.setCurrentItem(i);
                                huanjieadap.notifyDataSetChanged();
                                yincang.setText(list1.get(i));
                            }
                        });
                        final Dialog dialog = builder.create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        DisplayMetrics metric = new DisplayMetrics();
                        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
                        int width = metric.widthPixels; // 屏幕宽度（像素）
                        int height = metric.heightPixels; // 屏幕高度（像素）

                        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
                        params.width = (int) (width * 0.8); // 宽度设置为屏幕的0.8
                        params.height = (int) (height * 0.5); // 高度设置为屏幕的0.5
                        window.setAttributes(params);
                        dialog.setContentView(v);
                        queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (yincang.getText().toString().length() == 0){
                                    Toast.makeText(tousujianyiadd.this, "请选择投诉理由", Toast.LENGTH_SHORT).show();
                                }else {
                                    tousuliyouneirong.setText(yincang.getText().toString());
                                    tousuliyouneirong.setVisibility(View.VISIBLE);
                                    dialog.dismiss();
                                }
                            }
                        });
                        quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(tousujianyiadd.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
                // Dismisses the progress dialog after both success and failure, since onFailed
                // does nothing itself.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }


        });
    }
    /**
     * Builds a two-wheel picker: the first wheel offers "建议" and "投诉", and the second offers the
     * staff kinds and is visible only while "投诉" is selected. The wheels write into typeIndex and
     * staffIndex, which the confirm button reads.
     */
    public void getZhuangTai() {
        ArrayList<String> diyi = new ArrayList<>();
        diyi.add("建议");
        diyi.add("投诉");
        ArrayList<String> dier = new ArrayList<>();
        dier.add("权证人员");
        dier.add("市场人员");

        // invoke must run before getRootview because it creates the layout; it also resets both
        // indexes to 0.
        final InitRootViewZhuangTai initRootView = new InitRootViewZhuangTai(diyi, dier).invoke();
        LinearLayout rootview = initRootView.getRootview();

        // Not cancelable, so the dialog closes only through its two buttons; 取消 leaves the form as
        // it was.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(rootview)
                .setCancelable(false)
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> staff = initRootView.getDier();
                        ArrayList<String> types = initRootView.getDiyi();
                        // Example: type index 1 with staff index 0 produces "投诉-权证人员", shows the
                        // reason row and clears any earlier reason, so a reason must be picked
                        // again for the new staff kind. Choosing "建议" hides the reason row but
                        // leaves its text unchanged.
                        if (types.get(typeIndex).equals("投诉")) {
                            jianyit.setText(types.get(typeIndex)+"-"+staff.get(staffIndex));
                            baotousuliyou.setVisibility(View.VISIBLE);
                            tousuliyouneirong.setVisibility(View.GONE);
                            tousuliyouneirong.setText("");
                        } else {
                            baotousuliyou.setVisibility(View.GONE);
                            jianyit.setText(types.get(typeIndex));
                        }
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Holds the type and staff lists and the wheel layout for getZhuangTai; the selections are
     * written straight into the activity's typeIndex and staffIndex fields rather than kept here.
     */
    private class InitRootViewZhuangTai {
        private LinearLayout rootview;
        private ArrayList<String> diyi;
        private ArrayList<String> dier;

        public InitRootViewZhuangTai(ArrayList<String> diyi, ArrayList<String> dier) {
            this.diyi = diyi;
            this.dier = dier;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getDiyi() {
            return diyi;
        }

        public void setDiyi(ArrayList<String> diyi) {
            this.diyi = diyi;
        }

        public ArrayList<String> getDier() {
            return dier;
        }

        public void setDier(ArrayList<String> dier) {
            this.dier = dier;
        }

        /**
         * Creates the layout and both wheels, each starting at position 0 without looping, and
         * wires their listeners; it returns this so it can be chained after the constructor.
         */
        public InitRootViewZhuangTai invoke() {
            rootview = new LinearLayout(tousujianyiadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);

            final LoopView loopView2 = new LoopView(tousujianyiadd.this);
            final LoopView loopView3 = new LoopView(tousujianyiadd.this);
            loopView2.setNotLoop();
            loopView3.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);

            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);

            rootview.addView(loopView2);
            rootview.addView(loopView3);

            typeIndex = 0;
            staffIndex = 0;

            // The staff wheel starts hidden because the type wheel starts at index 0.
            loopView3.setArrayList(dier);
            loopView3.setVisibility(View.GONE);
            loopView2.setArrayList(diyi);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    typeIndex = item;

                    // The staff wheel shows only while the last type is selected; with the list
                    // "建议","投诉" that is index 1, "投诉". Any change of type resets staffIndex to 0.
                    if (typeIndex == diyi.size()-1){
                        loopView3.setVisibility(View.VISIBLE);
                    }else {
                        loopView3.setVisibility(View.GONE);
                    }
                    staffIndex = 0;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    staffIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Same two-wheel layout as InitRootViewZhuangTai, but only the first wheel gets a list; the
     * selections go to item4444 and item5555.
     */
    private class InitRootViewXingBie {
        private LinearLayout rootview;
        private ArrayList<String> list;

        public ArrayList<String> getList() {
            return list;
        }

        public void setList(ArrayList<String> list) {
            this.list = list;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public void setRootview(LinearLayout rootview) {
            this.rootview = rootview;
        }


        public InitRootViewXingBie(ArrayList<String> list) {
            this.list = list;
        }

        public InitRootViewXingBie invoke() {
            rootview = new LinearLayout(tousujianyiadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);

            final LoopView loopView2 = new LoopView(tousujianyiadd.this);
            final LoopView loopView3 = new LoopView(tousujianyiadd.this);
            loopView2.setNotLoop();
            loopView3.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);

            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);

            rootview.addView(loopView2);
            rootview.addView(loopView3);
            item4444 = 0;
            item5555 = 0;

            loopView2.setArrayList(list);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    item4444 = item;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    item5555 = item;
                }
            });
            return this;
        }
    }
    /**
     * Written by the wheels in InitRootViewZhuangTai and read by the confirm button in
     * getZhuangTai; both start at 0, matching the wheels' starting position.
     */
    int typeIndex = 0;
    int staffIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the gallery picker opened from the add-photo image view; any other
        // result leaves the list untouched.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // 拿到用户选择的图片：
            ArrayList<String> pathList = Album.parseResult(data);
            // New picks are appended, so picking 3 photos and then 4 more leaves 7 entries, each
            // with its check flag false.
            if (pathList != null && pathList.size() > 0) {
                for (int i = 0; i < pathList.size(); i++) {
                    NewZhaopians zhaopian = new NewZhaopians();
                    zhaopian.setPath(pathList.get(i));
                    zhaopian.setCheck(false);
                    zhaopianlist.add(zhaopian);
                }
            }

            showPic();

        }
    }

    /**
     * Clears all five slots first so removed photos do not linger, then loads the first min(size,
     * 5) paths into the slots in order. Example: with 7 photos, the five slots show photos 0 to 4.
     */
    private void showPic() {
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setImageBitmap(null);
        }
        if (zhaopianlist.size() <= 5) {
            for (int i = 0; i < zhaopianlist.size(); i++) {
                Glide.with(this).load(zhaopianlist.get(i).getPath()).into(listImageView.get(i));
            }
        } else {
            for (int i = 0; i < 5; i++) {
                Glide.with(this).load(zhaopianlist.get(i).getPath()).into(listImageView.get(i));
            }

        }
    }

    /**
     * Gives other screens the same static list object that this screen draws from, so changes made
     * through it show here on the next showPic.
     */
    public static List<NewZhaopians> getlist() {
        return zhaopianlist;
    }

    /**
     * Redraws the slots each time the screen returns to the foreground, so the thumbnails follow
     * the current contents of the shared list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showPic();

    }

    /**
     * Uploads one photo for the entry with the given server id. Each call adds to finishedCount
     * when it ends, and the screen closes with the success toast only when uploadedCount reaches
     * the photo list size, so every photo must be accepted.
     */
    public void addzhaopian(String token, Integer id, File file) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/inside/user/complaint/uploadPhoto", RequestMethod.POST);
        stringReq.add("token", token);
        stringReq.add("id", id.intValue());
        stringReq.add("file", file);
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    final ZhaoPianXiuGai json = gson.fromJson(s, ZhaoPianXiuGai.class);
                    // Result 1 means accepted; any other result shows the server's message, and
                    // that photo is not counted as uploaded.
                    if (json.getResult() == 1) {
                        uploadedCount++;
                        // Example: with 3 photos, the third accepted upload triggers the success
                        // toast and finish.
                        if (uploadedCount == zhaopianlist.size()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastEmail.getToastEmail().ToastShow(tousujianyiadd.this, null, null);
                                    finish();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(tousujianyiadd.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(tousujianyiadd.this, "保存照片失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(tousujianyiadd.this, "保存照片失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                finishedCount++;
                // The progress dialog stays up until every upload has ended, whether accepted or
                // not.
                if (finishedCount == zhaopianlist.size()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

            }


        });
    }

    /**
     * Posts the form as JSON under "data" together with the token. On result 1 it resets both
     * counters and, if there are photos, compresses each with Luban and uploads it under the id
     * returned by the server; with no photos it shows the success toast and closes.
     */
    public void savetousu(String token, final AddTouSu add    ) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/complaint/add", RequestMethod.POST);
        stringReq.add("token", token);
        stringReq.add("data",gson.toJson(add));
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(tousujianyiadd.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    final Tousuaddok yikeaddok = gson.fromJson(s, Tousuaddok.class);
                    // Any result other than 1 shows the server message and closes the progress
                    // dialog, and nothing is uploaded.
                    if (yikeaddok.getResult() == 1) {
                        // Reset before any upload starts, so a second submission from the same
                        // screen counts from zero.
                        uploadedCount = 0;
                        finishedCount = 0;
                        if (zhaopianlist.size()>0){
                            for (int i =0;i<zhaopianlist.size();i++){
                                final File file = new File(zhaopianlist.get(i).getPath());
                                // Each photo is compressed on its own: on success the compressed
                                // file is sent, and on a compression error the original file
                                // captured above is sent instead, so a failed compression still
                                // leads to an upload of that photo.
                                Luban.with(tousujianyiadd.this).load(file).setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // pager_main.token is read when the upload starts, the
                                        // same static token the save used.
                                        addzhaopian(pager_main.token, yikeaddok.getData().getId(), file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        addzhaopian(pager_main.token, yikeaddok.getData().getId(), file);
                                    }
                                }).launch();
                            }
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastEmail.getToastEmail().ToastShow(tousujianyiadd.this, null, null);
                                    finish();
                                }
                            });
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(tousujianyiadd.this, yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(tousujianyiadd.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }


                    });

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure shows the same toast as a non-200 reply and closes the
                // progress dialog.
                Toast.makeText(tousujianyiadd.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinish(int what) {
                // With photos pending, the dialog is left open for addzhaopian's onFinish to
                // close; only a submission without photos closes it here.
                if (zhaopianlist.size() == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }


        });
    }

    /**
     * Confirmation step between validation and saving: 确定 sends the prepared record with the
     * current token, and 取消 just closes the dialog and keeps the form as it is.
     */
    public void showDialog(final AddTouSu add) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.tousubuju2, null);
        builder.setView(layout);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                savetousu(pager_main.token,add);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        });
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    /**
     * Selection indexes written only by the wheels of InitRootViewXingBie.
     */
    int item4444 = 0;
    int item5555 = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list means the next instance of this screen starts with no photos;
        // the activity is then passed to finishActivity, the counterpart of the addActivity call
        // in onCreate.
        zhaopianlist.clear();
        Myappalition.getInstance().finishActivity(this);
    }
}
