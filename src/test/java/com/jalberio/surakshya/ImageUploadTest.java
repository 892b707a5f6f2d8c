/*
 * Tests for the working party's photo upload screen. imageScreen prepares the device, logs in by
 * mobile and opens the image screen: Wi-Fi up, WorkManager started, fine-location permission
 * granted and a GPS fix simulated. shoot plays the camera by writing a solid-colour JPEG to the
 * URI the app passed in EXTRA_OUTPUT and then delivering RESULT_OK. After submitting, the tests
 * read the uploads from state()'s "images" array and the photo files from target/stub/images. They
 * check the recorded PTW serial, mobile, position and time, and the colour of each photo. Other
 * tests cover saving while offline with a later send by the worker, and the order of uploads
 * around a failed one.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;


import com.database.PtwentryDB;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalberio.surakshya.activity.DisplayImage;
import com.jalberio.surakshya.activity.ImageUploadingActivity;
import com.jalberio.surakshya.activity.WorkingPartyHomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploadTest extends AppTest {

    static final String MOBILE = "9876543210"; // seed: party 7001 (PCPT) holds issued PTW 4501

    /** The device's Wi-Fi on or off, mobile data off; named as a device names them (Robolectric's carry no name). */
    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = null;
        // Both types get a NetworkInfo so a lookup by either type finds one; only Wi-Fi is
        // connected, and only when on is true.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            boolean up = on && type == ConnectivityManager.TYPE_WIFI;
            NetworkInfo n = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(n, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(cm).setNetworkInfo(type, n);
            if (up) wifi = n;
        }
        // When on is false, wifi is still null here, so the active network is null, which
        // ConnectivityManager callers read as no connection.
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** The device (network, GPS fix, WorkManager), the login, and the home's 'image / JSA' screen. */
    static ImageUploadingActivity imageScreen() throws Exception {
        wifi(true);
        // Started before the screen opens so work the app enqueues can run when the offline test
        // passes time.
        startWorkManager();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(20.2961);
        fix.setLongitude(85.8245);
        fix.setTime(System.currentTimeMillis());
        // The fix matches the coordinates the first test expects in LATITUDE and LONGITUDE
        // (20.2961, 85.8245).
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        WorkingPartyHomeActivity home = WorkingPartyTest.wpLogin(MOBILE);
        // The click waits until the home's image/JSA button is enabled.
        waitUntil("the home buttons", () -> home.findViewById(R.id.btn_imgJsaDetil).isEnabled());
        click(home, R.id.btn_imgJsaDetil);
        return follow(ImageUploadingActivity.class);
    }

    /** Picks the party's issued PTW once the list has come. */
    static void pickPtw(Activity a, int spinner) {
        pick(a, spinner, "1001011224011");
        // Position 1 is the first entry after the one at position 0; this confirms the pick landed
        // on the PTW and not on the list's first entry.
        assertEquals(1, ((Spinner) a.findViewById(spinner)).getSelectedItemPosition());
    }

    /** The camera: writes a photo of one colour to the file the app asked for, and returns. */
    static void shoot(Activity a, int box, int color) throws Exception {
        click(a, box);
        // The click must have started the camera for a result; the test reads that intent back to
        // find where to write the photo.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ask.getAction());
        // getPath is used as a file path, so this assumes the app passed a file-backed URI.
        Uri out = ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The 64-pixel width is what the preview test later waits for in getSWidth().
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            // JPEG is lossy even at quality 95, which is why assertColour compares with a
            // tolerance.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, f);
        }
        // The result carries the same URI as data, as a camera app would return it.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(out));
    }

    static void submit(Activity a) {
        click(a, R.id.btn_submit);
        confirm();
    }

    /** Submits and returns the app's answer, the next toast it shows. */
    static String answer(Activity a) {
        // The toast count is taken before submitting because two answers in a row can share the
        // same text; waiting for a higher count ties the returned toast to this submit.
        int shown = ShadowToast.shownToastCount();
        submit(a);
        waitUntil("the answer", () -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /**
     * Samples only the centre pixel and allows each channel to differ by less than 8 after JPEG
     * compression. For example, an expected red of 200 accepts 193 to 207.
     */
    static void assertColour(int expected, File jpeg) {
        Bitmap b = BitmapFactory.decodeFile(jpeg.getPath());
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        assertTrue(Math.abs(Color.red(p) - Color.red(expected)) < 8 && Math.abs(Color.green(p) - Color.green(expected)) < 8
                && Math.abs(Color.blue(p) - Color.blue(expected)) < 8);
    }

    static JSONArray storedUploads() {
        try {
            return state().getJSONArray("images");
        } catch (Exception e) {
            // The checked JSON exception is wrapped so this can be called inside waitUntil
            // lambdas, as the offline test does.
            throw new RuntimeException(e);
        }
    }

    static File stored(JSONObject upload, int n) throws Exception {
        // FILES[n].name is the stored file's name relative to target/stub/images, so n follows the
        // order of photos in the upload.
        return new File("target/stub/images", upload.getJSONArray("FILES").getJSONObject(n).getString("name"));
    }

    @Test
    public void photosTakenForAPtwArePreviewedAndStoredWithThePositionAndTime() throws Exception {
        ImageUploadingActivity a = imageScreen();
        pickPtw(a, R.id.spinner_mr);
        shoot(a, R.id.cl_capture, Color.rgb(200, 40, 40));
        shoot(a, R.id.cl_capture2, Color.rgb(40, 40, 200));
        // The second capture box shows its photo once the result has been handled.
        assertTrue(((ImageView) a.findViewById(R.id.iv_image_cap2)).getDrawable() != null);
        assertEquals(View.GONE, a.findViewById(R.id.iv_upload).getVisibility());

        click(a, R.id.tv_image1);
        SubsamplingScaleImageView preview = follow(DisplayImage.class).findViewById(R.id.imagePreView);
        // A source width of 64 shows the preview decoded the photo written by shoot.
        waitUntil("the preview", () -> preview.getSWidth() == 64);

        submit(a);
        waitUntil("the upload", () -> "Your document is uploaded successfully.".equals(toast()));
        JSONObject up = storedUploads().getJSONObject(0);
        // The four fields are joined into one string so a failure shows all of them together.
        assertEquals("4501 " + MOBILE + " 20.2961 85.8245", up.getString("SRLNO") + " " + up.getString("MOBILE") + " "
                + up.getString("LATITUDE") + " " + up.getString("LONGITUDE"));
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        // CAPTURE_DATE must start with today in dd-MMM-yyyy form, and TIME must be exactly four
        // digits.
        assertTrue(up.getString("CAPTURE_DATE").startsWith(today) && up.getString("TIME").matches("\\d{4}"));
        assertEquals(2, up.getJSONArray("FILES").length());
        // FILES keeps capture order: index 0 is the red photo from the first box and index 1 is
        // the blue one.
        assertColour(Color.rgb(200, 40, 40), stored(up, 0));
        assertColour(Color.rgb(40, 40, 200), stored(up, 1));
    }

    @Test
    public void aSubmitWithoutNetworkIsKeptAndSentByTheWorkerLater() throws Exception {
        ImageUploadingActivity a = imageScreen();
        pickPtw(a, R.id.spinner_mr);
        shoot(a, R.id.cl_capture, Color.rgb(30, 160, 60));
        // With Wi-Fi off, the submit must save locally rather than upload, leaving IS_SYNC at "0".
        wifi(false);
        submit(a);
        assertEquals("No Internet, data saved in your mobile.", toast());
        assertEquals("0", isSync());

        wifi(true);
        // Each poll moves the clock 60 s so the worker gets its chance to run once Wi-Fi is back.
        waitUntil("the worker's upload", () -> {
            passTime(60_000);
            return storedUploads().length() == 1;
        });
        assertColour(Color.rgb(30, 160, 60), stored(storedUploads().getJSONObject(0), 0));
        // The row's flag is checked in its own wait, since it can turn "1" after the upload
        // already appears.
        waitUntil("the row marked sent", () -> "1".equals(isSync()));
    }

    @Test
    public void aSubmitWithoutPhotoStoresNothing() throws Exception {
        ImageUploadingActivity a = imageScreen();
        pickPtw(a, R.id.spinner_mr);
        submit(a);
        // Without a photo the app answers with its generic failure message.
        waitUntil("the answer", () -> "Something went wrong.".equals(toast()));
        assertEquals(0, storedUploads().length());
    }

    @Test
    public void aFailedUploadAfterASuccessKeepsItsPhotoAndASubmitWithoutNewPhotosSendsNoneAgain() throws Exception {
        ImageUploadingActivity a = imageScreen();
        pickPtw(a, R.id.spinner_mr);
        shoot(a, R.id.cl_capture, Color.rgb(200, 40, 40));
        assertEquals("Your document is uploaded successfully.", answer(a));

        // A new photo is taken in the same box after the first upload succeeded.
        shoot(a, R.id.cl_capture, Color.rgb(30, 160, 60));
        admin("down", null);
        assertEquals("Something went wrong.", answer(a));
        // The upload indicator stays hidden after the failed submit.
        assertEquals(View.GONE, a.findViewById(R.id.iv_upload).getVisibility());
        admin("up", null);
        assertEquals("Your document is uploaded successfully.", answer(a));
        // The second stored upload holds the green photo, so the photo taken before the failure
        // was still sent once the submit succeeded.
        assertColour(Color.rgb(30, 160, 60), stored(storedUploads().getJSONObject(1), 0));

        assertEquals("Something went wrong.", answer(a)); // the stand-in refuses a submit without photos
        // Only two uploads are stored, so the last submit without new photos added nothing.
        assertEquals(2, storedUploads().length());
    }

    static String isSync() {
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase().rawQuery("SELECT IS_SYNC FROM PTW_IMAGE_DETAILS", null)) {
            // Returns the first row's IS_SYNC, or null when the table has no row; the tests above
            // create at most one row.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
