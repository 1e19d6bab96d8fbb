/*
 * Shows one image, loaded by the shared ImageLoader from a path passed in as an argument, and
 * finishes the host activity when the image is tapped.
 */
package contract.duocai.com.custom_serve.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import contract.duocai.com.custom_serve.R;

@SuppressLint("ValidFragment")
public class tupianfor extends Fragment {
    String picPath;

    public tupianfor() {
    }

    /**
     * The path goes into the arguments bundle, not just a field, so it survives when the framework
     * recreates the fragment through the empty constructor.
     */
    public tupianfor(String picPath) {
        Bundle args = new Bundle();
        args.putString("picPath", picPath);
        setArguments(args);
    }

    ImageView imageView;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ffview, null);
        // Reads back the path that the one-argument constructor stored in the arguments.
        picPath = getArguments().getString("picPath");
         imageView=(ImageView) view.findViewById(R.id.ii1);
        ImageLoader.getInstance().displayImage(picPath,imageView);

       imageView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               getActivity().finish();
           }
       });

        return view;
    }
}
