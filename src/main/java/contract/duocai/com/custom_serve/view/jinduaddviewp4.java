/*
 * A FrameLayout row built from the guohuyiyueri layout that shows one date string beside an image.
 * The constructor inflates the layout and then sets the given text, which gettime reads back and
 * setnull clears. Two methods switch whether the image takes clicks. The inner receiver, on the
 * action keyidianguohus, opens a date picker set to today and writes the chosen day into the same
 * TextView as yyyy-MM-dd.
 */
package contract.duocai.com.custom_serve.view;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class jinduaddviewp4 extends FrameLayout {


    TextView dateText;
    ImageView dateImage;
    BatteryReceiverg mReceiverg;


    public jinduaddviewp4(Context context, String shijian) {
        super(context);
        // This must run before setText, because dateText stays null until the layout is inflated
        // and looked up.
        initWithContext(context);
        dateText.setText(shijian);
    }

    private void initWithContext(Context context) {
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views under this layout, which is why
        // findViewById on this finds them.
        inflater.inflate(R.layout.guohuyiyueri,this);
        dateText=findViewById(R.id.yu1);
        dateImage=findViewById(R.id.yu2);

    }



    //获取时间
    public String gettime(){
        return dateText.getText().toString();
    }

    public void setnull(){
        dateText.setText("");
    }

    public void shezhibunengdian(){
        dateImage.setClickable(false);
    }

    public void shezhikeyidian(){
        dateImage.setClickable(true);
    }


    /**
     * It is non-static so that it can reach the enclosing view's getContext() and dateText.
     */
    public class BatteryReceiverg extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case "keyidianguohus":

                    // The calendar starts at the current time, so the picker opens on today, and
                    // the same instance then takes the chosen day.
                    final Calendar c= Calendar.getInstance();
                    DatePickerDialog dialog=new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                            // The picker's month is zero-based, as Calendar.set expects, so month
                            // 2 formats as 03.
                            c.set(year,month,dayOfMonth);
                            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                            dateText.setText(format.format(c.getTime()));
                        }
                    },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                    dialog.show();



                    break;

            }
        }
    }


}
