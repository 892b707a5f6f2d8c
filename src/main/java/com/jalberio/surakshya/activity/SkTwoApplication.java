/*
 * Registers itself for lifecycle callbacks of every activity in the app. It records in a static
 * flag whether an activity is currently resumed. On each resume it checks
 * AppUtils.checkDateForResetLogin, and when that returns false outside the login screen, it clears
 * the sync flag, logs out and starts the login screen. It also stores a scheduler-running flag for
 * other code to set and read.
 */
package com.jalberio.surakshya.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.SessionManager;

public class SkTwoApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Boxed and null until setSchdlr_running is called, so the getter can return null.
     */
    private Boolean isSchdlr_running;
    /**
     * Static so isAppInForeground needs no instance. It is set true on each resume and false on
     * each pause.
     */
    private static boolean isForeground = false;
    SessionManager user_sessionData;

    public Boolean getSchdlr_running() {
        return isSchdlr_running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        user_sessionData = new SessionManager(this);
    }

    public void setSchdlr_running(Boolean schdlr_running) {
        isSchdlr_running = schdlr_running;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d("MyApplication", "App is in foreground");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        isForeground = true;
        Log.d("MyApplication", "App is in foreground");
        // Skipping the login activity stops the check from starting login again from the login
        // screen itself.
        if (!AppUtils.checkDateForResetLogin(this) && !(activity instanceof LoginActivity)) {

            SharedPreferences sharedPreferences = getSharedPreferences("TataPower", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("SURAKSHYA_SYNC_STATUS", false);
            // commit writes synchronously, so the sync status is stored as false before logout and
            // the login screen start.
            editor.commit();

            user_sessionData.logoutUser();
            Intent i = new Intent(activity, LoginActivity.class);
            // Needed because the start is issued from this Application callback.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);

        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        isForeground = false;
        Log.d("MyApplication", "App is in background");
    }

    public static boolean isAppInForeground() {
        return isForeground;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
