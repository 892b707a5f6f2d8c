/*
 * Shows the outage request records stored in the local database in a scrolling list, with a search
 * box that narrows the list as the user types. onCreate wires the toolbar popup menu, two tab
 * buttons, the search watcher and the add button, and then calls init, generateData and setData in
 * that order. init creates the two lists, generateData fills them by role, and setData binds the
 * adapter to ptwdtlsList. ptwdtlsListMain keeps every fetched row, while ptwdtlsList is what the
 * adapter shows. Each search rebuilds the shown list from the master copy.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.PTWDetailsDataAdapter;
import com.database.PtwentryDB;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class PTW_Detail_Activity extends MenuNavigationHome {
    private RecyclerView rvPtwDetail;
    ImageView iv_menu;
    FloatingActionButton mAddPtw;
    private Button btn_ptw_request;
    private Button btn_ptw_detail;

    /**
     * Rows currently shown. generateData replaces this object before setData hands it to the
     * adapter; after that it is only cleared and refilled in place. If it were reassigned later,
     * the adapter would keep showing the old list.
     */
    private List<PendingForApprovalModel> ptwdtlsList;
    /**
     * Unfiltered copy of the fetched rows. Clearing the search restores the list from here, and
     * every search draws its matches from here.
     */
    private List<PendingForApprovalModel> ptwdtlsListMain;
    EditText et_search_ptwdetail;
    PTWDetailsDataAdapter ptwDetailsDataAdapter;
    Context mContext = this;

    SessionManager user_sessionData;
    String P_Loginid, roleId, user_name;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate before generateData queries it.
     */
    PtwentryDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptw_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("PTW DETAILS");
        }

        db = new PtwentryDB(this);

        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create Our Menu
                PopupMenu popupMenu = new PopupMenu(PTW_Detail_Activity.this, iv_menu);
                // Inflating
                popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Items are matched by exact title text, and any other item does nothing.
                        // Returning true for every item marks the click as handled.
                        if (menuItem.getTitle().equals("Logout")) {
                            // user_sessionData is only assigned further down in onCreate, but this
                            // runs on a later menu click, so it is set by then.
                            user_sessionData.logoutUser();

                            Intent goto_login = new Intent(PTW_Detail_Activity.this, LoginActivity.class);
                            startActivity(goto_login);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                        } else if (menuItem.getTitle().equals("Sync Master Data")) {
                            Intent syncdata = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(syncdata);
                            finish();
                        }
                        return true;
                    }
                });
                // showing the popup menu
                popupMenu.show();
            }
        });


        user_sessionData = new SessionManager(this);
        // Login id, role and user name come from the app's private preferences file. generateData
        // calls equals on roleId, so ROLE_ID must already be stored there.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        P_Loginid = sharedPreferences.getString("P_Loginid", null);
        roleId = sharedPreferences.getString("ROLE_ID", null);
        user_name = sharedPreferences.getString("USER_NAME", "");

        btn_ptw_request = findViewById(R.id.btn_ptw_request);
        btn_ptw_detail = findViewById(R.id.btn_ptw_detail);

        btn_ptw_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tab handlers apply the same styling. This one then opens the request screen
                // and finishes this one.
                btn_ptw_detail.setBackgroundResource(R.drawable.tabs_selector);
                btn_ptw_detail.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_request.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_request.setTextColor(getApplication().getResources().getColor(R.color.white));

                Intent ptwRequest = new Intent(mContext, PTW_Request_Details_Activity.class);
                startActivity(ptwRequest);
                finish();
            }
        });

        // The detail tab is the current screen, so clicking it only reapplies the tab styling.
        btn_ptw_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_ptw_detail.setBackgroundResource(R.drawable.tabs_selector);
                btn_ptw_detail.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_request.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_request.setTextColor(getApplication().getResources().getColor(R.color.white));
            }
        });

        et_search_ptwdetail = findViewById(R.id.et_search_ptwdetail);
        // Keeps the keyboard hidden when the screen opens, until the search box is touched.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search_ptwdetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The cursor appears once typing starts, and onResume hides it again.
                et_search_ptwdetail.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The shown list is cleared before either branch, so doSearch only has to append
                // matches.
                ptwdtlsList.clear();
                // Text of length 0 or 1 restores the full list. For example, typing "a" shows
                // every row, and typing "ab" runs a search.
                if (s == null && s.equals("") || s.length() <= 1) {
                    ptwdtlsList.addAll(ptwdtlsListMain);
                    ptwDetailsDataAdapter.notifyDataSetChanged();
                } else {
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mAddPtw = findViewById(R.id.add_new_ptw);
        mAddPtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The loading dialog is dismissed right after the next screen is started, and
                 // this screen is then finished.
                 progressDialog = ProgressDialog.show(PTW_Detail_Activity.this, "Loading...", "Just a moment");
                Intent ptwadd = new Intent(mContext, PTW_Request_Details_Activity.class);
                startActivity(ptwadd);
                progressDialog.dismiss();
                finish();
            }
        });


        init();
        generateData();
        setData();
    }

    // Back press button click
    @Override
    public void onBackPressed() {
        // With false, moveTaskToBack only acts when this activity is the root of its task. In that
        // case it sends the whole task to the background instead of closing the screen.
        moveTaskToBack(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the search cursor each time the screen returns to the front.
        et_search_ptwdetail.setCursorVisible(false);
    }

    /**
     * Appends every row from ptwdtlsListMain that matches the query. The caller must clear
     * ptwdtlsList first, or rows would be added twice. The query is compared as typed and in
     * lower case, and each name field is tested in both its lower- and upper-case form.
     */
    private void doSearch(String query) {
        // Example: the query "Ab" becomes "ab". An equipment name "CABLE" lower-cases to "cable",
        // which contains "ab", so the row matches. The PTW number is null-checked and compared
        // exactly as typed.
        String lowerQuery = query.toLowerCase();
        for (int i = 0; i < ptwdtlsListMain.size(); i++) {
            if (ptwdtlsListMain.get(i).getCreatedOn().toLowerCase().contains(lowerQuery) ||
                    (ptwdtlsListMain.get(i).getPtwNo() != null && ptwdtlsListMain.get(i).getPtwNo().contains(query)) ||
                    ptwdtlsListMain.get(i).getEquipmentName().toLowerCase().contains(lowerQuery) ||
                    ptwdtlsListMain.get(i).getEquipmentName().toUpperCase().contains(query) ||
                    ptwdtlsListMain.get(i).getWorkingParty().toLowerCase().contains(lowerQuery) ||
                    ptwdtlsListMain.get(i).getWorkingParty().toUpperCase().contains(query) ||
                    ptwdtlsListMain.get(i).getGssPssName().toLowerCase().contains(lowerQuery) ||
                    ptwdtlsListMain.get(i).getGssPssName().toUpperCase().contains(query)) {

                ptwdtlsList.add(ptwdtlsListMain.get(i));
            }
        }

        // A single refresh after the loop covers all appended rows.
        ptwDetailsDataAdapter.notifyDataSetChanged();
    }


    private void init() {
        // Must run before generateData, which clears these lists.
        ptwdtlsList = new ArrayList<>();
        ptwdtlsListMain = new ArrayList<>();
        rvPtwDetail = findViewById(R.id.recyclerView);
    }

    private void generateData() {
        ptwdtlsList.clear();
        ptwdtlsListMain.clear();
        // The role decides which database query supplies the rows. The returned list replaces
        // ptwdtlsList instead of being copied into it.
        if (roleId.equals(Constants.ROLE_PSD_INITIATOR)) {
            ptwdtlsList = db.FetchAllPSDOutageRequestOnly();
        } else {
            ptwdtlsList = db.FetchAllOutageRequestData();
        }

        // Both lists now hold the same row objects, and the master copy keeps them after later
        // clears.
        ptwdtlsListMain.addAll(ptwdtlsList);
    }

    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvPtwDetail.setLayoutManager(linearLayoutManager);
        rvPtwDetail.setHasFixedSize(true);
        // The adapter holds a reference to ptwdtlsList, so in-place changes followed by
        // notifyDataSetChanged refresh the view.
        ptwDetailsDataAdapter = new PTWDetailsDataAdapter(mContext, ptwdtlsList);
        rvPtwDetail.setAdapter(ptwDetailsDataAdapter);
    }
}
