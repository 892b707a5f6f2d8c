/*
 * Broadcast receiver that logs the user out and opens the login screen when offline use is marked
 * as not allowed while offline mode is on. On each broadcast it reads an offline-mode number from
 * a private named preferences file and an offline-status string from the default preferences. It
 * acts only when both values match, and then clears the mode flag.
 */
package com.jalberio.surakshya.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.jalberio.surakshya.activity.LoginActivity;

public class AllowerFlagBroadcastReceiver extends BroadcastReceiver
{
    SessionManager user_sessionData;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        user_sessionData = new SessionManager(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int offlineMode = sharedPreferences.getInt("Offline_Mode",0);
        System.out.println("offlinemode------111 "+offlineMode);

        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if(activeNetwork != null)
        {
            isConnected = activeNetwork.isConnectedOrConnecting();
        }
        String offlineStatus = PreferenceManager.getDefaultSharedPreferences(context).getString("Offline_Status", "");
        System.out.println("test--111"+offlineStatus);
        // Both conditions must hold: NOTALLOWED with mode 0, or mode 1 with any other or missing
        // status, does nothing.
        if (offlineStatus.equals("NOTALLOWED") && offlineMode == 1)
        {
            user_sessionData.logoutUser();
            Intent localIntent = new Intent(context, LoginActivity.class);
            // The mode is reset to 0 with a synchronous commit before the activity starts, so a
            // later broadcast does not log out again.
            editor.putInt("Offline_Mode",0);
            editor.commit();
            context.startActivity(localIntent);
        }
    }



}
