package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * This is the screen for PTW request details. Spinner selection callbacks for this screen arrive
 * through the OnItemSelectedListener methods.
 */
public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {

    int SLNO;
    String consumr_affected, ptw_reg_no;

    EditText et_dtr_loc, et_area_afected, et_optcl_lcno, et_load, et_consumr_affected, et_workdesc, et_iso_pt,
            et_link_tripId, et_rejection_reason, et_operator_closing_refnumbr, et_lineman_openrefnum, et_erd_min, et_portable_ground;
    TextView tv_ptwnumber, tv_closing_refnumbr, tv_opening_refnumbr, tv_BrekerOpenatPss, tv_brkeropen_date,
            tv_restoration_etr, tv_restoration_date, tv_request_datetime,
            tv_ptwissue_date, tv_ptw_close_date, tv_msg, tv_BrekrOpnatPssDt_Txt, tv_line_charging_date, tv_plannedstart_datetime, tv_plannedend_datetime, tv_isDt_outage,
            tv_outage_inittime, tv_public_info,tv_title;
    RadioGroup rg_god_open, rg_breaker_open, rg_portable_ground_removed, rg_jsa_filled, rg_safetyzone_created, rg_ltProtection_avail, rg_tag_putin_scada, rg_tag_removed_scada, rg_ltSwitch_open, rg_safetyzone_removed;

    private ArrayList<PendingForApprovalModel> pendingList;
    PtwentryDB ptw_db;
    int gsspss_cd;
    String gsspss_Name, voltage_Name, voltage_level_id;
    SessionManager user_sessionData;
    ArrayList<PendingForApprovalModel> al_records;
    Button btn_ptw_request, btn_ptw_detail, btn_ptw_approve, btn_ptw_reject,
            btn_ptw_reset, btn_ptwissue_save, btn_ptw_saverequest, btn_ptwissue_reject,
            btn_ptwclose_close, btn_ptwclose_save;
    Spinner spn_AffectedGsspss, spn_Htcosumers, spn_Weather, spn_EquipmentType, spn_EquipmentName,
            spn_OutageType, spn_OutageSubtype, spn_Affected11kvfeder, spn_Affected11kvbus, spn_IsolationType, spn_Aprovfrom, spn_ptw_issuedto;
    LinearLayout affected_hiddenView, ptwreq_hidden_view, elevenkv_specific_View, otherthan11kv_specific_View, ll_isdtr,
            ll_linemanptw_view, ll_approverfrom_spinner, ptwisudtl_hidden_view, ptwclosrdtl_hidden_view, ll_restoration_edr, ll_approval_view,
            ll_approverfrom, is_dtrview_content;
    RelativeLayout rl_restoration_etr;
    ImageButton ptwreq_arobtn, ptwisuedtl_arobtn, ptwclosrdtl_arobtn, request_date_button, planned_startdate_button, planned_enddate_button, brkeropen_date_button, linecharging_datebtn, restore_date_button, ptwissue_date_button, ptwclose_date_button;
    private ProgressDialog progressDialog;

    Spinner spnr_VoltageLvl, spnr_GsspssName, spn_isDtoutage, spn_dtr_rating;
    boolean is_ptw_close, is_ptw_reject, isplannedStartDateTimeChange, isPA_RejectBtnClick;

    int equipment_id, isolation_type, outage_subtype_id, outage_type_id, aprove_loginId, dev_id_chk, ptw_workingparty;
    long issueDateMilli, requestDateMilli;
    /**
     * The fields given "" start empty, while the other strings stay null until assigned, so string
     * methods called on them need a null check first.
     */
    String equipment_type_id, request_dateTime = "", restoration_dateTime = "", type_spnr_VoltageLvl = "",
            type_spnr_GsspssName = "", type_spn_EquipmentType = "", type_spn_EquipmentName = "", type_spn_OutageType = "", type_spn_OutageSubtype = "", type_spn_ptw_issuedto = "", type_spn_IsolationType = "",
            type_spn_aprov_from = "", insertbyID, approval_reject_reason, P_Loginid, approved_date, breakerOpen_DateTime, line_charging_DateTime,
            ptw_issue_DateTime, ptw_close_DateTime, workdesc, discom, equiptype, intr_sr_no, is_Dt, dtrRatingVal, interptn_start_datetime,
            areas_afected, requested_load, outageInitiationTime, publicInfoMedium, noOf_portable_ground, portable_ground_removed_data,
            breaker_open_data, ltSwitchOpen_data, ltProtection_data, safety_zone_created_data, safety_zone_removed_data,
            tag_putin_scada_data, tag_removed_scada_data, god_open_data, openingrefnumbr, operator_closing_refnumbr, equipName, rejection_reason,
            optclLCNO, isopt_outsidepss, roleId, jsa_filled_data, closing_ref_no, planned_start_DateTime, planned_end_DateTime, created_on, user_name,
            operator_open_refnum, weatherDesc, weatherId, ptwstatus, outageTypeName, outageSubTypeName, isolationTypeName, workingpartyName, erd_time_min;
    Context mContext = this;
    ImageView iv_menu;
    AlertDialog dialog = null, dialog1 = null, dialog2 = null;
    /**
     * The calendar captures the time this activity was constructed and is shared, so any date
     * picker that sets its fields changes it for later readers.
     */
    final Calendar mCalendar = Calendar.getInstance();
    int count = 0;
    int counts = -1;

    private String responsePtwReq = "";
    private String responsePTW_Number = "";
    private String responsePTW_IssueUpdate = "";

    boolean[] selectedMedium;
    ArrayList<Integer> medList = new ArrayList<>();
    String[] infoArray = {"Newspaper", "Press Release", "Local Announcement"};
    String[] isDtData = {"No", "Yes"};
    String[] isDtData1 = {"Yes"};

    /**
     * The SOAP action is the namespace followed by the method name, so each method name must
     * change together with its action string.
     */
    public final String METHOD_NAME = "Add_PTW_Records";
    public final String SOAP_ACTION = "http://tempuri.org/Add_PTW_Records";
    public final String METHOD_NAME_PTW_ISSUE_UPDATE = "Update_PTW_Records";
    public final String SOAP_ACTION_PTW_ISSUE_UPDATE = "http://tempuri.org/Update_PTW_Records";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptw_request_details);


        /*Main Menu Toolbar*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("PTW REQUEST DETAILS");
        }
        // The toolbar's navigation icon behaves exactly like the system Back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                onBackPressed();
            }
        });

        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, anchored to the menu icon.
                PopupMenu menu = new PopupMenu(PTW_Request_Details_Activity.this, iv_menu);
                menu.getMenuInflater().inflate(R.menu.menu_main, menu.getMenu());
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title text, so renaming or
                        // translating an entry in menu_main silently turns its action into a
                        // no-op.
                        if (item.getTitle().equals("Logout")){
                            // Clear the session and go back to the login screen
                            user_sessionData.logoutUser();
                            // The session is cleared before the login screen starts, and this
                            // activity is finished so that Back cannot return to it.
                            Intent intent = new Intent(PTW_Request_Details_Activity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            // The application context is used because this activity has already
                            // been asked to finish.
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // This also finishes the current screen, so returning from the sync screen
                        // does not land back here.
                        if (item.getTitle().equals("Sync Master Data")){
                            Intent intent = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        // Every item, including unmatched ones, is reported as handled.
                        return true;
                    }
                });
                menu.show();
            }
        });


        btn_ptw_request = findViewById(R.id.btn_ptw_request);
        btn_ptw_detail = findViewById(R.id.btn_ptw_detail);

        btn_ptw_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the selector background with the button colour as text,
                // and the other tab gets the inverse. These four calls must stay mirrored with
                // those in the detail listener.
                btn_ptw_request.setBackgroundResource(R.drawable.tabs_selector);
                btn_ptw_request.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_detail.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_detail.setTextColor(getApplication().getResources().getColor(R.color.white));
            }
        });

        btn_ptw_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_ptw_detail.setBackgroundResource(R.drawable.tabs_selector);
                btn_ptw_detail.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_request.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_request.setTextColor(getApplication().getResources().getColor(R.color.white));
                // This opens the detail screen and finishes this one, so Back from there does not
                // return to this request form.
                Intent intent = new Intent(mContext, PTW_Detail_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        // This runs only after the toolbar, menu and tab buttons are bound.
        init();
    }

}
