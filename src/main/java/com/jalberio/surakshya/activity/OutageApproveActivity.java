/*
 * Shows outage permit records in one of four modes, chosen by the "showValue" intent extra, and
 * each mode keeps rows by status code. On create, if a network is connected, it fetches pending
 * records through a Retrofit endpoint and stores them in the local PtwentryDB. Otherwise it reads
 * rows already in that database. loadAllListData is the central path: it reads every database row
 * into pendingForApprovalList, filters them into pendingForApprovalListModified and binds that
 * list to a fresh OutageApproveDataAdapter. The search box narrows the same list by text, a tapped
 * row opens a details screen, and a popup menu offers logout and master-data sync.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.OutageApproveDataAdapter;
import com.adapter.OutageRequestDetailDataAdapter;
import com.database.PtwentryDB;
import com.interfaces.OutageInfoClickListener;
import com.model.OutageRequestModel;
import com.model.PendingForApprovalModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.MenuOutagePlanning;
import com.jalberio.surakshya.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives row taps from the adapter through OutageInfoClickListener, because setALlData passes
 * this activity as the listener.
 */
public class OutageApproveActivity extends MenuOutagePlanning implements OutageInfoClickListener {

    ImageView iv_menu;
    EditText et_search_outageapv;
    PtwentryDB db_outageDtl;
    Context mContext = this;
    TextView tv_empty;

    Button btn_outage_approve_ap,btn_outage_request_ap;
    private ArrayList<OutageRequestModel> outageRequestModel;
    private RecyclerView outage_recyclerView;
    /**
     * pendingForApprovalList holds every row loaded from the database (or the server response).
     * pendingForApprovalListModified is the filtered list that setALlData hands to the adapter and
     * the search refills in place.
     */
    private List<PendingForApprovalModel> pendingForApprovalList,pendingForApprovalListModified=new ArrayList<>();;
    SessionManager user_sessionData;
    /**
     * Read from shared preferences in onCreate. P_Loginid must parse as an integer for the server
     * call, and roleId must be non-null when the empty-list message is chosen.
     */
    String P_Loginid,roleId,discom;
    private ProgressDialog progressDialog;
    /**
     * Mode selector read by loadAllListData: "0" approve, "1" issue, "3" re-approval, and any
     * other value close. It must be present because equalsIgnoreCase is called on it.
     */
    String showValue;

    OutageApproveDataAdapter outageApproveDataAdapter;
    OutageRequestDetailDataAdapter outageRequestDetailDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outage_approve);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is assumed non-null here, although the check below guards the
        // navigation listener.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        user_sessionData = new SessionManager(this);
        // Login id, role and discom are stored by other screens. A missing key yields null here
        // and is not defaulted.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        P_Loginid = pref.getString("P_Loginid", null);
        roleId = pref.getString("ROLE_ID", null);
        discom = pref.getString("DISCOM", null);
        Intent intent = getIntent();
        showValue = intent.getStringExtra("showValue");

        if (getSupportActionBar() != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("cek", "home selected");
                    // Routes the toolbar arrow through the overridden onBackPressed, so it opens
                    // the home page rather than only closing this screen.
                    onBackPressed();
                }
            });

        }

        iv_menu=findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(OutageApproveActivity.this, iv_menu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title text, so the titles in
                        // menu_main must read exactly "Logout" and "Sync Master Data" for either
                        // branch to run.
                        if (item.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent in_logoutActivity = new Intent(OutageApproveActivity.this, LoginActivity.class);
                            startActivity(in_logoutActivity);
                            // finish removes this screen so that Back from the login page cannot
                            // return to a logged-out session.
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();

                        } else if (item.getTitle().equals("Sync Master Data")) {
                            Intent inOutageActivity=new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(inOutageActivity);
                            finish();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        db_outageDtl=new PtwentryDB(this);

        et_search_outageapv=findViewById(R.id.et_search_outageapv);

        // Keeps the keyboard closed on entry, so the search field does not take focus and pop the
        // keyboard before the list appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_search_outageapv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The cursor is hidden in onResume and shown again once the user starts typing.
                et_search_outageapv.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared on every keystroke because both branches below rebuild the displayed
                // list from the database.
                pendingForApprovalListModified.clear();
                // Queries of zero or one character show the full list for the current mode, so
                // filtering starts at the second character. Typing "a" shows everything, and
                // typing "ab" runs doSearch("ab").
                if ((s != null && s.equals("")) || (s.length()) <= 1) {
                    // load All
                    loadAllListData();
                } else {
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_empty = findViewById(R.id.tv_empty);

        // Assigns outage_recyclerView before any load, because setALlData binds the adapter to it
        // and would fail if it were still unset.
        initApproval();

        // Online, the list is built only after the server answers successfully with rows. Offline,
        // the cached database rows are shown at once.
        if (isConnectingToInternet()) {
            getAllPendingForApprovalData();
        } else {
            loadAllListData();
        }

    }

    /**
     * Searches the current mode's rows, which loadAllListData rebuilds and which are then copied
     * into pendingForApprovalList. The query is used as typed and in lower case. Created date is
     * lowercased, and equipment name and working party are tried both lowercased and uppercased.
     * So a query in any case matches those fields whatever their stored case. PTW
     * number is compared without case change and may be null.
     */
    private void doSearch(String query) {
        // Reloads from the database and re-applies the mode's status filter, so the search always
        // starts from the full mode list and not from the previous search result. This call also
        // rebuilds the adapter through setALlData.
        loadAllListData();
        // The mode rows are copied out before the clear below, because the loop must read them
        // while the same list object is refilled with matches.
        pendingForApprovalList = new ArrayList<>(pendingForApprovalListModified);
        pendingForApprovalListModified.clear();
        // Example: query "Feeder" gives lowerQuery "feeder", so an equipment name "FEEDER 11"
        // matches through its lowercase form. A query "FEED" also matches through the uppercase
        // form.
        String lowerQuery = query.toLowerCase();
        for (int i = 0; i < pendingForApprovalList.size(); i++) {
            // createdOn, equipmentName and workingParty are dereferenced without null checks, so
            // each must be non-null in every row. Only ptwNo is guarded.
            if (pendingForApprovalList.get(i).getCreatedOn().toLowerCase().contains(lowerQuery)
                    || (pendingForApprovalList.get(i).getPtwNo() != null && pendingForApprovalList.get(i).getPtwNo().contains(query))
                    || pendingForApprovalList.get(i).getEquipmentName().toLowerCase().contains(lowerQuery)
                    || pendingForApprovalList.get(i).getEquipmentName().toUpperCase().contains(query)
                    || pendingForApprovalList.get(i).getWorkingParty().toLowerCase().contains(lowerQuery)
                    || pendingForApprovalList.get(i).getWorkingParty().toUpperCase().contains(query)) {
                pendingForApprovalListModified.add(pendingForApprovalList.get(i));
            }
        }
        // The list instance handed to the adapter in setALlData was refilled in place, so
        // notifying it redraws the rows with the filtered result.
        outageApproveDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the cursor each time the screen returns to the front. beforeTextChanged shows it
        // again on the next edit.
        et_search_outageapv.setCursorVisible(false);
    }

    private void init() {
        outageRequestModel = new ArrayList<>();
        outage_recyclerView = findViewById(R.id.outage_recyclerView);
    }

    private void setData() {
        outage_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        outageRequestDetailDataAdapter = new OutageRequestDetailDataAdapter(this, outageRequestModel);
        outage_recyclerView.setAdapter(outageRequestDetailDataAdapter);

    }

    @Override
    public void outageinfoListener(String ptw_regno, String status) {
        // Opens the details screen with the permit number and status under the keys "PTW_REG_NO"
        // and "PTW_STATUS", which that screen reads.
        Intent inDetails = new Intent(mContext, PTW_Request_Details_Activity.class);
        inDetails.putExtra("PTW_REG_NO", ptw_regno);
        inDetails.putExtra("PTW_STATUS", status);
        startActivity(inDetails);
    }

    @Override
    public void outagerejectListener(String ptw_regno) {
    }

    /**
     * Returns true as soon as any network the system reports is in the CONNECTED state, and false
     * if none is or if the service is unavailable.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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

    private void initApproval() {

        pendingForApprovalList = new ArrayList<>();
        outage_recyclerView = findViewById(R.id.outage_recyclerView);

    }

    private void getAllPendingForApprovalData() {

        // The dialog is dismissed in both onResponse and onFailure, so it never outlives the
        // request.
        progressDialog = ProgressDialog.show(this, "Loading", "");

        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // Integer.parseInt throws NumberFormatException if the stored login id is null or not
        // numeric. That happens before the request is queued, so the dialog shown above stays
        // open.
        Call<List<PendingForApprovalModel>> call = apiInterface.get_All_PendingForApproval_Data("API_KEY_PLACEHOLDER", Integer.parseInt(P_Loginid), discom);
        call.enqueue(new Callback<List<PendingForApprovalModel>>() {
            @Override
            public void onResponse(Call<List<PendingForApprovalModel>> call, Response<List<PendingForApprovalModel>> response) {

                // Retrofit gives a null body for a non-2xx response, and this falls into the "NO
                // DATA!" branch below.
                pendingForApprovalList = response.body();
                progressDialog.dismiss();
                Log.d("TAG", "Response = " + pendingForApprovalList);
                try {
                    if (pendingForApprovalList != null && pendingForApprovalList.size() > 0) {

                        // The response is saved first and then read back through loadAllListData,
                        // so the screen always shows database content and not the raw response
                        // objects.
                        db_outageDtl.insert_Pending_ForApproval_list(pendingForApprovalList);
                        loadAllListData();
                    } else {
                        // An empty or failed response does not rebuild the list, so the screen
                        // keeps whatever it showed before.
                        Toast.makeText(getApplicationContext(), "NO DATA!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<List<PendingForApprovalModel>> call, Throwable t) {
                // Failures are only logged, and no list is loaded in this path.
                Log.d("TAG", "Response = " + t.toString());
                progressDialog.dismiss();
            }
        });
    }

    private void loadAllListData() {
        // Only the variables set by the branch below take part in the match for that mode, and the
        // others keep their initial values.
        String P_LOGIN_ID="",STATUS="",CLOSE_STATUS="",ISSUE_STATUS="",REAPPROVE_STATUS="";
        // Refreshes pendingForApprovalList from the database on every call, discarding any earlier
        // server or search list.
        generateAllListSummaryData();
        pendingForApprovalListModified.clear();
        // Sets both the toolbar title and the status codes to keep. For example, showValue "1"
        // keeps rows whose status is "OP" or "AD", and "3" keeps "AJ".
        if (showValue.equalsIgnoreCase("0")) {
            P_LOGIN_ID=P_Loginid;
            getSupportActionBar().setTitle("APPROVE OUTAGE");
        } else if (showValue.equalsIgnoreCase("1")) {
            getSupportActionBar().setTitle("ISSUE OUTAGE");
            ISSUE_STATUS="AD";
            STATUS="OP";
        }else if (showValue.equalsIgnoreCase("3")) {
            getSupportActionBar().setTitle("RE-APPROVAL OUTAGE");
            REAPPROVE_STATUS="AJ";
        }else{
            getSupportActionBar().setTitle("CLOSE OUTAGE");
            CLOSE_STATUS="IC";
            STATUS="IP";
        }

        for (int i = 0; i < pendingForApprovalList.size(); i++) {
            // Status codes are compared without regard to case, so a stored "op" passes in issue
            // mode. An "AP" row counts only when its approveFrom, as text, equals P_LOGIN_ID,
            // which this method sets only in approve mode.
            if (pendingForApprovalList.get(i).getStatus().equalsIgnoreCase(STATUS)||(pendingForApprovalList.get(i).getStatus().equalsIgnoreCase("AP") && pendingForApprovalList.get(i).getApproveFrom().toString().equalsIgnoreCase(P_LOGIN_ID)) ||
                    pendingForApprovalList.get(i).getStatus().equalsIgnoreCase(CLOSE_STATUS)||pendingForApprovalList.get(i).getStatus().equalsIgnoreCase(ISSUE_STATUS)||pendingForApprovalList.get(i).getStatus().equalsIgnoreCase(REAPPROVE_STATUS)) {

                // Each kept row is copied field by field into a new model, so the displayed list
                // holds its own instances, separate from the objects in pendingForApprovalList.
                PendingForApprovalModel pendingForApprovalModel = new PendingForApprovalModel();
                pendingForApprovalModel.setSlno(pendingForApprovalList.get(i).getSlno());
                pendingForApprovalModel.setOutageId(pendingForApprovalList.get(i).getOutageId());
                pendingForApprovalModel.setCreatedBy(pendingForApprovalList.get(i).getCreatedBy());
                pendingForApprovalModel.setCreatedBy_Id(pendingForApprovalList.get(i).getCreatedBy_Id());
                pendingForApprovalModel.setCreatedOn(pendingForApprovalList.get(i).getCreatedOn());
                pendingForApprovalModel.setPtwNo(pendingForApprovalList.get(i).getPtwNo());
                pendingForApprovalModel.setStatus(pendingForApprovalList.get(i).getStatus());
                pendingForApprovalModel.setPtwStatus(pendingForApprovalList.get(i).getPtwStatus());
                pendingForApprovalModel.setVoltage_Id(pendingForApprovalList.get(i).getVoltage_Id());
                pendingForApprovalModel.setVoltage(pendingForApprovalList.get(i).getVoltage());
                pendingForApprovalModel.setGssPssId(pendingForApprovalList.get(i).getGssPssId());
                pendingForApprovalModel.setGssPssName(pendingForApprovalList.get(i).getGssPssName());
                pendingForApprovalModel.setCircleName(pendingForApprovalList.get(i).getCircleName());
                pendingForApprovalModel.setDivisionName(pendingForApprovalList.get(i).getDivisionName());
                pendingForApprovalModel.setSubdivisionName(pendingForApprovalList.get(i).getSubdivisionName());
                pendingForApprovalModel.setSectionName(pendingForApprovalList.get(i).getSectionName());
                pendingForApprovalModel.setEqupType_Id(pendingForApprovalList.get(i).getEqupType_Id());
                pendingForApprovalModel.setEqupType(pendingForApprovalList.get(i).getEqupType());
                pendingForApprovalModel.setEquipmentName_Id(pendingForApprovalList.get(i).getEquipmentName_Id());
                pendingForApprovalModel.setEquipmentName(pendingForApprovalList.get(i).getEquipmentName());
                pendingForApprovalModel.setAccountOf(pendingForApprovalList.get(i).getAccountOf());
                pendingForApprovalModel.setOutageType_Id(pendingForApprovalList.get(i).getOutageType_Id());
                pendingForApprovalModel.setOutageType(pendingForApprovalList.get(i).getOutageType());
                pendingForApprovalModel.setOutageSubType_Id(pendingForApprovalList.get(i).getOutageSubType_Id());
                pendingForApprovalModel.setOutageSubType(pendingForApprovalList.get(i).getOutageSubType());
                pendingForApprovalModel.setPtw_workingparty(pendingForApprovalList.get(i).getPtw_workingparty());
                pendingForApprovalModel.setWorkingParty(pendingForApprovalList.get(i).getWorkingParty());
                pendingForApprovalModel.setWorkDesription(pendingForApprovalList.get(i).getWorkDesription());
                pendingForApprovalModel.setIsolationType_Id(pendingForApprovalList.get(i).getIsolationType_Id());
                pendingForApprovalModel.setIsolationType(pendingForApprovalList.get(i).getIsolationType());
                pendingForApprovalModel.setBreakerOpenedAtPss(pendingForApprovalList.get(i).getBreakerOpenedAtPss());
                pendingForApprovalModel.setBreakerOpened_Date(pendingForApprovalList.get(i).getBreakerOpened_Date());
                pendingForApprovalModel.setGodOpenedAtPss(pendingForApprovalList.get(i).getGodOpenedAtPss());
                pendingForApprovalModel.setIsolationPointOutsidePss(pendingForApprovalList.get(i).getIsolationPointOutsidePss());
                pendingForApprovalModel.setLoadAmp(pendingForApprovalList.get(i).getLoadAmp());
                pendingForApprovalModel.setAffLtCons(pendingForApprovalList.get(i).getAffLtCons());
                pendingForApprovalModel.setAffHtCons(pendingForApprovalList.get(i).getAffHtCons());
                pendingForApprovalModel.setRequestDate(pendingForApprovalList.get(i).getRequestDate());
                pendingForApprovalModel.setProbableRestorationDate(pendingForApprovalList.get(i).getProbableRestorationDate());
                pendingForApprovalModel.setERD_TIME_MIN(pendingForApprovalList.get(i).getERD_TIME_MIN());
                pendingForApprovalModel.setOptclLcno(pendingForApprovalList.get(i).getOptclLcno());
                pendingForApprovalModel.setAffectedArea(pendingForApprovalList.get(i).getAffectedArea());
                pendingForApprovalModel.setWeatherId(pendingForApprovalList.get(i).getWeatherId());
                pendingForApprovalModel.setWeatherDesc(pendingForApprovalList.get(i).getWeatherDesc());
                pendingForApprovalModel.setTagPutInScadaSite(pendingForApprovalList.get(i).getTagPutInScadaSite());
                pendingForApprovalModel.setSafetyZoneCreated(pendingForApprovalList.get(i).getSafetyZoneCreated());
                pendingForApprovalModel.setNoOfPortableGrounds(pendingForApprovalList.get(i).getNoOfPortableGrounds());
                pendingForApprovalModel.setPtwIssueDate(pendingForApprovalList.get(i).getPtwIssueDate());
                pendingForApprovalModel.setOpeningOperatorRefNo(pendingForApprovalList.get(i).getOpeningOperatorRefNo());
                pendingForApprovalModel.setTageRemoveInScadaSite(pendingForApprovalList.get(i).getTageRemoveInScadaSite());
                pendingForApprovalModel.setSafetyZoneRemoved(pendingForApprovalList.get(i).getSafetyZoneRemoved());
                pendingForApprovalModel.setAllPortableGroundRemoved(pendingForApprovalList.get(i).getAllPortableGroundRemoved());
                pendingForApprovalModel.setPtwCloseDate(pendingForApprovalList.get(i).getPtwCloseDate());
                pendingForApprovalModel.setClosingRefNo(pendingForApprovalList.get(i).getClosingRefNo());
                pendingForApprovalModel.setClosingOpertorRefNo(pendingForApprovalList.get(i).getClosingOpertorRefNo());
                pendingForApprovalModel.setPtwLineChargeDate(pendingForApprovalList.get(i).getPtwLineChargeDate());
                pendingForApprovalModel.setPLANNED_START_DATE(pendingForApprovalList.get(i).getPLANNED_START_DATE());
                pendingForApprovalModel.setPLANNED_END_DATE(pendingForApprovalList.get(i).getPLANNED_END_DATE());
                pendingForApprovalModel.setPTWOUTAGEINTDATETIME(pendingForApprovalList.get(i).getPTWOUTAGEINTDATETIME());

                pendingForApprovalModel.setAPPROVED_DATE(pendingForApprovalList.get(i).getAPPROVED_DATE());
                pendingForApprovalModel.setAPPRVL_RJCT_RSN(pendingForApprovalList.get(i).getAPPRVL_RJCT_RSN());
                pendingForApprovalModel.setSourceOfRequest(pendingForApprovalList.get(i).getSourceOfRequest());
                pendingForApprovalModel.setLinkedInterruptionId(pendingForApprovalList.get(i).getLinkedInterruptionId());
                pendingForApprovalModel.setUpdatedBy(pendingForApprovalList.get(i).getUpdatedBy());
                pendingForApprovalModel.setUpdatedOn(pendingForApprovalList.get(i).getUpdatedOn());
                pendingForApprovalModel.setApproveFrom(pendingForApprovalList.get(i).getApproveFrom());
                pendingForApprovalModel.setPublicInfoMedium(pendingForApprovalList.get(i).getPublicInfoMedium());
                pendingForApprovalModel.setAppPkId(pendingForApprovalList.get(i).getAppPkId());

                pendingForApprovalModel.setIsDtr(pendingForApprovalList.get(i).getIsDtr());
                pendingForApprovalModel.setDtrRatingId(pendingForApprovalList.get(i).getDtrRatingId());
                pendingForApprovalModel.setDtrLoc(pendingForApprovalList.get(i).getDtrLoc());
                pendingForApprovalModel.setLt_protction_avail(pendingForApprovalList.get(i).getLt_protction_avail());
                pendingForApprovalModel.setLt_switch_open(pendingForApprovalList.get(i).getLt_switch_open());

                // The order of the database rows is kept, because rows are appended in the order
                // they were read.
                pendingForApprovalListModified.add(pendingForApprovalModel);
            }
        }
        // Binds the result. Every call to loadAllListData, including each search, builds a new
        // adapter.
        setALlData();
    }

    private void generateAllListSummaryData() {
        // Reads every stored row, whatever its mode. Filtering by status happens only in
        // loadAllListData.
        pendingForApprovalList = db_outageDtl.FetchAllOutageRequestData();
    }

    private void setALlData() {
        if (pendingForApprovalListModified.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            // Approvers see a pending-approval message when nothing matches, and other roles see a
            // generic one. roleId must be non-null here.
            if (roleId.equals(Constants.ROLE_OUTAGE_APPROVER))
                tv_empty.setText("No approval pending !");
            else
                tv_empty.setText("No data found !");

        } else {
            tv_empty.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        outage_recyclerView.setLayoutManager(layoutManager);
        outage_recyclerView.setHasFixedSize(true);
        // The adapter receives the same list object that doSearch later refills, together with
        // this activity as its click listener.
        outageApproveDataAdapter = new OutageApproveDataAdapter(mContext, pendingForApprovalListModified,this);
        outage_recyclerView.setAdapter(outageApproveDataAdapter);
        outageApproveDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default Back behaviour by starting the home page. This activity is not
        // finished here, so it stays on the back stack.
        Intent inHome=new Intent(mContext, PTW_HomePage.class);
        startActivity(inHome);
    }
}
