/*
 * Base screen class whose helper shows the title text and back icon, and makes the back area close
 * the screen.
 */
package contract.duocai.com.custom_serve.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;

public class BaseActivity extends FragmentActivity {

    //标题栏：标题和返回
    protected void setUpTitle(String title) {
        TextView biao = (TextView) findViewById(R.id.tv_title);
        biao.setVisibility(View.VISIBLE);
        biao.setText(title);
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        // The close listener goes on the dafanhui view, while back is only made visible. Every
        // layout that calls this needs all three ids.
        findViewById(R.id.dafanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
