/*
 * Resets the shared pager_main.notificationCount to zero whenever a broadcast with the action
 * "shanchu" arrives; it ignores every other action.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

    public class GuangBo extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("shanchu")){
                pager_main.notificationCount =0;
            }

        }
    }
