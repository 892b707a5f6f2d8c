/*
 * Shows the closed PTW entries, meaning rows whose status is "CP", and lets the user search them.
 * Two lists drive the screen. modalPendingPTW is the source list, replaced by the server response
 * when online or by the local database rows when offline. modalPendingPTWModified is the list the
 * adapter shows. fetchAllPTWClosedListFromDB copies every CP row into the display list and
 * doSearch appends only matching CP rows; neither one clears it, so a caller either clears it
 * first or starts from the empty list. initAdapter runs before any load because the later steps
 * call notifyDataSetChanged on the adapter field.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.PTWDetailsDataAdapter;
import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.StringDateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PTWClosedActivity extends AppCompatActivity {

    private ImageView iv_back;

    /**
     * Adapter over modalPendingPTWModified; changes to that list reach the RecyclerView through
     * notifyDataSetChanged on this field.
     */
    private PTWDetailsDataAdapter ptwClosedDetailAdapter;
    private String SAVE = "";
    private RecyclerView rv_upload;
    private TextView tv_no_data;
    EditText et_search_ptwclosedList;

    private ProgressDialog progressDialog;
    PtwentryDB ptw_db;
    /**
     * Source rows of any status, loaded from the server or the local database; the code replaces
     * this list as a whole and never edits it.
     */
    private List<PendingForApprovalModel> modalPendingPTW = new ArrayList<>();
    /**
     * Display list handed to the adapter in initAdapter; the code only clears and appends to this
     * one instance and never reassigns it.
     */
    private List<PendingForApprovalModel> modalPendingPTWModified = new ArrayList<>();
    /**
     * Read from shared preferences in onCreate; P_Loginid and discom become query values in
     * callApi.
     */
    String P_Loginid, roleId, discom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptw_closed_list);

        iv_back = findViewById(R.id.iv_back);
        et_search_ptwclosedList = findViewById(R.id.et_search_ptwclosedList);
        // Keeps the soft keyboard closed when the screen opens, even with the search field
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rv_upload = findViewById(R.id.rv_upload);
        tv_no_data = findViewById(R.id.tv_no_data);
        progressDialog = new ProgressDialog(PTWClosedActivity.this);
        ptw_db = new PtwentryDB(this);

        // Values come from the app's private shared preferences and are null if never saved; a
        // null login id or discom is concatenated into the request URL as the text "null".
        SharedPreferences SP = getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SP.edit();
        P_Loginid = SP.getString("P_Loginid", null);
        roleId = SP.getString("ROLE_ID", null);

        discom = (SP.getString("DISCOM", null));

        // The display list is still empty here, so the first fill below needs no clear.
        initAdapter();
        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // An active or connecting network picks the source: the server's closed list, or the
            // locally stored rows. Any exception in this block is printed, and the list stays
            // empty.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                // connected to the internet
                callApi();
            } else {
                // not connected to the internet
                modalPendingPTW = ptw_db.FetchAllOutageRequestData();

                // Builds the CP display list from the local rows just loaded.
                fetchAllPTWClosedListFromDB();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_search_ptwclosedList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,int start,int count,int after){
                // Shows the cursor once typing starts; onResume hides it again.
                et_search_ptwclosedList.setCursorVisible(true); // When user is searching
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first is required because both branches below only append; without it
                // each keystroke would stack another copy of the rows.
                modalPendingPTWModified.clear();
                // Queries of zero or one character show the whole CP list, so typing "T" lists
                // every closed entry and filtering starts at "Tr".
                if (s!=null && s.equals("") || s.length() <= 1) {
                    // Not Searching
                    fetchAllPTWClosedListFromDB();
                    ptwClosedDetailAdapter.notifyDataSetChanged();
                } else {
                    // Searching
                    doSearch(s.toString());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the cursor whenever the screen comes back to the front, until the next edit shows
        // it again.
        et_search_ptwclosedList.setCursorVisible(false); // When user is not searching
    }

    /**
     * Appends the "CP" rows of the source list that match to the display list, which the caller
     * has already cleared. The query is compared as typed and in lower case with all-lower and
     * all-upper copies of created-on and equipment name, so "tr", "Tr" and "TR" all match
     * "Transformer". The PTW number is compared as typed.
     */
    private void doSearch(String searchString) {
        String lowerSearch = searchString.toLowerCase();
        //Search functionality
        for (int i = 0; i < modalPendingPTW.size(); i++) {
            // The constant-first equalsIgnoreCase keeps a null status from throwing; a row with no
            // creation date is also left out.
            if (modalPendingPTW.get(i).getCreatedOn() == null || !"CP".equalsIgnoreCase(modalPendingPTW.get(i).getStatus())) {
                // Skip entries without a creation date or whose status is not "CP"
            } else {
                // Example: the query "Tr" gives lowerSearch "tr". The equipment name "Transformer"
                // in lower case is "transformer", which contains "tr", so the row is added even
                // though "TRANSFORMER" does not contain "Tr".
                if (modalPendingPTW.get(i).getCreatedOn().toLowerCase().contains(lowerSearch) ||
                        modalPendingPTW.get(i).getCreatedOn().toUpperCase().contains(searchString) ||
                        modalPendingPTW.get(i).getEquipmentName().toLowerCase().contains(lowerSearch) ||
                        modalPendingPTW.get(i).getEquipmentName().toUpperCase().contains(searchString) ||
                        (modalPendingPTW.get(i).getPtwNo() != null && modalPendingPTW.get(i).getPtwNo().contains(searchString))) {
                    // Display data
                    modalPendingPTWModified.add(modalPendingPTW.get(i));
                }
            }
        }
        // One notify for the whole pass, after all matches are appended.
        ptwClosedDetailAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches the closed list asynchronously with Retrofit. The dialog is shown before the call is
     * enqueued and is dismissed on every callback path, success, error reply or failure, and the
     * callbacks do the UI updates.
     */
    private void callApi() {
        progressDialog.setTitle("Please Wait,fetching data..");
        progressDialog.show();
        ApiInterface service = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // Login id and discom are concatenated into the relative URL given to the service method.
        Call<List<PendingForApprovalModel>> call = service.getClosedPTWResponse("GET_PTW_Closed_List?checksum=01091981&login_id=" + P_Loginid + "&DISCOM=" + discom);

        call.enqueue(new Callback<List<PendingForApprovalModel>>() {
            @Override
            public void onResponse(Call<List<PendingForApprovalModel>> call, Response<List<PendingForApprovalModel>> response) {
                if (response.isSuccessful()) {
                    try {
                        progressDialog.dismiss();
                        // The response body replaces the source list. The display list is not
                        // cleared here, so this relies on it being empty, as it is after onCreate.
                        // A null body makes the copy loop throw, and the catch turns that into the
                        // toast.
                        modalPendingPTW = response.body();
                        fetchAllPTWClosedListFromDB();
                        // Visibility follows the size of the filtered display list.
                        if (modalPendingPTWModified.size() > 0) {
                            rv_upload.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            rv_upload.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                        ptwClosedDetailAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(PTWClosedActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-2xx reply leaves both lists as they were and only shows the toast.
                    progressDialog.dismiss();
                    Toast.makeText(PTWClosedActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PendingForApprovalModel>> call, Throwable t) {
                // A transport or conversion failure gets the same message, and neither list is
                // changed.
                progressDialog.dismiss();
                Toast.makeText(PTWClosedActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reads only the in-memory source list, however it was loaded, and appends a new model object
     * for each CP row to the display list. Setting a field on a displayed row therefore does not
     * touch the source row object. Example: source statuses [CP, AP, cp] append two copies,
     * because the check ignores case.
     */
    private void fetchAllPTWClosedListFromDB() {
        for (int i = 0; i < modalPendingPTW.size(); i++) {
            if (modalPendingPTW.get(i).getStatus().equalsIgnoreCase("CP")) {
                PendingForApprovalModel allocatedPtwModel = new PendingForApprovalModel();
                allocatedPtwModel.setSlno(modalPendingPTW.get(i).getSlno());
                allocatedPtwModel.setOutageId(modalPendingPTW.get(i).getOutageId());
                allocatedPtwModel.setCreatedBy(modalPendingPTW.get(i).getCreatedBy());
                allocatedPtwModel.setCreatedBy_Id(modalPendingPTW.get(i).getCreatedBy_Id());
                allocatedPtwModel.setCreatedOn(modalPendingPTW.get(i).getCreatedOn());
                allocatedPtwModel.setPtwNo(modalPendingPTW.get(i).getPtwNo());
                allocatedPtwModel.setStatus(modalPendingPTW.get(i).getStatus());
                allocatedPtwModel.setPtwStatus(modalPendingPTW.get(i).getPtwStatus());
                allocatedPtwModel.setVoltage_Id(modalPendingPTW.get(i).getVoltage_Id());
                allocatedPtwModel.setVoltage(modalPendingPTW.get(i).getVoltage());
                allocatedPtwModel.setGssPssId(modalPendingPTW.get(i).getGssPssId());
                allocatedPtwModel.setGssPssName(modalPendingPTW.get(i).getGssPssName());
                allocatedPtwModel.setCircleName(modalPendingPTW.get(i).getCircleName());
                allocatedPtwModel.setDivisionName(modalPendingPTW.get(i).getDivisionName());
                allocatedPtwModel.setSubdivisionName(modalPendingPTW.get(i).getSubdivisionName());
                allocatedPtwModel.setSectionName(modalPendingPTW.get(i).getSectionName());
                allocatedPtwModel.setEqupType_Id(modalPendingPTW.get(i).getEqupType_Id());
                allocatedPtwModel.setEqupType(modalPendingPTW.get(i).getEqupType());
                allocatedPtwModel.setEquipmentName_Id(modalPendingPTW.get(i).getEquipmentName_Id());
                allocatedPtwModel.setEquipmentName(modalPendingPTW.get(i).getEquipmentName());
                allocatedPtwModel.setAccountOf(modalPendingPTW.get(i).getAccountOf());
                allocatedPtwModel.setOutageType_Id(modalPendingPTW.get(i).getOutageType_Id());
                allocatedPtwModel.setOutageType(modalPendingPTW.get(i).getOutageType());
                allocatedPtwModel.setOutageSubType_Id(modalPendingPTW.get(i).getOutageSubType_Id());
                allocatedPtwModel.setOutageSubType(modalPendingPTW.get(i).getOutageSubType());
                allocatedPtwModel.setPtw_workingparty(modalPendingPTW.get(i).getPtw_workingparty());
                allocatedPtwModel.setWorkingParty(modalPendingPTW.get(i).getWorkingParty());
                allocatedPtwModel.setWorkDesription(modalPendingPTW.get(i).getWorkDesription());
                allocatedPtwModel.setIsolationType_Id(modalPendingPTW.get(i).getIsolationType_Id());
                allocatedPtwModel.setIsolationType(modalPendingPTW.get(i).getIsolationType());
                allocatedPtwModel.setBreakerOpenedAtPss(modalPendingPTW.get(i).getBreakerOpenedAtPss());
                allocatedPtwModel.setBreakerOpened_Date(modalPendingPTW.get(i).getBreakerOpened_Date());
                allocatedPtwModel.setGodOpenedAtPss(modalPendingPTW.get(i).getGodOpenedAtPss());
                allocatedPtwModel.setIsolationPointOutsidePss(modalPendingPTW.get(i).getIsolationPointOutsidePss());
                allocatedPtwModel.setLoadAmp(modalPendingPTW.get(i).getLoadAmp());
                allocatedPtwModel.setAffLtCons(modalPendingPTW.get(i).getAffLtCons());
                allocatedPtwModel.setAffHtCons(modalPendingPTW.get(i).getAffHtCons());
                allocatedPtwModel.setRequestDate(modalPendingPTW.get(i).getRequestDate());
                allocatedPtwModel.setProbableRestorationDate(modalPendingPTW.get(i).getProbableRestorationDate());
                allocatedPtwModel.setOptclLcno(modalPendingPTW.get(i).getOptclLcno());
                allocatedPtwModel.setAffectedArea(modalPendingPTW.get(i).getAffectedArea());
                allocatedPtwModel.setTagPutInScadaSite(modalPendingPTW.get(i).getTagPutInScadaSite());
                allocatedPtwModel.setSafetyZoneCreated(modalPendingPTW.get(i).getSafetyZoneCreated());
                allocatedPtwModel.setNoOfPortableGrounds(modalPendingPTW.get(i).getNoOfPortableGrounds());
                allocatedPtwModel.setPtwIssueDate(modalPendingPTW.get(i).getPtwIssueDate());
                allocatedPtwModel.setOpeningOperatorRefNo(modalPendingPTW.get(i).getOpeningOperatorRefNo());
                allocatedPtwModel.setTageRemoveInScadaSite(modalPendingPTW.get(i).getTageRemoveInScadaSite());
                allocatedPtwModel.setSafetyZoneRemoved(modalPendingPTW.get(i).getSafetyZoneRemoved());
                allocatedPtwModel.setAllPortableGroundRemoved(modalPendingPTW.get(i).getAllPortableGroundRemoved());
                allocatedPtwModel.setPtwCloseDate(modalPendingPTW.get(i).getPtwCloseDate());
                allocatedPtwModel.setClosingRefNo(modalPendingPTW.get(i).getClosingRefNo());
                allocatedPtwModel.setClosingOpertorRefNo(modalPendingPTW.get(i).getClosingOpertorRefNo());
                allocatedPtwModel.setPtwLineChargeDate(modalPendingPTW.get(i).getPtwLineChargeDate());
                allocatedPtwModel.setPLANNED_START_DATE(modalPendingPTW.get(i).getPLANNED_START_DATE());
                allocatedPtwModel.setPLANNED_END_DATE(modalPendingPTW.get(i).getPLANNED_END_DATE());
                allocatedPtwModel.setAPPROVED_DATE(modalPendingPTW.get(i).getAPPROVED_DATE());
                allocatedPtwModel.setAPPRVL_RJCT_RSN(modalPendingPTW.get(i).getAPPRVL_RJCT_RSN());
                allocatedPtwModel.setSourceOfRequest(modalPendingPTW.get(i).getSourceOfRequest());
                allocatedPtwModel.setLinkedInterruptionId(modalPendingPTW.get(i).getLinkedInterruptionId());
                allocatedPtwModel.setUpdatedBy(modalPendingPTW.get(i).getUpdatedBy());
                allocatedPtwModel.setUpdatedOn(modalPendingPTW.get(i).getUpdatedOn());
                allocatedPtwModel.setApproveFrom(modalPendingPTW.get(i).getApproveFrom());
                allocatedPtwModel.setAppPkId(modalPendingPTW.get(i).getAppPkId());
                // The list is sorted with StringDateComparator after each append, so it is in that
                // comparator's order after every step and when the loop ends.
                modalPendingPTWModified.add(allocatedPtwModel);
                Collections.sort(modalPendingPTWModified,new StringDateComparator());
            }
        }
    }

    /**
     * Vertical linear layout. The adapter receives the display list instance, which is why that
     * list is changed in place and never replaced.
     */
    private void initAdapter() {
        rv_upload.setLayoutManager(new LinearLayoutManager(this));
        ptwClosedDetailAdapter = new PTWDetailsDataAdapter(this, modalPendingPTWModified);
        rv_upload.setAdapter(ptwClosedDetailAdapter);
        ptwClosedDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Both the back key and iv_back open the dashboard and finish this screen, so this screen
        // does not stay on the back stack.
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        finish();
    }
}
