/*
 * Builds a three-tab screen whose tabs are the diyu, tijiao and kuanxiang image views. Each tab
 * click marks its view selected, clears the other two, and swaps a newly built child fragment into
 * the R.id.weifl container. The diyu tab is selected and its fragment committed as soon as the
 * view is created. The same method also rewrites the host activity's shared header: it hides some
 * views, shows the title and back arrow, and makes the dafanhui area finish the activity. Those
 * header lookups need the activity's layout to already hold these ids when onCreateView runs.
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

public class weishifu extends Fragment {
    /**
     * Each of these three fields holds only the most recent child instance, because every click on
     * its tab builds a new one and overwrites it.
     */
    weishifudiyu diyuFragment;
    weishifutijiao tijiaoFragment;
    weishifukuanxiang kuanxiangFragment;
    ImageView diyu;
    ImageView tijiao;
    ImageView kuanxiang;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated with a null parent, so the inflater does not apply the layout
        // params declared on the layout's root.
        View view = inflater.inflate(R.layout.weiqueshoushouyexin, null);

        diyu = (ImageView) view.findViewById(R.id.qqq1);
        tijiao = (ImageView) view.findViewById(R.id.qqq2);
        ImageView lishi = (ImageView) view.findViewById(R.id.qqq3);
        // The layout also holds a third tab slot, qqq3, which is hidden here. qqq33 is shown in
        // its place, so the screen shows exactly the three tabs wired below.
        lishi.setVisibility(View.GONE);
        kuanxiang = (ImageView) view.findViewById(R.id.qqq33);
        kuanxiang.setVisibility(View.VISIBLE);


        // These lookups go through the activity, not this fragment's view, so they change the
        // activity's header. If the activity layout lacks any of these ids, the matching
        // setVisibility call throws a NullPointerException.
        ImageView caidan = (ImageView)getActivity(). findViewById(R.id.caidan);
        ImageView sousuo = (ImageView) getActivity().findViewById(R.id.iv_add);
        caidan.setVisibility(View.GONE);
        sousuo.setVisibility(View.GONE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        TextView title = (TextView) getActivity().findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);

        TextView biaoti = (TextView) getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView jiantou = (ImageView) getActivity().findViewById(R.id.back);
        jiantou.setVisibility(View.VISIBLE);
        // Tapping dafanhui closes the whole host activity; it does not pop back to an earlier
        // fragment.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity(). finish();




            }

        });

        // This starting selection matches the fragment committed just below, so the highlighted
        // tab and the content shown agree on first display.
        diyu.setSelected(true);
        tijiao.setSelected(false);
        kuanxiang.setSelected(false);


        diyuFragment = new weishifudiyu();
        // The child fragment manager is used, so the tab fragments live inside this fragment's
        // container and are managed with this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.weifl, diyuFragment);
        fragmentTransaction.commit();

        // Clicking the tab that is already selected still builds and commits a fresh fragment, so
        // its data is fetched again.
        diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(true);
                tijiao.setSelected(false);
                kuanxiang.setSelected(false);
                diyuFragment = new weishifudiyu();

                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.weifl, diyuFragment);
                fragmentTransaction.commit();

            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(true);
                kuanxiang.setSelected(false);

                tijiaoFragment = new weishifutijiao();
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.weifl, tijiaoFragment);
                fragmentTransaction.commit();

            }
        });
        kuanxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(false);
                kuanxiang.setSelected(true);
                kuanxiangFragment = new weishifukuanxiang();
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.weifl, kuanxiangFragment);
                fragmentTransaction.commit();

            }
        });

        return view;
    }
}
