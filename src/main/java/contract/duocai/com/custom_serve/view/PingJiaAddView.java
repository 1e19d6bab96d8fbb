/*
 * Builds a removable row for one evaluation remark. The three-argument constructor inflates
 * pingjiaaddviewitem and fills the row from the bean: id, a "0" marker, content, creator with
 * time, and progress stage. It then wires two clicks: one removes the row from its parent
 * LinearLayout, and one opens a dialog with a wheel for picking the stage. A row whose bean id is
 * nonzero is locked for viewing only. Callers read the results back as strings through the four
 * getters.
 */
package contract.duocai.com.custom_serve.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.fragment.ffjindu;
import contract.duocai.com.custom_serve.pojo.Contractdetail;
import contract.duocai.com.custom_serve.widget.LoopListener;
import contract.duocai.com.custom_serve.widget.LoopView;

import java.util.ArrayList;

public class PingJiaAddView extends FrameLayout{
    public TextView caozuojilu;
    public RelativeLayout dashanchu;
    public ImageView jianhao;
    public TextView xuanze;
    public EditText shurubeizhu;
    public View xiamianxian;
    /**
     * cunid and cunshanchu store the bean id and a marker as text, so getIdz and getShanChu can
     * return them as strings.
     */
    public TextView cunid;
    public TextView cunshanchu;
    /**
     * This constructor never calls initView, so every view field stays null. Any getter on such a
     * row throws NullPointerException.
     */
    public PingJiaAddView(@NonNull Context context) {
        super(context);
    }
    /**
     * item4 is the index last picked on the dialog's left wheel, and the positive button reads it.
     * invoke resets it and item5 to 0 whenever a dialog is built.
     */
    int item4=0;
    int item5=0;
    /**
     * The bean is captured by both listeners. SuppressLint covers setBackground below, which needs
     * API 16.
     */
    @SuppressLint("NewApi")
    public PingJiaAddView(Context context, LinearLayout addview, Contractdetail.DataBean.EvaluationRemarksBean bean) {
        super(context);
        initView(context);
        // Prefixing "" turns the numeric id into text. A new, unsaved remark shows 0 here.
        cunid.setText(""+bean.getIdX());
        cunshanchu.setText("0");
        shurubeizhu.setText(bean.getContent());
        caozuojilu.setText(bean.getCreateUserName()+" "+bean.getCreateTimeX());
        xuanze.setText(bean.getProgress());
        dashanchu.setOnClickListener(new OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         Log.e("这是啊",ffjindu.canEvaluationz+"a");
                                         // The row removes itself only if all of these hold:
                                         // ffjindu is neither ended nor paused, canEvaluationz is
                                         // non-null and at most 1, and the captured bean id is 0.
                                         // Otherwise the click does nothing.
                                         if (!ffjindu.ended&&!ffjindu.paused&&ffjindu.canEvaluationz!=null&&ffjindu.canEvaluationz<=1&&bean.getIdX()==0){
                                             addview.removeView(PingJiaAddView.this);
                                         }
                                     }
                                 }
        );
        xuanze.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击时显示弹框 用户可选择环节
             */
            @Override
            public void onClick(View view) {
                // These five stage labels are rebuilt on every click. item4 indexes into this same
                // list, so 0 means "确指" and 4 means "过户".
                ArrayList<String> list=new ArrayList<>();
                list.add("确指");
                list.add("评估");
                list.add("网签");
                list.add("贷款");
                list.add("过户");
                 // invoke resets item4 to 0. If the user confirms without scrolling, the first
                 // label is chosen.
                 final InitRootView2 initRootView = new InitRootView2(list, context).invoke();
                final LinearLayout rootview = initRootView.getRootview();

                new AlertDialog.Builder(context)
                        .setTitle("请选择")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(rootview)
                        .setCancelable(false)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This is the same list built above, so list1.get(item4) returns
                                // the label under the wheel's last selected position.
                                ArrayList<String> list1 =  initRootView.getList();
                                xuanze.setText(list1.get(item4));
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        //已经存在的只能查看，新编制的才能编辑删除等
        if (bean.getIdX()!=0){
            // The read-only branch calls setClickable(false) after setOnClickListener, because
            // setOnClickListener marks the view clickable again. Reversing that order would let a
            // saved row reopen the stage dialog.
            shurubeizhu.setFocusable(false);
            dashanchu.setVisibility(View.GONE);
            shurubeizhu.setBackground(context.getResources().getDrawable(R.drawable.zzzdaostylehuiaa));
            xuanze.setClickable(false);
        }else{
            // New rows get the editable background. Focus and the click are restored explicitly
            // here, and the delete area is shown.
            shurubeizhu.setBackground(context.getResources().getDrawable(R.drawable.zzzdaostyle));
            shurubeizhu.setFocusable(true);
            xuanze.setClickable(true);
            dashanchu.setVisibility(View.VISIBLE);
        }
    }
    /**
     * This must run before any field is touched. It inflates the layout into this FrameLayout and
     * then looks up each child by id.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.pingjiaaddviewitem, this);
        xuanze = (TextView) findViewById(R.id.xuanze);
        caozuojilu = (TextView) findViewById(R.id.caozuojilu);
        dashanchu = (RelativeLayout) findViewById(R.id.dashanchu);
        jianhao = (ImageView) findViewById(R.id.jianhao);
        shurubeizhu = (EditText) findViewById(R.id.shurubeizhu);
        xiamianxian = findViewById(R.id.xiamianxian);
        cunid = (TextView) findViewById(R.id.cunid);
        cunshanchu = (TextView) findViewById(R.id.cunshanchu);
    }
    // 用户编辑的内容
    public String getBeiZhu() {
        return shurubeizhu.getText().toString();
    }
    // 选择的环节
    public String getHuanJie() {
        return xuanze.getText().toString();
    }
    /**
     * Returns the id text written in the constructor, for example "0" for a new remark.
     */
    public String getIdz(){
        return cunid.getText().toString();
    }
    /**
     * Returns the marker text, which the constructor always sets to "0".
     */
    public String getShanChu(){return cunshanchu.getText().toString();}
    /**
     * Builds the stage dialog's content, two non-looping LoopViews side by side. Only the left
     * wheel receives the label list.
     */
    private class InitRootView2 {
        private LinearLayout rootview;
        private ArrayList<String> list;
        private Context context;

        public InitRootView2(ArrayList<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

public ArrayList<String> getList() {
    return list;
}

public void setList(ArrayList<String> list) {
    this.list = list;
}

/**
 * Returns this, so the constructor call, invoke and the getters can be chained on one line.
 */
public InitRootView2 invoke() {
            // 初始化根 layout
            rootview = new LinearLayout(context);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            // 创建左侧选择器
            LoopView loopView2 = new LoopView(context);
            // 创建右侧选择器
            LoopView loopView3 = new LoopView(context);
            loopView2.setNotLoop();
            loopView3.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);

            // 根 layout 添加 左右
            rootview.addView(loopView2);
            rootview.addView(loopView3);

            // The selections are reset here. Otherwise a second dialog would start with the index
            // picked in the previous one.
            item4 = 0;
            item5 = 0;

            // 左侧填入数据
            loopView2.setArrayList(list);
            // 设置左右选择监听

            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // The wheel writes straight into the outer row's field. That is how the
                    // dialog's positive button learns the choice.
                    item4 =item;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    item5 =item;
                }
            });
            return this;
        }
    }
}
