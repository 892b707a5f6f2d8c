/*
 * Carries one PTW form through its life: entering a request, saving it as OP or AP, then issuing,
 * rejecting, approving or closing it. Each step reads widgets into fields, checks them, confirms
 * in a dialog, and then either posts to a SOAP service on a background task or, with no connected
 * network, writes the same fields into PtwentryDB. init wires every widget, lays out the sections
 * for the stored ptwstatus and the role, replays a stored request through loadPreviousData, and
 * only then fills the spinners, so the loaders can match the restored names. Spinner callbacks
 * chain further loads: voltage and GSS/PSS feed equipment type and name, outage type feeds sub
 * type and working party, and sub type feeds weather. Each button puts its outcome in the static
 * Constants.PTW_STATUS and PTW_STATUS_DESC, which allUpdateStatus and the update task read later.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;
import com.model.ApproveModel;
import com.model.Master0;
import com.model.Master1;
import com.model.Master2;
import com.model.Master3;
import com.model.Master4;
import com.model.Master5;
import com.model.Master6;
import com.model.Master7;
import com.model.Master8;
import com.model.MethodOfDTR;
import com.model.MethodOfWeather;
import com.model.PendingForApprovalModel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This is the screen for PTW request details: entering, issuing, approving, rejecting and closing
 * a PTW request, or showing one stored in PtwentryDB. Spinner selection callbacks for this screen
 * arrive through the OnItemSelectedListener methods.
 * <p>
 * A stored request's fields are locked or filled according to its status, the isolation type and
 * the user's role: they are locked by role (line man) and by PTW status code. ptwstatus and roleId
 * must be non-null before any loader runs, since they are dereferenced without checks. Each
 * spinner is filled from a PtwentryDB master table, and the saved value is preselected by matching
 * its text.
 * <p>
 * Each validation method reads the form into fields, stops at the first failed rule with a toast,
 * and otherwise moves to the next step. Form values are kept in fields and either posted by the
 * async tasks or written locally through ptw_db.
 * <p>
 * Each date field is filled by a date picker followed by a 24-hour time picker. The request time
 * sets the earliest date for the issue, planned start, breaker-open and restoration pickers. The
 * issue time sets the earliest date for the close and line-charging pickers.
 */
public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {

    /**
     * Zero until loadPreviousData reads a stored row or postPtwRequestDtlsData parses a numeric
     * reply from the service. It is sent as SRLNO on update and passed to both local write
     * methods. For an AJ resubmission its value decides whether the request is inserted anew or
     * updated.
     */
    int SLNO;
    /**
     * consumr_affected holds the consumer count as text; the isolation-type handler parses it as a
     * double, so init sets it to "0" before any selection. equip_consumr_affected keeps the
     * selected equipment's own count as the upper bound checked in ptwEntryValidationCheck.
     * ptw_reg_no is the request key, sent as appk_id and used as the local row key.
     */
    String consumr_affected, ptw_reg_no, equip_consumr_affected;

    // et_lineman_openrefnum: ACTIVATION PSS
    EditText et_dtr_loc, et_area_afected, et_optcl_lcno, et_load, et_consumr_affected, et_workdesc, et_iso_pt,
            et_link_tripId, et_rejection_reason, et_operator_closing_refnumbr, et_lineman_openrefnum, et_erd_min, et_portable_ground;
    // tv_closing_refnumbr: PASSIVATION PSS
    TextView tv_ptwnumber, tv_closing_refnumbr, tv_opening_refnumbr, tv_BrekerOpenatPss, tv_brkeropen_date,
            tv_restoration_etr, tv_restoration_date, tv_request_datetime,
            tv_ptwissue_date, tv_ptw_close_date, tv_msg, tv_BrekrOpnatPssDt_Txt, tv_line_charging_date, tv_plannedstart_datetime, tv_plannedend_datetime, tv_isDt_outage,
            tv_outage_inittime, tv_public_info,tv_title;
    /**
     * Each group's listener writes "Yes" or "No" into its matching *_data string. Validation and
     * both senders read those strings, not the widgets, so a group whose listener never fired
     * leaves its string null or holding the restored value.
     */
    RadioGroup rg_god_open, rg_breaker_open, rg_portable_ground_removed, rg_jsa_filled, rg_safetyzone_created, rg_ltProtection_avail, rg_tag_putin_scada, rg_tag_removed_scada, rg_ltSwitch_open, rg_safetyzone_removed;

    /**
     * Rows read for ptw_reg_no by loadPreviousData. An empty list marks a request never stored,
     * and ptwEntryValidationCheck then asks CommonMethods for a fresh request number before
     * saving.
     */
    private ArrayList<PendingForApprovalModel> pendingList;
    /**
     * Local store opened in init and shared by restoring, offline saves, the in-progress permit
     * lookups and the time-window checks. The spinner loaders open their own PtwentryDB on
     * mContext instead of using this one.
     */
    PtwentryDB ptw_db;
    /**
     * Set from a stored row or from a GSS/PSS selection whose code is above zero. It filters the
     * equipment-type list and the approver list, and it is sent as gsspss_id.
     */
    int gsspss_cd;
    String gsspss_Name, voltage_Name, voltage_level_id;
    SessionManager user_sessionData;
    /**
     * Other in-progress permits found for the selected equipment. It is refreshed right before
     * each call to showInProcesPtwDialog, which adds one row per entry.
     */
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
    /**
     * is_ptw_reject makes the confirm dialog skip building a PTW number.
     * isplannedStartDateTimeChange reopens the 48-hour and cut-off checks for a request that
     * already has a status. isPA_RejectBtnClick picks the remark dialog over a direct post in
     * ApprovalPendingValidationCheck.
     */
    boolean is_ptw_close, is_ptw_reject, isplannedStartDateTimeChange, isPA_RejectBtnClick;

    /**
     * Ids come from spinner selections or from a stored row. outage_type_id and isolation_type
     * drive most branches in validation and layout, and init sets aprove_loginId to 0 until an
     * approver is chosen or restored.
     */
    int equipment_id, isolation_type, outage_subtype_id, outage_type_id, aprove_loginId, dev_id_chk, ptw_workingparty;
    /**
     * requestDateMilli stays 0 until a request time is chosen. Until then, the pickers that use it
     * as a minimum only forbid dates before the epoch. issueDateMilli stays 0 until an issue time
     * is chosen, so the close and line-charging pickers have no real lower bound before that.
     */
    long issueDateMilli, requestDateMilli;
    /**
     * The fields given "" start empty, while the other strings stay null until assigned, so string
     * methods called on them need a null check first. request_dateTime and restoration_dateTime
     * therefore print as empty strings before being assigned.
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
    /**
     * Same object as this, captured at construction so that dialogs, adapters and toasts built
     * inside anonymous and inner classes can reach the activity.
     */
    Context mContext = this;
    ImageView iv_menu;
    /**
     * dialog1 and dialog2 are created once and get a freshly inflated view on each call. dialog is
     * rebuilt each time by the approval, in-progress and exceed dialogs, so opening one replaces
     * the reference another's OK button dismisses.
     */
    AlertDialog dialog = null, dialog1 = null, dialog2 = null;
    /**
     * The calendar captures the time this activity was constructed and is shared, so any date
     * picker that sets its fields changes it for later readers. Every date picker opens on this
     * date, and the request picker cannot go earlier than this instant. It is never refreshed while
     * the screen stays open.
     */
    final Calendar mCalendar = Calendar.getInstance();
    int count = 0;
    int counts = -1;

    /**
     * Holds the last reply from Add_PTW_Records, or the fault text when the service answers with a
     * SOAP fault. The insert task returns it and parses it into SLNO.
     */
    private String responsePtwReq = "";
    /**
     * Stays empty until createPTWNumber builds it or a PTW number is received. allUpdateStatus
     * sends it as the PTW number.
     */
    private String responsePTW_Number = "";
    /**
     * Reply from Update_PTW_Records. The update task sets it to "" when the call throws, and
     * compares it with "1" in onPostExecute.
     */
    private String responsePTW_IssueUpdate = "";

    /**
     * Checked state for the medium dialog, sized to infoArray in loadPublicInfoMediumData. The
     * builder writes ticks straight into this array, so the dialog reopens with earlier ticks.
     */
    boolean[] selectedMedium;
    /**
     * Indices of ticked media, kept sorted so the joined text follows infoArray order rather than
     * click order.
     */
    ArrayList<Integer> medList = new ArrayList<>();
    String[] infoArray = {"Newspaper", "Press Release", "Local Announcement"};
    /**
     * The position chosen in spn_isDtoutage is saved as is_Dt, so with this array "0" means No and
     * "1" means Yes, and the DTR details appear for "1".
     */
    String[] isDtData = {"No", "Yes"};
    String[] isDtData1 = {"Yes"};

    public final String METHOD_NAME = "Add_PTW_Records";
    public final String SOAP_ACTION = "http://tempuri.org/Add_PTW_Records";
    public final String METHOD_NAME_PTW_ISSUE_UPDATE = "Update_PTW_Records";
    public final String SOAP_ACTION_PTW_ISSUE_UPDATE = "http://tempuri.org/Update_PTW_Records";

    /**
     * Sets up the toolbar, the popup menu and the two top tab buttons, then hands all form setup
     * to init.
     */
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
        // The toolbar arrow takes the same route as the back key, which this class overrides to
        // open PTW_HomePage.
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
                // Menu items are matched by their title text, so a renamed title in the menu
                // resource no longer triggers its action.
                PopupMenu menu = new PopupMenu(PTW_Request_Details_Activity.this, iv_menu);
                menu.getMenuInflater().inflate(R.menu.menu_main, menu.getMenu());
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().equals("Logout")){
                            // Clear the session and go back to the login screen
                            user_sessionData.logoutUser();
                            Intent intent = new Intent(PTW_Request_Details_Activity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // Opening master sync finishes this screen, so form input not yet saved is
                        // lost.
                        if (item.getTitle().equals("Sync Master Data")){
                            Intent intent = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        return true;
                    }
                });
                menu.show();
            }
        });


        btn_ptw_request = findViewById(R.id.btn_ptw_request);
        btn_ptw_detail = findViewById(R.id.btn_ptw_detail);

        // The two top buttons act as tabs: the chosen one takes the selector background and the
        // other the flat color. The request tab only restyles, while the detail tab also starts
        // PTW_Detail_Activity and finishes this one.
        btn_ptw_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                Intent intent = new Intent(mContext, PTW_Detail_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        // Runs after setContentView, so every findViewById in init can reach the layout's views.
        init();
    }


    private void init() {
        //Disable keyboard on screen load
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Opened before the launch branch below, because loadPreviousData and every radio listener
        // that looks up in-progress permits depend on it.
        ptw_db = new PtwentryDB(this);
        //getting session data from utill method
        user_sessionData = new SessionManager(this);
        // Login values saved earlier under a fixed preferences name. roleId and discom come back
        // null when missing, and both are compared with methods called on them later, so a login
        // must have stored them.
        SharedPreferences shared = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        shared.edit();
        P_Loginid = shared.getString("P_Loginid", null);
        roleId = shared.getString("ROLE_ID", null);
        discom = shared.getString("DISCOM", null);
        user_name = shared.getString("USER_NAME", "");
        // Defaults to 0 and becomes the last digit appended to the PTW number in createPTWNumber.
        dev_id_chk = shared.getInt("dev_id_chk", 0);
        //get the bundle values
        Bundle extras = getIntent().getExtras();
        // There are three ways in. With PTW_REG_NO a stored request reopens with its status and a
        // random opening reference. With other extras a new request is prefilled from an
        // interruption record. With no extras a blank new request starts.
        if (extras != null && extras.getString("PTW_REG_NO") != null) {
            ptw_reg_no = extras.getString("PTW_REG_NO");
            ptwstatus = extras.getString("PTW_STATUS");
            // nextInt(10000 - 0) + 0 draws 0 to 9999, and %04d left-pads it, so a draw of 42 shows
            // as "0042".
            int min = 0000;
            int max = 10000;
            Random random = new Random();
            int i1 = random.nextInt(max - min) + min;
            openingrefnumbr = String.format("%04d", i1);
        } else if (extras != null) {
            // ptwstatus becomes "" so the status branch below takes the new-request layout.
            // Raising counts here keeps the prefilled voltage, GSS/PSS and equipment choices on
            // the first voltage event.
            openingrefnumbr = ptwstatus = ptw_reg_no = "";
            counts++;
            voltage_Name = extras.getString("intr_voltage_level");
            equiptype = extras.getString("intr_equip_type");
            gsspss_Name = extras.getString("intr_gss_pss");
            intr_sr_no = extras.getString("intr_sr_no");
            voltage_level_id = extras.getString("intr_voltage_id");
        } else {
            // A blank start sets intr_sr_no to "" too, so the linked trip id field below opens
            // editable and empty.
            openingrefnumbr = ptwstatus = intr_sr_no = ptw_reg_no = "";
        }
        ptwreq_arobtn = findViewById(R.id.ptwreq_arobtn);
        ptwreq_hidden_view = findViewById(R.id.ptwreq_hidden_view);

        ptwisuedtl_arobtn = findViewById(R.id.ptwisuedtl_arobtn);
        ptwisudtl_hidden_view = findViewById(R.id.ptwisudtl_hidden_view);

        ptwclosrdtl_arobtn = findViewById(R.id.ptwclosrdtl_arobtn);
        ptwclosrdtl_hidden_view = findViewById(R.id.ptwclosrdtl_hidden_view);
        //Get the spinner Id
        spnr_VoltageLvl = findViewById(R.id.spn_voltage_level);
        spnr_GsspssName = findViewById(R.id.spn_Gsspss_name);
        spn_EquipmentType = findViewById(R.id.spn_equipment_type);
        spn_EquipmentName = findViewById(R.id.spn_equipment_name);
        spn_isDtoutage = findViewById(R.id.spn_isDt_outage);
        spn_dtr_rating = findViewById(R.id.spn_dtr_rating);
        spn_OutageType = findViewById(R.id.spn_outage_type);
        spn_OutageSubtype = findViewById(R.id.spn_outage_subtype);
        spn_ptw_issuedto = findViewById(R.id.spn_ptw_issuedto);
        spn_IsolationType = findViewById(R.id.spn_isolation_type);
        spn_Weather = findViewById(R.id.spn_weather);
        spn_Aprovfrom = findViewById(R.id.spn_aprov_from);

        et_dtr_loc = findViewById(R.id.et_dtr_loc);
        et_load = findViewById(R.id.et_load);

        tv_request_datetime = findViewById(R.id.tv_request_datetime);
        request_date_button = findViewById(R.id.request_date_button);

        tv_restoration_etr = findViewById(R.id.tv_restoration_etr);
        et_erd_min = findViewById(R.id.et_erd_min);

        tv_isDt_outage = findViewById(R.id.tv_isDt_outage);

        tv_restoration_date = findViewById(R.id.tv_restoration_date);

        restore_date_button = findViewById(R.id.restore_date_button);

        et_workdesc = findViewById(R.id.et_Outage_description);

        et_consumr_affected = findViewById(R.id.et_consumr_affected);

        et_area_afected = findViewById(R.id.et_area_afected);
        et_link_tripId = findViewById(R.id.et_link_tripId);
        LinearLayout ll_TopBtnView = findViewById(R.id.ll_TopBtnView);
        ll_approval_view = findViewById(R.id.ll_approval_view);
        ll_approverfrom = findViewById(R.id.ll_approverfrom);
        ll_approverfrom_spinner = findViewById(R.id.ll_approverfrom_spinner);
        rg_jsa_filled = findViewById(R.id.rg_jsa_filled);
        tv_public_info = findViewById(R.id.tv_public_info);

        ll_isdtr = findViewById(R.id.ll_isdtr);

        ll_linemanptw_view = findViewById(R.id.ll_linemanptw_view);
        is_dtrview_content = findViewById(R.id.is_dtrview_content);
        LinearLayout ptw_isudtlfix_layout = findViewById(R.id.ptw_isudtlfix_layout);
        LinearLayout ptw_closrdtlfix_layout = findViewById(R.id.ptw_closrdtlfix_layout);
        LinearLayout approval_btnview = findViewById(R.id.approval_btnview);
        otherthan11kv_specific_View = findViewById(R.id.otherthan11kv_specific_View);
        elevenkv_specific_View = findViewById(R.id.elevenkv_specific_View);
        ll_restoration_edr = findViewById(R.id.ll_restoration_edr);
        rl_restoration_etr = findViewById(R.id.rl_restoration_etr);

        affected_hiddenView = findViewById(R.id.affected_hiddenView);

        btn_ptw_saverequest = findViewById(R.id.btn_ptw_saverequest);
        btn_ptw_reset = findViewById(R.id.btn_ptw_reset);

        spn_AffectedGsspss = findViewById(R.id.spn_affected_gss);
        spn_Affected11kvbus = findViewById(R.id.spn_affected_11kvbus);
        spn_Affected11kvfeder = findViewById(R.id.spn_affected_11kvfeder);
        spn_Htcosumers = findViewById(R.id.spn_htconsumers);

        //Attaching the spinner to OnItemseletedlistner
        spnr_VoltageLvl.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spnr_GsspssName.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_EquipmentType.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_EquipmentName.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_isDtoutage.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_dtr_rating.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_OutageType.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_OutageSubtype.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_ptw_issuedto.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_IsolationType.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_Weather.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_Aprovfrom.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_AffectedGsspss.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_Affected11kvbus.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_Affected11kvfeder.setOnItemSelectedListener(PTW_Request_Details_Activity.this);
        spn_Htcosumers.setOnItemSelectedListener(PTW_Request_Details_Activity.this);

        //Initializing plannedstartDate boolean to false
        isplannedStartDateTimeChange = Boolean.valueOf(false);

        // Each arrow button flips its section between shown and gone and swaps its icon to match.
        // The status branch later in init decides which sections start open.
        ptwreq_arobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ptwreq_hidden_view.getVisibility() == View.VISIBLE) {
                    ptwreq_hidden_view.setVisibility(View.GONE);
                    ptwreq_arobtn.setImageResource(R.drawable.add_more_plus_icon);
                } else {
                    ptwreq_hidden_view.setVisibility(View.VISIBLE);
                    ptwreq_arobtn.setImageResource(R.drawable.close_less_minus_icon);
                }
            }
        });
        ptwisuedtl_arobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ptwisudtl_hidden_view.getVisibility() == View.VISIBLE) {
                    ptwisudtl_hidden_view.setVisibility(View.GONE);
                    ptwisuedtl_arobtn.setImageResource(R.drawable.add_more_plus_icon);
                } else {
                    ptwisudtl_hidden_view.setVisibility(View.VISIBLE);
                    ptwisuedtl_arobtn.setImageResource(R.drawable.close_less_minus_icon);
                }
            }
        });
        ptwclosrdtl_arobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ptwclosrdtl_hidden_view.getVisibility() == View.VISIBLE) {
                    ptwclosrdtl_hidden_view.setVisibility(View.GONE);
                    ptwclosrdtl_arobtn.setImageResource(R.drawable.add_more_plus_icon);
                } else {
                    ptwclosrdtl_hidden_view.setVisibility(View.VISIBLE);
                    ptwclosrdtl_arobtn.setImageResource(R.drawable.close_less_minus_icon);
                }
            }
        });

        // jsa_filled_data stays null until a choice is made or loadPreviousData checks a stored
        // answer, and it is sent to the service as it stands.
        rg_jsa_filled.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_jsafilled_yes) {
                    jsa_filled_data = "Yes";
                } else if (checkedId == R.id.rb_jsafilled_no) {
                    jsa_filled_data = "No";
                }
            }
        });

        // The status is set before validation because AJ resubmissions go through the update task,
        // which reads Constants.PTW_STATUS. New requests take their code from outage_type_id
        // inside the insert paths. The arguments false, false keep validation on the request path
        // rather than the issue checks.
        btn_ptw_saverequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (outage_type_id == 2) {
                    Constants.PTW_STATUS = "AP";
                } else {
                    Constants.PTW_STATUS = "OP";
                }
                ptwEntryValidationCheck(false, false);
            }
        });
        // Restarts with an intent that has no extras, so the new instance opens through the
        // blank-request branch of init, and all current input is dropped.
        btn_ptw_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Restart the Activity
                Intent intent = new Intent(getApplicationContext(), PTW_Request_Details_Activity.class);
                startActivity(intent);
                finish();
                btn_ptw_saverequest.setEnabled(true);
                btn_ptw_saverequest.setClickable(true);
            }
        });

        //to check intr_sr_no is getting or Not
        if (!"".equals(intr_sr_no)) {
            et_link_tripId.setText(intr_sr_no);
            et_link_tripId.setBackgroundColor(Color.parseColor("#20000000")); //Light Grey color
            et_link_tripId.setFocusable(false);
            et_link_tripId.setCursorVisible(false);
            et_link_tripId.setKeyListener(null);
        } else {
            et_link_tripId.setText(intr_sr_no);
            et_link_tripId.setBackgroundColor(Color.parseColor("#00000000")); //Transparent color
            et_link_tripId.setFocusable(true);
            et_link_tripId.setCursorVisible(true);
            et_link_tripId.setKeyListener(DigitsKeyListener.getInstance());
        }
        // Defaults that let parsing and sending work before any selection: the isolation-type
        // handler parses consumr_affected, and the zero strings are what gets posted when those
        // fields stay blank.
        consumr_affected = "0";
        aprove_loginId = 0;
        noOf_portable_ground = "0";
        erd_time_min = "0";
        et_optcl_lcno = findViewById(R.id.et_optcl_lcno);
        // Captured once when the screen opens and passed to both local write methods as the
        // creation time.
        created_on = CommonMethods.getCurrentDate();

        rg_breaker_open = findViewById(R.id.rg_breaker_open);
        // Yes stamps the breaker-open field with the current time and No clears it. For outage
        // type 2 either choice also sets the request time to two minutes before now through
        // RevisedReqDate.
        rg_breaker_open.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_yes) {
                    breaker_open_data = "Yes";
                    String date = CommonMethods.getCurrentDate();
                    tv_brkeropen_date.setText(date);
                    if (outage_type_id == 2)
                        tv_request_datetime.setText(RevisedReqDate());
                } else if (checkedId == R.id.rb_no) {
                    breaker_open_data = "No";
                    tv_brkeropen_date.setText("");
                    if (outage_type_id == 2)
                        tv_request_datetime.setText(RevisedReqDate());
                }
            }
        });

        rg_god_open = findViewById(R.id.rg_god_open);
        RadioButton rb_god_def = (RadioButton) rg_god_open.getChildAt(0);
        // The first child is checked before the listener is attached, so no callback fires and
        // god_open_data stays null. ptwIssuedtlsValidationCheck fills null with "Yes" for
        // isolation types other than 10.
        rb_god_def.setChecked(true);

        rg_god_open.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_god_yes) {
                    god_open_data = "Yes";
                } else if (checkedId == R.id.rb_god_no) {
                    god_open_data = "No";
                }
            }
        });

        et_iso_pt = findViewById(R.id.et_iso_pt);

        rg_tag_putin_scada = findViewById(R.id.rg_tag_putin_scada);
        RadioButton rb_tagputin_def = (RadioButton) rg_tag_putin_scada.getChildAt(0);
        // Same pattern as the god-open group: the default is checked before the listener exists,
        // so tag_putin_scada_data stays null until changed or restored, and issue validation
        // defaults it to "Yes".
        rb_tagputin_def.setChecked(true);

        rg_tag_putin_scada.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_tagputin_yes) {
                    tag_putin_scada_data = "Yes";
                } else if (checkedId == R.id.rb_tagputin_no) {
                    tag_putin_scada_data = "No";
                }
            }
        });
        rg_safetyzone_created = findViewById(R.id.rg_safetyzone_created);
        // Yes stamps tv_ptwissue_date with the current time and No clears it, so the issue time
        // follows this answer unless the issue picker changes it afterwards.
        rg_safetyzone_created.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_safetyzone_yes) {
                    safety_zone_created_data = "Yes";
                    String date = CommonMethods.getCurrentDate();
                    tv_ptwissue_date.setText(date);
                } else if (checkedId == R.id.rb_safetyzone_no) {
                    safety_zone_created_data = "No";
                    tv_ptwissue_date.setText("");
                }
            }
        });

        rg_safetyzone_removed = findViewById(R.id.rg_safetyzone_removed);
        // Yes stamps the close date with now. For a permit in IP it also lists any other
        // in-progress permits on the same equipment_id.
        rg_safetyzone_removed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_safetyzone_removed_yes) {
                    safety_zone_removed_data = "Yes";
                    String date = CommonMethods.getCurrentDate();
                    tv_ptw_close_date.setText(date);
                    al_records = ptw_db.fetchInProgressPtwData(equipment_id);
                    if (!(al_records.isEmpty()) && ptwstatus.equals("IP")) {
                        showInProcesPtwDialog();
                    }
                } else if (checkedId == R.id.rb_safetyzone_removed_no) {
                    safety_zone_removed_data = "No";
                    tv_ptw_close_date.setText("");
                }
            }
        });

        rg_tag_removed_scada = findViewById(R.id.rg_tag_removed_scada);
        RadioButton rb_tagrmvd_def = (RadioButton) rg_tag_removed_scada.getChildAt(0);
        // Checked before the listener is attached, so tag_removed_scada_data stays null until
        // changed or restored. ptwClosedtlsValidationCheck then fills it with "Yes".
        rb_tagrmvd_def.setChecked(true);
        rg_tag_removed_scada.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_tagremoved_yes) {
                    tag_removed_scada_data = "Yes";
                } else if (checkedId == R.id.rb_tagremoved_no) {
                    tag_removed_scada_data = "No";
                }
            }
        });

        rg_portable_ground_removed = findViewById(R.id.rg_portable_ground_removed);
        RadioButton rb_survey_def = (RadioButton) rg_portable_ground_removed.getChildAt(0);
        // Same silent default as above. portable_ground_removed_data is filled with "Yes" by the
        // close checks when it is still empty.
        rb_survey_def.setChecked(true);

        rg_portable_ground_removed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_portablegndremoved_yes) {
                    portable_ground_removed_data = "Yes";
                } else if (checkedId == R.id.rb_portablegndremoved_no) {
                    portable_ground_removed_data = "No";
                }
            }
        });

        rg_ltProtection_avail = findViewById(R.id.rg_ltProtection_avail);
        // Neither LT group gets a default choice. A line man must answer Yes to both or
        // ptwEntryValidationCheck stops with a toast.
        rg_ltProtection_avail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_ltProtection_yes) {
                    ltProtection_data = "Yes";
                } else if (checkedId == R.id.rb_ltProtection_no) {
                    ltProtection_data = "No";
                }
            }
        });

        rg_ltSwitch_open = findViewById(R.id.rg_ltSwitch_open);
        rg_ltSwitch_open.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_ltSwitch_yes) {
                    ltSwitchOpen_data = "Yes";
                } else if (checkedId == R.id.rb_ltSwitch_no) {
                    ltSwitchOpen_data = "No";
                }
            }
        });
        //Intilesing from XML file
        tv_ptwnumber = findViewById(R.id.tv_ptwnumber);
        tv_BrekerOpenatPss = findViewById(R.id.tv_BrekerOpenatPss);
        tv_brkeropen_date = findViewById(R.id.tv_brkeropen_date);
        tv_BrekrOpnatPssDt_Txt = findViewById(R.id.tv_BrekrOpnatPssDt_Txt);
        brkeropen_date_button = findViewById(R.id.brkeropen_date_button);
        et_portable_ground = findViewById(R.id.et_portable_ground);
        tv_ptwissue_date = findViewById(R.id.tv_ptwissue_date);
        ptwissue_date_button = findViewById(R.id.ptwissue_date_button);
        tv_opening_refnumbr = findViewById(R.id.tv_opening_refnumbr);
        et_lineman_openrefnum = findViewById(R.id.et_lineman_openrefnum);
        et_rejection_reason = findViewById(R.id.et_rejection_reason);
        btn_ptwissue_save = findViewById(R.id.btn_ptwissue_save);

        // Shows the opening reference chosen in the launch branch: four random digits for a stored
        // request, and "" for a new one.
        tv_opening_refnumbr.setText(openingrefnumbr);

        tv_ptw_close_date = findViewById(R.id.tv_ptw_close_date);
        ptwclose_date_button = findViewById(R.id.ptwclose_date_button);
        tv_closing_refnumbr = findViewById(R.id.tv_closing_refnumbr);
        et_operator_closing_refnumbr = findViewById(R.id.et_operator_closing_refnumbr);

        tv_line_charging_date = findViewById(R.id.tv_line_charging_date);
        linecharging_datebtn = findViewById(R.id.linecharging_datebtn);

        tv_plannedstart_datetime = findViewById(R.id.tv_plannedstart_datetime);
        planned_startdate_button = findViewById(R.id.planned_startdate_button);
        tv_plannedend_datetime = findViewById(R.id.tv_plannedend_datetime);
        planned_enddate_button = findViewById(R.id.planned_enddate_button);
        tv_outage_inittime = findViewById(R.id.tv_outage_inittime);

        btn_ptwissue_save = findViewById(R.id.btn_ptwissue_save);
        // The arguments true, false send validation into ptwIssuedtlsValidationCheck and then to
        // the confirm dialog that builds the PTW number and posts status IP.
        btn_ptwissue_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_ptw_reject = false;
                Constants.PTW_STATUS_DESC = "Issued";
                Constants.PTW_STATUS = "IP";
                ptwEntryValidationCheck(true, false);
            }
        });

        btn_ptwissue_reject = findViewById(R.id.btn_ptwissue_reject);
        // Setting is_ptw_reject makes the reason mandatory and tells the confirm dialog to post
        // status RJ without building a PTW number.
        btn_ptwissue_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_ptw_reject = true;
                Constants.PTW_STATUS_DESC = "Rejected";
                Constants.PTW_STATUS = "RJ";// PTW Rejected from issue

                ptwIssueRejectValidationCheck();
            }
        });

        btn_ptwclose_save = findViewById(R.id.btn_ptwclose_save);
        // The arguments true, true run the request, issue and close checks in turn, ending in an
        // update with status IC.
        btn_ptwclose_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.PTW_STATUS = "IC";
                Constants.PTW_STATUS_DESC = "Closer Initiated";
                ptwEntryValidationCheck(true, true);
            }
        });


        btn_ptwclose_close = findViewById(R.id.btn_ptwclose_close);
        // Runs the same chain as the close save button but posts status CP.
        btn_ptwclose_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_ptw_close = true;
                Constants.PTW_STATUS = "CP"; //Closed
                Constants.PTW_STATUS_DESC = "Closed";
                ptwEntryValidationCheck(true, true);
            }
        });

        btn_ptw_reject = findViewById(R.id.btn_ptw_reject);
        // For a stored AP request, validation goes to ApprovalPendingValidationCheck, where this
        // flag opens the remark dialog instead of posting straight away.
        btn_ptw_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPA_RejectBtnClick = true;
                Constants.PTW_STATUS_DESC = "Rejected From Approval";
                Constants.PTW_STATUS = "AJ";
                ptwEntryValidationCheck(false, false);
            }
        });

        btn_ptw_approve = findViewById(R.id.btn_ptw_approve);
        // Clears the reject flag so ApprovalPendingValidationCheck stamps approved_date with now
        // and posts status PA at once.
        btn_ptw_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPA_RejectBtnClick = false;
                Constants.PTW_STATUS_DESC = "Pending PSCC Approval";
                Constants.PTW_STATUS = "PA";
                ptwEntryValidationCheck(false, false);
            }
        });


        int min = 0000;
        int max = 10000;
        Random random = new Random();
        // Draws another 0 to 9999 value padded to four digits. loadPreviousData replaces it with
        // the stored closing reference for an IC permit.
        int i = random.nextInt(max - min) + min;

        closing_ref_no = String.format("%04d", i);
        tv_closing_refnumbr.setText(closing_ref_no);

        // Layout by the status the screen opened with. OP and AD show the issue details. AP shows
        // the request with the approver and approval buttons. AJ shows the request with save and
        // reset for resubmission. IP and IC show issue and close details with the issue buttons
        // hidden. Any other value, including "", is a new request. Each of the stored-status
        // branches raises counts.
        if (ptwstatus.equals("OP") || ptwstatus.equals("AD")) {
            ll_TopBtnView.setVisibility(View.GONE);
            ll_approverfrom.setVisibility(View.GONE);
            ll_approverfrom_spinner.setVisibility(View.GONE);
            ll_approval_view.setVisibility(View.GONE);
            ptwreq_hidden_view.setVisibility(View.GONE);
            ptwisudtl_hidden_view.setVisibility(View.VISIBLE);
            ptw_isudtlfix_layout.setVisibility(View.VISIBLE);
            ptw_closrdtlfix_layout.setVisibility(View.GONE);
            btn_ptw_saverequest.setVisibility(View.GONE);
            btn_ptw_reset.setVisibility(View.GONE);
            approval_btnview.setVisibility(View.GONE);
            // Only a line man sees the extra block holding the LT protection and LT switch
            // questions.
            if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
                ll_linemanptw_view.setVisibility(View.VISIBLE);
            } else {
                ll_linemanptw_view.setVisibility(View.GONE);
            }
            counts++;
        } else if (ptwstatus.equals("AP")) {
            ll_TopBtnView.setVisibility(View.GONE);
            ll_approverfrom.setVisibility(View.VISIBLE);
            ll_approverfrom_spinner.setVisibility(View.VISIBLE);
            ll_approval_view.setVisibility(View.VISIBLE);
            ptwreq_hidden_view.setVisibility(View.VISIBLE);
            ptwisudtl_hidden_view.setVisibility(View.GONE);
            ptw_isudtlfix_layout.setVisibility(View.GONE);
            ptw_closrdtlfix_layout.setVisibility(View.GONE);
            btn_ptw_saverequest.setVisibility(View.GONE);
            btn_ptw_reset.setVisibility(View.GONE);
            approval_btnview.setVisibility(View.VISIBLE);
            ll_linemanptw_view.setVisibility(View.GONE);
            counts++;
        } else if (ptwstatus.equals("AJ")) {
            ll_TopBtnView.setVisibility(View.GONE);
            ll_approverfrom.setVisibility(View.VISIBLE);
            ll_approverfrom_spinner.setVisibility(View.VISIBLE);
            ll_approval_view.setVisibility(View.VISIBLE);
            ptwreq_hidden_view.setVisibility(View.VISIBLE);
            ptwisudtl_hidden_view.setVisibility(View.GONE);
            ptw_isudtlfix_layout.setVisibility(View.GONE);
            ptw_closrdtlfix_layout.setVisibility(View.GONE);
            btn_ptw_saverequest.setVisibility(View.VISIBLE);
            btn_ptw_reset.setVisibility(View.VISIBLE);
            approval_btnview.setVisibility(View.GONE);
            ll_linemanptw_view.setVisibility(View.GONE);
            counts++;
        } else if ((ptwstatus.equals("IP") || (ptwstatus.equals("IC")))) {
            ll_TopBtnView.setVisibility(View.GONE);
            ll_approverfrom.setVisibility(View.GONE);
            ll_approverfrom_spinner.setVisibility(View.GONE);
            ll_approval_view.setVisibility(View.GONE);
            ptwreq_hidden_view.setVisibility(View.GONE);
            ptwisudtl_hidden_view.setVisibility(View.GONE);
            ptwclosrdtl_hidden_view.setVisibility(View.VISIBLE);
            ptw_isudtlfix_layout.setVisibility(View.VISIBLE);
            ptw_closrdtlfix_layout.setVisibility(View.VISIBLE);
            btn_ptw_saverequest.setVisibility(View.GONE);
            btn_ptw_reset.setVisibility(View.GONE);
            btn_ptwissue_save.setVisibility(View.GONE);
            btn_ptwissue_reject.setVisibility(View.GONE);
            approval_btnview.setVisibility(View.GONE);
            if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
                ll_linemanptw_view.setVisibility(View.VISIBLE);
            } else {
                ll_linemanptw_view.setVisibility(View.GONE);
            }
            counts++;
        } else {
            ptwreq_arobtn.setImageResource(R.drawable.close_less_minus_icon);
            ll_approval_view.setVisibility(View.GONE);
            ptwreq_hidden_view.setVisibility(View.VISIBLE);
            ptwisudtl_hidden_view.setVisibility(View.GONE);
            ptw_isudtlfix_layout.setVisibility(View.GONE);
            ptw_closrdtlfix_layout.setVisibility(View.GONE);
            btn_ptw_saverequest.setVisibility(View.VISIBLE);
            approval_btnview.setVisibility(View.GONE);
            ll_approverfrom.setVisibility(View.GONE);
            ll_approverfrom_spinner.setVisibility(View.GONE);
            // For a line man the save button reads NEXT, because a successful insert reopens this
            // screen as OP for the issue step, and reset is hidden.
            if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
                ll_linemanptw_view.setVisibility(View.VISIBLE);
                btn_ptw_reset.setVisibility(View.GONE);
                btn_ptw_saverequest.setText("NEXT");
            } else {
                ll_linemanptw_view.setVisibility(View.GONE);
                btn_ptw_reset.setVisibility(View.VISIBLE);
                btn_ptw_saverequest.setText("SAVE REQUEST");
            }
        }

        // Restoring runs before the loaders so that the names they match, such as voltage_Name and
        // outageTypeName, already hold stored values. It can also replace ptwstatus with the
        // stored row's status before the loaders read it.
        loadPreviousData();

        // Each loader preselects by matching text. Setting the adapter and selection later fires
        // onItemSelected, which loads the dependent spinners.
        loadSpinnerVoltageData();
        loadGsspssNameData();
        loadISDtOutageData();
        loadOutageTypeData();
        loadIsolationTypeData();
        loadPublicInfoMediumData();
        loadDtrRatingData();
        // The picker setup methods only attach click listeners. No dialog opens until the user
        // presses a date button.
        loadRequestDateTimePicker();
        loadRestoreDateTimePicker();
        loadBreakerOpenDateTimePicker();
        loadPTWIssueDateTimePicker();
        loadPTWCloseDateTimePicker();
        loadEqipCharingDateTimePicker();
        loadPlannedStartDateTimePicker();
        loadPlannedEndDateTimePicker();
    }


    /**
     * Returns now minus two minutes in the dd-MMM-yyyy HH:mm pattern that the pickers and
     * validators share. At 10:01 the time part reads 09:59.
     */
    private String RevisedReqDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date myDate = new Date();
        System.out.println("Current Date " + sdf.format(myDate));

        Calendar cal = Calendar.getInstance();
        cal.setTime(myDate);
        // Calendar.add carries across hours and days, so 00:01 becomes 23:59 of the previous day.
        cal.add(Calendar.MINUTE, -2);
        Date newDate = cal.getTime();
        System.out.println("Updated Date " + sdf.format(newDate));

        return sdf.format(newDate);
    }


    private void loadPreviousData() {

        // The loop below runs once per returned row, so with several rows the last one wins, and
        // with none the form keeps its defaults.
        pendingList = ptw_db.FetchIndividualOutageRequestData(ptw_reg_no);

        for (int i = 0; i < pendingList.size(); i++) {

            PendingForApprovalModel approvedmodel = pendingList.get(i);

            ptw_reg_no = approvedmodel.getAppPkId();
            SLNO = approvedmodel.getSlno();

            voltage_level_id = approvedmodel.getVoltage_Id();

            // Voltage id "11" shows the voltage-11 view, whose visibility later decides whether
            // the breaker-open time is required.
            if (voltage_level_id.equalsIgnoreCase("11")) {
                otherthan11kv_specific_View.setVisibility(View.GONE);
                elevenkv_specific_View.setVisibility(View.VISIBLE);
            } else {
                otherthan11kv_specific_View.setVisibility(View.VISIBLE);
                elevenkv_specific_View.setVisibility(View.GONE);
            }

            voltage_Name = approvedmodel.getVoltage();
            // Appending "" lets parseInt take the getter's value whether it is a number or text. A
            // null becomes "null" and throws NumberFormatException.
            gsspss_cd = Integer.parseInt(approvedmodel.getGssPssId() + "");
            gsspss_Name = approvedmodel.getGssPssName();
            equipment_type_id = approvedmodel.getEqupType_Id();
            equiptype = approvedmodel.getEqupType();
            // Each stored id read by these parseInt calls must be numeric text for the restore to
            // complete.
            equipment_id = Integer.parseInt(approvedmodel.getEquipmentName_Id());
            equipName = approvedmodel.getEquipmentName();
            is_Dt = approvedmodel.getIsDtr();
            dtrRatingVal = approvedmodel.getDtrRatingId();
            et_dtr_loc.setText(approvedmodel.getDtrLoc());
            outage_type_id = Integer.parseInt(approvedmodel.getOutageType_Id());
            outageTypeName = approvedmodel.getOutageType();
            outage_subtype_id = Integer.parseInt(approvedmodel.getOutageSubType_Id());
            outageSubTypeName = approvedmodel.getOutageSubType();
            ptw_workingparty = Integer.parseInt(approvedmodel.getPtw_workingparty());
            workingpartyName = approvedmodel.getWorkingParty();
            isolation_type = Integer.parseInt(approvedmodel.getIsolationType_Id());
            isolationTypeName = approvedmodel.getIsolationType();

            requested_load = String.valueOf(approvedmodel.getLoadAmp());
            request_dateTime = approvedmodel.getRequestDate();
            restoration_dateTime = approvedmodel.getProbableRestorationDate();
            erd_time_min = approvedmodel.getERD_TIME_MIN();
            workdesc = approvedmodel.getWorkDesription();
            consumr_affected = String.valueOf(approvedmodel.getAffLtCons());
            areas_afected = approvedmodel.getAffectedArea();
            weatherId = approvedmodel.getWeatherId();
            weatherDesc = approvedmodel.getWeatherDesc();
            intr_sr_no = approvedmodel.getLinkedInterruptionId();
            aprove_loginId = approvedmodel.getApproveFrom();
            ptwstatus = approvedmodel.getStatus();

            // For type 2 the request time may be blank, so only other types seed requestDateMilli
            // from the stored request time.
            if (outage_type_id != 2)
                requestDateMilli = convertTimeToMilli(request_dateTime);

            insertbyID = approvedmodel.getCreatedBy_Id();

            // When restoring a radio answer, child 1 is used for "No" and child 0 for any other
            // stored text. The same rule is repeated for each group below.
            jsa_filled_data = approvedmodel.getJsafilled();
            if (jsa_filled_data != null) {
                if (jsa_filled_data.equals("No")) {
                    RadioButton radioButton = (RadioButton) rg_jsa_filled.getChildAt(1);
                    radioButton.setChecked(true);
                } else {
                    RadioButton radioButton = (RadioButton) rg_jsa_filled.getChildAt(0);
                    radioButton.setChecked(true);
                }
            }
            publicInfoMedium = approvedmodel.getPublicInfoMedium();

            ltProtection_data = approvedmodel.getLt_protction_avail();
            if (ltProtection_data != null) {
                if (ltProtection_data.equals("No")) {
                    RadioButton radioButton = (RadioButton) rg_ltProtection_avail.getChildAt(1);
                    radioButton.setChecked(true);
                } else {
                    RadioButton radioButton = (RadioButton) rg_ltProtection_avail.getChildAt(0);
                    radioButton.setChecked(true);
                }
            }

            ltSwitchOpen_data = approvedmodel.getLt_switch_open();
            if (ltSwitchOpen_data != null) {
                if (ltSwitchOpen_data.equals("No")) {
                    RadioButton radioButton = (RadioButton) rg_ltSwitch_open.getChildAt(1);
                    radioButton.setChecked(true);
                } else {
                    RadioButton radioButton = (RadioButton) rg_ltSwitch_open.getChildAt(0);
                    radioButton.setChecked(true);
                }
            }

            planned_start_DateTime = approvedmodel.getPLANNED_START_DATE();
            planned_end_DateTime = approvedmodel.getPLANNED_END_DATE();
            outageInitiationTime = approvedmodel.getPTWOUTAGEINTDATETIME();
            approved_date = approvedmodel.getAPPROVED_DATE();
            approval_reject_reason = approvedmodel.getAPPRVL_RJCT_RSN();

            // Isolation type 10 disables the issue-side switching fields and greys the isolation
            // point, portable grounds, issue date and opening reference. Issue validation for this
            // type only asks for the breaker date and a Yes for safety zone created.
            if (isolation_type == 10) {
                for (int jj = 0; jj < rg_breaker_open.getChildCount(); jj++) {
                    rg_breaker_open.getChildAt(0).setEnabled(false);
                    rg_breaker_open.getChildAt(1).setEnabled(false);
                }

                for (int kk = 0; kk < rg_god_open.getChildCount(); kk++) {
                    rg_god_open.getChildAt(0).setEnabled(false);
                    rg_god_open.getChildAt(1).setEnabled(false);
                }
                for (int ll = 0; ll < rg_tag_putin_scada.getChildCount(); ll++) {
                    rg_tag_putin_scada.getChildAt(0).setEnabled(false);
                    RadioButton tagPutInNoRB = (RadioButton) rg_tag_putin_scada.getChildAt(1);
                    // The listener is already attached, so checking No here also sets
                    // tag_putin_scada_data to "No".
                    tagPutInNoRB.setChecked(true);
                }
                et_iso_pt.setEnabled(false);
                et_iso_pt.setBackgroundColor(Color.parseColor("#20000000"));
                et_portable_ground.setEnabled(false);
                et_portable_ground.setBackgroundColor(Color.parseColor("#20000000"));
                ptwissue_date_button.setBackgroundColor(Color.parseColor("#20000000"));
                ptwissue_date_button.setEnabled(false);
                et_lineman_openrefnum.setBackgroundColor(Color.parseColor("#20000000"));
                et_lineman_openrefnum.setEnabled(false);
            }
            // For a line man the breaker labels read A/B switch, and the god-open, SCADA tag,
            // isolation point, issue date and opening reference controls are locked.
            if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {

                tv_BrekerOpenatPss.setText("A/B SWITCH OPEN");

                for (int kk = 0; kk < rg_god_open.getChildCount(); kk++) {
                    rg_god_open.getChildAt(0).setEnabled(false);
                    rg_god_open.getChildAt(1).setEnabled(false);
                }
                for (int ll = 0; ll < rg_tag_putin_scada.getChildCount(); ll++) {
                    rg_tag_putin_scada.getChildAt(0).setEnabled(false);
                    rg_tag_putin_scada.getChildAt(1).setEnabled(false);
                }

                tv_BrekrOpnatPssDt_Txt.setText("A/B SWITCH OPEN DATE");
                et_iso_pt.setEnabled(false);
                et_iso_pt.setBackgroundColor(Color.parseColor("#20000000"));
                ptwissue_date_button.setBackgroundColor(Color.parseColor("#20000000"));
                ptwissue_date_button.setEnabled(false);

                et_lineman_openrefnum.setBackgroundColor(Color.parseColor("#20000000"));
                et_lineman_openrefnum.setEnabled(false);
            }

            // Outage type 11 together with isolation type 12 also locks the portable ground count.
            if ((outage_type_id == 11) && (isolation_type == 12)) {
                et_portable_ground.setEnabled(false);
                et_portable_ground.setBackgroundColor(Color.parseColor("#20000000"));
            }

            // Issue details are restored only for IP and IC. The setChecked calls below fire the
            // listeners from init, which stamp the breaker and issue dates with now. The stored
            // texts written later in this block overwrite those stamps, so this order has to stay.
            if (ptwstatus.equals("IP") || ptwstatus.equals("IC")) {

                optclLCNO = approvedmodel.getOptclLcno();
                breaker_open_data= approvedmodel.getBreakerOpenedAtPss();
                breakerOpen_DateTime=approvedmodel.getBreakerOpened_Date();
                god_open_data = approvedmodel.getGodOpenedAtPss();
                isopt_outsidepss = approvedmodel.getIsolationPointOutsidePss();
                tag_putin_scada_data = approvedmodel.getTagPutInScadaSite();
                safety_zone_created_data = approvedmodel.getSafetyZoneCreated();

                responsePTW_Number = approvedmodel.getPtwNo();
                noOf_portable_ground = approvedmodel.getNoOfPortableGrounds();
                openingrefnumbr = "";
                operator_open_refnum = approvedmodel.getOpeningOperatorRefNo();
                ptw_issue_DateTime = approvedmodel.getPtwIssueDate();

                // A stored issue time seeds issueDateMilli, the lower bound of the close and
                // line-charging pickers. convertTimeToMilli already turns a parse error into 0, so
                // this catch only sees other failures, such as a null date text.
                try {
                    issueDateMilli = convertTimeToMilli(ptw_issue_DateTime);
                } catch (Exception pp) {
                    pp.printStackTrace();
                }


                if (breaker_open_data != null) {
                    if (breaker_open_data.equals("No")) {
                        RadioButton radioButton = (RadioButton) rg_breaker_open.getChildAt(1);
                        radioButton.setChecked(true);
                    } else {
                        RadioButton radioButton = (RadioButton) rg_breaker_open.getChildAt(0);
                        radioButton.setChecked(true);
                    }
                }

                if (god_open_data != null) {
                    if (god_open_data.equals("No")) {
                        RadioButton radioButton = (RadioButton) rg_god_open.getChildAt(1);
                        radioButton.setChecked(true);
                    } else {
                        RadioButton radioButton = (RadioButton) rg_god_open.getChildAt(0);
                        radioButton.setChecked(true);
                    }
                }

                if (tag_putin_scada_data != null) {
                    if (tag_putin_scada_data.equals("No")) {
                        RadioButton radioButton = (RadioButton) rg_tag_putin_scada.getChildAt(1);
                        radioButton.setChecked(true);
                    } else {
                        RadioButton radioButton = (RadioButton) rg_tag_putin_scada.getChildAt(0);
                        radioButton.setChecked(true);
                    }
                }

                if (safety_zone_created_data != null) {
                    if (safety_zone_created_data.equals("No")) {
                        RadioButton radioButton = (RadioButton) rg_safetyzone_created.getChildAt(1);
                        radioButton.setChecked(true);
                    } else {
                        RadioButton radioButton = (RadioButton) rg_safetyzone_created.getChildAt(0);
                        radioButton.setChecked(true);
                    }
                }

                // Close details are restored only once closure has been initiated.
                if (ptwstatus.equals("IC")) {
                    safety_zone_removed_data = approvedmodel.getSafetyZoneRemoved();
                    tag_removed_scada_data = approvedmodel.getTageRemoveInScadaSite();
                    portable_ground_removed_data = approvedmodel.getAllPortableGroundRemoved();
                    ptw_close_DateTime = approvedmodel.getPtwCloseDate();
                    closing_ref_no = approvedmodel.getClosingRefNo();
                    operator_closing_refnumbr = approvedmodel.getClosingOpertorRefNo();
                    line_charging_DateTime = approvedmodel.getPtwLineChargeDate();

                    if (safety_zone_removed_data != null) {
                        if (safety_zone_removed_data.equals("No")) {
                            RadioButton radioButton = (RadioButton) rg_safetyzone_removed.getChildAt(1);
                            radioButton.setChecked(true);
                        } else {
                            RadioButton radioButton = (RadioButton) rg_safetyzone_removed.getChildAt(0);
                            radioButton.setChecked(true);
                        }
                    }

                    if (tag_removed_scada_data != null) {
                        if (tag_removed_scada_data.equals("No")) {
                            RadioButton radioButton = (RadioButton) rg_tag_removed_scada.getChildAt(1);
                            radioButton.setChecked(true);
                        } else {
                            RadioButton radioButton = (RadioButton) rg_tag_removed_scada.getChildAt(0);
                            radioButton.setChecked(true);
                        }
                    }

                    if (portable_ground_removed_data != null) {
                        if (portable_ground_removed_data.equals("No")) {
                            RadioButton radioButton = (RadioButton) rg_portable_ground_removed.getChildAt(1);
                            radioButton.setChecked(true);
                        } else {
                            RadioButton radioButton = (RadioButton) rg_portable_ground_removed.getChildAt(0);
                            radioButton.setChecked(true);
                        }
                    }

                    tv_ptw_close_date.setText(ptw_close_DateTime);
                    tv_closing_refnumbr.setText(closing_ref_no);
                    // The operator closing reference is shown read-only in grey for an IC permit.
                    et_operator_closing_refnumbr.setText(operator_closing_refnumbr);
                    et_operator_closing_refnumbr.setFocusable(false);
                    et_operator_closing_refnumbr.setCursorVisible(false);
                    et_operator_closing_refnumbr.setKeyListener(null);
                    et_operator_closing_refnumbr.setTextColor(getApplication().getResources().getColor(R.color.colorGrey));
                    tv_line_charging_date.setText(line_charging_DateTime);
                }

                et_optcl_lcno.setText(optclLCNO);
                et_iso_pt.setText(isopt_outsidepss);

                tv_brkeropen_date.setText(breakerOpen_DateTime);
                tv_ptwnumber.setText(responsePTW_Number);
                et_portable_ground.setText(noOf_portable_ground);

                tv_ptwissue_date.setText(ptw_issue_DateTime);
                et_lineman_openrefnum.setText(operator_open_refnum);

                // For isolation type 10 the close-side controls lock and tag removed is forced to
                // No through its listener. Close validation for this type only requires the line
                // charging time.
                if (isolation_type == 10) {
                    for (int rr = 0; rr < rg_safetyzone_removed.getChildCount(); rr++) {
                        rg_safetyzone_removed.getChildAt(0).setEnabled(false);
                        rg_safetyzone_removed.getChildAt(1).setEnabled(false);
                    }
                    for (int ss = 0; ss < rg_tag_removed_scada.getChildCount(); ss++) {
                        rg_tag_removed_scada.getChildAt(0).setEnabled(false);
                        RadioButton tagRemovedNoRB = (RadioButton) rg_tag_removed_scada.getChildAt(1);
                        tagRemovedNoRB.setChecked(true);
                    }
                    for (int tt = 0; tt < rg_portable_ground_removed.getChildCount(); tt++) {
                        rg_portable_ground_removed.getChildAt(0).setEnabled(false);
                        rg_portable_ground_removed.getChildAt(1).setEnabled(false);
                    }

                    ptwclose_date_button.setBackgroundColor(Color.parseColor("#20000000"));
                    ptwclose_date_button.setEnabled(false);

                    et_operator_closing_refnumbr.setBackgroundColor(Color.parseColor("#20000000"));
                    et_operator_closing_refnumbr.setEnabled(false);
                }

                // A line man cannot change the SCADA tag removal, the close date or the operator
                // closing reference.
                if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
                    for (int ss = 0; ss < rg_tag_removed_scada.getChildCount(); ss++) {
                        rg_tag_removed_scada.getChildAt(0).setEnabled(false);
                        rg_tag_removed_scada.getChildAt(1).setEnabled(false);
                    }
                    ptwclose_date_button.setBackgroundColor(Color.parseColor("#20000000"));
                    ptwclose_date_button.setEnabled(false);

                    et_operator_closing_refnumbr.setBackgroundColor(Color.parseColor("#20000000"));
                    et_operator_closing_refnumbr.setEnabled(false);
                }

            }// IP OR IC


            // Once a request has been submitted, the load, work description, consumer count and
            // area cannot be edited. Removing the key listener also makes the consumer-count bound
            // in ptwEntryValidationCheck skip these fields.
            if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")) {
                et_load.setFocusable(false);
                et_load.setCursorVisible(false);
                et_load.setKeyListener(null);
                et_load.setTextColor(getApplication().getResources().getColor(R.color.colorGrey));

                et_workdesc.setFocusable(false);
                et_workdesc.setCursorVisible(false);
                et_workdesc.setKeyListener(null);
                et_workdesc.setTextColor(getApplication().getResources().getColor(R.color.colorGrey));

                et_consumr_affected.setFocusable(false);
                et_consumr_affected.setCursorVisible(false);
                et_consumr_affected.setKeyListener(null);
                et_consumr_affected.setTextColor(getApplication().getResources().getColor(R.color.colorGrey));

                et_area_afected.setFocusable(false);
                et_area_afected.setCursorVisible(false);
                et_area_afected.setKeyListener(null);
                et_area_afected.setTextColor(getApplication().getResources().getColor(R.color.colorGrey));

            }

            // These texts are set for every restored row, so the stored values replace anything
            // the radio listeners stamped above.
            et_load.setText(requested_load);
            tv_request_datetime.setText(request_dateTime);
            tv_restoration_date.setText(restoration_dateTime);
            et_erd_min.setText(erd_time_min);
            et_workdesc.setText(workdesc);
            et_consumr_affected.setText(consumr_affected);
            et_area_afected.setText(areas_afected);
            et_link_tripId.setText(intr_sr_no);
            tv_public_info.setText(publicInfoMedium);
            tv_plannedstart_datetime.setText(planned_start_DateTime);
            tv_plannedend_datetime.setText(planned_end_DateTime);
            tv_outage_inittime.setText(outageInitiationTime);

            // A restored request shows the linked trip id locked, even when it is empty.
            et_link_tripId.setBackgroundColor(Color.parseColor("#20000000"));
            et_link_tripId.setFocusable(false);
            et_link_tripId.setCursorVisible(false);
            et_link_tripId.setKeyListener(null);

        }

    }

    /**
     * Reads the request section into fields and checks it in a fixed order, stopping at the first
     * failed rule with a toast. It then hands off: to the issue checks when is_ptw_creating is
     * set, otherwise to the approval checks for AP, a direct insert or update for AJ, or the save
     * confirm dialog. Callers ignore the Boolean it returns.
     */
    private Boolean ptwEntryValidationCheck(boolean is_ptw_creating, boolean is_pending_aprooval) {
        requested_load = et_load.getText().toString();
        request_dateTime = tv_request_datetime.getText().toString();

        restoration_dateTime=tv_restoration_date.getText().toString();


        // A blank or zero TCE entry is stored as "0", which the type 2 rule below then rejects.
        if(!(et_erd_min.getText().toString().equals("")) && !(et_erd_min.getText().toString().equals("0")))
            erd_time_min=et_erd_min.getText().toString();
        else
            erd_time_min="0";
        workdesc=et_workdesc.getText().toString();

        // A blank consumer count becomes "0", so the Integer.valueOf bound check and the senders
        // always receive digits.
        if(et_consumr_affected.getText().toString().equalsIgnoreCase(""))
            consumr_affected="0";

        else
            consumr_affected=et_consumr_affected.getText().toString();

        areas_afected=et_area_afected.getText().toString();

        intr_sr_no=et_link_tripId.getText().toString();

        publicInfoMedium = tv_public_info.getText().toString();

        planned_start_DateTime=tv_plannedstart_datetime.getText().toString();
        planned_end_DateTime=tv_plannedend_datetime.getText().toString();
        outageInitiationTime=tv_outage_inittime.getText().toString();

        // spinner_validation fails while a required spinner still shows its "--select--" entry.
        if (!spinner_validation()) {

            Toast.makeText(mContext, "Please select All * Mark comulsory fields", Toast.LENGTH_LONG).show();
        }else {
            if (requested_load.matches("")) {
                Toast.makeText(this, "You did not enter Load", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Type 2 does not require a request time: its request-time field is blanked and
            // greyed, and the planned times take its place.
            if (request_dateTime.matches("") && outage_type_id !=2 ) {
                Toast.makeText(this, "You did not enter Request Date and Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Types 2 and 8 need no ETR. For type 8 the outage-type handler also disables the ETR
            // button.
            if (restoration_dateTime.matches("") && (outage_type_id != 2 && outage_type_id != 8)) {
                Toast.makeText(this, "You did not enter ETR Date and Time", Toast.LENGTH_SHORT).show();
                return false;
            }
            if ((erd_time_min.matches("") || erd_time_min.equalsIgnoreCase("0")) && outage_type_id == 2) {
                Toast.makeText(this, "You did not enter TCE in Minutes", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A work description is needed only when the sub type text is "Others".
            // outageSubTypeName is set once a sub type is selected or restored.
            if (workdesc.matches("") && outageSubTypeName.equalsIgnoreCase("Others")) {
                Toast.makeText(this, "You did not enter Probable Work description", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Only a count the user can still type is checked against the equipment's count.
            if (voltage_level_id.equalsIgnoreCase("11") && equip_consumr_affected != null && et_consumr_affected.getKeyListener() != null && Integer.valueOf(consumr_affected) > Integer.valueOf(equip_consumr_affected)) {

                Toast.makeText(this, "Affected consumer count exceeds ", Toast.LENGTH_SHORT).show();
                return false;
            }
            // An outage approver may leave the affected area blank.
            if (areas_afected.matches("") && !roleId.equalsIgnoreCase(Constants.ROLE_OUTAGE_APPROVER)) {

                Toast.makeText(this, "You did not enter Areas Affected", Toast.LENGTH_SHORT).show();
                return false;
            }

            // A line man may go on only if LT protection is available. A null answer counts as No
            // here.
            if ((ltProtection_data == null || ltProtection_data.equals("No")) && roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {

                Toast.makeText(this, "Apply For Hand trip to Open   A/B switch", Toast.LENGTH_LONG).show();
                return false;
            }
            // A line man may go on only if the LT switch is open. Otherwise the toast sends him to
            // request through the PSS.
            if ((ltSwitchOpen_data == null || ltSwitchOpen_data.equals("No")) && roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {

                Toast.makeText(this, "Apply PTW Through PSS", Toast.LENGTH_LONG).show();
                return false;
            }

            if (planned_start_DateTime.matches("") && outage_type_id ==2) {

                Toast.makeText(this, "You did not enter Planned Start Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (planned_end_DateTime.matches("") && outage_type_id ==2) {

                Toast.makeText(this, "You did not enter Planned End Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }
            // isDateTimeValid returns false on a parse error, so for types other than 2 and 8 an
            // unreadable request or ETR text fails here. Example: request 10:00 and ETR 09:30 on
            // the same day fails; equal times pass.
            if (!isDateTimeValid(tv_request_datetime.getText().toString(), tv_restoration_date.getText().toString()) && (outage_type_id !=2 && outage_type_id != 8)) {
                Toast.makeText(this, "ETR Date Time must be after Request Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            // For type 2 the order must be outage start, then planned start, then planned end,
            // each no earlier than the one before.
            if (!isDateTimeValid(tv_outage_inittime.getText().toString(), tv_plannedstart_datetime.getText().toString()) && outage_type_id ==2) {
                Toast.makeText(this, "Planned Start Date Time must be after Outage Initiation Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!isDateTimeValid(tv_plannedstart_datetime.getText().toString(), tv_plannedend_datetime.getText().toString()) && outage_type_id ==2) {
                Toast.makeText(this, "Planned End Date Time must be after Planned Start Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

                String CurrentdateTime = CommonMethods.getCurrentDate();
                // For type 2 outside the two discoms that have their own cut-off rule, the planned
                // start must lie more than 48 hours after now. This is checked for a new request
                // or after the planned start has been changed. From 10:00 now, a start exactly 48
                // hours later at 10:00 fails, and 10:01 passes.
                if (!isDateTime48hourValid(tv_plannedstart_datetime.getText().toString(), CurrentdateTime) && (outage_type_id ==2 && !discom.equalsIgnoreCase(Constants.DISCOM_CODL) && !discom.equalsIgnoreCase("SODL")) && (ptwstatus.equals("") || isplannedStartDateTimeChange)) {
                    Toast.makeText(this, "Planned Start Date Time must be greater than 48 Hours", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Stops when the device's automatic date and time setting is off, since every time
                // check here compares against the device clock.
                if (checkAutomaticDtTime() != 1) {
                    Toast.makeText(this, "Enable of Automatic date time true always from mobile setting", Toast.LENGTH_LONG).show();
                    return false;
                }

                String whichdateTimeError = "";

                // Only a planned start is looked up. PtwentryDB.chkApplyTime answers through
                // checkApplycodlTime, and any reply other than "1" fails for the two discoms
                // below.
                if(planned_start_DateTime !=null && !planned_start_DateTime.isEmpty() && !planned_start_DateTime.equals("")){

                    whichdateTimeError=checkApplycodlTime(planned_start_DateTime,discom);
                }

                // The two discom cut-off checks apply to type 2 on a new request, or after the
                // planned start has been changed. Each shows its own cut-off message.
                if (!(whichdateTimeError.equalsIgnoreCase("1")) && (outage_type_id ==2 && discom.equalsIgnoreCase(Constants.DISCOM_CODL)) && (ptwstatus.equals("") || isplannedStartDateTimeChange)) {
                    Toast.makeText(this, "PSD should be plan for atleast 1 day and before 04:00pm.", Toast.LENGTH_LONG).show();
                    return false;
                }

                else if (!(whichdateTimeError.equalsIgnoreCase("1")) && (outage_type_id ==2 && discom.equalsIgnoreCase("SODL")) && (ptwstatus.equals("") || isplannedStartDateTimeChange)) {
                    Toast.makeText(this, "PSD should be plan for atleast 1 day and before 05:00pm.", Toast.LENGTH_LONG).show();
                    return false;
                }




            // Issue and close steps continue in ptwIssuedtlsValidationCheck. Request-level steps
            // are routed by the status the screen holds.
            if (is_ptw_creating) {
                ptwIssuedtlsValidationCheck(is_pending_aprooval);
            } else {
                // A request with no stored rows gets a new number from
                // CommonMethods.unique_id_ptw, built with the login id. createPTWNumber later
                // slices this number.
                if (pendingList==null || pendingList.size() <=0)
                    ptw_reg_no= CommonMethods.unique_id_ptw(mContext, P_Loginid);
                System.out.println("test----"+ptw_reg_no);
                if(ptwstatus.equals("AP"))
                {
                    ApprovalPendingValidationCheck();
                }
                else if(ptwstatus.equals("AJ")){
                    // For AJ, an SLNO of 0 means the record was never accepted by the service, so
                    // it is inserted; otherwise the corrected request is sent as an update.
                    if (SLNO == 0) {
                        new postPtwRequestDtlsData().execute();
                    } else {
                        new updatePtwIssueDetailsData().execute();
                    }

                }
                else {
                    showRequestDetailsConfirmDialog("Outage Request", "Do you Want to Save PTW Request");
                }

            }
        }
    return true;
    }

    /**
     * Re-checks the planned times the approver sees and the approval window for the two cut-off
     * discoms. It then posts the approval at once, or for a rejection asks for a remark first. It
     * returns false on a failed rule and true otherwise.
     */
    private Boolean ApprovalPendingValidationCheck(){
        CommonMethods.getCurrentDate();
        planned_start_DateTime=tv_plannedstart_datetime.getText().toString();
        planned_end_DateTime=tv_plannedend_datetime.getText().toString();
        if (planned_start_DateTime.matches("")) {

            Toast.makeText(this, "You did not enter Planned Start Date Time", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (planned_end_DateTime.matches("")) {

            Toast.makeText(this, "You did not enter Planned End Date Time", Toast.LENGTH_SHORT).show();
            return false;
        }

        // These ordering checks run without an outage-type guard, so the record under approval
        // must carry parseable outage-start and planned times.
        if (!isDateTimeValid(tv_outage_inittime.getText().toString(), tv_plannedstart_datetime.getText().toString())) {
            Toast.makeText(this, "Planned Start Date Time must be after Outage Initiation Date Time", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!isDateTimeValid(tv_plannedstart_datetime.getText().toString(), tv_plannedend_datetime.getText().toString())) {
            Toast.makeText(this, "Planned End Date Time must be after Planned Start Date Time", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (checkAutomaticDtTime() != 1) {
            Toast.makeText(this, "Enable of Automatic date time true always from mobile setting", Toast.LENGTH_LONG).show();
            return false;
        }

        // Only the two discoms with cut-off rules check the approval window. A reply other than
        // "1" from checkApproveTime is shown as the deadline text.
        if(discom.equalsIgnoreCase(Constants.DISCOM_CODL) || discom.equalsIgnoreCase("SODL")) {

            String whichdateTimeError = "";

            whichdateTimeError=checkApproveTime(planned_start_DateTime,discom);

            if (!(whichdateTimeError.equalsIgnoreCase("1"))) {
                Toast.makeText(this, "Please approve before "+whichdateTimeError, Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if(!isPA_RejectBtnClick){

            // The approval time is stamped just before sending, so it matches the moment of the
            // post or the local write.
            approved_date=CommonMethods.getCurrentDate();

            if (isConnectingToInternet()) {
                try {
                    if (String.valueOf(SLNO) == null && SLNO == 0) {

                        new postPtwRequestDtlsData().execute();

                    } else {
                        new updatePtwIssueDetailsData().execute();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else {
                // Offline, the whole form is written to PtwentryDB with flag "false". The success
                // path of the update task writes the same row again with "true".
                allUpdateStatus("false");
                Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
            }
        }else {
            showApprovalDialog();
        }

        return true;

    }

    /**
     * Collects the remark for a rejection from approval. An empty remark keeps the dialog open
     * with a toast. Otherwise the dialog closes and the record is sent with the AJ status set by
     * the reject button.
     */
    private void showApprovalDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        getLayoutInflater();
        View view = getLayoutInflater().inflate(R.layout.approval_dialog, null, false);

        dialog.setView(view);

        dialog.setCancelable(true);
        EditText et_appvreject_reason =  view.findViewById(R.id.et_appvreject_reason);

        Button btn_approval_okk = view.findViewById(R.id.btn_approval_okk);

        btn_approval_okk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                approval_reject_reason = et_appvreject_reason.getText().toString();

                if (approval_reject_reason.matches("")) {
                    Toast.makeText(mContext, "You did not enter Remark", Toast.LENGTH_SHORT).show();
                }else {
                    dialog.dismiss();
                    approved_date=CommonMethods.getCurrentDate();
                        if (isConnectingToInternet()) {
                            try {
                                if (String.valueOf(SLNO) == null && SLNO == 0) {
                                    new postPtwRequestDtlsData().execute();

                                } else {
                                    new updatePtwIssueDetailsData().execute();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        else {
                            allUpdateStatus("false");
                            Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                        }



                }
            }
        });


        dialog.show();


    }


    /**
     * Checks the issue section. For isolation type 10 it needs only the breaker date (when the
     * voltage-11 view shows) and a Yes for safety zone created. Other types also need the SCADA
     * tag, the issue time, the opening reference and the date order: request or outage start, then
     * breaker open, then issue, then now. is_pending_aprooval then chooses between the close
     * checks and the issue confirm dialog.
     */
    private Boolean ptwIssuedtlsValidationCheck(boolean is_pending_aprooval) {

        optclLCNO = "" + et_optcl_lcno.getText().toString();

        breakerOpen_DateTime = tv_brkeropen_date.getText().toString();

        isopt_outsidepss = et_iso_pt.getText().toString();

        String current_Date =CommonMethods.getCurrentDate();



        // A blank portable ground count is sent as "0".
        if (!et_portable_ground.getText().toString().equalsIgnoreCase(""))
            noOf_portable_ground = et_portable_ground.getText().toString();
        else
            noOf_portable_ground = "0";

        if(isolation_type == 10){
            if (elevenkv_specific_View.getVisibility() == View.VISIBLE && breakerOpen_DateTime.matches("")) {
                Toast.makeText(this, "You did not enter BREAKER OPEN DATE AND TIME", Toast.LENGTH_SHORT).show();
                return false;
            }
            if(safety_zone_created_data == null || safety_zone_created_data.equals("No")){
                Toast.makeText(this, "SAFETY ZONE CREATED SHOULD BE YES", Toast.LENGTH_SHORT).show();
                return false;
            }

        }else {
            ptw_issue_DateTime = tv_ptwissue_date.getText().toString();
            openingrefnumbr = tv_opening_refnumbr.getText().toString();
            operator_open_refnum=et_lineman_openrefnum.getText().toString();
            // Stored rows can hold the literal text "null", so it is treated like a missing answer
            // and becomes "Yes".
            if(god_open_data==null || god_open_data.equals("null") || god_open_data.equals(""))
                god_open_data="Yes";
            if(tag_putin_scada_data==null || tag_putin_scada_data.equals("null") || tag_putin_scada_data.equals(""))
                tag_putin_scada_data="Yes";

            if (elevenkv_specific_View.getVisibility() == View.VISIBLE && breakerOpen_DateTime.matches("")) {
                Toast.makeText(this, "You did not enter BREAKER OPEN DATE AND TIME", Toast.LENGTH_SHORT).show();
                return false;
            }
        if(tag_putin_scada_data == null || tag_putin_scada_data.equals("No")){
            Toast.makeText(this, "TAG PUT IN SCADA/SITE SHOULD BE YES", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(safety_zone_created_data == null || safety_zone_created_data.equals("No")){
            Toast.makeText(this, "SAFETY ZONE CREATED SHOULD BE YES", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ptw_issue_DateTime.matches("")) {
            Toast.makeText(this, "You did not enter PTW ISSUE DATE AND TIME", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The issue time must not lie after the current minute; being equal to it passes, since
        // isDateTimeValid accepts equal times.
        if (!isDateTimeValid(tv_ptwissue_date.getText().toString(), current_Date)) {
            Toast.makeText(this, "PTW Issue date time should not be grater than from current date time", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (openingrefnumbr.matches("")) {
            Toast.makeText(this, "You did not enter OPENING REFERENCE NUMBER", Toast.LENGTH_SHORT).show();
            return false;
        }


            // The breaker must open no later than the issue time, checked only while the
            // voltage-11 view shows.
            if (!isDateTimeValid(tv_brkeropen_date.getText().toString(), tv_ptwissue_date.getText().toString()) && (elevenkv_specific_View.getVisibility() == View.VISIBLE)) {
                Toast.makeText(this, "Issue Date Time must be after Breaker Open Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Types other than 2 compare the breaker time with the request time. Type 2 compares
            // it with the outage start, since its request time is blank.
            if(outage_type_id !=2) {
                if (!isDateTimeValid(tv_request_datetime.getText().toString(), tv_brkeropen_date.getText().toString()) && (elevenkv_specific_View.getVisibility() == View.VISIBLE)) {

                    Toast.makeText(this, "Breaker Date Time must be after Ptw Request Date Time", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }else {
                if (!isDateTimeValid(tv_outage_inittime.getText().toString(), tv_brkeropen_date.getText().toString()) && (elevenkv_specific_View.getVisibility() == View.VISIBLE)) {
                    Toast.makeText(this, "Breaker Date Time must be after Ptw Outage initiation Date Time", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        // Close buttons pass true here and continue to the close checks. The issue save button
        // goes straight to the confirm dialog that builds the PTW number.
        if (is_pending_aprooval) {
            ptwClosedtlsValidationCheck();
        } else {
            updatePTWIssueDetailsConfirmDialog(true, "Update PTW Request", "Do you Want to Update the Request");
        }

        return true;
    }

    /**
     * A reason is required only while is_ptw_reject is set, which the issue reject button does
     * before calling. The confirm dialog is opened with isCreateptw false, so no PTW number is
     * built.
     */
    private Boolean ptwIssueRejectValidationCheck(){
        rejection_reason = et_rejection_reason.getText().toString();
        if (rejection_reason.matches("") && is_ptw_reject) {
            Toast.makeText(mContext, "You did not enter REJECT REASON", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            updatePTWIssueDetailsConfirmDialog(false, "Reject PTW Request", "Do you Want to Reject the Request");
            return true;
        }
    }

	/**
	 * Fills unanswered close radios, reads the close fields and checks them in order, showing a
	 * toast for the first failure. For type 10 only the line charging time is needed. For other
	 * types it needs the close and charging times and the order issue, then close, then both now
	 * and charging. The update confirm dialog opens only when every check passes.
	 */
	private void ptwClosedtlsValidationCheck(){

		// A missing or "null" safety-zone-removed answer becomes No, while missing SCADA tag
		// removal and portable ground removal answers become Yes.
		if(safety_zone_removed_data == null || safety_zone_removed_data.equals("null") || safety_zone_removed_data.isEmpty()){
			safety_zone_removed_data="No";
		}

		if(tag_removed_scada_data == null || tag_removed_scada_data.equals("null") || tag_removed_scada_data.isEmpty()){
			tag_removed_scada_data="Yes";
		}
		if(portable_ground_removed_data == null || portable_ground_removed_data.equals("null") || portable_ground_removed_data.isEmpty()){
			portable_ground_removed_data="Yes";
		}
		ptw_close_DateTime = tv_ptw_close_date.getText().toString();
		closing_ref_no = tv_closing_refnumbr.getText().toString();
		operator_closing_refnumbr = et_operator_closing_refnumbr.getText().toString();
		line_charging_DateTime = tv_line_charging_date.getText().toString();
		String new_date = CommonMethods.getCurrentDate();

		if (isolation_type == 10) {
			if(line_charging_DateTime.matches("")){
				Toast.makeText(PTW_Request_Details_Activity.this, "You did not enter "+"LINE/EQUIP. CHARGING DATE AND TIME", Toast.LENGTH_SHORT).show();
			}else{
				updatePTWIssueDetailsConfirmDialog(false,"Update PTW Request","Do you Want to Update the Request");
			}
		}else {
			if (ptw_close_DateTime.matches("")) {
				Toast.makeText(PTW_Request_Details_Activity.this, "You did not enter " + "PTW CLOSE DATE AND TIME", Toast.LENGTH_SHORT).show();
			} else if (line_charging_DateTime.matches("")) {
				Toast.makeText(PTW_Request_Details_Activity.this, "You did not enter " + "LINE/EQUIP. CHARGING DATE AND TIME", Toast.LENGTH_SHORT).show();
			} else if (!isDateTimeValid(tv_ptwissue_date.getText().toString(), tv_ptw_close_date.getText().toString())) {
				Toast.makeText(PTW_Request_Details_Activity.this, "Close Date Time must be after Issue Date Time", Toast.LENGTH_SHORT).show();
			} else if (!isDateTimeValid(tv_ptw_close_date.getText().toString(), new_date)) {
				Toast.makeText(PTW_Request_Details_Activity.this, "PTW Close date time should not be grater than from current date time", Toast.LENGTH_SHORT).show();
			} else if( !isDateTimeValid(tv_ptw_close_date.getText().toString(),tv_line_charging_date.getText().toString()) ){
				Toast.makeText(PTW_Request_Details_Activity.this, "Charging Date Time must be after Close Date Time Date Time", Toast.LENGTH_SHORT).show();
			}
			else {
				updatePTWIssueDetailsConfirmDialog(false, "Update PTW Request", "Do you Want to Update the Request");
			}
		}
	}

	/**
	 * True unless a required spinner's text is "--select--". The approver counts only for the
	 * "Planned Shutdown" type while its row is visible. Each type_* text is the selected item's
	 * toString, stored in onItemSelected.
	 */
	private Boolean spinner_validation()
	{
		if(type_spnr_VoltageLvl.equalsIgnoreCase("--select--")||
				type_spnr_GsspssName.equalsIgnoreCase("--select--")||
				type_spn_EquipmentType.equalsIgnoreCase("--select--")||
				type_spn_EquipmentName.equalsIgnoreCase("--select--")||
				type_spn_OutageType.equalsIgnoreCase("--select--")||
				type_spn_OutageSubtype.equalsIgnoreCase("--select--")||
				type_spn_ptw_issuedto.equalsIgnoreCase("--select--")||
				type_spn_IsolationType.equalsIgnoreCase("--select--") ||
				(type_spn_OutageType.equalsIgnoreCase("Planned Shutdown") && ll_approverfrom.getVisibility() == View.VISIBLE && type_spn_aprov_from.equalsIgnoreCase("--select--"))){

		    return false;
		}
		return true;
	}

	/**
	 * Confirms saving a new or resubmitted request. Confirming logs the fields, then starts
	 * postPtwRequestDtlsData when online, or when offline writes locally and greys out the save
	 * button.
	 */
	private void showRequestDetailsConfirmDialog(String title,String msg) {

		// dialog1 is built once and gets a new view on each call, so it is never shown twice at
		// the same time.
		if (dialog1 == null) {
			dialog1 = new AlertDialog.Builder(mContext).create();
			getLayoutInflater();
		}
		final View dialogView = getLayoutInflater().inflate(R.layout.confirm_dialog,
				null, false);

		dialog1.setView(dialogView);
		dialog1.setCancelable(false);
		tv_title = (TextView) dialogView.findViewById(R.id.dialog_title);
		tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
		TextView tv_ptw_regno = (TextView) dialogView.findViewById(R.id.tv_ptw_regno);
		tv_ptw_regno.setText("");
		tv_title.setText(title);
		tv_msg.setText(msg);

		Button btn_confirm = (Button) dialogView.findViewById(R.id.btn_confirmd);
		Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_canceld);

		btn_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				methodValcheck();

				if(isConnectingToInternet()) {
					try {
						new postPtwRequestDtlsData().execute();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else{ //No internet
					// Offline saves go in as new rows through allInsertStatus with flag "false".
					// The success message shows the request number already chosen in
					// ptwEntryValidationCheck.
					allInsertStatus("false");
					Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
					messageSuccess(ptw_reg_no);
					//set button disable
					btn_ptw_saverequest.setEnabled(false);
					btn_ptw_saverequest.setClickable(false);
					btn_ptw_saverequest.setBackgroundColor(Color.parseColor("#808080"));
				}
				// Closes right after starting the task, which shows its own progress dialog.
				dialog1.dismiss();
			}
	    });

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
			}
		});
		if (!dialog1.isShowing()) dialog1.show();
	}

	/**
	 * Inserts the request-level fields into PtwentryDB, with empty strings in the remaining
	 * positions. Type 2 rows keep the planned and outage-start times and are stored as AP
	 * "Approval Pending". Other types store OP "Outage Initiated" with those positions blank. flag
	 * records whether the service accepted the row.
	 */
	private  void allInsertStatus(String flag)
	{
		if(outage_type_id == 2) {

			ptw_db.insertPTWRequestDetail(ptw_reg_no,voltage_level_id,voltage_Name,gsspss_cd,gsspss_Name,equipment_type_id,equiptype,
					equipment_id,equipName, is_Dt,dtrRatingVal,et_dtr_loc.getText().toString(),outage_type_id,outageTypeName,
					outage_subtype_id,outageSubTypeName,ptw_workingparty,workingpartyName,
					isolation_type,isolationTypeName,requested_load,request_dateTime,restoration_dateTime,
					erd_time_min,workdesc,consumr_affected,areas_afected,weatherId,weatherDesc,
					jsa_filled_data,publicInfoMedium, ltProtection_data,
					ltSwitchOpen_data,aprove_loginId,
					"",
					"",
					"",
					"",
					isopt_outsidepss,
					"",
					"",
					"",
					noOf_portable_ground,
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					planned_start_DateTime,
					planned_end_DateTime,
					outageInitiationTime,
					"",
					"",
					"",
					"",
					"",
					discom,user_name,P_Loginid,"0",
					"",
					"",
					intr_sr_no,SLNO,roleId,created_on, "Approval Pending","AP", flag
			);
		}
		else {

			ptw_db.insertPTWRequestDetail(ptw_reg_no,voltage_level_id,voltage_Name,gsspss_cd,gsspss_Name,equipment_type_id,equiptype,
					equipment_id,equipName, is_Dt,dtrRatingVal,et_dtr_loc.getText().toString(),outage_type_id,outageTypeName,
					outage_subtype_id,outageSubTypeName,ptw_workingparty,workingpartyName,isolation_type,
					isolationTypeName,requested_load,request_dateTime,restoration_dateTime,
					erd_time_min,workdesc,consumr_affected,areas_afected,weatherId,weatherDesc,
					jsa_filled_data,publicInfoMedium, ltProtection_data,
					ltSwitchOpen_data,aprove_loginId,
					"",
					"",
					"",
					"",
					isopt_outsidepss,
					"",
					"",
					"",
					noOf_portable_ground,
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					discom,user_name,P_Loginid,"0",
					"",
					"",
					intr_sr_no,SLNO,roleId,created_on, "Outage Initiated","OP", flag);
		}
	}

	/**
	 * Non-cancelable dialog that names the request number. OK only closes it and the screen stays
	 * open.
	 */
	private  void messageSuccess(String ptwNo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Success");
		builder.setMessage("PTW request number "+ ptwNo + " generated successfully.")
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Same dialog shape as messageSuccess, naming the PTW number built by createPTWNumber.
	 */
	private  void messagePtwCreated(String ptwNo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Success");
		builder.setMessage("PTW number "+ ptwNo + " generated")
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Confirms an issue, rejection, approval or close. With isCreateptw set and no rejection
	 * pending, confirming builds the PTW number, which sends the update itself. Otherwise it
	 * updates on the service when online, or locally when offline, and then greys out both issue
	 * buttons.
	 */
	private void updatePTWIssueDetailsConfirmDialog(boolean isCreateptw, String title, String msg) {

		if (dialog2 == null) {
			dialog2 = new AlertDialog.Builder(mContext).create();
			getLayoutInflater();
		}
		final View dialogView = getLayoutInflater().inflate(R.layout.confirm_dialog,
				null, false);

		dialog2.setView(dialogView);
		dialog2.setCancelable(false);
		tv_title = (TextView) dialogView.findViewById(R.id.dialog_title);
		tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
		TextView tv_ptw_regno = (TextView) dialogView.findViewById(R.id.tv_ptw_regno);
		tv_ptw_regno.setText("");
		tv_title.setText(title);
		tv_msg.setText(msg);

		Button btn_confirm = (Button) dialogView.findViewById(R.id.btn_confirmd);
		Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_canceld);

		btn_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				methodValcheck();

				// is_ptw_reject stays true after a reject until the issue save button clears it,
				// so it is checked alongside isCreateptw.
				if(!is_ptw_reject && isCreateptw) {
					createPTWNumber();
					System.out.println("is ptw created....");
				}
				else {
					if (isConnectingToInternet()) {
						try {
							if (String.valueOf(SLNO) == null && SLNO == 0) {
								new postPtwRequestDtlsData().execute();
							} else {
								new updatePtwIssueDetailsData().execute();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						//Update Locally
						allUpdateStatus("false");
						Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();

						//set button disable
						btn_ptwissue_save.setClickable(false);
						btn_ptwissue_save.setEnabled(false);
						btn_ptwissue_save.setBackgroundColor(Color.parseColor("#808080"));
						btn_ptwissue_reject.setClickable(false);
						btn_ptwissue_reject.setEnabled(false);
						btn_ptwissue_reject.setBackgroundColor(Color.parseColor("#808080"));
					}
				}
				dialog2.dismiss();
			}
	    });

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		if (!dialog2.isShowing()) dialog2.show();
	}

	/**
	 * Writes the whole form (request, issue and close fields) to PtwentryDB under ptw_reg_no,
	 * using the status code and description the last button put in Constants. flag is "true" after
	 * the service returns "1", and "false" on failure or when offline.
	 */
	private  void allUpdateStatus(String flag)
	{
		ptw_db.updatePTWRequestDetail(ptw_reg_no,voltage_level_id,
				voltage_Name, gsspss_cd,gsspss_Name,equipment_type_id,
				equiptype, equipment_id,equipName, is_Dt,dtrRatingVal,et_dtr_loc.getText().toString(),
				outage_type_id,outageTypeName,outage_subtype_id,outageSubTypeName,
				ptw_workingparty,workingpartyName,isolation_type,isolationTypeName,
				requested_load,request_dateTime,restoration_dateTime,
				erd_time_min,workdesc,consumr_affected,areas_afected,
				weatherId,weatherDesc,
				jsa_filled_data,publicInfoMedium,
				ltProtection_data,ltSwitchOpen_data,aprove_loginId,
				optclLCNO,
				breaker_open_data,
				god_open_data,
				breakerOpen_DateTime,
				isopt_outsidepss,
				tag_putin_scada_data,
				safety_zone_created_data,
				responsePTW_Number,
				noOf_portable_ground,
				ptw_issue_DateTime,
				openingrefnumbr,
				operator_open_refnum,
	            rejection_reason,
				safety_zone_removed_data,
				tag_removed_scada_data,
				portable_ground_removed_data,
				ptw_close_DateTime,
				closing_ref_no,
				operator_closing_refnumbr,
				line_charging_DateTime,
				planned_start_DateTime,
				planned_end_DateTime,
				outageInitiationTime,
				approved_date,
				approval_reject_reason,
				"",
				"",
				"",
				discom,user_name,insertbyID,
				P_Loginid,
				"","",intr_sr_no, SLNO,roleId,
				"",Constants.PTW_STATUS_DESC, Constants.PTW_STATUS, flag
		);
	}

	/**
	 * Builds the PTW number from ptw_reg_no and dev_id_chk, shows it, disables both issue buttons,
	 * then sends the issue update or stores it locally. ptw_reg_no must have at least 8
	 * characters, or substring throws StringIndexOutOfBoundsException.
	 */
	private void createPTWNumber() {
		// PTW number: request number without its last 8 characters, then its last 2, then the device check digit
		String prefix = ptw_reg_no.substring(0, ptw_reg_no.length() - 8);
		// For a 14-character number ABCDEF12345678 and dev_id_chk 3, the prefix is ABCDEF, the
		// last two characters are 78, and the result is ABCDEF783.
		responsePTW_Number = prefix + ptw_reg_no.substring(ptw_reg_no.length() - 2) + dev_id_chk;
		System.out.println("responsePTW_Number " + responsePTW_Number);
		tv_ptwnumber.setText(responsePTW_Number);
		messagePtwCreated(responsePTW_Number);

		//set button disable
		btn_ptwissue_save.setClickable(false);
		btn_ptwissue_save.setEnabled(false);
		btn_ptwissue_save.setBackgroundColor(Color.parseColor("#808080"));
		btn_ptwissue_reject.setClickable(false);
		btn_ptwissue_reject.setEnabled(false);
		btn_ptwissue_reject.setBackgroundColor(Color.parseColor("#808080"));

		try {
			if (isConnectingToInternet()) {
				try {
					if (String.valueOf(SLNO) == null && SLNO == 0) {
						new postPtwRequestDtlsData().execute();
					} else {
						new updatePtwIssueDetailsData().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				//Update Locally
				allUpdateStatus("false");
				Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    //to reconfirm about all the received values
    private void methodValcheck() {

        // Only prints each field to standard output and changes nothing, so it does not affect
        // what is posted or stored.
        System.out.println("ptw_reg_no  " + ptw_reg_no);
        System.out.println("voltage_level_id  " + voltage_level_id);
        System.out.println("gsspss_cd  " + gsspss_cd);
        System.out.println("equipment_type_id  " + equipment_type_id);
        System.out.println("equipment_id  " + equipment_id);
        System.out.println("is_Dt_Val  " + is_Dt);
        System.out.println("dtrRatingVal  " + dtrRatingVal);
        System.out.println("dtrRatingLoc  " + et_dtr_loc.getText().toString());
        System.out.println("outage_type_id  " + outage_type_id);
        System.out.println("outage_subtype_id  " + outage_subtype_id);
        System.out.println("ptw_workingparty  " + ptw_workingparty);
        System.out.println("isolation_type  " + isolation_type);
        System.out.println("weatherId  " + weatherId);
        System.out.println("weatherDesc  " + weatherDesc);
        System.out.println("load  " + requested_load);
        System.out.println("request_dateTime  " + request_dateTime);
        System.out.println("tv_restoration_date  " + restoration_dateTime);
        System.out.println("erd_time_min  " + erd_time_min);
        System.out.println("workdesc  " + workdesc);
        System.out.println("consumr_affected  " + consumr_affected);
        System.out.println("areas_afected  " + areas_afected);
        System.out.println("link_trip_id  " + intr_sr_no);


        System.out.println("aprove_loginId ***  " + aprove_loginId);
        System.out.println("P_Loginid ***  " + P_Loginid);
        System.out.println("optclLCNO ***  " + optclLCNO);

        System.out.println("breaker_open_data  " + breaker_open_data);
        System.out.println("breakerOpen_DateTime  " + breakerOpen_DateTime);
        System.out.println("god_open_data  " + god_open_data);
        System.out.println("isopt_outsidepss  " + isopt_outsidepss);
        System.out.println("tag_putin_scada_data  " + tag_putin_scada_data);
        System.out.println("safety_zone_created_data  " + safety_zone_created_data);
        System.out.println("ptw number  " + responsePTW_Number);
        System.out.println("noOf_portable_ground  " + noOf_portable_ground);
        System.out.println("ptw_issue_DateTime  " + ptw_issue_DateTime);
        System.out.println("openingrefnumbr  " + openingrefnumbr);
        System.out.println("operator_open_refnum  " + operator_open_refnum);
        System.out.println("rejection_reason  " + rejection_reason);
        System.out.println("role ID  " + roleId);
        System.out.println("safety_zone_removed_data  " + safety_zone_removed_data);
        System.out.println("tag_removed_scada_data  " + tag_removed_scada_data);
        System.out.println("portable_ground_removed_data  " + portable_ground_removed_data);
        System.out.println("ptw_close_DateTime  " + ptw_close_DateTime);
        System.out.println("closing_ref_no  " + closing_ref_no);
        System.out.println("operator_closing_refnumbr  " + operator_closing_refnumbr);
        System.out.println("line_charging_DateTime  " + line_charging_DateTime);

        System.out.println("STATUS ***  " + Constants.PTW_STATUS);
        System.out.println("line_charging_DateTime  " + line_charging_DateTime);
        System.out.println("jsa_filled_data  " + jsa_filled_data);
        System.out.println("publicInfoMedium  " + publicInfoMedium);
        System.out.println("ltProtection_data  " + ltProtection_data);
        System.out.println("ltSwitchOpen_data  " + ltSwitchOpen_data);
        System.out.println("planned_start_DateTime  " + planned_start_DateTime);
        System.out.println("planned_end_DateTime  " + planned_end_DateTime);
        System.out.println("outage initiation time  " + outageInitiationTime);
        System.out.println("approved_date  " + approved_date);
        System.out.println("approval_reject_reason  " + approval_reject_reason);

        System.out.println("UPDATED BY  " + P_Loginid);
        System.out.println("SLNO***  " + SLNO);
    }

    //Voltage Level Spinner Data
    private void loadSpinnerVoltageData() {
        // Each loader opens its own PtwentryDB on mContext rather than using ptw_db.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master0> voltage_lvl_master = null;
        // A line man gets his own voltage list and cannot change the choice.
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            voltage_lvl_master = objPtwentry_db.fetchLineManMasterZeroData();
            spnr_VoltageLvl.setEnabled(false);
            spnr_VoltageLvl.setClickable(false);

        } else {
            voltage_lvl_master = objPtwentry_db.fetchMasterZeroData();
        }
        ArrayAdapter<Master0> voltage_spinnerAdpter = new ArrayAdapter<>(mContext, R.layout.itemspinner, voltage_lvl_master);
        voltage_spinnerAdpter.setDropDownViewResource(R.layout.itemspinner);
        /*Loading saved retrived ptws data*/
        spnr_VoltageLvl.setAdapter(voltage_spinnerAdpter);
        // Preselection compares description text ignoring case, and the first match wins. A null
        // voltage_Name matches nothing, since equalsIgnoreCase(null) is false, so position 0 stays
        // selected.
        for (int i = 0; i < voltage_lvl_master.size(); i++) {
            Master0 sp = voltage_lvl_master.get(i);
            if (sp.getDESCRIPTION().equalsIgnoreCase(voltage_Name)) {
                spnr_VoltageLvl.setSelection(i);
                // A stored request locks this spinner once its saved value is found; OP is in this
                // lock list too.
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
                    spnr_VoltageLvl.setEnabled(false);
                    spnr_VoltageLvl.setClickable(false);
                }
                break;
            }

        }

    }

    //transmission substation area Spinner Data
    private void loadGsspssNameData() {
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master1> gsspss_Master = objPtwentry_db.fetchMasterOneData();
        ArrayAdapter<Master1> gsspss_NameAdapter = new ArrayAdapter<Master1>(mContext, R.layout.itemspinner, gsspss_Master);
        gsspss_NameAdapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_GsspssName.setAdapter(gsspss_NameAdapter);
        for (int i = 0; i < gsspss_Master.size(); i++) {
            Master1 sp = gsspss_Master.get(i);
            // Matched by name, ignoring case. An unmatched name leaves position 0, whose selection
            // loads nothing because of the code check in onItemSelected.
            if (sp.getGSSPSS_NAME().equalsIgnoreCase(gsspss_Name)) {
                spnr_GsspssName.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
                    spnr_GsspssName.setEnabled(false);
                    spnr_GsspssName.setClickable(false);
                }
                break;
            }
        }
    }

    //Equipment Type Spinner Data
    private void loadEquipmentTypeData() {
        // Lists equipment types for the voltage level only, and preselects the type whose
        // description equals equiptype.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master2> equipTypelst = objPtwentry_db.fetchMasterTwoData(voltage_level_id);
        ArrayAdapter<Master2> equipMaster_Adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, equipTypelst);
        equipMaster_Adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_EquipmentType.setAdapter(equipMaster_Adapter);

        for (int i = 0; i < equipTypelst.size(); i++) {
            Master2 sp = equipTypelst.get(i);
            if (sp.getEQUIPMENT_TYPE_DESC().equalsIgnoreCase(equiptype)) {
                spn_EquipmentType.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
                    spn_EquipmentType.setEnabled(false);
                    spn_EquipmentType.setClickable(false);
                }
                break;
            }

        }
    }

    //exclusive information for Equipment Type-for line man
    private void loadEquipmentTypeData_Excl(String voltage_level_id, int gsspsscd) {
        // Called from the GSS/PSS selection with the chosen voltage level and code. A line man
        // gets his own list and cannot change it. The saved type is matched by description.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master2> equipTypelst = null;
        if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
            equipTypelst=objPtwentry_db.fetchLineManMasterTwoData_exclusive(voltage_level_id,gsspsscd);
            spn_EquipmentType.setEnabled(false);
            spn_EquipmentType.setClickable(false);

        }else{
            equipTypelst = objPtwentry_db.fetchMasterTwoData_exclusive(voltage_level_id,gsspsscd);
        }
        ArrayAdapter<Master2> equipMaster_Adapter = new ArrayAdapter<Master2>(mContext, R.layout.itemspinner, equipTypelst);
        equipMaster_Adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_EquipmentType.setAdapter(equipMaster_Adapter);

        for (int i = 0; i < equipTypelst.size(); i++) {
            Master2 sp = equipTypelst.get(i);
            if (sp.getEQUIPMENT_TYPE_DESC().equalsIgnoreCase(equiptype)) {
                spn_EquipmentType.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
                    spn_EquipmentType.setEnabled(false);
                    spn_EquipmentType.setClickable(false);
                }
                break;
            }

        }
    }

    //Equipment Name Spinner Data
    private void loadEquipmentNameData(String voltage_level_id, int equipment_type_id, String equipment_name) {
        // Callers pass the GSS/PSS code as the second argument and the equipment type id as the
        // third, and both go to fetchMasterThreeData in that order. The saved equipment is matched
        // by name.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master3> equipNamelst = objPtwentry_db.fetchMasterThreeData(voltage_level_id, equipment_type_id, equipment_name);
        ArrayAdapter<Master3> equipNameAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, equipNamelst);
        equipNameAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_EquipmentName.setAdapter(equipNameAdapter);

        for (int i = 0; i < equipNamelst.size(); i++) {
            Master3 sp = equipNamelst.get(i);
            if (sp.getEQUIPMENT_NAME().equalsIgnoreCase(equipName)) {
                spn_EquipmentName.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
                    spn_EquipmentName.setEnabled(false);
                    spn_EquipmentName.setClickable(false);
                }
                break;
            }

        }
    }

    //is Dt Outage spinner Data
    private void loadISDtOutageData() {
        // A line man gets the single-entry list, and the spinner is locked for him.
        ArrayAdapter<String> isDtSpinnerAdapter = null;

        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            isDtSpinnerAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, isDtData1);
            spn_isDtoutage.setEnabled(false);
            spn_isDtoutage.setClickable(false);
        } else {
            isDtSpinnerAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, isDtData);
        }

        isDtSpinnerAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_isDtoutage.setAdapter(isDtSpinnerAdapter);
        if (is_Dt != null) {
            // is_Dt holds the position saved from this spinner, so it is restored as a position
            // rather than matched by text.
            spn_isDtoutage.setSelection(Integer.parseInt(is_Dt));
        }
        if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
            spn_isDtoutage.setEnabled(false);
            spn_isDtoutage.setClickable(false);
        }
    }


    //Outage  Type Spinner Data
    private void loadOutageTypeData() {
        // A line man gets his own outage type list and cannot change it. Other users see the full
        // list, matched against outageTypeName.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master4> outageTypelts = null;
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            outageTypelts = objPtwentry_db.fetchLineManMasterfourData();
            spn_OutageType.setEnabled(false);
            spn_OutageType.setClickable(false);

        } else {
            outageTypelts = objPtwentry_db.fetchMasterfourData();
        }
        ArrayAdapter<Master4> outageTypeAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, outageTypelts);
        outageTypeAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_OutageType.setAdapter(outageTypeAdapter);

        for (int i = 0; i < outageTypelts.size(); i++) {
            Master4 sp = outageTypelts.get(i);
            if (sp.getOUTAGE_TYPE_DESC().equalsIgnoreCase(outageTypeName)) {
                spn_OutageType.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
                    spn_OutageType.setEnabled(false);
                    spn_OutageType.setClickable(false);
                }
                break;
            }

        }
    }

    //exclusing information for outage sub type for line man
    //Outage Sub Type Spinner Data
    private void loadOutageSubTypeData() {
        // Called from the outage type selection with the new outage_type_id. Its lock list leaves
        // out OP, unlike voltage, GSS/PSS, equipment and outage type, so an OP permit can still
        // change its sub type.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master5> outageSubTypelt = null;
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            outageSubTypelt = objPtwentry_db.fetchLineManMasterfiveData(outage_type_id);
            spn_OutageSubtype.setEnabled(false);
            spn_OutageSubtype.setClickable(false);

        } else {
            outageSubTypelt = objPtwentry_db.fetchMasterfiveData(outage_type_id);
        }
        ArrayAdapter<Master5> outageSubtypeAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, outageSubTypelt);
        outageSubtypeAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_OutageSubtype.setAdapter(outageSubtypeAdapter);


        for (int i = 0; i < outageSubTypelt.size(); i++) {
            Master5 ost = outageSubTypelt.get(i);
            if (ost.getOUTAGE_SUB_TYPE_DESC().equalsIgnoreCase(outageSubTypeName)) {
                spn_OutageSubtype.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")) {
                    spn_OutageSubtype.setEnabled(false);
                    spn_OutageSubtype.setClickable(false);
                }
                break;
            }

        }

    }

    //Working Party Name Spinner Data
    private void loadWorkingPartyNameData() {
        // Filtered by equipment_id and outage_type_id, so it reloads on each outage type selection
        // and, for a line man, on each equipment name selection. The saved party is matched by
        // employee name.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master6> workpartylst = null;
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            workpartylst = objPtwentry_db.fetchLinemanMastersixData(equipment_id, outage_type_id);
            spn_ptw_issuedto.setEnabled(false);
            spn_ptw_issuedto.setClickable(false);
        } else {
            workpartylst = objPtwentry_db.fetchMastersixData(equipment_id, outage_type_id);
        }
        ArrayAdapter<Master6> workingPartyAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, workpartylst);
        workingPartyAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_ptw_issuedto.setAdapter(workingPartyAdapter);

        for (int i = 0; i < workpartylst.size(); i++) {
            Master6 wp = workpartylst.get(i);
            if (wp.getEMPLOYEE_NAME().equalsIgnoreCase(workingpartyName)) {
                spn_ptw_issuedto.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")) {
                    spn_ptw_issuedto.setEnabled(false);
                    spn_ptw_issuedto.setClickable(false);
                }
                break;
            }

        }
    }

    ///Isolation Type Spinner Data
    private void loadIsolationTypeData() {
        // A line man gets his own isolation list but, unlike the other line-man lists, the spinner
        // stays enabled.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);

        List<Master7> isolation_master = null;
        if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
            isolation_master = objPtwentry_db.fetchLineManMasterSevenData();
        }else{
            isolation_master = objPtwentry_db.fetchMasterSevenData();
        }

        ArrayAdapter<Master7> isolation_adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, isolation_master);
        isolation_adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_IsolationType.setAdapter(isolation_adapter);
        for (int i = 0; i < isolation_master.size(); i++) {
            Master7 md = isolation_master.get(i);
            if (md.getISOLATION_DESC().equalsIgnoreCase(isolationTypeName)) {
                spn_IsolationType.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")) {
                    spn_IsolationType.setEnabled(false);
                    spn_IsolationType.setClickable(false);
                }
                break;
            }
        }
    }

    //Method of Weather Spinner Data
    private void loadWheatherData() {
        // The weather list depends on the sub type name. For a request that has a status, the
        // saved description is matched. A new request starts at the first entry.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<MethodOfWeather> weather_master = objPtwentry_db.fetchMethodWeather(outageSubTypeName);
        ArrayAdapter<MethodOfWeather> weather_adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, weather_master);
        weather_adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_Weather.setAdapter(weather_adapter);

        if (ptwstatus != "") {
            for (int i = 0; i < weather_master.size(); i++) {
                MethodOfWeather mw = weather_master.get(i);
                if (mw.getWeatherDesc().equalsIgnoreCase(weatherDesc)) {
                    spn_Weather.setSelection(i);
                    if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")) {
                        spn_Weather.setEnabled(false);
                        spn_Weather.setClickable(false);
                    }
                    break;
                }
            }
        } else {
            spn_Weather.setSelection(0);
        }
    }

    //Method of Dtr Rating Spinner Data
    private void loadDtrRatingData() {
        // Matched by rating id rather than by the shown text, since only the id is stored.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<MethodOfDTR> dtr_master = objPtwentry_db.fetchMethodDtr();
        ArrayAdapter<MethodOfDTR> dtr_adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, dtr_master);
        dtr_adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_dtr_rating.setAdapter(dtr_adapter);

        for (int i = 0; i < dtr_master.size(); i++) {

            MethodOfDTR md = dtr_master.get(i);
            if (md.getDtr_Rating_Id().equalsIgnoreCase(dtrRatingVal)) {
                spn_dtr_rating.setSelection(i);
                if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")) {
                    spn_dtr_rating.setEnabled(false);
                    spn_dtr_rating.setClickable(false);
                }
                break;
            }

        }
    }

    //Select the Affected GSSPSS Spinner data
    private void loadAffectedGsspssData() {
        // Loaded only for voltage levels other than "11". It makes no preselection, and its
        // selections are only logged.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List gsspss_lst = objPtwentry_db.fetchMasterEightData();
        ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, gsspss_lst);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_AffectedGsspss.setAdapter(adapter);
    }


    //select outage approve request from spinner data
    private void loadOutageReqAprovFrmData() {
        // Approvers for the chosen GSS/PSS. The stored approver login id is turned into a name
        // through getApproverName, and a matching entry is selected and locked.
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<ApproveModel> outaeReqList = objPtwentry_db.fetchApproverData(gsspss_cd);
        ArrayAdapter<ApproveModel> outageReqAdapter = new ArrayAdapter<ApproveModel>(mContext, android.R.layout.simple_spinner_item, outaeReqList);
        outageReqAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_Aprovfrom.setAdapter(outageReqAdapter);


        String aprvName = objPtwentry_db.getApproverName(aprove_loginId);

        for (int i = 0; i < outaeReqList.size(); i++) {
            ApproveModel sp = outaeReqList.get(i);
            if (sp.getUserName().equalsIgnoreCase(aprvName)) {
                spn_Aprovfrom.setSelection(i);
                spn_Aprovfrom.setEnabled(false);
                spn_Aprovfrom.setClickable(false);
                break;

            }
        }

    }
    /**
     * Multi-choice dialog over infoArray. OK joins the ticked entries in index order with ", ", so
     * ticking Local Announcement and then Newspaper shows "Newspaper, Local Announcement". It is
     * locked for submitted requests and for AD.
     */
    private void loadPublicInfoMediumData() {
        selectedMedium = new boolean[infoArray.length];
        if(ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")|| ptwstatus.equals("AD")){
            tv_public_info.setClickable(false);
            tv_public_info.setEnabled(false);
        }
        tv_public_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Select Medium");
                builder.setCancelable(false);
                // Ticks are recorded in medList and selectedMedium as they happen, so Cancel only
                // skips rewriting the text.
                builder.setMultiChoiceItems(infoArray, selectedMedium, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            medList.add(which);
                            Collections.sort(medList);
                        } else {
                            // The cast calls remove(Object), so the index value is removed rather
                            // than the element at that position.
                            medList.remove((Integer) which);
                        }
                    }
                });
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int j = 0; j < medList.size(); j++) {
                            stringBuilder.append(infoArray[medList.get(j)]);
                            if (j != medList.size() - 1) {
                                stringBuilder.append(", ");
                            }
                        }
                        tv_public_info.setText(stringBuilder.toString());
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Clear All unticks every medium, empties medList and blanks the text in one step.
                builder.setNeutralButton("Clear All", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int j = 0; j < selectedMedium.length; j++) {
                            selectedMedium[j] = false;
                            medList.clear();
                            tv_public_info.setText("");
                        }
                    }
                });
                builder.show();
            }
        });
    }
    /**
     * Each picker works the same way. The date listener builds its own Calendar from the chosen
     * date and opens a 24-hour time picker set to the current time. The chosen time writes
     * "dd-MMM-yyyy HH:mm", the pattern every parser here expects. This picker also updates
     * requestDateMilli.
     */
    private void loadRequestDateTimePicker() {
        final DatePickerDialog.OnDateSetListener my_request_datetime_picker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                // This local Calendar shadows the field mCalendar, so picking a date leaves the
                // shared starting date unchanged.
                final Calendar mCalendar = Calendar.getInstance();

                // Locale.US keeps English month names, so the Locale.ENGLISH parsers can read the
                // text back.
                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // %02d:%02d gives 09:05 for hour 9 and minute 5.
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_request_datetime.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );
                        // Read back from the shown text so that the lower bound for the later
                        // pickers equals exactly what was displayed.
                        requestDateMilli = convertTimeToMilli(tv_request_datetime.getText().toString());


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        request_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog my_request_datepicker = new DatePickerDialog(mContext, my_request_datetime_picker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );
                // The request date cannot be earlier than the moment the screen was opened.
                my_request_datepicker.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
                my_request_datepicker.show();


            }
        });
    }

    private void loadRestoreDateTimePicker() {
        final DatePickerDialog.OnDateSetListener my_request_datetime_picker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_restoration_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        restore_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog my_request_datepicker = new DatePickerDialog(mContext, my_request_datetime_picker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // The ETR date cannot be earlier than the request date.
                my_request_datepicker.getDatePicker().setMinDate(requestDateMilli);

                my_request_datepicker.show();
            }
        });
    }


    private void loadBreakerOpenDateTimePicker() {
        final DatePickerDialog.OnDateSetListener breakeropenDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_brkeropen_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        brkeropen_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog breakerOpenDate = new DatePickerDialog(mContext, breakeropenDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // The breaker-open date cannot be earlier than the request date.
                breakerOpenDate.getDatePicker().setMinDate(requestDateMilli);
                breakerOpenDate.show();
            }
        });
    }
    private void loadPTWIssueDateTimePicker() {
        final DatePickerDialog.OnDateSetListener ptwissueDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_ptwissue_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );
                        // Updates the lower bound used by the close and line-charging pickers.
                        issueDateMilli = convertTimeToMilli(tv_ptwissue_date.getText().toString());

                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        ptwissue_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog ptwisssueDate = new DatePickerDialog(mContext, ptwissueDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // The issue date cannot be earlier than the request date.
                ptwisssueDate.getDatePicker().setMinDate(requestDateMilli);
                ptwisssueDate.show();
            }
        });
    }
    private void loadPTWCloseDateTimePicker() {
        final DatePickerDialog.OnDateSetListener ptwcloseDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_ptw_close_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        ptwclose_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog ptwcloseDate = new DatePickerDialog(mContext, ptwcloseDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // The close date cannot be earlier than the issue date.
                ptwcloseDate.getDatePicker().setMinDate(issueDateMilli);
                ptwcloseDate.show();
            }
        });
    }
    private void loadEqipCharingDateTimePicker() {
        final DatePickerDialog.OnDateSetListener linechargingDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {

                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_line_charging_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );
                        // Setting the line charging time closes the PTW; a warning is shown first when the duration check fails
                        if(!tv_line_charging_date.getText().toString().equals("null") && tv_line_charging_date.getText().length()>0){
                            // True when charging is more than 12 hours after breaker open: 08:00
                            // to 20:01 warns, while 08:00 to 20:00 does not. A blank or unreadable
                            // breaker time returns false and skips the warning.
                            if(isDateTime12hourValid(tv_line_charging_date.getText().toString(),tv_brkeropen_date.getText().toString())){
                                // The close chain runs from the alert's click listener, so
                                // choosing a charging time starts close validation without
                                // pressing a close button.
                                AppUtils.showAlertDialog(mContext, "Kavach says", "PTW Time duration has exceeded 12 hours!", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Constants.PTW_STATUS ="CP";

                                        Constants.PTW_STATUS_DESC = "Closed";
                                        ptwEntryValidationCheck(true,true);

                                    }
                                });
                            }else{
                                Constants.PTW_STATUS ="CP";

                                Constants.PTW_STATUS_DESC = "Closed";
                                ptwEntryValidationCheck(true,true);
                            }

                        }

                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();
            }
        };
        linecharging_datebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog linechargingDate = new DatePickerDialog(mContext, linechargingDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );

                // The line-charging date cannot be earlier than the issue date.
                linechargingDate.getDatePicker().setMinDate(issueDateMilli);

                linechargingDate.show();
            }
        });
    }

    private void loadPlannedStartDateTimePicker() {
        final DatePickerDialog.OnDateSetListener linechargingDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        try{
                            // Pads by hand to the same result as %02d:%02d.
                            String time = ((hour < 10) ? "0"+hour : ""+hour)+":"+((minute < 10) ? "0"+minute : ""+minute);
                            tv_plannedstart_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                            // Marks the planned start as changed, so the 48-hour and cut-off
                            // checks apply again to a request that already has a status.
                            isplannedStartDateTimeChange=true;
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();


            }
        };
        planned_startdate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog linechargingDate = new DatePickerDialog(mContext, linechargingDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // The planned start date cannot be earlier than requestDateMilli.
                linechargingDate.getDatePicker().setMinDate(requestDateMilli);
                linechargingDate.show();
            }
        });
    }
	private void loadPlannedEndDateTimePicker() {

		final DatePickerDialog.OnDateSetListener linechargingDateTimePicker = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month,
					int dayOfMonth) {

				Calendar myCalendar = Calendar.getInstance();

				SimpleDateFormat sdformat = new SimpleDateFormat(
						"dd-MMM-yyyy", Locale.US);

				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, month);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				TimePickerDialog.OnTimeSetListener timecharging = new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						String time = String.format("%02d:%02d", hourOfDay, minute);
						tv_plannedend_datetime.setText(sdformat
								.format(myCalendar.getTime())
								+ " "
								+ time);

					}
				};
				// Using Calendar
				Calendar now = Calendar.getInstance();
				int hour = now.get(Calendar.HOUR_OF_DAY);
				int minute = now.get(Calendar.MINUTE);

				TimePickerDialog tp_d = new TimePickerDialog(
						PTW_Request_Details_Activity.this,
						android.R.style.Theme_Holo_Light_Dialog, timecharging, hour,
						minute, true);
				tp_d.setIcon(R.mipmap.ic_launcher);
				tp_d.setTitle("Please select time.");
				tp_d.show();

			}
		};
		
		planned_enddate_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog dialog = new DatePickerDialog(mContext,
						linechargingDateTimePicker,
						mCalendar.get(Calendar.YEAR),
						mCalendar.get(Calendar.MONTH),
						mCalendar.get(Calendar.DAY_OF_MONTH));
				// The planned end date cannot be earlier than requestDateMilli.
				dialog.getDatePicker().setMinDate(requestDateMilli);
				dialog.show();
				
				
			}
		});

		

	}
	/**
	 * One callback for every spinner, switched on view id. Each case stores the selection's id and
	 * text, and several load dependent spinners, so a change cascades: voltage resets GSS/PSS and
	 * equipment, GSS/PSS reloads equipment type, name and approvers, outage type reloads working
	 * party and sub type, and sub type reloads weather.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		
		case R.id.spn_outage_subtype:
			// The selected item's toString is what spinner_validation compares with "--select--".
			type_spn_OutageSubtype=spn_OutageSubtype.getSelectedItem().toString();
			Master5 subtypeModel=(Master5)parent.getSelectedItem();
			outage_subtype_id=Integer.parseInt(subtypeModel.getOUTAGE_SUB_TYPE_ID());
			outageSubTypeName=subtypeModel.getOUTAGE_SUB_TYPE_DESC();
			
			// Weather loads for any sub type past position 0, and for a line man even at position
			// 0, since his sub type spinner is locked.
			if (outageSubTypeName != null && position > 0)
				loadWheatherData();
			else if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN))
				loadWheatherData();
			
			break;
		case R.id.spn_outage_type:
			type_spn_OutageType=spn_OutageType.getSelectedItem().toString();
			Master4 outagetypeModel=(Master4)parent.getSelectedItem();
			Log.e("outage type", "" + outagetypeModel.getOUTAGE_TYPE_ID());
			outage_type_id = Integer.parseInt(outagetypeModel.getOUTAGE_TYPE_ID());
			outageTypeName=outagetypeModel.getOUTAGE_TYPE_DESC();
			// Working party reloads before the outage-type check, so it follows every outage type
			// selection.
			loadWorkingPartyNameData();
			if (outage_type_id > 0) {
				
				loadOutageSubTypeData();
				// Type 2 swaps the ETR date row for a minutes field and shows the approver. Type 8
				// only disables the ETR button. Every other type restores the ETR row and
				// re-enables the button.
				if(outage_type_id == 2){
					tv_restoration_etr.setText(Html.fromHtml("<font color='#ffffff'>Time to clear in Emergency(In Minutes)</font><font color='#FF0000'> *</font><font color='#000000'></font>"));
					ll_restoration_edr.setVisibility(View.VISIBLE);
					rl_restoration_etr.setVisibility(View.GONE);
					ll_approverfrom.setVisibility(View.VISIBLE);
					ll_approverfrom_spinner.setVisibility(View.VISIBLE);
					ll_approval_view.setVisibility(View.VISIBLE);
				}else if(outage_type_id == 8){
					restore_date_button.setBackgroundColor(Color.parseColor("#20000000"));
					restore_date_button.setEnabled(false);
				}else {
					tv_restoration_etr.setText(Html.fromHtml("<font color='#ffffff'>Expected Restoration Time</font><font color='#FF0000'> *</font><font color='#000000'></font>"));
					ll_restoration_edr.setVisibility(View.GONE);
					rl_restoration_etr.setVisibility(View.VISIBLE);
					ll_approverfrom.setVisibility(View.GONE);
					ll_approverfrom_spinner.setVisibility(View.GONE);
					ll_approval_view.setVisibility(View.GONE);
					restore_date_button.setBackgroundColor(Color.parseColor("#00000000"));
					restore_date_button.setEnabled(true);
				}
			}
			break;
		
		case R.id.spn_ptw_issuedto:
			type_spn_ptw_issuedto=spn_ptw_issuedto.getSelectedItem().toString();
			Master6 workingPartyModel = (Master6) parent.getSelectedItem();
			ptw_workingparty = workingPartyModel.getEMPLOYEE_CD();
			workingpartyName=workingPartyModel.getEMPLOYEE_NAME();
			break;
			
		case R.id.spn_isolation_type:
			type_spn_IsolationType = spn_IsolationType.getSelectedItem().toString();
			Master7 isolationTypeModel = (Master7) parent.getSelectedItem();
			isolation_type = isolationTypeModel.getISOLATION_ID();
			isolationTypeName = isolationTypeModel.getISOLATION_DESC();
			
			// For an FDR equipment type, isolation 2, 3 or 9 shows 30 percent of the equipment's
			// consumer count: 250 becomes 75. Isolation 4, 6, 7 or 8 shows 2 percent: 250 becomes
			// 5, and 125 gives 2.5, which Math.round turns into 3. Only the text field changes, so
			// repeated changes do not compound.
			if((isolation_type==2 || isolation_type==3 || isolation_type==9) && equipment_type_id != null && equipment_type_id.equalsIgnoreCase("FDR")){
				double x = ((Double.parseDouble(consumr_affected) / 100.0) * 30.0);
				et_consumr_affected.setText(String.valueOf(Math.round(x)));
			}else if((isolation_type==4 || isolation_type==6 || isolation_type==7 || isolation_type==8) && equipment_type_id != null && equipment_type_id.equalsIgnoreCase("FDR")){
				double x = ((Double.parseDouble(consumr_affected) / 100.0) * 2.0);
				et_consumr_affected.setText(String.valueOf(Math.round(x)));
			}else if(isolation_type == 10){
				et_load.setEnabled(false);
				et_load.setText("0");
				et_consumr_affected.setEnabled(false);
				et_consumr_affected.setText("0");
				et_area_afected.setEnabled(false);
				et_area_afected.setText("No consumers afffected");
			}else{
				// For a new request, any other isolation type unlocks the fields again and clears
				// the load.
				if(ptwstatus == ""){
					et_load.setEnabled(true);
					et_load.setText("");
					et_consumr_affected.setEnabled(true);
					et_consumr_affected.setText(consumr_affected);
					et_area_afected.setEnabled(true);
					et_area_afected.setText(areas_afected);
				}
			}
			// For a new request, type 2 fills the outage start with now and blanks the request
			// time. Other types set the request time to now, and for a line man also the ETR to
			// now plus 30 minutes.
			if (isolationTypeModel.getISOLATION_ID() > 0) {
				
				String currentDate = CommonMethods.getCurrentDate();
				String dateString30minLater = CommonMethods.getCurrentDatePlus30min();
				
				if(ptwstatus == ""){
					if (outage_type_id == 2) {
						tv_outage_inittime.setText(currentDate);
						tv_request_datetime.setText("");
						tv_request_datetime
								.setBackgroundColor(Color
										.parseColor("#20000000"));
	
	
					} else {
						tv_request_datetime.setText(currentDate);
						tv_request_datetime
								.setBackgroundColor(Color
										.parseColor("#00000000"));
						if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
							tv_restoration_date.setText(dateString30minLater);
						}
					}
				}
				
		
			} else {
				tv_request_datetime.setText("");
				
			}

			break;
		
			
		case R.id.spn_aprov_from:
			type_spn_aprov_from = spn_Aprovfrom.getSelectedItem().toString();
			ApproveModel approverModel=(ApproveModel)parent.getSelectedItem();
			approverModel.getUserName();
			// The approver's login id is what both senders post as approve_from.
			aprove_loginId =approverModel.getLoginId();
			break;
		case R.id.spn_Gsspss_name:
			type_spnr_GsspssName = spnr_GsspssName.getSelectedItem().toString();
			Master1 gsspssModel=(Master1)parent.getSelectedItem();
			// A code of zero or below loads nothing, so only a real station choice fills equipment
			// and approvers.
			if (Integer.parseInt(gsspssModel.getGSSPSS_CD()) > 0){
					gsspss_cd=Integer.parseInt(gsspssModel.getGSSPSS_CD());
					gsspss_Name = gsspssModel.getGSSPSS_NAME();
					System.out.println("voltage-----222 " + voltage_level_id);
					
					loadEquipmentTypeData_Excl(voltage_level_id,gsspss_cd);
					loadEquipmentNameData(voltage_level_id,gsspss_cd,equipment_type_id);
					loadOutageReqAprovFrmData();
			}
				

			break;
		case R.id.spn_equipment_type:
			type_spn_EquipmentType = spn_EquipmentType.getSelectedItem().toString();
			Master2 equipTypeModel=(Master2)parent.getSelectedItem();
			equipment_type_id=equipTypeModel.getEQUIPMENT_TYPE_ID();
			equiptype=equipTypeModel.getEQUIPMENT_TYPE_DESC();
			
				loadEquipmentNameData(voltage_level_id,gsspss_cd,equipment_type_id);
				
				// The DTR question shows for FDR types or for a line man. Hiding it also hides the
				// DTR details block.
				if(equipment_type_id.equalsIgnoreCase("FDR") || roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
					ll_isdtr.setVisibility(View.VISIBLE);
				}else{
					ll_isdtr.setVisibility(View.GONE);
					is_dtrview_content.setVisibility(View.GONE);
				}
			
			
			
			
			break;
		case R.id.spn_isDt_outage:
			// Stores the position, not the text, so "1" shows the DTR details.
			is_Dt=String.valueOf(spn_isDtoutage.getSelectedItemPosition());
			if(is_Dt.equalsIgnoreCase("1") || roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) is_dtrview_content.setVisibility(View.VISIBLE);
			else is_dtrview_content.setVisibility(View.GONE);
			break;
		case R.id.spn_dtr_rating:
			MethodOfDTR dtrModel=(MethodOfDTR) parent.getSelectedItem();
			dtrRatingVal=dtrModel.getDtr_Rating_Id();
			break;
		case R.id.spn_voltage_level:
			type_spnr_VoltageLvl = spnr_VoltageLvl.getSelectedItem().toString();
			Master0 volLevelModel=(Master0)parent.getSelectedItem();
			voltage_Name=volLevelModel.getDESCRIPTION();
			
			// Voltage levels other than "11" load the affected GSS/PSS list and swap which
			// specific view shows.
			if(!volLevelModel.getID().equals("11")){
				loadAffectedGsspssData();
				otherthan11kv_specific_View.setVisibility(View.VISIBLE);
				elevenkv_specific_View.setVisibility(View.GONE);
			}else{
				otherthan11kv_specific_View.setVisibility(View.GONE);
				elevenkv_specific_View.setVisibility(View.VISIBLE);
			}
			
			voltage_level_id=volLevelModel.getID();
			System.out.println("voltage----- " + voltage_level_id);
			// counts starts at -1, and init() has already raised it to 0 for a permit prefilled from
			// an interruption or opened with a status. The first voltage-level event of such a permit
			// skips the reset, since counts goes from 0 to 1, so its prefilled choices stay. Every
			// later change sends GSS/PSS, equipment type and equipment name back to position 0, so
			// stale downstream choices are not kept.
			counts++;
			// counts == 0 is the first event of a blank new request, where nothing is chosen yet.
			if(counts == 0 || counts >= 2) {
				refreshAllControls();
			}
			
			break;
		case R.id.spn_equipment_name:
			// Sets the affected area for a new request and records the equipment's consumer count
			// as both the current value and the upper bound. It then warns about other in-progress
			// permits on the same equipment.
			type_spn_EquipmentName= spn_EquipmentName.getSelectedItem().toString();
			Master3 equipmentNameModel=(Master3)parent.getSelectedItem();
			equipment_id=equipmentNameModel.getEQUIPMENT_CD();
			equipName=equipmentNameModel.getEQUIPMENT_NAME();
			areas_afected=equipmentNameModel.getAFFECTED_AREA();
			if(areas_afected!=null && ptwstatus == ""){
				et_area_afected.setText(areas_afected);
			}
			
			// A line man's working party list depends on equipment_id, so it reloads here too.
			if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN))
				loadWorkingPartyNameData();
			
			consumr_affected=equipmentNameModel.getAFFCT_CONS_CNT();
			equip_consumr_affected=consumr_affected;
			
			al_records = ptw_db.fetchInProgressPtwData(equipment_id);
			if(!al_records.isEmpty() && ptwstatus == ""){
				showInProcesPtwDialog();
				
			}
		
			break;

		case R.id.spn_affected_11kvbus:
			Log.e("outage type", "");
			break;
		case R.id.spn_affected_11kvfeder:
			Log.e("outage type feeder", "");
			break;
		case R.id.spn_htconsumers:
			Log.e("outage type feeder", "");
			break;

		// Both the weather text and its id are kept; the senders post only the id.
		case R.id.spn_weather:
			MethodOfWeather mehthodOfWeather=(MethodOfWeather)parent.getSelectedItem();
			weatherDesc=mehthodOfWeather.getWeatherDesc();
			weatherId=mehthodOfWeather.getWeatherId();
			break;
		case R.id.spn_affected_gss:
			Log.e("outage type", "" + ((Master8) parent.getSelectedItem()).getGSSPSS_NAME());

			break;
		}

	}

	/**
	 * Moves the three dependent spinners to position 0. Each setSelection fires onItemSelected
	 * again, which records position 0's entries as the current choice.
	 */
	private void refreshAllControls() {
		spnr_GsspssName.setSelection(0);
		spn_EquipmentType.setSelection(0);
		spn_EquipmentName.setSelection(0);

	}

	/**
	 * Lists each al_records entry with its PTW number, creation date and status. OK dismisses the
	 * dialog. It shares the dialog field with the approval dialog.
	 */
	private void showInProcesPtwDialog(){
		dialog = new AlertDialog.Builder(mContext).create();
		getLayoutInflater();
		View view=getLayoutInflater().inflate(R.layout.inprogress_ptw_dialog,null, false); 
		dialog.setView(view);
		dialog.setCancelable(false);
		
		LinearLayout mainLayout = (LinearLayout)view.findViewById(R.id.LLmain);
		
		for (int i = 0; i < al_records.size(); i++) {
			
			LinearLayout childLayout = (LinearLayout) getLayoutInflater()
	                .inflate(R.layout.inprogress_ptw_adpater_row, null);
			
			TextView tv_ptw_no_val=(TextView)childLayout.findViewById(R.id.tv_ptw_no_val);
			TextView tv_created_dt_val=(TextView)childLayout.findViewById(R.id.tv_created_date_val);
			TextView tv_ptw_status_val=(TextView)childLayout.findViewById(R.id.tv_ptw_status_val);
			
			
			
			String ptwNo=al_records.get(i).getPtwNo();
			String createdOn=al_records.get(i).getCreatedOn();
			String ptwStatus=al_records.get(i).getPtwStatus();
			
			tv_ptw_no_val.setText(ptwNo);
			tv_created_dt_val.setText(createdOn);
			tv_ptw_status_val.setText(ptwStatus);
			
			childLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			
			mainLayout.addView(childLayout);
		}
		
		Button btn_ok=(Button) view.findViewById(R.id.btn_okk);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		dialog.show();
	}
	
	/**
	 * Uses the same layout as showInProcesPtwDialog but adds no rows, so it shows only the
	 * layout's fixed content and OK.
	 */
	private void showExceedAlert(){
		dialog = new AlertDialog.Builder(mContext).create();
		getLayoutInflater();
		View view=getLayoutInflater().inflate(R.layout.inprogress_ptw_dialog,null, false); 
		dialog.setView(view);
		dialog.setCancelable(false);
		Button btn_ok=(Button) view.findViewById(R.id.btn_okk);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		dialog.show();
	}

	/**
	 * True when any network from getAllNetworkInfo reports the CONNECTED state. This decides
	 * between posting and saving locally; it does not test whether the service itself answers.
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

	/**
	 * Parses dd-MMM-yyyy HH:mm in English and returns epoch milliseconds, or 0 on a parse error. A
	 * null input makes parse throw NullPointerException, which is not caught here.
	 */
	private long convertTimeToMilli(String parseDate) {
		Log.e("parseDate", ""+parseDate);
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
		Date dateInMilli = null;
		long millis = 0;
		try {
			dateInMilli = formatter.parse(parseDate);
			millis = dateInMilli.getTime();
			
			Log.e("millis", ""+millis);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return  millis;
	
	}

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // true when the first date is not after the second
    private boolean isDateTimeValid(String firstdate, String secondDate) {
        // Both texts are lowercased first, and the parser still reads month names regardless of
        // case. A parse failure of either text returns false, so a blank field fails every
        // ordering check that uses it.
        Log.e("firstDate", "" + firstdate.toLowerCase());
        Log.e("secondDate", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());

            if (firstDate.compareTo(seconddate) > 0) {
                Log.i("app", "Date1 is after Date2");
            } else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
                condvoal = true;
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
                condvoal = true;
            }
            long compTime;


            if (firstDate != null && seconddate != null) {
                compTime = firstDate.getTime() - seconddate.getTime();
                Log.i("diff", " " + compTime);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return condvoal;
    }

    // true when the first date is more than 48 hours after the second
    private boolean isDateTime48hourValid(String firstdate, String secondDate) {
        Log.e("firstDate picker", "" + firstdate.toLowerCase());
        Log.e("secondDate current", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());
            long diff = 0;
            if (firstDate != null && seconddate != null) {
                diff = firstDate.getTime() - seconddate.getTime();
                Log.i("diff", " " + diff);
            }

            if (firstDate.compareTo(seconddate) > 48)
                Log.i("app", "Date1 is after Date2");
            else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
            }

            // 2*24*60*60*1000 is 172,800,000 ms, below Integer.MAX_VALUE, so the int product does
            // not overflow.
            if (diff > 2 * 24 * 60 * 60 * 1000) {
                condvoal = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return condvoal;

    }


    // true when the first date is after the second
    private boolean isDateTime24hourValid(String firstdate, String secondDate) {
        Log.e("firstDate picker", "" + firstdate.toLowerCase());
        Log.e("secondDate current", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());
            long diff = firstDate.getTime() - seconddate.getTime();
            Log.i("diff", " " + diff);
            if (firstDate.compareTo(seconddate) > 0) {
                Log.i("app", "Date1 is after Date2");
                condvoal = true;
            } else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return condvoal;
    }


    // true when the first date is more than 12 hours after the second
    private boolean isDateTime12hourValid(String firstdate, String secondDate) {
        Log.e("firstDate picker", "" + firstdate.toLowerCase());
        Log.e("secondDate current", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());
            long diff = firstDate.getTime() - seconddate.getTime();
            Log.i("diff", " " + diff);
            if (firstDate.compareTo(seconddate) > 12)
                Log.i("app", "Date1 is after Date2");
            else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
            }
            // 12*60*60*1000 is 43,200,000 ms, and a difference equal to it returns false.
            if (diff > 12 * 60 * 60 * 1000) {
                condvoal = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return condvoal;
    }


    //Check automatic date&time check
    public int checkAutomaticDtTime() {
        int autoDtTime = 1;
        try {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) != 1) {
                autoDtTime = 0;
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        System.out.println("enbAutoDt : " + autoDtTime);
        return autoDtTime;
    }

    private void compareServerTime() {
        ptw_db.getServerTime();
    }

    // checks the approver's time for the given date in the local database
    private String checkApproveTime(String TimetoCompare, String discom) {
        String updateStatus = "";
        SimpleDateFormat sdfServerDtTm = new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.US);
        SimpleDateFormat sdfmmHHddyyy = new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.US);
        Date DDMMDDHHmm = null, mmHHddyyy = null;
        try {
            mmHHddyyy = sdfmmHHddyyy.parse(TimetoCompare);
            sdfmmHHddyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            DDMMDDHHmm = sdfServerDtTm.parse(TimetoCompare);
            sdfServerDtTm = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            System.out.println("Date :" + sdfmmHHddyyy.format(mmHHddyyy));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String d11 = sdfServerDtTm.format(mmHHddyyy);
            String d21 = sdfmmHHddyyy.format(DDMMDDHHmm);

            updateStatus = ptw_db.chkAprvTime(d11, d21, discom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateStatus;
    }

    // checks the apply time for the given date in the local database
    private String checkApplycodlTime(String TimetoCompare, String discom) {
        String updateStatus = "";
        SimpleDateFormat sdfmmHHddyyy = new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.US);
        Date mmHHddyyy = null;
        try {
            mmHHddyyy = sdfmmHHddyyy.parse(TimetoCompare);
            sdfmmHHddyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String d21 = sdfmmHHddyyy.format(mmHHddyyy);

            updateStatus = ptw_db.chkApplyTime(d21, discom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateStatus;
    }


    /**
     * Sends the whole form to Update_PTW_Records with the status code last put in
     * Constants.PTW_STATUS. On a reply of "1" it marks the local row accepted and updates the
     * screen by ptwstatus. Otherwise it stores the row with flag "false" and shows a toast.
     */
    private class updatePtwIssueDetailsData extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Each task replaces the shared progressDialog field. It is non-cancelable, so the
            // form is blocked until onPostExecute.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            SoapObject request = new SoapObject("http://tempuri.org/", "Update_PTW_Records");

            request.addProperty("voltage_level_id", voltage_level_id);
            request.addProperty("gsspss_id", gsspss_cd);
            request.addProperty("equipment_type_id", equipment_type_id);
            request.addProperty("EQUIPMENT_ID", equipment_id);
            request.addProperty("accountof", discom);
            request.addProperty("outage_type_id", outage_type_id);
            request.addProperty("outage_subtype_id", outage_subtype_id);
            request.addProperty("ptw_workingparty", ptw_workingparty);
            request.addProperty("work_desc", workdesc);
            request.addProperty("isolation_type", isolation_type);
            request.addProperty("breaker_opened_at_pss", breaker_open_data);
            request.addProperty("god_opened_at_pss", god_open_data);
            request.addProperty("isolation_pt_outside_pss", isopt_outsidepss);
            request.addProperty("load", requested_load);
            request.addProperty("lt_consumer_cnt", consumr_affected);
            // The HT consumer count is always sent as 0; only the LT count comes from the form.
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", request_dateTime);
            request.addProperty("probable_restore_date", restoration_dateTime);
            request.addProperty("optcl_lcno", optclLCNO);
            request.addProperty("affected_area", areas_afected);
            request.addProperty("tag_put_in_scada", tag_putin_scada_data);
            request.addProperty("safety_zone_created", safety_zone_created_data);
            request.addProperty("ptw_number", responsePTW_Number);
            request.addProperty("no_of_portable_grounds", noOf_portable_ground);
            request.addProperty("ptw_issue_date", ptw_issue_DateTime);
            request.addProperty("opening_operator_ref", openingrefnumbr);
            request.addProperty("tag_remove_in_scada", tag_removed_scada_data);
            request.addProperty("safety_zone_removed", safety_zone_removed_data);
            request.addProperty("all_portable_ground_removed", portable_ground_removed_data);
            request.addProperty("ptw_clear_date", ptw_close_DateTime);
            request.addProperty("closing_ref_number", closing_ref_no);
            request.addProperty("closing_operator_ref_number", operator_closing_refnumbr);
            request.addProperty("ptw_linecharging_date", line_charging_DateTime);
            request.addProperty("status", Constants.PTW_STATUS);
            request.addProperty("entry_page_flag", "");
            request.addProperty("appk_id", ptw_reg_no);
            request.addProperty("linked_tripping_id", intr_sr_no);
            request.addProperty("jsauploaded", jsa_filled_data);
            request.addProperty("publicinfo", publicInfoMedium);
            request.addProperty("approve_from", aprove_loginId);
            request.addProperty("BREAKER_OPENED_DATE", breakerOpen_DateTime);
            request.addProperty("REJECT_REASON", rejection_reason);
            request.addProperty("planned_start_date", planned_start_DateTime);
            request.addProperty("planned_end_date", planned_end_DateTime);
            request.addProperty("outage_init_time", outageInitiationTime);
            request.addProperty("approved_date", approved_date);
            request.addProperty("erd_time_min", erd_time_min);
            request.addProperty("approval_reject_reason", approval_reject_reason);
            request.addProperty("UPDATED_BY", P_Loginid);
            request.addProperty("SRLNO", SLNO);
            request.addProperty("isDTR", is_Dt);
            request.addProperty("DtrRating", dtrRatingVal);
            request.addProperty("location_txt", et_dtr_loc.getText().toString());
            request.addProperty("discom", discom);
            request.addProperty("lt_protection_available", ltProtection_data);
            request.addProperty("lt_switch_open", ltSwitchOpen_data);
            request.addProperty("weatherid", weatherId);

            //Declare the version of the SOAP request
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the encoding that .NET ASMX services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://ptw-service.example:5059/AppService/AppService.asmx?WSDL");
            try {
                androidHttpTransport.call("http://tempuri.org/Update_PTW_Records", envelope);

                SoapObject response = null;
                // A SOAP fault's text becomes the result, so it never equals "1" and ends on the
                // failure path.
                if (envelope.bodyIn instanceof SoapFault) {
                    String str = ((SoapFault) envelope.bodyIn).toString();
                    responsePTW_IssueUpdate = str;
                } else {

                    response = (SoapObject) envelope.bodyIn;
                    responsePTW_IssueUpdate = response.getProperty("Update_PTW_RecordsResult").toString();
                }

                System.out.println("request update+==" + request.toString());
                System.out.println("responsePtw update+==" + responsePTW_IssueUpdate);
            } catch (Exception exception) {
                responsePTW_IssueUpdate = "";
                exception.printStackTrace();
            }


            // If the call throws, the field is cleared, so this returns an empty string rather
            // than an earlier reply.
            return responsePTW_IssueUpdate;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // The result is never null here, since doInBackground returns "" when the call throws.
            if (result.equals("1")) {

                allUpdateStatus("true");
                Toast.makeText(PTW_Request_Details_Activity.this.mContext, "PTW Issue Details data Updated Successfully", Toast.LENGTH_SHORT).show();
                // ptwstatus is the status the screen opened with, not the code just sent, so an OP
                // permit that has just been issued greys out both issue buttons.
                if (ptwstatus.equals("AP")) {
                    btn_ptw_reject.setClickable(false);
                    btn_ptw_reject.setEnabled(false);
                    btn_ptw_reject.setBackgroundColor(Color.parseColor("#808080"));
                    btn_ptw_approve.setClickable(false);
                    btn_ptw_approve.setEnabled(false);
                    btn_ptw_approve.setBackgroundColor(Color.parseColor("#808080"));
                } else if (ptwstatus.equals("AJ")) {
                   btn_ptw_saverequest.setEnabled(false);
                    btn_ptw_saverequest.setClickable(false);
                    btn_ptw_saverequest.setBackgroundColor(Color.parseColor("#808080"));
                } else if (ptwstatus.equals("OP") || ptwstatus.equals("AD")) {
                    btn_ptwissue_save.setClickable(false);
                    btn_ptwissue_save.setEnabled(false);
                    btn_ptwissue_save.setBackgroundColor(Color.parseColor("#808080"));
                    btn_ptwissue_reject.setClickable(false);
                    btn_ptwissue_reject.setEnabled(false);
                    btn_ptwissue_reject.setBackgroundColor(Color.parseColor("#808080"));
                } else if (ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("CP")) {
                    Intent intent = new Intent(PTW_Request_Details_Activity.this.mContext, OutageApproveActivity.class);
                    intent.putExtra("showValue", "2");
                    startActivity(intent);
                }
            } else {
                allUpdateStatus("false");
                Toast.makeText(PTW_Request_Details_Activity.this.mContext, "error", Toast.LENGTH_SHORT).show();

            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }



    /**
     * Opens PTW_HomePage without calling super, so this activity stays on the back stack behind
     * it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, PTW_HomePage.class));
    }

    /**
     * Posts a new request to Add_PTW_Records with the issue and close fields blank and status AP
     * for type 2 or OP otherwise. A numeric reply other than "1" becomes SLNO and is written to
     * the local row. A line man is then sent back into this screen as OP for the issue step, while
     * others see the success dialog.
     */
    private class postPtwRequestDtlsData extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            final String METHOD_NAME = "Add_PTW_Records";
            SoapObject request = new SoapObject(
                    "http://tempuri.org/", METHOD_NAME);
            request.addProperty("voltage_level_id", voltage_level_id);
            request.addProperty("gsspss_id", gsspss_cd);
            request.addProperty("equipment_type_id", equipment_type_id);
            request.addProperty("accountof", discom);
            request.addProperty("outage_type_id", outage_type_id);
            request.addProperty("outage_subtype_id", outage_subtype_id);
            request.addProperty("EQUIPMENT_ID", equipment_id);
            request.addProperty("ptw_workingparty", ptw_workingparty);
            request.addProperty("work_desc", workdesc);
            request.addProperty("isolation_type", isolation_type);
            request.addProperty("breaker_opened_at_pss", "");
            request.addProperty("god_opened_at_pss", "");
            request.addProperty("isolation_pt_outside_pss", "");
            request.addProperty("load", requested_load);
            request.addProperty("lt_consumer_cnt", consumr_affected);
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", request_dateTime);
            request.addProperty("probable_restore_date", restoration_dateTime);
            request.addProperty("optcl_lcno", "");
            request.addProperty("affected_area", areas_afected);
            request.addProperty("tag_put_in_scada", "");
            request.addProperty("safety_zone_created", "");
            request.addProperty("ptw_number", "");
            request.addProperty("no_of_portable_grounds", 0);
            request.addProperty("ptw_issue_date", "");
            request.addProperty("opening_operator_ref", "");
            request.addProperty("tag_remove_in_scada", "");
            request.addProperty("safety_zone_removed", "");
            request.addProperty("all_portable_ground_removed", "");
            request.addProperty("ptw_clear_date", "");
            request.addProperty("closing_ref_number", "");
            request.addProperty("closing_operator_ref_number", "");
            request.addProperty("ptw_linecharging_date", "");
            if (outage_type_id == 2) {
                request.addProperty("status", "AP");
            } else {
                request.addProperty("status", "OP");
            }
            request.addProperty("entry_page_flag", "");
            request.addProperty("appk_id", ptw_reg_no);
            request.addProperty("linked_tripping_id", intr_sr_no);
            request.addProperty("jsauploaded", jsa_filled_data);
            request.addProperty("publicinfo", publicInfoMedium);
            request.addProperty("approve_from", aprove_loginId);
            request.addProperty("breaker_opened_date", "");
            request.addProperty("reject_reason", "");
            request.addProperty("planned_start_date", planned_start_DateTime);
            request.addProperty("planned_end_date", planned_end_DateTime);
            request.addProperty("outage_init_time", outageInitiationTime);
            request.addProperty("approved_date", "");
            request.addProperty("approval_reject_reason", "");
            request.addProperty("erd_time_min", erd_time_min);
            request.addProperty("inserted_by", P_Loginid);
            request.addProperty("updated_by", "0");
            request.addProperty("discom", discom);
            request.addProperty("isDTR", is_Dt);
            request.addProperty("DtrRating", dtrRatingVal);
            request.addProperty("lt_protection_available", ltProtection_data);
            request.addProperty("lt_switch_open", ltSwitchOpen_data);
            request.addProperty("location_txt", et_dtr_loc.getText().toString());
            request.addProperty("old_requestno", "");
            request.addProperty("weatherid", weatherId);

            // 110 is the value of SoapEnvelope.VER11, the version the update task names.
            final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The insert goes to a different service endpoint from the one the update task calls.
            HttpTransportSE androidHttpTranport = new HttpTransportSE("https://service-host.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                androidHttpTranport.call(
                        "http://tempuri.org/" + METHOD_NAME, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responsePtwReq = fault.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responsePtwReq = response.getProperty(METHOD_NAME + "Result").toString();
                }

                System.out.println("request insert+==" + request.toString());

                System.out.println("responsePtwReq+==" + responsePtwReq);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responsePtwReq;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // A null result stores the row locally with flag "false" and leaves through
            // onBackPressed.
            if (result != null) {
                // a numeric reply other than "1" is the new record's serial number
                if (!result.equals("1") && result.trim().matches("^[0-9]+$")) {
                    // Example: a reply of "57" sets SLNO to 57 and greys out the save button. A
                    // reply of "1" or fault text takes the failure path.
                    btn_ptw_saverequest.setEnabled(false);
                    btn_ptw_saverequest.setClickable(false);
                    btn_ptw_saverequest.setBackgroundColor(Color.parseColor("#808080"));
                    SLNO = Integer.parseInt(responsePtwReq);
                    Toast.makeText(mContext, "PTW Request Details data Posted Successfully", Toast.LENGTH_SHORT).show();

                    // SLNO is saved on the local row under ptw_reg_no before the full insert
                    // below, which records the row with flag "true".
                    ptw_db.update_SLNO(ptw_reg_no, result);

                    allInsertStatus("true");

                    // A line man continues to the issue step in a new instance opened with
                    // PTW_REG_NO and status OP.
                    if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
                        Intent ptwDtlIntent = new Intent(mContext, PTW_Request_Details_Activity.class);
                        ptwDtlIntent.putExtra("PTW_REG_NO", ptw_reg_no);
                        ptwDtlIntent.putExtra("PTW_STATUS", "OP");
                        startActivity(ptwDtlIntent);
                    }else {
                        messageSuccess(ptw_reg_no);
                    }
                } else {
                    allInsertStatus("false");
                    Toast.makeText(PTW_Request_Details_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }

            } else {
                allInsertStatus("false");
                onBackPressed();
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
