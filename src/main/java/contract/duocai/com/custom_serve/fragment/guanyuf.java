package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.shiyongshuoming;

public class guanyuf extends Fragment {

    ProgressDialog dialog;
    ImageView touxiang, i1, i2, i3;

    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guanyu, null);

        i1 = (ImageView) view.findViewById(R.id.i1);
        i2 = (ImageView) view.findViewById(R.id.i2);
        i3 = (ImageView) view.findViewById(R.id.i3);

        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);

        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        touxiang = (ImageView) view.findViewById(R.id.touxiang);


        RelativeLayout jieshao = (RelativeLayout) view.findViewById(R.id.jieshao);
        RelativeLayout shengming = (RelativeLayout) view.findViewById(R.id.shengming);
        RelativeLayout women = (RelativeLayout) view.findViewById(R.id.women);

        jieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), shiyongshuoming.class);
                it.putExtra("btn", "使用说明");
                startActivity(it);
            }
        });

        shengming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), shiyongshuoming.class);
                it.putExtra("btn", "免责声明");
                startActivity(it);
            }
        });

        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), shiyongshuoming.class);
                it.putExtra("btn", "关于我们");
                startActivity(it);
            }
        });


        return view;
    }


}
