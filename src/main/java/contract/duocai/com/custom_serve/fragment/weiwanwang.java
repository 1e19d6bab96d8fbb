/*
 * Builds a three-tab screen: tapping a tab image swaps a child fragment inside the container
 * R.id.weifl, and the screen also sets up the host activity's title bar. onCreateView inflates the
 * layout and changes the shared activity views. It then loads weiwanwangqiandiyu as the default
 * tab and wires each tab so that a tap sets the selection flags and puts a new child instance in
 * the container. The static button value is read by weiwanwangdiyu and passed on to its detail
 * screens as an intent extra.
 */
package contract.duocai.com.custom_serve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;

public class weiwanwang extends Fragment {
    ImageView diyu;
    ImageView tijiao;
    ImageView yuban;
    weiwanwangqiandiyu diyuFragment;
    weiwanwangtijiao tijiaoFragment;
    weiwanwangyuban yubanFragment;
    /**
     * Static, so other classes read it without an instance; weiwanwangdiyu puts it into the
     * "button" extra of every detail Intent it starts.
     */
    public static String button="未完网签";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.weiqueshoushouye,null);
        diyu =(ImageView) view.findViewById(R.id.qqq1);
        tijiao =(ImageView) view.findViewById(R.id.qqq2);
        ImageView xiayibu=(ImageView) view.findViewById(R.id.qqq3);
        // The shared layout's third tab qqq3 is hidden and yuban is shown instead, so this
        // screen's tabs are diyu, tijiao and yuban.
        xiayibu.setVisibility(View.GONE);
        yuban =(ImageView) view.findViewById(R.id.yuban);
        yuban.setVisibility(View.VISIBLE);
        // Only one tab is selected at a time, and this starting state matches the child fragment
        // committed below.
        diyu.setSelected(true);
        tijiao.setSelected(false);
        yuban.setSelected(false);

        // These lookups search the host activity, not this fragment's view. The activity layout
        // must contain caidan, iv_add, dafanhui, tv_title, biaoti and back, or the setVisibility
        // calls throw NullPointerException.
        ImageView caidan=(ImageView)getActivity().findViewById(R.id.caidan);
        ImageView sousuo=(ImageView)getActivity().findViewById(R.id.iv_add);
        caidan.setVisibility(View.GONE);
        sousuo.setVisibility(View.GONE);
        RelativeLayout dafanhui=(RelativeLayout)getActivity().findViewById(R.id.dafanhui);
        TextView tv_title=(TextView)getActivity().findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        TextView biaoti=(TextView)getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView back=(ImageView)getActivity().findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // Tapping the back area closes the whole host activity rather than popping a fragment.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        diyuFragment = new weiwanwangqiandiyu();
        // The child fragment manager keeps the tab content nested inside this fragment, so that
        // content is torn down along with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
//            添加Fragment
        transaction.replace(R.id.weifl, diyuFragment);
        transaction.commit();

        // Every tap builds a fresh instance and replaces whatever fills R.id.weifl. This includes
        // a second tap on the tab that is already selected, so the tab reloads from scratch.
        diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(true);
                tijiao.setSelected(false);
                yuban.setSelected(false);
                diyuFragment = new weiwanwangqiandiyu();
                FragmentManager fragmentManager = getChildFragmentManager();
                //开启事务
                FragmentTransaction transaction = fragmentManager.beginTransaction();
//            添加Fragment
                transaction.replace(R.id.weifl, diyuFragment);
                transaction.commit();
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(true);
                yuban.setSelected(false);
                tijiaoFragment=new weiwanwangtijiao();
                FragmentManager fragmentManager = getChildFragmentManager();
                //开启事务
                FragmentTransaction transaction = fragmentManager.beginTransaction();
//            添加Fragment
                transaction.replace(R.id.weifl, tijiaoFragment);
                transaction.commit();
            }
        });
        yuban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(false);
                yuban.setSelected(true);
                yubanFragment=new weiwanwangyuban();
                FragmentManager fragmentManager = getChildFragmentManager();
                //开启事务
                FragmentTransaction transaction = fragmentManager.beginTransaction();
//            添加Fragment
                transaction.replace(R.id.weifl, yubanFragment);
                transaction.commit();
            }
        });
        return view;
    }
}
