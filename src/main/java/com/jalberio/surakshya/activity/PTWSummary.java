/*
 * Shows counts of PTW entries by status code. When a network is active, init starts two Retrofit
 * calls. The pending list is saved to the local table and AP, OP, AD, AJ, IP and IC are then
 * counted from that table, while the closed list is fetched and its RJ and CP rows are counted
 * directly. Offline, only the local counts are filled. Posted and not-posted totals also come from
 * the local database. Both calls share one progress dialog field, and the status count fields are
 * only ever incremented.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PTWSummary extends MenuNavigationHome {

    /**
     * Last body from the pending-for-approval call; null when the reply had no body.
     */
    private List<PendingForApprovalModel> pendingForApprovalList;
    private ProgressDialog progressDialog;
    PtwentryDB dbs;
    ArrayList<HashMap<String, String>> al_records;
    TextView tv_ap_val, tv_op_val, tv_ad_val, tv_aj_val, tv_ip_val, tv_rj_val, tv_ic_val, tv_cp_val, tv_pds_val, tv_np_val;
    String P_Loginid, roleId, discom;
    /**
     * The activity itself, used as the context for navigation intents.
     */
    Context mContext = this;
    /**
     * Running totals shown in the labels. They start at zero and are never reset, so each pass of
     * setallval or of the closed-list callback adds to what earlier passes in this activity
     * instance counted.
     */
    int apcnt = 0, opcnt = 0, adcnt = 0, ajcnt = 0, ipcnt = 0, rjcnt = 0, iccnt = 0, cpcnt = 0;
    Button btn_ptw_summary, btn_tripping_summary;
    ImageView iv_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Summary");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        // The menu icon from the shared layout is hidden on this screen.
        iv_menu.setVisibility(View.INVISIBLE);
        dbs = new PtwentryDB(this);
        progressDialog = new ProgressDialog(this);
        SharedPreferences SP = getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SP.edit();
        P_Loginid = SP.getString("P_Loginid", null);
        roleId = SP.getString("ROLE_ID", null);
        discom = SP.getString("DISCOM", null);
        tv_ap_val = (TextView) findViewById(R.id.tv_ap_val);
        tv_op_val = (TextView) findViewById(R.id.tv_op_val);
        tv_ad_val = (TextView) findViewById(R.id.tv_ad_val);
        tv_aj_val = (TextView) findViewById(R.id.tv_aj_val);
        tv_ip_val = (TextView) findViewById(R.id.tv_ip_val);
        tv_rj_val = (TextView) findViewById(R.id.tv_rj_val);
        tv_ic_val = (TextView) findViewById(R.id.tv_ic_val);
        tv_cp_val = (TextView) findViewById(R.id.tv_cp_val);
        tv_pds_val = (TextView) findViewById(R.id.tv_pds_val);
        tv_np_val = (TextView) findViewById(R.id.tv_np_val);
        btn_ptw_summary = (Button) findViewById(R.id.btn_ptw_summary);
        btn_tripping_summary = (Button) findViewById(R.id.btn_tripping_summary);
        btn_ptw_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PTW tab only restyles the pair: the selected drawable and colour on this
                // tab, plain colours on the other.
                btn_ptw_summary.setBackgroundResource(R.drawable.tabs_selector);
                btn_ptw_summary.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_tripping_summary.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_tripping_summary.setTextColor(getApplication().getResources().getColor(R.color.white));
            }
        });
        btn_tripping_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_tripping_summary.setBackgroundResource(R.drawable.tabs_selector);
                btn_tripping_summary.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_summary.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_summary.setTextColor(getApplication().getResources().getColor(R.color.white));
                // After restyling, the tripping tab opens TrippingSummary on top of this screen.
                Intent i_tripping = new Intent(mContext, TrippingSummary.class);
                startActivity(i_tripping);
            }
        });
        // Loading starts last, after every label is bound, because setallval and the callbacks
        // write to those fields.
        init();
    }

    private void init() {
        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Both calls are enqueued back to back. Their replies can arrive in either order, and
            // each reply updates only its own labels.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                // connected to the internet
                callPendingListApi();
                // Runs after callPendingListApi has assigned progressDialog, so it shows that same
                // dialog again. If Integer.parseInt throws in the first call, control jumps to the
                // catch below and this call is never made.
                callClosedRejectApi();
            } else {
                // not connected to the internet
                setallval();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callPendingListApi() {
        // Replaces the dialog built in onCreate with one that is already showing;
        // callClosedRejectApi uses this instance, and either reply dismisses it.
        progressDialog = ProgressDialog.show(this, "Loading", "");
        ApiInterface apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // P_Loginid must be numeric. A null or non-numeric id throws NumberFormatException here,
        // before anything is enqueued.
        Call<List<PendingForApprovalModel>> call = apiService.get_All_PendingForApproval_Data("01091981", Integer.parseInt(P_Loginid), discom);
        call.enqueue(new Callback<List<PendingForApprovalModel>>() {
            @Override
            public void onResponse(Call<List<PendingForApprovalModel>> call, Response<List<PendingForApprovalModel>> response) {
                pendingForApprovalList = response.body();
                progressDialog.dismiss();
                try {
                    // The local table is updated only for a non-empty response; counts are
                    // shown from local data either way.
                    if (pendingForApprovalList != null) {
                        if (pendingForApprovalList.size() > 0) {
                            // The rows are stored through PtwentryDB before counting, so setallval
                            // reads them back from there.
                            dbs.insert_Pending_ForApproval_list(pendingForApprovalList);
                        }
                    }
                    setallval();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PendingForApprovalModel>> call, Throwable t) {
                Log.d("TAG", "Response = " + t.toString());
                progressDialog.dismiss();
                try {
                    // On failure the counts still come from whatever the local table already
                    // holds.
                    setallval();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts six status codes in the local table's rows with case-insensitive matches and leaves
     * other codes uncounted; RJ and CP come from callClosedRejectApi instead. Example: rows AP,
     * ap, IC and CP add 2 to apcnt and 1 to iccnt.
     */
    private void setallval() {
        List<PendingForApprovalModel> results = dbs.fetchAll_Status_Data();
        for (int a = 0; a < results.size(); a++) {
            if (results.get(a).getStatus().equalsIgnoreCase("AP")) {
                apcnt++;
                //to set for the OP
            } else if (results.get(a).getStatus().equalsIgnoreCase("OP")) {
                opcnt++;
                //to set for the AD
            } else if (results.get(a).getStatus().equalsIgnoreCase("AD")) {
                adcnt++;
                //to set for the AJ
            } else if (results.get(a).getStatus().equalsIgnoreCase("AJ")) {
                ajcnt++;
                //to set for the IP
            } else if (results.get(a).getStatus().equalsIgnoreCase("IP")) {
                ipcnt++;
                //to set for the IC
            } else if (results.get(a).getStatus().equalsIgnoreCase("IC")) {
                iccnt++;
            }
        }
        tv_ap_val.setText(String.valueOf(apcnt));
        tv_op_val.setText(String.valueOf(opcnt));
        tv_ad_val.setText(String.valueOf(adcnt));
        tv_aj_val.setText(String.valueOf(ajcnt));
        tv_ip_val.setText(String.valueOf(ipcnt));
        tv_ic_val.setText(String.valueOf(iccnt));
        //2. Data to display PDS
        int PDScount = dbs.getPostedToServerCount();
        tv_pds_val.setText(String.valueOf(PDScount));
        //3. Data to display not posted to server
        int NotPDScount = dbs.getNotPostedToServerCount();
        tv_np_val.setText(String.valueOf(NotPDScount));
    }

    private void callClosedRejectApi() {
        progressDialog.setTitle("Please Wait,fetching data..");
        progressDialog.show();
        ApiInterface service = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // Same closed-list request the closed-list screen makes; here its rows are counted instead
        // of listed.
        Call<List<PendingForApprovalModel>> callRC = service.getClosedPTWResponse("GET_PTW_Closed_List?checksum=01091981&login_id=" + P_Loginid + "&DISCOM=" + discom);
        callRC.enqueue(new Callback<List<PendingForApprovalModel>>() {
            @Override
            public void onResponse(Call<List<PendingForApprovalModel>> call, Response<List<PendingForApprovalModel>> response) {
                // A non-2xx reply changes no labels.
                if (response.isSuccessful()) {
                    try {
                        progressDialog.dismiss();
                        // A null body throws in the loop; the catch dismisses the dialog, and the
                        // RJ and CP labels stay as they were.
                        List<PendingForApprovalModel> modalrc = response.body();
                        for (int r = 0; r < modalrc.size(); r++) {
                            // Example: statuses RJ, cp and AP add 1 to rjcnt and 1 to cpcnt; AP is
                            // not counted from this list.
                            if (modalrc.get(r).getStatus().equalsIgnoreCase("RJ")) {
                                rjcnt++;
                            } else if (modalrc.get(r).getStatus().equalsIgnoreCase("CP")) {
                                cpcnt++;
                            }
                        }
                        tv_rj_val.setText(String.valueOf(rjcnt));
                        tv_cp_val.setText(String.valueOf(cpcnt));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PendingForApprovalModel>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(PTWSummary.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Override onBackPress()
    @Override
    public void onBackPressed() {
        // Opens the dashboard without finishing this activity, so this activity stays on the back
        // stack beneath it.
        Intent allptwlist_it = new Intent(mContext, DashboardActivity.class);
        startActivity(allptwlist_it);
    }
}
