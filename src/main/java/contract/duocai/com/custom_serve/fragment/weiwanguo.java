/*
 * Hosts three switchable child fragments behind image tabs. It configures the host activity's
 * title bar and loads weiwanguohudiyu into R.id.weifl. Whenever the matching tab is tapped, it
 * swaps in a fresh weiwanguohudiyu, weiwanguoti or weiwanguoyu. Each tab click first updates the
 * selected states so that exactly one of the three tabs is selected, then replaces the container.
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
import contract.duocai.com.custom_serve.fragment.newf.weiwanguohudiyu;

public class weiwanguo extends Fragment {
ImageView diyu,tijiao,yuban;
    /**
     * Public static label, readable by other classes without an instance of this fragment.
     */
    public static String button="未完过户";
    weiwanguohudiyu diyuFragment;
    weiwanguoti tijiaoFragment;
    weiwanguoyu yubanFragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weiqueshoushouye, null);
        diyu = (ImageView) view.findViewById(R.id.qqq1);
        tijiao = (ImageView) view.findViewById(R.id.qqq2);
        // The third tab image in the layout is hidden and the yuban image is shown, so this screen
        // offers exactly the diyu, tijiao and yuban tabs.
        ImageView quan = (ImageView) view.findViewById(R.id.qqq3);
        quan.setVisibility(View.GONE);
        yuban=(ImageView)view.findViewById(R.id.yuban);
        yuban.setVisibility(View.VISIBLE);
        // The first tab starts selected, matching the fragment loaded below.
        diyu.setSelected(true);
        tijiao.setSelected(false);
        yuban.setSelected(false);
        // These views belong to the host activity. The menu and add icons are hidden, the title
        // and back arrow are shown, and biaoti is hidden.
        ImageView caidan = (ImageView) getActivity().findViewById(R.id.caidan);
        ImageView sousuo = (ImageView) getActivity().findViewById(R.id.iv_add);
        caidan.setVisibility(View.GONE);
        sousuo.setVisibility(View.GONE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        TextView tv_title = (TextView)getActivity().findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        TextView biaoti = (TextView)getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView fan = (ImageView)getActivity().findViewById(R.id.back);
        fan.setVisibility(View.VISIBLE);
        // Tapping the back area finishes the whole host activity rather than popping a fragment.
        dafanhui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        diyuFragment = new weiwanguohudiyu();
        // The child fragment manager nests the tab fragments in this fragment's lifecycle. replace
        // removes whatever currently sits in weifl before adding the new one.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction beginTransaction = manager.beginTransaction();
        beginTransaction.replace(R.id.weifl,diyuFragment);
        beginTransaction.commit();
        diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(true);
                tijiao.setSelected(false);
                yuban.setSelected(false);
                //地区
                diyuFragment = new weiwanguohudiyu();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction beginTransaction = manager.beginTransaction();
                beginTransaction.replace(R.id.weifl,diyuFragment);
                beginTransaction.commit();
            }

        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(true);
                yuban.setSelected(false);
                //提交
                tijiaoFragment = new weiwanguoti();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction beginTransaction = manager.beginTransaction();
                beginTransaction.replace(R.id.weifl,tijiaoFragment);
                beginTransaction.commit();
            }
        });
        yuban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(false);
                yuban.setSelected(true);
                //预办
                yubanFragment = new weiwanguoyu();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction beginTransaction = manager.beginTransaction();
                beginTransaction.replace(R.id.weifl,yubanFragment);
                beginTransaction.commit();
            }
        });
        return view;
    }

}
