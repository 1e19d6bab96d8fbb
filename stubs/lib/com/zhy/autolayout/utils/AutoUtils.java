// Stand-in replacement for AutoLayout's AutoUtils: only the members this app calls (no scaling)
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
