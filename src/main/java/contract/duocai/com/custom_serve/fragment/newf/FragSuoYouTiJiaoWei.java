/*
 * Builds a two-tab screen inside the host activity and swaps a nested fragment between two views.
 * On creation it hides the activity's caidan, iv_add and biaoti views, shows tv_title and back,
 * and makes the dafanhui area finish the activity. The quyu tab starts selected, and
 * FragSuoYouDiYu is placed in the shouciaaa container. Tapping neibu or quyu flips the selected
 * state of the two images and replaces the container with a new instance of the matching fragment.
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

public class FragSuoYouTiJiaoWei extends Fragment{
    FragSuoYouDiYu suoYouDiYu;
    ImageView neibu,quyu;
    FragSuoYouNeiBu suoYouNeiBu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.tijiaoweijieyongmain,null);
        // These header views are looked up in the host activity, not in this fragment's layout. If
        // the activity lacks any of these ids, findViewById returns null and the following
        // setVisibility call throws.
        ImageView caidan=(ImageView) getActivity().findViewById(R.id.caidan);
        ImageView sousuo=(ImageView) getActivity().findViewById(R.id.iv_add);
        caidan.setVisibility(View.GONE);
        sousuo.setVisibility(View.GONE);
        TextView tb=(TextView) getActivity().findViewById(R.id.tv_title);
        tb.setVisibility(View.VISIBLE);
        RelativeLayout dafanhui=(RelativeLayout)getActivity().findViewById(R.id.dafanhui);
        TextView biaoti=(TextView)getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView back=(ImageView)getActivity().findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // The back area ends the whole activity rather than popping a fragment.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        neibu=(ImageView)v.findViewById(R.id.neibu);
        quyu=(ImageView)v.findViewById(R.id.quyu);
        // The selected state of the two images marks the child that is showing, so quyu starts
        // selected to match the FragSuoYouDiYu installed below.
        neibu.setSelected(false);
        quyu.setSelected(true);
        suoYouDiYu = new FragSuoYouDiYu();
        // The child fragment manager ties the nested fragment to this fragment. Replace removes
        // whatever currently occupies shouciaaa.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        tx.replace(R.id.shouciaaa, suoYouDiYu);
        tx.commit();
        neibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                neibu.setSelected(true);
                quyu.setSelected(false);
                // A new instance is built on every tap, even when neibu is already showing, so
                // repeated taps rebuild the child from scratch.
                suoYouNeiBu = new FragSuoYouNeiBu();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.replace(R.id.shouciaaa, suoYouNeiBu);
                tx.commit();
            }
        });
        quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                neibu.setSelected(false);
                quyu.setSelected(true);
                // This mirrors the neibu handler. The field is overwritten, so only the latest
                // FragSuoYouDiYu instance is kept.
                suoYouDiYu = new FragSuoYouDiYu();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction tx = fm.beginTransaction();
                tx.replace(R.id.shouciaaa, suoYouDiYu);
                tx.commit();
            }
        });
        return v;
    }
}
