/*
 * Runs the login screen, which has two sign-in paths plus a working-party path that uses a mobile
 * number and an OTP. Online login posts the typed credentials, discom and auth type through
 * Retrofit. On success, loadLastPTWNumber fetches device and PTW counters, then loginParams saves
 * the session and preferences and opens the next screen. Offline login checks the typed password
 * against the offline password stored in the local database, and each online login sends a new
 * random offline password to the server. The OTP, version-check and offline-password requests are
 * SOAP calls made from AsyncTasks, and all of them share one progressDialog field.
 */
package com.jalberio.surakshya.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.database.PtwentryDB;
import com.model.GetLastPTWNumberForUser;
import com.model.LoginModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.SessionManager;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as its own discom spinner listener, so a selection writes strDiscom, discomPos and
 * the AD checkbox state that Login and the saved preferences later read.
 */
public class LoginActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private EditText userID, password;
    private Button btn_login,btn_imgupload;
    SessionManager user_sessionData;
    SharedPreferences prefuniq;
    CheckBox cb_showPsswd, chck_ad_user,chck_offline_user;
    TextView version_name;
    /**
     * mobile_number is set by the OTP dialog and read back by getOTPData. empId is filled by
     * either login path and sent by update_offline_password.
     */
    String mobile_number,empId,auth_Type;
    String strDiscom;
    ArrayList<HashMap<String,String>>  al_records;
    java.io.File Filename;
    PtwentryDB db;
    int discomPos;
    Context mContext = this;
    private ProgressDialog progressDialog;
    private CoordinatorLayout cl_layout;
    private TextView UpdateSwBtn;
    private PopupWindow popupWindow;
    private Button closePopupBtn;
    /**
     * These hold the latest raw result of each SOAP call. They are fields rather than locals, so a
     * call that throws returns whatever the field already held: an empty string the first time,
     * otherwise the previous result.
     */
    private String responseOtp = "", responseVersion = "", responseLastMobileSrNumbr = "",responseUpdOfflinePass = "";
    private List<LoginModel> loginModel;
    private List<GetLastPTWNumberForUser> lastPtwNoModel;
    /**
     * offline_Mode mirrors the offline checkbox (0 or 1). dev_id_chk is the device-id count
     * returned by loadLastPTWNumber, and loginParams only proceeds when it is below 10.
     */
    int offline_Mode,dev_id_chk;
    /**
     * Each SOAP method name is also used to read the reply, because the result property is looked
     * up as the method name plus "Result".
     */
    public final String METHOD_NAME = "Surakshakavach_Version";
    public final String SOAP_ACTION = "http://tempuri.org/Surakshakavach_Version";
    String apkPath;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public final String METHOD_NAME_GET_OTP = "GET_OTP";
    public final String SOAP_ACTION_GET_OTP = "http://tempuri.org/GET_OTP";
    public final String METHOD_NAME_GET_LastPTWNumber = "GetLastPTWNumberForUser";
    public final String SOAP_ACTION_GET_LastPTWNumber = "http://tempuri.org/GetLastPTWNumberForUser";
    public final String METHOD_NAME_UPDATE_OFFLINEPASS = "update_offline_password";
    public final String SOAP_ACTION_UPDATE_OFFLINEPASS = "http://tempuri.org/update_offline_password";
    /**
     * Index 0 is a prompt, not a discom, and onItemSelected ignores it. The other indices are what
     * discomPos stores and restores.
     */
    String[] discomData = {"--SELECT DISCOM--", "JALBERIO", "TPNODL","TPSODL","TPWODL"};
    AlertDialog dialog = null;

    /**
     * Restores the last user name, auth type and discom position from the main preferences file.
     * It wires the checkboxes and buttons, prepares the external folder and database file, and
     * finally selects the saved spinner position.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        btn_imgupload = findViewById(R.id.btn_imgupload);
        version_name = findViewById(R.id.version_name);
        version_name.setText("Login To Suraksha Kavach 2.0 (v "+CommonMethods.getRemoteVersionNumber(LoginActivity.this)+")");
        btn_login = findViewById(R.id.btn_login);
        userID = findViewById(R.id.et_user_id);
        password = findViewById(R.id.et_pass);
        user_sessionData = new SessionManager(this);
        offline_Mode = 0;
        cb_showPsswd = findViewById(R.id.chck_show_pass);
        chck_ad_user = findViewById(R.id.chck_ad_user);
        chck_offline_user = findViewById(R.id.chck_ofline_user);

        SharedPreferences sharedPreferences = this.getSharedPreferences("TataPower", MODE_PRIVATE);
        String unm = sharedPreferences.getString("Unm", "");
        auth_Type  = sharedPreferences.getString("Auth_Type", "");
        discomPos = sharedPreferences.getInt("DISCOM_POS", 0);

        userID.setText(unm);

        cb_showPsswd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Both branches keep the cursor at the end of the text, because changing the input
                // type resets the selection.
                if (isChecked) {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.getText().length());
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.setSelection(password.getText().length());
                }

            }
        });

        // Any saved value other than "AD", including the empty default on first run, is normalised
        // to "NONAD", so auth_Type is never empty when Login sends it.
        if(auth_Type.equalsIgnoreCase("AD")){
            chck_ad_user.setChecked(true);
        }else{
            auth_Type = "NONAD";
        }
        chck_ad_user.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    auth_Type = "AD";
                }else{
                    auth_Type = "NONAD";
                }
            }
        });
        chck_offline_user.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    offline_Mode = 1;
                }else{
                    offline_Mode = 0;
                }
            }
        });
        // The mobile number is read once here and captured by the click listener below, so a
        // number saved later is not seen until the activity is created again.
        SharedPreferences sharedpreferences = this.getSharedPreferences("TataPowerOther", MODE_PRIVATE);
    String mo_no = sharedpreferences.getString("MOBILENO", "");

        btn_imgupload.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A device that already has a saved working-party mobile number skips the OTP dialog
            // and goes straight to the working-party home screen.
            if(mo_no!= null && !mo_no.equals("")){
                Intent intent = new Intent(getBaseContext(), WorkingPartyHomeActivity.class);
                startActivity(intent);
            }else{
                showImageUploadDialog();
                }
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateData(userID.getText().toString(),password.getText().toString());
            }
        });

        db = new PtwentryDB(this);
        cl_layout = (CoordinatorLayout) findViewById(R.id.cl_layout);


         // getExternalFilesDir gives an app-specific folder, and mkdirs only runs the first time.
         // The empty database file is then created inside it, and createNewFile does nothing if
         // the file already exists.
         Filename = new java.io.File(getExternalFilesDir("JALBERIO_Surakshya").getAbsolutePath());
        if (!Filename.exists()) {
            Filename.mkdirs();
        }

        File dbFile = new File(Filename, "Surakshya_v2.db");
        try {
            dbFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs after the PtwentryDB instance exists so its schema check happens before any login
        // path reads or writes tables.
        db.columnExist();

        Spinner  spinner = (Spinner)findViewById(R.id.spinnerDiscom);
        ArrayAdapter<String> arrayAdapter = new  ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, discomData);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spinner.setAdapter(arrayAdapter);

        // The listener is registered after the AD checkbox listener. The saved position can then
        // fire onItemSelected, change the checkbox and so update auth_Type before the user presses
        // login.
        Spinner spinner2 = (Spinner) findViewById(R.id.spinnerDiscom);
        spinner2.setOnItemSelectedListener(this);
        spinner2.setSelection(discomPos);


    }

    /**
     * Shows a non-cancelable dialog that asks for the working-party mobile number. Only an exactly
     * 10-character entry starts the OTP request, and only when a network is connected.
     */
    @SuppressLint("MissingInflatedId")
    private void showImageUploadDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        getLayoutInflater();
        View dialogLayout = getLayoutInflater().inflate(R.layout.mobilenumber_dialog, null,false);
        dialog.setView(dialogLayout);
        dialog.setCancelable(false);

        final EditText et_mobile_number = (EditText) dialogLayout.findViewById(R.id.et_mobile_number);
        Button getOtpButton = (Button) dialogLayout.findViewById(R.id.btn_get_otp);
        Button cancelButton = (Button) dialogLayout.findViewById(R.id.btnCancel_ip);

        getOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile_number = et_mobile_number.getText().toString();
                // Only the length is checked here, so any 10 characters pass. The server decides
                // whether the number is known.
                if (mobile_number.length() != 10) {
                    Toast.makeText(mContext, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    //sms OTP
                    if(isConnectingToInternet()){
                        new getOTPData().execute();
                    }else{
                        Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Asks the server for an OTP for mobile_number. onPostExecute parses the comma-separated reply
     * and opens DeeplinkActivity with the OTP and the working-party details.
     */
    private class getOTPData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Create request for Authentication SOAP Service
            SoapObject request = new SoapObject("http://tempuri.org/",METHOD_NAME_GET_OTP);
            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER");
            request.addProperty("mobileno", mobile_number);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet mode makes ksoap2 encode the envelope the way an ASMX service expects,
            // including the namespace on parameters.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE("https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                ht.call(SOAP_ACTION_GET_OTP, envelope);
                // A SOAP fault is kept as text in responseOtp rather than thrown. onPostExecute
                // then sees a non-numeric first field and shows "Something went wrong".
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseOtp = fault.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responseOtp = response.getProperty(METHOD_NAME_GET_OTP+"Result").toString();
                }
                System.out.println("request insert+==" + request.toString());
                System.out.println("otp=="+responseOtp);
            } catch (Exception e) {
                e.printStackTrace();
                // A null result is how onPostExecute tells a transport failure apart from a server
                // reply.
                return null;
            }
            return responseOtp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
            if (result == null) {
                Toast.makeText(LoginActivity.this,"Network error, please try again",Toast.LENGTH_SHORT).show();
                return;
            }
                // The reply ",,," means the server knows no such number.
                if (result.equalsIgnoreCase(",,,")) {
                    Toast.makeText(LoginActivity.this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                } else {
                    // A reply such as "4821,W,77,Name" gives otp 4821, type W, id 77 and name
                    // Name. String.split drops trailing empty fields, so "4821,,," yields a single
                    // part, leaves type and id null and ends in the not-authorised toast.
                    String[] parts = result.split(",");
                    String otp = parts[0];
                    String workingPt_type = parts.length > 1 ? parts[1] : null;
                    String workingPt_id = parts.length > 2 ? parts[2] : null;
                    String workingPt_name = parts.length > 3 ? parts[3] : null;
                    if (otp != null && workingPt_type != null && workingPt_id != null) {

                        // The pattern also matches an empty string, so only non-digit characters
                        // send the flow to the error branch.
                        if (otp.trim().matches("^[0-9]*$")) {

                            SharedPreferences pref = getSharedPreferences("TataPowerOther", MODE_PRIVATE);
                            String mo_no = pref.getString("MOBILENO", "");

                            // Both branches open the same screen. When the number differs from the
                            // one saved earlier, the stored working-party PTW list is deleted
                            // first so data from another number is not carried over.
                            if(mobile_number.equalsIgnoreCase(mo_no)){
                                Intent intent = new Intent(getBaseContext(), DeeplinkActivity.class);
                                intent.putExtra("OTP", otp);
                                intent.putExtra("mob", mobile_number);
                                intent.putExtra("workingPt_type",workingPt_type);
                                intent.putExtra("workingPt_id",workingPt_id);
                                intent.putExtra("workingPt_name",workingPt_name);
                                startActivity(intent);
                            }else{
                                //If Mobile No. if Different clear the earlier WP_PTW_LIST data from DB
                                db.deleteWP_PTW_NUMBER_DATA();
                                Intent intent = new Intent(getBaseContext(), DeeplinkActivity.class);
                                intent.putExtra("OTP", otp);
                                intent.putExtra("mob", mobile_number);
                                intent.putExtra("workingPt_type",workingPt_type);
                                intent.putExtra("workingPt_id",workingPt_id);
                                intent.putExtra("workingPt_name",workingPt_name);
                                startActivity(intent);
                            }

                        } else {
                            // Clearing the number makes a later retry start from a fresh dialog
                            // entry.
                            mobile_number = "";
                            Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                    } else {
                        Toast.makeText(LoginActivity.this, "You are not Autherized", Toast.LENGTH_SHORT).show();
                    }
                }

            // Second dismiss, wrapped in try because the dialog may already be gone or the window
            // detached.
            try{
                progressDialog.dismiss();
            }catch(Exception e ){
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty-field checks use equalsIgnoreCase(""), which is the same as isEmpty. With both fields
     * filled, offline_Mode chooses the path.
     */
    private void validateData(String userName, String pass) {
        if (userName.equalsIgnoreCase("")) {
            userID.requestFocus();
            userID.setError("Please enter user name");
        }  else if (pass.equalsIgnoreCase("")) {
            password.requestFocus();
            password.setError("Please enter password");
        }else if (userName.equalsIgnoreCase("") && pass.equalsIgnoreCase("")) {
            userID.requestFocus();
            password.requestFocus();
            userID.setError("Please enter user name");
            password.setError("please enter password");
        } else {

            if (offline_Mode == 0) {
                if(isConnectingToInternet()){
                    Login();
                }else{
                    Toast.makeText(this, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                }
            }
            // With a connection, offline login is allowed only when the default preferences hold
            // Offline_Status "Y". Without a connection, the stored offline password is checked
            // directly.
            if (offline_Mode == 1) {
                if(isConnectingToInternet()){
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                String offlineStaus = preferences.getString("Offline_Status", "");
                System.out.println("Offline_Status - "+offlineStaus);
                    if (offlineStaus.equalsIgnoreCase("Y")) {
                        offlineLogin();
                    }else{
                        Toast.makeText(this, "Allow Offline Mode from web portal !", Toast.LENGTH_LONG).show();
                    }
            }else{
                    offlineLogin();
                }
            }
        }
    }
    /**
     * Uses the first row of the local login table, written by an earlier online login. An empty
     * table throws on get(0), and the catch turns that into the same not-authorised dialog as a
     * wrong password.
     */
    private void offlineLogin(){
        try {
            al_records = db.fetchLoginDetail();
            System.out.println("alrecord-=="+al_records.size());
            empId = al_records.get(0).get("EMP_ID");
            String srNoName = al_records.get(0).get("USER_NAME");
            String discom = al_records.get(0).get("DISCOM");
            String OFFLINE_PASS = al_records.get(0).get("OFFLINE_PASS");

            // The typed password is compared exactly, case-sensitive, with the stored offline
            // password, which update_offline_password replaces at each online login.
            if(OFFLINE_PASS.equals(password.getText().toString())){
                user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()),password.getText().toString());
                Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
                startActivity(i);
                // finish only marks the activity for finishing, so the preference writes below
                // still run and are committed.
                finish();
                SharedPreferences shpref = getSharedPreferences("TataPower", MODE_PRIVATE);
                SharedPreferences.Editor edit = shpref.edit();
                edit.putString("Unm", userID.getText().toString());
                edit.putString("Auth_Type", auth_Type);
                edit.putString("USER_NAME", srNoName);
                edit.putString("P_Loginid", empId);
                // Offline sessions have no server role, so the role is set to the all-roles
                // constant.
                edit.putString("ROLE_ID", Constants.ROLE_PTW_ALLRL);
                edit.putString("DISCOM", discom);
                edit.putInt("DISCOM_POS",discomPos);
                edit.putInt("Offline_Mode", offline_Mode);
                edit.commit();

            }else{
                messageAuthententicationUsr();
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageAuthententicationUsr();
        }
    }

    /**
     * Returns true as soon as any network reported by the ConnectivityManager is in the CONNECTED
     * state. It returns false when there is no manager, no network or no connected network.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    /**
     * The version check runs on every resume, not only at first launch, so returning to this
     * screen also checks for updates again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isConnectingToInternet()){
            try {
                new GetVersionName().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Toast.makeText(this, "Internet is disabled !!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Choosing a real discom saves its position and trimmed name and sets the AD checkbox, which
     * in turn sets auth_Type through its listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (parent.getSelectedItem().equals("--SELECT DISCOM--")) {
            // do nothing
        }else{
            String discomName = discomData[pos];
            // Drops the first two characters, so a six-letter entry is sent as its last four
            // letters. A name shorter than two characters would throw here.
            strDiscom = discomName.substring(2);
            discomPos = pos;
            // Only the second list entry turns AD on. Every other discom turns it off, overriding
            // whatever the user ticked before.
            if(discomData[pos].equals("JALBERIO")){
                chck_ad_user.setChecked(true);
            }else{
                chck_ad_user.setChecked(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Posts user name, password, the trimmed discom and auth_Type. strDiscom stays null while only
     * the prompt entry has been chosen.
     */
    private void Login(){
        progressDialog = ProgressDialog.show(this, "Loading", "");
        ApiInterface apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);

        String User_Name = userID.getText().toString();
        String Password = password.getText().toString();
        Call<List<LoginModel>> call = apiService.get_Login_Data(User_Name,Password,strDiscom,auth_Type);

        call.enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(Call<List<LoginModel>> call, Response<List<LoginModel>> response) {
                loginModel = response.body();
                progressDialog.dismiss();
                try {
                    // A non-empty list counts as a valid login and chains to loadLastPTWNumber. A
                    // null or empty body, such as an error response, shows the not-authorised
                    // dialog.
                    if (loginModel != null && loginModel.size()>0) {
                        loadLastPTWNumber();

                    }else{
                        messageAuthententicationUsr();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // Transport or parsing failures are reported as bad credentials, not as a network
            // error.
            @Override
            public void onFailure(Call<List<LoginModel>> call, Throwable e) {
                e.printStackTrace();
                progressDialog.dismiss();
                messageIncorrectIdPass();
            }
        });
    }
    /**
     * Creates a new offline password, sends it for empId and stores it locally only when the
     * server replies without a fault. After a fault or an exception, the local offline password
     * keeps its old value.
     */
    private class update_offline_password extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Create request for Authentication SOAP Service
            SoapObject request = new SoapObject("http://tempuri.org/",METHOD_NAME_UPDATE_OFFLINEPASS);
            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER");
            request.addProperty("loginid", empId);
            // Generated before the call so the same value is both sent and, on success, written to
            // the database.
            String newOfflinePass = getRandomNumberString();
            request.addProperty("offline_password", newOfflinePass);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE("https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                ht.call(SOAP_ACTION_UPDATE_OFFLINEPASS, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseUpdOfflinePass = fault.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responseUpdOfflinePass = response.getProperty(METHOD_NAME_UPDATE_OFFLINEPASS+"Result").toString();
                    db.updateOfflinepass(newOfflinePass, empId);
                }
                System.out.println("responseUpdOfflinePass  == "+responseUpdOfflinePass);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseUpdOfflinePass;
        }
    }
    /**
     * Fetches the server's current version and APK path as "version,path". When the version
     * differs from the installed one, it shows an update dialog that cannot be dismissed without
     * opening the app link.
     */
    private class GetVersionName extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht = new HttpTransportSE("https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                ht.call(SOAP_ACTION, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseVersion = fault.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responseVersion = response.getProperty(METHOD_NAME+"Result").toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseVersion;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LoginActivity.this);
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
            // An empty result, including the initial empty field after an exception, shows the
            // unreachable toast and skips the version comparison.
            if (result != null && !result.isEmpty() ) {
                String[]  separated = result.split(",");
                // Splitting the string by comma to get the version name and apk path
                String versionName = null;
                // A reply without a comma throws on the second index. versionName is assigned
                // first, so the version comparison still runs and only apkPath stays unset.
                try {
                   versionName = separated[0];
                   apkPath = separated[1];
                } catch (Exception e ){
                   e.printStackTrace();
                }
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String currentDate = sdf.format(new Date());
                if (currentDate.equalsIgnoreCase("30/07/2024")){
                    //do nothing
                }else{
                    // A null versionName never equals the local version, so a failed parse also
                    // shows the update prompt.
                    if (!CommonMethods.getRemoteVersionNumber(LoginActivity.this).equalsIgnoreCase(versionName)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        builder.setTitle("Update");
                        builder.setMessage("Newer version software available").setCancelable(false).setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoginActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CommonMethods.getAppLink(getApplicationContext()))));
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                }

                try {
                    progressDialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(LoginActivity.this, "Server is unreachable at this moment", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Called by loadLastPTWNumber once dev_id_chk and loginModel are set. For each returned record
     * it opens the next screen, writes the user's details to the main preferences file and the
     * login table, and starts the offline password update.
     */
    public void loginParams(){
        // A count of 10 or more blocks the login with a toast, and no session or preferences are
        // written.
        if(dev_id_chk<10) {
            for (int i = 0; i < loginModel.size(); i++) {
                empId = loginModel.get(i).getEmp_ID();
                String srNoName = loginModel.get(i).getUser_Name();
                String role_id = loginModel.get(i).getRole_ID();
                String discom = loginModel.get(i).getDiscom();
                String servertime = loginModel.get(i).getSERVERTIME();
                    System.out.println("empid ---" + empId);

                // After a completed master sync, every listed role opens the dashboard. A role
                // outside the list opens nothing, though the preferences below are still saved.
                // Before the first sync the user goes to MasterSyncActivity.
                if (SyncStatus()) {
                    if (role_id.equals(Constants.ROLE_PTW_CREATOR)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    } else if (role_id.equals(Constants.ROLE_OUTAGE_APPROVER)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    } else if (role_id.equals(Constants.ROLE_PTW_CHECKER)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    } else if (role_id.equals(Constants.ROLE_PTW_ALLRL)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    } else if (role_id.equals(Constants.ROLE_PSD_INITIATOR)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    } else if (role_id.equals(Constants.ROLE_LINE_MAN)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    } else if (role_id.equals(Constants.ROLE_PROJECT_CREATOR)) {
                        user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                        Intent in = new Intent(getApplicationContext(), DashboardActivity.class);
                        startActivity(in);
                        finish();
                    }

                }else {
                    user_sessionData.createLoginSession(String.valueOf(userID.getText().toString()), password.getText().toString());
                    Intent in = new Intent(getApplicationContext(), MasterSyncActivity.class);
                    startActivity(in);
                    finish();
                }

                // Runs after finish, which only marks the activity as finishing. These keys are
                // what offline login, onCreate and later screens read, and the commit at the end
                // writes them together.
                SharedPreferences shpref = getSharedPreferences("TataPower", MODE_PRIVATE);
                SharedPreferences.Editor edit = shpref.edit();
                edit.putString("Unm", userID.getText().toString());
                edit.putString("Auth_Type", auth_Type);
                edit.putString("USER_NAME", srNoName);
                edit.putString("P_Loginid", empId);
                edit.putString("ROLE_ID", role_id);
                edit.putString("DISCOM", discom);
                edit.putInt("DISCOM_POS",discomPos);
                edit.putInt("Offline_Mode", offline_Mode);
                System.out.println("dev_id_chk "+dev_id_chk);
                edit.putInt("dev_id_chk", dev_id_chk);
                // Stores the account locally, which is what lets offlineLogin work later without a
                // network.
                db.insertUserLogin(empId,srNoName, role_id,discom, servertime,"");
                //changing offline pass on login
                new update_offline_password().execute();
                // Uses the default locale, so the month abbreviation in LAST_LOGIN_DATE follows
                // the device language.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                String currentDate = dateFormat.format(new Date());
                edit.putString("LAST_LOGIN_DATE",currentDate);
                edit.commit();
            }
        }else{
            Toast.makeText(this, "You’ve reached the maximum logon attempts", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reformats a day-month-name-year string to year-month-day and stores it as the server time.
     * On a parse failure str stays null, and null is both stored and returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        db.insertServertime(str);

        return str;
    }
    /**
     * Cancelling only closes the dialog, so the user stays on the login form to retry.
     */
    private void messageAuthententicationUsr() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ERROR");
        builder.setMessage("you are not Autherised, Pl. contact Admin").
                setCancelable(false).
                setPositiveButton("RETRY",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    private void messageIncorrectIdPass(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ERROR");
        builder.setMessage("Please check your USER NAME or PASSWORD").
                setCancelable(false).
                setPositiveButton("RETRY",
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Second step of online login. It sends the login id, the device's ANDROID_ID, the trimmed
     * discom and the app version, and gets back the user's last PTW number and a device-id count
     * that loginParams checks.
     */
    private void loadLastPTWNumber(){
        // A local dialog, separate from the shared progressDialog field, so the version or OTP
        // tasks cannot replace it while this call runs.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "");
        ApiInterface apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        String checksum = "CHECKSUM_PLACEHOLDER";
        String loginId = userID.getText().toString();
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String DiscomName = strDiscom;
        String app_Version = CommonMethods.getRemoteVersionNumber(LoginActivity.this);
        Call<List<GetLastPTWNumberForUser>> call = apiService.GetLastPTWNumberForUser(checksum,
                loginId,deviceId,DiscomName,app_Version);

        call.enqueue(new Callback<List<GetLastPTWNumberForUser>>() {
            @Override
            public void onResponse(Call<List<GetLastPTWNumberForUser>> call, Response<List<GetLastPTWNumberForUser>> response) {

                lastPtwNoModel = response.body();
                progressDialog.dismiss();
                try {
                    if (lastPtwNoModel != null && lastPtwNoModel.size()>0) {
                           String last_ptw = lastPtwNoModel.get(0).getLastPTWNo();
                          // Must be set before loginParams, which reads it to decide whether the
                          // login may proceed.
                          dev_id_chk = lastPtwNoModel.get(0).getDeviceIdCnt();
                        System.out.println("dev_id_chk111 "+dev_id_chk);
                            System.out.println("last ptw " + last_ptw);
                            loginParams();
                        prefuniq = mContext.getSharedPreferences("TataPower", MODE_PRIVATE);
                            // count_key is set only while it is 0, so a value saved earlier is not
                            // overwritten by later logins.
                            if (prefuniq.getInt("count_key", 0) == 0) {
                                if (last_ptw != null) {
                                    if (last_ptw.trim().matches("^[0-9]*$")) {
                                        // For an all-digit number the last two digits become the
                                        // counter: "123045" stores 45.
                                        String lastTwoPtwNo = last_ptw.substring(last_ptw.length() - 2);
                                        prefuniq.edit().putInt("count_key", Integer.parseInt(lastTwoPtwNo)).commit();
                                    } else if (last_ptw.equalsIgnoreCase("No PTW for the day")) {
                                        prefuniq.edit().putInt("count_key", 0).commit();
                                    } else {
                                        Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A null last PTW number sends the task to the background and
                                    // closes the activity stack through onBackPressed.
                                    onBackPressed();
                                }
                            }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<List<GetLastPTWNumberForUser>> call, Throwable e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * False until some other part of the app stores true under this key, so a first login always
     * goes through the master sync screen.
     */
    public boolean SyncStatus() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("TataPower",MODE_PRIVATE);
        return sharedPreferences.getBoolean("SURAKSHYA_SYNC_STATUS",false);
    }

    /**
     * Builds six independent SecureRandom digits, each 0 to 9, as text. Leading zeros are kept, as
     * in "048213", because digits are appended rather than formatted from one number.
     */
    public String getRandomNumberString() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(10);
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        System.out.println("test "+builder);
        return String.valueOf(builder);
    }
    /**
     * Back sends the task to the background and finishes every activity in this affinity, instead
     * of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
    moveTaskToBack(false);
    finishAffinity();
    }
}
