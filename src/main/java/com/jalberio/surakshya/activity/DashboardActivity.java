/*
 * Drives the app's home screen: onCreate reads the logged-in user's login id, role, name and
 * region code from shared preferences, then shows or hides the navigation buttons by role, picks
 * the region logo and wires each button to open its screen and finish this one. It also starts a
 * one-time background upload job once per process, tracked by a flag on the application object. A
 * popup menu offers logout, master data sync and a database export, which zips the local database,
 * fetches a bearer token, then posts the zip as Base64 and asks for a new token after an HTTP 401.
 * The change-password dialog validates its two fields and runs a SOAP call on a background task,
 * then shows the server's reply in an alert.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.database.PtwentryDB;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.JsonObject;
import com.retrofit.APIClientImgAuthentication;
import com.retrofit.ApiInterface;
import com.retrofit.ImgAuthentication;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.interruption.activity.InterruptionPendingActivity;
import com.jalberio.surakshya.utils.APIClientImgUpload;
import com.jalberio.surakshya.utils.AllowerFlagBroadcastReceiver;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.DialogUtils;
import com.jalberio.surakshya.utils.JavaZipFilesExample;
import com.jalberio.surakshya.utils.SessionManager;
import com.jalberio.surakshya.utils.UploadManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity {
    /**
     * Aliases this activity, so the toasts and dialogs built with it belong to the activity window
     * rather than the application context.
     */
    Context mContext = this;
    /**
     * Replaced by each navigation click and by the password task before it is shown; onDestroy and
     * the task dismiss whichever instance is current when they run.
     */
    private ProgressDialog progressDialog;

    /**
     * Change-password dialog, built anew on each showChangePassDialog call; validation dismisses
     * it only once the input passes every check.
     */
    AlertDialog pdialog = null;
    /**
     * Bound to the current change-password dialog's fields; validateChangePassData and the
     * resetPassword task both read them, so showChangePassDialog must run before either.
     */
    EditText et_old_pass, et_new_pass;
    /**
     * Holds the last SOAP reply or fault text; it is written on the task's worker thread and
     * returned to onPostExecute, and it starts empty before the first call.
     */
    private String responsePass = "";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

    /**
     * SOAP_ACTION joins the namespace and this name, and doInBackground reads the reply property
     * named METHOD_NAME + "Result", so renaming it changes all three together.
     */
    public final String METHOD_NAME = "RESET_PASSWORD";
    public final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

    ImageView iv_menu;
    SessionManager user_sessionData;
    PtwentryDB db;
    /**
     * Loaded once in onCreate; P_Loginid names the exported zip and the uploaded document, while
     * roleId and discom choose the buttons, the menu and the logo.
     */
    String P_Loginid, roleId, user_name, servrTime;
    String discom;
    /**
     * Registered with intentFilter in onResume and unregistered in onDestroy.
     */
    AllowerFlagBroadcastReceiver receiver;
    IntentFilter intentFilter;
    DialogUtils dUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Dashboard");
        }

        // Created up front so onDestroy has an instance to check even when no navigation button
        // was pressed.
        progressDialog = new ProgressDialog(mContext);
        user_sessionData = new SessionManager(this);
        db = new PtwentryDB(this);

        receiver = new AllowerFlagBroadcastReceiver();
        // Only broadcasts carrying exactly this action string reach the receiver.
        intentFilter = new IntentFilter("com.sk2.broadcastreceiver.SOME_ACTION");

        // Session values come from the private "TataPower" preferences.
        // USER_NAME defaults to "" and the other keys default to null.
        SharedPreferences typePrefs = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor typeEditor = typePrefs.edit();
        P_Loginid = typePrefs.getString("P_Loginid", null);
        roleId = typePrefs.getString("ROLE_ID", null);
        user_name = typePrefs.getString("USER_NAME", "");
        discom = typePrefs.getString("DISCOM", null);
        servrTime = typePrefs.getString("server_Time", null);

        int offlinemode = typePrefs.getInt("Offline_Mode", 0);

        System.out.println("offlinemode------ " + offlinemode);

        Boolean val = typePrefs.getBoolean("SURAKSHYA_SYNC_STATUS", false);
        System.out.println("val is ---- " + val);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        dUtils = new DialogUtils(mContext);

        // The scheduling flag lives on the application object, so it survives recreating this
        // screen within one process, and scheduling happens only while it is false. Any exception
        // here is logged and the screen still loads.
        try {
            if (((SkTwoApplication) getApplication()) != null) {
                if (!((SkTwoApplication) getApplication()).getSchdlr_running()) {
                    scheduleBackgrounService();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(DashboardActivity.this, iv_menu);

                // WODL gets the PTW menu and every other region gets the main menu; the click
                // handler below matches items by title text, so both menus must keep those exact
                // titles.
                if (discom.equalsIgnoreCase("WODL")) {
                    popup.getMenuInflater().inflate(R.menu.menu_ptw, popup.getMenu());
                } else {
                    popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Logout clears the session, opens login and finishes this screen; master
                        // data sync also finishes after opening its screen, while export stays
                        // here and runs dbfileUpload.
                        if (item.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                        } else if (item.getTitle().equals("Sync Master Data")) {
                            Intent i = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(i);
                            finish();
                        } else if (item.getTitle().equals("Export DB")) {
                            dbfileUpload();
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        TextView tvusername = (TextView) findViewById(R.id.tv_username);

        if (user_name != null)
            tvusername.setText(user_name);
        else
            tvusername.setText("");

        Button btn_ptw_home = (Button) findViewById(R.id.btn_ptwhome);
        Button btn_interruption_home = (Button) findViewById(R.id.btn_interruption_home);
        Button btn_summary = (Button) findViewById(R.id.btn_summary);
        Button btn_detail_report = (Button) findViewById(R.id.btn_detail_report);
        Button btnVoltage = (Button) findViewById(R.id.btn_curent_voltage);
        Button btn_change_pass = (Button) findViewById(R.id.btn_change_pass);
        ImageView iv_logo = (ImageView) findViewById(R.id.discom_logo);

        // Outage approvers, PSD initiators, line men and project creators see only the PTW button,
        // which approvers see relabelled as Outage Approval; all-rights users, PTW creators and
        // any unlisted role see all five. The change-password button is not touched and keeps its
        // layout visibility.
        if (roleId.equals(Constants.ROLE_OUTAGE_APPROVER)) {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_ptw_home.setText("Outage Approval");
            btn_interruption_home.setVisibility(View.GONE);
            btn_summary.setVisibility(View.GONE);
            btn_detail_report.setVisibility(View.GONE);
            btnVoltage.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_PTW_ALLRL))
        {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_interruption_home.setVisibility(View.VISIBLE);
            btn_summary.setVisibility(View.VISIBLE);
            btn_detail_report.setVisibility(View.VISIBLE);
            btnVoltage.setVisibility(View.VISIBLE);
        } else if (roleId.equals(Constants.ROLE_PTW_CREATOR))
        {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_interruption_home.setVisibility(View.VISIBLE);
            btn_summary.setVisibility(View.VISIBLE);
            btn_detail_report.setVisibility(View.VISIBLE);
            btnVoltage.setVisibility(View.VISIBLE);
        } else if (roleId.equals(Constants.ROLE_PSD_INITIATOR)) {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_interruption_home.setVisibility(View.GONE);
            btn_summary.setVisibility(View.GONE);
            btn_detail_report.setVisibility(View.GONE);
            btnVoltage.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_LINE_MAN)) {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_interruption_home.setVisibility(View.GONE);
            btn_summary.setVisibility(View.GONE);
            btn_detail_report.setVisibility(View.GONE);
            btnVoltage.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_PROJECT_CREATOR)) {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_interruption_home.setVisibility(View.GONE);
            btn_summary.setVisibility(View.GONE);
            btn_detail_report.setVisibility(View.GONE);
            btnVoltage.setVisibility(View.GONE);
        } else {
            btn_ptw_home.setVisibility(View.VISIBLE);
            btn_interruption_home.setVisibility(View.VISIBLE);
            btn_summary.setVisibility(View.VISIBLE);
            btn_detail_report.setVisibility(View.VISIBLE);
            btnVoltage.setVisibility(View.VISIBLE);
        }

        // Each navigation button shows a progress dialog, opens its screen and finishes the
        // dashboard; the dialog is dismissed in onDestroy once the finish takes effect.
        btn_ptw_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(DashboardActivity.this, "Loading...", "Just a moment");
                Intent i = new Intent(getApplicationContext(), PTW_HomePage.class);
                startActivity(i);
                finish();
            }
        });

        btn_interruption_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(DashboardActivity.this, "Loading...", "Just a moment");
                Intent i = new Intent(getApplicationContext(), InterruptionPendingActivity.class);
                // Tells the interruption screen that it was opened from the dashboard.
                i.putExtra("from", "dashboard");
                startActivity(i);
                finish();
            }
        });

        btn_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(DashboardActivity.this, "Loading...", "Just a moment");
                Intent i = new Intent(getApplicationContext(), PTWSummary.class);
                startActivity(i);
                finish();
            }
        });

        btn_detail_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(DashboardActivity.this, "Loading...", "Just a moment");
                Intent i = new Intent(getApplicationContext(), DetailReportActivity.class);
                startActivity(i);
                finish();
            }
        });

        btnVoltage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(DashboardActivity.this, "Loading...", "Just a moment");
                Intent i = new Intent(getApplicationContext(), VoltageCurrentActivity.class);
                startActivity(i);
                finish();
            }
        });

        btn_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePassDialog();
            }
        });

        // The region code picks the logo; a code matching none of the four leaves the layout's
        // default image.
        if (discom.equalsIgnoreCase("CODL")) {
            iv_logo.setImageResource(R.drawable.jalberio);
        } else if (discom.equalsIgnoreCase("WODL")) {
            iv_logo.setImageResource(R.drawable.tpwodl);
        } else if (discom.equalsIgnoreCase("NODL")) {
            iv_logo.setImageResource(R.drawable.tpnodl);
        } else if (discom.equalsIgnoreCase("SODL")) {
            iv_logo.setImageResource(R.drawable.tpsodl);
        }

    }

    /**
     * Back sends the whole task to the background instead of finishing, so the dashboard stays as
     * the resting screen; with false, the call acts only when this activity is the root of its
     * task.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);

        // The dismiss is wrapped in try so that a dialog whose window is already gone cannot crash
        // teardown.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh non-cancelable dialog each time, so only its two buttons close it, and
     * rebinds the two field references to the new views.
     */
    private void showChangePassDialog() {
        pdialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.changepass_dialog, null, false);
        pdialog.setView(dialogLayout);
        pdialog.setCancelable(false);
        et_old_pass = (EditText) dialogLayout.findViewById(R.id.et_old_pass);
        et_new_pass = (EditText) dialogLayout.findViewById(R.id.et_new_pass);
        Button btnchngepass = (Button) dialogLayout.findViewById(R.id.btn_change_pass);
        Button btncancel = (Button) dialogLayout.findViewById(R.id.btnCancel_cp);

        btnchngepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateChangePassData(et_old_pass.getText().toString(), et_new_pass.getText().toString());
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdialog.dismiss();
            }
        });
        pdialog.show();
    }

    /**
     * Checks run in order and stop at the first failure: empty old password, empty new password, a
     * new password over 10 characters (11 is rejected, 10 accepted), then old equal to new. The
     * last check is case-sensitive, so old "abc1" with new "abc1" fails while new "ABC1" passes.
     */
    private void validateChangePassData(String oldPass, String newPass) {
        if (oldPass.equalsIgnoreCase("")) {
            et_old_pass.requestFocus();
            et_old_pass.setError("Please enter your old password");
        } else if (newPass.equalsIgnoreCase("")) {
            et_new_pass.requestFocus();
            et_new_pass.setError("Please enter your new password");
        } else if (oldPass.equalsIgnoreCase("") && newPass.equalsIgnoreCase("")) {
            et_old_pass.requestFocus();
            et_new_pass.requestFocus();
            et_old_pass.setError("Please enter your old password");
            et_new_pass.setError("please enter your new password");
        } else if (et_new_pass.getText().toString().length() > 10) {
            et_new_pass.setError("Please set your new password length less than 10 digit.");
        } else if (et_old_pass.getText().toString().equals(et_new_pass.getText().toString())) {
            et_new_pass.setError("Old password and new password are same.");
        } else {
            // The dialog is dismissed before the connectivity check, so with no connection the
            // user sees only the toast and must reopen the dialog; the task later reads the
            // dismissed dialog's fields.
            pdialog.dismiss();
            if (CommonMethods.isConnected(mContext)) {
                try {
                    new resetPassword().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a wait dialog, zips the database file from the app's external files folder into the
     * internal files directory under the login id, and starts authentication only when the zip
     * helper returns true.
     */
    private void dbfileUpload() {
        dUtils.showDialog("Exporting Database", "Please wait..");
        boolean isZipped = JavaZipFilesExample.JavaZipFilesExample(getExternalFilesDir("JALBERIO_Surakshya") + "/Surakshya_v2.db", P_Loginid, getFilesDir());

        if (isZipped) {
            callAuthenticationAPI(dUtils);
        }
    }

    /**
     * Posts the client credentials with resource Upload; on HTTP 200 whose message is Success,
     * ignoring case, the token gets the "Bearer " prefix and goes to updateFileToServer. Every
     * other outcome ends in a toast.
     */
    private void callAuthenticationAPI(DialogUtils dUtils) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("clientId", "YOUR_CLIENT_ID");
            jsonObject.addProperty("clientSecret", "YOUR_CLIENT_SECRET");
            jsonObject.addProperty("resource", "Upload");
            jsonObject.addProperty("appId", "YOUR_APP_ID");

            ApiInterface api = APIClientImgAuthentication.getClient().create(ApiInterface.class);

            Call<ImgAuthentication> call = api.callImgAuthenticationApi("YOUR_SUBSCRIPTION_KEY", jsonObject);
            call.enqueue(new Callback<ImgAuthentication>() {
                @Override
                public void onResponse(Call<ImgAuthentication> call, Response<ImgAuthentication> response) {
                    if (response.code() == (HttpURLConnection.HTTP_OK)) {
                        Log.e("success", "" + response);
                        if (response.body().getMessage().equalsIgnoreCase("Success")) {
                            String TOKEN = "Bearer " + response.body().getToken();
                            updateFileToServer(dUtils, TOKEN);
                        } else {
                            Toast.makeText(mContext, response.body().toString(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == (HttpURLConnection.HTTP_BAD_REQUEST)) {
                        Toast.makeText(mContext, response.body().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "Something went wrong !!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ImgAuthentication> call, Throwable t) {
                    Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the zip as one JSON body whose folder and document name are both the login id plus
     * "_db" (login 1001 gives 1001_db), with the replace flag set so a repeated export overwrites
     * the earlier one. A 401 dismisses the dialog and restarts the token request, which on success
     * calls back here.
     */
    public void updateFileToServer(DialogUtils dUtils, String TOKEN) {

        // The zip is read from the app's internal files directory under a name built from the
        // login id. For example, login "1001" reads JALBERIO_Surakshya_1001.zip.
        String path = getFilesDir() + "/JALBERIO_Surakshya_" + P_Loginid + ".zip";
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DocumentFolderName", P_Loginid + "_db");
            jsonObject.addProperty("DocumentName", P_Loginid + "_db");
            jsonObject.addProperty("DocumentExtension", "zip");
            jsonObject.addProperty("DocumentPath", "MobilitySK2");
            // The whole zip is read into memory and Base64 makes it about a third larger, so a
            // large database gives a large request body.
            jsonObject.addProperty("DocumentContent", ConvertToBaseSixtyFour(path));
            jsonObject.addProperty("FlagReplaceDocument", true);

            ApiInterface api = APIClientImgUpload.getClient().create(ApiInterface.class);

            Call<String> call = api.callImageUpload(TOKEN, jsonObject);
            if (TOKEN != "" && TOKEN != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == (HttpURLConnection.HTTP_OK)) {
                            // Success is judged only by the body matching one of these two server
                            // messages, ignoring case; any other 200 body is reported as a failed
                            // export.
                            if (response.body().equalsIgnoreCase("File has been uploaded on mentioned path") || response.body().equalsIgnoreCase("File has been replaced on mentioned path")) {
                                dUtils.dismissDialog();
                                Toast.makeText(mContext, "Database Export Successful. Please Contact Admin.", Toast.LENGTH_SHORT).show();
                            } else {
                                dUtils.dismissDialog();
                                Toast.makeText(mContext, "Database Export Failed.", Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == (HttpURLConnection.HTTP_UNAUTHORIZED)) {
                            dUtils.dismissDialog();
                            callAuthenticationAPI(dUtils);
                        } else {
                            dUtils.dismissDialog();
                            Toast.makeText(mContext, "Database Export Failed. Please Try Again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dUtils.dismissDialog();
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                callAuthenticationAPI(dUtils);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads the whole file and returns its Base64 text; an unreadable file yields an empty string
    private String ConvertToBaseSixtyFour(String path) {
        byte[] bytes = new byte[0];
        try {
            FileInputStream inputStream = new FileInputStream(path);
            bytes = IOUtils.toByteArray(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT breaks its output into lines of 76 characters, so the document content
        // sent is multi-line text.
        String base = Base64.encodeToString(bytes, Base64.DEFAULT);
        return base;
    }

    /**
     * Runs the reset SOAP call off the main thread; onPreExecute shows a blocking progress dialog,
     * and onPostExecute closes it and shows the reply.
     */
    private class resetPassword extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, METHOD_NAME);
            String checksum = "YOUR_CHECKSUM";
            request.addProperty("checksum", checksum);
            request.addProperty("loginid", P_Loginid);
            request.addProperty("oldpassword", et_old_pass.getText().toString());
            request.addProperty("newpassword", et_new_pass.getText().toString());

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // With dotNet set, ksoap2 encodes the request in the form an ASP.NET service expects,
            // so the property names above must match the service's parameter names exactly.
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(request);

            // The call blocks this worker thread until the server answers or the transport throws.
            HttpTransportSE httpTransport = new HttpTransportSE("https://service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");

            try {
                httpTransport.call(SOAP_ACTION, soapEnvelope);
                Object response = null;
                // A fault body is shown as its text; otherwise the string form of the result
                // property becomes the message. An exception leaves responsePass unchanged, so the
                // previous value, empty at first, is returned.
                if (soapEnvelope.bodyIn instanceof SoapFault) {
                    String str = ((SoapFault) soapEnvelope.bodyIn).toString();
                    responsePass = str;
                } else {
                    SoapObject result = (SoapObject) soapEnvelope.bodyIn;
                    response = result.getProperty(METHOD_NAME + "Result");
                    responsePass = response.toString();
                }
                System.out.println("resp+==" + responsePass);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responsePass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog replaces the field's previous one, so onPostExecute and onDestroy act
            // on this instance.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                builder.setTitle("Change Pass");
                builder.setMessage(result)
                        .setCancelable(false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                onBackPressed();
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enqueues the UploadManager worker once with no delay under a fixed tag, then sets the
     * application flag so that onCreate skips this for the rest of the process.
     */
    private void scheduleBackgrounService() {
        OneTimeWorkRequest firstWork = new OneTimeWorkRequest.Builder(UploadManager.class)
                .setInitialDelay(0, TimeUnit.MINUTES)
                .addTag("TATA_POWER")
                .build();

        WorkManager.getInstance(getApplicationContext()).enqueue(firstWork);

        ((SkTwoApplication) getApplication()).setSchdlr_running(true);
    }

    /**
     * Formats today's date and parses it back, so both sides are whole days in the same pattern,
     * then compares that with the saved last login date; a different day returns false. A missing
     * or unparsable saved date throws inside the try, and the method then returns true.
     */
    private boolean checkDateForResetLogin() {
        boolean dateflag = true;
        SharedPreferences typePrefs = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String c = dateFormat.format(new Date());
        String lastLoginDate = typePrefs.getString("LAST_LOGIN_DATE", null);

        try {
            Date date1 = dateFormat.parse(c);
            Date date2 = dateFormat.parse(lastLoginDate);

            if (date1.compareTo(date2) != 0) {
                Log.i("app", "Date1 is not equal Date2");
                dateflag = false;
            } else {
                dateflag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateflag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("resumeee ");

        // Registered on every resume with the action filter built in onCreate.
        registerReceiver(receiver, intentFilter);
        SkTwoApplication.isAppInForeground();
    }


}
