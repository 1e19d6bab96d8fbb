/*
 * Adds no behaviour to DatePickerDialog. It passes the context, listener and starting date, with
 * its zero-based month, straight to the platform dialog.
 */
package contract.duocai.com.custom_serve.util;

import android.app.DatePickerDialog;
import android.content.Context;

public class XDatePickDialog extends DatePickerDialog {

    public XDatePickDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }
}
