/*
 * Shows a splash screen while doing startup work: it stores a date-derived offline code in the
 * local database, and asks a SOAP service for the user's offline status in the background. Each
 * resume then waits two seconds and sends the user to login or to the dashboard. The login id,
 * role and last login date are read from the named preference file in onCreate, and the routing
 * methods depend on them. The fetched status is written to the default shared preferences only
 * when the call succeeds, so readers keep the previous value on failure.
 */
package com.jalberio.surakshya.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.database.PtwentryDB;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AppLoading extends AppCompatActivity {

    Context mContext = this;
    SessionManager sessionManager;
    PtwentryDB db;
    SharedPreferences pref;
    String P_Loginid, roleId, discom;
    private static final String TAG = "AppLoading";

    private String responseOfflineSts = "";
    public final String METHOD_NAME_GET_OFFLINESTATUS = "Get_offline_Status";
    public final String SOAP_ACTION_GET_OFFLINESTATUS = "http://tempuri.org/Get_offline_Status";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_loading);
        sessionManager = new SessionManager(AppLoading.this);
        db = new PtwentryDB(AppLoading.this);
        pref = getApplicationContext().getSharedPreferences("TataPower", MODE_PRIVATE);
        // The editor returned here is discarded; the fields below are only read.
        pref.edit();
        P_Loginid = pref.getString("P_Loginid", null);
        roleId = pref.getString("ROLE_ID", null);
        discom = pref.getString("DISCOM", null);

        // Runs before the background task, and needs db and P_Loginid to be set above.
        getRandomNumberString();
        new Get_offline_Status().execute();

        ((SkTwoApplication) getApplication()).setSchdlr_running(false);

    }

    private void performSplashActions() {
        /* After a short delay, route the user to login or to the dashboard. */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Not logged in always goes to login. Between 10:00 and 18:59 a logged-in user
                // must also have last logged in today. Outside that window they go straight to the
                // dashboard.
                if (!sessionManager.isLoggedIn()) {
                    goToLogin();
                } else if (checkTimeForResetLogin()) {

                    if (checkDateForResetLogin()) {
                        goToUsersHome();
                    } else {
                        // The session is cleared and the sync flag reset, so the next login starts
                        // a fresh sync.
                        sessionManager.logoutUser();
                        goToLogin();
                        SharedPreferences.Editor editor = getSharedPreferences("TataPower", MODE_PRIVATE).edit();
                        editor.putBoolean("SURAKSHYA_SYNC_STATUS", false);
                        editor.commit();
                    }

                } else {
                    goToUsersHome();
                }

            }
        }, 2000);
    }

    private void goToLogin() {
        Intent mainIntent = new Intent(mContext, LoginActivity.class);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    /**
     * Every role branch opens the same dashboard, but roleId must be non-null or equals throws.
     * Unlike goToLogin, this also finishes the splash.
     */
    private void goToUsersHome() {
        Intent mainIntent;

        if (roleId.equals(Constants.ROLE_PTW_CREATOR)) {
            mainIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        } else if (roleId.equals(Constants.ROLE_PTW_CHECKER)) {
            mainIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        } else if (roleId.equals(Constants.ROLE_PTW_ALLRL)) {
            mainIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        } else {
            mainIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        }
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    private boolean checkTimeForResetLogin() {
        boolean istrue = false;
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY is 0 to 23, so this covers 10:00 through 18:59 inclusive.
        if (hour >= 10 && hour <= 18) {
            istrue = true;
        }
        System.out.println("hour---" + hour);
        return istrue;
    }

    private boolean checkDateForResetLogin() {

        boolean isSame = true;
        String date2;
        // Formatting and then parsing today drops the time of day, so compareTo checks only the
        // calendar day.
        SimpleDateFormat simpl = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        date2 = simpl.format(new Date());


        String LastLoginDate = pref.getString("LAST_LOGIN_DATE", null);

        // If no last login date is stored, parsing null throws. The exception is caught and isSame
        // stays true, so the user is treated as logged in today.
        try {
            Date Date1 = simpl.parse(date2);
            Date Date2 = simpl.parse(LastLoginDate);
            if (Date1.compareTo(Date2) != 0) {
                isSame = false;
                Log.i("app", "Date1 is not equal Date2");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isSame;
    }


    /**
     * Builds the code by concatenation, not by adding the parts as numbers. For example, day,
     * month and year summing to 2032, with day-of-week 4 and week 10, gives "2032410". Because
     * week and weekday lengths vary, the result length varies too.
     */
    public String getRandomNumberString() {
        Calendar cal = Calendar.getInstance();

        int Datepart = cal.get(Calendar.DAY_OF_MONTH);
        int Month = (cal.get(Calendar.MONTH) + 1);
        int Yearpart = cal.get(Calendar.YEAR);

        int password = Datepart + Month + Yearpart;
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        int weekofYear = cal.get(Calendar.WEEK_OF_YEAR);
        StringBuilder passstr = new StringBuilder(10);
        String s = String.valueOf(password) +
                String.valueOf(dayofweek) + String.valueOf(weekofYear);
        passstr.append(s);
        db.updateOfflinepass(String.valueOf(passstr), P_Loginid);
        return String.valueOf(passstr);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen schedules a new two-second route.
        performSplashActions();
    }

    private class Get_offline_Status extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_GET_OFFLINESTATUS);

            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER");
            request.addProperty("loginid", P_Loginid);

            // Create envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // Sets ksoap2 to encode the request the way .NET ASMX services expect.
            envelope.dotNet = true;

            // Set output SOAP object
            envelope.setOutputSoapObject(request);

            // Create HTTP call object
            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    "https://service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                // Invoke web service
                androidHttpTransport.call(
                        SOAP_ACTION_GET_OFFLINESTATUS,
                        envelope);

                // A SOAP fault is not treated as an error: its text becomes the result and is
                // stored like a normal status.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseOfflineSts = fault.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responseOfflineSts = response.getProperty("Get_offline_StatusResult").toString();
                }

                System.out.println("responseOfflineSts1  ==" + responseOfflineSts);
            } catch (Exception e) {
                e.printStackTrace();
                // Null tells onPostExecute to leave the stored status untouched.
                return null;
            }
            return responseOfflineSts;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            // Writes to the default preferences, not the named file read in onCreate.
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("Offline_Status", result);
            editor.commit();
        }
    }

}
