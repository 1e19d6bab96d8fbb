/*
 * Runs the new-contract entry screen. It pulls area, payment-type, property-use and signer lists
 * from the server and lets the user pick from wheel dialogs and a village dropdown. It shows up to
 * five photos per group, and either stores the form as a local draft or validates it and posts it
 * as JSON. Chosen ids travel as text in TextViews, while the wheel helper classes write selected
 * indices into shared activity fields that each confirm button reads. The area and payment pickers
 * become clickable only after their lists arrive, and four static photo lists are reachable from
 * other screens through the getList accessors.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.photoselector.model.PhotoModel;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.Getarea;
import contract.duocai.com.custom_serve.pojo.Getxiaoqu;
import contract.duocai.com.custom_serve.pojo.Htadd;
import contract.duocai.com.custom_serve.pojo.Htaddok;
import contract.duocai.com.custom_serve.pojo.Huoqufukuan;
import contract.duocai.com.custom_serve.pojo.Huoquqianyueren;
import contract.duocai.com.custom_serve.pojo.newpo.WuyeYongTuBean;
import contract.duocai.com.custom_serve.util.DBToolForHistory;
import contract.duocai.com.custom_serve.util.History;
import contract.duocai.com.custom_serve.util.LimitInputTextWatcher;
import contract.duocai.com.custom_serve.util.XDatePickDialog;
import contract.duocai.com.custom_serve.widget.LoopListener;
import contract.duocai.com.custom_serve.widget.LoopView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Most view fields are bound once in onCreate. Several TextViews (cunid, cunxiaoquid, cunyikeid,
 * cunidsss, yongtuid, fukuanid) hold numeric ids as text. Both the draft save and the submit path
 * parse them back with Integer.parseInt or Integer.valueOf, so whatever writes them must leave
 * digits there.
 */
public class contractadd extends BaseActivity {

    ImageView addshenfen;        //身份证按钮
    ImageView addchanquan;
    ImageView addfangwu;
    EditText gongjieren_ev;     //共借人
    EditText gongyouren_et;     //共有人
    TextView qidongshijian_tv;  //启动时间
    RelativeLayout gongjieren_rl; //全款时隐藏共借人
    View gongjieren_view;
    ImageView httijiao;     //提交按钮

    ImageView cuncaogao;    //存草稿按钮
    RelativeLayout daqianyue;
    RelativeLayout qingxuandiyu; //请选择地域
    /**
     * Label whose text switches between the full-payment and loan wordings when a payment type is
     * chosen or a draft is restored; luoluo holds the matching name and is sent as the borrower
     * field on submit.
     */
    TextView shuia;     //借款人or落名
    EditText luoluo;    //落名或借款人
    TextView xuanqianyue;    //选择签约
    ImageView addPhotoButton;      //加照片
    RelativeLayout xuanfukuan;  //选择付款
    RelativeLayout xuanyongtu;  //选择物业用途
    RelativeLayout qidongshijian_rl;
    TextView fukuan;    //付款
    /**
     * Holds the chosen payment type's paramId as text; submit parses it with Integer.parseInt, and
     * a restored draft copies its stored pay id string back here.
     */
    TextView fukuanid;

    EditText sellerTel;
    EditText buyerTel;
    EditText sellerName;
    EditText buyerName;
    TextView xuandiyu;    //地域

    /**
     * tu1 to tu4 show the total photo count of each group, which can be larger than the five
     * thumbnails actually drawn.
     */
    TextView tu1;
    TextView tu2;
    TextView tu3;
    TextView tu4;
    TextView yongtu;    //用途
    TextView yongtuid;

    /**
     * Holds the fourth-level area id as text; "0" stands for the placeholder entry, which the
     * validator rejects with its own toast.
     */
    TextView cunid;
    /**
     * Holds the chosen village id as text. Once the village watcher is attached, typing resets it
     * to "0" and tapping a dropdown row sets the real id, so a typed but unpicked village is
     * carried with id 0.
     */
    TextView cunxiaoquid;

    /**
     * cunyikeid keeps the id of the group selected in the signer dialog and cunidsss the id of the
     * selected person in that group; both are parsed at submit and saved into a draft only when
     * non-empty.
     */
    TextView cunyikeid;
    TextView cunidsss;

    EditText shuruchanquanren;
    ImageView ii1;
    ImageView ii2;
    ImageView ii3;
    ImageView addIdCardButton;  //身份证
    ImageView addPropertyButton;  //产权证
    ImageView addHouseButton;   //房屋
    EditText lou1;
    EditText lou2;
    EditText lou3;

    EditText shurumianji;

    EditText xuanxiaoqu;

    /**
     * dialog covers the contract submission and is dismissed in that request's onFinish; dialog2
     * covers the signer list request the same way.
     */
    ProgressDialog dialog;
    ProgressDialog dialog2;
    MyAdapter adapter;

    List<String> list;

    /**
     * Each list holds the five thumbnail ImageViews of one photo group in display order; the
     * showPic methods index them 0 to 4, so each list must stay exactly five long.
     */
    private List<ImageView> listImageViewFangWu;
    private List<ImageView> listImageViewShenFen;
    private List<ImageView> listImageViewChanQuan;
    private List<ImageView> listImageView;
    private PopupWindow popupWindow = null;
    ListView xiaoquListView;
    //照片
    List<Htadd.Photo1Bean> photo1 = new ArrayList<>();
    List<Htadd.Photo2Bean> photo2 = new ArrayList<>();
    List<Htadd.Photo3Bean> photo3 = new ArrayList<>();
    List<Htadd.Photo4Bean> photo4 = new ArrayList<>();
    /**
     * Static, so the photo lists outlive this activity instance and are the same objects the
     * getList accessors hand out. onCreate empties them, and the draft restore and
     * onActivityResult fill them.
     */
    private static List<PhotoModel> photoList = new ArrayList<>();
    private static List<PhotoModel> photoListShenFen = new ArrayList<>();
    private static List<PhotoModel> photoListChanQuan = new ArrayList<>();
    private static List<PhotoModel> photoListFangWu = new ArrayList<>();
    int chulai = 0;

    /**
     * Chooses which photo groups onResume redraws: 0 to 3 pick one group, 4 redraws all four, and
     * any other value draws none. It starts from the intent extra "aaa" (default 0), and
     * onActivityResult overwrites it with the request code it handled.
     */
    private int pickType;

    /**
     * Name of the village last tapped in the dropdown, null until then; the village watcher's
     * afterTextChanged clears the building fields whenever the field text differs from it.
     */
    String kecaozuo = null;

    /**
     * Current village search results. Each response replaces this reference with the server's
     * list, and the adapter built from it keeps that same list object, so a later clear() also
     * empties what the open dropdown shows.
     */
    List<Getxiaoqu.ListBean> listxiaoqu = new ArrayList<>();
    /**
     * Static flag set true when a dropdown row is tapped, and false when the area or village text
     * changes. A village response that arrives while it is true still opens the popup, but then
     * clears the list and dismisses it.
     */
    public static Boolean xiaoshi = false;
    Gson gson = new Gson();

    /**
     * Built from the form in baocunpanduan right before saveinfo serializes it, so saveinfo must
     * only run after that step.
     */
    Htadd addhetong;    //增加合同

    /**
     * Draft passed in under the "shitilei" extra, or null for a blank form. When set, its fields
     * fill the form in onCreate, and its id selects the database row deleted on a new draft save
     * or on a successful submit.
     */
    History draft = null;

    //滚轮当前选中的位置
    int wuyeItem = 0;
    int yikeItem = 0;
    int qianyuerenItem = 0;
    /**
     * diyuItem1 to diyuItem4 hold the index chosen on each of the four area wheels, and choosing
     * on an upper wheel resets the indices below it to 0 to match the rebuilt lower lists.
     * wuyeItem, yikeItem, qianyuerenItem and fukuanItem play the same role for the other pickers.
     * Every confirm button reads these shared fields, not the wheels.
     */
    int diyuItem1 = 0;
    int diyuItem2 = 0;
    int diyuItem3 = 0;
    int diyuItem4 = 0;
    int fukuanItem = 0;
    int item55 = 0;

    /**
     * Returns the live static list itself, not a copy, so anything a caller adds here is what
     * showPic draws on the next onResume. getList1 to getList3 do the same for the ID card,
     * property and house groups.
     */
    public static List<PhotoModel> getList() {
        return photoList;
    }

    public static List<PhotoModel> getList1() {
        return photoListShenFen;
    }

    public static List<PhotoModel> getList2() {
        return photoListChanQuan;
    }

    public static List<PhotoModel> getList3() {
        return photoListFangWu;
    }

    /**
     * Binds every view, starts the area and payment-type requests and registers the click
     * handlers. When a draft is passed, it fills the form and photo lists from it. The area row
     * and payment row get their click handlers later, inside the response callbacks.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcontract);

        //添加进去ACTIVITY管理
        Myappalition.getInstance().addActivity(this);

        //每次进来都把其清空
        photoList.clear();
        // All four static photo lists are emptied on every entry so a fresh screen starts with no
        // photos. A restored draft refills them below. Because the lists are static, this also
        // empties them for any other live instance.
        photoListShenFen.clear();
        photoListChanQuan.clear();
        photoListFangWu.clear();


        //接受数据
        Intent it = getIntent();
        // getSerializableExtra returns null when the extra is absent, which is how the blank-form
        // case is detected throughout the class.
        draft = (History) it.getSerializableExtra("shitilei");


        //物业用途
        xuanyongtu = (RelativeLayout) findViewById(R.id.xuanyongtu);
        yongtuid = (TextView) findViewById(R.id.yongtuid);
        yongtu = (TextView) findViewById(R.id.yongtu);
        //选择地域
        xuandiyu = (TextView) findViewById(R.id.xuandiyu);

        xuanxiaoqu = (EditText) findViewById(R.id.xuanxiaoqu);

        gongjieren_rl = (RelativeLayout) findViewById(R.id.gongjieren_rl);  //共借人
        qidongshijian_rl = (RelativeLayout) findViewById(R.id.qidongshijian_rl);  //时间

        gongjieren_ev = (EditText) findViewById(R.id.gongjieren_ev);  //共借人
        gongyouren_et = (EditText) findViewById(R.id.gongyouren_et);  //共有人
        qidongshijian_tv = (TextView) findViewById(R.id.qidongshijian_tv);  //时间
        gongjieren_view = findViewById(R.id.gongjieren_view);
        //提交按钮
        httijiao = (ImageView) findViewById(R.id.httijiao);
        cuncaogao = (ImageView) findViewById(R.id.cuncaogao);

        qingxuandiyu = (RelativeLayout) findViewById(R.id.qingxuandiyu);

        // The add-photo button is the same view as the fifth thumbnail slot i5. With five or more
        // photos, showPic loads the fifth picture into it while its click listener stays in place.
        // The ID, property and house buttons share slots ii5, iii5 and iiii5 the same way.
        addPhotoButton = (ImageView) findViewById(R.id.i5);
        shuia = (TextView) findViewById(R.id.shuia);
        addIdCardButton = (ImageView) findViewById(R.id.ii5);

        daqianyue = (RelativeLayout) findViewById(R.id.daqianyue);
        xuanqianyue = (TextView) findViewById(R.id.xuanqianyue);
        cunidsss = (TextView) findViewById(R.id.cunidsss);

        xuanfukuan = (RelativeLayout) findViewById(R.id.xuanfukuan);
        addPropertyButton = (ImageView) findViewById(R.id.iii5);
        cunyikeid = (TextView) findViewById(R.id.cunyikeid);
        addHouseButton = (ImageView) findViewById(R.id.iiii5);

        cunid = (TextView) findViewById(R.id.cunid);
        cunxiaoquid = (TextView) findViewById(R.id.cunxiaoquid);

        //图片上传
        addshenfen = (ImageView) findViewById(R.id.addshenfen);
        addchanquan = (ImageView) findViewById(R.id.addchanquan);
        addfangwu = (ImageView) findViewById(R.id.addfangwu);

        fukuan = (TextView) findViewById(R.id.fukuan);
        sellerName = (EditText) findViewById(R.id.shuname2);
        sellerTel = (EditText) findViewById(R.id.shutell2);
        sellerName.addTextChangedListener(new LimitInputTextWatcher(sellerName));

        buyerName = (EditText) findViewById(R.id.shuname);
        buyerName.addTextChangedListener(new LimitInputTextWatcher(buyerName));

        buyerTel = (EditText) findViewById(R.id.shutell);
        tu1 = (TextView) findViewById(R.id.tu1);
        tu2 = (TextView) findViewById(R.id.tu2);


        luoluo = (EditText) findViewById(R.id.luoluo);
        luoluo.addTextChangedListener(new LimitInputTextWatcher(luoluo));

        shuruchanquanren = (EditText) findViewById(R.id.shuruchanquanren);
        shuruchanquanren.addTextChangedListener(new LimitInputTextWatcher(shuruchanquanren));
        fukuanid = (TextView) findViewById(R.id.fukuanid);

        tu3 = (TextView) findViewById(R.id.tu3);
        tu4 = (TextView) findViewById(R.id.tu4);

        lou1 = (EditText) findViewById(R.id.lou1);
        lou2 = (EditText) findViewById(R.id.lou2);
        lou3 = (EditText) findViewById(R.id.lou3);
        shurumianji = (EditText) findViewById(R.id.shurumianji);
        // Limits the soft keyboard to digits and a decimal point; the text is later read with
        // Double.parseDouble when the contract is built.
        shurumianji.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);

        // The slot order here is the order photos are drawn: photo i of a group goes into entry i
        // of its list.
        listImageView = new ArrayList<>();
        listImageView.add((ImageView) findViewById(R.id.i1));
        listImageView.add((ImageView) findViewById(R.id.i2));
        listImageView.add((ImageView) findViewById(R.id.i3));
        listImageView.add((ImageView) findViewById(R.id.i4));
        listImageView.add((ImageView) findViewById(R.id.i5));
        listImageViewShenFen = new ArrayList<>();

        listImageViewShenFen.add((ImageView) findViewById(R.id.ii1));
        listImageViewShenFen.add((ImageView) findViewById(R.id.ii2));
        listImageViewShenFen.add((ImageView) findViewById(R.id.ii3));
        listImageViewShenFen.add((ImageView) findViewById(R.id.ii4));
        listImageViewShenFen.add((ImageView) findViewById(R.id.ii5));

        listImageViewChanQuan = new ArrayList<>();
        listImageViewChanQuan.add((ImageView) findViewById(R.id.iii1));
        listImageViewChanQuan.add((ImageView) findViewById(R.id.iii2));
        listImageViewChanQuan.add((ImageView) findViewById(R.id.iii3));
        listImageViewChanQuan.add((ImageView) findViewById(R.id.iii4));
        listImageViewChanQuan.add((ImageView) findViewById(R.id.iii5));

        listImageViewFangWu = new ArrayList<>();
        listImageViewFangWu.add((ImageView) findViewById(R.id.iiii1));
        listImageViewFangWu.add((ImageView) findViewById(R.id.iiii2));
        listImageViewFangWu.add((ImageView) findViewById(R.id.iiii3));
        listImageViewFangWu.add((ImageView) findViewById(R.id.iiii4));
        listImageViewFangWu.add((ImageView) findViewById(R.id.iiii5));


        // Read before the first onResume, so the initial redraw already targets the requested
        // group or groups.
        pickType = it.getIntExtra("aaa", 0);     //设置显示哪组照片

        //首先获取地域
        huodiyu();


        //获取签约人
        daqianyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signer list is requested again on every tap rather than cached, so each
                // dialog shows what the server returns at that moment.
                getqianyue(pager_main.token);
            }
        });

        //获取物业用途
        xuanyongtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getwuyexiala(pager_main.token);
            }
        });


        //获取付款方式
        huoqufangshi(pager_main.token);


        TextView biaoti = (TextView) findViewById(R.id.tv_title);
        ImageView view1 = (ImageView) findViewById(R.id.zhuanjiejia);

        //存草稿
        cuncaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving a draft needs an area, a village and all three building parts. It stores
                // every form field plus the photo paths in a History row and closes the screen.
                History history = new History();
                if (xuandiyu.getText().toString().length() == 0 || xuanxiaoqu.getText().toString().length() == 0
                        || lou1.getText().toString().length() == 0 || lou2.getText().toString().length() == 0 || lou3.getText().toString().length() == 0) {
                    Toast.makeText(contractadd.this, "亲~请把前三组数据输入才可以存哦！", Toast.LENGTH_SHORT).show();
                } else {
                    // Rejects the prompt texts as well as empty ones, since the area and village
                    // fields can show those prompts instead of a choice.
                    if (xuandiyu.getText().toString().equals("请选择地域") || xuanxiaoqu.getText().toString().equals("请选择小区")) {

                        Toast.makeText(contractadd.this, "亲~请把前三组数据输入才可以存哦！", Toast.LENGTH_SHORT).show();
                    } else {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String curdate = df.format(new Date());
                        history.setTime(curdate);

                        history.setArea(xuandiyu.getText().toString());
                        // Both ids are parsed as integers, so cunid and cunxiaoquid must hold
                        // digits once an area and village are shown. A typed village left unpicked
                        // is stored with id 0.
                        history.setAreaId(Integer.parseInt(cunid.getText().toString()));
                        history.setXiaoqu(xuanxiaoqu.getText() + "");
                        history.setXiaoquid(Integer.parseInt(cunxiaoquid.getText().toString()));

                        history.setLou1(lou1.getText() + "");
                        history.setLou2(lou2.getText() + "");
                        history.setLou3(lou3.getText() + "");
                        history.setPay(fukuan.getText().toString() + "");
                        history.setGongjieren(gongjieren_ev.getText().toString());
                        history.setPayid(fukuanid.getText().toString() + "");

                        history.setChanquanrenxingming(shuruchanquanren.getText().toString());

                        history.setLuomingrenxingming(luoluo.getText().toString());

                        history.setMianji(shurumianji.getText() + "");

                        history.setSellerName(sellerName.getText().toString());
                        history.setSellerTel(sellerTel.getText().toString());

                        history.setBuyerTel(buyerTel.getText().toString());
                        history.setBuyerName(buyerName.getText().toString());

                        //启动时间、签约人、物业用途、共有人
                        history.setQidongshijian(qidongshijian_tv.getText().toString());
                        // The three optional ids are set only when their holders have text and
                        // stay null otherwise; the restore branch checks for null before writing
                        // them back.
                        if (cunyikeid.getText().toString().length() > 0) {
                            history.setQianyueyikeid(Integer.valueOf(cunyikeid.getText().toString()));
                        }
                        if (cunidsss.getText().toString().length() > 0) {
                            history.setQianyuerenid(Integer.valueOf(cunidsss.getText().toString()));
                        }
                        history.setQianyuerenname(xuanqianyue.getText().toString());
                        history.setWuyeyongtu(yongtu.getText().toString());
                        if (yongtuid.getText().toString().length() > 0) {
                            history.setWuyeyongtuid(Integer.valueOf(yongtuid.getText().toString()));
                        }
                        history.setGongyouren(gongyouren_et.getText().toString());

                        //图片路径以#分隔保存
                        if (photoList != null) {
                            // Each path is followed by a '#' separator, so two photos a.jpg and
                            // b.jpg become "a.jpg#b.jpg#" and an empty list becomes an empty
                            // string. The restore loop relies on that trailing '#'.
                            String paths = "";
                            for (int i = 0; i < photoList.size(); i++) {
                                paths += photoList.get(i).getOriginalPath() + "#";
                            }
                            history.setPicture1(paths);
                        }

                        if (photoListShenFen != null) {
                            String paths = "";
                            for (int i = 0; i < photoListShenFen.size(); i++) {
                                paths += photoListShenFen.get(i).getOriginalPath() + "#";
                            }
                            history.setPicture2(paths);
                        }

                        if (photoListChanQuan != null) {
                            String paths = "";
                            for (int i = 0; i < photoListChanQuan.size(); i++) {
                                paths += photoListChanQuan.get(i).getOriginalPath() + "#";
                            }
                            history.setPicture3(paths);
                        }

                        if (photoListFangWu != null) {
                            String paths = "";
                            for (int i = 0; i < photoListFangWu.size(); i++) {
                                paths += photoListFangWu.get(i).getOriginalPath() + "#";
                            }
                            history.setPicture4(paths);
                        }

                        // Deleting the old row before inserting makes re-saving an opened draft
                        // replace it instead of adding a second copy; a blank form only inserts.
                        if (draft != null) {
                            DBToolForHistory.getInstance().deleteHistoryBy("id LIKE ?", draft.getId() + "");
                        }
                        DBToolForHistory.getInstance().insertHistory(history);
                        Toast.makeText(contractadd.this, "已存入草稿了哦", Toast.LENGTH_SHORT).show();

                        // Finishing right after the insert returns to the previous screen without
                        // sending anything to the server.
                        finish();
                    }
                }
            }
        });


        if (draft != null) {
            // Restoring calls toString on the area, village, building, area-size, seller and buyer
            // values. Rows written by the save handler set all of these from field text.
            xuandiyu.setText(draft.getArea().toString());
            xuandiyu.setTextColor(getResources().getColor(R.color.black));
            xuanxiaoqu.setTextColor(getResources().getColor(R.color.black));

            // Ids come back as text in the holder views so the submit path can parse them exactly
            // as it does for fresh selections.
            cunid.setText(draft.getAreaId() + "");
            cunxiaoquid.setText(draft.getXiaoquid() + "");

            xuanxiaoqu.setText(draft.getXiaoqu().toString());
            lou1.setText(draft.getLou1().toString());
            lou2.setText(draft.getLou2().toString());
            lou3.setText(draft.getLou3().toString());

            shurumianji.setText(draft.getMianji().toString());
            sellerName.setText(draft.getSellerName().toString());
            sellerTel.setText(draft.getSellerTel().toString());

            buyerName.setText(draft.getBuyerName().toString());
            buyerTel.setText(draft.getBuyerTel().toString());
            luoluo.setText(draft.getLuomingrenxingming());

            shuruchanquanren.setText(draft.getChanquanrenxingming());
            gongjieren_ev.setText(draft.getGongjieren());
            fukuan.setText(draft.getPay());

            // Only the exact names "全款" and "贷款" change the layout here. The first shows the
            // full-payment name label and hides the co-borrower row; the second shows the borrower
            // label and the row. Any other stored pay name leaves those views as they are.
            if (draft.getPay() != null) {
                String payType = draft.getPay();
                if (payType.equals("全款")) {
                    shuia.setText("落名人");
                    luoluo.setHint("请输入落名人姓名");
                    gongjieren_rl.setVisibility(View.GONE);
                    gongjieren_view.setVisibility(View.GONE);
                } else if (payType.equals("贷款")) {
                    shuia.setText("借款人");
                    luoluo.setHint("请输入借款人姓名");
                    gongjieren_rl.setVisibility(View.VISIBLE);
                    gongjieren_view.setVisibility(View.VISIBLE);
                }
            }
            fukuanid.setText(draft.getPayid());

            //赋值
            qidongshijian_tv.setText(draft.getQidongshijian());
            xuanqianyue.setText(draft.getQianyuerenname());
            if (draft.getQianyueyikeid() != null)
                cunyikeid.setText(draft.getQianyueyikeid() + "");
            if (draft.getQianyuerenid() != null)
                cunidsss.setText(draft.getQianyuerenid() + "");
            yongtu.setText(draft.getWuyeyongtu());
            if (draft.getWuyeyongtuid() != null)
                yongtuid.setText(draft.getWuyeyongtuid() + "");
            gongyouren_et.setText(draft.getGongyouren());

            //按#拆分草稿中保存的图片路径
            String tupian1 = draft.getPicture1();
            String tupian2 = draft.getPicture2();
            String tupian3 = draft.getPicture3();
            String tupian4 = draft.getPicture4();
            // Splits each stored string on '#'. For "a.jpg#b.jpg#", the first pass finds '#' at 5
            // and adds "a.jpg", the second starts at 6, finds 11 and adds "b.jpg", and the third
            // gets -1 and stops. Text after the last '#' is dropped, and a null or empty string
            // adds nothing.
            int startPos = 0;
            if (photoList.size() > 0) {
                photoList.clear();
            }
            while (tupian1 != null) {
                int endPos = tupian1.indexOf("#", startPos);
                if (endPos == -1) {
                    break;
                }
                String path = tupian1.substring(startPos, endPos);
                photoList.add(new PhotoModel(path));
                startPos = endPos + 1;
            }

            // startPos is reset before each group so every string is scanned from its beginning.
            startPos = 0;
            if (photoListShenFen.size() > 0) {
                photoListShenFen.clear();
            }
            while (tupian2 != null) {
                int endPos = tupian2.indexOf("#", startPos);
                if (endPos == -1) {
                    break;
                }
                String path = tupian2.substring(startPos, endPos);
                photoListShenFen.add(new PhotoModel(path));
                startPos = endPos + 1;
            }

            startPos = 0;
            if (photoListChanQuan.size() > 0) {
                photoListChanQuan.clear();
            }
            while (tupian3 != null) {
                int endPos = tupian3.indexOf("#", startPos);
                if (endPos == -1) {
                    break;
                }
                String path = tupian3.substring(startPos, endPos);
                photoListChanQuan.add(new PhotoModel(path));
                startPos = endPos + 1;
            }

            startPos = 0;
            if (photoListFangWu.size() > 0) {
                photoListFangWu.clear();
            }
            while (tupian4 != null) {
                int endPos = tupian4.indexOf("#", startPos);
                if (endPos == -1) {
                    break;
                }
                String path = tupian4.substring(startPos, endPos);
                photoListFangWu.add(new PhotoModel(path));
                startPos = endPos + 1;
            }
        }

        //启动时间
        qidongshijian_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen date is written straight into qidongshijian_tv; the validator only
                // checks that it is non-empty.
                setTime(qidongshijian_tv);
            }
        });

        //拍照
        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with startActivity, so no request code comes back and onActivityResult
                // does not run for it. When this screen resumes, onResume redraws from the static
                // lists according to pickType. The three handlers below do the same for their
                // groups.
                Intent intent = new Intent(contractadd.this, ActPhotoList.class);
                startActivity(intent);
            }
        });

        //身份证
        addIdCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contractadd.this, ActPhotoList1.class);
                startActivity(intent);
            }
        });

        //产权证
        addPropertyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contractadd.this, ActPhotoList2.class);
                startActivity(intent);
            }
        });

        //房屋
        addHouseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contractadd.this, ActPhotoList3.class);
                startActivity(intent);
            }
        });


        biaoti.setText("新增合同");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);


        // The back row closes the screen without saving a draft and without asking first.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // On a submit tap, baocunpanduan either shows the first failing check as a toast, or
        // disables this button and sends the contract.
        httijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocunpanduan();      //检测数据并提交
            }
        });
    }

    //获取物业用途
    public void getwuyexiala(String token) {
        // Fetches the property-use options with the token on every tap and shows them on a single
        // wheel; on confirm, the name goes to yongtu and the paramId to yongtuid. Non-200 replies
        // and failures show nothing, so the dialog simply does not appear.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/getVillageUse");
        stringReq.add("token", token);
        RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String jilu = response.get();
                Gson gson = new Gson();
                int scode = response.getHeaders().getResponseCode();//200：服务器成功返回网页的内容
                if (scode == 200) {
                    WuyeYongTuBean json = gson.fromJson(jilu, WuyeYongTuBean.class);
                    List<WuyeYongTuBean.ListBean> road = json.getList();

                    // invoke builds the wheel and fills the name and id lists in matching order,
                    // so the single wuyeItem index picks both a name and its id.
                    final InitRootVieww initRootVieww = new InitRootVieww(road).invoke();
                    LinearLayout rootview = initRootVieww.getRootview();
                    AlertDialog buildslv = new AlertDialog.Builder(contractadd.this).setTitle("请选择")
                            .setIcon(android.R.drawable.ic_dialog_info).setView(rootview).setCancelable(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    final ArrayList<String> list2 = initRootVieww.getList2();  //物业用途
                                    final ArrayList<Integer> list2id = initRootVieww.getList5();
                                    // wuyeItem is written only by the wheel's listener, so the
                                    // confirmed entry is whichever index that listener last
                                    // reported.
                                    yongtu.setText(list2.get(wuyeItem));
                                    yongtuid.setText(String.valueOf(list2id.get(wuyeItem)) + "");

                                    dialogInterface.dismiss();
                                }
                            }).show();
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


    //获取签约人
    public void getqianyue(String token) {
        // Requests the groups and their members under the given token and shows a two-wheel
        // dialog: the left wheel lists groups, the right lists the members of the chosen group.
        // Request id 78 only tags this call in the callbacks.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/getSubordinate");
        stringReq.add("token", token);
        RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(78, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The progress dialog is created in onStart and dismissed in onFinish, which runs
                // after success and failure alike.
                dialog2 = new ProgressDialog(contractadd.this);
                dialog2.setTitle("请稍候");
                dialog2.setMessage("正在加载");
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String jilu = response.get();
                int scode = response.getHeaders().getResponseCode();//200：服务器成功返回网页的内容
                if (scode == 200) {
                    final Huoquqianyueren json = gson.fromJson(jilu, Huoquqianyueren.class);
                    int result = json.getResult();
                    // result 1 means success; with an empty or null list no dialog is shown, and
                    // any other result shows the server's msg as a toast.
                    if (result == 1) {
                        List<Huoquqianyueren.ListBean> road = json.getList();
                        if (road != null && road.size() > 0) {
                            final InitRootViewq initRootView = new InitRootViewq(road).invoke();
                            LinearLayout rootview = initRootView.getRootview();
                            AlertDialog buildslv = new AlertDialog.Builder(contractadd.this).setTitle("请选择")
                                    .setIcon(android.R.drawable.ic_dialog_info).setView(rootview).setCancelable(false)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {

                                            final ArrayList<String> list2 = initRootView.getList2();  //一壳
                                            final ArrayList<String> list3 = initRootView.getList3();  //签约人
                                            final ArrayList<String> list4 = initRootView.getList4();  //电话
                                            final ArrayList<Integer> list22 = initRootView.getList22();//一壳的
                                            final ArrayList<Integer> list11 = initRootView.getList11(); //签约人ID
                                            // Builds the label as group, '-', member name, two
                                            // spaces, phone; for group "A", member "B" and phone
                                            // "P" it reads "A-B  P". yikeItem indexes the group
                                            // lists and qianyuerenItem the member lists, which the
                                            // left wheel rebuilt for the chosen group.
                                            xuanqianyue.setText(list2.get(yikeItem)
                                                    + "-" + list3.get(qianyuerenItem)
                                                    + "  " + list4.get(qianyuerenItem));
                                            // The two ids go to separate holders; the member id is
                                            // 0 when the chosen group had no members and the
                                            // placeholder row was shown.
                                            cunyikeid.setText(String.valueOf(list22.get(yikeItem)) + "");
                                            cunidsss.setText(String.valueOf(list11.get(qianyuerenItem)) + "");

                                            dialogInterface.dismiss();
                                        }
                                    }).show();
                        }
                    } else {   //msg
                        contractadd.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(contractadd.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    contractadd.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(contractadd.this, "获取下级人员网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }


    //界面再次加载的时候
    @Override
    protected void onResume() {
        // Redraws thumbnails on each return to the screen, including the first start and the
        // return from a photo picker; pickType limits the redraw to one group unless it is 4.
        super.onResume();

        //每次重新加载照片
        switch (pickType) {
            case 0:
                showPic();

                break;
            case 1:
                showPicShenfen();

                break;
            case 2:
                showPicChanQuan();

                break;
            case 3:
                showPicFangWu();

                break;
            // Value 4 redraws all four groups, for example after a draft filled all four lists in
            // onCreate.
            case 4:
                showPic();
                showPicShenfen();
                showPicChanQuan();
                showPicFangWu();
                break;
            default:
                break;
        }
    }


    private void showPic() {
        // Draws the first five photos of the general group with Glide and blanks the unused slots.
        // With seven photos, slots 0 to 4 show photos 0 to 4 and tu1 reads 7.
        photo1.clear();
        if (photoList.size() <= 5) {
            for (int i = 0; i < photoList.size(); i++) {
                Glide.with(this).load(photoList.get(i).getOriginalPath()).into(listImageView.get(i));
            }
            // Setting resource 0 removes an image left from an earlier, longer list; going from
            // four photos to two clears slots 2 and 3.
            for (int i = photoList.size(); i < 5; i++) {
                listImageView.get(i).setImageResource(0); //把后面多余的置空
            }
        } else {
            for (int i = 0; i < 5; i++) {
                Glide.with(this).load(photoList.get(i).getOriginalPath()).into(listImageView.get(i));
            }
        }
        // The counter shows the full list size, not the number of slots drawn.
        tu1.setText(photoList.size() + "");
    }


    //身份证
    private void showPicShenfen() {
        // Same drawing as showPic, applied to the ID-card group with listImageViewShenFen and
        // counter tu2.
        photo2.clear();
        if (photoListShenFen.size() <= 5) {
            for (int i = 0; i < photoListShenFen.size(); i++) {
                Glide.with(this).load(photoListShenFen.get(i).getOriginalPath()).into(listImageViewShenFen.get(i));
            }
            for (int i = photoListShenFen.size(); i < 5; i++) {
                listImageViewShenFen.get(i).setImageResource(0); //把后面多余的置空
            }

        } else {
            for (int i = 0; i < 5; i++) {
                Glide.with(this).load(photoListShenFen.get(i).getOriginalPath()).into(listImageViewShenFen.get(i));
            }
        }
        tu2.setText(photoListShenFen.size() + "");
    }

    //产权证
    private void showPicChanQuan() {
        // Same drawing as showPic, applied to the property group with listImageViewChanQuan and
        // counter tu3.
        photo3.clear();
        if (photoListChanQuan.size() <= 5) {
            for (int i = 0; i < photoListChanQuan.size(); i++) {
                Glide.with(this).load(photoListChanQuan.get(i).getOriginalPath()).into(listImageViewChanQuan.get(i));
            }
            for (int i = photoListChanQuan.size(); i < 5; i++) {
                listImageViewChanQuan.get(i).setImageResource(0);
            }

        } else {
            for (int i = 0; i < 5; i++) {
                Glide.with(this).load(photoListChanQuan.get(i).getOriginalPath()).into(listImageViewChanQuan.get(i));
            }
        }
        tu3.setText(photoListChanQuan.size() + "");
    }

    //房屋
    private void showPicFangWu() {
        // Same drawing as showPic, applied to the house group with listImageViewFangWu and counter
        // tu4.
        photo4.clear();
        if (photoListFangWu.size() <= 5) {
            for (int i = 0; i < photoListFangWu.size(); i++) {
                Glide.with(this).load(photoListFangWu.get(i).getOriginalPath()).into(listImageViewFangWu.get(i));
            }
            for (int i = photoListFangWu.size(); i < 5; i++) {
                listImageViewFangWu.get(i).setImageResource(0);
            }

        } else {
            for (int i = 0; i < 5; i++) {
                Glide.with(this).load(photoListFangWu.get(i).getOriginalPath()).into(listImageViewFangWu.get(i));
            }
        }
        tu4.setText(photoListFangWu.size() + "");
    }


    //校验输入，全部通过后提交合同；有缺项返回true
    private Boolean baocunpanduan() {
        // Runs the checks in a fixed order and stops at the first failure with a toast, returning
        // true. When all pass, it disables the submit button, shows the progress dialog, builds
        // addhetong, calls saveinfo and returns false. The click handler ignores the return value.
        if (qidongshijian_tv.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择启动时间", Toast.LENGTH_SHORT).show();
            return true;
        } else if (xuanqianyue.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择签约人", Toast.LENGTH_SHORT).show();
            return true;
        } else if (cunid.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择地域", Toast.LENGTH_SHORT).show();
            return true;
        } else if (cunid.getText().toString().equals("0")) {

            // "0" is the id the area wheels give their placeholder entry when a level has no
            // children, so an area chosen down to such a placeholder is rejected here.
            Toast.makeText(this, "请选择地域街镇", Toast.LENGTH_SHORT).show();
            return true;
        } else if (xuanxiaoqu.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择小区", Toast.LENGTH_SHORT).show();
            return true;
        } else if (fukuan.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择付款方式", Toast.LENGTH_SHORT).show();
            return true;
        } else if (yongtuid.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择物业用途", Toast.LENGTH_SHORT).show();
            return true;
        } else if (lou1.getText().toString().length() == 0 || lou2.getText().toString().length() == 0 || lou3.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入楼牌号", Toast.LENGTH_SHORT).show();
            return true;
        } else if (shurumianji.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入面积", Toast.LENGTH_SHORT).show();
            return true;
        } else if (buyerName.getText().toString().length() == 0) {
            // buyerName and buyerTel are checked with the 卖方 messages and later sent as the seller
            // fields; sellerName and sellerTel get the 买方 messages and are sent as the buyer
            // fields.
            Toast.makeText(this, "请输入卖方姓名", Toast.LENGTH_SHORT).show();
            return true;
        } else if (buyerTel.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入卖方电话", Toast.LENGTH_SHORT).show();
            return true;
        } else if (buyerTel.getText().toString().length() == 11 && !buyerTel.getText().toString().subSequence(0, 1).equals("1")) {
            // For buyerTel, the two phone checks run in this order: an 11-character number not
            // starting with '1', such as "23456789012", gets the first-digit message, and any
            // other length, such as "1234", gets the length message. Only length and first
            // character are checked. sellerTel gets the same pair further down, after the name
            // checks.
            Toast.makeText(this, "卖方电话第一位必须是1", Toast.LENGTH_SHORT).show();
            return true;
        } else if ((buyerTel.getText().toString().length() > 0 && buyerTel.getText().toString().length() != 11)) {
            Toast.makeText(this, "卖方电话必须11位", Toast.LENGTH_SHORT).show();
            return true;
        } else if (sellerName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入买方姓名", Toast.LENGTH_SHORT).show();
            return true;
        } else if (sellerTel.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入买方电话", Toast.LENGTH_SHORT).show();
            return true;
        } else if (shuruchanquanren.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入产权人姓名", Toast.LENGTH_SHORT).show();
            return true;
        } else if (luoluo.getText().toString().length() == 0) {
            // The missing-name message follows the chosen payment type, matching the label switch
            // made when that type was picked.
            if (fukuan.getText().toString().equals("全款")) {
                Toast.makeText(this, "请输入落名人姓名", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请输入借款人姓名", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (sellerTel.getText().toString().length() == 11 && !sellerTel.getText().toString().subSequence(0, 1).equals("1")) {
            Toast.makeText(this, "买方电话第一位必须是1", Toast.LENGTH_SHORT).show();
            return true;
        } else if (sellerTel.getText().toString().length() > 0 && sellerTel.getText().toString().length() != 11) {
            Toast.makeText(this, "买方电话必须11位", Toast.LENGTH_SHORT).show();
            return true;
        } else {

            // Disabling the button before the request keeps a second tap from sending the same
            // contract twice. Each saveinfo callback path turns it back on, except a success,
            // which finishes the screen.
            httijiao.setClickable(false);

            dialog = new ProgressDialog(contractadd.this);
            dialog.setTitle("请稍候");
            dialog.setMessage("正在加载");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // A new Htadd is built on every attempt, so a retry after a failed submission sends
            // the current form values.
            addhetong = new Htadd();

            Htadd.AreaBean areaBean = new Htadd.AreaBean();
            // The checks above ensure cunid and yongtuid are non-empty. cunxiaoquid, cunyikeid,
            // cunidsss and fukuanid get their digits from their pickers or a restored draft, and
            // all are parsed with Integer.parseInt here.
            areaBean.setId(Integer.parseInt(cunid.getText().toString()));
            Htadd.VillageBean villageBean = new Htadd.VillageBean();
            villageBean.setId(Integer.parseInt(cunxiaoquid.getText().toString()));
            addhetong.setVillage_use_id(Integer.parseInt(yongtuid.getText().toString()));
            addhetong.setVillage_use(yongtu.getText().toString());
            addhetong.setCoborrower(gongjieren_ev.getText().toString());              //共借人
            addhetong.setCoowner(gongyouren_et.getText().toString());                //共有人
            addhetong.setStart_time(qidongshijian_tv.getText().toString());
            addhetong.setArea(areaBean);
            addhetong.setVillage(villageBean);
            addhetong.setSigningCustId(Integer.parseInt(cunyikeid.getText().toString()));
            addhetong.setSigningId(Integer.parseInt(cunidsss.getText().toString()));
            addhetong.setPayType(fukuan.getText().toString());
            addhetong.setPayTypeId(Integer.parseInt(fukuanid.getText().toString()));
            // The area size is parsed as a double, so "89.5" becomes 89.5.
            addhetong.setAreaNum(Double.parseDouble(shurumianji.getText().toString()));
            // sellerName and sellerTel fill the buyer fields of the contract, and buyerName and
            // buyerTel fill the seller fields below.
            addhetong.setBuyerName(sellerName.getText().toString());     //买方卖方区分
            addhetong.setBuyerTel(sellerTel.getText().toString());

            addhetong.setSellerName(buyerName.getText().toString());
            // luoluo is sent as the borrower whichever payment type is chosen; the co-borrower and
            // co-owner texts are sent as they stand too.
            addhetong.setBorrower(luoluo.getText().toString());
            addhetong.setPropertyOwner(shuruchanquanren.getText().toString());

            addhetong.setSellerTel(buyerTel.getText().toString());

            // The three building parts are joined with '-', so "3", "2" and "1201" give
            // "3-2-1201".
            StringBuffer sb = new StringBuffer();
            sb.append(lou1.getText().toString()).append("-").append(lou2.getText().toString()).append("-").append(lou3.getText().toString());
            addhetong.setHouseNumber(sb.toString());

            //保存数据
            saveinfo();
        }
        // Also reached after the request is started, so false means the submission was sent, not
        // that the server accepted it.
        return false;
    }


    //选择照片返回后，按请求码把照片加入对应列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Appends returned photos to the group matching request code 0 to 3 and sets pickType, so
        // the onResume that follows redraws that group. Photos already in the group are kept. A
        // result without extras changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if ((data != null) && (data.getExtras() != null)) {
            if (requestCode == 0) {
                pickType = 0;
                // The "photos" extra is cast unchecked to a list of PhotoModel.
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                for (int i = 0; i < photos.size(); i++) {
                    photoList.add(photos.get(i));
                }
            }
            if (requestCode == 1) {
                pickType = 1;
                List<PhotoModel> photos1 = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                for (int i = 0; i < photos1.size(); i++) {
                    photoListShenFen.add(photos1.get(i));
                }
            }

            if (requestCode == 2) {
                pickType = 2;
                List<PhotoModel> photos2 = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                for (int i = 0; i < photos2.size(); i++) {
                    photoListChanQuan.add(photos2.get(i));
                }
            }

            if (requestCode == 3) {
                pickType = 3;
                List<PhotoModel> photos3 = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                for (int i = 0; i < photos3.size(); i++) {
                    photoListFangWu.add(photos3.get(i));
                }
            }
        }
    }

    /**
     * Returns the Base64 text of a low-quality JPEG made from the image file at the given path, by
     * delegating to bitmapToString.
     */
    public String sitePhotoTwo(String sitephoto) {
        return bitmapToString(sitephoto);
    }


    /**
     * Decodes the file at a reduced size with getBitmap and encodes the result with imgToBase64.
     * It returns null if encoding throws, for example when the file cannot be decoded and the
     * bitmap is null.
     */
    public String bitmapToString(String filePath) {
        Bitmap bitmap = getBitmap(filePath);
        return imgToBase64(bitmap);//此处调用imgToBase64方法进行图片转换
    }

    //按屏幕尺寸缩小采样后解码图片
    private Bitmap getBitmap(String imgPath) {
        // Decodes in two passes: the first, with inJustDecodeBounds, only reads the picture's
        // size; the second decodes pixels using a sample size taken from the longer side against
        // the matching screen side.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imgPath, opt);
        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Integer division sets the factor. A 4000x3000 picture on a 1080-pixel-wide screen is
        // landscape, so 4000 / 1080 gives 3, while a picture no larger than the screen side keeps
        // 1. Width is compared only to screen width, and height only to screen height.
        opt.inSampleSize = 1;
        if (picWidth > picHeight) {
            if (picWidth > screenWidth)
                opt.inSampleSize = picWidth / screenWidth;
        } else {
            if (picHeight > screenHeight)
                opt.inSampleSize = picHeight / screenHeight;
        }

        // Turned back off so the second decodeFile call returns actual pixels instead of only
        // bounds.
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, opt);
    }

    /**
     * Compresses to JPEG at quality 20 into memory and returns the bytes as Base64 with the
     * DEFAULT flag, which inserts line breaks into the output; any exception in between gives
     * null.
     */
    public static String imgToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);

            out.flush();
            out.close();

            byte[] imgBytes = out.toByteArray();
            return Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //提交合同
    public void saveinfo() {
        // Posts the contract as a form with two fields, the token and the Gson JSON of addhetong.
        // The reply's result field decides between finishing the screen and showing the server
        // message.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/add", RequestMethod.POST);
        String jsonstring = gson.toJson(addhetong);
        stringReq.add("token", pager_main.token);

        stringReq.add("contract", jsonstring);
        // Writes the full contract JSON, names and phone numbers included, to the error log.
        Log.e("这是新增合同", jsonstring);
        RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String responseText = response.get();
                // The button is re-enabled as soon as onSucceed runs; the success branch disables
                // it again on the UI thread just before finishing.
                httijiao.setClickable(true);
                int scode = response.getHeaders().getResponseCode();//200：服务器成功返回网页的内容
                if (scode == 200) {

                    httijiao.setClickable(true);

                    final Htaddok json = gson.fromJson(responseText, Htaddok.class);
                    int result = json.getResult();
                    if (result == 1) {
                        // On success, the opened draft's row is deleted so the submitted contract
                        // no longer appears among the drafts.
                        if (draft != null) {
                            DBToolForHistory.getInstance().deleteHistoryBy("id LIKE ?", draft.getId() + "");
                        }
                        httijiao.setClickable(true);

                        contractadd.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                httijiao.setClickable(false);

                                Toast.makeText(contractadd.this, json.getMsg(), Toast.LENGTH_SHORT).show();

                                finish();
                            }
                        });
                    } else {

                        httijiao.setClickable(true);

                        contractadd.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(contractadd.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } else {
                    httijiao.setClickable(true);

                    contractadd.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(contractadd.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            // A network failure only re-enables the button and shows a toast; the progress dialog
            // closes in onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {
                httijiao.setClickable(true);
                Toast.makeText(contractadd.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }


    //获取地域，并设置地域选择和小区联想搜索
    public void huodiyu() {
        // Loads the whole area tree without a token. Only when it arrives does the area row get
        // its click handler, so taps before then do nothing. The confirm button fills the area
        // text and id, attaches the watchers, and may fetch the village list.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/area/GetAllArea");
        RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String responseText = response.get();
                Getarea json = gson.fromJson(responseText, Getarea.class);
                // road is captured by the click handler and reused on every later tap without
                // another request.
                final List<Getarea.ListBean> road = json.getList();

                qingxuandiyu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new picker is built per tap from the cached tree, and invoke resets
                        // all four indices, so each dialog starts from the first branch.
                        final InitRootViewz initRootView = new InitRootViewz(road).invoke();

                        LinearLayout rootview = initRootView.getRootview();
                        AlertDialog buildslv = new AlertDialog.Builder(contractadd.this).setTitle("请选择")
                                .setIcon(android.R.drawable.ic_dialog_info).setView(rootview).setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {

                                        chulai = 1;

                                        final ArrayList<String> list2 = initRootView.getList2();  //街道
                                        final ArrayList<String> list3 = initRootView.getList3();  //居委会
                                        final ArrayList<String> list4 = initRootView.getList4();
                                        final ArrayList<String> list5 = initRootView.getList5();

                                        final ArrayList<Integer> list11 = initRootView.getList11();

                                        final String kkk = list2.get(diyuItem1);
                                        final String jjj = list3.get(diyuItem2);
                                        final String yyy = list4.get(diyuItem3);
                                        final String hhh = list5.get(diyuItem4);

                                        final Integer lllll = list11.get(diyuItem4);
                                        xuandiyu.setTextColor(Color.BLACK);
                                        // The four level names are joined with no separator, so
                                        // "A", "B", "C" and "D" show as "ABCD". The id comes from
                                        // the fourth level at the same index and is 0 for a
                                        // placeholder.
                                        xuandiyu.setText(list2.get(diyuItem1) + list3.get(diyuItem2) + list4.get(diyuItem3) + list5.get(diyuItem4));
                                        cunid.setText(String.valueOf(list11.get(diyuItem4)) + "");

                                        // Resetting here lets the next village response stay open
                                        // instead of being dismissed.
                                        xiaoshi = false;
                                        //地域变化时清空已选小区
                                        xuandiyu.addTextChangedListener(new TextWatcher() {
                                                                              @Override
                                                                              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                                              }

                                                                              @Override
                                                                              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                                                  // This watcher is added on every confirm, and each
                                                                                  // copy clears the village text, sets its id to "0"
                                                                                  // and empties the results. On the first confirm the
                                                                                  // area text is set before any watcher exists, so a
                                                                                  // village restored from a draft survives that first
                                                                                  // choice. From the second confirm on, the earlier
                                                                                  // watcher clears it.
                                                                                  xiaoshi = false;
                                                                                  xuanxiaoqu.setText("");
                                                                                  cunxiaoquid.setText("0");
                                                                                  listxiaoqu.clear();
                                                                              }

                                                                              @Override
                                                                              public void afterTextChanged(Editable editable) {
                                                                                  listxiaoqu.clear();
                                                                              }
                                                                          }
                                        );
                                        // The unfiltered village list for the chosen area is
                                        // fetched only while the village field is empty, with an
                                        // empty search word, and is shown straight away as a
                                        // dropdown under the field.
                                        if (xuanxiaoqu.getText().toString().length() == 0) {
                                            Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/area/village");
                                            stringReq.add("id", Integer.parseInt(cunid.getText().toString()));
                                            stringReq.add("word", "");
                                            RequestQueue mRequestQueue = NoHttp.newRequestQueue();
                                            mRequestQueue.add(1, stringReq, new OnResponseListener<String>() {
                                                @Override
                                                public void onStart(int what) {

                                                }

                                                @Override
                                                public void onSucceed(int what, Response<String> response) {
                                                    listxiaoqu.clear();
                                                    String responseText = response.get();

                                                    Getxiaoqu json = gson.fromJson(responseText, Getxiaoqu.class);

                                                    listxiaoqu = json.getList();

                                                    // An empty result becomes one "空" row with id 0, so
                                                    // the dropdown still has a row to tap; tapping it
                                                    // sets the village text to that row and cunxiaoquid
                                                    // to "0".
                                                    if (listxiaoqu.size() == 0) {
                                                        Getxiaoqu.ListBean emptyVillage = new Getxiaoqu.ListBean();
                                                        emptyVillage.setName("空");
                                                        emptyVillage.setId(0);
                                                        listxiaoqu.add(emptyVillage);
                                                    }

                                                    // The popup and its ListView are created once and
                                                    // reused by every later response, including those
                                                    // from the typing watcher.
                                                    if (popupWindow == null) {
                                                        View contentView = View.inflate(contractadd.this, R.layout.poplistview, null);
                                                        xiaoquListView = (ListView) contentView.findViewById(R.id.poplol);

                                                        popupWindow = new PopupWindow(contentView, xuanxiaoqu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                                    }

                                                    // Each response builds a fresh adapter over the new
                                                    // result list to replace the previous one.
                                                    adapter = new MyAdapter(contractadd.this, listxiaoqu);
                                                    adapter.notifyDataSetChanged();
                                                    xiaoquListView.setAdapter(adapter);

                                                    // setFocusable(false) keeps keyboard focus in the
                                                    // village EditText, so the user can keep typing
                                                    // while the dropdown is open; touches outside it
                                                    // close it.
                                                    popupWindow.setOutsideTouchable(true);
                                                    popupWindow.setFocusable(false);
                                                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                                                    popupWindow.showAsDropDown(xuanxiaoqu, 0, 0);
                                                    // Five or more results cap the height at 560 pixels
                                                    // so the list scrolls; eight results give a
                                                    // 560-pixel popup, while fewer than five wrap their
                                                    // content.
                                                    if (listxiaoqu.size() >= 5) {
                                                        popupWindow.update(xuanxiaoqu.getWidth(), 560);
                                                    } else {
                                                        popupWindow.update(xuanxiaoqu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    }
                                                    // If a row was tapped while this request was in
                                                    // flight, the popup just shown is cleared and closed
                                                    // again.
                                                    if (xiaoshi) {
                                                        if (popupWindow != null) {
                                                            listxiaoqu.clear();
                                                            popupWindow.dismiss();
                                                        }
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

                                        //输入小区名时联想搜索
                                        xuanxiaoqu.addTextChangedListener(new TextWatcher() {

                                                                              @Override
                                                                              public void beforeTextChanged(CharSequence s, int start, int count, int
                                                                                      after) {

                                                                              }

                                                                              @Override
                                                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                                  // Any edit of the village text disables the three
                                                                                  // building fields and resets the village id to "0"
                                                                                  // until a dropdown row is tapped, which re-enables
                                                                                  // them and sets the id.
                                                                                  lou1.setEnabled(false);
                                                                                  lou2.setEnabled(false);
                                                                                  lou3.setEnabled(false);
                                                                                  cunxiaoquid.setText("0");

                                                                                  // Non-empty text is sent as the search word together
                                                                                  // with the area id; an emptied field sends nothing,
                                                                                  // leaving the last popup contents as they were.
                                                                                  if (s.length() > 0) {
                                                                                      xiaoshi = false;
                                                                                      Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/area/village");
                                                                                      stringReq.add("id", Integer.parseInt(cunid.getText().toString()));
                                                                                      stringReq.add("word", xuanxiaoqu.getText().toString());
                                                                                      // Search requests share one queue, created on first
                                                                                      // use and stopped in onDestroy. Every keystroke
                                                                                      // queues its own request, and each reply rebuilds
                                                                                      // the dropdown when it arrives.
                                                                                      RequestQueue mRequestQueue = getVillageQueue();
                                                                                      mRequestQueue.add(1, stringReq, new OnResponseListener<String>() {
                                                                                          @Override
                                                                                          public void onStart(int what) {

                                                                                          }

                                                                                          @Override
                                                                                          public void onSucceed(int what, Response<String> response) {
                                                                                              listxiaoqu.clear();
                                                                                              String responseText = response.get();
                                                                                              Getxiaoqu json = gson.fromJson(responseText, Getxiaoqu.class);
                                                                                              listxiaoqu = json.getList();

                                                                                              if (listxiaoqu.size() == 0) {
                                                                                                  Getxiaoqu.ListBean emptyVillage = new Getxiaoqu.ListBean();
                                                                                                  emptyVillage.setName("空");
                                                                                                  emptyVillage.setId(0);
                                                                                                  listxiaoqu.add(emptyVillage);
                                                                                              }

                                                                                              if (popupWindow == null) {
                                                                                                  View contentView = View.inflate(contractadd.this, R.layout.poplistview, null);
                                                                                                  xiaoquListView = (ListView) contentView.findViewById(R.id.poplol);

                                                                                                  popupWindow = new PopupWindow(contentView, xuanxiaoqu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                                                                              }

                                                                                              adapter = new MyAdapter(contractadd.this, listxiaoqu);
                                                                                              adapter.notifyDataSetChanged();
                                                                                              xiaoquListView.setAdapter(adapter);

                                                                                              popupWindow.setOutsideTouchable(true);
                                                                                              popupWindow.setFocusable(false);  //不能聚焦
                                                                                              popupWindow.setBackgroundDrawable(new ColorDrawable(0));

                                                                                              popupWindow.showAsDropDown(xuanxiaoqu, 0, 0);
                                                                                              if (listxiaoqu.size() >= 5) {
                                                                                                  popupWindow.update(xuanxiaoqu.getWidth(), 560);
                                                                                              } else {
                                                                                                  popupWindow.update(xuanxiaoqu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                                              }
                                                                                              if (xiaoshi) {
                                                                                                  if (popupWindow != null) {
                                                                                                      listxiaoqu.clear();
                                                                                                      popupWindow.dismiss();
                                                                                                  }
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
                                                                              }

                                                                              @Override
                                                                              public void afterTextChanged(Editable s) {
                                                                                  //小区不是从列表选中的，清空楼牌号
                                                                                  if (!xuanxiaoqu.getText().toString().equals(kecaozuo)) {
                                                                                      // Runs after every edit: text that differs from
                                                                                      // kecaozuo clears the building parts. Tapping a row
                                                                                      // calls setText before kecaozuo is updated, so
                                                                                      // picking village "X" after "Y" clears them, while
                                                                                      // picking the same name again keeps them. Draft text
                                                                                      // set in onCreate comes before this watcher exists,
                                                                                      // so restored building numbers are kept.
                                                                                      lou1.setText("");
                                                                                      lou2.setText("");
                                                                                      lou3.setText("");
                                                                                  }
                                                                              }
                                                                          }
                                        );
                                        // The dialog closes only after the village request and
                                        // both watchers have been set up.
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }


    //获取付款方式
    public void huoqufangshi(String token) {
        // Fetches payment types once at startup. On a 200 reply that carries a list, the payment
        // row gets a click handler that builds the wheel from that list on each tap. Without a
        // list, or on failure, the row gets no handler.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/getPayType");
        stringReq.add("token", token);

        RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String jilu = response.get();
                int scode = response.getHeaders().getResponseCode();//200：服务器成功返回网页的内容
                if (scode == 200) {

                    Huoqufukuan huoqufukuan = gson.fromJson(jilu, Huoqufukuan.class);
                    if (huoqufukuan.getList() != null) {
                        final List<Huoqufukuan.ListBean> road = huoqufukuan.getList();

                        xuanfukuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap builds a new wheel from the cached list rather than
                                // requesting it again.
                                final InitRootView22 initRootView2 = new InitRootView22(road).invoke();
                                LinearLayout rootview = initRootView2.getRootview();
                                AlertDialog buildslv = new AlertDialog.Builder(contractadd.this).setTitle("请选择")
                                        .setIcon(android.R.drawable.ic_dialog_info).setView(rootview).setCancelable(false)
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                final ArrayList<String> list2 = initRootView2.getList2();
                                                final ArrayList<Integer> list22 = initRootView2.getList22();
                                                fukuan.setTextColor(Color.BLACK);

                                                fukuan.setText(list2.get(fukuanItem) + "");
                                                // The name "全款" switches to the full-payment label
                                                // and hides the co-borrower row; every other name
                                                // shows the borrower label and the row. The
                                                // co-borrower text is kept either way and is still
                                                // sent.
                                                if (list2.get(fukuanItem).equals("全款")) {
                                                    shuia.setText("落名人");
                                                    luoluo.setHint("请输入落名人姓名");
                                                    gongjieren_rl.setVisibility(View.GONE);
                                                    gongjieren_view.setVisibility(View.GONE);
                                                } else {
                                                    shuia.setText("借款人");
                                                    luoluo.setHint("请输入借款人姓名");
                                                    gongjieren_rl.setVisibility(View.VISIBLE);
                                                    gongjieren_view.setVisibility(View.VISIBLE);
                                                }
                                                // fukuanItem indexes list22 the same way it indexes
                                                // list2, since invoke fills both from each entry in
                                                // the same order.
                                                fukuanid.setText(String.valueOf(list22.get(fukuanItem)) + "");

                                                dialogInterface.dismiss();
                                            }
                                        }).show();
                            }
                        });
                    }
                } else {
                    contractadd.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(contractadd.this, "获取付款方式网络繁忙", Toast.LENGTH_SHORT).show();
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


    //付款方式选择滚轮
    private class InitRootView22 {
        /**
         * Backs the payment picker. Two wheels are added but only the first gets items; its
         * listener writes fukuanItem, and the second wheel's writes item55. invoke must run before
         * the getters, which return null until then.
         */
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private List<Huoqufukuan.ListBean> list;
        private int type = 0;
        private ArrayList<Integer> list22;

        public InitRootView22(ArrayList<String> list2) {
            this.list2 = list2;
        }

        public InitRootView22(List<Huoqufukuan.ListBean> list2) {
            this.list = list2;
        }

        public InitRootView22(List<Huoqufukuan.ListBean> list, int type) {
            this.list = list;
            this.type = type;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getList2() {
            return list2;
        }

        public ArrayList<Integer> getList22() {
            return list22;
        }

        /**
         * Creates both wheels, fills list2 with each entry's value and list22 with its paramId in
         * the same order, and returns this so it can be chained after the constructor. The type
         * field chooses between two branches that add the same data.
         */
        public InitRootView22 invoke() {
            //循环布局
            rootview = new LinearLayout(contractadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL); //设置为横向摆放
            LoopView loopView2 = new LoopView(contractadd.this);
            LoopView loopView3 = new LoopView(contractadd.this);

            loopView2.setNotLoop();
            loopView3.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);

            loopView3.setPosition(0);
            loopView3.setTextSize(18);

            //将loopView加入到页面上去
            rootview.addView(loopView2);
            rootview.addView(loopView3);
            list22 = new ArrayList<>();
            list2 = new ArrayList<>();

            for (Huoqufukuan.ListBean e : list) {
                if (type != 1) {
                    list2.add(e.getValue());
                    list22.add(e.getParamId());
                } else {
                    list2.add(e.getValue());
                    list22.add(e.getParamId());
                }
            }
            loopView2.setArrayList(list2);

            //设置循环监听
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    fukuanItem = item;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    item55 = item;
                }
            });
            return this;
        }
    }

    //签约人选择滚轮
    private class InitRootViewq {
        /**
         * Holds the data and views for the two linked signer wheels. list2 and list22 run parallel
         * over groups; list3, list4 and list11 run parallel over the members of the currently
         * selected group.
         */
        private List<Huoquqianyueren.ListBean> road;
        private LinearLayout rootview;
        private ArrayList<String> list2;//一壳名称
        private ArrayList<String> list3;//签约人姓名
        private ArrayList<String> list4;//签约人电话
        private ArrayList<Integer> list22;
        private ArrayList<Integer> list11;//签约人
        //数据类型区分参数
        private int type = 0;


        public ArrayList<Integer> getList22() {
            return list22;
        }

        public void setList22(ArrayList<Integer> list22) {
            this.list22 = list22;
        }

        public InitRootViewq(ArrayList<String> list2) {
            this.list2 = list2;
        }

        public InitRootViewq(List<Huoquqianyueren.ListBean> road) {
            this.road = road;
            this.type = 0;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getList2() {
            return list2;
        }

        public ArrayList<Integer> getList11() {
            return list11;
        }

        public ArrayList<String> getList3() {
            return list3;
        }

        public ArrayList<String> getList4() {

            return list4;
        }

        /**
         * Builds both wheels, fills the group lists and the first group's members, and wires the
         * left wheel to rebuild the member lists in place. The getters hand back these same list
         * objects, so the confirm button reads whatever is current when it is pressed.
         */
        public InitRootViewq invoke() {
            //循环布局
            rootview = new LinearLayout(contractadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL); //设置为横向摆放
            final LoopView loopView2 = new LoopView(contractadd.this);
            final LoopView loopView3 = new LoopView(contractadd.this);

            loopView2.setNotLoop();
            loopView3.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);

            loopView3.setLayoutParams(lps);

            loopView2.setPosition(0);
            loopView2.setTextSize(18);

            loopView3.setPosition(0);
            loopView3.setTextSize(18);


            //将loopView加入到页面上去
            rootview.addView(loopView2);
            rootview.addView(loopView3);

            list11 = new ArrayList<>();
            list22 = new ArrayList<>();
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();
            list4 = new ArrayList<>();
            //首先应该把默认值设为0
            yikeItem = 0;
            // The indices are reset to 0 on every build because the activity fields still hold the
            // previous dialog's choice, while the new wheels start at position 0.
            qianyuerenItem = 0;

            for (Huoquqianyueren.ListBean e : road) {
                list2.add(e.getName());
                list22.add(e.getId());
            }
            //默认显示第一项的下级人员
            if (road.size() > 0) {
                // The first group's members are shown by default; a null name or phone becomes
                // "空", and a group with no members gets one "空" row with id 0.
                if (road.get(0).getChildrens().size() > 0) {
                    for (int i = 0; i < road.get(0).getChildrens().size(); i++) {
                        if (road.get(0).getChildrens().get(i).getName() != null) {
                            list3.add(road.get(0).getChildrens().get(i).getName());
                        } else {
                            list3.add("空");
                        }
                        if (road.get(0).getChildrens().get(i).getTelphone() != null) {
                            list4.add(road.get(0).getChildrens().get(i).getTelphone());
                        } else {
                            list4.add("空");
                        }
                        list11.add(road.get(0).getChildrens().get(i).getId());
                    }
                } else {
                    list3.add("空");
                    list4.add("空");
                    list11.add(0);
                }
            }

            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);

            //设置循环监听
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Clearing the three member lists in place, rather than creating new ones,
                    // keeps the references returned by the getters valid. Names and phones are
                    // added as returned here, without the "空" substitution used for the first
                    // group.
                    list3.clear();
                    list4.clear();
                    list11.clear();

                    yikeItem = item;
                    if (road.get(item).getChildrens().size() > 0) {
                        for (Huoquqianyueren.ListBean.ChildrensBean child : road.get(item).getChildrens()) {
                            list3.add(child.getName());
                            list4.add(child.getTelphone());
                            list11.add(child.getId());
                        }
                    } else {
                        list3.add("空");
                        list4.add("空");
                        list11.add(0);
                    }
                    // The right wheel gets the rebuilt member list, and qianyuerenItem returns to
                    // 0 to match its new first row.
                    loopView3.setArrayList(list3);

                    //循环刷新
                    qianyuerenItem = 0;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    qianyuerenItem = item;
                }
            });

            return this;
        }

    }


    /**
     * Adapter for the village dropdown. Each row shows a village name, and tapping it fills the
     * village field, the id holder and kecaozuo.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        List<Getxiaoqu.ListBean> list;

        public MyAdapter(Context context, List<Getxiaoqu.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions; the click handler reads the village id from the bean
            // instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Getxiaoqu.ListBean bean = list.get(position);
            ViewHolder viewHolder = null;
            // Rows are recycled through a ViewHolder stored as the view's tag. The click listener
            // is replaced on each bind, so a recycled row acts on its new village.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_lollist, parent, false);
                viewHolder.name = (TextView) convertView.findViewById(R.id.limiantext);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.name.setText(bean.getName());
            //选中小区
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText here triggers the village watcher first, which disables the building
                    // fields, sets the id to "0" and starts a search for this name. The lines
                    // after it then store the real id, re-enable the fields and raise xiaoshi, so
                    // that search's popup closes when its reply arrives.
                    xuanxiaoqu.setText(bean.getName());
                    kecaozuo = bean.getName();
                    cunxiaoquid.setText(bean.getId() + "");
                    lou1.setEnabled(true);
                    lou2.setEnabled(true);
                    lou3.setEnabled(true);
                    xiaoshi = true;
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView name;
        }
    }

    //地域四级联动选择滚轮
    private class InitRootViewz {
        /**
         * Holds the data and views for the four cascading area wheels. list2 to list5 are the
         * names at each level, and list11 holds the ids matching list5, which is where the chosen
         * area id comes from.
         */
        private List<Getarea.ListBean> road;
        private LinearLayout rootview;
        private ArrayList<String> list2;//第一级地域
        private ArrayList<String> list3;//第二级地域
        private ArrayList<String> list4;//第三级地域
        private ArrayList<String> list5;//第四级地域
        private ArrayList<Integer> list11;//第四级地域id

        public ArrayList<Integer> getList11() {
            return list11;
        }

        public InitRootViewz(ArrayList<String> list2) {
            this.list2 = list2;
        }

        public InitRootViewz(List<Getarea.ListBean> road) {
            this.road = road;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getList2() {
            return list2;
        }

        public ArrayList<String> getList3() {
            return list3;
        }

        public ArrayList<String> getList4() {
            return list4;
        }

        public ArrayList<String> getList5() {
            return list5;
        }

        /**
         * Builds four wheels, fills them from the first branch at every level, then wires each
         * wheel to rebuild the lists below it. The lists are cleared and refilled in place, so the
         * getters keep returning the same objects that the confirm button reads.
         */
        public InitRootViewz invoke() {
            //循环布局
            rootview = new LinearLayout(contractadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL); //设置为横向摆放
            LoopView loopView2 = new LoopView(contractadd.this);
            LoopView loopView3 = new LoopView(contractadd.this);
            LoopView loopView4 = new LoopView(contractadd.this);
            LoopView loopView5 = new LoopView(contractadd.this);

            loopView2.setNotLoop();
            loopView3.setNotLoop();
            loopView4.setNotLoop();
            loopView5.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);
            loopView4.setLayoutParams(lps);
            loopView5.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);

            loopView3.setPosition(0);
            loopView3.setTextSize(18);

            loopView4.setPosition(0);
            loopView4.setTextSize(18);

            loopView5.setPosition(0);
            loopView5.setTextSize(18);
            //将loopView加入到页面上去
            rootview.addView(loopView2);
            rootview.addView(loopView3);
            rootview.addView(loopView4);
            rootview.addView(loopView5);
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();
            list4 = new ArrayList<>();
            list5 = new ArrayList<>();
            list11 = new ArrayList<>();
            //默认显示第一项的各级下级地域
            if (road.size() > 0 && road.get(0).getSub().size() > 0) {
                // Level two lists all children of the first top entry, and level three those of
                // its first child, with "空" in place of null names.
                for (int k = 0; k < road.get(0).getSub().size(); k++) {
                    if (road.get(0).getSub().get(k).getName() != null) {
                        list3.add(road.get(0).getSub().get(k).getName());
                    } else {
                        list3.add("空");
                    }
                }
                if (road.get(0).getSub().get(0).getSub().size() > 0) {
                    for (int s = 0; s < road.get(0).getSub().get(0).getSub().size(); s++) {
                        if (road.get(0).getSub().get(0).getSub().get(s).getName() != null) {
                            list4.add(road.get(0).getSub().get(0).getSub().get(s).getName());
                        } else {
                            list4.add("空");
                        }
                    }
                }
            }

            // Top-level names that are null or empty show as "空", so list2 stays index-aligned
            // with road.
            for (int i = 0; i < road.size(); i++) {
                if (road.get(i).getName() != null && road.get(i).getName().length() > 0) {
                    list2.add(road.get(i).getName());
                } else {
                    list2.add("空");
                }
            }
            // Level four and its ids come from the first child at each level above; an empty level
            // four becomes one "空" row with id 0.
            if (road.get(0).getSub().get(0).getSub().get(0).getSub().size() > 0) {
                for (int a = 0; a < road.get(0).getSub().get(0).getSub().get(0).getSub().size(); a++) {
                    list5.add(road.get(0).getSub().get(0).getSub().get(0).getSub().get(a).getName());
                    list11.add(road.get(0).getSub().get(0).getSub().get(0).getSub().get(a).getId());
                }
            } else {
                list5.add("空");
                list11.add(0);
            }

            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);
            loopView4.setArrayList(list4);
            loopView5.setArrayList(list5);
            //首先应该把默认值设为0
            diyuItem1 = 0;
            // All four indices start at 0 to match the wheels' starting position, whatever an
            // earlier dialog left in them.
            diyuItem2 = 0;
            diyuItem3 = 0;
            diyuItem4 = 0;
            // Choosing a top-level entry rebuilds levels two to four from that entry, following
            // the first child at each lower level. It fills "空" and id 0 where a level is empty
            // and resets the lower indices.
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    //下级列表每次都要清空
                    list3.clear();
                    list4.clear();
                    list5.clear();
                    list11.clear();
                    diyuItem1 = item;   //记录

                    if (road.get(item).getSub().size() > 0) {
                        if (road.get(item).getSub().get(0).getSub().size() > 0) {

                            for (int i = 0; i < road.get(item).getSub().get(0).getSub().size(); i++) {
                                if (road.get(item).getSub().get(0).getSub().get(i).getName() != null && road.get(item).getSub().get(0).getSub().get(i).getName().length() > 0) {
                                    list4.add(road.get(item).getSub().get(0).getSub().get(i).getName());
                                } else {
                                    list4.add("空");
                                }

                            }

                            if (road.get(item).getSub().get(0).getSub().get(0).getSub().size() > 0) {

                                for (int s = 0; s < road.get(item).getSub().get(0).getSub().get(0).getSub().size(); s++) {
                                    if (road.get(item).getSub().get(0).getSub().get(0).getSub().get(s).getName() != null && road.get(item).getSub().get(0).getSub().get(0).getSub().get(s).getName().length() > 0) {
                                        list5.add(road.get(item).getSub().get(0).getSub().get(0).getSub().get(s).getName());
                                        list11.add(road.get(item).getSub().get(0).getSub().get(0).getSub().get(s).getId());
                                    } else {
                                        list5.add("空");
                                        list11.add(0);
                                    }
                                }
                            } else {
                                list5.add("空");
                                list11.add(0);
                            }
                        } else {
                            list4.add("空");
                            list5.add("空");
                            list11.add(0);
                        }
                        // Level two is filled after levels three and four were built from its
                        // first child, so the defaults shown on all lower wheels belong to one
                        // branch.
                        if (road.get(item).getSub() != null && road.get(item).getSub().size() > 0) {
                            for (int a = 0; a < road.get(item).getSub().size(); a++) {
                                if (road.get(item).getSub().get(a).getName() != null && road.get(item).getSub().get(a).getName().length() > 0) {
                                    list3.add(road.get(item).getSub().get(a).getName());
                                } else {
                                    list3.add("空");
                                }
                            }
                        } else {
                            list3.add("空");
                            list4.add("空");
                            list5.add("空");
                            list11.add(0);
                        }
                    } else {
                        list3.add("空");
                        list4.add("空");
                        list5.add("空");
                        list11.add(0);
                    }
                    // The lower wheels get their rebuilt lists, and the lower indices return to 0
                    // to match them.
                    loopView3.setArrayList(list3);
                    loopView4.setArrayList(list4);
                    loopView5.setArrayList(list5);
                    //循环刷新
                    diyuItem2 = 0;
                    diyuItem3 = 0;
                    diyuItem4 = 0;
                }
            });
            // Choosing a second-level entry rebuilds level three from its children and level four
            // from the first of those, keeping list11 aligned with list5.
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    //下级列表每次都要清空
                    list4.clear();
                    list5.clear();
                    list11.clear();
                    diyuItem2 = item;   //记录
                    if (road.get(diyuItem1).getSub().get(item).getSub() != null && road.get(diyuItem1).getSub().get(item).getSub().size() > 0) {
                        if (road.get(diyuItem1).getSub().get(item).getSub() != null) {
                            for (int k = 0; k < road.get(diyuItem1).getSub().get(item).getSub().size(); k++) {
                                if (road.get(diyuItem1).getSub().get(item).getSub().get(k).getName() != null && road.get(diyuItem1).getSub().get(item).getSub().get(k).getName().length() > 0) {
                                    list4.add(road.get(diyuItem1).getSub().get(item).getSub().get(k).getName());
                                } else {
                                    list4.add("空");
                                    list5.add("空");
                                    list11.add(0);
                                }
                                // Only k == 0 feeds level four, because the third wheel's rebuilt
                                // list starts on its first entry.
                                if (k == 0 && road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub() != null && road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub().size() > 0) {
                                    for (int l = 0; l < road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub().size(); l++) {
                                        if (road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub().get(l).getName() != null && road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub().get(l).getName().length() > 0) {
                                            list5.add(road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub().get(l).getName());
                                            list11.add(road.get(diyuItem1).getSub().get(item).getSub().get(k).getSub().get(l).getId());
                                        } else {
                                            list5.add("空");
                                            list11.add(0);
                                        }
                                    }
                                } else if (k == 0) {
                                    list5.add("空");
                                    list11.add(0);
                                }
                            }
                        } else {
                            list4.add("空");
                            list5.add("空");
                            list11.add(0);
                        }
                    } else {
                        list4.add("空");
                        list5.add("空");
                        list11.add(0);
                    }
                    loopView4.setArrayList(list4);
                    loopView5.setArrayList(list5);
                    //循环刷新
                    diyuItem3 = 0;
                    diyuItem4 = 0;
                }
            });
            // Choosing a third-level entry rebuilds only level four and its ids from that entry's
            // children, with one "空" row and id 0 when there are none.
            loopView4.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    list5.clear();
                    list11.clear();
                    diyuItem3 = item;
                    if (road.get(diyuItem1).getSub().get(diyuItem2).getSub().size() > 0 && road.get(diyuItem1).getSub().get(diyuItem2).getSub() != null) {
                        if (road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub().size() > 0 && road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub() != null) {
                            for (int l = 0; l < road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub().size(); l++) {
                                if (road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub().get(l).getName() != null && road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub().get(l).getName().length() > 0) {
                                    list5.add(road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub().get(l).getName());
                                    list11.add(road.get(diyuItem1).getSub().get(diyuItem2).getSub().get(item).getSub().get(l).getId());
                                } else {
                                    list5.add("空");
                                    list11.add(0);
                                }
                            }
                        } else {
                            list5.add("空");
                            list11.add(0);
                        }
                    } else {
                        list5.add("空");
                        list11.add(0);
                    }
                    loopView5.setArrayList(list5);
                    diyuItem4 = 0;
                }
            });
            // The last wheel only records its index; on confirm, diyuItem4 picks both the name in
            // list5 and the id in list11.
            loopView5.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    diyuItem4 = item;
                }
            });

            return this;
        }

    }

    //物业用途选择滚轮
    private class InitRootVieww {
        /**
         * Holds the single property-use wheel. list2 has the names and list5 the paramIds in the
         * same order, so one index selects both.
         */
        private List<WuyeYongTuBean.ListBean> road;
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private ArrayList<Integer> list5;
        //数据类型区分参数
        private int type = 0;


        public InitRootVieww(ArrayList<String> list2) {
            this.list2 = list2;
        }

        public InitRootVieww(List<WuyeYongTuBean.ListBean> road) {
            this.road = road;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getList2() {
            return list2;
        }

        public ArrayList<Integer> getList5() {
            return list5;
        }

        /**
         * Builds the wheel, fills both lists from road in order and returns this for chaining. The
         * type field chooses between branches that add the same values.
         */
        public InitRootVieww invoke() {
            //循环布局
            rootview = new LinearLayout(contractadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL); //设置为横向摆放
            LoopView loopView2 = new LoopView(contractadd.this);
            loopView2.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            //将loopView加入到页面上去
            rootview.addView(loopView2);
            list2 = new ArrayList<>();
            list5 = new ArrayList<>();
            for (WuyeYongTuBean.ListBean e : road) {
                if (type != 1) {
                    list2.add(e.getValue());
                    list5.add(e.getParamId());
                } else {
                    list2.add(e.getValue());
                    list5.add(e.getParamId());
                }
            }
            loopView2.setArrayList(list2);

            // wuyeItem changes only when the wheel reports a selection.
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    wuyeItem = item;
                }
            });

            return this;
        }

    }


    /**
     * Opens a date picker starting at today's date and writes the picked date into the given
     * TextView as yyyy-MM-dd.
     */
    public void setTime(final TextView textView) {    //选择时间控件
        final Calendar c = Calendar.getInstance();
        XDatePickDialog dialog = new XDatePickDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp,
                                  int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, as Calendar.set expects, so month 0 is
                // formatted as "01".
                c.set(year, month, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(sdf.format(c.getTime()));   //点击确定
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dialog.show();

    }

    /**
     * Queue reused for the searches typed into the village field. getVillageQueue creates it
     * lazily, and onDestroy stops and drops it.
     */
    private RequestQueue villageQueue;

    private RequestQueue getVillageQueue() {
        if (villageQueue == null) {
            villageQueue = NoHttp.newRequestQueue();
        }
        return villageQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从ACTIVITY管理中移除
        Myappalition.getInstance().finishActivity(this);
        // Drops the popup reference and stops the shared village queue. The per-call queues
        // created elsewhere in this class are not kept in fields.
        popupWindow = null;
        if (villageQueue != null) {
            villageQueue.stop();
            villageQueue = null;
        }
    }
}
