/*
 * Records voltage and current readings for one equipment item, one date and one time slot, keeps
 * them in the local database and posts them to a SOAP service. Choosing a date or an equipment
 * item loads that day's slots (from the REST service into the database when online) and shows them
 * in a three-column grid. Tapping a slot either clears the form or refills it from a stored
 * unposted row. Save and Submit share one validation; the Pending button posts stored rows one by
 * one, each task's completion starting the next. The fields appPkId, timesLotid, equipment_id,
 * curr_date, status_flag and al_records are shared by the spinner listener, the grid callback and
 * both background tasks, so the order they are set in decides what is stored and sent.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.VoltageCurrentAdapter;
import com.database.PtwentryDB;
import com.interfaces.VoltageCurrentClickListener;
import com.model.Curr_DateModel;
import com.model.Master1;
import com.model.Master3;
import com.model.TimestampModel;
import com.model.VoltCurrentModell;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.DecimalDigitsInputFilter;
import com.jalberio.surakshya.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * The activity is the item-selected listener for all three spinners; onItemSelected tells them
 * apart by the view id of the AdapterView it receives.
 */
public class VoltageCurrentActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the activity itself, so it can be used as the Context for the database helper,
     * adapters, dialogs and toasts without repeating VoltageCurrentActivity.this.
     */
    Context mContext = this;
    private Spinner spn_current_Date;
    private Spinner spn_intrptn_Gsspss_name,spn_intrptn_equipment_name;

    Button btn_cv_pending;
    CustomButton btn_cv_save,btn_cv_submit;
    ImageView iv_menu;
    private RecyclerView volt_recycler;
    SessionManager user_sessionData;
    VoltageCurrentAdapter voltageCurrentAdapter;
    /**
     * Holds whichever row list was loaded last: fetchTimeStampVal_Db loads it with argument 2 and
     * the Pending dialog reloads it with argument 1. The grid callback and the pending chain both
     * read it by index, so a reload between a tap and a submit, or during the chain, changes which
     * rows they see.
     */
    ArrayList<HashMap<String, String>> al_records;
//            **************************** for post data *********************************************** //
    private ProgressDialog progressDialog;
    VoltageCurrentClickListener voltageCurrentClickListener;
    /**
     * Both background tasks call this one service operation; the reply value is read from the
     * element named after it with "Result" appended.
     */
    public final String METHOD_NAME = "post_currentvoltage_details";
    public final String SOAP_ACTION = "http://tempuri.org/post_currentvoltage_details";

    EditText et_dcVoltage,et_remarks,et_eCurr,et_bCurr,et_rCurr,et_yCurr,et_bY,et_yR,et_rY;
    /**
     * appPkId is the key sent as APP_PK_ID. It is set by Save, by a new-slot Submit, by tapping a
     * red slot, and by the pending chain for each row. P_Loginid and discom are read once in
     * onCreate and sent with every post.
     */
    String P_Loginid, discom, appPkId="";
//                    ******************************** all post string **********************************
    String VOLTAGE_R,VOLTAGE_Y,VOLTAGE_B,CURRENT_R,CURRENT_Y,CURRENT_B,ENERGY_MTR_READ,DC_VOLTAGE,REMARKS,CURRENT_DT,PSS_NAME,EQUIPMENT_NAME;

    /**
     * Filled by cvEntryValidationCheck. An empty field leaves its previous value in place, but the
     * emptiness checks run before any range check, so a stale value never decides a range test for
     * the required fields.
     */
    double volt1,volt2,volt3,curr1,curr2,curr3,dcVolt,emCurrnt;
    /**
     * cvNotPostedCount is the index into al_records of the row being posted in the pending chain.
     * pendingCnt is the count shown on the Pending button. equipment_id stays 0 until an equipment
     * entry with a positive code is chosen.
     */
    int cvNotPostedCount=0,pendingCnt=0,equipment_id;
    /**
     * Written on the background thread by both tasks and returned to onPostExecute; it is reset to
     * null before each call, so a failed call returns null instead of an earlier reply.
     */
    String responseCv;
    private List<TimestampModel> timestampModels = new ArrayList<>();
    /**
     * Set only when a GSS/PSS entry with a positive code is chosen; it filters the equipment list
     * and is stored and sent with each entry.
     */
    int gsspssId;
    // Opened in onCreate: the database file lies under the context's files dir, which a field
    // initialiser cannot reach before the activity is attached.
    PtwentryDB cv_db;
    /**
     * curr_date stays null until the date spinner reports a selection. timesLotid starts empty, so
     * validation rejects Save and Submit until a slot has been tapped.
     */
    String curr_date,timesLotid="";

    private ModalPendingInterrupt modalPendingInterrupt = null;
    private String from = "";
    /**
     * Holds the colour flag of the last tapped slot. "RED" tells submitVoltageCurrentData that the
     * form came from a stored row and must not be inserted again.
     */
    String status_flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voltage_current);
        // Opened before fetchTimeStampVal_Db and updatePendingCount use it further down in this
        // method.
        cv_db = new PtwentryDB(mContext);

        volt_recycler = findViewById(R.id.timeslot_rcView);
        btn_cv_save = findViewById(R.id.btn_cv_save);
        btn_cv_submit = findViewById(R.id.btn_cv_submit);
        btn_cv_pending = findViewById(R.id.btn_cv_pending);

        spn_intrptn_Gsspss_name = findViewById(R.id.spn_intrptn_Gsspss_name);
        spn_intrptn_equipment_name = findViewById(R.id.spn_intrptn_equipment_name);

        et_dcVoltage = findViewById(R.id.et_dcVoltage);
        et_remarks = findViewById(R.id.et_remarks);
        et_eCurr = findViewById(R.id.et_eCurr);
        et_bCurr = findViewById(R.id.et_bCurr);
        et_rCurr = findViewById(R.id.et_rCurr);
        et_yCurr = findViewById(R.id.et_yCurr);
        et_bY = findViewById(R.id.et_bY);
        et_yR = findViewById(R.id.et_yR);
        et_rY = findViewById(R.id.et_rY);
        spn_current_Date = findViewById(R.id.spn_current_Date);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle("DIGITAL LOGBOOK");
        }

        //Back click;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("cek","home selected");
                onBackPressed();
            }
        });

        user_sessionData = new SessionManager(VoltageCurrentActivity.this);

        // The login id and discom are read once here; a change to these preferences while the
        // screen is open is not seen until it is created again.
        SharedPreferences posi_pref = mContext.getSharedPreferences("TataPower", MODE_PRIVATE);
        SharedPreferences.Editor posi_edit = posi_pref.edit();
        P_Loginid = posi_pref.getString("P_Loginid", null);
        discom = posi_pref.getString("DISCOM",null);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu items are told apart by their title text, so renaming "Logout" or "Sync
                // Master Data" in the menu resource stops them working. Any other item is consumed
                // with no action.
                PopupMenu popup = new PopupMenu(VoltageCurrentActivity.this.mContext, VoltageCurrentActivity.this.iv_menu);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(true);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent in = new Intent(VoltageCurrentActivity.this.mContext, LoginActivity.class);
                            VoltageCurrentActivity.this.startActivity(in);
                            VoltageCurrentActivity.this.finish();
                            // This runs after finish(), which only schedules the activity to
                            // close, so the flag is still written and committed synchronously.
                            SharedPreferences settings = VoltageCurrentActivity.this.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putBoolean("SKWP_SYNC_STATUS", true);
                            editor.commit();
                            Toast.makeText(VoltageCurrentActivity.this.getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (item.getTitle().equals("Sync Master Data")) {
                            Intent in = new Intent(VoltageCurrentActivity.this.getApplicationContext(), MasterSyncActivity.class);
                            VoltageCurrentActivity.this.startActivity(in);
                            VoltageCurrentActivity.this.finish();
                            return true;
                        }
                        return true;
                    }
                });

                popup.show();
            }
        });

        // The spinner adapters are set first. fetchTimeStampVal_Db then runs with equipment_id at
        // 0 and curr_date null, so the grid is built for those values until a spinner selection
        // rebuilds it.
        loadcurrDateData();
        loadGsspssNameData();
        fetchTimeStampVal_Db();

        // Every numeric field gets the same filter, and the remarks field gets none. setFilters
        // replaces any filters declared in the layout rather than adding to them.
        et_rY.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_yR.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_bY.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_rCurr.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_yCurr.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_bCurr.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_eCurr.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        et_dcVoltage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});

        Intent intent = getIntent();
        from = intent.getStringExtra("from");

        spn_intrptn_Gsspss_name.setOnItemSelectedListener(this);
        spn_intrptn_equipment_name.setOnItemSelectedListener(this);
        spn_current_Date.setOnItemSelectedListener(this);

        btn_cv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, equipment 17 and slot "3" give the prefix "173", followed by the 12
                // digits of the ddMMyyHHmmss time once the colons are removed. Save builds a fresh
                // key even when the form was refilled from a stored red slot.
                if (cvEntryValidationCheck()) {
                    String dateformat = "ddMMyyHH:mm:ss";
                    SimpleDateFormat sdf = new SimpleDateFormat(dateformat, Locale.getDefault());
                    String timestamp = sdf.format(new Date());
                    String strData = timestamp.replaceAll(":","");
                    appPkId = equipment_id+timesLotid+strData;
                    System.out.println("apppkid Save"+appPkId);
                    saveVoltageCurrentData();
                }
            }
        });

        // Submit uses the same validation. The key is built inside submitVoltageCurrentData, and
        // only for a slot that is not red.
        btn_cv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cvEntryValidationCheck()) {
                    submitVoltageCurrentData();
                }
            }
        });

        // The database returns the count as text; Integer.parseInt throws if that text is not a
        // decimal integer, which would stop onCreate.
        pendingCnt = Integer.parseInt(cv_db.updatePendingCount());
        btn_cv_pending.setText("Pending ("+pendingCnt+")");

        btn_cv_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation appears only when at least one row is pending; otherwise a
                // toast is shown and nothing is fetched.
                if (pendingCnt > 0) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(VoltageCurrentActivity.this);
                    alertDialog.setTitle("Kavach says");
                    alertDialog.setMessage("Post All Pending Data: ").setCancelable(false)
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The rows are fetched for the currently chosen equipment_id
                                    // and replace al_records. The chain starts at index 0; with no
                                    // rows, closing the dialog does nothing more.
                                    al_records = cv_db.fetchCurrentVoltageUnPostedData(equipment_id,1);
                                    System.out.println("all records "+al_records.size());
                                    if (al_records.size() > 0) {
                                        cvNotPostedCount=0;
                                        sentAllCvdata(cvNotPostedCount);
                                    }
                                }
                            });
                    AlertDialog alert = alertDialog.create();
                    alert.show();
                } else {
                    Toast.makeText(VoltageCurrentActivity.this, "No pending data found !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    // *********************** load all master data and master relation data ########################
    private void loadcurrDateData() {
        // ArrayAdapter shows each model's toString(), and validation compares that same text with
        // "--select--" to detect that no real choice was made.
        PtwentryDB mydb = new PtwentryDB(mContext);
        List<Curr_DateModel> currDate_list = mydb.fetchCur_DateData();
        ArrayAdapter<Curr_DateModel> dataAdapter = new ArrayAdapter<Curr_DateModel>(mContext,
                R.layout.itemspinner, currDate_list);
        dataAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_current_Date.setAdapter(dataAdapter);
    }


    private void loadGsspssNameData() {
        PtwentryDB mydb = new PtwentryDB(mContext);
        // The GSS/PSS list fills the spinner; picking an entry leads to loadEquipNameData through
        // onItemSelected.
        List<Master1> gsspssName_list = mydb.fetchMasterOneData();
        ArrayAdapter<Master1> dataAdapter = new ArrayAdapter<Master1>(mContext,
                R.layout.itemspinner, gsspssName_list);
        dataAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_intrptn_Gsspss_name.setAdapter(dataAdapter);
    }

//>>>>>>>> select gsspss_id and load equipment name >>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private void loadEquipNameData() {
        PtwentryDB mydb = new PtwentryDB(mContext);
        // The list is filtered by gsspssId, so onItemSelected must set that field before calling
        // this method, which it does.
        List<Master3> equiname_list = mydb.fetchMasterTwoData_VolCur(gsspssId);
        ArrayAdapter<Master3> dataAdapter = new ArrayAdapter<Master3>(mContext,
                R.layout.itemspinner, equiname_list);
        dataAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_intrptn_equipment_name.setAdapter(dataAdapter);
    }


    private void fetchTimeStampVal_Db() {
        List<TimestampModel> timelotstamp_list = new ArrayList<>();
        PtwentryDB mydb = new PtwentryDB(this);
        // The slots are read for equipment_id and curr_date as they are at this moment; both are
        // changed only by the spinner listener.
        timelotstamp_list = mydb.fetchAllTimeStampVal(equipment_id, curr_date);

        // Replaces al_records with the rows fetched with argument 2; the click callback below
        // looks up red slots in this list, not in the one the Pending dialog loads.
        al_records = cv_db.fetchCurrentVoltageUnPostedData(equipment_id,2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Slots are laid out three per row; the LinearLayoutManager above is created but the grid
        // manager is the one assigned.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        volt_recycler.setLayoutManager(mLayoutManager);
        volt_recycler.setHasFixedSize(true);

        // The adapter reports the tapped slot's id and its colour flag; the flag decides whether
        // the form is refilled or cleared.
        voltageCurrentAdapter = new VoltageCurrentAdapter(mContext,timelotstamp_list, new VoltageCurrentClickListener() {
            @Override
            public void vcListener(String timelot,String colorflag) {
                // The flag is compared ignoring case, so "red" and "RED" both count as a stored
                // slot, matching the test in submitVoltageCurrentData.
                if (colorflag.equalsIgnoreCase("RED")) {
                    status_flag = colorflag;
                    // Fills the form from the stored unposted row for the tapped slot and date and
                    // takes TRANSID and TBD1 from it, so that a later submit re-posts under the
                    // stored key and slot.
                    for (int i=0;i<al_records.size();i++) {
                        // The loop has no break, so if several stored rows match the slot and
                        // date, the last one's values stay in the form. If none match, status_flag
                        // is still RED while appPkId and timesLotid keep their earlier values.
                        if (!timelot.equals(al_records.get(i).get("TBD1")) || !curr_date.equals(al_records.get(i).get("CURRENT_DT"))) {
                            continue;
                        }
                        String vr = al_records.get(i).get("VOLTAGE_R");
                        String vy = al_records.get(i).get("VOLTAGE_Y");
                        String vb = al_records.get(i).get("VOLTAGE_B");
                        String cr = al_records.get(i).get("CURRENT_R");
                        String cy = al_records.get(i).get("CURRENT_Y");
                        String cb = al_records.get(i).get("CURRENT_B");
                        String er = al_records.get(i).get("ENERGY_MTR_READ");
                        String dcvolt = al_records.get(i).get("DC_VOLTAGE");
                        String remark = al_records.get(i).get("REMARKS");
                        appPkId = al_records.get(i).get("TRANSID");
                        timesLotid = al_records.get(i).get("TBD1");
                        et_rY.setText(vr);
                        et_yR.setText(vy);
                        et_bY.setText(vb);
                        et_rCurr.setText(cr);
                        et_yCurr.setText(cy);
                        et_bCurr.setText(cb);
                        et_eCurr.setText(er);
                        et_dcVoltage.setText(dcvolt);
                        et_remarks.setText(remark);
                    }
                } else {
                    // Any other colour starts a new entry: the slot is remembered and the form
                    // cleared, so Submit will insert a new row under a fresh key.
                    timesLotid = timelot;
                    status_flag = colorflag;
                    System.out.println("timeslot val "+timesLotid);
                    et_rY.setText("");
                    et_yR.setText("");
                    et_bY.setText("");
                    et_rCurr.setText("");
                    et_yCurr.setText("");
                    et_bCurr.setText("");
                    et_eCurr.setText("");
                    et_dcVoltage.setText("");
                    et_remarks.setText("");
                }
            }
        });

        volt_recycler.setAdapter(voltageCurrentAdapter);
        voltageCurrentAdapter.notifyDataSetChanged();
    }


    public void GetAllTimestampVal() {
        // The dialog is closed on success and on failure. On success the grid is rebuilt after
        // the slots are written to the database; otherwise from what the database already holds.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "");
        ApiInterface apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);

        // The request is built from equipment_id and curr_date as they are when the call is made;
        // the reply arrives later on the main thread.
        Call<List<TimestampModel>> call = apiService.Get_Timestamp("CHECKSUM_PLACEHOLDER", String.valueOf(equipment_id), curr_date);
        call.enqueue(new Callback<List<TimestampModel>>() {
            @Override
            public void onResponse(Call<List<TimestampModel>> call, Response<List<TimestampModel>> response) {
                if (response.isSuccessful()) {
                    List<TimestampModel> timestampModels = new ArrayList<>();
                    try {
                            // A null body makes addAll throw, which lands in the catch branch: the
                            // dialog closes, a toast appears and the grid is rebuilt from the
                            // database.
                            timestampModels.addAll(response.body());
                            System.out.println("timestamp data "+String.valueOf(response.body()));
                            progressDialog.dismiss();
                            // The slots are stored with the colour "black" before the grid is
                            // rebuilt, so the grid is read back from the database and not from the
                            // reply.
                            cv_db.addTimeStamp(timestampModels,equipment_id,curr_date,"black");
                            fetchTimeStampVal_Db();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(VoltageCurrentActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        fetchTimeStampVal_Db();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(VoltageCurrentActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    fetchTimeStampVal_Db();
                }
            }

            @Override
            public void onFailure(Call<List<TimestampModel>> call, Throwable t) {
                // On a transport failure only the dialog and toast are handled; the grid keeps
                // whatever it showed before.
                progressDialog.dismiss();
                Toast.makeText(VoltageCurrentActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // One listener serves all three spinners, so the branch is chosen by the id of the spinner
        // that changed.
        switch (adapterView.getId())
        {
            case R.id.spn_current_Date:
                Curr_DateModel clickedItem = (Curr_DateModel) adapterView.getSelectedItem();
                // Changing the date moves the other two spinners back to their first entry.
                // equipment_id is not changed here, so the slots reload for the previously chosen
                // equipment and the new date.
                curr_date = clickedItem.getCurr_date();
                spn_intrptn_Gsspss_name.setSelection(0);
                spn_intrptn_equipment_name.setSelection(0);
                // Online, slots come from the service and are stored before the grid is built;
                // offline, the grid is built only from what the database already holds.
                if (CommonMethods.isNetworkAvailable(mContext)) {
                    GetAllTimestampVal();
                } else {
                    fetchTimeStampVal_Db();
                }
                break;
            case R.id.spn_intrptn_Gsspss_name:
                Master1 clickedItem1 = (Master1) adapterView.getSelectedItem();
                // The code arrives as text and is parsed, so a non-numeric code throws. A code of
                // 0 or below leaves gsspssId and the equipment list unchanged.
                int gsspss_id = Integer.parseInt(clickedItem1.getGSSPSS_CD());
                if (gsspss_id >0) {
                gsspssId = Integer.parseInt(clickedItem1.getGSSPSS_CD());
                loadEquipNameData();
                }
                break;
            case R.id.spn_intrptn_equipment_name:
                Master3 clickedItem2 = (Master3) adapterView.getSelectedItem();
                int equipmentCd = clickedItem2.getEQUIPMENT_CD();
                // An entry with a code of 0 or below is ignored, so equipment_id and the grid keep
                // their previous values.
                if (equipmentCd > 0) {
                    equipment_id = clickedItem2.getEQUIPMENT_CD();
                    if (CommonMethods.isNetworkAvailable(mContext)) {
                        GetAllTimestampVal();
                    } else {
                        fetchTimeStampVal_Db();
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void saveVoltageCurrentData() {
        // The row takes the current date, gsspssId, equipment_id and timesLotid plus all form
        // texts, and is stored under the appPkId the caller has just built.
        VoltCurrentModell vcModell = new VoltCurrentModell(curr_date,String.valueOf(gsspssId),String.valueOf(equipment_id),
                timesLotid,et_rY.getText().toString(),et_yR.getText().toString(),et_bY.getText().toString(),
                et_rCurr.getText().toString(),et_yCurr.getText().toString(),et_bCurr.getText().toString(),
                et_eCurr.getText().toString(),et_dcVoltage.getText().toString(),et_remarks.getText().toString());
        cv_db.addVoltDetails(vcModell,equipment_id,appPkId);
        cv_db.updateReadFlagData(gsspssId);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Kavach says");
        alertDialog.setMessage("Data Saved Locally Successfully: ").setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The screen is reopened as a new instance, so the form, spinners, grid
                        // and pending count all start again from the database.
                        Intent intent = new Intent(VoltageCurrentActivity.this, VoltageCurrentActivity.class);
                        intent.putExtra("activityType","S");
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private void submitVoltageCurrentData() {
        // A red slot's row is already stored and its TRANSID and TBD1 were loaded into appPkId and
        // timesLotid by the tap, so the post reuses them. Any other slot gets a fresh key and a
        // new row stored before the post, so a failed post still leaves the row in the database.
        if (!status_flag.equalsIgnoreCase("RED")) {
            String dateformat = "ddMMyyHH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat, Locale.getDefault());
            String timestamp = sdf.format(new Date());
            String strData = timestamp.replaceAll(":", "");
            appPkId = equipment_id + timesLotid + strData;
            System.out.println("apppkid submit " + appPkId);

            VoltCurrentModell vcModell = new VoltCurrentModell(curr_date, String.valueOf(gsspssId), String.valueOf(equipment_id),
                    timesLotid, et_rY.getText().toString(), et_yR.getText().toString(), et_bY.getText().toString(),
                    et_rCurr.getText().toString(), et_yCurr.getText().toString(), et_bCurr.getText().toString(),
                    et_eCurr.getText().toString(), et_dcVoltage.getText().toString(), et_remarks.getText().toString());
            cv_db.addVoltDetails(vcModell, equipment_id, appPkId);
            cv_db.updateReadFlagData(gsspssId);
        }
        // The task reads the form fields again when it runs, so the values sent are those on
        // screen at that time.
        new postCurrentVoltageData().execute();
    }

    private void sentAllCvdata(int cnt) {
        // Copies row cnt into the shared fields that postAll_UnPostedData sends. Callers keep cnt
        // below al_records.size(); a larger index would throw.
        VOLTAGE_R = al_records.get(cnt).get("VOLTAGE_R");
        VOLTAGE_Y = al_records.get(cnt).get("VOLTAGE_Y");
        VOLTAGE_B = al_records.get(cnt).get("VOLTAGE_B");
        CURRENT_R = al_records.get(cnt).get("CURRENT_R");
        CURRENT_Y = al_records.get(cnt).get("CURRENT_Y");
        CURRENT_B = al_records.get(cnt).get("CURRENT_B");
        ENERGY_MTR_READ = al_records.get(cnt).get("ENERGY_MTR_READ");
        DC_VOLTAGE = al_records.get(cnt).get("DC_VOLTAGE");
        REMARKS = al_records.get(cnt).get("REMARKS");
        CURRENT_DT = al_records.get(cnt).get("CURRENT_DT");
        PSS_NAME = al_records.get(cnt).get("PSS_NAME");
        EQUIPMENT_NAME = al_records.get(cnt).get("EQUIPMENT_NAME");
        appPkId = al_records.get(cnt).get("TRANSID");
        timesLotid = al_records.get(cnt).get("TBD1");
        // With no active or connecting network the chain stops at this row and cvNotPostedCount is
        // not advanced. Pressing Pending again refetches the rows and restarts from index 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            new postAll_UnPostedData().execute();
        } else {
            Toast.makeText(this, "No network found !!", Toast.LENGTH_SHORT).show();
        }
    }

// ************************************ Voltage Current Entry validation check **********************************
private boolean cvEntryValidationCheck() {

    // Parsing runs before any check. Double.valueOf accepts the filtered text and stores it in the
    // numeric fields used by the range checks below.
    if(!et_rY.getText().toString().equalsIgnoreCase("")) {
        volt1 = Double.valueOf(et_rY.getText().toString());
    }
    if(!et_yR.getText().toString().equalsIgnoreCase("")) {
        volt2 = Double.valueOf(et_yR.getText().toString());
    }
    if(!et_bY.getText().toString().equalsIgnoreCase("")) {
        volt3 = Double.valueOf(et_bY.getText().toString());
    }
    if(!et_rCurr.getText().toString().equalsIgnoreCase("")) {
        curr1 = Double.valueOf(et_rCurr.getText().toString());
    }
    if(!et_yCurr.getText().toString().equalsIgnoreCase("")) {
        curr2 = Double.valueOf(et_yCurr.getText().toString());
    }
    if(!et_bCurr.getText().toString().equalsIgnoreCase("")) {
        curr3 = Double.valueOf(et_bCurr.getText().toString());
    }
    if(!et_eCurr.getText().toString().equalsIgnoreCase("")) {
        emCurrnt = Double.valueOf(et_eCurr.getText().toString());
    }
    if(!et_dcVoltage.getText().toString().equalsIgnoreCase("")) {
        dcVolt = Double.valueOf(et_dcVoltage.getText().toString());
    }

    // A missing selection or one whose text is "--select--" fails. The GSS/PSS spinner is checked
    // first, then equipment, then the slot.
    if (spn_intrptn_Gsspss_name.getSelectedItem() == null || spn_intrptn_Gsspss_name.getSelectedItem().toString().equals("--select--")) {
        Toast.makeText(mContext, "Gsspss Name should not be Blank", Toast.LENGTH_SHORT).show();
        return false;
    }
    if (spn_intrptn_equipment_name.getSelectedItem() == null || spn_intrptn_equipment_name.getSelectedItem().toString().equals("--select--")) {
        Toast.makeText(mContext, "Equipment Name should not be Blank", Toast.LENGTH_SHORT).show();
        return false;
    }
   // timesLotid is set only by tapping a slot in the grid, so this check fails until a slot has
   // been picked after the screen opened.
   if (timesLotid.isEmpty() || timesLotid.toString().length() == 0) {
       Toast.makeText(mContext, "Time Slot should not be Blank", Toast.LENGTH_SHORT).show();
       return false;
    }
   // The emptiness checks run in screen order, and only the first failing field's message is
   // shown. The energy meter, DC voltage and remarks fields may be left empty.
   if (et_rY.getText().toString().length() == 0) {
       Toast.makeText(mContext, "Please enter voltage R-Y", Toast.LENGTH_SHORT).show();
       return false;
   }
    if (et_yR.getText().toString().length() == 0) {
        Toast.makeText(mContext, "Please enter voltage Y-B", Toast.LENGTH_SHORT).show();
        return false;
    }
    if (et_bY.getText().toString().length() == 0) {
        Toast.makeText(mContext, "Please enter voltage B-R", Toast.LENGTH_SHORT).show();
        return false;
    }
    if (et_rCurr.getText().toString().length() == 0) {
        Toast.makeText(mContext, "Please enter current R", Toast.LENGTH_SHORT).show();
        return false;
    }
    if (et_yCurr.getText().toString().length() == 0) {
        Toast.makeText(mContext, "Please enter current Y", Toast.LENGTH_SHORT).show();
        return false;
    }
    if (et_bCurr.getText().toString().length() == 0) {
        Toast.makeText(mContext, "Please enter current B", Toast.LENGTH_SHORT).show();
        return false;
    } if (volt1 < 0 || volt1 > 36) {
            Toast.makeText(mContext, "Voltage R-Y Value should not be greater than 36.00", Toast.LENGTH_SHORT).show();
            return false;
    } if (volt2 < 0 || volt2 > 36) {
        Toast.makeText(mContext, "Voltage Y-B Value should not be greater than 36.00", Toast.LENGTH_SHORT).show();
        return false;
    } if (volt3 < 0 || volt3 > 36) {
        Toast.makeText(mContext, "Voltage B-R Value should not be greater than 36.00", Toast.LENGTH_SHORT).show();
        return false;
    } if (curr1 < 0 || curr1 > 999.99) {
        Toast.makeText(mContext, "Current R Value should not be greater than 999.99", Toast.LENGTH_SHORT).show();
        return false;
    } if (curr2 < 0 || curr2 > 999.99) {
        Toast.makeText(mContext, "Current Y Value should not be greater than 999.99", Toast.LENGTH_SHORT).show();
        return false;
    } if (curr3 < 0 || curr3 > 999.99) {
        Toast.makeText(mContext, "Current B Value should not be greater than 999.99", Toast.LENGTH_SHORT).show();
        return false;
    } if (et_eCurr.getText().toString().length() > 15) {
        Toast.makeText(mContext, "Energy Meter Reading Value should not be exceeds more than 15 digit", Toast.LENGTH_SHORT).show();
        return false;
    } if (et_dcVoltage.getText().toString().length() > 7) {
        Toast.makeText(mContext, "DC Voltage Value should not be exceeds more than 6 digit", Toast.LENGTH_SHORT).show();
        return false;
    }
    return true;
}

    //    ******************** again send all unposted data ***********************
    private class postAll_UnPostedData extends AsyncTask<String, Void, String> {

        /**
         * Stores a new dialog in the shared progressDialog field, replacing the reference to any
         * dialog an earlier task created.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VoltageCurrentActivity.this.mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Everything sent comes from the shared fields that sentAllCvdata copied from one stored
         * row just before this task started.
         */
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER");
            // The stored row's PSS_NAME and EQUIPMENT_NAME values are sent in the slots where the
            // single post sends gsspssId and equipment_id.
            request.addProperty("GSSPSS_CD", PSS_NAME);
            request.addProperty("EQIUPMENT_SR_NO", EQUIPMENT_NAME);
            request.addProperty("INSERT_DATE", CURRENT_DT);
            request.addProperty("TIMESTAMP", timesLotid);
            // Each property becomes a request element under exactly this name, as spelled, so
            // renaming one changes what the service receives.
            request.addProperty("VOLATGE_R_Y", VOLTAGE_R);
            request.addProperty("VOLATGE_Y_B", VOLTAGE_Y);
            request.addProperty("VOLATGE_B_Y", VOLTAGE_B);
            request.addProperty("CURRENT_R", CURRENT_R);
            request.addProperty("CURRENT_Y", CURRENT_Y);
            request.addProperty("CURRENT_B", CURRENT_B);
            request.addProperty("ENERGYMETER", ENERGY_MTR_READ);
            request.addProperty("DCVOLTAGE", DC_VOLTAGE);
            request.addProperty("REMARK", REMARKS);
            request.addProperty("APP_PK_ID", appPkId);
            request.addProperty("Inserted_by", P_Loginid);
            request.addProperty("discom", discom);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // ksoap2's .NET mode writes the request elements in the form ASP.NET services expect,
            // and it is set on both post tasks alike.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE("https://soap.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");  //URL is service

            // The shared field is cleared before the call, so an exception below returns null
            // instead of the previous task's reply.
            responseCv = null;
            try {
                httpTransport.call(SOAP_ACTION, envelope);

                // A SOAP fault is passed on as its text, so onPostExecute receives a non-null
                // string that does not start with "Record Saved".
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseCv = fault.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    responseCv = result.getProperty("post_currentvoltage_detailsResult").toString();
                }
                System.out.println("responseCv insert+==" + request.toString());
                System.out.println("responseCv == " + responseCv);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseCv;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Calling sentAllCvdata below starts the next task, whose onPreExecute runs at once
            // and replaces the progressDialog field. Keeping this reference lets the final dismiss
            // close this task's own dialog.
            final ProgressDialog postDialog = progressDialog;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            System.out.println("result is -- " + s);
            // A null reply shows a toast and ends the chain at this row, because the next row is
            // started only from the branch below.
            if (s != null) {
                // The result is read as "<text>:<key>", for example "Record
                // Saved:123050324140709". split(":") cuts at every colon, so part2 is only the
                // text between the first and second colon. A result with no colon leaves part2 empty.
                String[] parts = s.split(":");
                String part1 = parts[0];
                String part2 = parts.length > 1 ? parts[1] : "";

                System.out.println("responseText" + part1);
                System.out.println("apppknumber" + part2);

                // As in the single post, only "Record Saved" marks the row sent. The row to mark is
                // picked by the key the service echoes back, not by the local appPkId.
                if (part1.equalsIgnoreCase("Record Saved")) {
                    cv_db.updateSentFlagData(part2,"SUC","1");
                        Toast.makeText(mContext, "Data Posted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, part1, Toast.LENGTH_LONG).show();
                }
                        // The count is refreshed and the index advanced whatever the reply was, so
                        // a row the service refused is skipped for the rest of this run. With 3
                        // rows, after the first reply the index becomes 1 and row 1 is posted;
                        // after the third it becomes 3 and the chain ends.
                        pendingCnt = Integer.parseInt(cv_db.updatePendingCount());
                        btn_cv_pending.setText("Pending ("+pendingCnt+")");
                        cvNotPostedCount++;
                        if (cvNotPostedCount < al_records.size()) {
                            sentAllCvdata(cvNotPostedCount);
                        }
                        // When no pending rows remain the screen is reopened, which also rebuilds
                        // the grid and the button text from the database.
                        if (pendingCnt==0) {
                            Intent i = new Intent(getApplicationContext(), VoltageCurrentActivity.class);
                            startActivity(i);
                            finish();
                        }

            } else {
                Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_LONG).show();
            }
            try {
                // This dismisses the dialog this task created, even if the shared field already
                // points to the next task's dialog.
                postDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // ################################## post current voltage data to server
    private class postCurrentVoltageData extends AsyncTask<String, Void, String> {


        /**
         * Shares the progressDialog field with the pending task. Only one post is started from
         * this screen at a time through Submit, and that dialog cannot be cancelled.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(VoltageCurrentActivity.this.mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * The form fields are read again on the background thread, so the values sent match the
         * form at this moment rather than the row stored in submitVoltageCurrentData.
         */
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            VoltCurrentModell dataSave = new VoltCurrentModell(curr_date,String.valueOf(gsspssId),String.valueOf(equipment_id),
                    timesLotid,et_rY.getText().toString(),et_yR.getText().toString(),et_bY.getText().toString(),
                    et_rCurr.getText().toString(),et_yCurr.getText().toString(),et_bCurr.getText().toString(),
                    et_eCurr.getText().toString(),et_dcVoltage.getText().toString(),et_remarks.getText().toString());

            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER");
            // Here GSS/PSS and equipment are sent as their numeric codes converted to text, taken
            // from the current spinner choice.
            request.addProperty("GSSPSS_CD", String.valueOf(gsspssId));
            request.addProperty("EQIUPMENT_SR_NO", String.valueOf(equipment_id));
            request.addProperty("INSERT_DATE", curr_date);
            request.addProperty("TIMESTAMP", timesLotid);
            request.addProperty("VOLATGE_R_Y", et_rY.getText().toString());
            request.addProperty("VOLATGE_Y_B", et_yR.getText().toString());
            request.addProperty("VOLATGE_B_Y", et_bY.getText().toString());
            request.addProperty("CURRENT_R", et_rCurr.getText().toString());
            request.addProperty("CURRENT_Y", et_yCurr.getText().toString());
            request.addProperty("CURRENT_B", et_bCurr.getText().toString());
            request.addProperty("ENERGYMETER", et_eCurr.getText().toString());
            request.addProperty("DCVOLTAGE", et_dcVoltage.getText().toString());
            request.addProperty("REMARK", et_remarks.getText().toString());
            // The service is expected to echo this key after the colon in its reply; that echoed
            // key, not this field, picks the row that is marked below.
            request.addProperty("APP_PK_ID", appPkId);
            request.addProperty("Inserted_by", P_Loginid);
            request.addProperty("discom", discom);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE("https://soap.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");  //URL is service

            responseCv = null;
            try {
                httpTransport.call(SOAP_ACTION, envelope);

                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseCv = fault.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    responseCv = result.getProperty("post_currentvoltage_detailsResult").toString();
                }
                System.out.println("responseCv insert+==" + request.toString());
                System.out.println("responseCv == " + responseCv);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseCv;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            System.out.println("result is -- " + s);
            // An empty reply counts as a failure here, as does null. The pending task tests only
            // for null.
            if (s != null && !s.isEmpty()) {
                String[] parts = s.split(":");
                String part1 = parts[0];
                String part2 = parts.length > 1 ? parts[1] : "";

                System.out.println("responseText" + part1);
                System.out.println("apppknumber" + part2);

                // Only "Record Saved" marks the row sent and shows the echoed key; closing the
                // dialog reopens the screen.
                if (part1.equalsIgnoreCase("Record Saved")) {
                    cv_db.updateSentFlagData(part2,"SUC","1");
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(VoltageCurrentActivity.this);
                    alertDialog.setTitle("Kavach says");
                    alertDialog.setMessage("Data Posted Successfully: " +part2).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent i = new Intent(getApplicationContext(), VoltageCurrentActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                            });
                    AlertDialog alert = alertDialog.create();
                    alert.show();
                } else if (part1.equalsIgnoreCase("Error From API")) {
                    cv_db.updateSentFlagData(part2,null,"2");
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(VoltageCurrentActivity.this);
                    alertDialog.setTitle("Kavach says");
                    alertDialog.setMessage(part1).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent i = new Intent(getApplicationContext(), VoltageCurrentActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                            });
                    AlertDialog alert = alertDialog.create();
                    alert.show();
                }
            } else {
                // A missing reply still ends with the "saved locally" dialog. Either the row was
                // inserted in submitVoltageCurrentData before the post, or, for a red slot, it was
                // already stored.
                Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_LONG).show();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(VoltageCurrentActivity.this);
                alertDialog.setTitle("Kavach says");
                alertDialog.setMessage("Data Saved Locally Successfully: ").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent i = new Intent(getApplicationContext(), VoltageCurrentActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                alert.show();

            }
            try {
                // The field was already dismissed above if it was showing; this second call is
                // wrapped so an exception from it is only printed.
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
            // Back always opens the dashboard and closes this screen, instead of returning to
            // whichever screen opened it.
            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            startActivity(intent);
            finish();
    }
}
