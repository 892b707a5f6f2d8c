/*
 * Shows closed interruption records as a searchable list. At start it checks connectivity. When
 * online, it fetches the closed list from the server; a background task then deletes local rows
 * with status "3", and on the main thread setupClosedData inserts each fetched record and reloads
 * from the database. When offline, it reads the database directly. fetchAllPendingListFromDB turns
 * stored rows into ModalPendingInterrupt items for both the displayed list and a master copy, and
 * the search box rebuilds the displayed list from the master copy. The adapter holds the displayed
 * list itself, so both lists are only changed in place and each change is followed by
 * notifyDataSetChanged.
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
import com.jalberio.surakshya.activity.DetailReportActivity;
import com.jalberio.surakshya.interruption.adapter.NonSBMImageAdapter;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterruptionClosedActivity extends AppCompatActivity {

    private ImageView iv_back;
    private TextView tv_no_data;
    private RecyclerView rv_upload;
    /**
     * Local database helper. It is used on the main thread here and inside DBInsertAsyncTask's
     * background step.
     */
    PtwentryDB ptw_db;
    private String SAVE = "";
    private ProgressDialog progressDialog;
    /**
     * Read from preferences in onCreate and null when a key is absent. P_Loginid and discom are
     * appended to the request path in callApi.
     */
    String P_Loginid, discom, roleId;
    private NonSBMImageAdapter nonSBMImageAdapter;
    /**
     * The list the adapter displays. It is never reassigned, because initAdapter hands this exact
     * instance to the adapter; it is only cleared and refilled.
     */
    private List<ModalPendingInterrupt> modalPendingInterrupts = new ArrayList<>();
    /**
     * Full result of the last database load. Searches filter from here, so clearing the displayed
     * list never loses records.
     */
    private List<ModalPendingInterrupt> modalPendingInterruptsMain = new ArrayList<>();
    EditText et_search_closedList;



    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed_list);
        iv_back = findViewById(R.id.iv_back);
        rv_upload = findViewById(R.id.rv_upload);
        tv_no_data = findViewById(R.id.tv_no_data);
        et_search_closedList = findViewById(R.id.et_search_closedList);

        // Keeps the keyboard hidden on entry even though the screen has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressDialog = new ProgressDialog(InterruptionClosedActivity.this);

        ptw_db = new PtwentryDB(this);

        SharedPreferences preferences = getSharedPreferences("TataPower", MODE_PRIVATE);
        preferences.edit();

        P_Loginid = preferences.getString("P_Loginid", null);
        roleId = preferences.getString("ROLE_ID", null);
        discom = preferences.getString("DISCOM", null);

        // Must run before the data load, because fetchAllPendingListFromDB calls
        // notifyDataSetChanged synchronously and would fail on a null adapter.
        initAdapter();

        // Any exception from the connectivity check or from starting a load is only printed,
        // leaving the list empty.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // A connecting network counts as online, so the fetch may start before the link is
            // ready; a failed request then ends in onFailure, which shows a toast and does not
            // fall back to local data.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                callApi();
            } else {
                fetchAllPendingListFromDB();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon takes the same route as the system back action.
                onBackPressed();
            }
        });

        et_search_closedList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The cursor appears once the user starts typing; onResume hides it again.
                et_search_closedList.setCursorVisible(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first means each keystroke rebuilds the displayed list from the master
                // copy instead of narrowing an earlier result.
                modalPendingInterrupts.clear();

                // Filtering starts at two characters: one typed character restores the full list,
                // and a second character filters it.
                if(s!=null && !s.equals("") && s.length()>1){
                    doSearch(s.toString());

                }else{
                    modalPendingInterrupts.addAll(modalPendingInterruptsMain);
                    nonSBMImageAdapter.notifyDataSetChanged();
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

        et_search_closedList.setCursorVisible(false);
    }

    /**
     * Matches the query as a substring of the interruption start date only, keeping master-list
     * order. Entries with a null start date never match, and the caller has already cleared the
     * displayed list.
     */
    private void doSearch(String s) {
        for (int i = 0; i < modalPendingInterruptsMain.size(); i++) {
            if (modalPendingInterruptsMain.get(i).getInterruptionStartDate() != null) {
                if (modalPendingInterruptsMain.get(i).getInterruptionStartDate().contains(s))
                    modalPendingInterrupts.add(modalPendingInterruptsMain.get(i));
            }
        }
        nonSBMImageAdapter.notifyDataSetChanged();
    }

    private void callApi(){
        final ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        progressDialog.setTitle("Please Wait,fetching data..");
        progressDialog.show();
        // The path is built by string concatenation, so a login id or DISCOM missing from
        // preferences is sent as the text "null".
        Call<List<ModalPendingInterrupt>> call = apiInterface.getClosedInterruptionResponse("GET_Interruption_closed_List?checksum=01091981&login_id=" + P_Loginid + "&DISCOM=" + discom);

        // Retrofit delivers these callbacks on the main thread on Android, so the dialog, toast
        // and AsyncTask can be used directly.
        call.enqueue(new Callback<List<ModalPendingInterrupt>>() {
            @Override
            public void onResponse(Call<List<ModalPendingInterrupt>> call, Response<List<ModalPendingInterrupt>> response) {
                // Only a 2xx response refreshes the local store; any other status shows a toast
                // and leaves the current list and database untouched.
                if(response.isSuccessful()){
                    try {
                        progressDialog.dismiss();
                    // The dialog is closed before the database work starts, and the response body
                    // becomes the task's single argument.
                    new DBInsertAsyncTask().execute(response.body());}
                    catch (Exception e){
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(InterruptionClosedActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModalPendingInterrupt>> call, Throwable t) {
                // Network or parsing failures end here, with no retry and no reload from the
                // database.
                progressDialog.dismiss();
                Toast.makeText(InterruptionClosedActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds both lists from every closed-interruption row in the database. It is called
     * directly when offline and after setupClosedData has stored server records.
     */
    private void fetchAllPendingListFromDB() {
        modalPendingInterrupts.clear();
        modalPendingInterruptsMain.clear();
        ArrayList<InterruptDataModal> interruptNonSBMDataList = ptw_db.getInterruptClosedDataList();


        for (int i = 0; i < interruptNonSBMDataList.size(); i++) {

            ModalPendingInterrupt modalPendingInterrupt = new ModalPendingInterrupt();

            // Rows whose sent flag is "1" are copied as stored; setupClosedData always passes "1"
            // in its sent argument. Other rows are mapped through ptw_db description lookups.
            if (interruptNonSBMDataList.get(i).getSENT_FLAG().equalsIgnoreCase("1")) {

                modalPendingInterrupt.setVoltageLevel(interruptNonSBMDataList.get(i).getVOLTAGE_LEVEL());
                modalPendingInterrupt.setConnectedFeeder(interruptNonSBMDataList.get(i).getCONNECTED_TRUNCK_FEEDE());
                modalPendingInterrupt.setConnectedGssPss(interruptNonSBMDataList.get(i).getCONNECTED_GSS_PSS());
                modalPendingInterrupt.setDelayDueTo(interruptNonSBMDataList.get(i).getDELAY_DUE_TO());
                modalPendingInterrupt.setDelaySubCategory(interruptNonSBMDataList.get(i).getDELAY_SUB_CATEGORY());
                modalPendingInterrupt.setEquipmentType(interruptNonSBMDataList.get(i).getEQUIPMENT_TYPE());
                modalPendingInterrupt.setGssPssName(interruptNonSBMDataList.get(i).getGSS_PSS_NAME());
                modalPendingInterrupt.setMethodOfRestoration(interruptNonSBMDataList.get(i).getMETHOD_OF_RESTORATION());
                modalPendingInterrupt.setRelayAction(interruptNonSBMDataList.get(i).getREALY_ACTION());
                try {
                    // A null or non-numeric restoration value falls back to 0 instead of aborting
                    // the whole load.
                    modalPendingInterrupt.setRestore(Integer.parseInt(interruptNonSBMDataList.get(i).getRESTORATION()));
                }catch (Exception e){
                    e.printStackTrace();
                    modalPendingInterrupt.setRestore(0);
                }
                modalPendingInterrupt.setTrippingResponsibility(interruptNonSBMDataList.get(i).getTRIPPING_RESPONSIBILITY());
                modalPendingInterrupt.setInterruptionType(interruptNonSBMDataList.get(i).getTYPE_OF_INTERRUPT());
                modalPendingInterrupt.setInterruptionSubtype(interruptNonSBMDataList.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE());
                modalPendingInterrupt.setRestoredBy(interruptNonSBMDataList.get(i).getRESTORED_BY());
                modalPendingInterrupt.setFaultInfo(interruptNonSBMDataList.get(i).getFAULT_INFO());
                modalPendingInterrupt.setEQUIPMENT_IDS(interruptNonSBMDataList.get(i).getEQUIPMENT_ID());
                modalPendingInterrupt.setPtwRequired(interruptNonSBMDataList.get(i).getIS_PTW_REQUIRED());

            } else{

                // For rows not yet sent, stored codes are replaced by their descriptions. Delay
                // sub-category, method of restoration, fault info and equipment ids are still
                // copied without lookup.
                modalPendingInterrupt.setVoltageLevel(ptw_db.getVoltageLevelDesc(interruptNonSBMDataList.get(i).getVOLTAGE_LEVEL()));
                modalPendingInterrupt.setConnectedFeeder(ptw_db.getTrunkFeeder_Desc(interruptNonSBMDataList.get(i).getCONNECTED_TRUNCK_FEEDE()));
                modalPendingInterrupt.setConnectedGssPss(ptw_db.getConnectedGssPss_Desc(interruptNonSBMDataList.get(i).getCONNECTED_GSS_PSS()));
                modalPendingInterrupt.setDelayDueTo(ptw_db.getDelayDueTo_Desc(interruptNonSBMDataList.get(i).getDELAY_DUE_TO()));
                modalPendingInterrupt.setEquipmentType(ptw_db.getEQUIPMENT_TYPE_Desc(interruptNonSBMDataList.get(i).getEQUIPMENT_TYPE()));
                modalPendingInterrupt.setGssPssName(ptw_db.getGsspssName(interruptNonSBMDataList.get(i).getGSS_PSS_NAME()));
                modalPendingInterrupt.setRelayAction(ptw_db.getRelay_Action_Desc(interruptNonSBMDataList.get(i).getREALY_ACTION()));
                try {
                    modalPendingInterrupt.setRestore(Integer.parseInt(interruptNonSBMDataList.get(i).getRESTORATION()));
                }catch (Exception e){
                    e.printStackTrace();
                    modalPendingInterrupt.setRestore(0);
                }
                modalPendingInterrupt.setTrippingResponsibility(ptw_db.getTrippingResponsibility_Desc(interruptNonSBMDataList.get(i).getTRIPPING_RESPONSIBILITY()));
                modalPendingInterrupt.setInterruptionType(ptw_db.getINTR_TYPE_Desc(interruptNonSBMDataList.get(i).getTYPE_OF_INTERRUPT()));
                modalPendingInterrupt.setRestoredBy(ptw_db.getRestoreBy_Desc(interruptNonSBMDataList.get(i).getRESTORED_BY()));
                modalPendingInterrupt.setInterruptionSubtype(ptw_db.getINTR_SUB_TYPE_Desc(interruptNonSBMDataList.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE()));
                modalPendingInterrupt.setFaultInfo(interruptNonSBMDataList.get(i).getFAULT_INFO());

                modalPendingInterrupt.setEQUIPMENT_IDS(interruptNonSBMDataList.get(i).getEQUIPMENT_ID());

                modalPendingInterrupt.setDelaySubCategory(interruptNonSBMDataList.get(i).getDELAY_SUB_CATEGORY());
                modalPendingInterrupt.setMethodOfRestoration(interruptNonSBMDataList.get(i).getMETHOD_OF_RESTORATION());
                // Only a value equal to "N", ignoring case, stays "N"; anything else, such as "n"
                // versus "yes" or "Y", becomes "Y".
                if (interruptNonSBMDataList.get(i).getIS_PTW_REQUIRED().equalsIgnoreCase("N")) {
                    modalPendingInterrupt.setPtwRequired("N");
                }else{ modalPendingInterrupt.setPtwRequired("Y");}

            }

            // This placeholder is overwritten by the parse further down, which itself falls back
            // to 0.
            modalPendingInterrupt.setAffLtConsCnt(0);
            modalPendingInterrupt.setEntryBy(interruptNonSBMDataList.get(i).getINSERTED_BY());
            // The entry time shown is the interruption start time, the same value used for the
            // start date.
            modalPendingInterrupt.setEntryOn(interruptNonSBMDataList.get(i).getINTERRUPT_START_TIME());
            modalPendingInterrupt.setFaultCurrent(interruptNonSBMDataList.get(i).getFAULT_CURRENT());
            modalPendingInterrupt.setInterruptionEndDate(interruptNonSBMDataList.get(i).getINTERRUPT_END_TIME());
            modalPendingInterrupt.setInterruptionStartDate(interruptNonSBMDataList.get(i).getINTERRUPT_START_TIME());
            modalPendingInterrupt.setInterruptionRemark(interruptNonSBMDataList.get(i).getREMARKS());
            modalPendingInterrupt.setLoadAmsp(Double.parseDouble(interruptNonSBMDataList.get(i).getLOAD_AMP()));
            modalPendingInterrupt.setNoOfLoadshedding(0);
            modalPendingInterrupt.setOnAccountOf("");
            modalPendingInterrupt.setOperatorName(interruptNonSBMDataList.get(i).getOPERATOR_NAME());
            modalPendingInterrupt.setOvCode(interruptNonSBMDataList.get(i).getOV_ODE());
            modalPendingInterrupt.setOvFlag(interruptNonSBMDataList.get(i).getOV_REQUIRED());

            try {
                // A missing or non-numeric serial number becomes 0, which setupClosedData later
                // writes back as "0" through toString.
                modalPendingInterrupt.setSrlno(Integer.parseInt(interruptNonSBMDataList.get(i).getSRLNO()));
            }catch (Exception e){
                modalPendingInterrupt.setSrlno(0);
            }
            try {
                modalPendingInterrupt.setAffLtConsCnt(Integer.parseInt(interruptNonSBMDataList.get(i).getAFFCT_CONS_CNT()));
            } catch (Exception e){
                modalPendingInterrupt.setAffLtConsCnt(0);
            }
            modalPendingInterrupt.setUpdatedOn("");
            modalPendingInterrupt.setTestChargeDate(interruptNonSBMDataList.get(i).getTRAIL_TIME());
            modalPendingInterrupt.setUpdatedBy(interruptNonSBMDataList.get(i).getUPDATED_BY());
            modalPendingInterrupt.setStatus(interruptNonSBMDataList.get(i).getSAVE_STATUS());
            modalPendingInterrupt.setPsrno(interruptNonSBMDataList.get(i).getPSR_NO());
            modalPendingInterrupt.setAFFECTED_AREA(interruptNonSBMDataList.get(i).getAFFECTED_AREA());

            // The stored interruption key becomes the app primary key, the value setupClosedData
            // uses for its duplicate check.
            modalPendingInterrupt.setAPP_PK_ID(interruptNonSBMDataList.get(i).getINTERRUPT_KEY());

            modalPendingInterrupt.setAPP_PSRNO(interruptNonSBMDataList.get(i).getAPP_PSRNO());
            modalPendingInterrupt.setEntryBy(interruptNonSBMDataList.get(i).getINSERTED_BY());
            modalPendingInterrupt.setUpdatedBy(interruptNonSBMDataList.get(i).getUPDATED_BY());
            modalPendingInterrupt.setFaultLocation(interruptNonSBMDataList.get(i).getFAULT_LOCATION());

            modalPendingInterrupts.add(modalPendingInterrupt);
        }

        // Toggles between the list and the "no data" view depending on whether any row was loaded.
        if (modalPendingInterrupts.size() > 0) {
            rv_upload.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            rv_upload.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }
        // The master copy is filled after the displayed list, so both end with the same contents.
        // Text already in the search box is not reapplied, so after a reload the full list shows
        // until the next keystroke.
        modalPendingInterruptsMain.addAll(modalPendingInterrupts);
        nonSBMImageAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        rv_upload.setLayoutManager(new LinearLayoutManager(this));
        // The displayed list is passed by reference, which is why the code refreshes the view
        // through notifyDataSetChanged instead of handing over a new list.
        nonSBMImageAdapter = new NonSBMImageAdapter(this, modalPendingInterrupts,null);
        rv_upload.setAdapter(nonSBMImageAdapter);
    }

    @Override
    public void onBackPressed(){
        // Back always opens DetailReportActivity and finishes this screen, instead of returning to
        // whatever screen came before.
        startActivity(new Intent(getApplicationContext(), DetailReportActivity.class));
        finish();
    }

    /**
     * Splits the server refresh in two steps. The delete runs off the main thread, and
     * onPostExecute, which is on the main thread, performs the inserts and the reload through
     * setupClosedData.
     */
    class DBInsertAsyncTask extends AsyncTask<List<ModalPendingInterrupt>, Void, Void> {

        List<ModalPendingInterrupt> tmpModalPendingInterrupts;

        @Override
        protected Void doInBackground(List<ModalPendingInterrupt>... lists) {
            try {
                // The list is kept in a field because doInBackground returns Void, and
                // onPostExecute needs the server records.
                tmpModalPendingInterrupts = lists[0];
                // Removing every status "3" row first makes the local closed set a replacement by
                // the server result, not a merge.
                ptw_db.deleteInterruptByStatus("3");
            }catch (Exception e){
                e.printStackTrace();
                progressDialog.dismiss();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Runs after the delete has finished, so inserts never race with the removal of old
            // closed rows.
            InterruptionClosedActivity.this.setupClosedData(tmpModalPendingInterrupts);

        }
    }

    /**
     * Runs on the main thread. It stores each server record as a closed row and then reloads the
     * screen from the database, so the list always reflects stored rows rather than the response
     * objects.
     */
    private void setupClosedData(List<ModalPendingInterrupt> opList){

        for (int i = 0; i < opList.size(); i++) {

            ModalPendingInterrupt modalPendingInterrupt = opList.get(i);

            // A record that throws is skipped; the remaining inserts and the reload still run.
            try {
            // The old closed rows are already deleted, so this check only stops a key that appears
            // twice in one response. For example, if key K is listed twice, the first entry is
            // inserted and the second is skipped.
            if (!ptw_db.checkIfIinterrupt_keyExists(opList.get(i).getAPP_PK_ID(), "3")) {

                // The equipment-id list is stored twice, once converted to names by
                // extractEquipName and once as the raw ids, with status "3" and the required and
                // sent flags fixed at "1".
                ptw_db.insertInterruptionDeatails(
                        modalPendingInterrupt.getVoltageLevel(),
                        modalPendingInterrupt.getGssPssName(),
                        modalPendingInterrupt.getEquipmentType(),
                        extractEquipName(modalPendingInterrupt.getEQUIPMENT_IDS()),
                        modalPendingInterrupt.getInterruptionType(),
                        modalPendingInterrupt.getInterruptionSubtype(),
                        modalPendingInterrupt.getInterruptionStartDate(),
                        modalPendingInterrupt.getPsrno(),
                        modalPendingInterrupt.getAPP_PSRNO(),
                        "",
                        modalPendingInterrupt.getLoadAmsp().toString(),
                        modalPendingInterrupt.getRelayAction(),
                        modalPendingInterrupt.getFaultCurrent(),
                        modalPendingInterrupt.getPtwRequired(),
                        "1",
                        modalPendingInterrupt.getTestChargeDate(),
                        modalPendingInterrupt.getInterruptionEndDate(),
                        String.valueOf(modalPendingInterrupt.getRestore()),
                        modalPendingInterrupt.getOperatorName(),
                        modalPendingInterrupt.getWeatherId(),
                        modalPendingInterrupt.getConnectedGssPss(),
                        modalPendingInterrupt.getConnectedFeeder(),
                        modalPendingInterrupt.getOvFlag(),
                        modalPendingInterrupt.getOvCode(),
                        modalPendingInterrupt.getRestoredBy(),
                        modalPendingInterrupt.getTrippingResponsibility(),
                        modalPendingInterrupt.getDelayDueTo(),
                        modalPendingInterrupt.getDelaySubCategory(),
                        modalPendingInterrupt.getFaultInfo(),
                        modalPendingInterrupt.getMethodOfRestoration(),
                        modalPendingInterrupt.getAFFECTED_AREA(),
                        String.valueOf(modalPendingInterrupt.getAffLtConsCnt()),
                        modalPendingInterrupt.getAPP_PK_ID(),
                        modalPendingInterrupt.getEQUIPMENT_IDS(),
                        modalPendingInterrupt.getInterruptionRemark(),
                        "3",//3 is for closed
                        modalPendingInterrupt.getSrlno().toString(),
                        "1",//required
                        "1",//sent
                        modalPendingInterrupt.getEntryBy(),
                        modalPendingInterrupt.getUpdatedBy(),
                        modalPendingInterrupt.getFaultLocation()
                        );
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The reload is done once after all records, not per insert, so the adapter is refreshed a
        // single time.
        fetchAllPendingListFromDB();
    }

    /**
     * Splits the comma-separated ids, looks up each name in ptw_db and joins the names with commas
     * in the same order. For example, "12,15" becomes the name for 12, a comma, then the name for
     * 15. A null argument throws, which setupClosedData catches, skipping that record.
     */
    public String extractEquipName(String equip_str) {
        StringBuilder builder = new StringBuilder();
        String[] arrOfStr = equip_str.split(",");
        for (int i = 1; i <= arrOfStr.length; i++) {
            builder.append(ptw_db.fetchEquipmentNameByID(arrOfStr[i - 1]));
            // The loop runs i from 1 to the array length, so a separator is added only between
            // names and never after the last one.
            if (i < arrOfStr.length) {
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
