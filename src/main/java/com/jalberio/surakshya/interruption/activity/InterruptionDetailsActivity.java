/*
 * Records one interruption on a form, writes it to the local PtwentryDB table, and then sends it
 * to a SOAP web service. A submit or close tap runs checkValidation, and then AsyncTaskExample
 * stores or updates the row on a background thread and sets ptw_reg_no. When a network is up,
 * AsyncTaskExamples reads that row back into interruptDataModal, and uploadData picks the save
 * call or the update call; the reply from that call decides which success dialog appears. Spinner
 * choices are copied into string id fields that validation and the database calls read. The fields
 * isClosBtnCLikcnt, ptwFlag and isTcPlusBtnClick carry the user's choices across these
 * asynchronous steps, and a separate dialog posts extra test charge times for a record that
 * already has a serial number.
 */
package com.jalberio.surakshya.interruption.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.database.PtwentryDB;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.LoginActivity;
import com.jalberio.surakshya.activity.MasterSyncActivity;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.adapter.TestAdapter;
import com.jalberio.surakshya.interruption.adapter.TestAdapterEquipmentName;
import com.jalberio.surakshya.interruption.adapter.TestAdapterFult;
import com.jalberio.surakshya.interruption.adapter.TestAdapterMethodRestoration;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;
import com.model.ConnectedGSSPSS;
import com.model.ConnectedTrunckFeeder;
import com.model.DeleyDueTo;
import com.model.DeleyDueToSubtype;
import com.model.FaultInfo;
import com.model.Master0;
import com.model.Master1;
import com.model.Master12;
import com.model.Master13;
import com.model.Master2;
import com.model.Master3;
import com.model.MasterRelay;
import com.model.MasterRestoration;
import com.model.MethodOfRestoration;
import com.model.MethodOfWeather;
import com.model.Request_add_modal;
import com.model.RestoreBy;
import com.model.TrippingResponsibility;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen records a single interruption: it enters a new record, or updates or completes one
 * opened from the pending list. It acts as its own listener for spinner selection, equipment-name
 * and sub-category item clicks, and date and time picks. Each loader fills one dropdown (delay,
 * tripping responsibility, restored-by, connected feeder and the other masters) or one of three
 * multi-select dialogs from the PtwentryDB master tables. When from is "pending", it also selects
 * the entry matching the saved value in modalPendingInterrupt and copies that entry's id into the
 * matching id field.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener, ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * For voltage, GSS/PSS, equipment type, equipment name, outage type, outage subtype and
     * account-of, initInterruption binds a spn_ name and a spnr_ name to the same view id, so both
     * names reach one spinner. The listeners are attached through the spnr_ names, while the
     * equipment-name branch of onItemSelected reads the selected text through the spn_ names.
     */
    private Spinner spn_intrptn_voltage_level, spn_intrptn_Gsspss_name, spn_intrptn_equipment_type,
            spn_intrptn_outage_type, spn_intrptn_outage_subtype, spn_intrptn_relyaction, spn_intrptn_weather, spn_intrptn_restoration,
            spn_Restored_by, spn_tripping_responsibility, spn_delayed, spn_accountof, spn_connected_feeder;
    Spinner spn_intrptn_equipment_name;

    /**
     * spn_ov_code is an EditText despite its prefix. The OV radio listener enables it only while
     * OV is Yes, and its trimmed text is written to the database and sent as the OV code.
     */
    private EditText et_working_party, et_ptw_number, et_quick_acess, spn_ov_code;
    EditText Remarks;
    /**
     * These TextViews act as tap targets. A tap refills the backing list and opens a multi-select
     * dialog, and when the dialog closes the comma-joined selection is shown here and kept in
     * faultInfo or methodRestoration.
     */
    private TextView spn_fault_info, spn_method_for_rstrn;
    /**
     * Shows the delay sub-categories chosen in openMyDialog. The list that dialog offers is
     * fetched for the current delayDueToId.
     */
    TextView spn_sub_category;
    /**
     * Bound only inside addTestcharge. A tap on it opens the date picker and then the time picker
     * whose result is written to Trial_time.
     */
    ImageView img_calender;
    private LinearLayout ll_other, ll_interrrupt_details;
    LinearLayout linearLayout1;
    //radiogroup for selection of PTW REQUIRED AND OV REQUIRED
    private RadioGroup rg_ptw_required, rg_ov_required;
    private RadioButton ptw_rb_yes, ptw_rb_no, ov_rb_yes, ov_rb_no;
    private EditText et_fault_location, et_remarks, et_status, et_affected_consumer, et_affected_area;
    /**
     * For a pending record this shows getSrlno when the record is LIVE and getPsrno otherwise.
     * Both service calls send its text as PSRNO.
     */
    CustomEditText et_psrno, et_csrno;
    private ImageButton interptnstart_date_button, interptnend_date_button, interptnTestchrg_date_button;
    //    Interruption equipment section layout controls
    private CustomTextView tv_interptnstart_datetime, tv_interptnend_datetime, tv_interptnTestchrg_datetime;
    Spinner spnr_intrptn_voltage_level, spnr_intrptn_Gsspss_name, spnr_intrptn_equipment_type,
            spnr_intrptn_outage_type, spnr_intrptn_outage_subtype, spnr_accountof;
    private Spinner spnr_intrptn_equipment_name;
    /**
     * Restoration percent spinner of the test charge dialog. It is null until addTestcharge runs,
     * and both valid() and AddTestChargeTimeAsynk read its selected item.
     */
    Spinner spin;


    /**
     * The load field must hold non-blank text for checkValidation to pass. The operator and fault
     * current fields are copied as text into the database calls.
     */
    CustomEditText et_intrptn_operator, et_intrptn_fault_curnt, et_interptn_load;
    /**
     * The picker listeners never use this field, because each one declares its own local Calendar.
     * One Calendar is shared by all three date buttons, so every picker opens on whatever date
     * this instance holds.
     */
    final Calendar mCalendar = Calendar.getInstance();
    /**
     * iv_menu opens the popup menu that onCreate builds on each tap.
     */
    ImageView iv_menu, showPopupBtn;
    private ImageView iv_other_interr, iv_add_inter, iv_minus_inter, iv_add_other;
    Context mContext;
    PopupWindow popupWindow;
    /**
     * Shared by both upload tasks. Each task creates and shows a new dialog in onPreExecute and
     * dismisses it in onPostExecute, so if two uploads overlap, the later onPreExecute replaces
     * the reference that the earlier task dismisses.
     */
    private ProgressDialog progressDialog;
    /**
     * Autocomplete list of connected GSS/PSS stations. Picking an entry sets connectedGssId and
     * reloads the trunk feeder spinner for that station.
     */
    AutoCompleteTextView spn_gss;
    /**
     * Time label inside the test charge dialog. It is rebound each time addTestcharge opens the
     * dialog, and picker 3 writes dd-MMM-yyyy HH:mm text into it, which valid() and
     * isDateTimeGreaterValid then parse.
     */
    TextView Trial_time;
    String pop_trial_time;
    ImageView testChargePlusBtn;
    /**
     * The buttons work as two pairs that are kept in step: btn_intrptn_submit with
     * btn_submit_other, and btn_intrptn_close with btn_close_other. The close pair starts
     * disabled, and a restoration of 100 or more switches which pair is enabled.
     */
    CustomButton btn_intr_pendency, btn_intrptn_submit, btn_intr_request, btn_submit_other, btn_intrptn_close, btn_close_other;
    SessionManager user_sessionData;
    /**
     * Read from shared preferences in initInterruption. The service calls parse P_Loginid as an
     * integer for INSERTED_BY and UPDATED_BY, so it must hold digits. userName prefills the
     * operator field for new entries.
     */
    String P_Loginid, userName, roleId;
    /**
     * Written by the activity's own onDateSet and onTimeSet, which build the Trial_time text from
     * these values.
     */
    int myYear, myMonth, myday, myHour, myMinutes;
    /**
     * year, day and month take the current date when the calendar icon of the test charge dialog
     * is tapped. hour and minute hold the starting time that the activity's onDateSet offers in
     * its time picker.
     */
    int year, day, hour, minute;
    /**
     * DISCOM value from shared preferences, which the save call sends unchanged.
     */
    String discom;
    /**
     * The date-time strings start empty, not null. A picker that has not completed leaves its
     * value empty. interptnTestchrg_datetime is kept equal to the text in
     * tv_interptnTestchrg_datetime.
     */
    private String interptnstart_date = "", interptnend_datetime = "", interptnTestchrg_datetime = "";
    /**
     * Stays true from the start of initInterruption until the delayed task posted at its end runs,
     * about 1000 ms later. While true, restoration selections do not reset the test charge time.
     */
    boolean isInitialTime = true;
    /**
     * The selection ids start as empty strings, so the value for "no selection" (nothing chosen
     * or restored yet) is "" and not null, and they can go straight into the database calls.
     */
    private String voltageId = "", gssPssId = "", equipmentTypeId = "", equipmentName = "", equipmentNameId = "",
            interruptOutageId = "", interruptOutageSubtypeId = "", relayActionId = "", restorationDesc = "",
            weatherId = "",connectedGssId = "", trunckFeederID = "", restoredById = "", trippingResponsibilityId = "", delayDueToId = "";
    private int count = 0;
    /**
     * These flags hold the strings "0" and "1", not booleans, and are compared as strings.
     * In isClosBtnCLikcnt "0" marks a submit-button press and "1" a close-button press. It is set
     * before checkValidation() and before the task starts, so the task sees which button was used;
     * the update task reads it to decide between CLOSED and LIVE. The test charge plus button sets
     * isTcPlusBtnClick to "1" only when no pending record with a serial number exists.
     */
    private String isClosBtnCLikcnt = "0", isTcPlusBtnClick = "0";
    /**
     * These hold comma-joined strings. subDelayCat, faultInfo and methodRestoration come from the
     * adapters' buildSelectedItemString or from the pending record. equipmentNamesId holds one
     * equipment code, or the record's comma-separated EQUIPMENT_IDS when the record is reopened
     * from the pending list.
     */
    private String subDelayCat = "", faultInfo = "", faultLocation = "", methodRestoration = "", equipmentNamesId = "";
    /**
     * Backing lists for the dropdowns. Each loader points its field at the list the database
     * returns and gives that same list to the spinner adapter. onItemSelected relies on this to
     * look up the chosen entry by spinner position, so replacing a list without also replacing its
     * adapter would make those lookups read the wrong entry.
     */
    List<Master0> valVol = new ArrayList<>();
    List<Master1>  valgsspss = new ArrayList<>();
    List<Master2>  valequipmnttype = new ArrayList<>();
    ArrayList<Master3>  valequipmntname = new ArrayList<>();
    List<Master12>  valoutagedata = new ArrayList<>();
    List<Master13>  valoutagesubdata = new ArrayList<>();
    /**
     * Full master lists behind the three multi-select dialogs. The loaders copy them into the
     * adapter lists declared further down.
     */
    ArrayList<MethodOfRestoration> methodOfRestorations = new ArrayList<>();
    ArrayList<FaultInfo> faultInfos = new ArrayList<>();
    ArrayList<FaultInfo> selected = new ArrayList<>();
    ArrayList<DeleyDueToSubtype>  deleyDueToSubtypes = new ArrayList<>();
    List<DeleyDueTo>  deleyDueTos = new ArrayList<>();
    List<TrippingResponsibility> trippingResponsibilities = new ArrayList<>();
    List<RestoreBy> restoreBy = new ArrayList<>();

    List<ConnectedTrunckFeeder> connectedTrunckFeeders = new ArrayList<>();
    List<ConnectedGSSPSS> connectedGSSPSSES = new ArrayList<>();
    List<String> connectedGSSPSSESString = new ArrayList<>();

    List<MasterRestoration> masterRestorations = new ArrayList<>();

    List<MethodOfWeather> masterWeather = new ArrayList<>();
    List<MasterRelay> masterRelays = new ArrayList<>();
    List<Request_add_modal> readdmodel = new ArrayList<>();

    /**
     * ptw_db is created in onCreate and is the database that the tasks, onItemSelected and the
     * upload steps use. inp_db is created in initInterruption, and most loaders open a local
     * PtwentryDB of their own instead.
     */
    PtwentryDB inp_db, ptw_db;
    /**
     * Key of the interruption row. InsertdataintoDbChecking sets it, either to a new id from
     * CommonMethods.unique_id or to the pending record's APP_PK_ID. fetchNSBMdata reads the row
     * back by this key, and the save task stores the server's reply against it.
     */
    private String ptw_reg_no = "";
    /**
     * These are the defaults before any radio choice. The PTW flag uses "N" while the OV flag uses
     * "No", so each must be compared against its own form: ptwFlag uses "Y"/"N" but ovRequired
     * uses "Yes"/"No", and both the radio listeners and the catch fallbacks keep to these
     * spellings. ptwFlag is compared case-insensitively with "y" to decide whether success leads
     * to the PTW redirect.
     */
    String ptwFlag = "N";
    String ovRequired = "No";

    /**
     * Set on a background thread by fetchNSBMdata from the row just written locally. Both upload
     * tasks build their requests from it, and when it is not null messageSuccessPTWRedirect uses
     * its codes instead of the current selections.
     */
    private InterruptDataModal interruptDataModal = null;

    /**
     * Adapter lists for the multi-select dialogs and the equipment-name spinner. They are cleared
     * and refilled in place, never reassigned, so an adapter built over one of them keeps seeing
     * its current entries. Each entry's setValue flag is its check state.
     */
    ArrayList<DeleyDueToSubtype> testArrayList = new ArrayList<DeleyDueToSubtype>();
    ArrayList<Master3> testArrayListEquiname = new ArrayList<Master3>();
    ArrayList<FaultInfo> testArrayListFault = new ArrayList<FaultInfo>();
    ArrayList<MethodOfRestoration> restorationArrayList = new ArrayList<MethodOfRestoration>();
    /**
     * Relay action list shown when the equipment type is not a power transformer.
     */
    List<MasterRelay> descript = new ArrayList<MasterRelay>();

    /**
     * This field has the same name as the class TestAdapterFult. In an expression such as
     * TestAdapterFult.buildSelectedItemString(), Java resolves the name to this field, so those
     * calls act on the adapter instance built in openFaulteDialog.
     */
    TestAdapterFult TestAdapterFult;
    TestAdapterMethodRestoration testAdapterMethodRestoration;
    TestAdapter testAdapter;
    TestAdapterEquipmentName testAdapterEquipmentName;
    boolean isTrailCLICK = false;
    /**
     * These are percentage choices from 0 to 100 in steps of 10, held as strings for the spinner
     * adapter. The end-time
     * listener treats a parsed value of 100 or more as fully restored.
     */
    String[] Restoration = {"0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"};
    /**
     * Short month name set by the activity's onDateSet using the default locale. onTimeSet uses it
     * to build the Trial_time text.
     */
    String monthName = "";
    int serialNumber = -1;
    String srNo = "";
    /**
     * Shared by every AddTestChargeTimeAsynk run; each run clears it before calling the service.
     */
    private String responseAdtcTime = "";
    /**
     * Baseline affected area and consumer count, taken from the selected equipment row or from the
     * pending record. consumerCountExceeds compares the typed consumer count against
     * affecrtedCons.
     */
    String affecrtedArea = "";
    String affecrtedCons = "";

    /**
     * Holds the Others remark dialog so that its OK button can dismiss it.
     */
    AlertDialog dialog = null;

    /**
     * Stays false until the first outage subtype event has been handled, so that first event
     * cannot open the Others remark dialog; later selections can.
     */
    private Boolean isUserAction = false;

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String WSDL_TARGET_NAMESPACE_SAVE = "http://tempuri.org/";
    public final String METHOD_NAME = "Add_Interruption_Records";
    public final String SOAP_ACTION = "http://tempuri.org/Add_Interruption_Records";
   public final String METHOD_NAME_TESTCHARGETIME = "add_test_charge_time";
public final String SOAP_ACTION_ADDTESTCHARGE_TIME = "http://tempuri.org/add_test_charge_time";

   public final String METHOD_NAME_UPDATE = "UPDATE_Interruption_Records";
    public final String SOAP_ACTION_UPDATE = "http://tempuri.org/UPDATE_Interruption_Records";

    /**
     * responseSaveReq holds the last reply string from the update call and is what the task
     * returns; responseUpdateReq does the same for the save call. Both start null, which each
     * task's onPostExecute reads as "no reply stored yet" and answers by leaving the screen.
     */
    private String responseUpdateReq, responseSaveReq;
    /**
     * Defaults to "LIVE". For pending launches it takes the value of the "click" extra. Most steps
     * that restore fields from the record, and uploadData's choice between the save call and the
     * update call, depend on whether it is LIVE.
     */
    private String status = "LIVE";
    /**
     * Null for a new entry and the record passed in for a pending launch. After
     * messageSuccessWithTcTime it is replaced by a new object that holds only the new serial
     * number.
     */
    private ModalPendingInterrupt modalPendingInterrupt = null;
    /**
     * from is the launch mode taken from the intent, and "pending" turns on restoring fields from
     * modalPendingInterrupt. response holds the text content that checkSyncData reads.
     */
    private String from = "", response = "";

    int month;
    public InterruptionDetailsActivity() {
    }

    /**
     * Start time picker. Picking a date opens a 24-hour time picker, and the combined dd-MMM-yyyy
     * HH:mm text with US month names is written to both the label and interptnstart_date. The same
     * pattern is what isDateTimeValid parses, and text that does not parse makes those checks
     * return false.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // A local Calendar carries the picked day into the time listener. It shadows the
            // mCalendar field, which only sets the initial date of the picker dialogs.
            Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The value is zero-padded, so hour 9 and minute 7 give "09:07", which matches
                    // the HH:mm part of the parse pattern.
                    String time = String.format("%02d:%02d", hourOfDay, minute);

                    tv_interptnstart_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    interptnstart_date = sdformat.format(mCalendar.getTime()) + " " + time;

                }
            };
            // The time picker opens on the current hour and minute, not on any earlier pick.
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            // If the time dialog is dismissed without a choice, onTimeSet does not run and the
            // start time keeps its previous text.
            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };


    /**
     * End time picker. After the date and time are picked it writes the end time, checks the
     * duration against the start label, and decides whether to offer closing the interruption.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker1 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            final Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The new end time is written before the checks below, so the label holds it
                    // even when the 12-hour alert appears.
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    tv_interptnend_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    interptnend_datetime = sdformat.format(mCalendar.getTime()) + " " + time;
                    // restorationDesc is the text of the restoration spinner. Text that is not a
                    // number counts as 0, and a value of 0 never leads to the close prompt.
                    int tmpRestorationDesc = 0;

                    try {
                        tmpRestorationDesc = Integer.parseInt(restorationDesc);
                    } catch (Exception e) {
                        tmpRestorationDesc = 0;
                    }

                    // isDateTime12hourValid(end, start) is true only when the end is more than 12
                    // hours after the start. For example, a start of 08:00 and an end of 21:00 on
                    // the same day are 13 hours apart, so the alert appears.
                    if (isDateTime12hourValid(tv_interptnend_datetime.getText().toString(), tv_interptnstart_datetime.getText().toString())) {
                        final int finalTmpRestorationDesc = tmpRestorationDesc;
                        AppUtils.showAlertDialog(mContext, "Kavach says", "Interruption Time duration has exceeded 12 hours!", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Even after the 12-hour alert, a restoration of 100 or more still
                                // leads to the close prompt, one second after OK is tapped.
                                if (finalTmpRestorationDesc >= 100) {
                                    final Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            messageAutoclosewhileSave(); // auto-close the form once restoration reaches 100%

                                        }
                                    }, 1000);
                                }

                            }
                        });
                    } else {
                        // When there is no long-duration alert, the prompt needs an end label that
                        // is not empty and not the text "null", together with a restoration of at
                        // least 100.
                        if (!tv_interptnend_datetime.getText().toString().equals("null") && tv_interptnend_datetime.getText().length() > 0) {
                            if (tmpRestorationDesc >= 100) {
                                final Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageAutoclosewhileSave(); // auto-close the form once restoration reaches 100%

                                    }
                                }, 1000);
                            }
                        }
                    }
                }
            };
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };


    /**
     * Test charge picker. It writes the same dd-MMM-yyyy HH:mm text to the test charge label and
     * to interptnTestchrg_datetime, so the two stay equal.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            final Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    tv_interptnTestchrg_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    interptnTestchrg_datetime = sdformat.format(mCalendar.getTime()) + " " + time;

                }
            };
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };

    /**
     * Picker used by the test charge dialog. Its result goes to Trial_time, which each
     * addTestcharge call rebinds, so it writes into the dialog opened most recently.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker3 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            final Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    Trial_time.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    // pop_trial_time keeps a copy of the label text.
                    pop_trial_time = sdformat.format(mCalendar.getTime()) + " " + time;

                }
            };
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };

    /**
     * Wires the screen in a fixed order. The pending record is read from the intent before
     * initInterruption runs, because initInterruption and the loaders it calls branch on from,
     * status and modalPendingInterrupt. The submit and close listeners are attached afterwards,
     * once initInterruption has bound those buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_interruption_details);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mContext = this;

        user_sessionData = new SessionManager(this);

        // The menu icon opens a popup with master sync and logout.
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the menu icon, and both items are made visible on every
                // open.
                PopupMenu popup = new PopupMenu(InterruptionDetailsActivity.this,iv_menu);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                MenuItem action_master_sync = popup.getMenu().findItem(R.id.action_master_sync);
                MenuItem action_logout = popup.getMenu().findItem(R.id.action_logout);

                action_master_sync.setVisible(true);
                action_logout.setVisible(true);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The items are identified by their displayed titles, so renaming either
                        // title in the menu resource would stop that item from doing anything.
                        if (menuItem.getTitle().equals("Logout")) {
                            // Logout clears the session, opens the login screen and finishes this
                            // screen, which takes it off the back stack.
                            user_sessionData.logoutUser();
                            Intent signOut = new Intent(InterruptionDetailsActivity.this, LoginActivity.class);
                            startActivity(signOut);
                            finish();
                            Toast.makeText(getApplicationContext(),"Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }else if(menuItem.getTitle().equals("Sync Master Data")){
                            // Sync replaces this screen with the master sync screen without saving
                            // the form.
                            Intent mainIntent = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                        return true;
                    }
                });
                popup.show();

            }
        });

        // ptw_db must exist before the pending block below, because that block looks up the
        // equipment id through it.
        ptw_db = new PtwentryDB(this);

        et_remarks = (EditText) findViewById(R.id.et_remarks);

        spn_intrptn_equipment_name = (Spinner) findViewById(R.id.spn_intrptn_equipment_name);

        et_affected_area = (EditText) findViewById(R.id.et_affected_area);
        et_affected_consumer = (EditText) findViewById(R.id.et_affected_consumer);

        Intent data = getIntent();

        // Every launch must pass a "from" extra. Without one it is null, and the equalsIgnoreCase
        // call below throws. Callers pass "pending" when reopening a saved record.
        from = data.getStringExtra("from");

        btn_intr_request = (CustomButton) findViewById(R.id.btn_intr_request);
        btn_intr_pendency = (CustomButton) findViewById(R.id.btn_intr_pendency);
        // Switches the tab styling and replaces this screen with the pending list.
        btn_intr_pendency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_intr_pendency.setBackgroundResource(R.drawable.tabs_selector);
                btn_intr_pendency.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));

                btn_intr_request.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_intr_request.setTextColor(getApplication().getResources().getColor(R.color.white));

                // The pending list replaces this screen, and nothing typed here is saved.
                Intent mainIntent1 = new Intent(getApplicationContext(),InterruptionPendingActivity.class);
                startActivity(mainIntent1);
                finish();
            }
        });

        // For pending launches the "click" extra sets status. The "LIVE" branch and the branch for
        // any other value are alike, except that only the other branch copies the record's end
        // date.
        if (from.equalsIgnoreCase("pending")) {
            status = data.getStringExtra("click");
            if (status.equalsIgnoreCase("LIVE")){
                // Each field is read in its own try, so one missing or failing value falls back to
                // its default without stopping the others. The fallbacks use the same spellings as
                // the rest of the class, "N" for PTW and "No" for OV.
                modalPendingInterrupt = (ModalPendingInterrupt) data.getSerializableExtra("data");
                status = data.getStringExtra("click");

                try {
                    ptwFlag = modalPendingInterrupt.getPtwRequired();
                } catch (Exception e) {
                    e.printStackTrace();
                    ptwFlag = "N";
                }
                try {
                    // The equipment id is looked up in the local database by the record's
                    // APP_PK_ID instead of being read from the record.
                    equipmentNamesId = ptw_db.getEquipmentNameID(String.valueOf(modalPendingInterrupt.getAPP_PK_ID()));
                } catch (Exception e) {
                    e.printStackTrace();
                    equipmentNamesId = "";
                }
                try {
                    // ovRequired keeps the record's own spelling of the OV flag.
                    ovRequired = modalPendingInterrupt.getOvFlag();
                } catch (Exception e) {
                    e.printStackTrace();
                    ovRequired = "No";
                }

                try {
                    // interptnTestchrg_datetime starts out as the record's start date here.
                    interptnTestchrg_datetime = modalPendingInterrupt.getInterruptionStartDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    interptnTestchrg_datetime = "";
                }

                try {
                    affecrtedArea = modalPendingInterrupt.getAFFECTED_AREA();
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedArea = "";
                }

                try {
                    // Kept as text so that consumerCountExceeds can parse it. A record with a
                    // count of 25 gives "25".
                    affecrtedCons = String.valueOf(modalPendingInterrupt.getAffLtConsCnt());
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedCons = "";
                }

                try {
                    valequipmnttype.clear();
                    valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            valequipmnttype.clear();
                            valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                            for (int i = 0; i < valequipmnttype.size(); i++) {
                                if(modalPendingInterrupt != null) {
                                    if (valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC().equals(modalPendingInterrupt.getEquipmentType())) {
                                        equipmentTypeId = valequipmnttype.get(i).getEQUIPMENT_TYPE_ID();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r);

                    //GETTING ALL THE GSSp LIST
                    Runnable r1 = new Runnable() {
                        @Override
                        public void run() {
                            valgsspss.clear();
                            valgsspss = ptw_db.fetchMasterOneData();

                            for (int i = 0; i < valgsspss.size(); i++) {
                                if (modalPendingInterrupt != null) {
                                    if (valgsspss.get(i).getGSSPSS_NAME().equals(modalPendingInterrupt.getGssPssName())) {
                                        gssPssId = valgsspss.get(i).getGSSPSS_CD();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r1);

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterptnEquipmentNameData(equipmentTypeId, gssPssId);
                        }
                    }, 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                modalPendingInterrupt = (ModalPendingInterrupt) data.getSerializableExtra("data");
                status = data.getStringExtra("click");
                try {
                    ptwFlag = modalPendingInterrupt.getPtwRequired();
                } catch (Exception e) {
                    e.printStackTrace();
                    ptwFlag = "N";
                }
                try {
                    equipmentNamesId = ptw_db.getEquipmentNameID(String.valueOf(modalPendingInterrupt.getAPP_PK_ID()));
                } catch (Exception e) {
                    e.printStackTrace();
                    equipmentNamesId = "";
                }

                try {
                    ovRequired = modalPendingInterrupt.getOvFlag();
                } catch (Exception e) {
                    e.printStackTrace();
                    ovRequired = "No";
                }
                try {
                    // Only records that are not LIVE take the stored end date at this point.
                    interptnend_datetime = modalPendingInterrupt.getInterruptionEndDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    interptnend_datetime = "";
                }
                try {
                    interptnTestchrg_datetime = modalPendingInterrupt.getInterruptionStartDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    interptnTestchrg_datetime = "";
                }

                try {
                    affecrtedArea = modalPendingInterrupt.getAFFECTED_AREA();
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedArea = "";
                }

                try {
                    affecrtedCons = String.valueOf(modalPendingInterrupt.getAffLtConsCnt());
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedCons = "";
                }

                try {
                    valequipmnttype.clear();
                    valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            valequipmnttype.clear();
                            valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                            for (int i = 0; i < valequipmnttype.size(); i++) {
                                if(modalPendingInterrupt != null) {
                                    if (valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC().equals(modalPendingInterrupt.getEquipmentType())) {
                                        equipmentTypeId = valequipmnttype.get(i).getEQUIPMENT_TYPE_ID();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r);

                    //GETTING ALL THE GSSp LIST
                    Runnable r1 = new Runnable() {
                        @Override
                        public void run() {
                            valgsspss.clear();
                            valgsspss = ptw_db.fetchMasterOneData();

                            for (int i = 0; i < valgsspss.size(); i++) {
                                if (modalPendingInterrupt != null) {
                                    if (valgsspss.get(i).getGSSPSS_NAME().equals(modalPendingInterrupt.getGssPssName())) {
                                        gssPssId = valgsspss.get(i).getGSSPSS_CD();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r1);

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterptnEquipmentNameData(equipmentTypeId, gssPssId);
                        }
                    }, 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        //TOOLBAR
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow goes through onBackPressed, which always opens the dashboard.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                onBackPressed();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Interruption Details");
        }

        //Initializing interruption
        initInterruption();

        // These views were already bound in initInterruption, and the lookups return the same
        // views. The listeners are attached only here, after initInterruption made its initial
        // setChecked calls, so those calls did not change ptwFlag, ovRequired or the enabled state
        // of the OV code field.
        rg_ptw_required = (RadioGroup) findViewById(R.id.rg_ptw_required);
        rg_ov_required = (RadioGroup) findViewById(R.id.rg_ov_required);

        ptw_rb_yes = (RadioButton) findViewById(R.id.ptw_rb_yes);
        ptw_rb_no = (RadioButton) findViewById(R.id.ptw_rb_no);
        ov_rb_no = (RadioButton) findViewById(R.id.ov_rb_no);
        ov_rb_yes = (RadioButton) findViewById(R.id.ov_rb_yes);

        // ptwFlag changes only on user taps made after this point. For a pending record, the value
        // copied from the record above stays until the user picks again.
        rg_ptw_required.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ptw_rb_yes:
                        ptwFlag = "Y";
                        break;
                    case R.id.ptw_rb_no:
                        ptwFlag = "N";
                        break;
                }

            }
        });

        // Besides setting the flag, this enables the OV code field only for Yes. Switching to No
        // disables the field but keeps its text, and that text is still stored and sent as the OV
        // code.
        rg_ov_required.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ov_rb_yes:
                        ovRequired = "Yes";
                        spn_ov_code.setEnabled(true);
                        break;
                    case R.id.ov_rb_no:
                        ovRequired = "No";
                        spn_ov_code.setEnabled(false);
                        break;
                }
            }
        });

        // Both submit buttons are disabled before validation, so a second tap cannot start another
        // save. checkValidation enables them again when it fails, and the save task's failure
        // branch does the same after a rejected upload.
        btn_intrptn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "0";

                btn_intrptn_submit.setEnabled(false);
                btn_intrptn_submit.setClickable(false);
                btn_intrptn_submit.setBackgroundColor(Color.parseColor("#808080"));

                btn_submit_other.setEnabled(false);
                btn_submit_other.setClickable(false);
                btn_submit_other.setBackgroundColor(Color.parseColor("#808080"));

                if (checkValidation()) {
                    // Both branches start the same AsyncTaskExample, which always writes the local
                    // row first and decides whether to upload in its onPostExecute. The offline
                    // branch only adds the toast.
                    if (isConnectingToInternet()) {
                        try{
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,"No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Does exactly what the first submit button does.
        btn_submit_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "0";

                btn_intrptn_submit.setEnabled(false);
                btn_intrptn_submit.setClickable(false);
                btn_intrptn_submit.setBackgroundColor(Color.parseColor("#808080"));

                btn_submit_other.setEnabled(false);
                btn_submit_other.setClickable(false);
                btn_submit_other.setBackgroundColor(Color.parseColor("#808080"));

                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try {
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,   "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // A close tap sets isClosBtnCLikcnt to "1" before validating. That adds the end time, test
        // charge time and ordering checks, and makes the tasks store and send the record as
        // closed. Unlike the submit buttons, the close buttons are not disabled while the save
        // runs.
        btn_intrptn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "1";
                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try {
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,  "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Does exactly what the first close button does.
        btn_close_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "1";
                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try {
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,   "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Returns true as soon as any network in the getAllNetworkInfo list reports CONNECTED. A
     * missing service or an empty answer gives false.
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
     * Callback from the equipment-name adapter. The id it passes replaces equipmentNamesId, which
     * checkValidation requires to be non-empty.
     */
    @Override
    public void getEquimentId(String id) {
        equipmentNamesId = id;
    }

    /**
     * True only when both the typed consumer count and affecrtedCons parse as integers and the
     * typed one is larger; typed 120 against 100 gives true. Empty or non-numeric text on either
     * side gives false, which lets the consumer check in checkValidation pass.
     */
    private boolean consumerCountExceeds() {
        try {
            return Integer.valueOf(et_affected_consumer.getText().toString()) > Integer.valueOf(affecrtedCons);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Callback used when the activity itself is the date listener. It stores the picked date,
     * turns the month index into a short name, and opens a time picker at the current time whose
     * result goes to onTimeSet.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // store the selected date
        myYear = year;
        myday = dayOfMonth;
        myMonth = month;

        // The month index is limited to 0..11 before formatting. Outside that range monthName
        // keeps its last value.
        if (month >= 0 && month < 12) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, myMonth);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            monthName = month_date.format(cal.getTime());
        }
        Calendar c = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, so at 15:00 the picker opens on 3 even when it shows
        // a 24-hour clock.
        hour = c.get(Calendar.HOUR);
        minute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(InterruptionDetailsActivity.this,  InterruptionDetailsActivity.this, hour, minute, DateFormat.is24HourFormat(this));
        tpd.show();
    }

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		myHour = hourOfDay;
		myMinutes = minute;
		// Numbers are not padded, and the date and time are separated by " , ". Day 5 of March at
		// 9:05 gives "5-Mar-" followed by the year, then " , 9:5".
		Trial_time.setText(myday+"-"+monthName+"-"+myYear+" , "+myHour+":"+myMinutes);
	}

	// Pending, non-live records that already have a serial number are updated; everything else is saved.
	private void uploadData() {
		if(from.equalsIgnoreCase("pending")){
			if(status.equalsIgnoreCase("LIVE")){
				new postOutageRequestSaveData().execute();
			}else{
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
	 * Runs after a save whose reply is a new serial number, when the test charge plus button
	 * started that save. OK resets the flag, replaces modalPendingInterrupt with a new object
	 * holding only that serial number, and opens the test charge dialog, which needs getSrlno; a
	 * reply of "245" makes the dialog work on serial 245. The message shows ptw_reg_no, and
	 * msgTitle is not displayed.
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
						modalPendingInterrupt = new ModalPendingInterrupt();
						modalPendingInterrupt.setSrlno(Integer.valueOf(srNo));
						addTestcharge();

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Reads back the row that InsertdataintoDbChecking just wrote, using ptw_reg_no as the key.
	 * Pending launches use getInterruptData1 and new entries use getInterruptData. The result,
	 * which may be null, is kept in interruptDataModal for the upload tasks.
	 */
	private InterruptDataModal fetchNSBMdata() {
		if(from.equalsIgnoreCase("pending")){
			interruptDataModal = ptw_db.getInterruptData1(ptw_reg_no);
		}else{
			interruptDataModal = ptw_db.getInterruptData(ptw_reg_no);
		}

		return interruptDataModal;
	}

	/**
	 * Checks the required fields in a fixed order and shows a toast for the first failure only.
	 * The main chain needs voltage, GSS/PSS other than "0", equipment type, an equipment name id,
	 * outage type and subtype other than "0", a start time and a load. Feeders (type id "FDR")
	 * must not exceed the baseline consumer count. Any failure enables both submit buttons again.
	 */
	boolean checkValidation() {
		boolean isValied = true;
		// The current time string, used as the upper limit for the end time when closing.
		String currentDate = CommonMethods.getCurrentDate();
		int restorationInt = 0;
		try {
			// A restoration that is not a number counts as 0, which skips the test charge ordering
			// check below.
			restorationInt = Integer.parseInt(restorationDesc);
		} catch (Exception e1) {
		}
		// The literal text "null" counts as no selection, just like an empty string.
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
					// This check reads equipmentNamesId, not equipmentName. The value comes from
					// the name spinner, the adapter callback or the pending record.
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
								// The start check reads the label text, not interptnstart_date.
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
									// Load is required for every equipment type, and text made
									// only of spaces counts as empty.
									if (et_interptn_load.getText().toString()
											.trim().length() == 0) {
										isValied = false;
										Toast.makeText(this,
												"Please enter load.\n.",
												Toast.LENGTH_SHORT).show();

									} else {
										// Only feeders are held to the baseline consumer count.
										// For example, type FDR with 120 typed against a baseline
										// of 100 stops here.
										if (consumerCountExceeds() && equipmentTypeId.equalsIgnoreCase("FDR")) {
											isValied = false;
											Toast.makeText(this,
													"Affected consumer count exceeds ",
													Toast.LENGTH_SHORT).show();

										}else{
											// isDateTimeValid(a, b) is true when a is not later
											// than b, so this fails when the start is after the
											// test charge time or when either label does not
											// parse. Feeders and a restoration of 0 skip this
											// check.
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
		// These checks run only after the main chain has passed. A subtype whose description is
		// "Others" needs remarks.
		if (isValied) {

			try {
				// The subtype description is looked up in the local database by its id.
				if (ptw_db.getINTR_SUB_TYPE_Desc(interruptOutageSubtypeId)
						.equalsIgnoreCase("Others")) {
					if (et_remarks.getText().toString().isEmpty()) {
						isValied = false;
						Toast.makeText(this, "Please enter Remarks\n.",
								Toast.LENGTH_SHORT).show();
					}
				}
				// Closing (isClosBtnCLikcnt is "1") also needs an end time and a test charge time,
				// with start <= end, test charge <= end, and end <= now; equal times pass. For
				// example, start 08:00, test charge 10:00 and end 09:00 fail the second condition.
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
				// An exception here is logged and leaves isValied as it was, so any checks not yet
				// reached are skipped.
				e.printStackTrace();

			}

		}
		// Only the submit pair is enabled again. The close buttons keep whatever state the
		// restoration selection gave them.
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

    // Binds the views, wires their listeners, reads the saved login details and fills the
    // fields from a pending interruption record.
    private void initInterruption() {

        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        inp_db=new PtwentryDB(this);
        // Login details come from private shared preferences, and a missing key gives null.
        // P_Loginid must be numeric for the service calls.
        SharedPreferences ptwpreferences = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        ptwpreferences.edit();


        P_Loginid = (ptwpreferences.getString("P_Loginid", null));
        roleId = (ptwpreferences.getString("ROLE_ID", null));
        discom = (ptwpreferences.getString("DISCOM", null));
        userName = (ptwpreferences.getString("USER_NAME", null));
        spnr_accountof=(Spinner)findViewById(R.id.spn_accountof);
        spnr_intrptn_voltage_level=(Spinner)findViewById(R.id.spn_intrptn_voltage_level);
        spnr_intrptn_Gsspss_name=(Spinner)findViewById(R.id.spn_intrptn_Gsspss_name);
        spnr_intrptn_equipment_type=(Spinner)findViewById(R.id.spn_intrptn_equipment_type);
        spnr_intrptn_equipment_name=(Spinner)findViewById(R.id.spn_intrptn_equipment_name);
        spnr_intrptn_outage_type=(Spinner)findViewById(R.id.spn_intrptn_outage_type);
        spnr_intrptn_outage_subtype=(Spinner)findViewById(R.id.spn_intrptn_outage_subtype);
        iv_add_inter=findViewById(R.id.iv_add_inter);
        iv_minus_inter=findViewById(R.id.iv_minus_inter);
        ll_interrrupt_details=findViewById(R.id.ll_interrrupt_details);
        ll_other=findViewById(R.id.ll_other);
        iv_other_interr=findViewById(R.id.iv_other_interr);
        iv_add_other=findViewById(R.id.iv_add_other);


        btn_intrptn_submit=findViewById(R.id.btn_intrptn_submit);
        btn_submit_other=findViewById(R.id.btn_submit_other);
        btn_intrptn_close=findViewById(R.id.btn_intrptn_close);
        btn_close_other=findViewById(R.id.btn_close_other);

        et_intrptn_operator=(CustomEditText)findViewById(R.id.et_intrptn_operator);
        et_intrptn_fault_curnt=(CustomEditText)findViewById(R.id.et_intrptn_fault_curnt);
        et_interptn_load=(CustomEditText)findViewById(R.id.et_interptn_load);
        et_csrno=(CustomEditText)findViewById(R.id.et_csrno);
        et_psrno=(CustomEditText) findViewById(R.id.et_psrno);

        et_affected_area=(EditText)findViewById(R.id.et_affected_area);
        et_affected_consumer=(EditText)findViewById(R.id.et_affected_consumer);
        spn_ov_code=(EditText)findViewById(R.id.spn_ov_code);
        et_status=(EditText)findViewById(R.id.et_status);
        et_working_party=(EditText)findViewById(R.id.et_working_party);
        et_ptw_number=(EditText)findViewById(R.id.et_ptw_number);
        et_quick_acess=(EditText)findViewById(R.id.et_quick_acess);


        spn_method_for_rstrn=(TextView)findViewById(R.id.spn_method_for_rstrn);
        spn_fault_info=(TextView)findViewById(R.id.spn_fault_info);
        et_fault_location=(EditText)findViewById(R.id.et_fault_location);
        spn_sub_category=(TextView)findViewById(R.id.spn_sub_category);
        spn_delayed=(Spinner)findViewById(R.id.spn_delayed);
        spn_tripping_responsibility=(Spinner)findViewById(R.id.spn_tripping_responsibility);
        spn_Restored_by=(Spinner)findViewById(R.id.spn_Restored_by);
        spn_connected_feeder=(Spinner)findViewById(R.id.spn_connected_feeder);

        spn_gss=(AutoCompleteTextView) findViewById(R.id.spn_gss);
        spn_intrptn_restoration=(Spinner)findViewById(R.id.spn_intrptn_restoration);
        spn_intrptn_weather=(Spinner)findViewById(R.id.spn_intrptn_weather);
        spn_intrptn_relyaction=(Spinner)findViewById(R.id.spn_intrptn_relyaction);

        spn_intrptn_outage_subtype=(Spinner)findViewById(R.id.spn_intrptn_outage_subtype);
        spn_intrptn_outage_type=(Spinner)findViewById(R.id.spn_intrptn_outage_type);
        spn_intrptn_equipment_name=(Spinner)findViewById(R.id.spn_intrptn_equipment_name);
        spn_intrptn_equipment_type=(Spinner)findViewById(R.id.spn_intrptn_equipment_type);
        spn_intrptn_Gsspss_name=(Spinner)findViewById(R.id.spn_intrptn_Gsspss_name);
        spn_intrptn_voltage_level=(Spinner)findViewById(R.id.spn_intrptn_voltage_level);
        spn_accountof=(Spinner)findViewById(R.id.spn_accountof);

        rg_ptw_required=(RadioGroup) findViewById(R.id.rg_ptw_required);
        rg_ov_required=(RadioGroup) findViewById(R.id.rg_ov_required);
        ptw_rb_no=(RadioButton)findViewById(R.id.ptw_rb_no);
        ptw_rb_yes=(RadioButton)findViewById(R.id.ptw_rb_yes);
        ov_rb_no=(RadioButton)findViewById(R.id.ov_rb_no);
        ov_rb_yes=(RadioButton)findViewById(R.id.ov_rb_yes);

        interptnstart_date_button = (ImageButton) findViewById(R.id.interptnstart_date_button);
        interptnend_date_button = (ImageButton) findViewById(R.id.interptnend_date_button);
        interptnTestchrg_date_button = (ImageButton) findViewById(R.id.interptnTestchrg_date_button);
        tv_interptnstart_datetime = (CustomTextView) findViewById(R.id.tv_interptnstart_datetime);
        tv_interptnend_datetime = (CustomTextView) findViewById(R.id.tv_interptnend_datetime);
        tv_interptnTestchrg_datetime = (CustomTextView) findViewById(R.id.tv_interptnTestchrg_datetime);
        testChargePlusBtn = (ImageView) findViewById(R.id.iv_add);
        // The start label defaults to the current time. The pending branch below replaces it with
        // the record's start.
        String currentDate=CommonMethods.getCurrentDate();
        tv_interptnstart_datetime.setText(currentDate);


        // Initial button state: the submit pair is enabled and the close pair disabled, until a
        // restoration of 100 or more is selected.
        btn_intrptn_submit.setEnabled(true);
        btn_submit_other.setEnabled(true);

        btn_intrptn_close.setEnabled(false);
        btn_close_other.setEnabled(false);

        btn_intrptn_close.setBackgroundColor(Color.parseColor("#808080"));
        btn_close_other.setBackgroundColor(Color.parseColor("#808080"));


        btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
        btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));

        // Pending records show their start time and serial number. New entries take the current
        // time as start, the logged-in user as operator, and OV No.
        if(from.equalsIgnoreCase("pending")){
            if(modalPendingInterrupt!=null){
                try {
                    tv_interptnstart_datetime.setText(modalPendingInterrupt.getInterruptionStartDate());
                    interptnstart_date=modalPendingInterrupt.getInterruptionStartDate();
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // Prefixing "" turns a null serial number into the text "null".
                    et_psrno.setText(""+modalPendingInterrupt.getSrlno());
                }catch (Exception e){
                    e.printStackTrace();
                    et_psrno.setText("");

                }
            }
        }else {
            interptnstart_date=currentDate;
            et_intrptn_operator.setText(userName);
            ov_rb_no.setChecked(true);
        }

        // Each date button opens a date picker set to the mCalendar date and hands off to its own
        // time picker listener.
        interptnstart_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, requestDateTimePicker, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        interptnend_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, requestDateTimePicker1, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        interptnTestchrg_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, requestDateTimePicker2, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        // When the record has a serial number, the test charge dialog opens at once. Without one,
        // the plus button sets isTcPlusBtnClick to "1" and clicks the second submit button, so the
        // record is validated and saved first. A successful save reply then opens the dialog
        // through messageSuccessWithTcTime with the new serial number.
        testChargePlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(modalPendingInterrupt!=null && modalPendingInterrupt.getSrlno()!=null){
                    isTcPlusBtnClick="0";


                    addTestcharge();
                }else {
                    isTcPlusBtnClick="1";


                    btn_submit_other.performClick();
                }
            }
        });


        // The other-details section starts hidden. The plus and minus icons below show or hide it
        // and the interruption details section, and hiding the details section also hides the
        // other section.
        ll_other.setVisibility(View.GONE);

        iv_add_inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_minus_inter.setVisibility(View.VISIBLE);
                iv_add_inter.setVisibility(View.GONE);
                ll_interrrupt_details.setVisibility(View.VISIBLE);
                ll_other.setVisibility(View.GONE);
            }
        });

        iv_minus_inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_minus_inter.setVisibility(View.GONE);
                iv_add_inter.setVisibility(View.VISIBLE);
                ll_interrrupt_details.setVisibility(View.GONE);
                ll_other.setVisibility(View.GONE);
            }
        });

        iv_add_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_other_interr.setVisibility(View.VISIBLE);
                iv_add_other.setVisibility(View.GONE);
                ll_other.setVisibility(View.VISIBLE);
            }
        });

        iv_other_interr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_other_interr.setVisibility(View.GONE);
                iv_add_other.setVisibility(View.VISIBLE);
                ll_other.setVisibility(View.GONE);
            }
        });

        // onItemSelected handles all of these spinners and dispatches on the spinner's view id.
        spnr_accountof.setOnItemSelectedListener(this);
        spnr_intrptn_voltage_level.setOnItemSelectedListener(this);
        spnr_intrptn_Gsspss_name.setOnItemSelectedListener(this);
        spnr_intrptn_equipment_type.setOnItemSelectedListener(this);
        spnr_intrptn_equipment_name.setOnItemSelectedListener(this);
        spnr_intrptn_outage_type.setOnItemSelectedListener(this);
        spnr_intrptn_outage_subtype.setOnItemSelectedListener(this);
        spn_delayed.setOnItemSelectedListener(this);
        spn_intrptn_relyaction.setOnItemSelectedListener(this);
        spn_intrptn_restoration.setOnItemSelectedListener(this);
        spn_intrptn_weather.setOnItemSelectedListener(this);
        spn_connected_feeder.setOnItemSelectedListener(this);
        spn_Restored_by.setOnItemSelectedListener(this);
        spn_tripping_responsibility.setOnItemSelectedListener(this);

        // The adapter items are ConnectedGSSPSS objects, so the picked item carries its station
        // code.
        spn_gss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConnectedGSSPSS model = (ConnectedGSSPSS) parent.getItemAtPosition(position);
                connectedGssId = model.getGSSPSS_CD();
                loadTrunckfeederData();
            }
        });

        // Each tap reloads the sub-category list for the current delay reason before the dialog is
        // built over testArrayList.
        spn_sub_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDelayDueToSubtype(delayDueToId);
                openMyDialog();
            }
        });

        spn_fault_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap rebuilds the fault list from the database. The dialog therefore shows
                // the stored pending selection, or nothing for a new entry, and not the boxes
                // ticked the last time it was open.
                loadFaultInfo();
                openFaulteDialog();
            }
        });

        spn_method_for_rstrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rebuild-then-open pattern for the method of restoration.
                loadmethodRestoration();
                openMethodRestorationDialog();
            }
        });


        // The relay list is loaded twice onto the same spinner, so the interRelay list from the
        // second call stays on screen until an equipment type is chosen. Connected stations are
        // loaded before trunk feeders because the feeder query uses the connectedGssId that the
        // station loader restores for records that are not LIVE.
        loadInterptnVoltageData();
        loadInterptnGsspssNameData();
        loadInterptnOutageTypeData();
        loadInterptnRelayTypeData();
        loadInterptnRelayTypeDataNew();
        loadInterptnRestoreationTypeData();
        loadConnectedGSSTypeData();
        loadTrunckfeederData();
        loadRestoreData();
        loadTrippingResponsibility();
        loadDelayDueTo();
        // Restores the rest of a pending record. LIVE records show only the serial number and
        // operator. Any other status fills every field, including the end and test charge times,
        // load, the PTW and OV choices, remarks, and the three multi-select texts.
        if(from.equalsIgnoreCase("pending")){
            if(modalPendingInterrupt!=null){
                try {
                    tv_interptnstart_datetime.setText(modalPendingInterrupt.getInterruptionStartDate());
                }catch (Exception e){
                    e.printStackTrace();
                    tv_interptnstart_datetime.setText("");
                }
                if(status.equalsIgnoreCase("LIVE")){
                    try {
                        et_psrno.setText(""+modalPendingInterrupt.getSrlno());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_psrno.setText("");

                    }
                    try {
                        et_intrptn_operator.setText(modalPendingInterrupt.getOperatorName());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_intrptn_operator.setText(userName);
                    }
                }else {
                    try {
                        // Records that are not LIVE show getPsrno here, while LIVE records show
                        // getSrlno.
                        et_psrno.setText(""+modalPendingInterrupt.getPsrno());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_psrno.setText("");
                    }
                    try {
                        tv_interptnTestchrg_datetime.setText(modalPendingInterrupt.getTestChargeDate());

                    }catch (Exception e){
                        e.printStackTrace();
                        tv_interptnTestchrg_datetime.setText("");
                    }
                    try {
                        tv_interptnend_datetime.setText(modalPendingInterrupt.getInterruptionEndDate());

                    }catch (Exception e){
                        e.printStackTrace();
                        tv_interptnend_datetime.setText("");
                    }
                    try {
                        et_interptn_load.setText(String.valueOf(modalPendingInterrupt.getLoadAmsp()));

                    }catch (Exception e){
                        e.printStackTrace();
                        et_interptn_load.setText("");
                    }
                    try {
                        et_intrptn_fault_curnt.setText(modalPendingInterrupt.getFaultCurrent());

                    }catch (Exception e){
                        e.printStackTrace();
                        et_intrptn_fault_curnt.setText("");
                    }
                    try {

                        // Any PTW value other than null or "N" checks Yes and locks the group so
                        // No cannot be tapped.
                        if(modalPendingInterrupt.getPtwRequired()!=null && !modalPendingInterrupt.getPtwRequired().equalsIgnoreCase("N")){
                            ptw_rb_yes.setChecked(true);
                            rg_ptw_required.setEnabled(false);
                            ptw_rb_no.setClickable(false);
                        }else {
                            ptw_rb_no.setChecked(true);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        // When OV is Yes, the stored code is shown and the field enabled. If
                        // reading the flag fails, OV falls back to No with an empty code.
                        if(modalPendingInterrupt.getOvFlag().equalsIgnoreCase("No")){
                            ov_rb_no.setChecked(true);
                            spn_ov_code.setText("");
                        }else {
                            ov_rb_yes.setChecked(true);
                            try {

                                spn_ov_code.setText(modalPendingInterrupt.getOvCode());
                                spn_ov_code.setEnabled(true);
                            }catch (Exception e){
                                e.printStackTrace();
                                spn_ov_code.setText("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                        ov_rb_no.setChecked(true);
                        spn_ov_code.setText("");
                    }

                    try {

                        // The stored code is refilled, and the field enabled, only while OV is Yes,
                        // so the No branch above keeps the field cleared.
                        if (ov_rb_yes.isChecked()) {
                            spn_ov_code.setText(modalPendingInterrupt.getOvCode());
                        }
                        spn_ov_code.setEnabled(ov_rb_yes.isChecked());
                    }catch (Exception e){
                        e.printStackTrace();
                        spn_ov_code.setText("");
                    }
                    try {
                        et_intrptn_operator.setText(modalPendingInterrupt.getOperatorName());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_intrptn_operator.setText(userName);
                    }
                    try {
                        et_remarks.setText(modalPendingInterrupt.getInterruptionRemark());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_remarks.setText("");
                    }
                    // Each multi-select label and its backing string are set together, so an
                    // upload made without reopening the dialogs sends the stored selection.
                    try {
                        spn_fault_info.setText(modalPendingInterrupt.getFaultInfo());
                        faultInfo=modalPendingInterrupt.getFaultInfo();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        spn_method_for_rstrn.setText(modalPendingInterrupt.getMethodOfRestoration());
                        methodRestoration=modalPendingInterrupt.getMethodOfRestoration();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        spn_sub_category.setText(modalPendingInterrupt.getDelaySubCategory());
                        subDelayCat=modalPendingInterrupt.getDelaySubCategory();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }else {
            ptw_rb_no.setChecked(true);
        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isInitialTime = false;
            }
        },1000);

    }

    /**
     * Delay sub-category dialog, which lists testArrayList with check boxes and a select-all box.
     * OK and Cancel both dismiss it and copy the adapter's joined selection into subDelayCat and
     * the label, so Cancel also keeps any boxes changed while the dialog was open.
     */
    private void openMyDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Select Multiple");

        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvTest);
        final CheckBox chkAll = (CheckBox) dialog.findViewById(R.id.chkAll);
        Button dismissButton = (Button) dialog.findViewById(R.id.btnCancel);

        // The dialog fills the whole window.
        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        Button okButton = (Button) dialog.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                subDelayCat = testAdapter.buildSelectedItemString();
                spn_sub_category.setText(subDelayCat);

            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                subDelayCat = testAdapter.buildSelectedItemString();
                spn_sub_category.setText(subDelayCat);
            }
        });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Unchecking a row while select-all is on clears select-all in code.
        testAdapter = new TestAdapter(this, testArrayList, new TestAdapter.ChkChangeListener() {
            @Override
            public void onCheckedBoxClick(boolean isChecked) {

                if (isChecked == false && chkAll.isChecked()) {
                    chkAll.setTag(false);
                    chkAll.setChecked(false);
                }
            }
        }, this);
        recyclerView.setAdapter(testAdapter);

        chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a press by the user on select-all changes the rows. When the row
                        // callback above clears select-all in code, isPressed() is false, so the
                        // other rows keep their checks.
                        if (!compoundButton.isPressed())
                            return;
                        for (int i = 0; i < testArrayList.size(); i++) {
                            testArrayList.get(i).setValue(isChecked);
                        }
                        // The loop above runs on the UI thread, and the adapter refresh runs
                        // there too.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                testAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Fault information dialog, built like openMyDialog over testArrayListFault. OK and Cancel
     * both store the joined selection in faultInfo.
     */
    private void openFaulteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Select Multiple");


        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvTest);
        final CheckBox chkAll = (CheckBox) dialog.findViewById(R.id.chkAll);
        Button dismissButton = (Button) dialog.findViewById(R.id.btnCancel);

        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        Button okButton = (Button) dialog.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                faultInfo = TestAdapterFult.buildSelectedItemString();
                spn_fault_info.setText(faultInfo);

            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                faultInfo = TestAdapterFult.buildSelectedItemString();
                spn_fault_info.setText(faultInfo);
            }
        });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        TestAdapterFult = new TestAdapterFult(this, testArrayListFault, new TestAdapterFult.ChkChangeListener() {
            @Override
            public void onCheckedBoxClick(boolean isChecked) {

                if (isChecked == false && chkAll.isChecked()) {
                    chkAll.setTag(false);
                    chkAll.setChecked(false);
                }
            }
        });
        recyclerView.setAdapter(TestAdapterFult);

        chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!compoundButton.isPressed())
                            return;
                        for (int i = 0; i < testArrayListFault.size(); i++) {
                            testArrayListFault.get(i).setValue(isChecked);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TestAdapterFult.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Method of restoration dialog, built like openMyDialog over restorationArrayList. The
     * difference is that Cancel only dismisses, so methodRestoration keeps its earlier value.
     */
    private void openMethodRestorationDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Select Multiple");


        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvTest);
        final CheckBox chkAll = (CheckBox) dialog.findViewById(R.id.chkAll);
        Button dismissButton = (Button) dialog.findViewById(R.id.btnCancel);

        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        Button okButton = (Button) dialog.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                methodRestoration = testAdapterMethodRestoration.buildSelectedItemString();
                spn_method_for_rstrn.setText(methodRestoration);

            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        testAdapterMethodRestoration = new TestAdapterMethodRestoration(this, restorationArrayList, new TestAdapterMethodRestoration.ChkChangeListener() {
            @Override
            public void onCheckedBoxClick(boolean isChecked) {

                if (isChecked == false && chkAll.isChecked()) {
                    chkAll.setTag(false);
                    chkAll.setChecked(false);
                }
            }
        });
        recyclerView.setAdapter(testAdapterMethodRestoration);

        chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!compoundButton.isPressed())
                            return;
                        for (int i = 0; i < restorationArrayList.size(); i++) {
                            restorationArrayList.get(i).setValue(isChecked);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                testAdapterMethodRestoration.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Selects the third voltage entry. The spinner then reports that choice through
     * onItemSelected, which may reset the GSS and equipment type spinners.
     */
    public void SelectSpinnerValue() {

        spnr_intrptn_voltage_level.setSelection(2);
    }

    /**
     * Refills restorationArrayList from the master table on the calling thread. When reopening a
     * pending record, it then marks the stored selections on a background thread.
     */
    private void loadmethodRestoration() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        methodOfRestorations.clear();
        restorationArrayList.clear();
        methodOfRestorations = ptwentryDB.fetchMethodRestoration();
        restorationArrayList.addAll(methodOfRestorations);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.clear();
                // The stored text is split on commas without trimming and compared exactly. "A,B"
                // marks the entries named A and B, while "A, B" would look for " B".
                if (from.equalsIgnoreCase("pending")) {
                    System.out.println("sadasdsafdaw==" + modalPendingInterrupt.getMethodOfRestoration());
                    if (modalPendingInterrupt.getMethodOfRestoration() != null && !modalPendingInterrupt.getMethodOfRestoration().equalsIgnoreCase("")) {
                        List<String> myList = Arrays.asList(modalPendingInterrupt.getMethodOfRestoration().split(","));
                        System.out.println("ASadsadas==" + myList.get(0));
                        System.out.println("ASadsadas==" + myList.size());
                        for (int i = 0; i < restorationArrayList.size(); i++) {
                            boolean isFound = false;
                            for (int j = 0; j < myList.size(); j++) {
                                if (restorationArrayList.get(i).getMETHOFRESTORATION().equals(myList.get(j))) {
                                    isFound = true;
                                }
                            }
                            if (isFound) {
                                restorationArrayList.get(i).setValue(true);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Same pattern for fault information: refill the list, then mark the entries whose FAULTINFO
     * appears in the record's comma-separated text.
     */
    private void loadFaultInfo() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        faultInfos.clear();
        testArrayListFault.clear();
        faultInfos = ptwentryDB.fetchFaultInfo();
        testArrayListFault.addAll(faultInfos);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.clear();
                if (from.equalsIgnoreCase("pending")) {
                    if (modalPendingInterrupt.getFaultInfo() != null && !modalPendingInterrupt.getFaultInfo().equalsIgnoreCase("")) {
                        List<String> myList = Arrays.asList(modalPendingInterrupt.getFaultInfo().split(","));
                        System.out.println("ASadsadas==" + myList.get(0));
                        System.out.println("ASadsadas==" + myList.size());
                        for (int i = 0; i < testArrayListFault.size(); i++) {
                            boolean isFound = false;
                            for (int j = 0; j < myList.size(); j++) {
                                if (testArrayListFault.get(i).getFAULTINFO().equals(myList.get(j))) {
                                    isFound = true;
                                }
                            }
                            if (isFound) {
                                testArrayListFault.get(i).setValue(true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the sub-categories for the given delay reason id and marks those named in the pending
     * record's delay sub-category text. deleyDueToSubtypes and testArrayList hold the same entries
     * in the same order, so index i refers to one entry in both.
     */
    private void loadDelayDueToSubtype(String id) {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        deleyDueToSubtypes.clear();
        testArrayList.clear();
        deleyDueToSubtypes = ptwentryDB.fetchSubtype(id);
        System.out.println("sadf=" + deleyDueToSubtypes.size());
        testArrayList.addAll(deleyDueToSubtypes);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.clear();
                if (from.equalsIgnoreCase("pending")) {
                    System.out.println("sadasdsafdaw==" + modalPendingInterrupt.getDelaySubCategory());
                    if (modalPendingInterrupt.getDelaySubCategory() != null && !modalPendingInterrupt.getDelaySubCategory().equalsIgnoreCase("")) {
                        List<String> myList = Arrays.asList(modalPendingInterrupt.getDelaySubCategory().split(","));
                        System.out.println("ASadsadas==" + myList.get(0));
                        System.out.println("ASadsadas==" + myList.size());
                        for (int i = 0; i < deleyDueToSubtypes.size(); i++) {
                            boolean isFound = false;
                            for (int j = 0; j < myList.size(); j++) {
                                if (deleyDueToSubtypes.get(i).getDELAY_SUB_CATEGORY().equals(myList.get(j))) {
                                    isFound = true;
                                }
                            }
                            if (isFound) {
                                testArrayList.get(i).setValue(true);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Fills the delay reason spinner. For pending records that are not LIVE, the last entry whose
     * DELAY_DUETO equals the stored text (ignoring case, with the stored text trimmed) is
     * selected, and its id is kept in delayDueToId.
     */
    private void loadDelayDueTo() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        deleyDueTos.clear();
        deleyDueTos = ptwentryDB.fetchDealy();
        ArrayAdapter<DeleyDueTo> adapter = new ArrayAdapter<DeleyDueTo>(mContext, R.layout.itemspinner, deleyDueTos);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_delayed.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                if (modalPendingInterrupt.getDelayDueTo() != null && !modalPendingInterrupt.getDelayDueTo().equalsIgnoreCase("")) {
                    // pos starts from getDelayRes, and the loop overwrites it with any matching
                    // index.
                    int pos = getDelayRes(modalPendingInterrupt.getDelayDueTo());
                    for (int i = 0; i < deleyDueTos.size(); i++) {
                        if (deleyDueTos.get(i).getDELAY_DUETO().equalsIgnoreCase(modalPendingInterrupt.getDelayDueTo().trim())) {
                            pos = i;
                        }
                    }
                    try {
                        // If pos is out of range, get throws and the catch leaves delayDueToId
                        // unchanged.
                        spn_delayed.setSelection(pos);
                        delayDueToId = deleyDueTos.get(pos).getDELAY_DUETO_ID();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same restore pattern, matching on TRIPPING_DESC. Without a match pos stays -1, get throws,
     * and trippingResponsibilityId keeps its previous value.
     */
    private void loadTrippingResponsibility() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        trippingResponsibilities.clear();
        trippingResponsibilities = ptwentryDB.fetchTripiingResponsibilty();
        ArrayAdapter<TrippingResponsibility> adapter = new ArrayAdapter<TrippingResponsibility>(mContext, R.layout.itemspinner, trippingResponsibilities);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_tripping_responsibility.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int pos = -1;
                if (modalPendingInterrupt.getTrippingResponsibility() != null && !modalPendingInterrupt.getTrippingResponsibility().equalsIgnoreCase("")) {
                    for (int i = 0; i < trippingResponsibilities.size(); i++) {
                        if (trippingResponsibilities.get(i).getTRIPPING_DESC().equalsIgnoreCase(modalPendingInterrupt.getTrippingResponsibility().trim())) {
                            pos = i;
                        }
                    }
                    try {
                        spn_tripping_responsibility.setSelection(pos);
                        trippingResponsibilityId = trippingResponsibilities.get(pos).getTRIP_ID();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restored-by matching uses a case-sensitive equals on RESTORED_DESC, unlike the other
     * loaders.
     */
    private void loadRestoreData() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        restoreBy.clear();
        restoreBy = ptwentryDB.fetchRestoreBy();
        ArrayAdapter<RestoreBy> adapter = new ArrayAdapter<RestoreBy>(mContext, R.layout.itemspinner, restoreBy);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_Restored_by.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int pos = -1;
                if (modalPendingInterrupt.getRestoredBy() != null && !modalPendingInterrupt.getRestoredBy().equalsIgnoreCase("")) {
                    for (int i = 0; i < restoreBy.size(); i++) {
                        if (restoreBy.get(i).getRESTORED_DESC().equals(modalPendingInterrupt.getRestoredBy().trim())) {
                            pos = i;
                        }
                    }
                    try {
                        spn_Restored_by.setSelection(pos);
                        restoredById = restoreBy.get(pos).getRESTORED_ID();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The feeder list depends on connectedGssId, so it is reloaded whenever a connected station is
     * picked. The first call, from initInterruption, runs after loadConnectedGSSTypeData.
     */
    private void loadTrunckfeederData() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        connectedTrunckFeeders.clear();
        connectedTrunckFeeders = ptwentryDB.fetchTrunckSData(connectedGssId);
        ArrayAdapter<ConnectedTrunckFeeder> adapter = new ArrayAdapter<ConnectedTrunckFeeder>(mContext, R.layout.itemspinner, connectedTrunckFeeders);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_connected_feeder.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int pos = -1;
                if (modalPendingInterrupt.getConnectedFeeder() != null && !modalPendingInterrupt.getConnectedFeeder().equalsIgnoreCase("")) {
                    for (int i = 0; i < connectedTrunckFeeders.size(); i++) {
                        // Matched by feeder name. trunckFeederID takes the matching entry's
                        // EQUIPMENT_CD.
                        if (connectedTrunckFeeders.get(i).getEQUIPMENT_NAME().equalsIgnoreCase(modalPendingInterrupt.getConnectedFeeder().trim())) {
                            pos = i;
                        }
                    }

                    try {
                        spn_connected_feeder.setSelection(pos);
                        trunckFeederID = connectedTrunckFeeders.get(pos).getEQUIPMENT_CD();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the autocomplete field of connected stations from the master table.
     */
    private void loadConnectedGSSTypeData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        connectedGSSPSSES.clear();
        connectedGSSPSSESString.clear();

        connectedGSSPSSES = ptw_db.fetchMasterGSSPSSData();



        System.out.println("SADfgr=="+connectedGSSPSSES.size());

        ArrayAdapter<ConnectedGSSPSS> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, connectedGSSPSSES);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_gss.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int lp = -1;
                if (modalPendingInterrupt.getConnectedGssPss() != null && !modalPendingInterrupt.getConnectedGssPss().equalsIgnoreCase("")) {
                    for (int i = 0; i < connectedGSSPSSES.size(); i++) {
                        String cat = connectedGSSPSSES.get(i).getGSSPSS_NAME();
                        String b = modalPendingInterrupt.getConnectedGssPss();
                        if (cat.trim().equals(b.trim())) {
                            lp = i;
                        }
                    }
                    try {

                        spn_gss.setSelection(lp);
                        connectedGssId = connectedGSSPSSES.get(lp).getGSSPSS_CD();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restoration spinner from the master table. The stored restore number matches a description
     * equal to it or equal to it with a leading zero, so 5 matches "5" or "05". restorationDesc is
     * then taken from the matched entry.
     */
    private void loadInterptnRestoreationTypeData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        masterRestorations.clear();

        masterRestorations = ptw_db.fetchMasterRestorationData();

        ArrayAdapter<MasterRestoration> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, masterRestorations);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_intrptn_restoration.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int lp = -1;
                // Every stored value of zero or more is looked up.
                if (modalPendingInterrupt.getRestore() >= 0) {
                    for (int i = 0; i < masterRestorations.size(); i++) {

                        if (masterRestorations.get(i).getDescription().equals("" + modalPendingInterrupt.getRestore().toString())) {
                            lp = i;
                        } else if (masterRestorations.get(i).getDescription().equals("0" + modalPendingInterrupt.getRestore().toString())) {
                            lp = i;
                        }
                    }
                    try {

                        spn_intrptn_restoration.setSelection(lp);
                        restorationDesc = masterRestorations.get(lp).getDescription();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Relay list for power transformers, used when the equipment type's text is "Power
     * Transformer".
     */
    private void loadInterptnRelayTypeData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        masterRelays.clear();

        masterRelays = ptw_db.fetchMasterRelayData();

        ArrayAdapter<MasterRelay> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, masterRelays);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_intrptn_relyaction.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int lp = -1;
                if (modalPendingInterrupt.getRelayAction() != null && !modalPendingInterrupt.getRelayAction().equalsIgnoreCase("")) {
                    for (int i = 0; i < masterRelays.size(); i++) {
                        if (masterRelays.get(i).getDescription().equalsIgnoreCase(modalPendingInterrupt.getRelayAction().trim())) {
                            lp = i;
                        }
                    }
                }

                try {
                    spn_intrptn_relyaction.setSelection(lp);
                    // Unlike the other loaders, this one sets relayActionId to an empty string
                    // when nothing matches, instead of leaving it as it was.
                    if (lp >= 0) {
                        relayActionId = masterRelays.get(lp).getId();
                    } else {
                        relayActionId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Relay list for every other equipment type, read through ptw_db. It uses the same restore
     * rule as loadInterptnRelayTypeData.
     */
    private void loadInterptnRelayTypeDataNew() {
        new PtwentryDB(mContext);

        descript.clear();

        descript = ptw_db.interRelay();

        ArrayAdapter<MasterRelay> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, descript);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_intrptn_relyaction.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int lp = -1;
                if (modalPendingInterrupt.getRelayAction() != null && !modalPendingInterrupt.getRelayAction().equalsIgnoreCase("")) {
                    for (int i = 0; i < descript.size(); i++) {
                        if (descript.get(i).getDescription().equalsIgnoreCase(modalPendingInterrupt.getRelayAction().trim())) {
                            lp = i;
                        }
                    }
                }

                try {
                    spn_intrptn_relyaction.setSelection(lp);
                    if (lp >= 0) {
                        relayActionId = descript.get(lp).getId();
                    } else {
                        relayActionId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Voltage spinner. For any pending launch, LIVE or not, the matching voltage is selected,
     * voltageId is set, and the equipment types are loaded straight away.
     */
    private void loadInterptnVoltageData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valVol.clear();

        valVol = ptw_db.fetchMasterZeroData();

        ArrayAdapter<Master0> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valVol);
        spnr_intrptn_voltage_level.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.itemspinner);


        try {
            if (from.equalsIgnoreCase("pending")) {
                int lp = -1;
                if (modalPendingInterrupt.getVoltageLevel() != null && !modalPendingInterrupt.getVoltageLevel().equalsIgnoreCase("")) {
                    for (int i = 0; i < valVol.size(); i++) {
                        if (valVol.get(i).getDESCRIPTION().equalsIgnoreCase(modalPendingInterrupt.getVoltageLevel().trim())) {
                            lp = i;
                        }
                    }
                }

                try {
                    spnr_intrptn_voltage_level.setSelection(lp);
                    // With no match lp is -1, get throws into the catch, and voltageId keeps its
                    // value. The equipment type load below still runs.
                    voltageId = valVol.get(lp).getID();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                loadInterptnEquipmentTypeData();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int getDelayRes(String res) {
        return deleyDueTos.indexOf(res);
    }

    /**
     * GSS/PSS spinner. For pending launches the name is matched ignoring case, and gssPssId is set
     * from GSSPSS_CD.
     */
    private void loadInterptnGsspssNameData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valgsspss.clear();

        valgsspss = ptw_db.fetchMasterOneData();

        ArrayAdapter<Master1> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valgsspss);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_Gsspss_name.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending")) {
                int lp = -1;
                if (modalPendingInterrupt.getGssPssName() != null && !modalPendingInterrupt.getGssPssName().equalsIgnoreCase("")) {
                    for (int i = 0; i < valgsspss.size(); i++) {
                        if (valgsspss.get(i).getGSSPSS_NAME().equalsIgnoreCase(modalPendingInterrupt.getGssPssName().trim())) {
                            lp = i;
                        }
                    }
                }
                try {
                    spnr_intrptn_Gsspss_name.setSelection(lp);
                    gssPssId = valgsspss.get(lp).getGSSPSS_CD();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads equipment types for the chosen voltage and station. gssPssId is parsed as an integer,
     * so while it is still "" the parse throws, and the caller's try block catches the exception.
     */
    private void loadInterptnEquipmentTypeData() {

        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valequipmnttype.clear();

        valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId, Integer.parseInt(gssPssId));

        ArrayAdapter<Master2> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valequipmnttype);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_equipment_type.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending")) {
                int lp = -1;
                if (modalPendingInterrupt.getEquipmentType() != null && !modalPendingInterrupt.getEquipmentType().equalsIgnoreCase("")) {
                    for (int i = 0; i < valequipmnttype.size(); i++) {
                        if (valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC().equals(modalPendingInterrupt.getEquipmentType())) {
                            lp = i;
                        }
                    }
                }

                // Unlike most loaders, this one selects and changes nothing when no type matches.
                if (lp != -1) {
                    try {
                        spnr_intrptn_equipment_type.setSelection(lp);
                        equipmentTypeId = valequipmnttype.get(lp).getEQUIPMENT_TYPE_ID();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the equipment-name spinner for a type and station, restores the pending record's
     * equipment, and copies its affected area and consumer count into the fields. For a new entry
     * modalPendingInterrupt is null, so the first read in the try throws and the fields are left
     * for the equipment-name selection to fill.
     */
    private void loadInterptnEquipmentNameData(final String EquipTypID, String gssId) {

        System.out.println("sdfghj==="+EquipTypID + "fdgfh==" + gssId);
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valequipmntname.clear();

        valequipmntname = ptw_db.fetchMasterThreeData1(EquipTypID, gssId);

        testArrayListEquiname.clear();

        testArrayListEquiname.addAll(valequipmntname);

        ArrayAdapter<Master3> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, testArrayListEquiname);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_equipment_name.setAdapter(adapter);

        try {
            // buildstring is the name of the entry whose code equals the whole EQUIPMENT_IDS text.
            // "7" gives the name of code 7, while "7,8" matches no single code and gives "".
            String buildstring = buildSelectedItemString(testArrayListEquiname,modalPendingInterrupt.getEQUIPMENT_IDS());

            affecrtedArea = modalPendingInterrupt.getAFFECTED_AREA();

            affecrtedCons = String.valueOf(modalPendingInterrupt.getAffLtConsCnt());

            System.out.println("buildSelectedItemString=="+testArrayListEquiname.size());


            try {
                if (from.equalsIgnoreCase("pending")) {
                    int lp = -1;
                    if (modalPendingInterrupt.getEQUIPMENT_IDS() != null && !modalPendingInterrupt.getEQUIPMENT_IDS().equalsIgnoreCase("")) {
                        for (int i = 0; i < testArrayListEquiname.size(); i++) {
                            // Selects the first name equal to buildstring.
                            if (testArrayListEquiname.get(i).getEQUIPMENT_NAME().equals(buildstring)) {
                                lp = i;
                                break;
                            }
                        }
                    }

                    if (lp != -1) {
                        try {
                            spnr_intrptn_equipment_name.setSelection(lp);
                            equipmentName = testArrayListEquiname.get(lp).getEQUIPMENT_NAME();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // The fields take the record's area and count. For pending records, a later
            // equipment-name selection changes the area but not the count.
            et_affected_area.setText(""+affecrtedArea);
            et_affected_consumer.setText("" + affecrtedCons);


        } catch (Exception e) {
            e.printStackTrace();
        }



        // Marks the equipment saved with the pending record as selected, off the UI thread
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                ArrayList<String> strings = new ArrayList<>();
                strings.clear();

                if (from.equalsIgnoreCase("pending")) {
                    // Pending records also overwrite equipmentName and equipmentNamesId with the
                    // stored comma-separated codes, so the upload sends the same code list back.
                    equipmentName = modalPendingInterrupt.getEQUIPMENT_IDS();

                    equipmentNamesId = equipmentName;

                    if (equipmentName != null && !equipmentName.equalsIgnoreCase("")) {
                        List<String> stringList = Arrays.asList(equipmentName.split(","));

                        System.out.println("ASadsadas=="+stringList.get(0));

                        System.out.println("ASadsadas=="+stringList.size());

                        for (int i = 0; i < testArrayListEquiname.size(); i++) {
                            boolean toUpdate = false;
                            for (int j = 0; j < stringList.size(); j++) {
                                // Codes are trimmed here, so "7, 8" marks codes 7 and 8.
                                String g= stringList.get(j).trim();
                                String h= testArrayListEquiname.get(i).getEQUIPMENT_CD()+"";

                                if (g.equals(h)) {
                                    toUpdate = true;

                                }
                            }
                            if (toUpdate) {
                                testArrayListEquiname.get(i).setValue(true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Joins with ", " the names of the entries whose code text equals s exactly. When codes are
     * unique, the result has at most one name.
     */
    public String buildSelectedItemString(ArrayList<Master3> selectedItems, String s) {
        StringBuilder items = new StringBuilder();
        boolean foundItem = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            String EQUIPMENT_CD= String.valueOf(selectedItems.get(i).getEQUIPMENT_CD());

            if (EQUIPMENT_CD.equals(s)){
                if (foundItem) {
                    items.append(", ");
                }
                items.append(selectedItems.get(i).getEQUIPMENT_NAME());
                foundItem = true;
            }
        }

        return items.toString();
    }

    /**
     * Joins the affected areas of the checked entries with ", ". Areas North and East checked give
     * "North, East", and nothing checked gives "".
     */
    public String buildSelectedAffectedAreaItemString(ArrayList<Master3> selectedItems) {
        StringBuilder items = new StringBuilder();
        boolean foundItem = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getValue()) {
                if (foundItem) {
                    items.append(", ");
                }
                items.append(selectedItems.get(i).getAFFECTED_AREA());
                foundItem = true;
            }
        }

        return items.toString();
    }

    /**
     * Outage type spinner. Restoring a record selects the matching type and sets
     * interruptOutageId.
     */
    private void loadInterptnOutageTypeData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valoutagedata.clear();

        valoutagedata = ptw_db.fetchMasterTwelveData();

        ArrayAdapter<Master12> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valoutagedata);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_outage_type.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending")) {
                int lp = -1;
                if (modalPendingInterrupt.getInterruptionType() != null && !modalPendingInterrupt.getInterruptionType().equalsIgnoreCase("")) {
                    for (int i = 0; i < valoutagedata.size(); i++) {
                        if (valoutagedata.get(i).getINTERR_TYPE_DESC().equalsIgnoreCase(modalPendingInterrupt.getInterruptionType().trim())) {
                            lp = i;
                        }
                    }
                }
                try {
                    spnr_intrptn_outage_type.setSelection(lp);
                    interruptOutageId = valoutagedata.get(lp).getINTERR_TYPE_ID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The weather options depend on the outage subtype description passed in. For records that are
     * not LIVE, the choice is restored by weather id.
     */
    private void loadInterptnWeatherData(String descrip) {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        masterWeather.clear();

        masterWeather = ptw_db.fetchMethodWeather(descrip);

        ArrayAdapter<MethodOfWeather> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, masterWeather);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_intrptn_weather.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int lp = -1;
                if (modalPendingInterrupt.getWeatherId() != null && !modalPendingInterrupt.getWeatherId().equalsIgnoreCase("")) {
                    for (int i = 0; i < masterWeather.size(); i++) {
                        if (masterWeather.get(i).getWeatherId().equalsIgnoreCase(modalPendingInterrupt.getWeatherId().trim())) {
                            lp = i;
                        }
                    }

                }

                try {
                    spn_intrptn_weather.setSelection(lp);
                    weatherId = masterWeather.get(lp).getWeatherId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads subtypes for an outage type id. descrip is parsed as an integer, so a non-numeric id
     * throws out of this method. Restoring applies to every pending launch.
     */
    private void loadInterptnIsolationTypeData(String descrip) {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valoutagesubdata.clear();

        valoutagesubdata = ptw_db.fetchMasterThirteenData(Integer.parseInt(descrip));

        ArrayAdapter<Master13> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valoutagesubdata);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_outage_subtype.setAdapter(adapter);

        if (from.equalsIgnoreCase("pending")) {
            int lp = -1;
            if (modalPendingInterrupt.getInterruptionSubtype() != null && !modalPendingInterrupt.getInterruptionSubtype().equalsIgnoreCase("")) {
                for (int i = 0; i < valoutagesubdata.size(); i++) {
                    if (valoutagesubdata.get(i).getINTERR_SUB_TYPE_DESC().equalsIgnoreCase(modalPendingInterrupt.getInterruptionSubtype().trim())) {
                        lp = i;
                    }
                }
            }

            try {
                spnr_intrptn_outage_subtype.setSelection(lp);
                interruptOutageSubtypeId = valoutagesubdata.get(lp).getINTERR_SUB_TYPE_ID();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler for every spinner, dispatched on the view id. Each case copies the chosen
     * entry's id into the field that validation, the database calls and the dependent loaders
     * read.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int spinnerId = parent.getId();
        switch (spinnerId) {

            case R.id.spn_intrptn_voltage_level:

                // A voltage change resets the GSS and equipment type choices. For a pending record
                // this happens only when the new voltage differs from the stored one, so restoring
                // that record keeps its choices.
                voltageId = valVol.get(position).getID();

                if (modalPendingInterrupt != null) {
                    if (!modalPendingInterrupt.getVoltageLevel().equalsIgnoreCase(valVol.get(position).getDESCRIPTION())) {
                        refreshAllControls();

                    }
                } else {
                    refreshAllControls();
                }


                break;

            case R.id.spn_intrptn_Gsspss_name:
                // A new station reloads the equipment types. New entries also reload the names
                // here with the current type, while pending records get their names through the
                // equipment type selection.
                gssPssId = valgsspss.get(position).getGSSPSS_CD();
                try {
                    loadInterptnEquipmentTypeData();
                    if (!from.equalsIgnoreCase("pending")) {
                        loadInterptnEquipmentNameData( equipmentTypeId,gssPssId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.spn_intrptn_equipment_type:
                equipmentTypeId = valequipmnttype.get(position).getEQUIPMENT_TYPE_ID();

                // Power transformers get the fetchMasterRelayData list, and all other types get
                // the interRelay list.
                if (spn_intrptn_equipment_type.getSelectedItem().toString().trim().equalsIgnoreCase("Power Transformer")){

                    loadInterptnRelayTypeData();

                }else {
                    loadInterptnRelayTypeDataNew();
                }


                try {
                    loadInterptnEquipmentNameData( equipmentTypeId,gssPssId);
                    // For feeders (id "FDR"), test charges are added through the plus button: the
                    // restoration spinner is disabled and the test charge date button is hidden.
                    // Other types get the opposite, and the plus button is made INVISIBLE so it
                    // keeps its space.
                    if(equipmentTypeId.equalsIgnoreCase("FDR")){
                        testChargePlusBtn.setVisibility(View.VISIBLE);
                        spn_intrptn_restoration.setBackgroundColor(Color.parseColor("#20000000"));
                        spn_intrptn_restoration.setEnabled(false);
                        spn_intrptn_restoration.setClickable(false);

                        interptnTestchrg_date_button.setVisibility(View.GONE);
                    }else {
                        testChargePlusBtn.setVisibility(View.INVISIBLE);
                        spn_intrptn_restoration.setEnabled(true);
                        spn_intrptn_restoration.setClickable(true);
                        spn_intrptn_restoration.setBackgroundColor(Color.parseColor("#00000000"));

                        interptnTestchrg_date_button.setVisibility(View.VISIBLE);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.spn_intrptn_equipment_name:

                // The entry's code becomes equipmentNamesId, and its area and consumer count
                // become the baseline for consumerCountExceeds. Pending records keep the consumer
                // count they were saved with in the field.
                equipmentNamesId = String.valueOf(testArrayListEquiname.get(position).getEQUIPMENT_CD());
                equipmentName = testArrayListEquiname.get(position).getEQUIPMENT_NAME();
                System.out.println("asdf==" + equipmentNamesId);
                System.out.println("asdf==" + equipmentName);

                affecrtedArea = testArrayListEquiname.get(position).getAFFECTED_AREA();
                affecrtedCons = testArrayListEquiname.get(position).getAFFCT_CONS_CNT();

                et_affected_area.setText(affecrtedArea);
                if (!from.equalsIgnoreCase("pending")) {
                    et_affected_consumer.setText(affecrtedCons);
                }
                // For new entries, picking a real item (position above 0) checks whether an
                // interruption is already running on that equipment, looked up by the four spinner
                // texts.
                if (position > 0) {
                    if (from != null && !from.equalsIgnoreCase("pending")) {

                        // The four texts are the toString values of the selected adapter entries.
                        final String voltage = spn_intrptn_voltage_level.getSelectedItem().toString();
                        final String gssname = spn_intrptn_Gsspss_name.getSelectedItem().toString();
                        final String equitype = spn_intrptn_equipment_type.getSelectedItem().toString();
                        final String equiname = spn_intrptn_equipment_name.getSelectedItem().toString();

                        // serial number of an interruption already running on this equipment, 0 if none
                        final int SNumber = ptw_db.interPop(equiname, voltage, gssname, equitype);

                        // Cancel restarts this screen with the same intent, which clears the form.
                        // OK opens the running interruption through okbtnpress.
                        if (SNumber != 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(InterruptionDetailsActivity.this);
                            builder.setTitle("Kavach says");
                            builder.setMessage("Another Interruption with srlno: " + SNumber + " is already going on. Click Ok to update.")
                                    .setCancelable(false)
                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The restart rebuilds the form from scratch without
                                            // animation.
                                            overridePendingTransition(0, 0);
                                            startActivity(getIntent());
                                            overridePendingTransition(0, 0);
                                            finish();
                                        }
                                    })
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            okbtnpress(SNumber);
                                        }
                                    });

                            // create and show the alert dialog
                            AlertDialog dialog_login = builder.create();
                            dialog_login.show();
                            // return leaves onItemSelected just as break would.
                            return;
                        }
                    }
                }
                break;

            case R.id.spn_intrptn_outage_type:
                // A new outage type reloads the subtypes. The id must be numeric because the
                // loader parses it.
                interruptOutageId = valoutagedata.get(position).getINTERR_TYPE_ID();
                loadInterptnIsolationTypeData(interruptOutageId);
                break;

            case R.id.spn_intrptn_relyaction:
                if (position > 0) {
                    relayActionId = ((MasterRelay) parent.getItemAtPosition(position)).getId();
                }
                relayActionId = ((MasterRelay) parent.getItemAtPosition(position)).getId();
                break;

            case R.id.spn_intrptn_outage_subtype:
                interruptOutageSubtypeId = valoutagesubdata.get(position).getINTERR_SUB_TYPE_ID();
                // "0" is the id of the placeholder entry. Only a real subtype whose description is
                // "Others" opens the remark dialog, and never on the first subtype event.
                if (interruptOutageSubtypeId != null && !"0".equals(interruptOutageSubtypeId)) {
                    String interruptOutageSubType = valoutagesubdata.get(position).getINTERR_SUB_TYPE_DESC();

                    if (isUserAction && ptw_db.getINTR_SUB_TYPE_Desc(interruptOutageSubtypeId).equalsIgnoreCase("Others")) {
                        showOthersRemarkDialog();
                    }
                }

                // Weather options are reloaded for the subtype description at any position above
                // 0.
                if (interruptOutageSubtypeId != null && position > 0) {
                    loadInterptnWeatherData(valoutagesubdata.get(position).getINTERR_SUB_TYPE_DESC());
                }
                isUserAction = true;
                break;

            case R.id.spn_intrptn_restoration:
                // After the initial one-second window, any numeric restoration on a non-feeder
                // resets the test charge time to the current time. A non-numeric value throws, the
                // catch logs it, and the buttons stay as they were.
                restorationDesc = masterRestorations.get(position).getDescription();

                try {
                    if (!isInitialTime) {

                            if(!equipmentTypeId.equalsIgnoreCase("FDR")) {  // equipment type is not a feeder

                                if (Integer.parseInt(restorationDesc) >= 0) {
                                    resetTestChargeTime();
                                }

                            }

                    }

                    // A restoration of 100 or more disables the submit pair and enables the close
                    // pair, and lower values do the reverse. Choosing 90 after 100 therefore
                    // enables submit again.
                    if (Integer.parseInt(restorationDesc) >= 100) {

                        btn_intrptn_submit.setEnabled(false);
                        btn_submit_other.setEnabled(false);

                        btn_intrptn_submit.setBackgroundColor(Color.parseColor("#808080"));
                        btn_submit_other.setBackgroundColor(Color.parseColor("#808080"));

                        btn_intrptn_close.setBackgroundColor(Color.parseColor("#FF0000"));
                        btn_close_other.setBackgroundColor(Color.parseColor("#FF0000"));

                        btn_intrptn_close.setEnabled(true);
                        btn_close_other.setEnabled(true);

                    } else {

                        btn_intrptn_submit.setEnabled(true);
                        btn_submit_other.setEnabled(true);

                        btn_intrptn_close.setEnabled(false);
                        btn_close_other.setEnabled(false);

                        btn_intrptn_close.setBackgroundColor(Color.parseColor("#808080"));
                        btn_close_other.setBackgroundColor(Color.parseColor("#808080"));

                        btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
                        btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.spn_intrptn_weather:
                weatherId = masterWeather.get(position).getWeatherId();
                break;

            case R.id.spn_connected_feeder:
                trunckFeederID = connectedTrunckFeeders.get(position).getEQUIPMENT_CD();
                break;

            case R.id.spn_Restored_by:
            restoredById = restoreBy.get(position).getRESTORED_ID();
                break;

            case R.id.spn_tripping_responsibility:
                trippingResponsibilityId = trippingResponsibilities.get(position).getTRIP_ID();
                break;

            case R.id.spn_delayed:
                delayDueToId = deleyDueTos.get(position).getDELAY_DUETO_ID();
                System.out.println("sdf=="+delayDueToId);
                break;
        }
    }

    /**
     * Sets the test charge label and interptnTestchrg_datetime to the same current time string.
     */
    private void resetTestChargeTime() {
        String currentDate = CommonMethods.getCurrentDate();
        tv_interptnTestchrg_datetime.setText(currentDate);
        interptnTestchrg_datetime = currentDate;
    }

    /**
     * Dialog that cannot be cancelled. Its OK button copies the typed text into et_remarks, which
     * checkValidation requires for an "Others" subtype.
     */
    private void showOthersRemarkDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.approval_dialog, null, false);
        dialog.setView(dialogLayout);
        dialog.setCancelable(false);
        final EditText et_appvreject_reason = (EditText) dialogLayout.findViewById(R.id.et_appvreject_reason);
        final Button btn_approval_okk = (Button) dialogLayout.findViewById(R.id.btn_approval_okk);

        btn_approval_okk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remarks = et_appvreject_reason.getText().toString();
                et_remarks.setText(remarks);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Back always opens the dashboard and finishes this screen. The upload tasks also call this
     * when no reply was received.
     */
    @Override
    public void onBackPressed() {
        Intent homeScreen = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(homeScreen);
        finish();
    }

    /**
     * Parses XML text into a DOM Document. Parser and I/O errors are rethrown as RuntimeException,
     * so callers' catch blocks see unchecked exceptions.
     */
    private static Document parseXmlFile(String in) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // keep external entities out of the parsed document where the parser supports it
            try {
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // feature not supported by this parser
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(in));
            return db.parse(is);
        } catch (ParserConfigurationException e) {
            throw new RuntimeException(e);
        } catch (SAXException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns true when SelectedDate is the same minute as currentDate or earlier, with both
     * parsed as dd-MMM-yyyy HH:mm using English month names. On the same day, 08:00 against 09:00
     * gives true and 10:00 against 09:00 gives false. Text that does not parse gives false.
     */
    private boolean isDateTimeValid(String SelectedDate, String currentDate) {

        Log.e("firstDate", "" + SelectedDate.toLowerCase());
        Log.e("secondDate", "" + currentDate.toLowerCase());

        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd-MMM-yyyy HH:mm",Locale.ENGLISH);

        boolean falg = false;
        try {
            // Both texts are lowercased before parsing.
            Date date1 = dateFormat.parse(SelectedDate.toLowerCase());
            Date date2 = dateFormat.parse(currentDate.toLowerCase());

            if (date1.compareTo(date2) > 0) {
                Log.i("app", "Date1 is after Date2");
            } else if (date1.compareTo(date2) < 0) {
                Log.i("app", "Date1 is before Date2");
                falg = true;
            } else if (date1.compareTo(date2) == 0) {
                Log.i("app", "Date1 is equal Date2");
                falg = true;
            }

            // diff is computed only for the log, and the result depends on the comparisons above.
            long diff = 0;
            if (date1 != null && date2 != null) {
                diff = date1.getTime() - date2.getTime();
                Log.i("diff", " "+diff);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return falg;
    }

    /**
     * Returns true only when pickerDate is more than 12 hours after currentDate. A start of 08:00
     * and an end of 20:00 differ by exactly 43,200,000 ms and give false, while an end of 20:01
     * gives true. Earlier or equal times, and text that does not parse, give false.
     */
    private boolean isDateTime12hourValid(String pickerDate, String currentDate) {

        Log.e("firstDate picker", "" + pickerDate.toLowerCase());
        Log.e("secondDate current", "" + currentDate.toLowerCase());

        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd-MMM-yyyy HH:mm", Locale.ENGLISH);

        boolean falg = false;
        try {
            Date date1 = dateFormat.parse(pickerDate.toLowerCase()); //selected date
            Date date2 = dateFormat.parse(currentDate.toLowerCase());//current date

            // diff is the gap in milliseconds, which the final branch compares with 12 hours.
            long diff = 0;
            if (date1 != null && date2 != null) {
                diff = date1.getTime() - date2.getTime();
                Log.i("diff", " "+diff);
            }

            if (date1.compareTo(date2) > 12) {
                Log.i("app", "Date1 is after Date2");
                falg = true;
            } else if (date1.compareTo(date2) < 0) {
                Log.i("app", "Date1 is before Date2");
                falg = false;
            } else if (date1.compareTo(date2) == 0) {
                Log.i("app", "Date1 is equal Date2");
                falg = false;
            }else {
                // valid only if the selected date is more than 12 hours ahead
                if (diff <= (12*60*60000)){
                    falg = false;
                }else {
                    falg = true;
                }

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return falg;
    }

    /**
     * OK opens the pending list without finishing this screen.
     */
    private void messageSuccess(String interNo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(InterruptionDetailsActivity.this);
        builder.setTitle("Success");
        // The message joins "Interruption number" and the number with no space between them.
        builder.setMessage("Interruption number" + interNo)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        Intent intent = new Intent(InterruptionDetailsActivity.this, InterruptionPendingActivity.class);
                        startActivity(intent);

                    }
                });

        // create and show the alert dialog
        AlertDialog dialog_login = builder.create();
        dialog_login.show();
    }

    /**
     * Asks whether to go on to a PTW request. The extras describe the interruption, with
     * descriptions looked up in the loaded lists by the codes in interruptDataModal, or by the
     * current selections when it is null. A code with no match leaves its extra out, and the key
     * and voltage id are added in every case.
     */
    private void messageSuccessPTWRedirect(String ptw_reg_no, String interruption_no) {

        AlertDialog.Builder builder = new AlertDialog.Builder(InterruptionDetailsActivity.this);
        builder.setTitle("Success");
        builder.setMessage("Interruption number"+ptw_reg_no+" \nDo you want to redirect to PTW section?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        Intent intent = new Intent(InterruptionDetailsActivity.this, PTW_Request_Details_Activity.class);
                        if(interruptDataModal != null)
                        {
                            for(int i = 0;i<valequipmnttype.size();i++)
                            {
                                if(valequipmnttype.get(i).getEQUIPMENT_TYPE_ID().equals(interruptDataModal.getEQUIPMENT_TYPE()))
                                {
                                    intent.putExtra("intr_equip_type", valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC());
                                }
                            }
                            for(int i = 0;i<valVol.size();i++)
                            {
                                if(valVol.get(i).getID().equalsIgnoreCase(interruptDataModal.getVOLTAGE_LEVEL()))
                                {
                                    intent.putExtra("intr_voltage_level", valVol.get(i).getDESCRIPTION());
                                }
                            }
                            for(int i = 0;i<valgsspss.size();i++)
                            {
                                if(valgsspss.get(i).getGSSPSS_CD().equals(interruptDataModal.getGSS_PSS_NAME()))
                                {
                                    intent.putExtra("intr_gss_pss", valgsspss.get(i).getGSSPSS_NAME());
                                }
                            }
                        }else
                        {
                            for(int i = 0;i<valequipmnttype.size();i++)
                            {
                                if(valequipmnttype.get(i).getEQUIPMENT_TYPE_ID().equals(equipmentTypeId))
                                {
                                    intent.putExtra("intr_equip_type", valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC());
                                }
                            }
                            for(int i = 0;i<valVol.size();i++)
                            {
                                if(valVol.get(i).getID().equalsIgnoreCase(voltageId))
                                {
                                    intent.putExtra("intr_voltage_level", valVol.get(i).getDESCRIPTION());
                                }
                            }
                            for(int i = 0;i<valgsspss.size();i++)
                            {
                                if(valgsspss.get(i).getGSSPSS_CD().equals(gssPssId))
                                {
                                    intent.putExtra("intr_gss_pss", valgsspss.get(i).getGSSPSS_NAME());
                                }
                            }
                        }
                        intent.putExtra("intr_sr_no", ptw_reg_no);
                        intent.putExtra("intr_voltage_id", voltageId);
                        startActivity(intent);

                    }
                });

        // create and show the alert dialog
        AlertDialog dialog_login = builder.create();
        dialog_login.show();
    }

    /**
     * Writes the form to the local database on the task's background thread. right_now is "1" when
     * the pending record has a serial number other than 0. New entries and LIVE pending records
     * get a fresh key and a new row, while other pending records keep their APP_PK_ID as the key
     * and are updated.
     */
    private void InsertdataintoDbChecking() {

        System.out.println("interptnTestchrg_datetime == " + interptnTestchrg_datetime);

        String right_now = "0";

        if (modalPendingInterrupt != null &&
                modalPendingInterrupt.getSrlno() != null &&
                !modalPendingInterrupt.getSrlno().toString().isEmpty() &&
                modalPendingInterrupt.getSrlno() != 0) {
            right_now = "1";
        }

        if (from.equalsIgnoreCase("pending")) {
            if (status.equalsIgnoreCase("LIVE")) {
                int restorationPercent;
                try {
                    restorationPercent = Integer.parseInt(restorationDesc);
                } catch (Exception e) {
                    restorationPercent = 0;
                }

                // A new key from CommonMethods.unique_id with prefix "T". The LIVE record's own
                // APP_PK_ID is passed along as the existing id.
                ptw_reg_no = CommonMethods.unique_id(mContext, P_Loginid, "T");

                // The arguments are positional and must follow the insert method's parameter
                // order. Two swapped strings would still compile.
                ptw_db.insertInterruptionDeatails(
                        voltageId,
                        gssPssId,
                        equipmentTypeId,
                        equipmentName,
                        interruptOutageId,
                        interruptOutageSubtypeId,
                        interptnstart_date,
                        et_psrno.getText().toString().trim(),
                        modalPendingInterrupt.getAPP_PK_ID(),
                        et_csrno.getText().toString().trim(),
                        et_interptn_load.getText().toString().trim(),
                        relayActionId,
                        et_intrptn_fault_curnt.getText().toString().trim(),
                        ptwFlag,
                        isClosBtnCLikcnt,
                        interptnTestchrg_datetime,
                        interptnend_datetime,
                        String.valueOf(restorationPercent),
                        et_intrptn_operator.getText().toString().trim(),
                        weatherId,
                        connectedGssId,
                        trunckFeederID,
                        ovRequired,
                        spn_ov_code.getText().toString().trim(),
                        restoredById,
                        trippingResponsibilityId,
                        delayDueToId,
                        subDelayCat,
                        faultInfo,
                        methodRestoration,
                        et_affected_area.getText().toString().trim(),
                        et_affected_consumer.getText().toString().trim(),
                        ptw_reg_no,
                        equipmentNamesId,
                        et_remarks.getText().toString().trim(),
                        "1",
                        "",
                        right_now,
                        "0",
                        P_Loginid,
                        "0", et_fault_location.getText().toString());
            } else {

                // ptw_reg_no keeps the record's own key, so the read-back in fetchNSBMdata finds
                // the updated row.
                ptw_reg_no = modalPendingInterrupt.getAPP_PK_ID();

                int restorationPercent;
                try {
                    restorationPercent = Integer.parseInt(restorationDesc);
                } catch (Exception e) {
                    restorationPercent = 0;
                }
                 // doneAt is "2" for a submit and "3" for a close, the same values the update task
                 // stores after a successful upload.
                 String doneAt ="2";
            if(isClosBtnCLikcnt.equalsIgnoreCase("1")){
                doneAt = "3";
            }

                // Records with a serial number are updated through updateInterrupt, and the others
                // through updateInterruptByInterruptKey.
                if (right_now.equals("1")) {
                    ptw_db.updateInterrupt(
                            voltageId,
                            gssPssId,
                            equipmentTypeId,
                            equipmentName,
                            interruptOutageId,
                            interruptOutageSubtypeId,
                            interptnstart_date,
                            et_psrno.getText().toString().trim(),
                            "",
                            et_csrno.getText().toString().trim(),
                            et_interptn_load.getText().toString().trim(),
                            relayActionId,
                            et_intrptn_fault_curnt.getText().toString().trim(),
                            ptwFlag,
                            isClosBtnCLikcnt,
                            interptnTestchrg_datetime,
                            interptnend_datetime,
                            String.valueOf(restorationPercent),
                            et_intrptn_operator.getText().toString().trim(),
                            weatherId,
                            connectedGssId,
                            trunckFeederID,
                            ovRequired,
                            spn_ov_code.getText().toString().trim(),
                            restoredById,
                            trippingResponsibilityId,
                            delayDueToId,
                            subDelayCat,
                            faultInfo,
                            methodRestoration,
                            et_affected_area.getText().toString().trim(),
                            et_affected_consumer.getText().toString().trim(),
                            ptw_reg_no,
                            equipmentNamesId,
                            et_remarks.getText().toString().trim(),
                            doneAt,
                            String.valueOf(modalPendingInterrupt.getSrlno()),
                            "0",
                            right_now,
                            modalPendingInterrupt.getEntryBy(), //existing lastentryBy
                            P_Loginid,
                            et_fault_location.getText().toString());
                } else {
                    ptw_db.updateInterruptByInterruptKey(
                            voltageId,
                            gssPssId,
                            equipmentTypeId,
                            equipmentName,
                            interruptOutageId,
                            interruptOutageSubtypeId,
                            interptnstart_date,
                            et_psrno.getText().toString().trim(),
                            "",
                            et_csrno.getText().toString().trim(),
                            et_interptn_load.getText().toString().trim(),
                            relayActionId,
                            et_intrptn_fault_curnt.getText().toString().trim(),
                            ptwFlag,
                            isClosBtnCLikcnt,
                            interptnTestchrg_datetime,
                            interptnend_datetime,
                            String.valueOf(restorationPercent),
                            et_intrptn_operator.getText().toString().trim(),
                            weatherId,
                            connectedGssId,
                            trunckFeederID,
                            ovRequired,
                            spn_ov_code.getText().toString().trim(),
                            restoredById,
                            trippingResponsibilityId,
                            delayDueToId,
                            subDelayCat,
                            faultInfo,
                            methodRestoration,
                            et_affected_area.getText().toString().trim(),
                            et_affected_consumer.getText().toString().trim(),
                            ptw_reg_no,
                            equipmentNamesId,
                            et_remarks.getText().toString().trim(),
                            doneAt,
                            String.valueOf(modalPendingInterrupt.getSrlno()),
                            "0",
                            right_now,
                            modalPendingInterrupt.getEntryBy(), //existing lastentryBy
                            P_Loginid,
                            et_fault_location.getText().toString());
                }
            }
        } else {

            // Restoration text that does not parse is stored as 0.
            int restorationPercent;
            try {
                restorationPercent = Integer.parseInt(restorationDesc);
            } catch (Exception e) {
                restorationPercent = 0;
            }

            // New entries always get a fresh key and an empty existing id.
            ptw_reg_no = CommonMethods.unique_id(mContext, P_Loginid, "T");
            ptw_db.insertInterruptionDeatails(
                    voltageId,
                    gssPssId,
                    equipmentTypeId,
                    equipmentName,
                    interruptOutageId,
                    interruptOutageSubtypeId,
                    interptnstart_date,
                    et_psrno.getText().toString().trim(),
                    "",  // existing app_pk_id
                    et_csrno.getText().toString().trim(),
                    et_interptn_load.getText().toString().trim(),
                    relayActionId,
                    et_intrptn_fault_curnt.getText().toString().trim(),
                    ptwFlag,
                    isClosBtnCLikcnt,
                    interptnTestchrg_datetime,
                    interptnend_datetime,
                    String.valueOf(restorationPercent),
                    et_intrptn_operator.getText().toString().trim(),
                    weatherId,
                    connectedGssId,
                    trunckFeederID,
                    ovRequired,
                    spn_ov_code.getText().toString().trim(),
                    restoredById,
                    trippingResponsibilityId,
                    delayDueToId,
                    subDelayCat,
                    faultInfo,
                    methodRestoration,
                    et_affected_area.getText().toString().trim(),
                    et_affected_consumer.getText().toString().trim(),
                    ptw_reg_no,
                    equipmentNamesId,
                    et_remarks.getText().toString().trim(),
                    "1",
                    "",
                    right_now,
                    "0",
                    P_Loginid,
                    "0",
                    et_fault_location.getText().toString());

        }
    }

    /**
     * Resets the GSS and equipment type spinners to their first entry and clears equipmentName and
     * equipmentNameId. equipmentNamesId, which validation checks, is not touched here.
     */
    private void refreshAllControls() {
        spn_intrptn_Gsspss_name.setSelection(0);
        spn_intrptn_equipment_type.setSelection(0);
        equipmentName = "";
        equipmentNameId = "";
    }

    /**
     * Asks whether to close the interruption. No runs the save task directly, without
     * checkValidation and with isClosBtnCLikcnt as it currently stands. Yes clicks the close
     * button, whose handler sets the close flag and validates.
     */
    private void messageAutoclosewhileSave() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Interruption");
        builder.setMessage("Do you want to close the Interruption?")
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.out.println("sarba....");
                        dialog.cancel();

                        // If network connection not available, info will be saved in sqlite

                        if(isConnectingToInternet()) {
                            try {
                                new AsyncTaskExample().execute();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        else{
                            new AsyncTaskExample().execute();
                            Toast.makeText(mContext,"No Internet, data saved in your mobile.",Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.out.println("jit....");
                        dialog.cancel();

                        btn_intrptn_close.performClick();

                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * True only when the new time in Trial_time is strictly after a reference time. The reference
     * is the last stored test charge time, or the main test charge label when that does not parse;
     * when neither parses the method returns true. A reference of 10:00 and a new time of 10:30
     * give true, equal times give false, and an unparseable Trial_time makes the comparison throw,
     * which the outer catch turns into false.
     */
    private boolean isDateTimeGreaterValid() {
        boolean isValidDateTime= false;
       try {
           // The reference is the last test charge time stored locally, read through
           // ptw_db.getTime().
           String lastTestChargeTime = ptw_db.getTime();
           SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US);
           Date lastTestCharge = null;
           try {
               lastTestCharge = formatter.parse(lastTestChargeTime);
               System.out.println(lastTestCharge);
           } catch (ParseException e) {
               e.printStackTrace();
           }

           String testCharTime = Trial_time.getText().toString();
           Date testTime = null;
           try {
               testTime = formatter.parse(testCharTime);
               System.out.println(testTime);
           } catch (ParseException e) {
               e.printStackTrace();
           }

           if (lastTestCharge == null) {
               try {
                   lastTestCharge = formatter.parse(tv_interptnTestchrg_datetime.getText().toString());
                   System.out.println(lastTestCharge);
               } catch (ParseException e) {
                   e.printStackTrace();
               }
           }
       if (lastTestCharge != null) {
              if (lastTestCharge.after(testTime)) {
                  Log.i("app", "Date1 is after Date2");
              }
              if (lastTestCharge.before(testTime)) {
                  Log.i("app", "Date1 is before Date2");
                  isValidDateTime = true;
              }
              if (lastTestCharge.equals(testTime)) {
                  isValidDateTime = false;
                  Log.i("app", "Date1 is equal Date2");
              }
          } else {
              // no reference time to compare against
              isValidDateTime = true;
          }
       }catch (Exception e){
           e.printStackTrace();
       }
        return isValidDateTime;
    }

    /**
     * Check for the test charge dialog. An empty time returns false with no message, a time before
     * the interruption start shows a toast and returns false, and the selected percent must not be
     * negative.
     */
    private boolean valid() {
        TextView spinnVal = (TextView)spin.getSelectedView();
        if(Trial_time.length() == 0){
            Trial_time.setTextColor(Color.BLACK);
            return false;
        }
        if (!isDateTimeValid(tv_interptnstart_datetime.getText().toString(),Trial_time.getText().toString())) {
            Toast.makeText(this, "Test Charge Time must be after Interrup./Tripping Start Time", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The percent text is parsed as an integer.
        if(Integer.valueOf(spinnVal.getText().toString())<0){
            spinnVal.setError("");
            spinnVal.setTextColor(Color.BLACK);
            return false;
        }
        return true;
    }

    /**
     * Fetches the restoration details for a serial number through Retrofit and stores them with
     * ptw_db.addRestorationDetails. enqueue runs the call off the UI thread and returns at once,
     * and the first argument is a fixed value.
     */
    public void callApi(int srlno) {
        Call<List<Request_add_modal>> call = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).getTestResponse("01091981",String.valueOf(srlno));
        call.enqueue(new Callback<List<Request_add_modal>>() {
            @Override
            public void onResponse(Call<List<Request_add_modal>> call, Response<List<Request_add_modal>> response) {
                // Only successful HTTP replies are stored, and a failed call shows a toast.
                if (response.isSuccessful()) {
                    List<Request_add_modal> list_tested = new ArrayList<>();
                    try {
                        // A null body makes addAll throw, which the catch logs.
                        list_tested.addAll(response.body());
                        ptw_db.addRestorationDetails(list_tested);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Request_add_modal>> call, Throwable t) {
                Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

       /**
        * Opens the test charge dialog for the serial number in modalPendingInterrupt, which must
        * be set. The restoration details are fetched at once, View opens their list, and Add
        * checks the time and percent before posting them with AddTestChargeTimeAsynk.
        */
       private void  addTestcharge() {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.testchargepop);
            dialog.show();
            ImageView img_close=(ImageView)dialog.findViewById(R.id.img_close);
            final Button add_btn=(Button)dialog.findViewById(R.id.add_btn);
           Remarks = (EditText)dialog.findViewById(R.id.remarks_ed);

           Button view_btn=(Button)dialog.findViewById(R.id.view_btn);
            callApi(modalPendingInterrupt.getSrlno());

           view_btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The view screen is started 1000 ms after the tap and receives the serial
                   // number as IntrSrNo.
                   Handler handler = new Handler();
                   final Runnable r = new Runnable() {
                       public void run() {
                           Intent intent = new Intent(InterruptionDetailsActivity.this, TestChargeViewActivity.class);
                           intent.putExtra("IntrSrNo",modalPendingInterrupt.getSrlno());
                           startActivity(intent);
                       }
                   };
                   handler.postDelayed(r, 1000);

               }
           });
            add_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add needs valid() and a time later than the previous test charge. The dialog
                    // is dismissed before the task is created, and the task copies the dialog
                    // values when it is constructed.
                    if (valid()) {
                        if (isDateTimeGreaterValid()) {
                            dialog.dismiss();
                            new AddTestChargeTimeAsynk().execute();
                        }
                        else{
                            Toast.makeText(InterruptionDetailsActivity.this, "Entered date/time value should greater than previous date/time value", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Trial_time and spin are rebound here, after the listeners are attached. The
            // listeners read these fields only when tapped, and by then the fields point at this
            // dialog's views.
            Trial_time=(TextView) dialog.findViewById(R.id.id_Time_ed);
            spin = (Spinner) dialog.findViewById(R.id.spinner);
            // The percent spinner offers the Restoration strings from 0 to 100, and
            // AddTestChargeTimeAsynk sends the selected text as the percent.
            ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,Restoration);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin.setAdapter(adapter);
            img_calender=(ImageView)dialog.findViewById(R.id.imageView4);
            img_calender.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    final Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    // The picker opens on the mCalendar date, and the year, month and day set just
                    // above are not passed to it.
                    DatePickerDialog dialogw = new DatePickerDialog(mContext, requestDateTimePicker3, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                    dialogw.show();

                }
            });


        }

    /**
     * Reopens this screen on an interruption that is already running. The rows for srNo are copied
     * into a ModalPendingInterrupt and passed back as a pending record with click "CLOSED", so
     * every field is restored. If several rows come back, the last one wins.
     */
    private void okbtnpress(int srNo) {
        ModalPendingInterrupt mod = new ModalPendingInterrupt();

        // The rows for the serial number come from the local database.
        ArrayList<InterruptDataModal> po = ptw_db.FetchIndividualIntruptionData(srNo);

        Integer x = 0;

        for (int i = 0; i < po.size(); i++) {

            // Rows with SENT_FLAG "1" are copied as stored. Other rows have their codes turned
            // into descriptions through the ptw_db lookups, which is the form the loaders match
            // against; a voltage id, for example, becomes its description.
            if (po.get(i).getSENT_FLAG().equalsIgnoreCase("1")) {

                mod.setVoltageLevel(po.get(i).getVOLTAGE_LEVEL());
                mod.setConnectedFeeder(po.get(i).getCONNECTED_TRUNCK_FEEDE());
                mod.setConnectedGssPss(po.get(i).getCONNECTED_GSS_PSS());
                mod.setDelayDueTo(po.get(i).getDELAY_DUE_TO());
                mod.setDelaySubCategory(po.get(i).getDELAY_SUB_CATEGORY());
                mod.setEquipmentType(po.get(i).getEQUIPMENT_TYPE());
                mod.setGssPssName(po.get(i).getGSS_PSS_NAME());
                mod.setMethodOfRestoration(po.get(i).getMETHOD_OF_RESTORATION());
                mod.setWeatherId(po.get(i).getWEATHER_ID());
                mod.setRelayAction(po.get(i).getREALY_ACTION());
                try {
                    int res = Integer.parseInt(po.get(i).getRESTORATION());
                    mod.setRestore(res);
                } catch (Exception e) {
                    e.printStackTrace();

                    mod.setRestore(x);

                }
                mod.setTrippingResponsibility(po.get(i).getTRIPPING_RESPONSIBILITY());
                mod.setInterruptionType(po.get(i).getTYPE_OF_INTERRUPT());
                mod.setInterruptionSubtype(po.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE());
                mod.setRestoredBy(po.get(i).getRESTORED_BY());
                mod.setFaultInfo(po.get(i).getFAULT_INFO());
                mod.setEQUIPMENT_IDS(po.get(i).getEQUIPMENT_ID());
                mod.setPtwRequired(po.get(i).getIS_PTW_REQUIRED());
            } else {
                mod.setVoltageLevel(ptw_db.getVoltageLevelDesc(po.get(i).getVOLTAGE_LEVEL()));
                mod.setConnectedFeeder(ptw_db.getTrunkFeeder_Desc(po.get(i).getCONNECTED_TRUNCK_FEEDE()));
                mod.setConnectedGssPss
                        (ptw_db.getConnectedGssPss_Desc(po.get(i).getCONNECTED_GSS_PSS()));

                mod.setDelayDueTo(ptw_db.getDelayDueTo_Desc(po.get(i).getDELAY_DUE_TO()));

                mod.setEquipmentType(ptw_db.getEQUIPMENT_TYPE_Desc(po.get(i).getEQUIPMENT_TYPE()));
                mod.setGssPssName(ptw_db.getGsspssName(po.get(i).getGSS_PSS_NAME()));
                mod.setRelayAction(ptw_db.getRelay_Action_Desc(po.get(i).getREALY_ACTION()));
                try {
                    int res = Integer.parseInt(po.get(i).getRESTORATION());
                    mod.setRestore(res);
                } catch (Exception e) {
                    e.printStackTrace();

                    mod.setRestore(x);

                }

                mod.setWeatherId(ptw_db.getWeather_Desc(po.get(i).getWEATHER_ID()));

                System.out.println("testtt" + ptw_db.getWeather_Desc(po.get(i).getWEATHER_ID()));
                mod.setTrippingResponsibility(ptw_db.getTrippingResponsibility_Desc(po.get(i).getTRIPPING_RESPONSIBILITY()));
                mod.setInterruptionType(ptw_db.getINTR_TYPE_Desc(po.get(i).getTYPE_OF_INTERRUPT()));
                mod.setRestoredBy(ptw_db.getRestoreBy_Desc(po.get(i).getRESTORED_BY()));
                mod.setInterruptionSubtype(ptw_db.getINTR_SUB_TYPE_Desc(po.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE()));
                mod.setFaultInfo(po.get(i).getFAULT_INFO());
                mod.setEQUIPMENT_IDS(po.get(i).getEQUIPMENT_ID());

                mod.setDelaySubCategory(po.get(i).getDELAY_SUB_CATEGORY());

                mod.setMethodOfRestoration(po.get(i).getMETHOD_OF_RESTORATION());
                // For these rows the PTW value becomes only "N" or "Y": any stored value other
                // than "N" becomes "Y".
                if ((po.get(i).getIS_PTW_REQUIRED()).equalsIgnoreCase("N")) {

                    mod.setPtwRequired("N");
                } else {
                    mod.setPtwRequired("Y");
                }
            }

            mod.setEntryBy(po.get(i).getINSERTED_BY());
            mod.setEntryOn(po.get(i).getINTERRUPT_START_TIME());
            mod.setFaultCurrent(po.get(i).getFAULT_CURRENT());
            mod.setInterruptionEndDate(po.get(i).getINTERRUPT_END_TIME());
            mod.setInterruptionStartDate(po.get(i).getINTERRUPT_START_TIME());
            mod.setInterruptionRemark(po.get(i).getREMARKS());


            mod.setLoadAmsp(Double.parseDouble(po.get(i).getLOAD_AMP()));
            mod.setNoOfLoadshedding(x);


            mod.setOnAccountOf("");


            mod.setOperatorName(po.get(i).getOPERATOR_NAME());

            mod.setOvCode(po.get(i).getOV_ODE());

            mod.setOvFlag(po.get(i).getOV_REQUIRED());

            // The serial number and the consumer count fall back to 0 when they do not parse.
            try {
                int res = Integer.parseInt(po.get(i).getSRLNO());
                mod.setSrlno(res);

            } catch (Exception e) {

                mod.setSrlno(x);

            }

            try {
                int res = Integer.parseInt(po.get(i).getAFFCT_CONS_CNT());
                mod.setAffLtConsCnt(res);

            } catch (Exception e) {

                mod.setAffLtConsCnt(x);

            }


            mod.setUpdatedOn("");

            mod.setTestChargeDate(po.get(i).getTRAIL_TIME());

            mod.setUpdatedBy(po.get(i).getUPDATED_BY());

            mod.setStatus(po.get(i).getSAVE_STATUS());

            mod.setPsrno(po.get(i).getPSR_NO());

            mod.setAFFECTED_AREA(po.get(i).getAFFECTED_AREA());

            mod.setAPP_PK_ID((po.get(i).getINTERRUPT_KEY()));

            mod.setAPP_PSRNO(po.get(i).getAPP_PSRNO());

            mod.setEntryBy(po.get(i).getINSERTED_BY());

            mod.setUpdatedBy(po.get(i).getUPDATED_BY());

            mod.setFaultLocation(po.get(i).getFAULT_LOCATION());
        }

        // The screen restarts itself with the rebuilt record, and both overridePendingTransition
        // calls make the swap happen without animation.
        Intent intent = new Intent(InterruptionDetailsActivity.this, InterruptionDetailsActivity.class);
        intent.putExtra("data", mod);
        intent.putExtra("from", "pending");
        intent.putExtra("click", "CLOSED");
        intent.putExtra("srNo", srNo);
        startActivity(intent);
        overridePendingTransition(0, 0);
        overridePendingTransition(0, 0);
        finish();

    }

    @Override
    public void getSelectedName(String equipment)
    {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    /**
     * Posts one extra test charge time for the serial number in modalPendingInterrupt. The time,
     * percent and remark are read from the dialog views when the task object is created on the UI
     * thread, so doInBackground does not touch the views.
     */
    private class AddTestChargeTimeAsynk extends AsyncTask<String, Void, String> {

        String time = Trial_time.getText().toString();
        String per =  spin.getSelectedItem().toString();
        String remark =    Remarks.getText().toString();
        String currentDateandTime = CommonMethods.getCurrentDate();


        @Override
        protected String doInBackground(String... params) {
            String SOAP_ACTION = "http://tempuri.org/add_test_charge_time";
            String METHOD_NAME = "add_test_charge_time";
            String NAMESPACE = "http://tempuri.org/";
            String URL = "https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";
            SoapObject request = null;

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER".trim());
            request.addProperty("srlno", modalPendingInterrupt.getSrlno());

            request.addProperty("test_charge_date", time.toString().trim());
            request.addProperty("restor_percent", per.toString().trim());
            request.addProperty("trial_time_remark", remark.toString().trim());
            request.addProperty("inserted_by", P_Loginid);
            request.addProperty("source", "mobile");
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // Uses a .NET-style SOAP 1.1 envelope, and the call times out after 40 seconds.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTranport = new HttpTransportSE(URL, 40 * 1000);
            responseAdtcTime = "";
            try {
                androidHttpTranport.call(SOAP_ACTION, envelope);

                // A SOAP fault's text becomes the response; otherwise the
                // add_test_charge_timeResult property is read. Only "1" counts as success in
                // onPostExecute.
                if (envelope.bodyIn instanceof org.ksoap2.SoapFault) {
                    SoapFault result = (SoapFault) envelope.bodyIn;
                    responseAdtcTime = result.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    responseAdtcTime = result.getProperty("add_test_charge_timeResult").toString();
                }
                System.out.println("responseAdtcTime " + responseAdtcTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the call throws, responseAdtcTime stays an empty string, and that value is
            // returned and judged by onPostExecute.
            return responseAdtcTime;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result.equalsIgnoreCase("1")) {
                    // On success the main restoration spinner moves to the dialog spinner's
                    // position and the test charge label shows the new time. New entries then go
                    // to the pending list.
                    spn_intrptn_restoration.setSelection(spin.getSelectedItemPosition());
                    tv_interptnTestchrg_datetime.setText(time);
                    Toast.makeText(InterruptionDetailsActivity.this, "Test charge time added. ", Toast.LENGTH_SHORT).show();
                    if(!from.equalsIgnoreCase("pending")) {

                        Intent intent = new Intent(InterruptionDetailsActivity.this, InterruptionPendingActivity.class);
                        startActivity(intent);
                    }
                } else
                    Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong. ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Posts a fixed sample UPDATE_Interruption_Records request to the service.
    class RetrieveFeedTask extends AsyncTask<String, Void, String> {
        /**
         * Writes the fixed envelope with its byte length, reads the whole reply into one string
         * and parses it. Errors are logged, and the method always returns an empty string.
         */
        @Override
        protected String doInBackground(String... params) {

            try {

                try {

                    URL url= new URL("https://portal.service.example:5059/SKAPPService/SKAPPService.asmx");
                    HttpURLConnection conn= (HttpURLConnection) url.openConnection();
                    String xml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\r\n"
                            + "<soapenv:Header/>\r\n"
                            + "<soapenv:Body>\r\n"
                            + "<tem:UPDATE_Interruption_Records>\r\n"




                            +"<!--Optional:-->\n"
                            +"<tem:UPDATE_SRLNO>81</tem:UPDATE_SRLNO>\r\n"
                            +"<!--Optional:-->\n"
                            +"<tem:VOLTAGE_LEVEL_ID>132</tem:VOLTAGE_LEVEL_ID>\r\n"
                            +"<tem:EQUIPMENT_TYPE_ID>FDR</tem:EQUIPMENT_TYPE_ID>\r\n"
                            +"<tem:EQUIPMENT_ID>7,8,9</tem:EQUIPMENT_ID>\r\n"
                            +"<tem:INTERR_TYPE_ID>1</tem:INTERR_TYPE_ID>\r\n"
                            +"<tem:INTERR_SUBTYPE_ID>103</tem:INTERR_SUBTYPE_ID>\r\n"
                            +"<tem:INTERR_START_DATE>05,APR-2022 04:44</tem:INTERR_START_DATE>\r\n"
                            +"<tem:PSRNO>81</tem:PSRNO>\r\n"
                            +"<tem:LOAD>12</tem:LOAD>\r\n"
                            +"<tem:RELAY_ACTION>O/C</tem:RELAY_ACTION>\r\n"
                            +"<tem:FAULT_CURRENT>876</tem:FAULT_CURRENT>\r\n"
                            +"<tem:PTW_FLAG>N</tem:PTW_FLAG>\r\n"
                            +"<tem:INTERR_END_DATE>05,APR-2022 04:44</tem:INTERR_END_DATE>\r\n"
                            +"<tem:TEST_CHARGE_DATE>05,APR-2022 04:44</tem:TEST_CHARGE_DATE>\r\n"
                            +"<tem:RESTOR_PERCENT>3</tem:RESTOR_PERCENT>\r\n"
                            +"<tem:OPERATOR_NAME>ERTY</tem:OPERATOR_NAME>\r\n"
                            +"<tem:CONNECTED_GSSPSS>20</tem:CONNECTED_GSSPSS>\r\n"
                            +"<tem:CONNECTED_FEEDER>192</tem:CONNECTED_FEEDER>\r\n"
                            +"<tem:OV_REQUIRED_FLAG>N</tem:OV_REQUIRED_FLAG>\r\n"
                            +"<tem:OV_CODE>132435</tem:OV_CODE>\r\n"
                            +"<tem:RESTORED_BY>RPZ</tem:RESTORED_BY>\r\n"
                            +"<tem:TRIRESPONSBLTY>NODL</tem:TRIRESPONSBLTY>\r\n"
                            +"<tem:DELAY_DUE_TO>AUT</tem:DELAY_DUE_TO>\r\n"
                            +"<tem:DELAY_SUB_CAT>OTHERS</tem:DELAY_SUB_CAT>\r\n"
                            +"<tem:FAULT_INFO>DMSFPI</tem:FAULT_INFO>\r\n"
                            +"<tem:METHODOFRSTRN>OTHERS</tem:METHODOFRSTRN>\r\n"
                            +"<tem:AFFECTEDAREA>1scsd</tem:AFFECTEDAREA>\r\n"
                            +"<tem:INTER_REMARK>fsdcfs</tem:INTER_REMARK>\r\n"
                            +"<tem:STATUS>LIVE</tem:STATUS>\r\n"
                            +"<tem:UPDATED_BY>2</tem:UPDATED_BY>\r\n"
                            +"<tem:GSSPSS_ID>3</tem:GSSPSS_ID>\r\n"



                            +"<tem:UPDATE_Interruption_Records>\r\n"




                            + "</soapenv:Body>\r\n" + "</soapenv:Envelope>\r\n";



                    byte[] buffer = xml.getBytes();
                    String SOAPAction="http://tempuri.org/UPDATE_Interruption_Records";
                    conn.setRequestProperty("Content-Length", String.valueOf(buffer.length));
                    conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                    conn.setRequestProperty("SOAPAction", SOAPAction);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    OutputStream out= conn.getOutputStream();
                    out.write(buffer);
                    // The reply is read line by line and joined without line breaks.
                    InputStreamReader isr=new InputStreamReader(conn.getInputStream());
                    BufferedReader in=new BufferedReader(isr);

                    String responseCurtailedLoad = "";
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        // Append server response in string
                        responseCurtailedLoad += line;
                    }
                    Document response_la=parseXmlFile(responseCurtailedLoad);
                    System.out.println("SAD=="+responseCurtailedLoad);
                    response_la.getElementsByTagName("ns3:ScadaFeederEventsDataResponse");




                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the progress dialog only when a network is connected or connecting. Otherwise
            // it shows an alert whose two buttons both just close it.
            ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                progressDialog = ProgressDialog.show(InterruptionDetailsActivity.this,
                        "Fetching Data",
                        "Please Wait:: connecting to server");
            } else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        InterruptionDetailsActivity.this);
                // Set the alert dialog title
                builder.setTitle("Enable Data");
                // Set the alert dialog message
                builder.setMessage("Enable Data & Retry")
                        // Set cancelable false for when the user clicks on the outside
                        // the Dialog Box then it will remain show
                        .setCancelable(false)
                        // Set the action buttons
                        .setPositiveButton("Retry",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // If user click yes then dialog box is canceled.
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // If user click no then dialog box is canceled.
                                        dialog.cancel();

                                    }
                                });

                // Create the alert dialog and show it
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                progressDialog.dismiss();
                if (result != null) {
                    System.out.println("ASdf==" + result);
                    Document doc = parseXmlFile(result);
                    doc.getDocumentElement().normalize();



                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads an XML document from the URL given as the first parameter and keeps the text content
     * of its first node in the response field. It returns null, so onPostExecute only logs.
     */
    private class checkSyncData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... param) {

            String strURL = param[0];
            Log.d("DemoApp", " strURL   " + strURL);
            String URL = strURL;



            try {
                URL url = new URL(URL);
                DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document doc = db.parse(new InputSource(url.openStream()));
                doc.getDocumentElement().normalize();
                response=doc.getFirstChild().getTextContent();
                System.out.println("sdfgt=="+response);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            InterruptionDetailsActivity.this);
                    // Set the alert dialog title
                    builder.setTitle("Enable Data");
                    // Set the alert dialog message
                    builder.setMessage("Enable Data & Retry")
                            // Set cancelable false for when the user clicks on the outside
                            // the Dialog Box then it will remain show
                            .setCancelable(false)
                            // Set the action buttons
                            .setPositiveButton("Retry",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int id) {
                                            // If user click yes then dialog box is canceled.
                                            dialog.cancel();
                                        }
                                    })
                            .setNegativeButton("Exit App",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int id) {
                                            // If user click no then dialog box is canceled.
                                            dialog.cancel();
                                        }
                                    });

                    // Create the alert dialog and show it
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPostExecute(String string) {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    activeNetwork.isConnectedOrConnecting();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("DemoApp", " str   " + string);
        }
    }

    // Sends the edited interruption record to the web service; empty or "null" values fall back to defaults.
    private class postOutageRequestUpdateData extends AsyncTask<String, Void, String> {

        /**
         * Shows a progress dialog that cannot be cancelled while the call runs, stored in the
         * shared progressDialog field.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("submitting data...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Builds the UPDATE_Interruption_Records request. Most values come from
         * interruptDataModal; numeric ids are parsed, and a parse failure or a null
         * interruptDataModal keeps the default of 0 or "". PSR number, load, times, operator, OV
         * code, area, consumer count and remarks are read from the views instead.
         */
        @Override
        protected String doInBackground(String... params) {
            String SOAP_ACTIONLOctn = "http://tempuri.org/UPDATE_Interruption_Records";
            String METHOD_NAME = "UPDATE_Interruption_Records";
            String NAMESAPCE = "http://tempuri.org/";
            String LINK_URLOctn = "https://service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";

            SoapObject request = new SoapObject(NAMESAPCE, METHOD_NAME);
            String VOLTAGE_LEVEL="";
            int GSS_PSS_NAME=0;
            String EQUIPMENT_TYPE="";
            String EQUIPMENT_ID="";
            int TYPE_OF_INTERRUPT=0;
            int TYPE_OF_INTERRUPT_SUB_TYPE=0;
            String INTERRUPT_START_TIME="";
            String REALY_ACTION="";
            String FAULT_CURRENT = et_intrptn_fault_curnt.getText().toString().trim();
            int RESTORATION = 0;
            int CONNECTED_GSS_PSS=0;
            int CONNECTED_TRUNCK_FEEDE=0;
            String RESTORED_BY="";
            String TRIPPING_RESPONSIBILITY="";
            String DELAY_DUE_TO="";
            String DELAY_SUB_CATEGORY="";
            String FAULT_INFO="";
            String FAULT_LOCATION="";
            String METHOD_OF_RESTORATION="";
            String IS_PTW_REQUIRED="N";
            String OV_REQUIRED="";
            int srlNo=0;

            // srlNo stays 0 when the pending record has no serial number.
            try {
                if (modalPendingInterrupt.getSrlno() != null) {
                    srlNo = modalPendingInterrupt.getSrlno();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getVOLTAGE_LEVEL() != null && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("null") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("NULL")) {
                    VOLTAGE_LEVEL = interruptDataModal.getVOLTAGE_LEVEL();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getGSS_PSS_NAME() != null && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("NULL") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("null")) {
                    // GSS/PSS, interruption type and subtype, restoration, and the connected
                    // station and feeder must parse as integers, or 0 is sent.
                    GSS_PSS_NAME = Integer.parseInt(interruptDataModal.getGSS_PSS_NAME());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getEQUIPMENT_TYPE() != null && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("NULL")) {
                    EQUIPMENT_TYPE = interruptDataModal.getEQUIPMENT_TYPE();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getEQUIPMENT_ID() != null && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("NULL") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("null")) {
                    EQUIPMENT_ID = interruptDataModal.getEQUIPMENT_ID();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT() != null && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE() != null && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT_SUB_TYPE = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (interruptDataModal.getINTERRUPT_START_TIME() != null && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("NULL") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("null")) {
                    INTERRUPT_START_TIME = interruptDataModal.getINTERRUPT_START_TIME();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getREALY_ACTION() != null && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("null") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("NULL")) {
                    REALY_ACTION = interruptDataModal.getREALY_ACTION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (interruptDataModal.getRESTORATION() != null && !interruptDataModal.getRESTORATION().equalsIgnoreCase("") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("null")) {
                    RESTORATION = Integer.parseInt(interruptDataModal.getRESTORATION());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getCONNECTED_GSS_PSS() != null && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("null") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("NULL")) {
                    CONNECTED_GSS_PSS = Integer.parseInt(interruptDataModal.getCONNECTED_GSS_PSS());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getCONNECTED_TRUNCK_FEEDE() != null && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("NULL") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("null")) {
                    CONNECTED_TRUNCK_FEEDE = Integer.parseInt(interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getRESTORED_BY() != null && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("null") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("NULL")) {
                    RESTORED_BY = interruptDataModal.getRESTORED_BY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (interruptDataModal.getTRIPPING_RESPONSIBILITY() != null && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("NULL") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("null")) {
                    TRIPPING_RESPONSIBILITY = interruptDataModal.getTRIPPING_RESPONSIBILITY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getDELAY_DUE_TO() != null && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("null")) {
                    DELAY_DUE_TO = interruptDataModal.getDELAY_DUE_TO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getDELAY_SUB_CATEGORY() != null && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("null")) {
                    DELAY_SUB_CATEGORY = interruptDataModal.getDELAY_SUB_CATEGORY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getFAULT_INFO() != null && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("NULL")) {
                    FAULT_INFO = interruptDataModal.getFAULT_INFO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getFAULT_LOCATION() != null && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("") && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("NULL")) {
                    FAULT_LOCATION = interruptDataModal.getFAULT_LOCATION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getMETHOD_OF_RESTORATION() != null && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("null")) {
                    METHOD_OF_RESTORATION = interruptDataModal.getMETHOD_OF_RESTORATION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("NULL") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null")) {
                    IS_PTW_REQUIRED = interruptDataModal.getIS_PTW_REQUIRED();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getOV_REQUIRED() != null && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("null") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("NULL")) {
                    OV_REQUIRED = interruptDataModal.getOV_REQUIRED();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            request.addProperty("UPDATE_SRLNO", srlNo);
            request.addProperty("VOLTAGE_LEVEL_ID", VOLTAGE_LEVEL);
            request.addProperty("GSSPSS_ID", GSS_PSS_NAME);
            request.addProperty("EQUIPMENT_TYPE_ID", EQUIPMENT_TYPE);
            request.addProperty("EQUIPMENT_ID", EQUIPMENT_ID);
            request.addProperty("INTERR_TYPE_ID", TYPE_OF_INTERRUPT);
            request.addProperty("INTERR_SUBTYPE_ID", TYPE_OF_INTERRUPT_SUB_TYPE);
            request.addProperty("INTERR_START_DATE", INTERRUPT_START_TIME);
            request.addProperty("PSRNO", et_psrno.getText().toString());
            request.addProperty("LOAD", et_interptn_load.getText().toString());
            request.addProperty("RELAY_ACTION", REALY_ACTION);
            request.addProperty("FAULT_CURRENT", FAULT_CURRENT);
            request.addProperty("PTW_FLAG", IS_PTW_REQUIRED);
            // The test charge and end dates come from the labels at send time, not from
            // interruptDataModal.
            request.addProperty("TEST_CHARGE_DATE", tv_interptnTestchrg_datetime.getText().toString().trim());
            request.addProperty("INTERR_END_DATE", tv_interptnend_datetime.getText().toString().trim());
            request.addProperty("RESTOR_PERCENT", RESTORATION);
            request.addProperty("OPERATOR_NAME", et_intrptn_operator.getText().toString().trim());
            request.addProperty("CONNECTED_GSSPSS", CONNECTED_GSS_PSS);
            request.addProperty("CONNECTED_FEEDER", CONNECTED_TRUNCK_FEEDE);
            request.addProperty("OV_REQUIRED_FLAG", OV_REQUIRED);
            request.addProperty("OV_CODE", spn_ov_code.getText().toString().trim());
            request.addProperty("RESTORED_BY", RESTORED_BY);
            request.addProperty("TRIRESPONSBLTY", TRIPPING_RESPONSIBILITY);
            request.addProperty("DELAY_DUE_TO", DELAY_DUE_TO);
            request.addProperty("DELAY_SUB_CAT", DELAY_SUB_CATEGORY);
            request.addProperty("FAULT_INFO", FAULT_INFO);
            request.addProperty("FAULT_LOC", FAULT_LOCATION);
            request.addProperty("METHODOFRSTRN", METHOD_OF_RESTORATION);
            request.addProperty("AFFECTEDAREA", et_affected_area.getText().toString().trim());
            // The LT consumer count falls back to 0 when the field is not a number, and the HT
            // count is always 0.
            try {
                request.addProperty("lt_consumer_cnt", Integer.parseInt(et_affected_consumer.getText().toString().trim()));
                request.addProperty("ht_effected_consumer_cnt",0);
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("lt_consumer_cnt", 0);
                request.addProperty("ht_effected_consumer_cnt",0);
            }
            request.addProperty("INTER_REMARK",et_remarks.getText().toString().trim());
            try {
                // STATUS is CLOSED only for a close tap.
                if(isClosBtnCLikcnt.equalsIgnoreCase("1")){
                    request.addProperty("STATUS", "CLOSED");
                }else{
                    request.addProperty("STATUS", "LIVE");
                }
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("STATUS", "LIVE");
            }
            // UPDATED_BY is the logged-in user's id parsed as an integer.
            request.addProperty("UPDATED_BY", Integer.parseInt(P_Loginid));

            try {
                request.addProperty("APPK_ID", interruptDataModal.getINTERRUPT_KEY());
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("APPK_ID", "sadf234");
            }
            try {
                request.addProperty("APP_PSRNO", interruptDataModal.getAPP_PSRNO());
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("APP_PSRNO", "");
            }
            try {
                request.addProperty("weatherid",interruptDataModal.getWEATHER_ID() );
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("weatherid", "");
            }

            try {
                System.out.println("value UPDATE_SRLNO==" + srlNo);
                System.out.println("value UPDATE_SRLNO==" + VOLTAGE_LEVEL);
                System.out.println("value UPDATE_SRLNO==" + GSS_PSS_NAME);
                System.out.println("value UPDATE_SRLNO==" + EQUIPMENT_TYPE);
                System.out.println("value UPDATE_SRLNO==" + EQUIPMENT_ID);
                System.out.println("value UPDATE_SRLNO==" + TYPE_OF_INTERRUPT);
                System.out.println("value UPDATE_SRLNO==" + TYPE_OF_INTERRUPT_SUB_TYPE);
                System.out.println("value UPDATE_SRLNO==" + INTERRUPT_START_TIME);
                System.out.println("value UPDATE_SRLNO==" + REALY_ACTION);
                System.out.println("value UPDATE_SRLNO==" + FAULT_CURRENT);
                System.out.println("value UPDATE_SRLNO==" + RESTORATION);
                System.out.println("value UPDATE_SRLNO==" + CONNECTED_GSS_PSS);
                System.out.println("value UPDATE_SRLNO==" + CONNECTED_TRUNCK_FEEDE);
                System.out.println("value UPDATE_SRLNO==" + RESTORED_BY);
                System.out.println("value UPDATE_SRLNO==" + TRIPPING_RESPONSIBILITY);
                System.out.println("value UPDATE_SRLNO==" + DELAY_DUE_TO);
                System.out.println("value UPDATE_SRLNO==" + DELAY_SUB_CATEGORY);
                System.out.println("value UPDATE_SRLNO==" + FAULT_INFO);
                System.out.println("value UPDATE_SRLNO==" + METHOD_OF_RESTORATION);
                System.out.println("AFFECTEDAREA" + et_affected_area.getText().toString().trim());
                System.out.println("AFFECTEDCONS" + et_affected_consumer.getText().toString().trim());
                System.out.println("FAULT_LOC" + et_fault_location.getText().toString().trim());
                System.out.println("weatherid  " + interruptDataModal.getWEATHER_ID());
                System.out.println("Trial time  " + tv_interptnTestchrg_datetime.getText().toString().trim());
                System.out.println("Updated By  " + Integer.parseInt(P_Loginid));
            }catch (Exception e){
                e.printStackTrace();
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(LINK_URLOctn);

            try {
                // The reply is read as a primitive string. A fault or any exception leaves
                // responseSaveReq at its earlier value.
                androidHttpTransport.call(SOAP_ACTIONLOctn, envelope);
                SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                responseSaveReq = sa.toString();
                System.out.println("sdfg==" + responseSaveReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseSaveReq;

        }

        /**
         * The reply "1" means the server accepted the update. The local row is then written again,
         * and the next step is the PTW redirect or the plain success dialog, both keyed by the
         * record's INTERRUPT_KEY. Any other non-null reply enables the submit buttons again.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (response != null) {
                if (response.equals("1")) {
                    // closed requests are stored with status 3, others with 2
                    String req_status = "2";
                    if(isClosBtnCLikcnt.equalsIgnoreCase("1")){
                         req_status = "3";
                    }

                    // The local row is written with the current form values, and restorationDesc
                    // goes in here as the raw spinner text.
                    ptw_db.updateInterrupt(voltageId, gssPssId, equipmentTypeId, equipmentName, interruptOutageId, interruptOutageSubtypeId,
                            interptnstart_date, et_psrno.getText().toString().trim(), "",
                            et_csrno.getText().toString().trim(), et_interptn_load.getText().toString().trim(), relayActionId,
                            et_intrptn_fault_curnt.getText().toString().trim(), ptwFlag, isClosBtnCLikcnt, interptnTestchrg_datetime,
                            interptnend_datetime, restorationDesc, et_intrptn_operator.getText().toString().trim(), weatherId, connectedGssId,
                            trunckFeederID, ovRequired, spn_ov_code.getText().toString().trim(), restoredById, trippingResponsibilityId,
                            delayDueToId, subDelayCat,
                            faultInfo, methodRestoration, et_affected_area.getText().toString().trim(), et_affected_consumer.getText().toString().trim(), ptw_reg_no, equipmentNamesId,
                            et_remarks.getText().toString().trim(), req_status,
                            String.valueOf(modalPendingInterrupt.getSrlno()), "1", "1", interruptDataModal.getINSERTED_BY(), P_Loginid, et_fault_location.getText().toString());

                    Toast.makeText(mContext, "Interruption Request data updated successfully", Toast.LENGTH_SHORT).show();

                    if (ptwFlag.equalsIgnoreCase("y")) {
                        messageSuccessPTWRedirect(interruptDataModal.getINTERRUPT_KEY(), response);
                    }else{
                        messageSuccess(interruptDataModal.getINTERRUPT_KEY());
                    }
                } else {
                    Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    btn_intrptn_submit.setEnabled(true);
                    btn_intrptn_submit.setClickable(true);
                    btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
                    btn_submit_other.setEnabled(true);
                    btn_submit_other.setClickable(true);
                    btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));
                }
            } else {
                onBackPressed();
            }
            try {
                // Dismissing a second time after the branches does nothing once the dialog is
                // gone, and any failure is logged.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a new interruption with Add_Interruption_Records, mostly straight from
     * interruptDataModal. Each value whose read throws falls back to 0 or "", and the reply is
     * expected to be the new serial number.
     */
    private class postOutageRequestSaveData extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("submitting data...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "Add_Interruption_Records";

            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            try {
                request.addProperty("VOLTAGE_LEVEL_ID", interruptDataModal.getVOLTAGE_LEVEL());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("VOLTAGE_LEVEL_ID", "");
            }
            try {
                request.addProperty("GSSPSS_ID", Integer.parseInt(interruptDataModal.getGSS_PSS_NAME()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("GSSPSS_ID", 0);
            }
            try {
                request.addProperty("EQUIPMENT_TYPE_ID", interruptDataModal.getEQUIPMENT_TYPE());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("EQUIPMENT_TYPE_ID", "");
            }
            try {
                request.addProperty("EQUIPMENT_ID", interruptDataModal.getEQUIPMENT_ID());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("EQUIPMENT_ID", "");
            }
            try {
                request.addProperty("INTERR_TYPE_ID", Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_TYPE_ID", 0);
            }
            try {
                request.addProperty("INTERR_SUBTYPE_ID", Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_SUBTYPE_ID", 0);
            }
            try {
                request.addProperty("INTERR_START_DATE", interruptDataModal.getINTERRUPT_START_TIME());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_START_DATE", "");
            }
            try {
                request.addProperty("PSRNO", et_psrno.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("PSRNO", "0");
            }
            try {
                request.addProperty("CSR_NO", interruptDataModal.getCSR_NO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("CSR_NO", "");
            }
            try {
                request.addProperty("LOAD", interruptDataModal.getLOAD_AMP());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                request.addProperty("RELAY_ACTION", interruptDataModal.getREALY_ACTION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("RELAY_ACTION", "");
            }
            try {
                request.addProperty("FAULT_CURRENT", interruptDataModal.getFAULT_CURRENT());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("FAULT_CURRENT", "");
            }
            try {
                // PTW_FLAG is "Y" for any stored value other than null, empty, "null" or "N".
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("N")) {
                    request.addProperty("PTW_FLAG", "Y");
                } else {
                    request.addProperty("PTW_FLAG", "N");
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("PTW_FLAG", "N");
            }
            try {
                // Times, restoration, station and OV values come from the stored row, not from the
                // labels.
                request.addProperty("TEST_CHARGE_DATE", interruptDataModal.getTRAIL_TIME());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("TEST_CHARGE_DATE", "");
            }
            try {
                request.addProperty("INTERR_END_DATE", interruptDataModal.getINTERRUPT_END_TIME());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_END_DATE", "");
            }
            try {
                request.addProperty("RESTOR_PERCENT", Integer.parseInt(interruptDataModal.getRESTORATION()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("RESTOR_PERCENT", 0);
            }
            try {
                request.addProperty("OPERATOR_NAME", interruptDataModal.getOPERATOR_NAME());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                request.addProperty("CONNECTED_GSSPSS", Integer.parseInt(interruptDataModal.getCONNECTED_GSS_PSS()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("CONNECTED_GSSPSS", 0);
            }
            try {
                request.addProperty("CONNECTED_FEEDER", Integer.parseInt(interruptDataModal.getCONNECTED_TRUNCK_FEEDE()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("CONNECTED_FEEDER", 0);
            }
            try {
                request.addProperty("OV_REQUIRED_FLAG", interruptDataModal.getOV_REQUIRED());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("OV_REQUIRED_FLAG", "");
            }

            try {
                request.addProperty("OV_CODE", interruptDataModal.getOV_ODE());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("OV_CODE", "");
            }

            try {
                request.addProperty("RESTORED_BY", interruptDataModal.getRESTORED_BY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("RESTORED_BY", "");
            }
            try {
                request.addProperty("TRIRESPONSBLTY", interruptDataModal.getTRIPPING_RESPONSIBILITY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("TRIRESPONSBLTY", "");
            }
            try {
                request.addProperty("DELAY_DUE_TO", interruptDataModal.getDELAY_DUE_TO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("DELAY_DUE_TO", "");
            }
            try {
                request.addProperty("DELAY_SUB_CAT", interruptDataModal.getDELAY_SUB_CATEGORY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("DELAY_SUB_CAT", "");
            }
            try {
                request.addProperty("FAULT_INFO", interruptDataModal.getFAULT_INFO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("FAULT_INFO", "");
            }
            try {
                request.addProperty("FAULT_LOC", interruptDataModal.getFAULT_LOCATION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("FAULT_LOC", "");
            }
            try {
                request.addProperty("METHODOFRSTRN", interruptDataModal.getMETHOD_OF_RESTORATION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("METHODOFRSTRN", interruptDataModal.getMETHOD_OF_RESTORATION());
            }

            // Affected area and remarks come from the views.
            request.addProperty("AFFECTEDAREA", et_affected_area.getText().toString().trim());

            try {
                // Same consumer count rule as the update call: 0 when the field is not a number,
                // and the HT count is always 0.
                request.addProperty("lt_consumer_cnt", Integer.parseInt(et_affected_consumer.getText().toString().trim()));
                request.addProperty("ht_effected_consumer_cnt", 0);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("lt_consumer_cnt", 0);
                request.addProperty("ht_effected_consumer_cnt", 0);
            }
            request.addProperty("INTER_REMARK", et_remarks.getText().toString().trim());
            // DISCOM and INSERTED_BY come from the login preferences, and
            // Integer.valueOf(P_Loginid) throws when P_Loginid is not numeric.
            request.addProperty("DISCOM", discom);
            try {
                request.addProperty("APPK_ID", interruptDataModal.getINTERRUPT_KEY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("APPK_ID", "sadf234");
            }
            try {
                request.addProperty("APP_PSRNO", interruptDataModal.getAPP_PSRNO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("APP_PSRNO", "");
            }
            request.addProperty("ENTRY_PAGE_FLAG", "mobile");
            try {
                request.addProperty("weatherid", interruptDataModal.getWEATHER_ID());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("weatherid", "");
            }
            request.addProperty("INSERTED_BY", Integer.valueOf(P_Loginid));
            try {
                request.addProperty("UPDATED_BY", interruptDataModal.getUPDATED_BY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("UPDATED_BY", "0");
            }

            try {
                if (isClosBtnCLikcnt.equalsIgnoreCase("1")) {
                    request.addProperty("STATUS", "CLOSED");
                } else {
                    request.addProperty("STATUS", "LIVE");
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("STATUS", "LIVE");
            }

            try {
                System.out.println("sadfg====" + interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getGSS_PSS_NAME()));
                System.out.println("sadfg====" + interruptDataModal.getEQUIPMENT_NAME());
                System.out.println("sadfg====" + interruptDataModal.getEQUIPMENT_TYPE());
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT()));
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE()));
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getRESTORATION()));
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getIS_PTW_REQUIRED());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("PSR_NO" + et_psrno.getText().toString().trim());
                System.out.println("FAULT_LOC" + et_fault_location.getText().toString().trim());
                System.out.println("weatherId====" + interruptDataModal.getWEATHER_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                // The SOAP action is the namespace followed by the method name. The reply is
                // either a SoapFault's text or the Add_Interruption_RecordsResult property.
                androidHttpTransport.call("http://tempuri.org/" + METHOD_NAME, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault response = (SoapFault) envelope.bodyIn;
                    responseUpdateReq = response.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responseUpdateReq = response.getProperty("Add_Interruption_RecordsResult").toString();
                }
                System.out.println("Intrresponse==" + responseUpdateReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseUpdateReq;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A reply of "1", or any text that is not all digits, counts as a failure and enables
            // the submit buttons again. An all-digit reply such as "245" is the new serial number:
            // it is stored against ptw_reg_no, and then the PTW redirect, the test charge dialog
            // (when the plus button started the save) or the plain success dialog follows.
            if (result != null) {
                if (result.equals("1") || !result.trim().matches("^[0-9]*$")) {
                    Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    btn_intrptn_submit.setEnabled(true);
                    btn_intrptn_submit.setClickable(true);
                    btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
                    btn_submit_other.setEnabled(true);
                    btn_submit_other.setClickable(true);
                    btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));
                } else {
                    ptw_db.updateDB_Interrupt(ptw_reg_no, result, "1", "1");
                    if (ptwFlag.equalsIgnoreCase("y")) {
                        messageSuccessPTWRedirect(interruptDataModal.getINTERRUPT_KEY(), result);
                    } else {
                        if (isTcPlusBtnClick.equalsIgnoreCase("1")) {
                            messageSuccessWithTcTime(interruptDataModal.getINTERRUPT_KEY(), result);
                        } else {
                            messageSuccess(interruptDataModal.getINTERRUPT_KEY());
                        }
                    }
                    Toast.makeText(mContext, "Interruption Request data updated successfully", Toast.LENGTH_SHORT).show();
                }
            } else {
                onBackPressed();
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second step after the local write. It reads the row back on a background thread, then
     * uploads it if it was found or finishes the screen if not.
     */
    private class AsyncTaskExamples extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // fetchNSBMdata runs on the background thread and only touches the database and
            // interruptDataModal.
            fetchNSBMdata();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (interruptDataModal != null) {
                uploadData();
            } else {
                finish();
            }
        }
    }

    /**
     * First step of every submit or close. It writes the form to the local database on a
     * background thread, logging any failure, and then uploads when online. When offline it shows
     * the success dialog with the local key, or the PTW redirect when ptwFlag is "y".
     */
    private class AsyncTaskExample extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                InsertdataintoDbChecking();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Connectivity is checked again after the local write, so a connection lost in the
            // meantime leads to the offline dialogs.
            if (isConnectingToInternet() == true) {
                new AsyncTaskExamples().execute();//upload data in server
            } else {
                // When offline, both dialogs receive the local key ptw_reg_no as the interruption
                // number.
                if (ptwFlag != null) {
                    if (ptwFlag.equalsIgnoreCase("y")) {
                        messageSuccessPTWRedirect(ptw_reg_no, ptw_reg_no);
                    } else {
                        messageSuccess(ptw_reg_no);
                    }
                } else {
                    messageSuccess(ptw_reg_no);
                }
                Toast.makeText(InterruptionDetailsActivity.this, "No Internet, data saved in your mobile.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
