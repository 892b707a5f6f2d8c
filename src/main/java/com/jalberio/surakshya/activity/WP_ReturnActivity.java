/*
 * Lets a working party return a permit-to-work (PTW) record to the server. On start it reads the
 * mobile number, party type and party id from shared preferences, fetches PTW records with
 * Retrofit, stores them in PtwentryDB and fills the spinner from that local table. Choosing a
 * spinner item sets srno and ptwNumber. Pressing Return checks the form, asks for confirmation and
 * then runs PostWPReturnDetailAsync, which sends a SOAP request. A numeric reply of 1 or more
 * marks the record by srno in the database and reloads the spinner.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.model.PTWRecordModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.SessionManager;

import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemSelectedListener so the spinner reports its selections straight to this
 * activity (registered in onCreate).
 */
public class WP_ReturnActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ImageView iv_menu;
    Button btn_rtn_refresh,wptf_btn_return;
    Spinner spin_ptwno_return;
    EditText ret_remarks_et;
    Context mContext = this;
    SessionManager user_sessionData;
    PtwentryDB db;
    /**
     * ptwNumber and srno describe the currently selected spinner item; onItemSelected writes them,
     * and the SOAP task and the post-success database update read them.
     */
    String mobileNo, workingPtyType, ptwNumber, workingPtyId,srno;
    private List<PTWRecordModel> all_ptw;
    /**
     * responseWPReturn is written in doInBackground on the worker thread and then returned to
     * onPostExecute.
     */
    private String responseWPReturn = "",checksum="YOUR_CHECKSUM";
    private ProgressDialog progressDialog;
    /**
     * The AsyncTask declares locals with these same names, which shadow these fields inside
     * doInBackground.
     */
    public final String METHOD_NAME = "Return_Ptw_Details";
    public final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_return);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }

        // The navigation icon goes through onBackPressed, which opens the home activity rather
        // than just popping this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {  //called on home navigation icon clicked
            @Override
            public void onClick(View v) {
                Log.d("cek11", "home selected");
                onBackPressed(); //call onbackpressed method
            }
        });

        user_sessionData = new SessionManager(this);

        iv_menu = findViewById(R.id.iv_menu);

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, iv_menu);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(false);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their title text, so this depends on the menu_main
                        // titles reading exactly "Logout".
                        if (item.getTitle().equals("Logout")) {
                            // After the session is cleared, LoginActivity is started and this
                            // activity finished, so Back cannot return to this screen.
                            user_sessionData.logoutUser();
                            Intent i = new Intent(mContext, LoginActivity.class);
                            startActivity(i);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (item.getTitle().equals("Sync Master Data")) {
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        db = new PtwentryDB(this);
        // Missing keys default to empty strings, and those empty values are then sent in both the
        // record request and the SOAP call.
        SharedPreferences prodetails = getSharedPreferences("TataPowerOther", MODE_PRIVATE);
        mobileNo = prodetails.getString("MOBILENO", "");
        workingPtyType = prodetails.getString("WORKINGPTY_TYPE", "");
        workingPtyId = prodetails.getString("WORKINGPTY_ID", "");

        btn_rtn_refresh = findViewById(R.id.btn_rtn_refresh);
        wptf_btn_return = findViewById(R.id.wptf_btn_return);
        ret_remarks_et = findViewById(R.id.ret_remarks_et);
        spin_ptwno_return = findViewById(R.id.spin_ptwno_return);
        spin_ptwno_return.setOnItemSelectedListener(this);

        // The first load skips the connectivity check that the refresh button makes; if it fails,
        // the failure is only logged and the spinner stays empty.
        loadptwrecords();

        btn_rtn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethods.isConnected(mContext)) {
                    loadptwrecords();
                } else {
                    Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                }
            }
        });

        wptf_btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethods.isConnected(mContext)) {
                    // Clicking only starts validation; the upload happens only after the user
                    // confirms in the dialog.
                    checkAllWPValidation();
                } else {
                    Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The spinner is filled from the local table, not from the network response, and each row is
     * shown through PTWRecordModel's toString.
     */
    private void fetchAllPTWSEC() {
        PtwentryDB ptwDB = new PtwentryDB(mContext);
        List<PTWRecordModel> labels = ptwDB.fetchAllPTWSEC();
        ArrayAdapter<PTWRecordModel> dataAdapter = new ArrayAdapter<PTWRecordModel>(mContext, android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_ptwno_return.setAdapter(dataAdapter);
    }

    private void loadptwrecords() {
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // The request sends the checksum, mobile number and party type. Retrofit on Android
        // delivers the callbacks below on the main thread, so views can be updated there.
        Call<List<PTWRecordModel>> call = apiInterface.get_PTW_Record(checksum,mobileNo,workingPtyType);
        call.enqueue(new Callback<List<PTWRecordModel>>() {
            @Override
            public void onResponse(Call<List<PTWRecordModel>> call, Response<List<PTWRecordModel>> response) {
                all_ptw = response.body();
                try {
                    // A null body (for example on an error response) or an empty list leaves the
                    // database and spinner untouched, so earlier entries stay on screen.
                    if ((all_ptw != null) && (all_ptw.size() > 0)) {
                        // Inserting comes before fetchAllPTWSEC so that the spinner query sees the
                        // newly stored rows.
                        db.insert_WP_PTW_Data(all_ptw);
                        fetchAllPTWSEC();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PTWRecordModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns false after a toast on the first failed check. Returns true as soon as the dialog is
     * shown, before the user answers. The caller ignores the result.
     */
    private Boolean checkAllWPValidation() {
        // The selected item is null when the adapter is empty; the text comparison catches a
        // placeholder row whose toString reads "Select PTW Number".
        if (spin_ptwno_return.getSelectedItem() == null
                || spin_ptwno_return.getSelectedItem().toString().trim().equals("Select PTW Number")) {
            Toast.makeText(this, "You did not select PTW Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ret_remarks_et.getText().toString().matches("")) {
            Toast.makeText(mContext, "Please enter return remark", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Return PTW")
                    .setMessage("want to proceed")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {

                        public void onClick(DialogInterface dialog, int which) {
                            // execute returns at once, so the print lines below run while the
                            // upload is still in progress.
                            new PostWPReturnDetailAsync().execute();
                            System.out.println("check sum YOUR_CHECKSUM");
                            System.out.println("ptw_return_date "+CommonMethods.getCurrentDate());
                            System.out.println("ptw_return_remarks"+ret_remarks_et.getText().toString());
                            System.out.println("ptw_number"+ptwNumber);
                            System.out.println("p_mobile_no"+mobileNo);
                            System.out.println("workingPtyId"+workingPtyId);

                        }

                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing No clears the form instead of just closing the dialog.
                            ResestALlVal();
                        }
                    })
                    .show();
            return true;
        }
    }

    /**
     * setSelection(0) moves the spinner to its first row; when the position actually changes, the
     * listener fires again and updates srno and ptwNumber to that row.
     */
    private void ResestALlVal(){
        spin_ptwno_return.setSelection(0);
        ret_remarks_et.setText("");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the item through getSelectedItem rather than position i. The cast holds because
        // fetchAllPTWSEC fills the adapter with PTWRecordModel objects.
        PTWRecordModel workrecord = (PTWRecordModel) adapterView.getSelectedItem();
        srno = workrecord.getSrlno();
        // Only the text before the first space is kept, e.g. "PTW123 Line A" gives "PTW123"; a
        // number with no space is kept whole.
        String[] arrOfStr = workrecord.getPtw_number().split(" ");
        ptwNumber = arrOfStr[0];
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * onPreExecute shows a blocking dialog on the UI thread, doInBackground makes the SOAP call
     * off the main thread, and onPostExecute handles the reply back on the UI thread.
     */
    private class PostWPReturnDetailAsync extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            final String NAMESPACE = "http://tempuri.org/";
            final String URL = "https://service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";

            final String METHOD_NAME = "Return_Ptw_Details";
            final String SOAP_ACTION = "http://tempuri.org/Return_Ptw_Details";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            request.addProperty("checksum",checksum.trim());
            request.addProperty("ptw_return_date",CommonMethods.getCurrentDate());
            request.addProperty("ptw_return_remarks",ret_remarks_et.getText().toString());
            request.addProperty("ptw_number",ptwNumber);
            request.addProperty("mobileno",mobileNo);
            request.addProperty("working_party_id",workingPtyId);

            // Uses a SOAP 1.1 envelope with the dotNet flag set, because the endpoint is an .asmx
            // (.NET) web service.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The 40000 argument is the HTTP timeout in milliseconds.
            HttpTransportSE httpTransportSE = new HttpTransportSE(URL, 40000);
            try {
                httpTransportSE.call(SOAP_ACTION, envelope);
                // A fault body becomes its string form, which is not numeric, so parseInt in
                // onPostExecute throws and the user sees "Something went wrong."
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseWPReturn = fault.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    // The reply is read from the property named METHOD_NAME plus "Result", i.e.
                    // "Return_Ptw_DetailsResult", the element an .asmx method returns.
                    responseWPReturn = result.getProperty(METHOD_NAME + "Result").toString();
                }
                System.out.println("RES==" + responseWPReturn);
            } catch (Exception exception) {
                exception.printStackTrace();
                responseWPReturn = "";
            }
            // On an exception, responseWPReturn is cleared to empty, so onPostExecute reports
            // failure.
            return responseWPReturn;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            // Because the dialog cannot be cancelled, the user cannot touch the screen until
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Any integer of 1 or more counts as success. For example, "1" or "3" succeed, "0"
                // fails, and an empty string or fault text throws NumberFormatException and falls
                // into the catch below.
                if(Integer.parseInt(response)>=1) {
                    Toast.makeText(mContext, "Your response uploaded successfully.", Toast.LENGTH_SHORT).show();
                    ResestALlVal();
                    // Marks the returned record locally by the srno saved at selection time, then
                    // reloads the spinner so it shows the updated table.
                    db.update_WP_PTWNumberSrNo(srno);
                    fetchAllPTWSEC();
                } else {
                    Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception exception) {
                exception.printStackTrace();
                // Also closes the dialog here so it cannot stay open on any failure path.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to WorkingPartyHomeActivity and finishes this activity, whatever screen
        // came before it.
        Intent i = new Intent(getApplicationContext(), WorkingPartyHomeActivity.class);
        startActivity(i);
        finish();
    }
}
