package com.jalberio.surakshya.activity;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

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
import com.model.MethodOfDTR;
import com.model.MethodOfWeather;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.util.List;

/**
 * Screen for one PTW request. Each spinner is filled from a PtwentryDB master table, and the saved
 * value is preselected by matching its text. Fields are locked by role (line man) and by PTW
 * status code. ptwstatus and roleId must be non-null before any loader runs, since they are
 * dereferenced without checks.
 */
public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {


    Spinner spnr_VoltageLvl;
    Spinner spn_EquipmentType;
    Spinner spnr_GsspssName;
    Spinner spn_EquipmentName, spn_Aprovfrom;
    Spinner spn_isDtoutage, spn_IsolationType, spn_ptw_issuedto, spn_Weather;
    Spinner spn_dtr_rating;
    Spinner spn_AffectedGsspss, spn_OutageType, spn_OutageSubtype;



    EditText et_dtr_loc;




    /**
     * The activity is its own Context for database helpers and adapters.
     */
    Context mContext = this;

    String voltage_Name, gsspss_Name, equiptype, equipName, is_Dt, outageTypeName, outageSubTypeName, workingpartyName, isolationTypeName, ptwstatus, weatherDesc, dtrRatingVal, workdesc;
    int gsspss_cd, equipment_id, ptw_workingparty, isolation_type, outage_type_id, outage_subtype_id, aprove_loginId;
    String[] isDtData, isDtData1;
    String voltage_level_id, equipment_type_id, erd_time_min, requested_load, consumr_affected, areas_afected, intr_sr_no, ptw_reg_no, weatherId;
    /**
     * These start empty rather than null, so they print as empty strings before being assigned.
     */
    String request_dateTime = "", restoration_dateTime = "";

    String breaker_open_data, breakerOpen_DateTime, god_open_data, isopt_outsidepss, tag_putin_scada_data, safety_zone_created_data, noOf_portable_ground;
    String ptw_issue_DateTime, openingrefnumbr, operator_open_refnum, rejection_reason;
    String safety_zone_removed_data, tag_removed_scada_data, portable_ground_removed_data, ptw_close_DateTime, closing_ref_no, operator_closing_refnumbr;
    String line_charging_DateTime;
    String jsa_filled_data, publicInfoMedium, ltProtection_data, ltSwitchOpen_data;
    String roleId, optclLCNO;
    String planned_start_DateTime, planned_end_DateTime, outageInitiationTime, approved_date, approval_reject_reason;
    /**
     * Starts empty until a PTW number is received.
     */
    private String responsePTW_Number = "";
    int SLNO;

    String P_Loginid;


    //to reconfirm about all the received values
    private void methodValcheck() {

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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master0> voltage_lvl_master = null;
        // A line man gets a restricted master list and a locked spinner, whatever the PTW status.
        // roleId must be non-null or this throws.
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            voltage_lvl_master = objPtwentry_db.fetchLineManMasterZeroData();
            spnr_VoltageLvl.setEnabled(false);
            spnr_VoltageLvl.setClickable(false);

        } else {
            voltage_lvl_master = objPtwentry_db.fetchMasterZeroData();
        }
        // ArrayAdapter shows each item's toString(), so the visible spinner text comes from
        // Master0, while matching below uses getDESCRIPTION().
        ArrayAdapter<Master0> voltage_spinnerAdpter = new ArrayAdapter<>(mContext, R.layout.itemspinner, voltage_lvl_master);
        voltage_spinnerAdpter.setDropDownViewResource(R.layout.itemspinner);
        /*Loading saved retrived ptws data*/
        spnr_VoltageLvl.setAdapter(voltage_spinnerAdpter);
        // The scan stops at the first case-insensitive match, so with duplicate descriptions the
        // earliest entry is selected. A null voltage_Name never matches, because
        // equalsIgnoreCase(null) returns false.
        for (int i = 0; i < voltage_lvl_master.size(); i++) {
            Master0 sp = voltage_lvl_master.get(i);
            if (sp.getDESCRIPTION().equalsIgnoreCase(voltage_Name)) {
                spnr_VoltageLvl.setSelection(i);
                // Locking happens only inside the match branch. If the saved name is not in the
                // list, the spinner stays at position 0 and remains editable whatever the status
                // is. The status codes here are AP, AJ, IP, IC and OP.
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
        // Substations are matched by name, not by gsspss_cd.
        for (int i = 0; i < gsspss_Master.size(); i++) {
            Master1 sp = gsspss_Master.get(i);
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        // Equipment types depend on voltage_level_id, so the voltage level must be resolved first.
        List<Master2> equipTypelst = objPtwentry_db.fetchMasterTwoData(voltage_level_id);
        ArrayAdapter<Master2> equipMaster_Adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, equipTypelst);
        equipMaster_Adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_EquipmentType.setAdapter(equipMaster_Adapter);

        // Same first-match rule as the voltage list. A null equiptype leaves position 0 selected.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master2> equipTypelst = null;
        // Line man: restricted list filtered by both voltage level and substation code, and the
        // spinner is always locked. It overwrites any adapter set by loadEquipmentTypeData.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        // Equipment names are filtered by voltage level, equipment type id and the passed name
        // together.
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
            // is_Dt is used directly as a spinner position, not matched against a description, so
            // it must be a numeric string. A non-numeric value throws NumberFormatException. The
            // same index is applied to whichever of isDtData or isDtData1 was chosen above.
            spn_isDtoutage.setSelection(Integer.parseInt(is_Dt));
        }
        // Unlike the other spinners, this lock does not depend on a saved value being found. It
        // applies for AP, AJ, IP, IC and OP even when is_Dt is null.
        if (ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("OP")) {
            spn_isDtoutage.setEnabled(false);
            spn_isDtoutage.setClickable(false);
        }
    }


    //Outage  Type Spinner Data
    private void loadOutageTypeData() {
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

        // Outage types are matched by description. The line-man branch above may already have
        // locked the spinner.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master5> outageSubTypelt = null;
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            // Sub types depend on outage_type_id, so the outage type must be resolved first.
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
                // This status list leaves out OP, which the voltage, substation, equipment and
                // outage type spinners include. Under OP this spinner stays enabled unless the
                // line-man branch disabled it.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<Master6> workpartylst = null;
        if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
            // Working parties depend on both equipment_id and outage_type_id.
            workpartylst = objPtwentry_db.fetchLinemanMastersixData(equipment_id, outage_type_id);
            spn_ptw_issuedto.setEnabled(false);
            spn_ptw_issuedto.setClickable(false);
        } else {
            workpartylst = objPtwentry_db.fetchMastersixData(equipment_id, outage_type_id);
        }
        ArrayAdapter<Master6> workingPartyAdapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, workpartylst);
        workingPartyAdapter.setDropDownViewResource(R.layout.itemspinner);
        spn_ptw_issuedto.setAdapter(workingPartyAdapter);

        // Working party is matched by employee name, so two employees with the same name resolve
        // to the first.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);

        List<Master7> isolation_master = null;
        // The line-man branch swaps in its own isolation list but, unlike the other line-man
        // branches, leaves the spinner enabled here. Only the status check below can lock it.
        if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
            isolation_master = objPtwentry_db.fetchLineManMasterSevenData();
        }else{
            isolation_master = objPtwentry_db.fetchMasterSevenData();
        }

        ArrayAdapter<Master7> isolation_adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, isolation_master);
        isolation_adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_IsolationType.setAdapter(isolation_adapter);
        // Isolation is matched by description, case-insensitively.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        // The weather list is filtered by outageSubTypeName, so the saved sub type name must be
        // set before this loads.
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
            // With the else branch taken, the first weather entry is selected and the spinner
            // stays editable.
            spn_Weather.setSelection(0);
        }
    }

    //Method of Dtr Rating Spinner Data
    private void loadDtrRatingData() {
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        List<MethodOfDTR> dtr_master = objPtwentry_db.fetchMethodDtr();
        ArrayAdapter<MethodOfDTR> dtr_adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, dtr_master);
        dtr_adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_dtr_rating.setAdapter(dtr_adapter);

        for (int i = 0; i < dtr_master.size(); i++) {

            MethodOfDTR md = dtr_master.get(i);
            // DTR rating is matched on its id rather than a description, so dtrRatingVal holds the
            // rating id.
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
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        // Raw list with no saved-value matching, so this spinner always starts at its first entry
        // and is never locked here.
        List gsspss_lst = objPtwentry_db.fetchMasterEightData();
        ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, gsspss_lst);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_AffectedGsspss.setAdapter(adapter);
    }


    //select outage approve request from spinner data
    private void loadOutageReqAprovFrmData() {
        PtwentryDB objPtwentry_db = new PtwentryDB(mContext);
        // The approver list is filtered by gsspss_cd, so gsspss_cd must already hold the saved
        // substation code before this runs.
        List<ApproveModel> outaeReqList = objPtwentry_db.fetchApproverData(gsspss_cd);
        // This spinner uses the platform spinner layouts, not R.layout.itemspinner like the
        // others.
        ArrayAdapter<ApproveModel> outageReqAdapter = new ArrayAdapter<ApproveModel>(mContext, android.R.layout.simple_spinner_item, outaeReqList);
        outageReqAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_Aprovfrom.setAdapter(outageReqAdapter);


        // The approver is matched by user name after looking the name up from aprove_loginId, not
        // by id. A match locks the spinner for every status. With no match the spinner stays
        // editable at position 0.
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


}
