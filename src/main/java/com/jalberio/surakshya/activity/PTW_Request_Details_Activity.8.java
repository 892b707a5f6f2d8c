package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.database.PtwentryDB;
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
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PTW_Request_Details_Activity extends MenuNavigationHome implements
		AdapterView.OnItemSelectedListener {
	
	final Calendar mCalendar = Calendar.getInstance();
	ImageButton planned_enddate_button,restore_date_button;
	TextView tv_plannedend_datetime,tv_restoration_date;
	TextView tv_outage_inittime,tv_request_datetime,tv_restoration_etr;
	AlertDialog dialog=null;
	ArrayList<PendingForApprovalModel> al_records;
	/**
	 * Chains a date picker and then a time picker to fill the planned end time. The date can't be
	 * earlier than requestDateMilli, and the picker opens on mCalendar, which is fixed when the
	 * activity is created.
	 */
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
						// Time is zero-padded in 24-hour form, so the full text matches the
						// "dd-MMM-yyyy HH:mm" pattern that convertTimeToMilli parses.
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

				// The time picker opens at the current time in 24-hour mode.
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
				dialog.getDatePicker().setMinDate(requestDateMilli);
				dialog.show();
				
				
			}
		});

		

	}

	Context mContext=this;
	String is_Dt,dtrRatingVal;
	// spinner
	Spinner spnr_VoltageLvl, spnr_GsspssName, spn_EquipmentType, spn_EquipmentName,spn_OutageType,spn_OutageSubtype,spn_ptw_issuedto,spn_IsolationType,spn_Aprovfrom;
	Spinner spn_isDtoutage;
	String voltage_level_id, gsspss_Name,equipName,workingpartyName,isolationTypeName,outageTypeName,outageSubTypeName;
	String voltage_Name,equiptype,areas_afected,consumr_affected,weatherDesc,weatherId;
	int gsspss_cd,equipment_id,ptw_workingparty,isolation_type,outage_type_id,outage_subtype_id;
	int aprove_loginId;
	int counts;
	String equipment_type_id;
	String type_spnr_VoltageLvl = "";
	String type_spnr_GsspssName = "";
	String type_spn_EquipmentType="";
	String type_spn_EquipmentName="";
	String type_spn_OutageType="";
	String type_spn_OutageSubtype="";
	String type_spn_ptw_issuedto="";
	String type_spn_IsolationType="";
	String type_spn_aprov_from="";
	String ptwstatus;
	String roleId;
	long requestDateMilli;
	EditText et_area_afected,et_consumr_affected,et_load;
	LinearLayout elevenkv_specific_View,otherthan11kv_specific_View;
	LinearLayout is_dtrview_content,ll_isdtr;
	LinearLayout ll_approval_view,ll_approverfrom,ll_approverfrom_spinner,ll_restoration_edr;
	RelativeLayout rl_restoration_etr;
	PtwentryDB ptw_db;
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		
		case R.id.spn_outage_subtype:
			type_spn_OutageSubtype=spn_OutageSubtype.getSelectedItem().toString();
			Master5 subtypeModel=(Master5)parent.getSelectedItem();
			outage_subtype_id=Integer.parseInt(subtypeModel.getOUTAGE_SUB_TYPE_ID());
			outageSubTypeName=subtypeModel.getOUTAGE_SUB_TYPE_DESC();
			
			// Weather data loads only once a real subtype past position 0 is chosen, except for a
			// lineman, who always gets it.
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
			loadWorkingPartyNameData();
			if (Integer.parseInt(((Master4) parent.getSelectedItem()).getOUTAGE_TYPE_ID()) > 0) {
				
				loadOutageSubTypeData();
				// Type 2 asks for a clearing time in minutes instead of a restoration date, and
				// shows the approver selection.
				if(Integer.parseInt(((Master4) parent.getSelectedItem()).getOUTAGE_TYPE_ID()) == 2){
					tv_restoration_etr.setText(Html.fromHtml("<font color='#ffffff'>Time to clear in Emergency(In Minutes)</font><font color='#FF0000'> *</font><font color='#000000'></font>"));
					ll_restoration_edr.setVisibility(View.VISIBLE);
					rl_restoration_etr.setVisibility(View.GONE);
					ll_approverfrom.setVisibility(View.VISIBLE);
					ll_approverfrom_spinner.setVisibility(View.VISIBLE);
					ll_approval_view.setVisibility(View.VISIBLE);
				}else if(Integer.parseInt(((Master4) parent.getSelectedItem()).getOUTAGE_TYPE_ID()) == 8){
					restore_date_button.setBackgroundColor(Color.parseColor("#20000000"));
					restore_date_button.setEnabled(false);
				}else {
					tv_restoration_etr.setText(Html.fromHtml("<font color='#ffffff'>Expected Restoration Time</font><font color='#FF0000'> *</font><font color='#000000'></font>"));
					ll_restoration_edr.setVisibility(View.GONE);
					rl_restoration_etr.setVisibility(View.VISIBLE);
					ll_approverfrom.setVisibility(View.GONE);
					ll_approverfrom_spinner.setVisibility(View.GONE);
					ll_approval_view.setVisibility(View.GONE);
					// Undoes the greyed-out, disabled state that type 8 sets.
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
			
			if((isolation_type==2 || isolation_type==3 || isolation_type==9) && equipment_type_id.equalsIgnoreCase("FDR")){
				// For feeder equipment with isolation 2, 3 or 9, the consumer count becomes 30% of
				// the selected equipment's count, rounded: 250 gives 75, 125 gives 37.5 and shows
				// 38. The count must be numeric text, or parseDouble throws.
				double x = ((Double.parseDouble(consumr_affected) / 100.0) * 30.0);
				et_consumr_affected.setText(String.valueOf(Math.round(x)));
			}else if((isolation_type==4 || isolation_type==6 || isolation_type==7 || isolation_type==8) && equipment_type_id != null && equipment_type_id.equalsIgnoreCase("FDR")){
				// For feeder equipment with isolation 4, 6, 7 or 8 the share is 2%: 250 gives 5,
				// 130 gives 2.6 and shows 3.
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
				if(ptwstatus == ""){
					et_load.setEnabled(true);
					et_load.setText("");
					et_consumr_affected.setEnabled(true);
					et_consumr_affected.setText(consumr_affected);
					et_area_afected.setEnabled(true);
					et_area_afected.setText(areas_afected);
				}
			}
			// Request and outage times are set only for a real isolation choice with ID above 0.
			// Otherwise the request time is cleared.
			if (((Master7) parent.getSelectedItem()).getISOLATION_ID() > 0) {
				
				String currentDate = CommonMethods.getCurrentDate();
				String dateString25minLater = CommonMethods.getCurrentDatePlus30min();
				
				if(ptwstatus == ""){
					// For outage type 2 the outage start is stamped with the current time and the
					// request time is left blank and greyed out.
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
							// For a lineman the restoration time is prefilled from
							// getCurrentDatePlus30min.
							tv_restoration_date.setText(dateString25minLater);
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
			aprove_loginId =approverModel.getLoginId();
			break;
		case R.id.spn_Gsspss_name:
			type_spnr_GsspssName = spnr_GsspssName.getSelectedItem().toString();
			Master1 gsspssModel=(Master1)parent.getSelectedItem();
			// Dependent lists load only for a GSS/PSS code above 0. The equipment names use
			// whatever equipment type was chosen before.
			if (Integer.parseInt(((Master1) parent.getSelectedItem()).getGSSPSS_CD()) > 0){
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
				
				// The DT outage question shows for feeders or linemen. Hiding it also hides its
				// detail block, so no stale DTR section stays visible.
				if(equipment_type_id.equalsIgnoreCase("FDR") || roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
					ll_isdtr.setVisibility(View.VISIBLE);
				}else{
					ll_isdtr.setVisibility(View.GONE);
					is_dtrview_content.setVisibility(View.GONE);
				}
			
			
			
			
			break;
		case R.id.spn_isDt_outage:
			// is_Dt holds the spinner position as text, and position 1 opens the DTR details.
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
			
			// Any level other than ID "11" uses the GSS/PSS-based layout and loads affected
			// GSS/PSS. "11" switches to the 11 kV layout instead.
			if(!((Master0) parent.getSelectedItem()).getID().equals("11")){
				loadAffectedGsspssData();
				otherthan11kv_specific_View.setVisibility(View.VISIBLE);
				elevenkv_specific_View.setVisibility(View.GONE);
			}else{
				otherthan11kv_specific_View.setVisibility(View.GONE);
				elevenkv_specific_View.setVisibility(View.VISIBLE);
			}
			
			voltage_level_id=volLevelModel.getID();
			System.out.println("voltage----- " + voltage_level_id);
			// The first voltage-level event skips the reset, since counts goes from 0 to 1. Every
			// later change sends GSS/PSS, equipment type and equipment name back to position 0, so
			// stale downstream choices are not kept.
			counts++;
			// counts == 0 is reached again only if the int wraps around after overflowing.
			if(counts == 0 || counts >= 2) {
				refreshAllControls();
			}
			
			break;
		case R.id.spn_equipment_name:
			type_spn_EquipmentName= spn_EquipmentName.getSelectedItem().toString();
			Master3 equipmentNameModel=(Master3)parent.getSelectedItem();
			equipment_id=equipmentNameModel.getEQUIPMENT_CD();
			equipName=equipmentNameModel.getEQUIPMENT_NAME();
			areas_afected=equipmentNameModel.getAFFECTED_AREA();
			if(areas_afected!=null && ptwstatus == ""){
				et_area_afected.setText(areas_afected);
			}
			
			if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN))
				loadWorkingPartyNameData();
			
			consumr_affected=equipmentNameModel.getAFFCT_CONS_CNT();
			
			// When this equipment already has permits in progress, a new request shows them first.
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

	private void refreshAllControls() {
		spnr_GsspssName.setSelection(0);
		spn_EquipmentType.setSelection(0);
		spn_EquipmentName.setSelection(0);

	}

	/**
	 * Modal list with one row per in-progress permit: number, created date and status. It can't be
	 * cancelled, so only OK closes it. It replaces the dialog field.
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
	 * Same non-cancellable dialog layout as above, but with no permit rows added.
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
	 * Returns true as soon as any network reports CONNECTED. It returns false when the manager or
	 * its list is null, or when nothing is connected.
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
	 * Parses "dd-MMM-yyyy HH:mm" text into epoch milliseconds, and returns 0 when the text does
	 * not match.
	 */
	private long convertTimeToMilli(String parseDate) {
		Log.e("parseDate", ""+parseDate);
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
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
	
}
