package com.jalberio.surakshya.interruption.activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.database.PtwentryDB;
import com.model.ConnectedGSSPSS;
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
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for entering interruption details. Each loader fills one dropdown from the PtwentryDB
 * master tables. When from is "pending", it also selects the entry matching the saved value in
 * modalPendingInterrupt and copies that entry's id into the matching id field.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements
        AdapterView.OnItemSelectedListener,
        ItemClickEquipmentName,
        ItemClickSubCategory,
        DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    AutoCompleteTextView spn_gss;

    List<Master0> valVol = new ArrayList<>();
    List<Master1> valgsspss = new ArrayList<>();
    List<Master2> valequipmnttype = new ArrayList<>();
    ArrayList<Master3> valequipmntname = new ArrayList<>();
    List<Master12> valoutagedata = new ArrayList<>();
    List<Master13> valoutagesubdata = new ArrayList<>();
    List<DeleyDueTo> deleyDueTos = new ArrayList<>();
    List<ConnectedGSSPSS> connectedGSSPSSES = new ArrayList<>();
    List<String> connectedGSSPSSESString = new ArrayList<>();
    List<MasterRestoration> masterRestorations = new ArrayList<>();
    List<MethodOfWeather> masterWeather = new ArrayList<>();
    List<MasterRelay> masterRelays = new ArrayList<>();

    private Spinner spn_intrptn_relyaction;
    private EditText et_affected_area;
    private EditText et_affected_consumer;
    ArrayList<Master3> testArrayListEquiname = new ArrayList<>();

    List<MasterRelay> descript = new ArrayList<>();

    Spinner spnr_intrptn_voltage_level;
    Spinner spnr_intrptn_Gsspss_name;
    Spinner spnr_intrptn_equipment_type;
    private Spinner spnr_intrptn_equipment_name;
    Spinner spnr_intrptn_outage_type;
    Spinner spnr_intrptn_outage_subtype;

    private Spinner spn_intrptn_restoration;

    private Spinner spn_intrptn_weather;

    /**
     * An empty string means no value has been chosen or restored yet.
     */
    private String voltageId = "", gssPssId = "", equipmentTypeId = "", equipmentName = "", interruptOutageId = "",
            interruptOutageSubtypeId = "", relayActionId = "", restorationDesc = "", weatherId = "", connectedGssId = "", equipmentNamesId = "";

    String affecrtedArea = "", affecrtedCons = "";

    private String status;

    PtwentryDB ptw_db;

    private ModalPendingInterrupt modalPendingInterrupt;

    private String from;
    Context mContext;

    private void loadConnectedGSSTypeData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        // This clear only empties the previous list object. The field is then replaced by the
        // newly fetched list.
        connectedGSSPSSES.clear();
        connectedGSSPSSESString.clear();

        connectedGSSPSSES = ptw_db.fetchMasterGSSPSSData();



        System.out.println("SADfgr=="+connectedGSSPSSES.size());

        ArrayAdapter<ConnectedGSSPSS> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, connectedGSSPSSES);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_gss.setAdapter(adapter);


        try {
            // Pre-filling happens only for a pending record that is not LIVE. A null from or
            // status throws here and the outer catch skips pre-filling.
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                // Stays -1 when nothing matches. The loop has no break, so duplicate names resolve
                // to the last index.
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
                        // connectedGssId changes only when both calls succeed. An unmatched name
                        // leaves lp at -1, get(-1) throws, and the previous id is kept.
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
                // getRestore() is unboxed here, so a null value throws and the outer catch skips
                // restoring.
                if (modalPendingInterrupt.getRestore() >= 0) {
                    for (int i = 0; i < masterRestorations.size(); i++) {

                        // The saved restore value can match a description with or without one
                        // leading zero. For example, restore 5 matches "5" or "05".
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
                    // Unlike the other loaders, an unmatched relay action resets relayActionId to
                    // empty instead of keeping the old value.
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

    private void loadInterptnRelayTypeDataNew() {
        // The query below goes through the ptw_db field, so that field must be set before this
        // method runs.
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


    private void loadInterptnVoltageData() {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valVol.clear();

        valVol = ptw_db.fetchMasterZeroData();

        ArrayAdapter<Master0> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valVol);
        spnr_intrptn_voltage_level.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.itemspinner);


        try {
            // The voltage, GSS/PSS, equipment, outage type and subtype loaders pre-fill for any
            // pending record, including a LIVE one.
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
                    // An unmatched voltage throws on get(-1) and is caught, leaving voltageId
                    // unchanged. The equipment types are still loaded afterwards.
                    voltageId = valVol.get(lp).getID();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Equipment types are filtered by voltageId and gssPssId, so the GSS/PSS loader
                // must have run first. If gssPssId is still empty, the parseInt in the callee
                // throws and the catch below absorbs it, leaving the equipment-type spinner
                // unloaded.
                loadInterptnEquipmentTypeData();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private int getDelayRes(String res) {
        return deleyDueTos.indexOf(res);
    }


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


    private void loadInterptnEquipmentTypeData() {

        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valequipmnttype.clear();

        // gssPssId must hold an integer. This parse sits outside the try, so a
        // NumberFormatException reaches the caller.
        valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId, Integer.parseInt(gssPssId));

        ArrayAdapter<Master2> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, valequipmnttype);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_equipment_type.setAdapter(adapter);


        try {
            if (from.equalsIgnoreCase("pending")) {
                int lp = -1;
                if (modalPendingInterrupt.getEquipmentType() != null && !modalPendingInterrupt.getEquipmentType().equalsIgnoreCase("")) {
                    for (int i = 0; i < valequipmnttype.size(); i++) {
                        // This comparison is case-sensitive and untrimmed, unlike the other
                        // loaders.
                        if (valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC().equals(modalPendingInterrupt.getEquipmentType())) {
                            lp = i;
                        }
                    }
                }

                // With no match, the selection and equipmentTypeId are left untouched.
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


    private void loadInterptnEquipmentNameData(final String EquipTypID, String gssId) {

        System.out.println("sdfghj==="+EquipTypID + "fdgfh==" + gssId);
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valequipmntname.clear();

        valequipmntname = ptw_db.fetchMasterThreeData1(EquipTypID, gssId);

        // The adapter is bound to testArrayListEquiname, which is refilled in place rather than
        // replaced. The background task and buildSelectedAffectedAreaItemString therefore flag and
        // read the same list the spinner shows.
        testArrayListEquiname.clear();

        testArrayListEquiname.addAll(valequipmntname);

        ArrayAdapter<Master3> adapter = new ArrayAdapter<>(mContext, R.layout.itemspinner, testArrayListEquiname);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spnr_intrptn_equipment_name.setAdapter(adapter);

        try {
            // A match needs the whole saved id string to equal one code. With "12" the result is
            // that item's name, but with "12,15" no code matches and the result is empty, so the
            // selection below is skipped.
            String buildstring = buildSelectedItemString(testArrayListEquiname,modalPendingInterrupt.getEQUIPMENT_IDS());

            // These two fields are read whether or not the record is pending. A null
            // modalPendingInterrupt throws and the outer catch leaves the text fields unset.
            affecrtedArea = modalPendingInterrupt.getAFFECTED_AREA();

            affecrtedCons = String.valueOf(modalPendingInterrupt.getAffLtConsCnt());

            System.out.println("buildSelectedItemString=="+testArrayListEquiname.size());


            try {
                if (from.equalsIgnoreCase("pending")) {
                    int lp = -1;
                    if (modalPendingInterrupt.getEQUIPMENT_IDS() != null && !modalPendingInterrupt.getEQUIPMENT_IDS().equalsIgnoreCase("")) {
                        for (int i = 0; i < testArrayListEquiname.size(); i++) {
                            if (testArrayListEquiname.get(i).getEQUIPMENT_NAME().equals(buildstring)) {
                                lp = i;
                                // The first matching name wins. The other loaders keep the last
                                // match.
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
                    // From here on, equipmentName holds the saved comma-separated id string,
                    // replacing the display name set above.
                    equipmentName = modalPendingInterrupt.getEQUIPMENT_IDS();

                    equipmentNamesId = equipmentName;

                    if (equipmentName != null && !equipmentName.equalsIgnoreCase("")) {
                        // Ids are split on commas and trimmed, then compared with the string form
                        // of each EQUIPMENT_CD. For example, "12, 15" marks the items with codes
                        // 12 and 15.
                        List<String> stringList = Arrays.asList(equipmentName.split(","));

                        System.out.println("ASadsadas=="+stringList.get(0));

                        System.out.println("ASadsadas=="+stringList.size());

                        for (int i = 0; i < testArrayListEquiname.size(); i++) {
                            boolean toUpdate = false;
                            for (int j = 0; j < stringList.size(); j++) {
                                String g= stringList.get(j).trim();
                                String h= testArrayListEquiname.get(i).getEQUIPMENT_CD()+"";

                                if (g.equals(h)) {
                                    toUpdate = true;

                                }
                            }
                            if (toUpdate) {
                                // Flags are only ever set to true here and never cleared.
                                testArrayListEquiname.get(i).setValue(true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Joins with ", " the names of every item whose code, as a string, equals s. The result is
     * empty when none match. For example, two items with code 12 named A and B give "A, B".
     */
    public String buildSelectedItemString(ArrayList<Master3> selectedItems, String s) {
        StringBuilder items = new StringBuilder();
        boolean isFirst = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            String EQUIPMENT_CD= String.valueOf(selectedItems.get(i).getEQUIPMENT_CD());

            if (EQUIPMENT_CD.equals(s)){
                if (isFirst) {
                    items.append(", ");
                }
                items.append(selectedItems.get(i).getEQUIPMENT_NAME());
                isFirst = true;
            }
        }

        return items.toString();
    }


    /**
     * Joins with ", " the affected areas of the items flagged true. With none flagged it returns
     * an empty string; flags A and C give "areaA, areaC".
     */
    public String buildSelectedAffectedAreaItemString(ArrayList<Master3> selectedItems) {
        StringBuilder items = new StringBuilder();
        boolean isFirst = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getValue()) {
                if (isFirst) {
                    items.append(", ");
                }
                items.append(selectedItems.get(i).getAFFECTED_AREA());
                isFirst = true;
            }
        }

        return items.toString();
    }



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
                    // An unmatched outage type throws on get(-1) and is caught, so
                    // interruptOutageId keeps its previous value.
                    interruptOutageId = valoutagedata.get(lp).getINTERR_TYPE_ID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadInterptnWeatherData(String descrip) {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        masterWeather.clear();

        // The weather list is fetched for the given descrip, so its contents depend on the
        // caller's argument.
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
                    // An unmatched weather id throws on get(-1) and is caught, so weatherId keeps
                    // its previous value.
                    weatherId = masterWeather.get(lp).getWeatherId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadInterptnIsolationTypeData(String descrip) {
        PtwentryDB ptw_db = new PtwentryDB(mContext);

        valoutagesubdata.clear();

        // descrip must parse as an integer. Nothing in this method catches a parse failure or a
        // null from or modalPendingInterrupt.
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
                // An unmatched subtype throws on get(-1) and is caught, so
                // interruptOutageSubtypeId is unchanged.
                interruptOutageSubtypeId = valoutagesubdata.get(lp).getINTERR_SUB_TYPE_ID();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
