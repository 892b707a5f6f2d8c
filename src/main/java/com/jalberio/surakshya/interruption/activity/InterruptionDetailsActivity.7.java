package com.jalberio.surakshya.interruption.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import com.database.PtwentryDB;
import com.model.ConnectedTrunckFeeder;
import com.model.DeleyDueTo;
import com.model.Master0;
import com.model.Master1;
import com.model.Master12;
import com.model.Master13;
import com.model.Master2;
import com.model.Master3;
import com.model.MasterRelay;
import com.model.MasterRestoration;
import com.model.MethodOfWeather;
import com.model.RestoreBy;
import com.model.TrippingResponsibility;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener,
        ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    Context mContext;
    PtwentryDB ptw_db;

    private Spinner spn_intrptn_voltage_level;
    Spinner spn_intrptn_equipment_name;
    private Spinner spn_intrptn_equipment_type;
    private Spinner spn_intrptn_outage_type;
    private Spinner spn_intrptn_outage_subtype;
    private Spinner spn_intrptn_relyaction;
    private Spinner spn_intrptn_restoration;
    private Spinner spn_intrptn_weather;
    private Spinner spn_connected_feeder;
    private Spinner spn_Restored_by;
    private Spinner spn_tripping_responsibility;
    private Spinner spn_delayed;
    CustomButton btn_intrptn_submit;
    CustomButton btn_intrptn_close;
    CustomButton btn_submit_other;
    CustomButton btn_close_other;

    ImageView testChargePlusBtn;
    private CustomTextView  tv_interptnTestchrg_datetime;
    private ImageButton interptnTestchrg_date_button;
    /**
     * Kept equal to the text in tv_interptnTestchrg_datetime.
     */
    private String interptnTestchrg_datetime ="";

    /**
     * While true, restoration selections do not reset the test charge time.
     */
    boolean isInitialTime = true;

    private String voltageId = "";
    private String gssPssId = "";
    private String equipmentTypeId = "";
    private String equipmentName = "";
    private String interruptOutageId = "";
    private String interruptOutageSubtypeId = "";
    private String relayActionId = "";
    private String restorationDesc = "";
    private String weatherId = "";
    private String trunckFeederID = "";
    private String restoredById="";
    private String trippingResponsibilityId = "";
    private String delayDueToId = "";
    private String equipmentNamesId ="";

    List<Master0> valVol = new ArrayList<>();
    List<Master1> valgsspss = new ArrayList<>();
    List<Master2> valequipmnttype = new ArrayList<>();
    List<Master12> valoutagedata = new ArrayList<>();
    List<Master13> valoutagesubdata = new ArrayList<>();
    List<DeleyDueTo> deleyDueTos = new ArrayList<>();
    List<TrippingResponsibility> trippingResponsibilities = new ArrayList<>();
    List<RestoreBy> restoreBy = new ArrayList<>();
    List<ConnectedTrunckFeeder> connectedTrunckFeeders = new ArrayList<>();
    List<MasterRestoration> masterRestorations = new ArrayList<>();
    List<MethodOfWeather> masterWeather = new ArrayList<>();
    List<MasterRelay> masterRelays = new ArrayList<>();

    private InterruptDataModal interruptDataModal = null;

    /**
     * Backs the equipment name spinner; positions in that spinner index this list.
     */
    ArrayList<Master3> testArrayListEquiname = new ArrayList<>();
    List<MasterRelay> descript = new ArrayList<>();

    String affecrtedArea = "";
    String affecrtedCons = "";
    AlertDialog dialog = null;
    /**
     * Stays false until the first sub type selection has been handled. It separates load-time
     * selections from user ones.
     */
    private Boolean isUserAction = false;

    private EditText et_affected_area;
    private EditText et_affected_consumer;
    private EditText et_remarks;
    private Spinner spn_intrptn_Gsspss_name;


    private ModalPendingInterrupt modalPendingInterrupt;
    private String from;


    /**
     * One listener serves every spinner and dispatches on the view id. Each case indexes the list
     * that fed that spinner by position, so list order and adapter order must stay identical.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int family_id = parent.getId();
        switch (family_id) {

            case R.id.spn_intrptn_voltage_level:

                voltageId = valVol.get(position).getID();

                // When reopening a pending record, dependent controls are cleared only if the
                // chosen voltage differs, compared case-insensitively, from the record's stored
                // level. This keeps the loaded data from being wiped when the spinner is first
                // populated.
                if (modalPendingInterrupt != null) {
                    if (!modalPendingInterrupt.getVoltageLevel().equalsIgnoreCase(valVol.get(position).getDESCRIPTION())) {
                        refreshAllControls();

                    }
                } else {
                    refreshAllControls();
                }


                break;

            // A GSS/PSS change reloads equipment types. Equipment names are reloaded here only
            // outside the pending flow, using whatever equipmentTypeId holds at that moment.
            case R.id.spn_intrptn_Gsspss_name:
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

                // Power Transformer loads one relay list and every other type loads the alternate
                // list. Equipment names are then reloaded for the new type and the current
                // GSS/PSS.
                if (spn_intrptn_equipment_type.getSelectedItem().toString().trim().equalsIgnoreCase("Power Transformer")){

                    relayActionId = masterRelays.get(position).getId();
                    loadInterptnRelayTypeData();

                }else {
                    loadInterptnRelayTypeDataNew();
                }


                try {
                    loadInterptnEquipmentNameData( equipmentTypeId,gssPssId);
                    // Feeders ("FDR") get a greyed, disabled restoration spinner, the test-charge
                    // plus button, and no date button. Every other type gets the reverse, so both
                    // branches must set all four views.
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

                equipmentNamesId = String.valueOf(testArrayListEquiname.get(position).getEQUIPMENT_CD());
                equipmentName = testArrayListEquiname.get(position).getEQUIPMENT_NAME();
                System.out.println("asdf==" + equipmentNamesId);
                System.out.println("asdf==" + equipmentName);

                affecrtedArea = testArrayListEquiname.get(position).getAFFECTED_AREA();
                affecrtedCons = testArrayListEquiname.get(position).getAFFCT_CONS_CNT();

                // The affected area is always taken from the chosen equipment. The consumer count
                // is overwritten only outside the pending flow, so a pending record keeps its
                // stored count.
                et_affected_area.setText(affecrtedArea);
                if (!from.equalsIgnoreCase("pending")) {
                    et_affected_consumer.setText(affecrtedCons);
                }
                // Index 0 is skipped. Outside the pending flow, a nonzero serial from interPop
                // means an interruption is already open on this equipment, and the user must
                // choose before the form goes on.
                if (position > 0) {
                    if (from != null && !from.equalsIgnoreCase("pending")) {

                        final String voltage = spn_intrptn_voltage_level.getSelectedItem().toString();
                        final String gssname = spn_intrptn_Gsspss_name.getSelectedItem().toString();
                        final String equitype = spn_intrptn_equipment_type.getSelectedItem().toString();
                        final String equiname = spn_intrptn_equipment_name.getSelectedItem().toString();

                        // serial number of an interruption already running on this equipment, 0 if none
                        final int SNumber = ptw_db.interPop(equiname, voltage, gssname, equitype);

                        if (SNumber != 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(InterruptionDetailsActivity.this);
                            builder.setTitle("Kavach says");
                            builder.setMessage("Another Interruption with srlno: " + SNumber + " is already going on. Click Ok to update.")
                                    .setCancelable(false)
                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel restarts this activity with no transition
                                            // animation, so the form reloads from scratch.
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
                            return;
                        }
                    }
                }
                break;

            // Changing the outage type reloads the sub types for that type id.
            case R.id.spn_intrptn_outage_type:
                interruptOutageId = valoutagedata.get(position).getINTERR_TYPE_ID();
                loadInterptnIsolationTypeData(interruptOutageId);
                break;

            case R.id.spn_intrptn_relyaction:
                if (position > 0) {
                    relayActionId = descript.get(position).getId();
                }
                relayActionId = descript.get(position).getId();
                break;

            // The "Others" remark dialog opens only after isUserAction has been set by an earlier
            // pass through this case. The first selection, made while the form loads, never opens
            // it. The flag is set only after the check, so keep that order.
            case R.id.spn_intrptn_outage_subtype:
                interruptOutageSubtypeId = valoutagesubdata.get(position).getINTERR_SUB_TYPE_ID();
                // A sub type id of "0" skips the "Others" lookup. Weather data is reloaded only
                // for index above 0, keyed by the sub type description.
                if (interruptOutageSubtypeId != null && !"0".equals(interruptOutageSubtypeId)) {
                    String interruptOutageSubType = valoutagesubdata.get(position).getINTERR_SUB_TYPE_DESC();

                    if (isUserAction && ptw_db.getINTR_SUB_TYPE_Desc(interruptOutageSubtypeId).equalsIgnoreCase("Others")) {
                        showOthersRemarkDialog();
                    }
                }

                if (interruptOutageSubtypeId != null && position > 0) {
                    loadInterptnWeatherData(valoutagesubdata.get(position).getINTERR_SUB_TYPE_DESC());
                }
                isUserAction = true;
                break;

            // The restoration description is read as an integer. A value of 100 or more disables
            // Submit and enables Close; anything lower does the reverse. A non-numeric description
            // throws, is caught, and leaves both button states unchanged.
            case R.id.spn_intrptn_restoration:
                restorationDesc = masterRestorations.get(position).getDescription();

                try {
                    // Once isInitialTime is cleared, any non-negative restoration value on a
                    // non-feeder type resets the test charge time to now. While it is true, that
                    // reset is skipped.
                    if (!isInitialTime) {

                            if(!equipmentTypeId.equalsIgnoreCase("FDR")) {  // equipment type is not a feeder

                                if (Integer.parseInt(restorationDesc) >= 0) {
                                    resetTestChargeTime();
                                }

                            }

                    }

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
     * The text view and interptnTestchrg_datetime are set together so the shown and stored values
     * match.
     */
    private void resetTestChargeTime() {
        String currentDate = CommonMethods.getCurrentDate();
        tv_interptnTestchrg_datetime.setText(currentDate);
        interptnTestchrg_datetime = currentDate;
    }

    /**
     * The dialog cannot be dismissed without OK, and whatever was typed, even nothing, replaces
     * the remarks field.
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
     * Back always goes to the dashboard and finishes this screen instead of returning to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        Intent homeScreen = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(homeScreen);
        finish();
    }

    /**
     * Every parser, SAX or I/O failure is rethrown unchecked, so malformed input surfaces to the
     * caller as a RuntimeException.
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
     * True when the selected time is at or before the current time. Both strings must match
     * "dd-MMM-yyyy HH:mm" with English month names. Month parsing ignores case, so lowercasing
     * does not change the result. A parse failure returns false.
     */
    private boolean isDateTimeValid(String SelectedDate, String currentDate) {

        Log.e("firstDate", "" + SelectedDate.toLowerCase());
        Log.e("secondDate", "" + currentDate.toLowerCase());

        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd-MMM-yyyy HH:mm",Locale.ENGLISH);

        boolean falg = false;
        try {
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

            // diff is used only for logging; the result depends on compareTo alone.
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
     * True only when the selected time is more than 12 hours after the current one; 12*60*60000 =
     * 43,200,000 ms, so a gap of exactly 12 hours returns false. Equal or earlier times return
     * false, and so does a string that fails to parse.
     */
    private boolean isDateTime12hourValid(String pickerDate, String currentDate) {

        Log.e("firstDate picker", "" + pickerDate.toLowerCase());
        Log.e("secondDate current", "" + currentDate.toLowerCase());

        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd-MMM-yyyy HH:mm", Locale.ENGLISH);

        boolean falg = false;
        try {
            Date date1 = dateFormat.parse(pickerDate.toLowerCase()); //selected date
            Date date2 = dateFormat.parse(currentDate.toLowerCase());//current date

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
     * OK opens the pending list without finishing this activity, so it stays on the back stack.
     */
    private void messageSuccess(String interNo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(InterruptionDetailsActivity.this);
        builder.setTitle("Success");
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
     * Turns the stored ids back into display names for the PTW screen. The saved
     * interruptDataModal is used when present, otherwise the current selections. A name extra is
     * left out when no list entry matches its id. intr_voltage_id always comes from the current
     * voltageId.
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
                        // The number shown as the interruption number is the one passed on as
                        // intr_sr_no.
                        intent.putExtra("intr_sr_no", ptw_reg_no);
                        intent.putExtra("intr_voltage_id", voltageId);
                        startActivity(intent);

                    }
                });

        // create and show the alert dialog
        AlertDialog dialog_login = builder.create();
        dialog_login.show();
    }

}
