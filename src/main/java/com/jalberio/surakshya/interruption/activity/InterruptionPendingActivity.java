/*
 * Shows the locally stored pending interruption records in a searchable list and opens one for
 * editing or starts a new request. When a network is active or connecting, it fetches the pendency
 * list from the server. DBInsertAsyncTask then clears the stored pending rows in the background,
 * and setupPendingData inserts each fetched record and reloads from the database. Offline, it only
 * reloads from the database. fetchAllPendingListFromDB fills modalPendingInterruptsMain with every
 * record and modalPendingInterrupts with the list the adapter draws, so a search refills the
 * second from the first. Stopping the screen while a network is active triggers the same fetch
 * again.
 */
package com.jalberio.surakshya.interruption.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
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

import com.database.PtwentryDB;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.interruption.adapter.NonSBMImageAdapter;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemPendingClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the ItemPendingClick listener handed to the adapter, so a tap on a row comes back to
 * onButtonClickPending with that row's position.
 */
public class InterruptionPendingActivity extends AppCompatActivity implements ItemPendingClick {
    private ProgressDialog progressDialog;
    private ImageView iv_back;
    private RecyclerView rv_upload;
    private TextView tv_no_data;
    private String SAVE = "";
    PtwentryDB ptw_db;

    /**
     * List the adapter draws. Search and reload only clear it and add to it in place, so the
     * reference handed to the adapter in initAdapter stays the one shown.
     */
    private List<ModalPendingInterrupt> modalPendingInterrupts = new ArrayList<>();
    /**
     * Full set of records from the last database reload. Search reads it but never changes it, so
     * clearing the query can restore every row.
     */
    private List<ModalPendingInterrupt> modalPendingInterruptsMain = new ArrayList<>();
    private NonSBMImageAdapter nonSBMImageAdapter;
    /**
     * Read from shared preferences in onCreate and null if never stored. The login id and discom
     * go into the pendency request.
     */
    String P_Loginid, roleId, discom;
    CustomButton btn_intr_request, btn_intr_pendency;
    EditText et_search_intrpendingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_list);
        iv_back = findViewById(R.id.iv_back);
        et_search_intrpendingList = findViewById(R.id.et_search_intrpendingList);
        // Keeps the keyboard hidden when the screen opens, even though it contains a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rv_upload = findViewById(R.id.rv_upload);
        tv_no_data = findViewById(R.id.tv_no_data);
        progressDialog = new ProgressDialog(this);
        ptw_db = new PtwentryDB(this);
        SharedPreferences sp = getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        sp.edit();
        P_Loginid = sp.getString("P_Loginid", null);
        roleId = sp.getString("ROLE_ID", null);
        discom = sp.getString("DISCOM", null);
        // The adapter must exist before the fetch or the database reload below, since both end in
        // notifyDataSetChanged on it.
        initAdapter();
        btn_intr_request = findViewById(R.id.btn_intr_request);
        btn_intr_pendency = findViewById(R.id.btn_intr_pendency);

        btn_intr_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restyles the two tab buttons so request shows as selected before the screen is
                // left.
                btn_intr_pendency.setBackgroundResource(R.drawable.tabs_selector);
                btn_intr_pendency.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));

                btn_intr_request.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_intr_request.setTextColor(getApplication().getResources().getColor(R.color.white));

                // Opens the details screen marked as coming from the dashboard with no record
                // attached, and finishes this one so back from details does not return here.
                Intent intent = new Intent(getApplicationContext(), InterruptionDetailsActivity.class);
                intent.putExtra("from", "dashboard");
                startActivity(intent);
                finish();
            }
        });
        // With a network, the server list is stored first and the display comes from the reload
        // that follows. Otherwise only rows already in the local database are shown.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                callApi();
            } else {
                fetchAllPendingListFromDB();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        et_search_intrpendingList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows the cursor once typing starts; onResume hides it again.
                et_search_intrpendingList.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the shown list before refilling it. A query of at most one character
                // restores every record; a longer one filters. For example, typing one character
                // still shows all rows, and the second character starts filtering.
                modalPendingInterrupts.clear();
                if ((s == null && s.equals("")) || s.length() <= 1) {
                    modalPendingInterrupts.addAll(modalPendingInterruptsMain);
                    nonSBMImageAdapter.notifyDataSetChanged();
                } else {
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
        et_search_intrpendingList.setCursorVisible(false);
    }

    /**
     * Appends to modalPendingInterrupts each record whose start value contains the query anywhere,
     * as a plain case-sensitive substring, and records with no start value never match. The caller
     * clears the list first, so results from earlier keystrokes don't pile up.
     */
    private void doSearch(String query) {
        for (int i = 0; i < modalPendingInterruptsMain.size(); i++) {
            if (modalPendingInterruptsMain.get(i).getInterruptionStartDate() != null) {
                if (modalPendingInterruptsMain.get(i).getInterruptionStartDate().contains(query)) {
                    modalPendingInterrupts.add(modalPendingInterruptsMain.get(i));
                }
            }
        }
        nonSBMImageAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both lists from the locally stored pending rows, turning each row into the same
     * model the server sends. Both lists are cleared first, so reloading again does not duplicate
     * entries.
     */
    private void fetchAllPendingListFromDB() {
        modalPendingInterrupts.clear();
        modalPendingInterruptsMain.clear();
        ArrayList<InterruptDataModal> pendingList = ptw_db.getInterruptPendingDataList();
        // Shared fallback of 0 for numeric fields that are missing or don't parse as integers.
        Integer data = 0;
        for (int i = 0; i < pendingList.size(); i++) {
            ModalPendingInterrupt modalPendingInterrupt = new ModalPendingInterrupt();

            // Records already sent hold descriptions; unsent ones hold ids that are resolved here
            if (pendingList.get(i).getSENT_FLAG().equalsIgnoreCase("1")) {

                modalPendingInterrupt.setVoltageLevel(pendingList.get(i).getVOLTAGE_LEVEL());
                modalPendingInterrupt.setConnectedFeeder(pendingList.get(i).getCONNECTED_TRUNCK_FEEDE());
                modalPendingInterrupt.setConnectedGssPss(pendingList.get(i).getCONNECTED_GSS_PSS());
                modalPendingInterrupt.setDelayDueTo(pendingList.get(i).getDELAY_DUE_TO());
                modalPendingInterrupt.setDelaySubCategory(pendingList.get(i).getDELAY_SUB_CATEGORY());
                modalPendingInterrupt.setEquipmentType(pendingList.get(i).getEQUIPMENT_TYPE());
                modalPendingInterrupt.setGssPssName(pendingList.get(i).getGSS_PSS_NAME());
                modalPendingInterrupt.setMethodOfRestoration(pendingList.get(i).getMETHOD_OF_RESTORATION());
                modalPendingInterrupt.setWeatherId(pendingList.get(i).getWEATHER_ID());
                modalPendingInterrupt.setRelayAction(pendingList.get(i).getREALY_ACTION());
                try {
                    // A restoration value that is null or not an integer falls back to 0 instead
                    // of abandoning the row.
                    modalPendingInterrupt.setRestore(Integer.parseInt(pendingList.get(i).getRESTORATION()));
                } catch (Exception e) {
                    e.printStackTrace();
                    modalPendingInterrupt.setRestore(data);

                }

                modalPendingInterrupt.setTrippingResponsibility(pendingList.get(i).getTRIPPING_RESPONSIBILITY());
                modalPendingInterrupt.setInterruptionType(pendingList.get(i).getTYPE_OF_INTERRUPT());
                modalPendingInterrupt.setInterruptionSubtype(pendingList.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE());
                modalPendingInterrupt.setRestoredBy(pendingList.get(i).getRESTORED_BY());
                modalPendingInterrupt.setFaultInfo(pendingList.get(i).getFAULT_INFO());

                modalPendingInterrupt.setEQUIPMENT_IDS(pendingList.get(i).getEQUIPMENT_ID());
                modalPendingInterrupt.setPtwRequired(pendingList.get(i).getIS_PTW_REQUIRED());
            } else {
                // Each of these lookups turns a stored id into its display text through the local
                // tables; the other fields in this branch are copied as stored.
                modalPendingInterrupt.setVoltageLevel(ptw_db.getVoltageLevelDesc(pendingList.get(i).getVOLTAGE_LEVEL()));
                modalPendingInterrupt.setConnectedFeeder(ptw_db.getTrunkFeeder_Desc(pendingList.get(i).getCONNECTED_TRUNCK_FEEDE()));
                modalPendingInterrupt.setConnectedGssPss(ptw_db.getConnectedGssPss_Desc(pendingList.get(i).getCONNECTED_GSS_PSS()));
                modalPendingInterrupt.setDelayDueTo(ptw_db.getDelayDueTo_Desc(pendingList.get(i).getDELAY_DUE_TO()));
                modalPendingInterrupt.setEquipmentType(ptw_db.getEQUIPMENT_TYPE_Desc(pendingList.get(i).getEQUIPMENT_TYPE()));
                modalPendingInterrupt.setGssPssName(ptw_db.getGsspssName(pendingList.get(i).getGSS_PSS_NAME()));
                modalPendingInterrupt.setRelayAction(ptw_db.getRelay_Action_Desc(pendingList.get(i).getREALY_ACTION()));
                try {

                    modalPendingInterrupt.setRestore(Integer.parseInt(pendingList.get(i).getRESTORATION()));
                } catch (Exception e) {
                    e.printStackTrace();
                    modalPendingInterrupt.setRestore(data);

                }
                modalPendingInterrupt.setWeatherId(ptw_db.getWeather_Desc(pendingList.get(i).getWEATHER_ID()));
                System.out.println("testtt" + ptw_db.getWeather_Desc(pendingList.get(i).getWEATHER_ID()));
                modalPendingInterrupt.setTrippingResponsibility(ptw_db.getTrippingResponsibility_Desc(pendingList.get(i).getTRIPPING_RESPONSIBILITY()));
                modalPendingInterrupt.setInterruptionType(ptw_db.getINTR_TYPE_Desc(pendingList.get(i).getTYPE_OF_INTERRUPT()));
                modalPendingInterrupt.setRestoredBy(ptw_db.getRestoreBy_Desc(pendingList.get(i).getRESTORED_BY()));
                modalPendingInterrupt.setInterruptionSubtype(ptw_db.getINTR_SUB_TYPE_Desc(pendingList.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE()));
                modalPendingInterrupt.setFaultInfo(pendingList.get(i).getFAULT_INFO());
                modalPendingInterrupt.setEQUIPMENT_IDS(pendingList.get(i).getEQUIPMENT_ID());
                modalPendingInterrupt.setDelaySubCategory(pendingList.get(i).getDELAY_SUB_CATEGORY());
                modalPendingInterrupt.setMethodOfRestoration(pendingList.get(i).getMETHOD_OF_RESTORATION());
                // Any value other than N, in any letter case, is stored as Y.
                if (pendingList.get(i).getIS_PTW_REQUIRED().equalsIgnoreCase("N")) {
                    modalPendingInterrupt.setPtwRequired("N");
                } else {
                    modalPendingInterrupt.setPtwRequired("Y");
                }
            }

            // From here on, fields are copied the same way whatever the sent flag.
            modalPendingInterrupt.setEntryBy(pendingList.get(i).getINSERTED_BY());
            // Entry time shows the interruption start time, the same value used as the start date
            // below and searched by doSearch.
            modalPendingInterrupt.setEntryOn(pendingList.get(i).getINTERRUPT_START_TIME());
            modalPendingInterrupt.setFaultCurrent(pendingList.get(i).getFAULT_CURRENT());
            modalPendingInterrupt.setInterruptionEndDate(pendingList.get(i).getINTERRUPT_END_TIME());
            modalPendingInterrupt.setInterruptionStartDate(pendingList.get(i).getINTERRUPT_START_TIME());
            modalPendingInterrupt.setInterruptionRemark(pendingList.get(i).getREMARKS());
            modalPendingInterrupt.setLoadAmsp(Double.parseDouble(pendingList.get(i).getLOAD_AMP()));
            modalPendingInterrupt.setNoOfLoadshedding(data);
            modalPendingInterrupt.setOnAccountOf("");
            modalPendingInterrupt.setOperatorName(pendingList.get(i).getOPERATOR_NAME());
            modalPendingInterrupt.setOvCode(pendingList.get(i).getOV_ODE());
            modalPendingInterrupt.setOvFlag(pendingList.get(i).getOV_REQUIRED());
            try {
                // Serial number and affected consumer count fall back to 0 when missing or not
                // numeric, so one bad field does not drop the row.
                modalPendingInterrupt.setSrlno(Integer.parseInt(pendingList.get(i).getSRLNO()));
            } catch (Exception e) {
                modalPendingInterrupt.setSrlno(data);
            }
            try {
                modalPendingInterrupt.setAffLtConsCnt(Integer.parseInt(pendingList.get(i).getAFFCT_CONS_CNT()));
            } catch (Exception e) {
                modalPendingInterrupt.setAffLtConsCnt(data);
            }
            modalPendingInterrupt.setUpdatedOn("");

            modalPendingInterrupt.setTestChargeDate(pendingList.get(i).getTRAIL_TIME());
            modalPendingInterrupt.setUpdatedBy(pendingList.get(i).getUPDATED_BY());
            modalPendingInterrupt.setStatus(pendingList.get(i).getSAVE_STATUS());
            modalPendingInterrupt.setPsrno(pendingList.get(i).getPSR_NO());
            modalPendingInterrupt.setAFFECTED_AREA(pendingList.get(i).getAFFECTED_AREA());

            modalPendingInterrupt.setAPP_PK_ID(pendingList.get(i).getINTERRUPT_KEY());
            modalPendingInterrupt.setAPP_PSRNO(pendingList.get(i).getAPP_PSRNO());

            modalPendingInterrupt.setEntryBy(pendingList.get(i).getINSERTED_BY());
            modalPendingInterrupt.setUpdatedBy(pendingList.get(i).getUPDATED_BY());
            modalPendingInterrupt.setFaultLocation(pendingList.get(i).getFAULT_LOCATION());

            modalPendingInterrupts.add(modalPendingInterrupt);
        }
        // Shows the list or the empty-state text depending on whether any row was loaded.
        if (modalPendingInterrupts.size() > 0) {
            rv_upload.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            rv_upload.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
        // The main copy is filled after the loop, so it holds exactly the unfiltered set the
        // adapter starts with.
        modalPendingInterruptsMain.addAll(modalPendingInterrupts);
        nonSBMImageAdapter.notifyDataSetChanged();
        // The tab label carries the count; for example, three stored rows give PENDENCY (3).
        btn_intr_pendency.setText("PENDENCY (" + modalPendingInterrupts.size() + ")");
    }

    /**
     * Requests the pendency list for the current login and discom asynchronously. A successful
     * reply goes to DBInsertAsyncTask, an unsuccessful status does nothing, and a network failure
     * only shows a toast, leaving the list as it was.
     */
    private void callApi() {
        Call<List<ModalPendingInterrupt>> call = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).
                getStringResponse("GET_Interruption_Pendency_List?checksum=CHECKSUM_PLACEHOLDER&login_id=" +
                        P_Loginid + "&DISCOM=" + discom);
        call.enqueue(new Callback<List<ModalPendingInterrupt>>() {
            @Override
            public void onResponse(Call<List<ModalPendingInterrupt>> call, Response<List<ModalPendingInterrupt>> response) {
                if (response.isSuccessful()) {
                    try {
                        // The parsed list is handed to the task. The old rows are deleted off the
                        // main thread, and the inserts continue in onPostExecute.
                        new DBInsertAsyncTask().execute(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModalPendingInterrupt>> call, Throwable t) {
                Toast.makeText(InterruptionPendingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the adapter to modalPendingInterrupts itself, so later changes to that list only need
     * a notify call.
     */
    private void initAdapter() {
        rv_upload.setLayoutManager(new LinearLayoutManager(InterruptionPendingActivity.this));
        nonSBMImageAdapter = new NonSBMImageAdapter(InterruptionPendingActivity.this, modalPendingInterrupts, this);
        rv_upload.setAdapter(nonSBMImageAdapter);
    }

    @Override
    public void onButtonClickPending(int position, String ACTION, String pendingFlag) {
        // The position indexes the filtered list the adapter shows, not the full one, so the
        // record sent is the one on screen.
        ModalPendingInterrupt modalPendingInterrupt = modalPendingInterrupts.get(position);
        Intent intent = new Intent(InterruptionPendingActivity.this, InterruptionDetailsActivity.class);
        // Passes the record itself and the row's pendingFlag. This screen is not finished, so back
        // from details returns here.
        intent.putExtra("data", modalPendingInterrupt);
        intent.putExtra("from", "pending");
        intent.putExtra("click", pendingFlag);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the dashboard and closes this screen.
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    // Clears the stored pending interruptions in the background, then stores the fetched ones
    @SuppressLint("StaticFieldLeak")
    class DBInsertAsyncTask extends AsyncTask<List<ModalPendingInterrupt>, Void, Void> {
        /**
         * Holds the fetched list from doInBackground so onPostExecute, on the main thread, can
         * pass it on.
         */
        List<ModalPendingInterrupt> tmpModalPendingInterrupts;

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<ModalPendingInterrupt>... pendingLists) {
            try {
                tmpModalPendingInterrupts = pendingLists[0];
                // Deletes every stored pending row before the fetched ones go in, so records the
                // server no longer lists disappear from the local list.
                ptw_db.deletePendingInterrupt();

            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread because the reload at its end changes views and the adapter.
            setupPendingData(tmpModalPendingInterrupts);
        }
    }

    /**
     * Stores each fetched record and then reloads the screen from the database. A null list throws
     * at the loop and is caught by the outer handler, so no reload happens. Several arguments are
     * fixed values rather than fields of the record.
     */
    private void setupPendingData(List<ModalPendingInterrupt> pendingLists) {
        try {

            for (int i = 0; i < pendingLists.size(); i++) {
                ModalPendingInterrupt response = pendingLists.get(i);
                // A record that throws is skipped; the remaining inserts and the reload still run.
                try {
                // Skips a record whose app key is already stored as pending, so the same key is
                // not inserted twice.
                if (!ptw_db.checkIfIinterrupt_keyExistsPending(pendingLists.get(i).getAPP_PK_ID())) {
                    ptw_db.insertInterruptionDeatails(response.getVoltageLevel(), response.getGssPssName(),
                            response.getEquipmentType(), extractEquipName(response.getEQUIPMENT_IDS()), response.getInterruptionType(), response.getInterruptionSubtype(),
                            response.getInterruptionStartDate(), response.getPsrno(), response.getAPP_PSRNO(), "", response.getLoadAmsp() == null ? "0" : response.getLoadAmsp().toString(), response.getRelayAction(),
                            response.getFaultCurrent(), response.getPtwRequired(), "0", response.getTestChargeDate(),
                            response.getInterruptionEndDate(), String.valueOf(response.getRestore()), response.getOperatorName(), response.getWeatherId(),
                            response.getConnectedGssPss(), response.getConnectedFeeder(), response.getOvFlag(), response.getOvCode(), response.getRestoredBy(), response.getTrippingResponsibility(), response.getDelayDueTo(),
                            response.getDelaySubCategory(), response.getFaultInfo(), response.getMethodOfRestoration(), response.getAFFECTED_AREA(), String.valueOf(response.getAffLtConsCnt()), response.getAPP_PK_ID(), response.getEQUIPMENT_IDS(), response.getInterruptionRemark(), "2", response.getSrlno().toString(), "1", "1", response.getEntryBy(), response.getUpdatedBy(), response.getFaultLocation());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            fetchAllPendingListFromDB();
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Maps a comma-separated list of equipment ids to their names and drops ids that have no name.
     * For example, ids 4,7,9 where 7 has no name give the names of 4 and 9 joined by one comma.
     * Ids are not trimmed, so "4, 7" looks up " 7". A null argument throws.
     */
    public String extractEquipName(String equipmentIds) {
        StringBuilder equipmentNames = new StringBuilder();
        String[] ids = equipmentIds.split(",");

        // Counts from 1 to the length and reads index i-1, so every id is visited once in order.
        for (int i = 1; i <= ids.length; i++) {
            String equipmentName = ptw_db.fetchEquipmentNameByID(ids[i - 1]);
            if (equipmentName != null && !equipmentName.isEmpty()) {
                // A comma goes before each name after the first, so dropped ids leave no stray
                // comma.
                if (equipmentNames.length() > 0) {
                    equipmentNames.append(",");
                }
                equipmentNames.append(equipmentName);
            }
        }

        return equipmentNames.toString();
    }

    /**
     * Refreshes from the server each time the screen stops while a network is active, for example
     * when a row opens the details screen. The stored pending list is then current when this
     * screen is shown again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                callApi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
