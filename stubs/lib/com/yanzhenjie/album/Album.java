// Stand-in replacement for the Album image picker (1.x-style calls): only the members this app calls
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Album {
    static final String EXTRA_TOOLBAR_COLOR = "toolBarColor";
    static final String EXTRA_STATUSBAR_COLOR = "statusBarColor";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_COLUMN_COUNT = "columnCount";
    static final String EXTRA_SELECT_COUNT = "selectCount";
    static final String RESULT_PATHS = "imagePathList";

    public static Builder album(Activity activity) {
        return new Builder(activity);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(RESULT_PATHS);
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;
        private int requestCode;

        Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, AlbumActivity.class);
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder toolBarColor(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder statusBarColor(int color) {
            intent.putExtra(EXTRA_STATUSBAR_COLOR, color);
            return this;
        }

        public Builder title(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public Builder columnCount(int count) {
            intent.putExtra(EXTRA_COLUMN_COUNT, count);
            return this;
        }

        /**
         * The flag is ignored here, whereas in the Album library it adds a camera entry to the
         * image grid.
         */
        public Builder camera(boolean hasCamera) {
            return this;
        }

        public Builder selectCount(int count) {
            intent.putExtra(EXTRA_SELECT_COUNT, count);
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
