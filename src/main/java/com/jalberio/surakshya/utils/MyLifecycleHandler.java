/*
 * Tracks through Activity lifecycle callbacks whether any activity of the app is visible or in the
 * foreground, and keeps the application context of the latest created activity. Each
 * started/stopped and resumed/paused callback bumps a static counter, and the static queries
 * compare each pair, so every instance shares the answers. It only gets callbacks once an instance
 * is registered with the Application.
 */
package com.jalberio.surakshya.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.jalberio.surakshya.activity.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/******* Application Lifecycle Handler *****/

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    // I use four separate variables here. You can, of course, just use two and
    // increment/decrement them instead of using four and incrementing them all.
    private static int resumed;
    /**
     * Counters only grow; the difference within a pair is the number of activities currently in
     * that state.
     */
    private static int paused;
    private static int started;
    private static int stopped;
    SessionManager sessionManager;
    Context context;
    SharedPreferences pref;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        // Refreshed on every activity creation; goToLogin uses this context, so it works only
        // after at least one activity has been created.
        this.context = activity.getApplicationContext();
        sessionManager = new SessionManager(context);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity, starts
     * the login screen.
     */
    private void goToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Allows hours 10 through 18 inclusive, so 18:59 passes (hour 18) and 19:00 does not.
     */
    private boolean checkTimeForResetLogin() {
        final Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        boolean allow = false;

        if ((hours >= 10) && (hours <= 18))
        {
            allow = true;
        }
        System.out.println("hour---" + hours);

        return allow;
    }

    /**
     * Returns false only when both dates parse and differ; if either fails to parse, the exception
     * is swallowed and the result stays true.
     */
    private boolean checkDateForResetLogin() {
        // Fetching current system date
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        Date date1 = new Date();
        String currentDate = dateFormat1.format(date1);

        String saveDate = pref.getString("LAST_LOGIN_DATE", "");

        boolean allow = true;

        try {
            // Formatting and then parsing today drops the time of day, so only the calendar day is
            // compared.
            Date today = dateFormat1.parse(currentDate);
            Date lastLoginDate = dateFormat1.parse(saveDate);
            if (today.compareTo(lastLoginDate) != 0) {
                Log.i("app", "Date1 is not equal Date2");
                allow = false;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return allow;

    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;

        Log.w("test", new StringBuilder().append("application is in foreground: 4").append(resumed > paused).toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;

        Log.w("test", new StringBuilder().append("application is visible: ").append(started > stopped).toString());
    }

    /**
     * For example, two starts and one stop give 2 > 1, so one activity is still visible.
     */
    public static boolean isApplicationVisible() {
        return started > stopped;
    }

    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }
}
