package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.util.ArrayList;

/**
 * Screen for entering, issuing, approving and rejecting a PTW request. Each validation method
 * reads the form into fields, stops at the first failed rule with a toast, and otherwise moves to
 * the next step.
 */
public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {

    Context mContext = this;

    EditText et_load,et_erd_min,et_workdesc,et_consumr_affected,et_area_afected;
    EditText et_link_tripId,et_optcl_lcno,et_portable_ground,et_iso_pt,et_rejection_reason,et_lineman_openrefnum;

    TextView tv_public_info,tv_request_datetime,tv_outage_inittime,tv_restoration_date;
    TextView tv_plannedstart_datetime,tv_plannedend_datetime,tv_brkeropen_date;
    TextView tv_ptwissue_date,tv_opening_refnumbr;
    String workdesc, consumr_affected, areas_afected, requested_load,voltage_level_id,discom;
    String restoration_dateTime = "", erd_time_min,publicInfoMedium,outageInitiationTime,request_dateTime = "";
    String intr_sr_no, optclLCNO, breakerOpen_DateTime, noOf_portable_ground, ptw_reg_no ,isopt_outsidepss,ptw_issue_DateTime,openingrefnumbr,operator_open_refnum;
    String planned_start_DateTime,planned_end_DateTime,ltProtection_data,ltSwitchOpen_data,P_Loginid,roleId,ptwstatus;

    LinearLayout elevenkv_specific_View;
    AlertDialog dialog = null;

    String approval_reject_reason,approved_date,safety_zone_created_data,
            tag_putin_scada_data,god_open_data, rejection_reason;
    String outageSubTypeName;

    boolean isplannedStartDateTimeChange;

    boolean is_ptw_reject,isPA_RejectBtnClick;

    private ArrayList<PendingForApprovalModel> pendingList;
    int SLNO;

    int isolation_type,outage_type_id;

    /**
     * A true result does not mean anything was saved. Saving happens later, through a confirm
     * dialog or an async task started from here.
     */
    private Boolean ptwEntryValidationCheck(boolean is_ptw_creating, boolean is_pending_aprooval) {
        requested_load = et_load.getText().toString();
        request_dateTime = tv_request_datetime.getText().toString();

        restoration_dateTime=tv_restoration_date.getText().toString();


        // Blank and "0" both become "0", so the TCE rule for type 2 treats them the same.
        if(!(et_erd_min.getText().toString().equals("")) && !(et_erd_min.getText().toString().equals("0")))
            erd_time_min=et_erd_min.getText().toString();
        else
            erd_time_min="0";
        workdesc=et_workdesc.getText().toString();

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

        if (!spinner_validation()) {

            Toast.makeText(mContext, "Please select All * Mark comulsory fields", Toast.LENGTH_LONG).show();
        }else {
            if (requested_load.matches("")) {
                Toast.makeText(this, "You did not enter Load", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Outage type 2 uses planned start and end instead of request and ETR times. Type 8
            // also skips the ETR rules.
            if (request_dateTime.matches("") && outage_type_id !=2 ) {
                Toast.makeText(this, "You did not enter Request Date and Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (restoration_dateTime.matches("") && (outage_type_id != 2 && outage_type_id != 8)) {
                Toast.makeText(this, "You did not enter ETR Date and Time", Toast.LENGTH_SHORT).show();
                return false;
            }
            if ((erd_time_min.matches("") || erd_time_min.equalsIgnoreCase("0")) && outage_type_id == 2) {
                Toast.makeText(this, "You did not enter TCE in Minutes", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A work description is required only for the "Others" subtype. outageSubTypeName must
            // be non-null.
            if (workdesc.matches("") && outageSubTypeName.equalsIgnoreCase("Others")) {
                Toast.makeText(this, "You did not enter Probable Work description", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (Integer.valueOf(et_consumr_affected.getText().toString()) > Integer.valueOf(consumr_affected) && voltage_level_id.equalsIgnoreCase("11")) {

                Toast.makeText(this, "Affected consumer count exceeds ", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Outage approvers may leave the affected areas blank.
            if (areas_afected.matches("") && !roleId.equalsIgnoreCase(Constants.ROLE_OUTAGE_APPROVER)) {

                Toast.makeText(this, "You did not enter Areas Affected", Toast.LENGTH_SHORT).show();
                return false;
            }

            // A line man must answer "Yes" to both LT questions. Null counts as "No".
            if ((ltProtection_data == null || ltProtection_data.equals("No")) && roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {

                Toast.makeText(this, "Apply For Hand trip to Open   A/B switch", Toast.LENGTH_LONG).show();
                return false;
            }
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
            // isDateTimeValid takes the earlier time first and the later time second, as each
            // paired message shows.
            if (!isDateTimeValid(tv_request_datetime.getText().toString(), tv_restoration_date.getText().toString()) && (outage_type_id !=2 && outage_type_id != 8)) {
                Toast.makeText(this, "ETR Date Time must be after Request Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!isDateTimeValid(tv_outage_inittime.getText().toString(), tv_plannedstart_datetime.getText().toString()) && outage_type_id ==2) {
                Toast.makeText(this, "Planned Start Date Time must be after Outage Initiation Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!isDateTimeValid(tv_plannedstart_datetime.getText().toString(), tv_plannedend_datetime.getText().toString()) && outage_type_id ==2) {
                Toast.makeText(this, "Planned End Date Time must be after Planned Start Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }

                String CurrentdateTime = CommonMethods.getCurrentDate();
                // The 48-hour lead rule applies only to outage type 2 outside CODL and SODL. It
                // runs only for a new request (empty ptwstatus) or when the planned start was
                // edited, so saved requests are not blocked again. discom and ptwstatus must be
                // non-null here.
                if (!isDateTime48hourValid(tv_plannedstart_datetime.getText().toString(), CurrentdateTime) && (outage_type_id ==2 && !discom.equalsIgnoreCase(Constants.DISCOM_CODL) && !discom.equalsIgnoreCase("SODL")) && (ptwstatus.equals("") || isplannedStartDateTimeChange)) {
                    Toast.makeText(this, "Planned Start Date Time must be greater than 48 Hours", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // checkAutomaticDtTime must return 1. Any other value blocks saving.
                if (checkAutomaticDtTime() != 1) {
                    Toast.makeText(this, "Enable of Automatic date time true always from mobile setting", Toast.LENGTH_LONG).show();
                    return false;
                }

                // Stays "" when there is no planned start, and "" counts as a failure below. For
                // type 2, planned start is already required above, so the value is always computed
                // there.
                String whichdateTimeError = "";

                if(planned_start_DateTime !=null && !planned_start_DateTime.isEmpty() && !planned_start_DateTime.equals("")){

                    whichdateTimeError=checkApplycodlTime(planned_start_DateTime,discom);
                }

                // checkApplycodlTime returns "1" when the planned start is acceptable. The cutoff
                // is 04:00 pm for CODL and 05:00 pm for SODL, as the two messages state.
                if (!(whichdateTimeError.equalsIgnoreCase("1")) && (outage_type_id ==2 && discom.equalsIgnoreCase(Constants.DISCOM_CODL)) && (ptwstatus.equals("") || isplannedStartDateTimeChange)) {
                    Toast.makeText(this, "PSD should be plan for atleast 1 day and before 04:00pm.", Toast.LENGTH_LONG).show();
                    return false;
                }

                else if (!(whichdateTimeError.equalsIgnoreCase("1")) && (outage_type_id ==2 && discom.equalsIgnoreCase("SODL")) && (ptwstatus.equals("") || isplannedStartDateTimeChange)) {
                    Toast.makeText(this, "PSD should be plan for atleast 1 day and before 05:00pm.", Toast.LENGTH_LONG).show();
                    return false;
                }




            // When creating, validation goes on to the issue details. Otherwise ptwstatus picks
            // the route: "AP" runs the approval checks, "AJ" submits without a confirm dialog, and
            // any other status asks for confirmation first.
            if (is_ptw_creating) {
                ptwIssuedtlsValidationCheck(is_pending_aprooval);
            } else {
                // A new registration number is generated only when no pending list is loaded, so
                // an existing entry keeps its number.
                if (pendingList==null || pendingList.size() <=0)
                    ptw_reg_no= CommonMethods.unique_id_ptw(mContext, P_Loginid);
                System.out.println("test----"+ptw_reg_no);
                if(ptwstatus.equals("AP"))
                {
                    ApprovalPendingValidationCheck();
                }
                else if(ptwstatus.equals("AJ")){
                    if (String.valueOf(SLNO) == null && SLNO == 0) {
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
     * Unlike entry validation, these planned-time rules apply whatever the outage type. The
     * planned times are read again from the form.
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

        if(discom.equalsIgnoreCase(Constants.DISCOM_CODL) || discom.equalsIgnoreCase("SODL")) {

            String whichdateTimeError = "";

            // checkApproveTime returns "1" when approval is still allowed. Otherwise it returns
            // the deadline shown in the message.
            whichdateTimeError=checkApproveTime(planned_start_DateTime,discom);

            if (!(whichdateTimeError.equalsIgnoreCase("1"))) {
                Toast.makeText(this, "Please approve before "+whichdateTimeError, Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Approve submits at once. Reject first asks for a remark through the dialog.
        if(!isPA_RejectBtnClick){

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
                // Offline, the record is kept on the device, as the toast says.
                allUpdateStatus("false");
                Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
            }
        }else {
            showApprovalDialog();
        }

        return true;

    }

    /**
     * The remark is required. On an empty remark the dialog stays open. It is dismissed before
     * submitting. Each call replaces the dialog field.
     */
    private void showApprovalDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        getLayoutInflater();
        View view = getLayoutInflater().inflate(R.layout.approval_dialog, null, false);

        dialog.setView(view);

        dialog.setCancelable(true);
        EditText et_appvreject_reason =  view.findViewById(R.id_2.et_appvreject_reason);

        Button btn_approval_okk = view.findViewById(R.id_2.btn_approval_okk);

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
     * For isolation type 10, only the breaker open time (when the 11 kV view is visible) and the
     * safety zone are checked. Other types also need the tag, issue time and opening reference.
     * They also need the order request or outage initiation, then breaker open, then issue, then
     * now.
     */
    private Boolean ptwIssuedtlsValidationCheck(boolean is_pending_aprooval) {

        optclLCNO = "" + et_optcl_lcno.getText().toString();

        breakerOpen_DateTime = tv_brkeropen_date.getText().toString();

        isopt_outsidepss = et_iso_pt.getText().toString();

        String current_Date =CommonMethods.getCurrentDate();



        // A blank portable ground count is stored as "0".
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
            // A missing value, or the literal string "null", defaults to "Yes". The tag check
            // below then fails only on an explicit "No".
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
        // The issue time may not be later than the current time.
        if (!isDateTimeValid(tv_ptwissue_date.getText().toString(), current_Date)) {
            Toast.makeText(this, "PTW Issue date time should not be grater than from current date time", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (openingrefnumbr.matches("")) {
            Toast.makeText(this, "You did not enter OPENING REFERENCE NUMBER", Toast.LENGTH_SHORT).show();
            return false;
        }


            if (!isDateTimeValid(tv_brkeropen_date.getText().toString(), tv_ptwissue_date.getText().toString()) && (elevenkv_specific_View.getVisibility() == View.VISIBLE)) {
                Toast.makeText(this, "Issue Date Time must be after Breaker Open Date Time", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Breaker open is compared with outage initiation for type 2 and with the request time
            // for all other types.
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

        // When a pending approval is involved, validation continues to the close details.
        // Otherwise the update is confirmed by the user.
        if (is_pending_aprooval) {
            ptwClosedtlsValidationCheck();
        } else {
            updatePTWIssueDetailsConfirmDialog(true, "Update PTW Request", "Do you Want to Update the Request");
        }

        return true;
    }

    /**
     * The reject reason is required only when is_ptw_reject is set. Passing false to the confirm
     * dialog marks this as a rejection rather than an update.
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


}
