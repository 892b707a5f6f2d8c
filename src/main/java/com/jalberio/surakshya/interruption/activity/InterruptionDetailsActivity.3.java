package com.jalberio.surakshya.interruption.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;

/**
 * Screen for entering or editing an interruption record. It acts as the listener for spinner
 * selections, equipment and sub-category picks, and the date and time pickers.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements
		AdapterView.OnItemSelectedListener, ItemClickEquipmentName,
		ItemClickSubCategory ,DatePickerDialog.OnDateSetListener,
		TimePickerDialog.OnTimeSetListener {
	CustomEditText et_interptn_load;
	CustomButton btn_intrptn_submit;
	CustomButton btn_submit_other;
	private CustomTextView tv_interptnstart_datetime, tv_interptnend_datetime,
			tv_interptnTestchrg_datetime;
	PtwentryDB ptw_db;
	int myday, myYear, myHour, myMinutes;
	private EditText et_remarks;
	private EditText et_affected_consumer;
	private String voltageId = "";
	private String gssPssId = "";
	private String equipmentTypeId = "";
	private String interruptOutageId = "";
	private String interruptOutageSubtypeId = "";
	TextView Trial_time;
	private String restorationDesc = "";
	private String isClosBtnCLikcnt = "0";
	private String isTcPlusBtnClick = "0";
	private String equipmentNamesId = "";
	private String ptw_reg_no = "";
	private InterruptDataModal interruptDataModal = null;
	String monthName = "";
	String affecrtedCons = "";
	private String status;
	private ModalPendingInterrupt modalPendingInterrupt;
	private String from;
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		myHour = hourOfDay;
		myMinutes = minute;
		// Uses the day, month name and year kept from the date pickers, so the label matches the
		// last date chosen. Hour and minute are printed without zero padding.
		Trial_time.setText(myday+"-"+monthName+"-"+myYear+" , "+myHour+":"+myMinutes);
	}
	// Pending, non-live records that already have a serial number are updated; everything else is saved.
	private void uploadData() {
		// Records opened from the pending list take the LIVE or serial-number branch. Every other
		// source always saves a new record.
		if(from.equalsIgnoreCase("pending")){
			if(status.equalsIgnoreCase("LIVE")){
				new postOutageRequestSaveData().execute();
			}else{
				// For a pending record that is not LIVE and has no modal, neither request is sent.
				if(modalPendingInterrupt!=null){
					if(modalPendingInterrupt.getSrlno()!=null){
						if(!modalPendingInterrupt.getSrlno().toString().isEmpty()){
							new postOutageRequestUpdateData().execute();
						}else{
							new postOutageRequestSaveData().execute();
						}
					}else{
						new postOutageRequestSaveData().execute();
					}
				}
			}
		}else{
			new postOutageRequestSaveData().execute();
		}
	}
	/**
	 * msgTitle is not read. The title is always "Success".
	 */
	private void messageSuccessWithTcTime(String msgTitle,final String srNo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Success");
		builder.setMessage("Interruption number" + ptw_reg_no)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						isTcPlusBtnClick = "0";
						// A fresh modal that carries only the returned serial number lets the
						// test-charge step point at the record just saved. Integer.valueOf throws
						// if srNo is not numeric.
						modalPendingInterrupt = new ModalPendingInterrupt();
						modalPendingInterrupt.setSrlno(Integer.valueOf(srNo));
						addTestcharge();

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}
	private InterruptDataModal fetchNSBMdata() {
		// Pending records are read with getInterruptData1, all others with getInterruptData. The
		// result is also kept in interruptDataModal.
		if(from.equalsIgnoreCase("pending")){
			interruptDataModal = ptw_db.getInterruptData1(ptw_reg_no);
		}else{
			interruptDataModal = ptw_db.getInterruptData(ptw_reg_no);
		}

		return interruptDataModal;
	}

	/**
	 * Checks run as one chain, so only the first failing field shows a toast. Returns false if any
	 * check fails.
	 */
	boolean checkValidation() {
		boolean isValied = true;
		String currentDate = CommonMethods.getCurrentDate();
		int restorationInt = 0;
		try {
			// A blank or non-numeric restorationDesc leaves this at 0, which turns off the
			// test-charge-after-start check below.
			restorationInt = Integer.parseInt(restorationDesc);
		} catch (Exception e1) {
		}
		if (voltageId != null && !voltageId.equalsIgnoreCase("")
				&& !voltageId.equalsIgnoreCase("null")) {

			if (gssPssId == null || gssPssId.equalsIgnoreCase("")||gssPssId.equalsIgnoreCase("0")) {
				isValied = false;
				Toast.makeText(this, "Please select GSS/PSS name.",
						Toast.LENGTH_SHORT).show();
			} else {
				if (equipmentTypeId == null || equipmentTypeId.equalsIgnoreCase("")||equipmentTypeId.equalsIgnoreCase("null")) {
					isValied = false;
					Toast.makeText(this, "Please select Equipment Type.",
							Toast.LENGTH_SHORT).show();
				} else {
					if (equipmentNamesId != null
							&& !equipmentNamesId.equalsIgnoreCase("")) {
						if (interruptOutageId == null
								|| interruptOutageId.equalsIgnoreCase("")||interruptOutageId.equalsIgnoreCase("0")) {
							isValied = false;
							Toast.makeText(this,
									"Please select Type Of Interrup./Outage\n.",
									Toast.LENGTH_SHORT).show();
						} else {
							if (interruptOutageSubtypeId == null
									|| interruptOutageSubtypeId
											.equalsIgnoreCase("")||interruptOutageSubtypeId
											.equalsIgnoreCase("0")) {
								isValied = false;
								Toast.makeText(this,
										"Please select Interrupt./Outage Sub Type\n.",
										Toast.LENGTH_SHORT).show();
							} else {
								if (tv_interptnstart_datetime.getText() == null
										|| tv_interptnstart_datetime.getText()
												.toString()
												.equalsIgnoreCase("")) {
									isValied = false;
									Toast.makeText(
											this,
											"Please enter Interrup./Tripping Start Time.\n.",
											Toast.LENGTH_SHORT).show();
								} else {
									if (et_interptn_load.getText().toString()
											.trim().length() == 0) {
										isValied = false;
										Toast.makeText(this,
												"Please enter load.\n.",
												Toast.LENGTH_SHORT).show();

									} else {
										// The affected-consumer limit applies only to FDR
										// equipment.
										if (Integer.valueOf(et_affected_consumer.getText().toString())>Integer.valueOf(affecrtedCons) && equipmentTypeId.equalsIgnoreCase("FDR")) {
											isValied = false;
											Toast.makeText(this,
													"Affected consumer count exceeds ",
													Toast.LENGTH_SHORT).show();

										}else{
											// For equipment other than FDR with a positive
											// restoration value, the test charge must come after
											// the start time.
											if(!(isDateTimeValid(tv_interptnstart_datetime.getText().toString(),tv_interptnTestchrg_datetime.getText().toString()))&&!equipmentTypeId.equalsIgnoreCase("FDR")&&restorationInt>0){
												isValied = false;
												Toast.makeText(this, "Test Charge Time must be after Interrup./Tripping Start Time", Toast.LENGTH_SHORT).show();

											}
										}
									}
								}
							}

						}

					} else {
						isValied = false;
						Toast.makeText(this, "Please select Eqpuipment Name.",
								Toast.LENGTH_SHORT).show();

					}

				}

			}

		} else {
			isValied = false;
			Toast.makeText(this, "Please select voltage level.",
					Toast.LENGTH_SHORT).show();

		}
		// Sub-type and closing checks run only after all required selections pass. An exception
		// here is logged and stops the remaining checks, and isValied keeps the value it had.
		if (isValied) {

			try {
				if (ptw_db.getINTR_SUB_TYPE_Desc(interruptOutageSubtypeId)
						.equalsIgnoreCase("Others")) {
					if (et_remarks.getText().toString().isEmpty()) {
						isValied = false;
						Toast.makeText(this, "Please enter Remarks\n.",
								Toast.LENGTH_SHORT).show();
					}
				}
				// Only when the close flag is "1" are end and test-charge times required. They
				// must be ordered start before end, test charge before end, and end no later than
				// now.
				if (isClosBtnCLikcnt.equalsIgnoreCase("1")) {
					if (tv_interptnend_datetime.getText() == null
							|| tv_interptnend_datetime.getText().toString()
									.equalsIgnoreCase("")) {
						isValied = false;
						Toast.makeText(this,
								"Please enter Interrup./Tripping End Time.\n.",
								Toast.LENGTH_SHORT).show();
					} else {
						if (tv_interptnTestchrg_datetime.getText() == null
								|| tv_interptnTestchrg_datetime.getText().toString()
										.equalsIgnoreCase("")) {
							isValied = false;
							Toast.makeText(this,
									"Please enter Test Charge Time.\n.",
									Toast.LENGTH_SHORT).show();
						} else {
							if (!isDateTimeValid(
									tv_interptnstart_datetime.getText()
											.toString(), tv_interptnend_datetime
											.getText().toString())) {
								isValied = false;
								Toast.makeText(
										this,
										"Interrup./Tripping End Date Time must be after Start Date Time",
										Toast.LENGTH_SHORT).show();
							} else {
								if (!isDateTimeValid(tv_interptnTestchrg_datetime
												.getText().toString(),
										tv_interptnend_datetime.getText()
												.toString())) {
									isValied = false;
									Toast.makeText(
											this,
											"Interrup./Tripping End Date Time must be after Charge Date Time",
											Toast.LENGTH_SHORT).show();
								} else {
									if (!isDateTimeValid(tv_interptnend_datetime
											.getText().toString(), currentDate)) {
										isValied = false;
										Toast.makeText(
												this,
												"Interruption End date time should not be grater than from current date time",
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();

			}

		}
		// On failure both submit buttons are enabled again and get back their blue colour, so the
		// user can correct the input and resubmit.
		if (!isValied) {
			btn_intrptn_submit.setEnabled(true);
			btn_intrptn_submit.setClickable(true);
			btn_intrptn_submit.setBackgroundColor(Color
					.parseColor("#1565c0"));
			btn_submit_other.setEnabled(true);
			btn_submit_other.setClickable(true);
			btn_submit_other.setBackgroundColor(Color
					.parseColor("#1565c0"));


		}

		return isValied;
	}
}
