/*
 * Shows two tab images that swap child fragments into the R.id.weifl container. onCreateView
 * adjusts the host activity's title bar views and makes dafanhui finish the activity. It then
 * commits YiWanPingGuDiYuFragment as the default. Tapping diyu or tijiao flips both images'
 * selected state and replaces the container with a new instance of the matching fragment.
 */
package contract.duocai.com.custom_serve.fragment.newf;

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

public class yiwanpinggu extends Fragment {
    ImageView diyu, tijiao;
    YiWanPingGuDiYuFragment diyuFragment;
    YiWanPingGuNeiBuFragment neibuFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weiqueshoushouye, null);

        diyu = (ImageView) view.findViewById(R.id.qqq1);
        tijiao = (ImageView) view.findViewById(R.id.qqq2);
        // The selected state marks the current tab. It is set here to match the default fragment
        // committed below.
        diyu.setSelected(true);
        tijiao.setSelected(false);
        // These views come from the host activity's layout, so that layout must contain each of
        // these ids or the following calls throw.
        ImageView caidan = (ImageView) getActivity().findViewById(R.id.caidan);
        ImageView sousuo = (ImageView) getActivity().findViewById(R.id.iv_add);
        caidan.setVisibility(View.GONE);
        sousuo.setVisibility(View.GONE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        final TextView tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        TextView biaoti = (TextView) getActivity().findViewById(R.id.biaoti);
        tv_title.setVisibility(View.VISIBLE);
        biaoti.setVisibility(View.GONE);
        ImageView back = (ImageView) getActivity().findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        diyuFragment = new YiWanPingGuDiYuFragment();
        // The child fragment manager scopes the inner fragments to this fragment's lifecycle
        // rather than to the activity.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.weifl, diyuFragment);
        transaction.commit();
        diyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diyu.setSelected(true);
                tijiao.setSelected(false);

                // A new instance is built on every tap, even when this tab is already selected, so
                // the shown fragment is replaced and starts over.
                diyuFragment = new YiWanPingGuDiYuFragment();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.weifl, diyuFragment);
                transaction.commit();


            }
        });


        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diyu.setSelected(false);
                tijiao.setSelected(true);

                // Works the same way as the diyu tab: a fresh YiWanPingGuNeiBuFragment replaces
                // whatever the container holds.
                neibuFragment = new YiWanPingGuNeiBuFragment();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.weifl, neibuFragment);
                transaction.commit();

            }
        });
        return view;
    }
}
