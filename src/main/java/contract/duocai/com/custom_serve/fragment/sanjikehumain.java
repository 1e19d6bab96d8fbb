/*
 * Shows a grid of work counters fetched from the server and opens a list screen when a tile is
 * tapped. Each time the fragment resumes, it sets shared flags in pager_main and calls getshuju
 * with the stored token. On an HTTP 200 reply, getshuju writes fifteen counts into text views. It
 * also attaches click listeners that carry a label string and the matching count to yiwanpingmain
 * or weishifumain. Tiles for the unfinished lists and the two top tiles get listeners in
 * onCreateView, so they work before any reply arrives. The pager_main.caiwu flag chooses which
 * finance image is shown. A menu icon in the host activity opens a popup whose entries are gated
 * by other pager_main flags.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.UpDataListener;
import contract.duocai.com.custom_serve.activity.JiSuanQiMain;
import contract.duocai.com.custom_serve.activity.caogaoxiangmain;
import contract.duocai.com.custom_serve.activity.contractadd;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.newact.ActSuoYouTiJiaoWeiJieYong;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.renwuadd;
import contract.duocai.com.custom_serve.activity.weishifumain;
import contract.duocai.com.custom_serve.activity.weiwandaimain;
import contract.duocai.com.custom_serve.activity.weiwanguomain;
import contract.duocai.com.custom_serve.activity.weiwanpingmain;
import contract.duocai.com.custom_serve.activity.weiwanwangmain;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.database.DataTable;
import contract.duocai.com.custom_serve.pojo.Shouye;
import contract.duocai.com.custom_serve.pojo.newpo.NewZanHuanBean;
import contract.duocai.com.custom_serve.util.TheTextView;

import java.util.List;

/**
 * Implements UpDataListener.sanjishouye, but its only callback, onUpData, is empty. All refreshing
 * happens through onResume and getshuju.
 */
public class sanjikehumain extends Fragment implements UpDataListener.sanjishouye {
    TextView shoiyeTv;
    ImageView queshoubanjie, xianzanhuan, weiwanpinggu, weiwanwangqian, weiwandaikuan, weiwanguohu, yiwanpinggu, yiwanwangqian, yiwandaikuan, yiwanguohu;
    TextView weiwanpingguTX, weiwanwangqianTX, weiwandaikuanTX, weiwanguohuTX, yiwanpingguTX, yiwanwangqianTX, yiwandaikuanTX, yiwanguohuTX, xianzanhuanTX;
    /**
     * Static, so these references belong to the class rather than to one fragment instance. Of
     * them, tjietong is assigned in onCreateView and set back to null in onDestroyView, which
     * releases the view when the layout is torn down.
     */
    static TextView tjietong, yipings, yiwangs, yidais, yiguos;
    List<NewZanHuanBean> content;
    ProgressDialog dialog;
    /**
     * Counter text views filled by getshuju. The number matches the column index in the reply: t01
     * shows column1, t16 shows column16. t03 is looked up inside the permission branch below; the
     * others are looked up after it.
     */
    TextView t01, t02, t03, t05, t06, t07, t08, t09, t10, t11, t12, t13, t14, t15, t16;
    ImageView wangyueyiwanpinggu, wangyueyiwanwangqian, wangyueyiwandaikuan, wangyueyiwanguohu;
    ImageView weishifu, weishifubukejian;
    TextView tupiant = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached here. The fragment framework
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.sanjimain, null);

        // Looked up in the host activity's layout, not in this fragment's view, so it depends on
        // the activity having a view with that id.
        shoiyeTv = (TextView) getActivity().findViewById(R.id.rad_shouye);

        weiwanpingguTX = (TextView) view.findViewById(R.id.pinggus);
        weiwanwangqianTX = (TextView) view.findViewById(R.id.wangqians);
        weiwandaikuanTX = (TextView) view.findViewById(R.id.weidais);
        weiwanguohuTX = (TextView) view.findViewById(R.id.guohus);
        yiwanpingguTX = (TextView) view.findViewById(R.id.yipings);
        yiwanwangqianTX = (TextView) view.findViewById(R.id.yiwangs);
        yiwandaikuanTX = (TextView) view.findViewById(R.id.yidais);
        yiwanguohuTX = (TextView) view.findViewById(R.id.yiguos);
        xianzanhuanTX = (TextView) view.findViewById(R.id.zanhuans);

        wangyueyiwanpinggu = (ImageView) view.findViewById(R.id.wangyueyiwanpinggu);
        wangyueyiwanwangqian = (ImageView) view.findViewById(R.id.wangyueyiwanwangqian);
        wangyueyiwandaikuan = (ImageView) view.findViewById(R.id.wangyueyiwandaikuan);
        wangyueyiwanguohu = (ImageView) view.findViewById(R.id.wangyueyiwanguohu);
        tjietong = (TextView) view.findViewById(R.id.tjietong);


        // These icons also live in the host activity. The add icon is hidden and the menu icon is
        // shown, and tapping the menu icon opens showPopupWindow anchored under it.
        ImageView zengjia = (ImageView) getActivity().findViewById(R.id.zengjia);
        zengjia.setVisibility(View.GONE);
        ImageView caidan = (ImageView) getActivity().findViewById(R.id.caidan);
        caidan.setVisibility(View.VISIBLE);
        caidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        queshoubanjie = (ImageView) view.findViewById(R.id.queshoubanjie);
        xianzanhuan = (ImageView) view.findViewById(R.id.xianzanhuan);
        weiwanpinggu = (ImageView) view.findViewById(R.id.weiwanpinggu);
        weiwanwangqian = (ImageView) view.findViewById(R.id.weiwanwangqian);
        weiwandaikuan = (ImageView) view.findViewById(R.id.weiwandaikuan);
        weiwanguohu = (ImageView) view.findViewById(R.id.weiwanguohu);
        yiwanpinggu = (ImageView) view.findViewById(R.id.yiwanpinggu);
        yiwanwangqian = (ImageView) view.findViewById(R.id.yiwanwangqian);
        yiwandaikuan = (ImageView) view.findViewById(R.id.yiwandaikuan);
        yiwanguohu = (ImageView) view.findViewById(R.id.yiwanguohu);
        tupiant = (TextView) view.findViewById(R.id.tupiant);

        // The same view ids are looked up again and passed to a static helper. For tjietong, this
        // is the same view instance already stored in the field at the line above.
        TheTextView.setWeiqueshou((TextView) view.findViewById(R.id.tjietong));
        TheTextView.setWeiqueshou((TextView) view.findViewById(R.id.yipings));
        TheTextView.setWeiqueshou((TextView) view.findViewById(R.id.yiwangs));

        // Both branches assign weishifu, weishifubukejian and t03, so all three are non-null
        // before getshuju can run. With caiwu true, the real tile is visible and its twin is gone.
        // With caiwu false, the twin shows in its place and cannot be clicked. c3 is then
        // INVISIBLE, which hides its number but keeps its space in the layout, unlike GONE.
        if (pager_main.caiwu == true) {//  财务权限  为ture  隐藏层 显示财务
            weishifu = (ImageView) view.findViewById(R.id.weishifu);
            weishifubukejian = (ImageView) view.findViewById(R.id.weishifubukejian);
            weishifubukejian.setVisibility(View.GONE);
            weishifu.setVisibility(View.VISIBLE);
            t03 = (TextView) view.findViewById(R.id.c3);

        } else if (pager_main.caiwu == false) {//  财务权限  为false  显示层隐藏 隐藏财务
            weishifu = (ImageView) view.findViewById(R.id.weishifu);
            weishifu.setVisibility(View.GONE);
            weishifubukejian = (ImageView) view.findViewById(R.id.weishifubukejian);
            weishifubukejian.setVisibility(View.VISIBLE);
            weishifubukejian.setClickable(false);
            t03 = (TextView) view.findViewById(R.id.c3);
            t03.setVisibility(View.INVISIBLE);
        }

        // Must run in onCreateView, because onResume calls getshuju, whose success branch writes
        // to every one of these fields.
        t01 = (TextView) view.findViewById(R.id.c1);
        t02 = (TextView) view.findViewById(R.id.c2);
        t05 = (TextView) view.findViewById(R.id.c5);
        t06 = (TextView) view.findViewById(R.id.c6);
        t07 = (TextView) view.findViewById(R.id.c7);
        t08 = (TextView) view.findViewById(R.id.c8);
        t09 = (TextView) view.findViewById(R.id.c9);
        t10 = (TextView) view.findViewById(R.id.c10);
        t11 = (TextView) view.findViewById(R.id.c11);
        t12 = (TextView) view.findViewById(R.id.c12);
        t13 = (TextView) view.findViewById(R.id.c13);
        t14 = (TextView) view.findViewById(R.id.c14);
        t15 = (TextView) view.findViewById(R.id.c15);
        t16 = (TextView) view.findViewById(R.id.c16);

        // The six tiles wired here open their screens at once, without waiting for counts. The
        // month tiles and weishifu only get listeners once a successful reply has been parsed in
        // getshuju.
        queshoubanjie.setOnClickListener(new View.OnClickListener() {//缺少办据
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), ActSuoYouTiJiaoWeiJieYong.class);
                startActivity(it);
            }
        });

        // Opens hetongmain with the "button" extra set to the label string. The receiving screen
        // has to compare against that exact text.
        xianzanhuan.setOnClickListener(new View.OnClickListener() {//现暂缓
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), hetongmain.class);
                it.putExtra("button", "现暂缓");
                startActivity(it);
            }
        });
        // Each unfinished-work tile opens its own activity class, with no extras; those screens
        // load their own data.
        weiwanpinggu.setOnClickListener(new View.OnClickListener() {//未完评估
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), weiwanpingmain.class);
                startActivity(it);
            }
        });

        weiwanwangqian.setOnClickListener(new View.OnClickListener() {//未完网签
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), weiwanwangmain.class);
                startActivity(it);
            }
        });

        weiwandaikuan.setOnClickListener(new View.OnClickListener() {//未完贷款
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), weiwandaimain.class);
                startActivity(it);
            }
        });

        weiwanguohu.setOnClickListener(new View.OnClickListener() {//未完过户
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), weiwanguomain.class);
                startActivity(it);
            }
        });
        return view;

    }


    /**
     * Posts the token to the counters endpoint through the shared queue in pager_main. The reply
     * is handled in the anonymous listener. Only a 200 status updates the view; any other status,
     * or a failure, shows the same busy toast.
     */
    public void getshuju(String token) {
        Request<String> request = null;
        request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/homePage/getNum");
        request.add("token", token);
        // The value 10 is the request's "what" code, which is handed back to every callback below.
        // None of them reads it.
        pager_main.queue.add(10, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                // The status comes from the response headers rather than from the body. So a body
                // with an error payload still takes the success path if the status is 200.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Gson gson = new Gson();
                    // Gson maps the JSON body onto Shouye, and every count is then read from its
                    // nested data object.
                    Shouye json = gson.fromJson(s, Shouye.class);
                    // These are final locals so the anonymous click listeners below can capture
                    // them. Each listener keeps the values from the reply that created it. A later
                    // reply, such as the one triggered by the next onResume, replaces every
                    // listener with fresh numbers.
                    final int column1 = json.getData().getColumn1();
                    final int column2 = json.getData().getColumn2();
                    final int column3 = json.getData().getColumn3();
                    final int column5 = json.getData().getColumn5();
                    final int column6 = json.getData().getColumn6();
                    final int column7 = json.getData().getColumn7();
                    final int column8 = json.getData().getColumn8();
                    final int column9 = json.getData().getColumn9();
                    final int column10 = json.getData().getColumn10();
                    final int column11 = json.getData().getColumn11();
                    final int column12 = json.getData().getColumn12();
                    final int column13 = json.getData().getColumn13();
                    final int column14 = json.getData().getColumn14();
                    final int column15 = json.getData().getColumn15();
                    final int column16 = json.getData().getColumn16();
                    // Each int is joined with an empty string to become text. Passing an int
                    // straight to setText would be treated as a string resource id instead. For
                    // example, column1 = 7 shows "7".
                    t01.setText(column1 + "");
                    t02.setText(column2 + "");
                    t03.setText(column3 + "");
                    t05.setText(column5 + "");
                    t06.setText(column6 + "");
                    t07.setText(column7 + "");
                    t08.setText(column8 + "");
                    t09.setText(column9 + "");

                    t10.setText(column10 + "");
                    t11.setText(column11 + "");
                    t12.setText(column12 + "");
                    t13.setText(column13 + "");

                    t14.setText(column14 + "");
                    t15.setText(column15 + "");
                    t16.setText(column16 + "");


                    // Passes column3 as "num". When caiwu is false, weishifu is GONE, so this
                    // listener is set but cannot be reached by a tap.
                    weishifu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent it = new Intent(getActivity(), weishifumain.class);
                            it.putExtra("num", column3);
                            startActivity(it);
                        }
                    });

                    // All eight month tiles start the same yiwanpingmain screen and differ only in
                    // the "leixing" label and the "num" count. For example, if column9 is 4,
                    // tapping this tile sends label 本月已完评估 with num 4.
                    yiwanpinggu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//本月已完评估

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "本月已完评估");//本月已完评估
                            it.putExtra("num", column9);//本月已完评估
                            startActivity(it);
                        }
                    });
                    // Same pattern as the tile above, sending column10 with its own label.
                    yiwanwangqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//本月已完网签

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "本月已完网签");//本月已完网签
                            it.putExtra("num", column10);//本月已完网签
                            startActivity(it);
                        }
                    });
                    // Sends column11.
                    yiwandaikuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//本月已完贷款

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "本月已完贷款");//本月已完贷款
                            it.putExtra("num", column11);//本月已完贷款
                            startActivity(it);
                        }
                    });
                    // Sends column12, the last of the four current-month tiles.
                    yiwanguohu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//本月已完过户

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "本月已完过户");//本月已完过户
                            it.putExtra("num", column12);//本月已完过户
                            startActivity(it);
                        }
                    });
                    // The four wangyue tiles follow the same pattern with columns 13 to 16, each
                    // with its own label string.
                    wangyueyiwanpinggu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//往月已完评估

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "往月已完评估");//往月已完评估
                            it.putExtra("num", column13);//往月已完评估
                            startActivity(it);
                        }
                    });
                    // Sends column14.
                    wangyueyiwanwangqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//往月已完网签

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "往月已完网签");//往月已完网签
                            it.putExtra("num", column14);//往月已完网签
                            startActivity(it);
                        }
                    });
                    // Sends column15.
                    wangyueyiwandaikuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//往月已完贷款

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "往月已完贷款");//往月已完贷款
                            it.putExtra("num", column15);//往月已完贷款
                            startActivity(it);
                        }
                    });
                    // Sends column16.
                    wangyueyiwanguohu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//往月已完过户

                            Intent it = new Intent(getActivity(), yiwanpingmain.class);
                            it.putExtra("leixing", "往月已完过户");//往月已完过户
                            it.putExtra("num", column16);//往月已完过户
                            startActivity(it);
                        }
                    });


                } else {
                    // getActivity returns null once the fragment is detached, for instance if the
                    // reply arrives after the user has left. So the toast is skipped rather than
                    // built with no context.
                    if (getActivity()!=null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Same detach guard as above. No retry is made; the next call to onResume sends a
                // fresh request.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {

            }
        });


    }


    /**
     * Required by UpDataListener.sanjishouye. It ignores the DataTable it receives, so pushes
     * through this interface change nothing on screen.
     */
    @Override
    public void onUpData(DataTable dataTable) {

    }

    /**
     * Runs after onCreateView, so the counter views already exist when getshuju's reply writes to
     * them. It sets the shared panduans and shuia flags in pager_main, then reloads the counts, so
     * returning from any opened screen refreshes the numbers.
     */
    @Override
    public void onResume() {
        super.onResume();
        pager_main.panduans = 2;
        pager_main.shuia = "首页";
        getshuju(pager_main.token);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static reference to the destroyed layout's view. The fragment instance can
        // then get a new view in a later onCreateView.
        tjietong = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds a new popup each time the menu icon is tapped, anchored to the tapped view. The whole
     * body is skipped when the fragment has no activity.
     */
    private void showPopupWindow(View view) {
       if(getActivity()!=null){
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.zidingyi, null);
        RelativeLayout l1 = (RelativeLayout) contentView.findViewById(R.id.r1);//预备合同
        RelativeLayout l2 = (RelativeLayout) contentView.findViewById(R.id.r2);//草稿箱
        RelativeLayout l3 = (RelativeLayout) contentView.findViewById(R.id.r3);//计算器
        RelativeLayout rrenwu = (RelativeLayout) contentView.findViewById(R.id.rrenwu);//任务新增
        View renwus = contentView.findViewById(R.id.renwus);//间隔

        // The task-add row and its divider view are shown only when pager_main.taskAddAuth is set.
        // Otherwise both are GONE and no listener is attached to the row.
        if (pager_main.taskAddAuth) {
            rrenwu.setVisibility(View.VISIBLE);
            renwus.setVisibility(View.VISIBLE);


            rrenwu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//任务新增
                    Intent it = new Intent(getActivity(), renwuadd.class);
                    startActivity(it);
                }
            });
        } else {
            rrenwu.setVisibility(View.GONE);
            renwus.setVisibility(View.GONE);


        }
        // Opens contractadd only when pager_main.stop is not true and pager_main.submit is true.
        // In any other combination, a permission toast is shown instead.
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//预 备合同 新增
                if (pager_main.stop != true && pager_main.submit == true) {
                    Intent it = new Intent(getActivity(), contractadd.class);
                    startActivity(it);

                } else {
                    Toast.makeText(getActivity(), "权限不足", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same gate as the contract row, using the same two flags.
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//草稿箱
                if (pager_main.stop != true && pager_main.submit == true) {
                    Intent it = new Intent(getActivity(), caogaoxiangmain.class);
                    startActivity(it);

                } else {
                    Toast.makeText(getActivity(), "权限不足", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The calculator entry has no permission check and opens for every user.
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//计算器
                Intent it = new Intent(getActivity(), JiSuanQiMain.class);
                startActivity(it);
            }
        });



        // The width of 420 is in pixels, and the height wraps the content. The last argument makes
        // the popup focusable, so it takes key and touch focus while it is shown.
        PopupWindow popupWindow = new PopupWindow(contentView, 420, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // Sets a background drawable before the popup is shown; the existing comment notes that
        // all settings must be in place before show is called.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        // 设置好参数之后再show
       popupWindow.showAsDropDown(view);

}}}
