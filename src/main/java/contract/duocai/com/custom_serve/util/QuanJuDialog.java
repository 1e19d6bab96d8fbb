/*
 * Reacts to a broadcast by telling the user the account has signed in on another device and
 * forcing a fresh login. onReceive shows a non-cancelable dialog over the activity that
 * ActivityController reports as current. The dialog's only button finishes the tracked activities,
 * sends the flag false to the server, turns off the saved isAutoLogin and istrue flags, and opens
 * loginmain. If no activity is current, the broadcast is ignored.
 */
package contract.duocai.com.custom_serve.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.activity.loginmain;
import contract.duocai.com.custom_serve.activity.pager_main;

public class QuanJuDialog extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        if (ActivityController.getCurrentActivity() != null){
            // Captured once, so the dialog and its button work with the same activity even if the
            // current one changes later.
            final Activity activity = ActivityController.getCurrentActivity();
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            // Not cancelable, so back or an outside tap can't dismiss it; the button is the only
            // way out.
            dialog.setTitle("提示")
                    .setMessage( "该账号已在其他设备登录，请重新登录")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭所有启动的页面
                            ActivityController.finishAll();
                            // Fire-and-forget: the login screen opens without waiting for this
                            // request to answer.
                            shezhibiaoshi(pager_main.token,false);
                            // The captured activity is still used as the Context for preferences
                            // and for the launch after finishAll.
                            SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("isAutoLogin", false);
                            // commit writes synchronously, so the cleared flag is stored before
                            // loginmain is started.
                            editor.commit();
                            final SharedPreferences spp = activity.getSharedPreferences("ding", Context.MODE_PRIVATE);
                            final SharedPreferences.Editor edi = spp.edit();
                            edi.putBoolean("istrue",false);
                            edi.commit();
                            Intent intent = new Intent(activity, loginmain.class);
                            //跳到登陆页面
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }
    }
    /**
     * POSTs the token and the boolean flag as request 2; the response body is not used, and the
     * one-off queue is stopped when the request finishes.
     */
    private void shezhibiaoshi(String token, boolean t) {
        //向服务器提交位置标识
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/setLocation", RequestMethod.POST);
        stringRequest.add("token", token);
        stringRequest.add("flag",t);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(2, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                int code = response.getHeaders().getResponseCode();
                if (code == 200) {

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
