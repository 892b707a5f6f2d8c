package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;

/**
 * Request, issue and close screen for a PTW. Form values are kept in fields and either posted by
 * the async tasks or written locally through ptw_db.
 */
public class PTW_Request_Details_Activity  extends MenuNavigationHome implements AdapterView.OnItemSelectedListener{

	String P_Loginid;
	int SLNO;
	String approval_reject_reason;
	String approved_date;
	int aprove_loginId;
	String areas_afected;
	String breakerOpen_DateTime;
	String breaker_open_data;
	Button btn_ptw_saverequest;
	Button btn_ptwissue_reject;
	Button btn_ptwissue_save;
	String closing_ref_no;
	String consumr_affected;
	String created_on;
	int dev_id_chk;
	String discom;
	String dtrRatingVal;
	String equipName;
	int equipment_id;
	String equipment_type_id;
	String equiptype;
	String erd_time_min;
	EditText et_dtr_loc;
	EditText et_operator_closing_refnumbr;
	String god_open_data;
	String gsspss_Name;
	int gsspss_cd;
	String insertbyID;
	String intr_sr_no;
	String is_Dt;
	boolean is_ptw_reject;
	String isolationTypeName;
	int isolation_type;
	String isopt_outsidepss;
	String jsa_filled_data;
	String line_charging_DateTime;
	LinearLayout ll_approverfrom;
	String ltProtection_data;
	String ltSwitchOpen_data;
	String noOf_portable_ground;
	String openingrefnumbr;
	String operator_closing_refnumbr;
	String operator_open_refnum;
	String optclLCNO;
	String outageInitiationTime;
	String outageSubTypeName;
	String outageTypeName;
	int outage_subtype_id;
	int outage_type_id;
	String planned_end_DateTime;
	String planned_start_DateTime;
	String portable_ground_removed_data;
	String ptw_close_DateTime;
	PtwentryDB ptw_db;
	String ptw_issue_DateTime;
	String ptw_reg_no;
	int ptw_workingparty;
	String publicInfoMedium;
	String rejection_reason;
	String requested_load;
	String roleId;
	String safety_zone_created_data;
	String safety_zone_removed_data;
	String tag_putin_scada_data;
	String tag_removed_scada_data;
	TextView tv_closing_refnumbr;
	TextView tv_line_charging_date;
	TextView tv_msg;
	TextView tv_ptw_close_date;
	TextView tv_ptwissue_date;
	TextView tv_ptwnumber;
	TextView tv_title;
	String user_name;
	String voltage_Name;
	String voltage_level_id;
	String weatherDesc;
	String weatherId;
	String workdesc;
	String workingpartyName;
	Context mContext = this;
	String type_spnr_VoltageLvl = "";
	String type_spnr_GsspssName = "";
	String type_spn_EquipmentType = "";
	String type_spn_EquipmentName = "";
	String type_spn_OutageType = "";
	String type_spn_OutageSubtype = "";
	String type_spn_ptw_issuedto = "";
	String type_spn_IsolationType = "";
	String type_spn_aprov_from = "";
	String request_dateTime = "";
	String restoration_dateTime = "";
	AlertDialog dialog1 = null;
	AlertDialog dialog2 = null;
	/**
	 * Stays empty until createPTWNumber builds it. allUpdateStatus sends it as the PTW number.
	 */
	private String responsePTW_Number = "";

	private void ptwClosedtlsValidationCheck(){

		// The literal text "null" is treated the same as a missing value. The defaults differ: an
		// unset safety-zone removal becomes "No", while unset SCADA tag and portable ground
		// removals become "Yes".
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

		// Isolation type 10 needs only the charging date and skips every date-order check. All
		// other types check the fields in order, and only the first failure is shown as a toast.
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

	private Boolean spinner_validation()
	{
		// Any spinner still on its placeholder fails validation. The approver spinner counts only
		// for "Planned Shutdown" while its layout is visible. Fields left at their initial "" do
		// not match the placeholder, so they pass.
		if(type_spnr_VoltageLvl.equalsIgnoreCase("--select--")||
				type_spnr_GsspssName.equalsIgnoreCase("--select--")||
				type_spn_EquipmentType.equalsIgnoreCase("--select--")||
				type_spn_EquipmentName.equalsIgnoreCase("--selcet--")||
				type_spn_OutageType.equalsIgnoreCase("--select--")||
				type_spn_OutageSubtype.equalsIgnoreCase("--select--")||
				type_spn_ptw_issuedto.equalsIgnoreCase("--select--")||
				type_spn_IsolationType.equalsIgnoreCase("--select--") ||
				(type_spn_OutageType.equalsIgnoreCase("Planned Shutdown") && ll_approverfrom.getVisibility() == View.VISIBLE && type_spn_aprov_from.equalsIgnoreCase("--select--"))){

		    return false;
		}
		return true;
	}

	private void showRequestDetailsConfirmDialog(String title,String msg) {

		// The dialog is built once and reused. Its content view is inflated again on every call,
		// so tv_title and tv_msg always point at the newest view.
		if (dialog1 == null) {
			dialog1 = new AlertDialog.Builder(mContext).create();
			getLayoutInflater();
		}
		final View dialogView = getLayoutInflater().inflate(R.layout.confirm_dialog,
				null, false);

		dialog1.setView(dialogView);
		// Not cancelable, so only the confirm and cancel buttons close it.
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
				// Runs before either branch, so the online post and the local save both see its
				// result.
				methodValcheck();

				if(isConnectingToInternet()) {
					try {
						new postPtwRequestDtlsData().execute();

					} catch (Exception e) {
						// A failure to start the task is only printed. The dialog is still
						// dismissed below.
						e.printStackTrace();
					}
				}
				else{ //No internet
					// Offline path. The row is stored with flag "false", and the save button is
					// disabled so this screen cannot store it a second time.
					allInsertStatus("false");
					Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
					// Shows ptw_reg_no, the request number, not a PTW number.
					messageSuccess(ptw_reg_no);
					//set button disable
					btn_ptw_saverequest.setEnabled(false);
					btn_ptw_saverequest.setClickable(false);
					btn_ptw_saverequest.setBackgroundColor(Color.parseColor("#808080"));
				}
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
	 * The flag is passed through as the last column. The only caller shown passes "false" for a
	 * local-only save.
	 */
	private  void allInsertStatus(String flag)
	{
		// Only outage type 2 stores the planned start, end and initiation times, with status
		// "Approval Pending"/"AP". Every other type stores blanks there and gets "Outage
		// Initiated"/"OP".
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
	 * Announces the PTW number built from the request number. messageSuccess announces the request
	 * number instead.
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

				// When creating a PTW that is not a rejection, createPTWNumber does the post or
				// the local save itself. Every other confirm goes straight to the network or to
				// local storage.
				if(!is_ptw_reject && isCreateptw) {
					createPTWNumber();
					System.out.println("is ptw created....");
				}
				else {
					if (isConnectingToInternet()) {
						try {
							// String.valueOf on an int never returns null, so this test is always
							// false and the update task runs.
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
	 * Writes every issue and close field along with the request fields. The status text and code
	 * come from Constants instead of fixed strings.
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

	private void createPTWNumber() {
		// PTW number: request number without its last 8 characters, then its last 2, then the device check digit
		String prefix = ptw_reg_no.substring(0, ptw_reg_no.length() - 8);
		// Worked example: ptw_reg_no "ABCD12345678" (12 characters) and dev_id_chk 3 give prefix
		// "ABCD", last two "78", so "ABCD783". A ptw_reg_no shorter than 8 characters makes
		// substring throw StringIndexOutOfBoundsException.
		responsePTW_Number = prefix + ptw_reg_no.substring(ptw_reg_no.length() - 2) + dev_id_chk;
		// The number is shown and announced before the post or local save happens, whatever their
		// outcome.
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

}
