/*
 * Shows a contract's finance data in two collapsible sections, one for needPay and one for hadPay.
 * onCreateView wires each image to toggle its section, then calls getcaiwu with pager_main.token
 * and hetongxiangqingmain.ida through the shared queue in hetongxiangqingmain. On an HTTP 200
 * response the JSON is parsed with Gson into Htcaiwu. Each non-empty list is added to its section
 * as a yingduaddview or shifuaddview, and each count is written to yingfu1 or shifu1.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.pojo.Htcaiwu;
import contract.duocai.com.custom_serve.view.shifuaddview;
import contract.duocai.com.custom_serve.view.yingduaddview;

import java.util.List;

public class fffcaiwu extends Fragment {
    ImageView yingfu;
    ImageView shifu;
    TextView yingfu1;
    TextView shifu1;
    LinearLayout yingful;
    LinearLayout shiful;
    ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ffcaiwu, null);
        yingfu1 = (TextView) view.findViewById(R.id.yingfu1);
        shifu1 = (TextView) view.findViewById(R.id.shifu1);
        yingfu = (ImageView) view.findViewById(R.id.yingfu);
        shifu = (ImageView) view.findViewById(R.id.shifu);
        yingful = (LinearLayout) view.findViewById(R.id.yingful);
        shiful = (LinearLayout) view.findViewById(R.id.shiful);
        yingfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible section is hidden and its image deselected; otherwise it is shown and
                // the image marked selected.
                if (yingful.getVisibility() == View.VISIBLE) {
                    yingfu.setSelected(false);
                    yingful.setVisibility(View.GONE);
                } else {
                    yingfu.setSelected(true);
                    yingful.setVisibility(View.VISIBLE);
                }
            }
        });
        shifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shiful.getVisibility() == View.VISIBLE) {
                    shifu.setSelected(false);
                    shiful.setVisibility(View.GONE);
                } else {
                    shifu.setSelected(true);
                    shiful.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs on every view creation, so the data is fetched again whenever the view is rebuilt.
        getcaiwu(pager_main.token, hetongxiangqingmain.ida);
        return view;
    }

    public void getcaiwu(String token, int id) {
        // The contract id goes both into the URL path and into an "id" parameter, next to the
        // token.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/" + id + "/finance");
        stringReq.add("token", token);
        stringReq.add("id", id);
        // The value 5 is the request's what code, which is passed back to each callback.
        hetongxiangqingmain.queue.add(5, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is created only while the fragment is attached; onFinish checks for
                // null to cover the case where it was never made.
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
                // Results arriving after the fragment has detached are ignored.
                if (getActivity() == null) {
                    return;
                }
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Gson gson = new Gson();
                    Htcaiwu htcaiwu = gson.fromJson(s, Htcaiwu.class);
                    // The two sections are handled independently: a null section leaves its count
                    // text unchanged, and a section with an empty list updates only its count,
                    // e.g. count 0 shows "0".
                    if (htcaiwu.getData().getNeedPay() != null) {
                        if (htcaiwu.getData().getNeedPay().getList().size() > 0) {
                            List<Htcaiwu.DataBean.NeedPayBean.ListBeanX> list = htcaiwu.getData().getNeedPay().getList();
                            yingduaddview needPayAddView = new yingduaddview(getActivity(), list);
                            // addView appends, so each successful load adds one more view to the
                            // section.
                            yingful.addView(needPayAddView);
                        }
                        int count = htcaiwu.getData().getNeedPay().getCount();
                        yingfu1.setText(count + "");
                    }
                    if (htcaiwu.getData().getHadPay() != null) {
                        if (htcaiwu.getData().getHadPay().getList().size() > 0) {
                            List<Htcaiwu.DataBean.HadPayBean.ListBean> list1 = htcaiwu.getData().getHadPay().getList();
                            shifuaddview shifuaddviews = new shifuaddview(getActivity(), list1);
                            shiful.addView(shifuaddviews);
                        }
                        int count1 = htcaiwu.getData().getHadPay().getCount();
                        shifu1.setText(count1 + "");
                    }
                } else if (getActivity() != null) {
                    // The toast is posted through runOnUiThread on the hosting activity.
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
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Closes the loading dialog after either success or failure.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
