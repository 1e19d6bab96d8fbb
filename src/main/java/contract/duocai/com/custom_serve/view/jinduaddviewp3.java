/*
 * Builds one task row. After inflating jinduitemrenwu and binding its views, the constructor
 * chooses a display by exact match on name. The choices are: a reason line; one or two time rows;
 * or an amount section filled from JSON, for "合批到位" and "放款完毕". Parts that no branch touches keep
 * their layout defaults. Finally the two amount fields are made unfocusable.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task row whose layout depends on the task name in name. The meaning of extra, zuihou and dai2 changes
 * per branch: reason text, one or two times, or JSON amounts.
 */
public class jinduaddviewp3 extends FrameLayout {
    /**
     * yuan is paired with yuanyin, the reason text. renwuname shows the task name on every path.
     */
    private TextView yuan;
    private TextView yuanyin;
    private TextView renwuname;
    /**
     * renwu1shijian is shown together with xiamiandiyige and the diyigeivew divider. renwu2shijian
     * is shown with xiamiandierge and diergeview.
     */
    TextView renwu1shijian;
    TextView renwu2shijian;
    RelativeLayout xiamiandierge;
    RelativeLayout xiamiandiyige;
    View views;//上分割线
    View diergeview;//中分割线
    View diyigeivew;//中上分割线
    RelativeLayout xiamian;
    RelativeLayout zhongjians;
    TextView ren11;
    TextView zhongjianren1;
    TextView zhongjianren2;
    EditText gongdaih;
    EditText shanghaih;
    EditText gongdaih2;
    EditText shanghaih2;
    TextView gongdaie;
    TextView shangdaie;
    TextView gongyuan;
    TextView shangyuan;
    /**
     * The strings are only read, never stored. Each branch decides which of extra, zuihou and dai2
     * it uses.
     */
    public jinduaddviewp3(Context context, String name, String extra, String zuihou, String dai2) {
        super(context);
        initWithContext(context);
        // This is set before the null check. A null name leaves every optional part at its layout
        // default.
        renwuname.setText(name);
        if (name!=null){
        // The first three names share one layout: yuan is visible and extra appears as the reason
        // text.
        if (name.equals("报告已收")){
            // These three names only make the reason parts visible. The time rows and the amount
            // section keep their layout state.
            yuan.setVisibility(VISIBLE);
            yuanyin.setVisibility(VISIBLE);
            yuanyin.setText(extra);
        }else if (name.equals("网签完毕")){
            yuan.setVisibility(VISIBLE);
            yuanyin.setVisibility(VISIBLE);
            yuanyin.setText(extra);
        }else if (name.equals("过户完毕")){
            yuan.setVisibility(VISIBLE);
            yuanyin.setVisibility(VISIBLE);
            yuanyin.setText(extra);
        }else if (name.equals("核约过约")){
            // Both time rows are shown: extra fills the first and zuihou fills the second.
            yuanyin.setVisibility(GONE);
            renwuname.setText(name);
            renwu1shijian.setText(extra);
            renwu2shijian.setText(zuihou);
            xiamiandiyige.setVisibility(VISIBLE);
            diyigeivew.setVisibility(VISIBLE);
            xiamiandierge.setVisibility(VISIBLE);
            diergeview.setVisibility(VISIBLE);
        }else if (name.equals("核约过未")){
            // Only the first time row is shown, with extra as its time. zuihou is ignored.
            yuanyin.setVisibility(GONE);
            renwuname.setText(name);
            renwu1shijian.setText(extra);
            xiamiandiyige.setVisibility(VISIBLE);
            diyigeivew.setVisibility(VISIBLE);
        }else if (name.equals("核无过约")||name.equals("核未过约")||name.equals("核完过约")){
            // Only the second time row is shown. For these three names it gets extra, not zuihou.
            xiamiandierge.setVisibility(VISIBLE);
            diergeview.setVisibility(VISIBLE);
            yuanyin.setVisibility(GONE);
            renwuname.setText(name);
            renwu2shijian.setText(extra);
        }else if (name.equals("合批到位")){
            // Here dai2 is the reason text and extra carries the JSON amounts.
            views.setVisibility(GONE);
            yuanyin.setText(dai2);
            yuanyin.setVisibility(VISIBLE);
            yuan.setVisibility(GONE);
            xiamian.setVisibility(VISIBLE);
            //显示合批到位的样式，这里有数据区分
            if (extra!=null){
                // Text with newlines has them stripped. It is then parsed after every space is
                // removed.
                if (extra.contains("\n")){
                    // Example: the extra text {"businessAmount": 300,\n "publicAmount": 200} loses
                    // its newline and then every space. It parses as
                    // {"businessAmount":300,"publicAmount":200}, which sets shanghaih2 to "300"
                    // and gongdaih2 to "200".
                    String oneLine =extra.replaceAll("\n","");
                    // An extra made only of newlines becomes empty here, and parsing is skipped.
                    if (oneLine.length() > 0){
                        String compact=oneLine.replaceAll(" ","");
                        // Both getInt calls come before either setText. So a missing or
                        // non-numeric key throws before any field is written, and the exception is
                        // only printed.
                        try {
                            JSONObject object=new JSONObject(compact);
                            int businessAmount=object.getInt("businessAmount");
                            int publicAmount=object.getInt("publicAmount");
                            gongdaih2.setText(publicAmount+"");
                            shanghaih2.setText(businessAmount+"");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    // Without a newline the raw text is parsed as it is. JSONObject accepts spaces
                    // between tokens, so they need no stripping here.
                    try {
                        JSONObject object=new JSONObject(extra);
                        int businessAmount=object.getInt("businessAmount");
                        int publicAmount=object.getInt("publicAmount");
                        gongdaih2.setText(publicAmount+"");
                        shanghaih2.setText(businessAmount+"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else if (name.equals("放款完毕")){
            //分为传过说来的是否为json格式
            if (dai2!=null&&dai2.length()>0) {
                // An empty or null dai2 skips parsing and goes to the else branch, which hides
                // both sections.
                try {
                    JSONObject object = new JSONObject(dai2);
                    // Each amount key is optional here: a missing key or one holding JSON null
                    // leaves its field unset.
                    if (object.has("businessAmount") && !object.isNull("businessAmount")) {
                        int businessAmount = object.getInt("businessAmount");
                        shanghaih2.setText(businessAmount + "");
                    }
                    if (object.has("publicAmount") && !object.isNull("publicAmount")) {
                        int publicAmount = object.getInt("publicAmount");
                        gongdaih2.setText(publicAmount + "");
                    }
                    if (object.has("time") && object.get("time") != null) {
                        String time = object.getString("time");
                        zhongjianren2.setText(time);
                    }
                    // On a successful parse, zhongjians and both zhongjianren texts are hidden.
                    // ren11 is shown with the fixed label "合批到位", and the amount section xiamian
                    // becomes visible.
                    zhongjians.setVisibility(GONE);
                    zhongjianren1.setVisibility(GONE);
                    zhongjianren2.setVisibility(GONE);
                    ren11.setVisibility(VISIBLE);
                    ren11.setText("合批到位");
                    xiamian.setVisibility(VISIBLE);
                    views.setVisibility(GONE);
                } catch (JSONException e) {
                    // A failed parse hides both sections. A field written before the failure keeps
                    // its value: for example, a valid businessAmount followed by a non-numeric
                    // publicAmount leaves shanghaih2 filled.
                    e.printStackTrace();
                    zhongjians.setVisibility(GONE);
                    xiamian.setVisibility(GONE);
                }
            }else{
                // A missing dai2 hides the same two sections as a parse failure.
                zhongjians.setVisibility(GONE);
                xiamian.setVisibility(GONE);
            }
            // This runs on every path of this branch, so extra is shown as the reason text whether or
            // not dai2 parsed.
            yuanyin.setText(extra);
            yuanyin.setVisibility(VISIBLE);
            yuan.setVisibility(GONE);
        }else {
            // Any other non-null name falls back to extra as the reason text, with the yuan label
            // hidden.
            yuanyin.setText(extra);
            yuanyin.setVisibility(VISIBLE);
            yuan.setVisibility(GONE);
        }
        }
        // The amount fields are display-only for every name, including null.
        gongdaih2.setFocusable(false);
        shanghaih2.setFocusable(false);
    }
    /**
     * Binds every field by id. It must run before the constructor reads any of them, or they are
     * all null.
     */
    private void initWithContext(Context context) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jinduitemrenwu, this);
        ren11= (TextView) findViewById(R.id.ren11);
        xiamiandiyige = (RelativeLayout) findViewById(R.id.xiamiandiyige);
        renwu1shijian = (TextView) findViewById(R.id.renwu1shijian);
        xiamian= (RelativeLayout) findViewById(R.id.xiamian);
        diyigeivew= findViewById(R.id.diyigeview);//中上分割线
        gongdaih2= (EditText) findViewById(R.id.gongdaih2);
        shanghaih2= (EditText) findViewById(R.id.shanghaih2);
        xiamiandierge = (RelativeLayout) findViewById(R.id.xiamiandierge);
        renwu2shijian = (TextView) findViewById(R.id.renwu2shijian);
        diergeview= findViewById(R.id.diergeview);//中分割线
        gongdaie= (TextView) findViewById(R.id.gongdaie);
        shangdaie= (TextView) findViewById(R.id.shangdaie);
        views= findViewById(R.id.views);//上分割线
        zhongjians= (RelativeLayout) findViewById(R.id.zhongjians);
        zhongjianren1= (TextView) findViewById(R.id.zhongjianren1);
        zhongjianren2= (TextView) findViewById(R.id.zhongjianren2);
        gongdaih= (EditText) findViewById(R.id.gongdaih);
        shanghaih= (EditText) findViewById(R.id.shanghaih);
        gongyuan= (TextView) findViewById(R.id.gongyuan);
        shangyuan= (TextView) findViewById(R.id.shangyuan);
        // The name goes to ren1 and the reason text to ren2. The other branches use these two
        // fields the most.
        renwuname = (TextView) findViewById(R.id.ren1);
        yuanyin = (TextView) findViewById(R.id.ren2);
        yuan = (TextView) findViewById(R.id.yuan);

    }
}
