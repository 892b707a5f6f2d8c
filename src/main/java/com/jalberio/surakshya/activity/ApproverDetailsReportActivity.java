/*
 * Shows a searchable list of approver detail records for the logged-in user, always drawn from the
 * local database. When a network is up, a Retrofit call fetches the pending-for-approval list and
 * stores it in the database before loading. With no network or a failed call, the stored rows are
 * shown directly. ptwdtlsListMain holds every loaded row, and ptwdtlsList is the list the adapter
 * displays. Searching rebuilds ptwdtlsList from ptwdtlsListMain, so both must be filled before the
 * adapter is created. Back and the toolbar arrow both return to PTW_HomePage.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.PTWDetailsDataAdapter;
import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproverDetailsReportActivity extends AppCompatActivity {
    Context mContext=this;
    SessionManager user_sessionData;
    ImageView iv_menu;
    String roleId,user_name;
    PTWDetailsDataAdapter ptwDetailsDataAdapter;
    private RecyclerView rvPtwDetail;
    PtwentryDB db;
    EditText et_search_inprogresptw;
    String P_Loginid, discom;
    private ProgressDialog progressDialog;
    private List<PendingForApprovalModel> ptwdtlsList;
    private List<PendingForApprovalModel> ptwdtlsListMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_details_report);

        Toolbar my_Toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(my_Toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("DETAILS REPORT");
        }

        my_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                onBackPressed();
            }
        });
        db=new PtwentryDB(ApproverDetailsReportActivity.this);
        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // creating a popup menu
                PopupMenu popup = new PopupMenu(ApproverDetailsReportActivity.this, iv_menu);
                // inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                // adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Items are matched by their displayed title, so renaming them in the menu
                        // resource stops these branches. Other items are just consumed.
                        // user_sessionData is assigned later in onCreate, but always before any
                        // click can arrive.
                        if (menuItem.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();

                            Intent intent = new Intent(ApproverDetailsReportActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }

                        if (menuItem.getTitle().equals( "Sync Master Data" )) {
                            Intent intent = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        return true;
                    }
                });
                // showing popup menu
                popup.show();
            }
        });

        user_sessionData = new SessionManager(mContext);
        SharedPreferences pref1 = mContext.getSharedPreferences("TataPower", MODE_PRIVATE);
        pref1.edit();
        P_Loginid = pref1.getString("P_Loginid", null);
        roleId = pref1.getString("ROLE_ID", null);
        user_name = pref1.getString("USER_NAME", "");
        discom = pref1.getString("DISCOM", null);
        et_search_inprogresptw=findViewById(R.id.et_search_inprogresptw);

        // Keeps the keyboard closed when the screen opens. The cursor is hidden in onResume and
        // shown again on the first edit.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search_inprogresptw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                et_search_inprogresptw.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any data has loaded is ignored, because the lists and adapter do
                // not exist yet.
                if (ptwDetailsDataAdapter == null) {
                    return;
                }
                ptwdtlsList.clear();
                // The filter starts only at two or more characters. For example, "1" restores
                // every row, while "12" keeps rows whose created-on text contains "12".
                if (s != null && s != "" && s.length() > 1) {
                    doSearch(s.toString());
                } else {
                    ptwdtlsList.addAll(ptwdtlsListMain);
                    ptwDetailsDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if(isConnectingToInternet()){
            getAllPendingForApprovalData();
        }else{
            Toast.makeText(this, "No internet connection,please connect to internet", Toast.LENGTH_SHORT).show();
            init();
            generateData();
            setData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        et_search_inprogresptw.setCursorVisible(false);
    }

    /**
     * Matches only the created-on field, as a case-sensitive substring. Rows with a null date
     * never match.
     */
    private void doSearch(String search) {
        for (int ii = 0; ii < ptwdtlsListMain.size(); ii++) {
            if (ptwdtlsListMain.get(ii).getCreatedOn() != null && ptwdtlsListMain.get(ii).getCreatedOn().contains(search)) {
                ptwdtlsList.add(ptwdtlsListMain.get(ii));
            }
        }
        ptwDetailsDataAdapter.notifyDataSetChanged();

    }

    private void getAllPendingForApprovalData() {
        final List<PendingForApprovalModel> pending_ForApproval_list = new ArrayList<>();
        progressDialog = ProgressDialog.show(this, "Loading", "");

        ApiInterface apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // P_Loginid must hold a decimal integer string, or parseInt throws before the call is
        // queued.
        Call<List<PendingForApprovalModel>> call = apiService.get_All_PendingForApproval_Data("CHECKSUM_PLACEHOLDER", Integer.parseInt(P_Loginid), discom);

        call.enqueue(new Callback<List<PendingForApprovalModel>>() {
            @Override
            public void onResponse(Call<List<PendingForApprovalModel>> call, Response<List<PendingForApprovalModel>> response) {
                if (response.body() != null) {
                    pending_ForApproval_list.addAll(response.body());
                }
                progressDialog.dismiss();

                Log.d("TAG", "Response = Approver " + String.valueOf(pending_ForApproval_list));

                try {

                    // A null or empty body stores and loads nothing, not even previously cached
                    // rows. The adapter then stays null and search stays inactive.
                    if (pending_ForApproval_list != null && pending_ForApproval_list.size() > 0) {
                        // Rows are saved first, so generateData then reads them back from the same
                        // table.
                        db.insert_Pending_ForApproval_list(pending_ForApproval_list);

                        init();
                        generateData();
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<List<PendingForApprovalModel>> call, Throwable t) {
                Log.d("TAG", "Response = " + t.toString());
                progressDialog.dismiss();
                // On a network failure the rows already stored in the database are shown instead.
                init();
                generateData();
                setData();
            }
        });

    }





    private void init() {
        ptwdtlsList = new ArrayList<>();
        ptwdtlsListMain = new ArrayList<>();
        rvPtwDetail = findViewById(R.id.recyclerView);

    }

    private void generateData() {
        ptwdtlsList.clear();
        ptwdtlsListMain.clear();
        // This replaces ptwdtlsList with the database result. setData must run afterward, so that
        // the adapter and the search share this new list.
        ptwdtlsList = db.FetchApproverDetilsData("2",P_Loginid);
        ptwdtlsListMain.addAll(ptwdtlsList);

    }

    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPtwDetail.setLayoutManager(layoutManager);
        // The RecyclerView's own size does not change with its content, so layout work is skipped
        // when items change.
        rvPtwDetail.setHasFixedSize(true);
        ptwDetailsDataAdapter = new PTWDetailsDataAdapter(mContext, ptwdtlsList);
        rvPtwDetail.setAdapter(ptwDetailsDataAdapter);


    }



    /**
     * Returns true if any network reports CONNECTED, even if it cannot actually reach the server.
     */
    public boolean isConnectingToInternet() {

        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }

            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A new home page is started and this screen finished, so back never returns here.
        Intent mainIntent = new Intent(getApplicationContext(), PTW_HomePage.class);
        startActivity(mainIntent);
        finish();
    }

}
