// Stand-in for com.github.dhaval2404:imagepicker (ImagePicker), written from this app's calls; not
// the library's code. start() asks the platform camera for a picture (ACTION_IMAGE_CAPTURE for
// result, request code REQUEST_CODE) to be written to a new file: Uri in the activity's external
// files dir (cache dir if there is none). The camera's result goes straight to the activity's
// onActivityResult, whose code reads the picture's path from data.getData(), so the camera must
// return that Uri as its result data. compress and maxResultSize are accepted and not applied:
// the stand-in never sees the picture after the camera writes it.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;

public class ImagePicker {
    private static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        /** The text of a RESULT_ERROR result: a camera gives no reason, so it names the failure. */
        public String getError(Intent data) {
            return "The camera returned no picture";
        }
    }

    public static final class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** maxSize in kilobytes; not applied. */
        public Builder compress(int maxSize) {
            return this;
        }

        /** Width and height limits in pixels; not applied. */
        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = activity.getCacheDir();
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
