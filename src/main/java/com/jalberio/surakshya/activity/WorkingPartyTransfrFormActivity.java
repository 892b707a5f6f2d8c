/*
 * Lets the user move a permit-to-work (PTW) to a new working party and post that transfer to a
 * SOAP web service. PTW records come from a Retrofit call and fill the first spinner. With the
 * "isprimarytransfer" extra equal to "1" the list is bound directly; otherwise it is first stored
 * in the local PtwentryDB and read back. Picking a PTW fills the working-party spinner from the
 * database by equipment id. Submit checks connectivity, validates the inputs and asks for
 * confirmation, then an AsyncTask posts the PTW serial, PTW number, employee code, mobile number,
 * remark and transfer flag, and reloads the lists on a "1" reply.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.model.PTWRecordModel;
import com.model.WorkingPartyModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.SessionManager;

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
 * One onItemSelected callback serves both spinners, told apart by the view id of the AdapterView
 * that fired.
 */
public class WorkingPartyTransfrFormActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    private ImageView iv_back;
    SessionManager user_sessionData;
    ImageView iv_menu;
    /**
     * Activity context shared by listeners, adapters, toasts and the progress dialog.
     */
    Context mContext=this;
    PtwentryDB db;
    Button btn_wptf_refresh,wptf_btn_submit;
    Spinner spin_ptwno,spin_workingparty;
    /**
     * ptwNumber, srno and empCd are set only in onItemSelected and read later by
     * PostWPTransferDetailAsync, so they hold whatever was last selected.
     */
    String mobileNo,ptwNumber,srno,empCd;
    EditText remarks_tv;
    private ProgressDialog progressDialog;
    LinearLayout ptop_ll;
    TextView tv_ptop;
    /**
     * str_ptop_val is lower-cased and used as the confirmation dialog title.
     */
    String str_ptop_val,isprimarytransfer,workingPtyType;
    /**
     * Reset at the start of every post; it stays empty if the SOAP call throws, which
     * onPostExecute reports as a failure.
     */
    private String responseWPTransfr="";
    public final String METHOD_NAME = "Post_WorkingParty_Tras_Dtl";
    public final String SOAP_ACTION="http://tempuri.org/Post_WorkingParty_Tras_Dtl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_party_transfr_form);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        // Toolbar navigation goes through the overridden onBackPressed, so it opens
        // WorkingPartyHomeActivity instead of just popping the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek11", "home selected");
                onBackPressed();
            }
        });

        user_sessionData=new SessionManager(this);
        iv_menu=(ImageView)findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, iv_menu);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                // The master sync entry is hidden here, so its empty branch below is not reachable
                // from this menu.
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(false);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem item) {
                        {
                            // Items are matched by their displayed title, so changing the menu
                            // text in resources would stop logout from working.
                            if(item.getTitle().equals("Logout")) {
                                user_sessionData.logoutUser();
                                Intent logoutIntent = new Intent(mContext, LoginActivity.class);
                                startActivity(logoutIntent);
                                finish();
                                Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                                return true;
                            }else if(item.getTitle().equals("Sync Master Data")) {

                            }
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        db=new PtwentryDB(this);
        // Mobile number and working-party type come from private preferences, with "" as the
        // default when missing; both are sent with the PTW fetch.
        SharedPreferences sharedPref =getSharedPreferences("TataPowerOther", Context.MODE_PRIVATE);
        mobileNo = sharedPref.getString("MOBILENO", "");
        workingPtyType = sharedPref.getString("WORKINGPTY_TYPE", "");
        btn_wptf_refresh=(Button)findViewById(R.id.btn_wptf_refresh);
        wptf_btn_submit=(Button)findViewById(R.id.wptf_btn_submit);
        remarks_tv=(EditText)findViewById(R.id.remarks_tv);
        spin_ptwno=(Spinner)findViewById(R.id.spin_ptwno);
        ptop_ll=(LinearLayout)findViewById(R.id.ll3);
        tv_ptop=(TextView)findViewById(R.id.tv_ptop);
        spin_workingparty=(Spinner)findViewById(R.id.spin_workingparty);
        // Setting these listeners before any adapter exists means each later setAdapter call fires
        // onItemSelected for the first item.
        spin_ptwno.setOnItemSelectedListener(this);
        spin_workingparty.setOnItemSelectedListener(this);

        isprimarytransfer=getIntent().getStringExtra("isprimarytransfer");
        // loadptwrecords is asynchronous, so the spinner is filled later in the Retrofit callback,
        // after the label and colour below are set.
        loadptwrecords();
        // "1" selects the primary-to-primary mode (green banner); any other value gives
        // primary-to-secondary (orange).
        if(isprimarytransfer.equalsIgnoreCase("1")){
            ptop_ll.setBackgroundColor(Color.parseColor("#00cc00"));
            str_ptop_val = "PRIMARY TO PRIMARY";
            tv_ptop.setText("PRIMARY TO PRIMARY");
        }else{
            str_ptop_val = "PRIMARY TO SECONDARY";
            tv_ptop.setText("PRIMARY TO SECONDARY");
            ptop_ll.setBackgroundColor(Color.parseColor("#FFA500"));
        }
        btn_wptf_refresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A refresh without a connection only shows a toast and keeps the current spinner
                // contents.
                if(CommonMethods.isConnected(mContext)){
                    loadptwrecords();
                }else{
                    Toast.makeText(mContext,"Internet is disabled !!",Toast.LENGTH_LONG).show();
                }
            }
        });
        wptf_btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(CommonMethods.isConnected(mContext)){
                    checkAllWPValidation();
                }else{
                    Toast.makeText(mContext,"Internet is disabled !!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure; the transfer is posted only after the
     * user confirms the dialog.
     */
    private Boolean checkAllWPValidation()
    {
        // A null selection covers an empty PTW spinner, e.g. before the first fetch has returned.
        if(spin_ptwno.getSelectedItem()==null || spin_ptwno.getSelectedItem().toString().trim().equals("Select PTW Number")){
            Toast.makeText(this,"You did not select PTW Number",Toast.LENGTH_SHORT).show();
            return false;
        }else if(spin_workingparty.getSelectedItem().toString().trim().equals("--Select--")){
            Toast.makeText(mContext,"You did not select New Working Party",Toast.LENGTH_SHORT).show();
            return true;
        }else if(remarks_tv.getText().toString().matches("")){
            Toast.makeText(mContext,"Please enter remark",Toast.LENGTH_SHORT).show();
            return false;
        }
        new AlertDialog.Builder(this)
                .setTitle(str_ptop_val.toLowerCase(Locale.ROOT))
                .setMessage("want to proceed")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The post runs only from the Yes button; the field values are read when
                        // the task runs, not when the dialog opens.
                        new PostWPTransferDetailAsync().execute();
                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing No clears both spinners and the remark rather than just closing
                        // the dialog.
                        ResestALlVal();
                    }})
                .show();

        return true;
    }

    /**
     * setSelection(0) on a spinner whose selection changes raises onItemSelected, which reloads
     * the working-party list for the first PTW.
     */
    private void ResestALlVal() {
        spin_ptwno.setSelection(0);
        spin_workingparty.setSelection(0);
        remarks_tv.setText("");
    }
    /**
     * Last list returned by the Retrofit call; null when the response had no body.
     */
    private List<PTWRecordModel> all_ptw;
    /**
     * Reads the PTW rows back from the local database, which is the source for the spinner in
     * secondary-transfer mode.
     */
    private void fetchPTWData_Db() {
        PtwentryDB dbHelper = new PtwentryDB(mContext);
        List<PTWRecordModel>  list = dbHelper.fetchWP_PTWData();
        ArrayAdapter<PTWRecordModel> dataAdapter = new ArrayAdapter<PTWRecordModel>(mContext, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_ptwno.setAdapter(dataAdapter);
    }

    /**
     * Working parties are filtered by the selected PTW's equipment id and by the transfer flag, so
     * the two modes may offer different parties.
     */
    private void fetchWorkingPartyData_Db(String equipmentid) {
        System.out.println("isprimarytransfer "+isprimarytransfer);
        PtwentryDB dbHelper = new PtwentryDB(mContext);
        List<WorkingPartyModel>  list = dbHelper.fetchWorkingPartyData(equipmentid,isprimarytransfer);
        ArrayAdapter<WorkingPartyModel> dataAdapter = new ArrayAdapter<WorkingPartyModel>(mContext, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_workingparty.setAdapter(dataAdapter);
    }

    /**
     * Fetches PTW records for this mobile number and working-party type; the result is applied on
     * the main thread by Retrofit's callback.
     */
    private void loadptwrecords() {
        ApiInterface apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<List<PTWRecordModel>> call = apiService.get_PTW_Record("CHECKSUM_PLACEHOLDER", mobileNo, workingPtyType);
        call.enqueue(new Callback<List<PTWRecordModel>>() {
            @Override
            public void onResponse(Call<List<PTWRecordModel>> call, Response<List<PTWRecordModel>> response) {
                // response.body() is null for an unsuccessful HTTP status, which the null check
                // below turns into a no-op.
                all_ptw = response.body();
                try {
                    // An empty or null list leaves the spinner as it was instead of clearing it.
                    if(all_ptw!=null && all_ptw.size()>0){
                        System.out.println("ptw----"+all_ptw);
                        if(isprimarytransfer.equalsIgnoreCase("1")){
                            ArrayAdapter<PTWRecordModel> dataAdapter = new ArrayAdapter<PTWRecordModel>(mContext, android.R.layout.simple_spinner_item, all_ptw);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spin_ptwno.setAdapter(dataAdapter);
                        }else{
                            // In secondary mode the fetched rows are saved first so
                            // fetchPTWData_Db can read them back for the spinner.
                            db.insert_WP_PTW_Data(all_ptw);
                            fetchPTWData_Db();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<List<PTWRecordModel>> call, Throwable t) {
                // A network failure is only printed; the user sees no message and the spinner
                // keeps its old contents.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        int vId = parent.getId();
        switch (vId) {
            case R.id.spin_ptwno:
                PTWRecordModel obj = (PTWRecordModel) parent.getSelectedItem();
                // Only the text before the first space is kept, e.g. a label "PTW123 Pump A" gives
                // ptwNumber "PTW123".
                ptwNumber=obj.getPtw_number().split(" ")[0];
                srno=obj.getSrlno();
                String equipmentId=obj.getEquipment_Id();
                System.out.println("ptw number  "+ptwNumber);
                System.out.println("2   ---"+srno);
                System.out.println("3   ---"+equipmentId);
                // Each PTW selection rebuilds the working-party adapter, which again fires this
                // callback for that spinner's first item.
                fetchWorkingPartyData_Db(equipmentId);
                break;
            case R.id.spin_workingparty:
                WorkingPartyModel obj_ele=(WorkingPartyModel)parent.getSelectedItem();
                // Position 0 is skipped, so selecting the first entry keeps empCd from the
                // previous choice.
                if(position>0){
                    empCd=obj_ele.getEmployee_cd();
                }
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(getApplicationContext(), WorkingPartyHomeActivity.class));
        finish();
    }
    /**
     * Runs the SOAP post off the main thread; onPreExecute and onPostExecute share the
     * progressDialog field on the UI thread.
     */
    private class PostWPTransferDetailAsync extends AsyncTask<String, Void, String>
    {
        protected String doInBackground(String... params)
        {
            responseWPTransfr = "";
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            request.addProperty("checksum","CHECKSUM_PLACEHOLDER".trim());
            request.addProperty("P_SRLNO",srno);
            request.addProperty("P_ptwnumber",ptwNumber);
            request.addProperty("P_workingpartyID",empCd);
            request.addProperty("p_mobile_no",mobileNo);
            request.addProperty("source","mobile");
            // The remark is read from the EditText inside doInBackground, so text typed after
            // confirming can still be included.
            request.addProperty("p_remark",remarks_tv.getText().toString());
            request.addProperty("p_isprimarytransfer",isprimarytransfer);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet mode makes ksoap2 write the request in the form expected by an ASMX service.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The second argument is the transport timeout in milliseconds (40 seconds).
            HttpTransportSE transport = new HttpTransportSE("https://portal.utility-service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL",40000);
            try
            {
                transport.call(SOAP_ACTION, envelope);
                // A SOAP fault's text becomes the result, so it never equals "1" and is shown as a
                // failure.
                if (envelope.bodyIn instanceof SoapFault)
                {
                    SoapFault response = (SoapFault) envelope.bodyIn;
                    responseWPTransfr = response.toString();
                }
                else
                {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    // The service result is read from the property named after the method plus
                    // "Result"; "1" means success.
                    responseWPTransfr = response.getProperty("Post_WorkingParty_Tras_DtlResult").toString();
                }
                System.out.println("RES=="+responseWPTransfr);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // Returns "" when an exception was caught, since the field was cleared at the start.
            return responseWPTransfr;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The dialog is not cancelable, so the screen stays blocked until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try
            {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Any result other than "1", including "" or fault text, shows "Something went
                // wrong."
                if(result.equalsIgnoreCase("1")){
                    Toast.makeText(mContext, "Your response uploaded successfully.", Toast.LENGTH_SHORT).show();
                    ResestALlVal();
                    // Primary transfers reload from the server; secondary transfers hide the sent
                    // serial number in the local database and refresh from it, with no network
                    // call.
                    if(isprimarytransfer.equalsIgnoreCase("1"))
                        loadptwrecords();
                    else{
                        db.update_WP_PTWNumberVisisbilityStatus(srno);
                        fetchPTWData_Db();
                    }
                }else{
                    Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // The dialog is dismissed here too, so an exception thrown before the first
                // dismiss does not leave the screen blocked.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
