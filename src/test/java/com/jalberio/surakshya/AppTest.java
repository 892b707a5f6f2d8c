package com.jalberio.surakshya;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.AppLoading;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a device does: the Application from the manifest, the launcher activity, and
 * every activity the app's own intents start, against the stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String ADMIN = "https://portal.example:5059/__admin/";

    @Before
    public void resetStandIn() throws Exception {
        dalvik.system.CloseGuard.setEnabled(false); // the app leaves cursors open: no log of each
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                admin("reset", null);
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
    }

    /** The device's networks carry their type names, as on a device (Robolectric leaves them null). */
    @Before
    public void nameTheNetworks() {
        for (NetworkInfo n : app().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(n, "mTypeName", n.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** POSTs to the stand-in's admin route (GET for "state") and returns its answer. */
    protected static String admin(String route, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ADMIN + route).openConnection();
        if (body != null || !route.equals("state")) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first column of the first row of a query on the app's database, or null. */
    protected static String query(String sql, String... args) {
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    protected static JSONObject state() throws Exception {
        return new JSONObject(admin("state", null));
    }

    /** The stand-in's record of the PTW with this serial (SRLNO). */
    protected static JSONObject ptw(int srlno) throws Exception {
        return state().getJSONObject("ptws").getJSONObject(String.valueOf(srlno));
    }

    /**
     * Creates the manifest's androidx.startup provider, which initialises WorkManager, as a
     * device does at process start (Robolectric creates no providers by itself).
     */
    protected static void startWorkManager() throws Exception {
        stopWorkManager();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app().getPackageName() + ".androidx-startup");
    }

    /** The process ends with the test: no WorkManager of it is left for the next. */
    @After
    public void endProcess() {
        stopWorkManager();
    }

    /** WorkManager and the startup initializer are process-wide singletons. */
    protected static void stopWorkManager() {
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and so the app's posted work and callbacks) until cond holds. */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper's work that is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on by ms (the app's postDelayed handlers). */
    protected static void passTime(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The next intent the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of class c (passing over others) and brings it up. */
    protected static <T extends Activity> T follow(Class<T> c) {
        while (true) {
            Activity a = next();
            if (c.isInstance(a)) return c.cast(a);
        }
    }

    /** Waits for the next activity the app starts and brings it up with the app's intent. */
    protected static Activity next() {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () -> (found[0] = nextStarted()) != null);
        try {
            Class<? extends Activity> c = Class.forName(found[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, found[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The start: launcher activity, then the screen its own 2 s splash handler opens. */
    protected static <T extends Activity> T launch(Class<T> next) {
        Robolectric.buildActivity(AppLoading.class, app().getPackageManager()
                .getLaunchIntentForPackage(app().getPackageName())).setup();
        passTime(2100);
        return follow(next);
    }

    /** Types the user's data on the login screen, picks the discom and taps login. */
    protected static void login(LoginActivity a, String user, String pass, String discom) {
        type(a, R.id.et_user_id, user);
        type(a, R.id.et_pass, pass);
        pick(a, R.id.spinnerDiscom, discom);
        click(a, R.id.btn_login);
    }

    /** From a fresh start: logs in and follows the app to the dashboard (through the first sync). */
    protected static DashboardActivity loginToDashboard(String user, String pass, String discom) {
        login(launch(LoginActivity.class), user, pass, discom);
        return follow(DashboardActivity.class);
    }

    protected static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** Taps the screen's menu button (iv_menu), then the popup item with that title. */
    protected static void menu(Activity a, String title) {
        click(a, R.id.iv_menu);
        ListView list = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuItem) list.getItemAtPosition(i)).getTitle().toString().equals(title)) list.performItemClick(null, i, i);
        }
        idle();
    }

    /** The working-party menu's 'Sync Master Data', until the app says it has finished. */
    protected static void syncMasters(Activity home) {
        menu(home, "Sync Master Data");
        waitUntil("the sync", () -> "Sync Finished.".equals(toast()));
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) fail("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        idle();
    }

    /** Chooses, once the spinner lists it, the first entry whose text starts with text, as a user's tap would. */
    protected static void pick(Activity a, int id, String text) {
        pick(a.getWindow().getDecorView(), id, text);
    }

    /** The same for a spinner among the views under root (a dialog's). */
    protected static void pick(View root, int id, String text) {
        Spinner s = root.findViewById(id);
        waitUntil(text + " listed", () -> {
            for (int i = 0; i < s.getCount(); i++) {
                if (String.valueOf(s.getItemAtPosition(i)).startsWith(text)) {
                    s.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        passTime(100); // the spinner tells the screen after layout
    }

    /** Taps a date button and answers its date picker, then its time picker, with the moment millis. */
    protected static void dateTime(View button, long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        button.performClick();
        idle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ok(d);
        TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
        t.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        ok(t);
    }

    /** Taps a date button and answers its pickers with days from today, hour:00. */
    protected static void dateTime(Activity a, int button, int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        dateTime(a.findViewById(button), c.getTimeInMillis());
    }

    /** Waits for the app's alert, showing, whose message holds text. */
    protected static AlertDialog alert(String text) {
        waitUntil("a dialog with " + text, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's positive button (OK, Yes). */
    protected static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps Confirm (btn_confirmd) in the app's confirm_dialog. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmd).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The texts of the visible views under root. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
