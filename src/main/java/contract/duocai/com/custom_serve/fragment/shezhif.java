/*
 * Builds a settings screen with three saved switches and a dialog for clearing the cache.
 * onCreateView opens two SharedPreferences files and sets each switch from its stored value. Every
 * toggle writes back, and the location switch also posts the new flag to the server through
 * shezhibiaoshi, which stores the opposite value again if the request fails. The cache size comes
 * from DataCleanManager and is shown in huancun. initPop2 builds the confirm popup; showing it
 * dims the window through makeWindowDark, and dismissing it restores the window through
 * makeWindowLight.
 */
package contract.duocai.com.custom_serve.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.util.DataCleanManager;

public class shezhif extends Fragment {
    /**
     * Screen width in pixels, read in onCreateView before initPop2 sizes the popup to four fifths
     * of it.
     */
    private int screenWidth;
    TextView huancun;
    String totalCacheSize;
    SwitchButton dingwei_btn, shengyin_btn, zhendong_btn;
    /**
     * Created by initPop2 at the end of onCreateView, before any click on the cache row can reach
     * the handler that shows it.
     */
    private PopupWindow pop2;
    /**
     * sp and editor work on the "ding" file, which holds the location flag under "istrue";
     * preferences and edit work on "shengyins", which holds "shengyin" and "zhendong".
     */
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    SharedPreferences.Editor edit;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.shezhi, null);
        sp = getActivity().getSharedPreferences("ding", Context.MODE_PRIVATE);
        editor = sp.edit();
        preferences = getActivity().getSharedPreferences("shengyins", Context.MODE_PRIVATE);
        edit = preferences.edit();
        DisplayMetrics dm = new DisplayMetrics();


        //大返回
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        // 获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;


        //缓存大小
        huancun = (TextView) inflate.findViewById(R.id.huancundaxiao);
        //清理缓存 弹窗
        RelativeLayout qinglihuancun = (RelativeLayout) inflate.findViewById(R.id.huancun);
        RelativeLayout popParent = (RelativeLayout) inflate.findViewById(R.id.sss);
        //定位 震动 声音 按钮
        dingwei_btn = (SwitchButton) inflate.findViewById(R.id.dingwei_btn);
        shengyin_btn = (SwitchButton) inflate.findViewById(R.id.shengyin_button);
        zhendong_btn = (SwitchButton) inflate.findViewById(R.id.zhengdong_btn);

        // Each switch starts from its stored value, or off if the key was never written. These
        // setChecked calls run before the listeners are attached, so restoring the state neither
        // writes preferences nor sends a request.
        Boolean shengyinOn = preferences.getBoolean("shengyin", false);
        if (shengyinOn) {
            shengyin_btn.setChecked(true);
        } else {
            shengyin_btn.setChecked(false);
        }

        Boolean zhendongOn = preferences.getBoolean("zhendong", false);
        if (zhendongOn) {
            zhendong_btn.setChecked(true);
        } else {
            zhendong_btn.setChecked(false);
        }

        Boolean dingweiOn = sp.getBoolean("istrue", false);
        if (dingweiOn) {
            dingwei_btn.setChecked(true);
        } else {
            dingwei_btn.setChecked(false);
        }

        //状态改变
        dingwei_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new flag goes to the server and is stored locally at once, with commit
                // writing synchronously; if the request later fails, shezhibiaoshi's failure
                // handler overwrites "istrue" with the opposite value.
                if (isChecked) {
                    shezhibiaoshi(pager_main.token, true);

                    editor.putBoolean("istrue", true);
                    editor.commit();
                } else {
                    shezhibiaoshi(pager_main.token, false);

                    editor.putBoolean("istrue", false);
                    editor.commit();
                }
            }
        });

        // Sound and vibration are only kept locally, in the "shengyins" file; no request is sent
        // for them.
        shengyin_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edit.putBoolean("shengyin", true);
                    edit.commit();
                } else {
                    edit.putBoolean("shengyin", false);
                    edit.commit();
                }

            }
        });

        zhendong_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edit.putBoolean("zhendong", true);
                    edit.commit();
                } else {
                    edit.putBoolean("zhendong", false);
                    edit.commit();
                }
            }
        });


        //清理缓存
        qinglihuancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centers the confirm popup over popParent and dims the window; the popup's
                // dismiss listener from initPop2 undoes the dimming.
                pop2.showAtLocation(popParent, Gravity.CENTER, 0, 0);
                makeWindowDark();
            }
        });


        //缓存大小显示
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        huancun.setText(totalCacheSize);
        // Must run after screenWidth is set above, because the popup width is derived from it.
        initPop2();
        return inflate;
    }

    /**
     * Posts token and flag with what=2 on a request queue created for this call alone, which
     * onFinish stops. A non-200 response only shows a "busy" toast. A failed request stores !flag
     * under "istrue", putting the saved value back to what it was before the toggle, and shows the
     * same toast.
     */
    private void shezhibiaoshi(String token, final boolean flag) {
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/setLocation", RequestMethod.POST);
        stringRequest.add("token", token);
        stringRequest.add("flag", flag);

        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        //what 自定义常量   区分其他   可用作于 请求分类的作用
        requestQueue.add(2, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {


                } else {
                    // getActivity() is null once the fragment is detached, so the toast is skipped
                    // then.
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
                editor.putBoolean("istrue", !flag);
                editor.commit();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFinish(int what) {
                requestQueue.stop();
            }
        });
    }

    //清理弹窗
    private void initPop2() {
        // The popup is four fifths of the screen width, e.g. 864 px on a 1080 px screen, wraps its
        // content height, takes focus and closes on an outside touch.
        View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.tanchuhuancun, null);
        ImageView quxiao = (ImageView) contentView2.findViewById(R.id.quxiao);
        ImageView queding = (ImageView) contentView2.findViewById(R.id.queding);


        pop2 = new PopupWindow(contentView2, screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop2.setFocusable(true);
        pop2.setOutsideTouchable(true);
        // A background drawable, even an empty ColorDrawable, is needed for PopupWindow to close
        // on an outside touch on older platform versions.
        pop2.setBackgroundDrawable(new ColorDrawable());
        // Cancel, confirm and an outside touch all end in dismiss, so this one listener brings the
        // window back to full opacity.
        pop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2.dismiss();
            }
        });

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cache and then reads the size again so the label shows what is left;
                // if reading throws, the label keeps the old value.
                DataCleanManager.clearAllCache(getActivity());
                try {
                    totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                huancun.setText(totalCacheSize);
                pop2.dismiss();
            }
        });
    }


    //设置添加屏幕的背景透明度
    public void makeWindowDark() {
        // Sets the whole activity window to half opacity while the popup is up; makeWindowLight
        // sets it back to 1. Both dereference getActivity(), so the fragment must be attached.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    //设置取消屏幕的背景透明度
    public void makeWindowLight() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);

    }
}
