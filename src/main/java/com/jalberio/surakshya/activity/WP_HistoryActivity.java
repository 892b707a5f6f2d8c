/*
 * Lets the user pick a PTW from a spinner filled from the local database, then shows that PTW's
 * working-party history from the server in a RecyclerView. Setting a non-empty spinner adapter
 * makes the spinner select an item and call onItemSelected. That starts an asynchronous request
 * keyed by the PTW's serial number, and the reply replaces all_transfr_histry before setData
 * rebuilds the adapter. Quick selection changes can leave several requests in flight, so each
 * callback first checks that its serial number is still the one selected. A popup menu offers
 * logout, and back navigation goes to the working-party home screen.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.WP_History_DataAdapter;
import com.database.PtwentryDB;
import com.model.PTWRecordModel;
import com.model.WPHistoryModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the spinner's selection listener, so every spinner choice,
 * including the automatic first one, reaches onItemSelected.
 */
public class WP_HistoryActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Context mContext = this;
    Button btn_ptwno_hstryRef;
    Spinner spin_ptwno_hstry;
    private RecyclerView rv_wp_history;
    WP_History_DataAdapter wphistryadaptr;
    PtwentryDB db;
    String mobileNo,workingPtyType;
    ImageView iv_menu;
    SessionManager user_sessionData;


    /**
     * The history currently shown; each accepted reply replaces the whole list instead of changing
     * it.
     */
    private List<WPHistoryModel> all_transfr_histry;
    private List<PTWRecordModel> all_ptw;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("cek11", "home selected");
                onBackPressed();
            }
        });

        user_sessionData = new SessionManager(this);

        iv_menu=findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(mContext, iv_menu);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.menu_main, popup.getMenu());

                // The shared menu resource includes a master-sync item that is hidden on this
                // screen.
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(false);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        // Items are matched by title text, so changing a title in the menu
                        // resource silently stops that branch from matching.
                        if (item.getTitle().equals("Logout")){
                            user_sessionData.logoutUser();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        else if (item.getTitle().equals("Sync Master Data")){
                            return true;
                        }
                        else {
                            return true;
                        }
                    }
                });

                popup.show(); //showing popup menu
            }
        });

        db = new PtwentryDB(this);
        // Reads a different preferences file from other screens; missing keys default to an empty
        // string.
        SharedPreferences preferences = getSharedPreferences("TataPowerOther", Context.MODE_PRIVATE);
        mobileNo=preferences.getString("MOBILENO","");
        workingPtyType=preferences.getString("WORKINGPTY_TYPE","");

        spin_ptwno_hstry = (Spinner) findViewById(R.id.spin_ptwno_hstry);

        btn_ptwno_hstryRef = (Button) findViewById(R.id.btn_ptwno_hstryRef);
        rv_wp_history = (RecyclerView) findViewById(R.id.rv_wp_history);


        spin_ptwno_hstry.setOnItemSelectedListener(this);

        // Refresh only reloads the spinner from the local database, yet it runs only when
        // CommonMethods.isConnected reports a connection.
        btn_ptwno_hstryRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonMethods.isConnected(mContext)){
                    loadptwrecords();
                }else {
                    Toast.makeText(mContext,"Internet is disabled !!",Toast.LENGTH_LONG).show();
                }
            }
        });
        // The first load runs without a connectivity check; filling the spinner is what triggers
        // the first history request.
        loadptwrecords();
    }

    /**
     * Builds a new layout manager and adapter on every call, because each reply replaces the list
     * reference that the old adapter held.
     */
    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_wp_history.setLayoutManager(linearLayoutManager);
        rv_wp_history.setHasFixedSize(true);
        wphistryadaptr = new WP_History_DataAdapter(mContext, all_transfr_histry);
        rv_wp_history.setAdapter(wphistryadaptr);
    }


    private void loadWPHistoryData(String srlNo){
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // The checksum and the serial number are passed as separate arguments.
        Call<List<WPHistoryModel>> stringResponse = apiInterface.get_WorkingParty_History("YOUR_CHECKSUM",srlNo);
        stringResponse.enqueue(new Callback<List<WPHistoryModel>>() {
            @Override
            public void onResponse(Call<List<WPHistoryModel>> call, Response<List<WPHistoryModel>> response) {
                // A reply for a PTW that is no longer selected is dropped. The body is null for
                // non-successful responses. A null or empty result clears the current list on screen.
                if (!isSelected(srlNo)) return;
                all_transfr_histry = response.body();
                if (all_transfr_histry == null) {
                    all_transfr_histry = new ArrayList<>();
                }
                try {
                    // The size check only controls the debug print; setData still runs for an
                    // empty list, so the previous PTW's rows are cleared.
                    if (all_transfr_histry.size()>0) {

                        System.out.println("all_transfr_histry----"+all_transfr_histry);
                    }
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<WPHistoryModel>> call, Throwable t) {
                // Printed before the selection check, so every failure is logged, even for a
                // request that is no longer current.
                t.printStackTrace();
                if (!isSelected(srlNo)) return;
                // Showing an empty list keeps the previous PTW's history from staying on screen
                // under the new selection.
                all_transfr_histry = new ArrayList<>();
                setData();
                Toast.makeText(mContext,"Unable to load history. Please check your connection.",Toast.LENGTH_LONG).show();
            }
        });

    }

    /** Whether the PTW with this serial number is the one selected in the spinner. */
    private boolean isSelected(String srlNo) {
        return srlNo.equals(((PTWRecordModel) spin_ptwno_hstry.getSelectedItem()).getSrlno());
    }

    /**
     * ArrayAdapter shows each PTWRecordModel through its toString, so that method decides the
     * spinner text.
     */
    private void fetchPTWData_Db(){
        PtwentryDB db = new PtwentryDB(mContext);
        List<PTWRecordModel> all_ptw = db.fetchAllPTWHistoryData();
        ArrayAdapter<PTWRecordModel> _spinPTW = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, all_ptw);
        _spinPTW.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_ptwno_hstry.setAdapter(_spinPTW);
    }

    private void loadptwrecords(){

        fetchPTWData_Db();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Reads the selected item from the spinner instead of using pos; both refer to the same
        // entry.
        PTWRecordModel ptw =(PTWRecordModel) adapterView.getSelectedItem();
        String srlNo = ptw.getSrlno();
        System.out.println("srno  "+srlNo);
        loadWPHistoryData(srlNo);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onBackPressed() {
        // Finishing here keeps a later back press from returning to this screen.
        startActivity(new Intent(getApplicationContext(), WorkingPartyHomeActivity.class));
        finish();
    }
}
