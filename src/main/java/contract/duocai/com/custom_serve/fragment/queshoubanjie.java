/*
 * Fragment with two tabs that swaps a child container between a queshoubanjiediyu and a
 * queshoubanjietijiao fragment. Building its view also sets up the host activity's title bar: it
 * hides two icons and biaoti, shows tv_title and the back arrow, and makes dafanhui finish the
 * activity. The first tab is selected and its fragment committed at creation, and each tab click
 * flips both selection states and replaces the container.
 */
package contract.duocai.com.custom_serve.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;

public class queshoubanjie extends Fragment {
    ImageView diyu, tijiao;
    queshoubanjiediyu diyuFragment;
    queshoubanjietijiao tijiaoFragment;

    /**
     * Public and static, so other classes can read this label without an instance.
     */
    public static String button = "确收办结";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the root of the XML are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.weiqueshoushouye, null);
        diyu = (ImageView) view.findViewById(R.id.qqq1);
        tijiao = (ImageView) view.findViewById(R.id.qqq2);
        diyu.setSelected(true);
        tijiao.setSelected(false);
        // These lookups search the host activity's layout, so the fragment must sit in an activity
        // that contains all of these ids, or the calls below throw a NullPointerException.
        ImageView caidan = (ImageView) getActivity().findViewById(R.id.caidan);
        ImageView sousuo = (ImageView) getActivity().findViewById(R.id.iv_add);
        caidan.setVisibility(View.GONE);
        sousuo.setVisibility(View.GONE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        TextView tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        TextView biaoti = (TextView) getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView back = (ImageView) getActivity().findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        diyuFragment = new queshoubanjiediyu();
        // Fills the container at once so the selected first tab has content before any click.
        getChildFragmentManager().beginTransaction().replace(R.id.weifl, diyuFragment).commit();
        diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(true);
                tijiao.setSelected(false);
                // A new child fragment is built on every click, even when that tab is already
                // shown, so the previous instance's state is not kept.
                diyuFragment = new queshoubanjiediyu();
                getChildFragmentManager().beginTransaction().replace(R.id.weifl, diyuFragment).commit();
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyu.setSelected(false);
                tijiao.setSelected(true);
                tijiaoFragment = new queshoubanjietijiao();
                getChildFragmentManager().beginTransaction().replace(R.id.weifl, tijiaoFragment).commit();
            }
        });
        return view;
    }
}
