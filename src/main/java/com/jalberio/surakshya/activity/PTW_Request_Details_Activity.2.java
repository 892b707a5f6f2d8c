package com.jalberio.surakshya.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;
import java.util.ArrayList;
import java.util.Random;

public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {
    LinearLayout ptwreq_hidden_view, ptwisudtl_hidden_view, ptwclosrdtl_hidden_view, affected_hiddenView, ll_linemanptw_view;
    LinearLayout ll_isdtr, is_dtrview_content, ll_approval_view, ll_approverfrom, otherthan11kv_specific_View, elevenkv_specific_View, ll_approverfrom_spinner, ll_restoration_edr;
    RelativeLayout rl_restoration_etr;
    EditText et_dtr_loc, et_load, et_optcl_lcno, et_portable_ground, et_area_afected, et_consumr_affected, et_iso_pt, et_operator_closing_refnumbr, et_lineman_openrefnum, et_rejection_reason, et_erd_min, et_workdesc, et_link_tripId;
    Spinner spnr_GsspssName, spnr_VoltageLvl, spn_EquipmentType, spn_EquipmentName, spn_isDtoutage, spn_dtr_rating, spn_IsolationType, spn_Weather, spn_OutageType, spn_OutageSubtype, spn_Aprovfrom, spn_ptw_issuedto, spn_AffectedGsspss, spn_Affected11kvbus, spn_Affected11kvfeder, spn_Htcosumers;
    ImageButton ptwreq_arobtn, ptwisuedtl_arobtn, ptwclosrdtl_arobtn, linecharging_datebtn, request_date_button, restore_date_button, brkeropen_date_button, ptwissue_date_button, ptwclose_date_button, planned_startdate_button, planned_enddate_button;
    TextView tv_isDt_outage, tv_request_datetime, tv_brkeropen_date, tv_BrekrOpnatPssDt_Txt, tv_line_charging_date, tv_ptwnumber, tv_opening_refnumbr, tv_closing_refnumbr, tv_BrekerOpenatPss, tv_ptwissue_date, tv_ptw_close_date, tv_public_info, tv_restoration_etr, tv_restoration_date, tv_outage_inittime, tv_plannedstart_datetime, tv_plannedend_datetime;
    Button btn_ptwissue_save, btn_ptwissue_reject, btn_ptwclose_save, btn_ptwclose_close, btn_ptw_saverequest, btn_ptw_reset, btn_ptw_approve, btn_ptw_reject;
    RadioGroup rg_breaker_open, rg_god_open, rg_tag_putin_scada, rg_safetyzone_created, rg_tag_removed_scada, rg_safetyzone_removed, rg_portable_ground_removed, rg_ltProtection_avail, rg_ltSwitch_open, rg_jsa_filled;
    PtwentryDB ptw_db;
    String erd_time_min;
    ArrayList<PendingForApprovalModel> al_records;
    String ptwstatus, ptw_reg_no;
    int counts = 0;
    boolean is_ptw_reject = false;
    boolean isplannedStartDateTimeChange;
    boolean is_ptw_close = false;
    SessionManager user_sessionData;
    String P_Loginid, roleId;
    int aprove_loginId;
    String gsspss_Name, voltage_Name, discom, user_name, equiptype;
    int equipment_id, outage_type_id, dev_id_chk;
    Context mContext = this;
    String breaker_open_data, god_open_data, tag_putin_scada_data, safety_zone_created_data, tag_removed_scada_data, safety_zone_removed_data, portable_ground_removed_data, ltProtection_data, ltSwitchOpen_data, jsa_filled_data;
    String noOf_portable_ground, consumr_affected, created_on, closing_ref_no, openingrefnumbr, intr_sr_no, voltage_level_id;
    boolean isPA_RejectBtnClick = false;

    /**
     * Reads the session, works out which permit is being shown from the intent, wires every view
     * and listener, lays out the screen for the permit status, then loads the spinners and date
     * pickers.
     */
    private void init() {
        //Disable keyboard on screen load
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ptw_db = new PtwentryDB(this);
        //getting session data from utill method
        user_sessionData = new SessionManager(this);
        SharedPreferences shared = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        shared.edit();
        P_Loginid = shared.getString("P_Loginid", null);
        roleId = shared.getString("ROLE_ID", null);
        discom = shared.getString("DISCOM", null);
        user_name = shared.getString("USER_NAME", "");
        dev_id_chk = shared.getInt("dev_id_chk", 0);
        //get the bundle values
        Bundle extras = getIntent().getExtras();
        // Three entry paths. If PTW_REG_NO is present, an existing permit is opened. If there are
        // extras without it, a new request is prefilled from the intr_* values. With no extras at
        // all, a blank new request is opened.
        if (extras != null && extras.getString("PTW_REG_NO") != null) {
            // intr_sr_no is not assigned on this path, so it is null here and the link trip id
            // field further down takes the read-only branch.
            ptw_reg_no = extras.getString("PTW_REG_NO");
            ptwstatus = extras.getString("PTW_STATUS");
            int min = 0000;
            int max = 10000;
            Random random = new Random();
            // nextInt(10000) returns 0 to 9999 and min adds nothing, so %04d always yields exactly
            // four digits. For example, 42 becomes "0042".
            int i1 = random.nextInt(max - min) + min;
            openingrefnumbr = String.format("%04d", i1);
        } else if (extras != null) {
            // On this path ptwstatus is "" rather than null, so the status comparisons at the end
            // of init() fall through to the new request layout.
            openingrefnumbr = ptwstatus = ptw_reg_no = "";
            counts++;
            voltage_Name = extras.getString("intr_voltage_level");
            equiptype = extras.getString("intr_equip_type");
            gsspss_Name = extras.getString("intr_gss_pss");
            intr_sr_no = extras.getString("intr_sr_no");
            voltage_level_id = extras.getString("intr_voltage_id");
        } else {
            // Empty strings rather than nulls, so the later ptwstatus.equals(...) and
            // "".equals(intr_sr_no) checks take the new request branches.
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

        // Each arrow button toggles its section between GONE and VISIBLE. The plus icon means
        // collapsed and the minus icon means expanded.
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

        // No default answer is checked for this group, so jsa_filled_data stays null until the
        // user picks Yes or No.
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

        btn_ptw_saverequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is written to the shared Constants field before
                // ptwEntryValidationCheck runs. Outage type 2 starts the request as "AP" and every
                // other type starts as "OP".
                if (outage_type_id == 2) {
                    Constants.PTW_STATUS = "AP";
                } else {
                    Constants.PTW_STATUS = "OP";
                }
                ptwEntryValidationCheck(false, false);
            }
        });
        // A fresh intent with no extras, so the restarted screen takes the blank new request path.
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
        // String defaults of "0" so these counts and minutes have a value even when the user never
        // fills them in.
        consumr_affected = "0";
        aprove_loginId = 0;
        noOf_portable_ground = "0";
        erd_time_min = "0";
        et_optcl_lcno = findViewById(R.id.et_optcl_lcno);
        created_on = CommonMethods.getCurrentDate();

        rg_breaker_open = findViewById(R.id.rg_breaker_open);
        // The views this listener writes to (tv_brkeropen_date, tv_request_datetime) are looked up
        // further down in init(), so no check change may be triggered on this group before those
        // lookups run.
        rg_breaker_open.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_yes) {
                    // Yes stamps the current date as the breaker open date. No clears it.
                    breaker_open_data = "Yes";
                    String date = CommonMethods.getCurrentDate();
                    tv_brkeropen_date.setText(date);
                    // For outage type 2 the request time is recomputed on both Yes and No, not
                    // only when the breaker is opened.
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
        rb_god_def.setChecked(true);

        // The default first button is checked above, before this listener is attached, so the
        // listener does not fire for it and god_open_data stays null until the user changes the
        // choice.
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
        rb_tagputin_def.setChecked(true);

        // As with the other groups, the default is checked before the listener is attached, so
        // tag_putin_scada_data stays null until the user picks an answer.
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
        rg_safetyzone_created.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_safetyzone_yes) {
                    // Yes stamps the current date as the permit issue date. No clears it.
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
        rg_safetyzone_removed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rb_safetyzone_removed_yes) {
                    // Yes stamps the current date as the permit close date and then looks for
                    // other in-progress permits on the same equipment.
                    safety_zone_removed_data = "Yes";
                    String date = CommonMethods.getCurrentDate();
                    tv_ptw_close_date.setText(date);
                    // equipment_id is 0 until an equipment is selected, so the lookup before any
                    // selection uses id 0.
                    al_records = ptw_db.fetchInProgressPtwData(equipment_id);
                    // The dialog appears only when at least one in-progress permit exists for this
                    // equipment and the permit being viewed is itself in "IP" status.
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
        rb_tagrmvd_def.setChecked(true);
        // The default first button is checked before this listener is attached, so
        // tag_removed_scada_data stays null until the user changes the choice.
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
        rb_survey_def.setChecked(true);

        // The default first button is checked before this listener is attached, so
        // portable_ground_removed_data stays null until the user changes the choice.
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
        // No default answer is checked for this group, so ltProtection_data stays null until the
        // user picks Yes or No.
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
        // No default answer is checked for this group, so ltSwitchOpen_data stays null until the
        // user picks Yes or No.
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
        // Issuing clears the reject flag, sets status "IP" and validates the issue details, but
        // not the closure details.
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
        // Rejecting at issue sets status "RJ" and uses its own validation in place of
        // ptwEntryValidationCheck.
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
        // Initiating closure sets status "IC" and validates both the issue and the closure
        // details.
        btn_ptwclose_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.PTW_STATUS = "IC";
                Constants.PTW_STATUS_DESC = "Closer Initiated";
                ptwEntryValidationCheck(true, true);
            }
        });


        btn_ptwclose_close = findViewById(R.id.btn_ptwclose_close);
        // Final close sets status "CP" and raises is_ptw_close. It uses the same validation flags
        // as closure initiation.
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
        // Rejecting from approval sets status "AJ". The isPA_RejectBtnClick flag is what tells
        // this call apart from approval, since both pass the same flags.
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
        // Approval resets isPA_RejectBtnClick to false, so a reject followed by an approve is not
        // treated as a reject.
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
        // Same 0 to 9999 range as the opening reference. It is padded to four digits, for example
        // 7 becomes "0007". It is drawn on every path, including new requests.
        int i = random.nextInt(max - min) + min;

        closing_ref_no = String.format("%04d", i);
        tv_closing_refnumbr.setText(closing_ref_no);

        // The permit status picks the layout. "OP" or "AD" shows the issue section. "AP" shows
        // approval. "AJ" reopens the request for editing. "IP" or "IC" shows closure. Anything
        // else, including "", shows the new request form.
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
            // A null roleId here would throw, because the comparison is called on roleId itself.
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
            // New request: the request section starts expanded, so its toggle shows the minus icon
            // to match.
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
            // The line man role gets a NEXT step in place of SAVE REQUEST and has no reset button.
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

        // Runs after the layout for the status has been chosen and before any spinner or date
        // picker is loaded.
        loadPreviousData();

        loadSpinnerVoltageData();
        loadGsspssNameData();
        loadISDtOutageData();
        loadOutageTypeData();
        loadIsolationTypeData();
        loadPublicInfoMediumData();
        loadDtrRatingData();
        // The date picker loaders run last, after every date TextView and button has been looked
        // up above.
        loadRequestDateTimePicker();
        loadRestoreDateTimePicker();
        loadBreakerOpenDateTimePicker();
        loadPTWIssueDateTimePicker();
        loadPTWCloseDateTimePicker();
        loadEqipCharingDateTimePicker();
        loadPlannedStartDateTimePicker();
        loadPlannedEndDateTimePicker();
    }
}
