package com.jalberio.surakshya.activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Screen that shows one stored PTW request from PtwentryDB and locks or fills its fields according
 * to the request's status, the isolation type and the user's role.
 */
public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {

    private String responsePTW_Number = "";
    String voltage_level_id;
    String voltage_Name;
    String equipment_type_id;
    String equiptype;
    String equipName;
    String insertbyID;
    String is_Dt;
    String dtrRatingVal;
    int outage_type_id;
    String outageTypeName;
    int outage_subtype_id;
    String outageSubTypeName;
    int ptw_workingparty;
    String workingpartyName;
    int isolation_type;
    String isolationTypeName;
    String requested_load;

    String roleId;
    String workdesc, consumr_affected, areas_afected;
    String weatherId, weatherDesc;
    String intr_sr_no;
    int aprove_loginId;
    String ptwstatus, operator_open_refnum, ptw_issue_DateTime, ptw_close_DateTime, isopt_outsidepss,
            portable_ground_removed_data, safety_zone_removed_data, jsa_filled_data, ltProtection_data, ltSwitchOpen_data,
            tag_removed_scada_data, noOf_portable_ground, ptw_reg_no, safety_zone_created_data, tag_putin_scada_data, closing_ref_no,
            operator_closing_refnumbr, line_charging_DateTime, breaker_open_data, god_open_data, publicInfoMedium,
            erd_time_min, breakerOpen_DateTime, outageInitiationTime, planned_end_DateTime, planned_start_DateTime,
            approved_date, approval_reject_reason, optclLCNO;
    int equipment_id;


    LinearLayout otherthan11kv_specific_View, elevenkv_specific_View;

    EditText et_iso_pt;
    EditText et_dtr_loc;
    EditText et_load;
    TextView tv_request_datetime;
    TextView tv_restoration_date;
    EditText et_erd_min;
    EditText et_workdesc;
    EditText et_consumr_affected;
    EditText et_area_afected;
    // ACTIVATION PSS
    EditText et_lineman_openrefnum;
    EditText et_optcl_lcno;
    TextView tv_brkeropen_date;
    TextView tv_ptwnumber;
    EditText et_portable_ground;
    TextView tv_ptwissue_date;
    TextView tv_public_info;
    TextView tv_plannedstart_datetime;
    TextView tv_plannedend_datetime;
    TextView tv_outage_inittime;
    // PASSIVATION PSS
    TextView tv_closing_refnumbr;
    EditText et_operator_closing_refnumbr;
    TextView tv_line_charging_date;
    TextView tv_ptw_close_date;

    RadioGroup rg_jsa_filled;
    RadioGroup rg_ltProtection_avail;
    RadioGroup rg_ltSwitch_open;
    RadioGroup rg_breaker_open;
    RadioGroup rg_god_open;
    RadioGroup rg_tag_putin_scada;
    RadioGroup rg_safetyzone_created;

    RadioGroup rg_tag_removed_scada;
    RadioGroup rg_portable_ground_removed;
    RadioGroup rg_safetyzone_removed;

    EditText et_link_tripId;
    ImageButton ptwissue_date_button;

    ImageButton ptwclose_date_button;

    TextView tv_BrekerOpenatPss;

    TextView tv_BrekrOpnatPssDt_Txt;

    private ArrayList<PendingForApprovalModel> pendingList;

    PtwentryDB ptw_db;
    int SLNO;
    int gsspss_cd;
    String gsspss_Name;
    String request_dateTime = "";
    String restoration_dateTime = "";
    long requestDateMilli;
    long issueDateMilli;

    String openingrefnumbr;


    /**
     * Returns the current time minus two minutes as "dd-MMM-yyyy HH:mm". For example, at 14:01 it
     * returns the same day at 13:59, and at 00:01 Calendar rolls it back to 23:59 of the day
     * before. Locale.ENGLISH keeps month abbreviations in English whatever the device locale is.
     */
    private String RevisedReqDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date myDate = new Date();
        System.out.println("Current Date " + sdf.format(myDate));

        Calendar cal = Calendar.getInstance();
        cal.setTime(myDate);
        cal.add(Calendar.MINUTE, -2);
        Date newDate = cal.getTime();
        System.out.println("Updated Date " + sdf.format(newDate));

        return sdf.format(newDate);
    }


    /**
     * Loads the rows for ptw_reg_no and copies each one into the fields and widgets. Each pass
     * overwrites the last, so with several rows the last row is what shows. With an empty list
     * nothing changes. The id fields parsed below must hold integer text, or NumberFormatException
     * leaves this method with the screen only partly filled.
     */
    private void loadPreviousData() {

        pendingList = ptw_db.FetchIndividualOutageRequestData(ptw_reg_no);

        for (int i = 0; i < pendingList.size(); i++) {

            PendingForApprovalModel approvedmodel = pendingList.get(i);

            // ptw_reg_no is replaced by the row's own key, so any later use of it refers to that
            // value.
            ptw_reg_no = approvedmodel.getAppPkId();
            SLNO = approvedmodel.getSlno();

            voltage_level_id = approvedmodel.getVoltage_Id();

            // The voltage id must not be null here. Only "11" (in any letter case) shows the 11 kV
            // panel; every other value shows the other panel.
            if (voltage_level_id.equalsIgnoreCase("11")) {
                otherthan11kv_specific_View.setVisibility(View.GONE);
                elevenkv_specific_View.setVisibility(View.VISIBLE);
            } else {
                otherthan11kv_specific_View.setVisibility(View.VISIBLE);
                elevenkv_specific_View.setVisibility(View.GONE);
            }

            voltage_Name = approvedmodel.getVoltage();
            // Appending "" turns whatever type the id has into text before parsing it.
            gsspss_cd = Integer.parseInt(approvedmodel.getGssPssId() + "");
            gsspss_Name = approvedmodel.getGssPssName();
            equipment_type_id = approvedmodel.getEqupType_Id();
            equiptype = approvedmodel.getEqupType();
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

            // For outage type 2 the request time is not parsed, so requestDateMilli keeps its
            // earlier value, which is 0 on a first load. Unlike the issue date below, this call
            // has no try block, so anything it throws propagates.
            if (outage_type_id != 2)
                requestDateMilli = convertTimeToMilli(request_dateTime);

            insertbyID = approvedmodel.getCreatedBy_Id();

            jsa_filled_data = approvedmodel.getJsafilled();
            // Mapping used for every Yes/No group on this screen. Exactly "No" (case-sensitive)
            // checks child 1. Any other non-null text checks child 0. A null value leaves the
            // group as it was.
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

            // Isolation type 10 locks the breaker and GOD groups, checks child 1 of the
            // tag-in-SCADA group, and disables the isolation point, the portable ground count, the
            // issue date button and the opening reference. "#20000000" is translucent black in
            // ARGB and serves as the disabled tint on this screen.
            if (isolation_type == 10) {
                for (int jj = 0; jj < rg_breaker_open.getChildCount(); jj++) {
                    rg_breaker_open.getChildAt(0).setEnabled(false);
                    rg_breaker_open.getChildAt(1).setEnabled(false);
                }

                for (int kk = 0; kk < rg_god_open.getChildCount(); kk++) {
                    rg_god_open.getChildAt(0).setEnabled(false);
                    rg_god_open.getChildAt(1).setEnabled(false);
                }
                // In IP/IC status, the stored tag-in-SCADA value restored further down runs after
                // this and overrides the child-1 choice made here.
                for (int ll = 0; ll < rg_tag_putin_scada.getChildCount(); ll++) {
                    rg_tag_putin_scada.getChildAt(0).setEnabled(false);
                    RadioButton tagPutInNoRB = (RadioButton) rg_tag_putin_scada.getChildAt(1);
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
            // For the line-man role this block runs after the isolation-type block. With type 10,
            // the tag group therefore keeps child 1 checked but has both buttons disabled. The
            // breaker captions are changed to refer to the A/B switch.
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

            // Only this exact pair of outage type and isolation type locks the portable ground
            // count, apart from the type-10 case above.
            if ((outage_type_id == 11) && (isolation_type == 12)) {
                et_portable_ground.setEnabled(false);
                et_portable_ground.setBackgroundColor(Color.parseColor("#20000000"));
            }

            // Issuance data exists only in IP and IC status, and closure data only in IC.
            // ptwstatus must not be null, and the comparisons are case-sensitive.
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
                // openingrefnumbr is cleared on every pass. The opening reference shown to the
                // user comes from operator_open_refnum.
                openingrefnumbr = "";
                operator_open_refnum = approvedmodel.getOpeningOperatorRefNo();
                ptw_issue_DateTime = approvedmodel.getPtwIssueDate();

                // If the issue time cannot be parsed, the error is only printed. issueDateMilli
                // then keeps its previous value (0 on a first load), and the rest of the screen
                // still fills.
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

                // Closing checks, close times and closing references are read only for IC, so for
                // IP these fields keep their previous values.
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

                    // The text is set first. The field is then made read-only by removing focus,
                    // the cursor and the key listener, and its text is greyed.
                    tv_ptw_close_date.setText(ptw_close_DateTime);
                    tv_closing_refnumbr.setText(closing_ref_no);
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

                // This runs after the IC block has restored the stored closing answers. With type
                // 10, child 1 is forced on the tag-removed group over any stored value, while the
                // safety-zone-removed and portable-ground-removed groups keep their stored choice
                // but are disabled.
                if (isolation_type == 10) {
                    for (int rr = 0; rr < rg_safetyzone_removed.getChildCount(); rr++) {
                        rg_safetyzone_removed.getChildAt(0).setEnabled(false);
                        rg_safetyzone_removed.getChildAt(1).setEnabled(false);
                    }
                    for (int ss = 0; ss < rg_tag_removed_scada.getChildCount(); ss++) {
                        rg_tag_removed_scada.getChildAt(0).setEnabled(false);
                        RadioButton tagPutInNoRB = (RadioButton) rg_tag_removed_scada.getChildAt(1);
                        tagPutInNoRB.setChecked(true);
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

                // For the line-man role, the tag-removed group, the close date and the closing
                // operator reference are locked in IP/IC status, whatever the isolation type.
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


            // Once the request has one of these statuses, the load, work description, affected
            // consumers and area can no longer be typed into. Clearing the key listener blocks
            // typing but still lets setText below fill the fields.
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

            // These fields are filled after locking for every status, so read-only fields still
            // show the stored values.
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

            // The linked interruption id is always read-only and tinted, whatever the status or
            // role.
            et_link_tripId.setBackgroundColor(Color.parseColor("#20000000"));
            et_link_tripId.setFocusable(false);
            et_link_tripId.setCursorVisible(false);
            et_link_tripId.setKeyListener(null);

        }

    }


}
