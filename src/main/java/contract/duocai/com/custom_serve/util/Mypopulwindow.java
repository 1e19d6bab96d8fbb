/*
 * Shows a popup with the details of one complaint, looked up by id from the server. The
 * constructor inflates the layout, keeps references to five TextViews, configures the popup and
 * then starts the request. The response callback fills those TextViews from the parsed JSON, so
 * the popup can appear empty until the reply arrives. A touch released above the top of the
 * beijing view closes the popup. Each request gets its own queue, which is stopped when that
 * request finishes.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.pojo.Tousuxiangxi;

public class Mypopulwindow extends PopupWindow {
    private Context context;
    private View mMenuView;
    TextView beitousu;
    TextView tousu;
    TextView liyou;
    TextView qitaliyou;
    TextView chaungjianshijian;
    /**
     * Used by the response callback to parse the body into Tousuxiangxi.
     */
    Gson gson = new Gson();

    /**
     * id names the complaint to fetch; the token is read from the static pager_main.token when the
     * popup is built.
     */
    public Mypopulwindow(Context context, int id) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.tousutanchuang, null);
        beitousu = (TextView) mMenuView.findViewById(R.id.beitousua);
        tousu = (TextView) mMenuView.findViewById(R.id.tousua);
        liyou = (TextView) mMenuView.findViewById(R.id.liyou);
        qitaliyou = (TextView) mMenuView.findViewById(R.id.otherliyou);
        chaungjianshijian = (TextView) mMenuView.findViewById(R.id.chaungjianshijian);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        mMenuView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                dismiss();

            }


        });

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of beijing, measured against the touch's y in the root view, is the
                // boundary; a release with a smaller y lies above it and closes the popup.
                final int height = mMenuView.findViewById(R.id.beijing).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch event the root view receives, inside or
                // outside that boundary.
                return true;
            }
        });
        // Called last, after every TextView field is assigned, so the callback always has views to
        // fill.
        getxiangqing(pager_main.token, id);
    }

    public void getxiangqing(String token, Integer id) {
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/complaint/getDetail");
        stringRequest.add("token", token);
        stringRequest.add("id", id.intValue());
        // A new queue for this one request; onFinish stops it once the request is done.
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int code = response.getHeaders().getResponseCode();
                // Only the HTTP status is checked; a 200 body is parsed and five fields of its
                // data object are copied into the views.
                if (code == 200) {
                    Tousuxiangxi json = gson.fromJson(s, Tousuxiangxi.class);
                    String userName = json.getData().getUserName();
                    beitousu.setText(userName);
                    String userCustName = json.getData().getUserCustName();
                    tousu.setText(userCustName);
                    String reason = json.getData().getReason();
                    liyou.setText(reason);
                    String content = json.getData().getContent();
                    qitaliyou.setText(content);
                    String createTime = json.getData().getCreateTime();
                    chaungjianshijian.setText(createTime);
                } else {
                    // Any other status shows a short toast and leaves the views as they were.
                    Toast.makeText(context, "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                requestQueue.stop();
            }
        });
    }
}
