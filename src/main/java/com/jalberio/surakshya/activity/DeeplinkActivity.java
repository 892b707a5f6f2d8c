/*
 * Verifies a six-digit one-time password typed into six single-character boxes against the OTP
 * delivered in the launching Intent. On a match it saves the mobile number and the working-party
 * type, id and name to private preferences and opens WorkingPartyHomeActivity. onCreate reads the
 * extras, initialize binds the views and click handlers, and addTextWatcher gives each box a
 * watcher that moves focus, gates the verify button and rebuilds newTypedString from all six
 * boxes. Tapping resend runs getOTPData, which calls the GET_OTP SOAP operation with the mobile
 * number on a background thread, splits the comma-separated reply and relaunches this activity
 * with the fresh OTP and party details as extras.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.database.PtwentryDB;
import com.model.PTWRecordModel;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;

import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DeeplinkActivity extends AppCompatActivity {
    String wp_type,wp_id;
    /**
     * otp is the expected code taken from the Intent. newTypedString is the concatenation of all
     * six boxes and is set only by a box's text watcher, so it stays null until the first change
     * in any box.
     */
    String otp,mobileNo,newTypedString,wp_name;
    TextView tv_resend;

    PtwentryDB db;
    private ProgressDialog progressDialog;
    Button btn_verify;
    private EditText mEt1;
    private EditText mEt2;
    private EditText mEt3;
    private EditText mEt4;
    private EditText mEt5;
    private EditText mEt6;
    private Context mContext;
    public final String METHOD_NAME_GET_OTP = "GET_OTP";
    private List<PTWRecordModel> all_ptw;
    /**
     * Holds the last GET_OTP reply or SOAP fault text, written by doInBackground on the background
     * thread.
     */
    private String responseOtp = "";
    public final String SOAP_ACTION_GET_OTP = "http://tempuri.org/GET_OTP";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplink);
        // Each extra is null when the caller did not supply it; otp is later compared against the
        // typed code.
        otp = getIntent().getStringExtra("OTP");
        mobileNo = getIntent().getStringExtra("mob");
        wp_type = getIntent().getStringExtra("workingPt_type");
        wp_id = getIntent().getStringExtra("workingPt_id");
        wp_name = getIntent().getStringExtra("workingPt_name");
        db = new PtwentryDB(this);
        // initialize must run before the watchers are attached, because it looks up the six boxes
        // they are added to.
        initialize();
        addTextWatcher(mEt1);
        addTextWatcher(mEt2);
        addTextWatcher(mEt3);
        addTextWatcher(mEt4);
        addTextWatcher(mEt5);
        addTextWatcher(mEt6);
    }

    private void initialize() {


        mEt1 = findViewById(R.id.otp_edit_text1);
        mEt2 = findViewById(R.id.otp_edit_text2);
        mEt3 = findViewById(R.id.otp_edit_text3);
        mEt4 = findViewById(R.id.otp_edit_text4);
        btn_verify=findViewById(R.id.btn_verify);
        // Verify starts disabled; only a character entering the sixth box enables it.
        btn_verify.setEnabled(false);
        mEt5 = findViewById(R.id.otp_edit_text5);
        mEt6 = findViewById(R.id.otp_edit_text6);
        tv_resend = findViewById(R.id.tv_resend);

        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is read at click time, so assigning it at the end of initialize still
                // happens before any click can arrive.
                boolean conected = CommonMethods.isConnected(mContext);
                if (conected) {

                    new getOTPData().execute();
                } else {
                    Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                }
            }
        });
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks apply: the typed string must be exactly six characters, then it must
                // equal the OTP extra. For example, typing 123456 against OTP 123456 succeeds,
                // while 123450 against that OTP falls to the "Please try again" toast because both
                // are six characters long.
                if(newTypedString.length()==6) {
                    if (newTypedString.toString().equals(otp)) {
                        Toast.makeText(DeeplinkActivity.this, "Success", Toast.LENGTH_SHORT).show();
                        SharedPreferences preferences = getSharedPreferences("TataPowerOther", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("MOBILENO", mobileNo);
                        editor.putString("WORKINGPTY_TYPE", wp_type);
                        editor.putString("WORKINGPTY_ID", wp_id);
                        editor.putString("WORKINGPTY_NAME", wp_name);
                        // commit writes synchronously, so the values are stored before the home
                        // screen starts and reads them.
                        editor.commit();
                        Intent intent=new Intent(DeeplinkActivity.this, WorkingPartyHomeActivity.class);
                        startActivity(intent);
                    } else if (newTypedString.length() == otp.length()) {
                        Toast.makeText(DeeplinkActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

                    }
                }else{
                    Toast.makeText(DeeplinkActivity.this, "Please type 6 digit otp", Toast.LENGTH_SHORT).show();

                }
            }
        });
        mContext = this;

    }


    /**
     * Attaches a watcher that branches on the box's view id, so one helper serves all six boxes.
     */
    private void addTextWatcher(final EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes one to five disable verify on any change, so editing an earlier digit
                // after finishing leaves verify off until the sixth box changes again.
                switch (editText.getId()) {
                    case R.id.otp_edit_text1:
                        btn_verify.setEnabled(false);
                        // Length 1 advances focus to the next box; length 0, meaning a deleted
                        // digit, moves focus back to the previous box, which box one has no case
                        // for.
                        if (editText.length() == 1) {
                            mEt2.requestFocus();
                        }

                        break;
                    case R.id.otp_edit_text2:
                        btn_verify.setEnabled(false);
                        if (editText.length() == 1) {
                            mEt3.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt1.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text3:
                        btn_verify.setEnabled(false);
                        if (editText.length() == 1) {
                            mEt4.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt2.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text4:
                        btn_verify.setEnabled(false);
                        if (editText.length() == 1) {
                            mEt5.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt3.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text5:
                        btn_verify.setEnabled(false);
                        if (editText.length() == 1) {
                            mEt6.requestFocus();
                        } else if (editText.length() == 0) {
                            mEt4.requestFocus();
                        }
                        break;
                    case R.id.otp_edit_text6:
                        // A digit in the last box enables verify and hides the keyboard using the
                        // window token of the currently focused view.
                        if (editText.length() == 1) {
                            btn_verify.setEnabled(true);
                            InputMethodManager imm = (InputMethodManager) mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                        } else if (editText.length() == 0) {
                            mEt5.requestFocus();
                        }

                        break;

                    default:
                        break;
                }
                // Rebuilds the full code after every change in any box. Empty boxes add nothing,
                // so filling boxes 1, 2, 4, 5 and 6 with 1, 2, 4, 5, 6 gives the five-character
                // string 12456, which the length check rejects.
                String digit1=mEt1.getText().toString();
                String digit2=mEt2.getText().toString();
                String digit3=mEt3.getText().toString();
                String digit4=mEt4.getText().toString();
                String digit5=mEt5.getText().toString();
                String digit6=mEt6.getText().toString();
                newTypedString = digit1+digit2+digit3+digit4+digit5+digit6;
            }
        });
    }
    @Override
    public void onBackPressed() {
        System.out.println("testt22");
        super.onBackPressed();



    }
    /**
     * Fetches a new OTP over SOAP off the main thread and hands the reply to onPostExecute on the
     * UI thread.
     */
    private class getOTPData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {



            // Builds a SOAP 1.1 request for GET_OTP in the tempuri.org namespace carrying a
            // checksum and the mobile number. dotNet mode formats it for an ASP.NET web service.
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_GET_OTP);

            request.addProperty("checksum", "YOUR_CHECKSUM");
            request.addProperty("mobileno", mobileNo);

            SoapSerializationEnvelope envelope =
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE transport = new HttpTransportSE("https://soap-service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                transport.call(SOAP_ACTION_GET_OTP, envelope);
                // A SOAP fault's text is returned as if it were the reply and is then judged by
                // the parsing below. Any transport or parsing exception returns null, which
                // onPostExecute reports as a network error.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseOtp = fault.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    responseOtp = result.getProperty("GET_OTPResult").toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return responseOtp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);

            progressDialog.show();

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(otp);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result == null) {
                Toast.makeText(DeeplinkActivity.this,"Network error, please try again",Toast.LENGTH_SHORT).show();
                return;
            }

            // Missing parts of a short or failed response count as absent
            String[] parts = result.split(",");
            // The reply is split as otp,type,id,name. For "482913,2,17,North" the extras become
            // 482913, 2, 17 and North. A reply without commas yields only parts[0] and leads to
            // the "You are not Autherized" toast.
            String otp1 = parts[0];
             String wpType1 = parts.length > 1 ? parts[1] : null;
             String wpId1 = parts.length > 2 ? parts[2] : null;
             String wpName1 = parts.length > 3 ? parts[3] : null;


            // The name may be missing, but the OTP, type and id must all be present.
            if (otp1!= null&&wpType1!=null&&wpId1!=null){
                // Only an all-digit first field, after trimming, is treated as an OTP; anything
                // else shows an error toast.
                if(otp1.trim().matches("^[0-9]*$")){

                    // Starts a new instance of this activity carrying the fresh OTP, so
                    // verification there compares against the new code; this instance is not
                    // finished.
                    Intent intent_login=new Intent(getBaseContext(), DeeplinkActivity.class);

                    intent_login.putExtra("OTP",otp1);
                    intent_login.putExtra("mob",mobileNo);
                    intent_login.putExtra("workingPt_type",wpType1);
                    intent_login.putExtra("workingPt_id",wpId1);
                    intent_login.putExtra("workingPt_name",wpName1);
                    startActivity(intent_login);
                } else{
                    Toast.makeText(DeeplinkActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                }}else{
                Toast.makeText(DeeplinkActivity.this,"You are not Autherized",Toast.LENGTH_SHORT).show();

            }

            // The dialog was normally dismissed at the top already, so this second dismiss is
            // wrapped in a try block.
            try {
                progressDialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
