/*
 * Shows the guidance records of the contract whose id is hetongxiangqingmain.ida and lets the user
 * add new ones through a popup. On view creation it reads cached ids from the DBToolGenJin history
 * into leve_01, requests the record list on the host activity's shared queue, and builds the
 * popup. Every adapter it creates is given leve_01 as its id list. Records typed into the popup
 * are inserted at the top of the shown list and also collected in guidanceBeanList. The host
 * window is dimmed while the popup is open. The host must be a hetongxiangqingmain, because
 * getActivity is cast to it.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.ffzhidaoadap;
import contract.duocai.com.custom_serve.database.DBGenJin;
import contract.duocai.com.custom_serve.database.DBToolGenJin;
import contract.duocai.com.custom_serve.pojo.Htxiugaia;
import contract.duocai.com.custom_serve.pojo.Wgenjin;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.ArrayList;
import java.util.List;

public class ffzhidao extends Fragment {
    ffzhidaoadap adapter;
    hetongxiangqingmain maina;
    private PopupWindow pop2;
    ProgressDialog dialog;
    /**
     * Rows shown in the list; null until a response is parsed, and then whatever the server
     * returned, even if empty.
     */
    List<Wgenjin.DataBean.ListBean> list;
    EditText zhidaoneirong;
    ListView zhodaolist;
    Gson gson = new Gson();
    LinearLayout ll_main;
    ImageView tianjiazhidao;
    ImageView no;
    /**
     * Measured before initPop2 runs, because the popup width is derived from it.
     */
    private int screenWidth;
    LinearLayout ttzhidao;
    /**
     * Collects only records added through the popup in this view, not records loaded from the
     * server.
     */
    public List<Htxiugaia.GuidanceBean> guidanceBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ffzhidao, null);
        adapter=new ffzhidaoadap();
        // The cast fails if the fragment is hosted by any other activity type.
        maina = ((hetongxiangqingmain) getActivity());
        DisplayMetrics metrics = new DisplayMetrics();
        maina.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        ttzhidao = (LinearLayout) inflate.findViewById(R.id.ttzhidao);
        tianjiazhidao = (ImageView) inflate.findViewById(R.id.tianjiazhidao);
        tianjiazhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when the host's qingkuang status is non-null and equals the
                // shown status string; in every other state the click does nothing.
                if (hetongxiangqingmain.qingkuang!=null){
                    if (hetongxiangqingmain.qingkuang.equals("非暂缓")){
                pop2.showAtLocation(ll_main, Gravity.CENTER, 0, 0);
                makeWindowDark();}}

            }
        });
        ll_main = (LinearLayout) inflate.findViewById(R.id.ll_main);
        zhodaolist = (ListView) inflate.findViewById(R.id.zhidaolist);
        zhodaolist.setDivider(null);
        // Order matters: the cache query and the network request both start before initPop2, and
        // the add button works only after pop2 exists.
        chaxunshuju();
        getshuju(pager_main.token, hetongxiangqingmain.ida);
        initPop2();
        return inflate;
    }

    /**
     * 查询所有的缓存数据
     */
    public void chaxunshuju() {
        DBToolGenJin.getInstance().queryAllHistory(new DBToolGenJin.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<DBGenJin> histories) {
                // Each cached history row becomes a NeiBuId holding its secid with -1 as the
                // second value.
                for (int i = 0; i < histories.size(); i++) {
                    leve_01.add(new NeiBuId(histories.get(i).getSecid(),-1));
                }

                // Works whichever result finishes first: if the network list arrived earlier, the
                // adapter it built already holds leve_01 and is refreshed here; otherwise the
                // later adapter receives the filled list.
                adapter.setIdList(leve_01);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Kept as a field so every adapter built later, after a load or after an added record,
     * receives the same cached ids.
     */
    List<NeiBuId> leve_01=new ArrayList<>();
    public void getshuju(String token, int id) {
        // The contract id is part of the path, and only the token is sent as a parameter.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/"+id+"/guidance");
        stringReq.add("token", token);
         // Uses the host activity's static queue with request code 41, so this fragment neither
         // creates nor stops a queue.
         hetongxiangqingmain.queue.add(41, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                    String baa = response.get();
                    if (response.getHeaders().getResponseCode() == 200) {
                        Gson gson = new Gson();
                        Wgenjin o = gson.fromJson(baa, Wgenjin.class);
                        list = o.getData().getList();
                        // The adapter is replaced only for a non-empty list; an empty or missing
                        // list keeps the empty adapter built in onCreateView.
                        if (list != null && list.size() > 0) {
                            adapter=new ffzhidaoadap(list, getActivity());
                            adapter.setIdList(leve_01);
                            zhodaolist.setAdapter(adapter);
                        }
                    }else {
                        if (getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
               }

    private void initPop2() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.zhidaowindows, null);
        // The popup is four fifths of the screen width, for example 1080 px gives 864 px, with
        // height fitted to its content.
        pop2 = new PopupWindow(view, screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
       pop2.setFocusable(true);
        pop2.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup together with
        // setOutsideTouchable.
        pop2.setBackgroundDrawable(new ColorDrawable());
        no = (ImageView) view.findViewById(R.id.no);
        final ImageView ok = (ImageView) view.findViewById(R.id.ok);
        zhidaoneirong = (EditText) view.findViewById(R.id.zhidaoneirong);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = zhidaoneirong.getText().toString();
                // Empty input shows a warning and keeps the popup open.
                if (string.length() > 0) {
                    Wgenjin.DataBean.ListBean listBean = new Wgenjin.DataBean.ListBean(string);
                    Wgenjin.DataBean.ListBean.UserBean userBean = new Wgenjin.DataBean.ListBean.UserBean();
                    // The new row carries the current user's name with empty department and time,
                    // because it is built locally and not returned by the server.
                    userBean.setDepart("");
                    userBean.setName(pager_main.name);
                    userBean.setTime("");
                    listBean.setUser(userBean);
                    Htxiugaia.GuidanceBean guidanceBean=new Htxiugaia.GuidanceBean();
                    guidanceBean.setContent(string);
                    // Each added record is also stored as a guidance entry with a fixed type
                    // string, for use outside this list.
                    guidanceBean.setType("经纪");
                    guidanceBeanList.add(guidanceBean);
                    // 列表尚未加载成功时先建空列表
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The new record goes to index 0, so it appears at the top, and a fresh
                    // adapter is bound that shares leve_01.
                    list.add(0, listBean);
                    adapter = new ffzhidaoadap(list, getActivity());
                    adapter.setIdList(leve_01);
                    zhodaolist.setAdapter(adapter);
                    pop2.dismiss();
                    // The input is cleared so the next opening of the popup starts empty.
                    zhidaoneirong.setText("");
                } else {
                    Toast.makeText(getActivity(), "跟进记录不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Every way of closing the popup, whether ok, no or an outside touch, passes through here,
        // so the window is always returned to full opacity.
        pop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2.dismiss();
            }
        });
    }
    /**
     * Sets the host window's alpha to 0.5 while the popup is shown; makeWindowLight restores it to
     * 1.
     */
    public void makeWindowDark() {
        Window window = maina.getWindow();
        WindowManager.LayoutParams lp = maina.getWindow().getAttributes();
        // 设置黑暗度
        lp.alpha = 0.5f;
        maina.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
    public void makeWindowLight() {
        Window window = maina.getWindow();
        WindowManager.LayoutParams lp = maina.getWindow().getAttributes();
        // 设置黑暗度
        lp.alpha = 1f;
        maina.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
