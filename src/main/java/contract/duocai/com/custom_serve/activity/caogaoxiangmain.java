/*
 * Screen titled 草稿箱 that hosts one caogaoxiang fragment in fl_biao. It is registered with
 * Myappalition on create and finished through it on destroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.caogaoxiang;

public class caogaoxiangmain extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caogaoxiangmain);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("草稿箱");
        // replace puts the fragment into fl_biao, so the caogaoxiangmain layout must contain that
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, new caogaoxiang()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
