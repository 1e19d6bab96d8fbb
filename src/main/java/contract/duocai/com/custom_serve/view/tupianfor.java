/*
 * A ViewPager page that shows one picture, loaded by Glide from the path kept in its arguments. A
 * tap finishes the host activity. A long press opens a SelectPicPopupWindow along the bottom of
 * the screen for that path, built with itemsOnClick as its listener.
 */
package contract.duocai.com.custom_serve.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.photoselector.ui.SelectPicPopupWindow;

import contract.duocai.com.custom_serve.R;

/**
 * The annotation only silences the lint check on the constructor that takes an argument. picPath
 * is kept in the arguments, so that a page the framework re-creates shows the same picture.
 */
@SuppressLint("ValidFragment")
public class tupianfor extends Fragment {
    ImageView imageView;
    String picPath;
    SelectPicPopupWindow menuWindow;
    /**
     * menuWindow is assigned only in the long-press handler, which creates the popup with this
     * listener; the switch has only a default, so every click just dismisses the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }

    };

    /**
     * The framework needs this public no-argument form when it re-creates the fragment.
     */
    public tupianfor() {
    }

    public tupianfor(String p) {
        Bundle args = new Bundle();
        args.putString("picPath", p);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent; the FragmentManager attaches the returned view.
        View vi = inflater.inflate(R.layout.ffview, null);
        picPath = getArguments().getString("picPath");
        imageView = vi.findViewById(R.id.pic);

        // Shows zhuand while the picture loads and shibai if loading fails.
        Glide.with(getActivity())
                .load(picPath)
                .placeholder(R.mipmap.zhuand)
                .error(R.mipmap.shibai)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole viewer activity, not only this page.
                getActivity().finish();
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //显示窗口
                menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick, picPath);
                menuWindow.showAtLocation(imageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                // Returning true consumes the long press, so the tap handler does not also run.
                return true;
            }
        });
        return vi;

    }
}
