/*
 * Edits the user's phone number. The field starts with xiugaitell.tell, and the activity's bianji
 * button is relabelled as save and runs panduan. panduan checks the text in a fixed order and
 * calls xiugai only when it passes. xiugai sends a PUT with the token and the number, closes the
 * activity when the server reports result 1, and otherwise shows the server's message so the user
 * can correct the input.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.xiugaitell;
import contract.duocai.com.custom_serve.pojo.Xiugaitell;

public class xiugaitellf extends Fragment  {
    EditText et;


    ProgressDialog dialog;
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xiugaitell, null);
        et = (EditText) view.findViewById(R.id.et);
        et.setText(xiugaitell.tell);
        // bianji lives in the activity's layout, so this fragment takes over that button's label
        // and click handling.
        TextView  bianji=  (TextView) getActivity().findViewById(R.id.bianji);
        bianji.setText("保存");
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                panduan();
                }
        });

        return view;
    }




    /**
     * Returns true when the input was rejected with a toast and false when the update request was
     * sent.
     */
    public Boolean panduan() {
        Boolean istrue;


        // The checks run in order and the first match wins: empty text asks for a number,
        // "23456789012" (11 characters, first not '1') gets the first-digit message, "12345" (5
        // characters) gets the 11-digit message, and '1' followed by ten more characters is sent.
        if (et.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            istrue = true;
        } else if (et.getText().toString().length() == 11 && !et.getText().toString().subSequence(0, 1).equals("1")) {
            Toast.makeText(getActivity(), "手机号第一位必须是1", Toast.LENGTH_SHORT).show();
            istrue = true;
        } else if (et.getText().toString().length() > 0 && et.getText().toString().length() != 11) {
            Toast.makeText(getActivity(), "手机号必须是11位", Toast.LENGTH_SHORT).show();
            istrue = true;
        } else {
            xiugai(pager_main.token, et.getText().toString());
            istrue = false;
        }
        return istrue;
    }

    /**
     * The token and the new number are sent as parameters of a PUT request.
     */
    public void xiugai(String token,String tel) {
        String url = "http://203.0.113.10:9090/contract_maven/outside/user/tel";

        //2.创建Request
        com.yolanda.nohttp.rest.Request<String> stringRequest = NoHttp.createStringRequest(url, RequestMethod.PUT);
        stringRequest.add("token", token);
        stringRequest.add("tel", tel);

        //3.创建请求队列
        final RequestQueue queue = NoHttp.newRequestQueue();

        //4。添加请求
        queue.add(1, stringRequest, new OnResponseListener<String>() {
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
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Xiugaitell json = gson.fromJson(s, Xiugaitell.class);
                    // Result 1 shows the server's message and closes the activity; any other
                    // result shows the message and keeps the screen open for another try.
                    if (json.getResult() == 1) {
                        Toast.makeText(getActivity(), json.getMsg(), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }else{
                        Toast.makeText(getActivity(), json.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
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
                // The per-call queue is stopped once its single request has ended.
                queue.stop();
            }
        });
    }
}
