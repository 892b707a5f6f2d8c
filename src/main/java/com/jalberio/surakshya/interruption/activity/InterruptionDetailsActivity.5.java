package com.jalberio.surakshya.interruption.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.database.PtwentryDB;
import com.model.ConnectedTrunckFeeder;
import com.model.DeleyDueTo;
import com.model.DeleyDueToSubtype;
import com.model.FaultInfo;
import com.model.MethodOfRestoration;
import com.model.RestoreBy;
import com.model.TrippingResponsibility;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.adapter.TestAdapter;
import com.jalberio.surakshya.interruption.adapter.TestAdapterFult;
import com.jalberio.surakshya.interruption.adapter.TestAdapterMethodRestoration;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for entering interruption details. It fills the delay, tripping-responsibility,
 * restored-by and connected-feeder spinners and three multi-select dialogs from PtwentryDB. When
 * from is "pending" it pre-selects the values stored in modalPendingInterrupt.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener, ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    Context mContext;
    private Spinner spn_connected_feeder, spn_Restored_by, spn_tripping_responsibility, spn_delayed;
    private String connectedGssId = "";
    private String trunckFeederID = "";
    private String restoredById = "";
    private String trippingResponsibilityId = "";
    private String delayDueToId = "";
    private String subDelayCat = "";
    private String faultInfo = "";
    private String methodRestoration = "";
    TextView spn_sub_category;
    private TextView spn_fault_info, spn_method_for_rstrn;
    Spinner spnr_intrptn_voltage_level;

    TestAdapter testAdapter;
    TestAdapterFult TestAdapterFult;
    TestAdapterMethodRestoration testAdapterMethodRestoration;
    ArrayList<MethodOfRestoration> methodOfRestorations = new ArrayList<>();
    ArrayList<FaultInfo> faultInfos = new ArrayList<>();
    ArrayList<DeleyDueToSubtype> deleyDueToSubtypes = new ArrayList<>();
    List<DeleyDueTo> deleyDueTos = new ArrayList<>();
    List<TrippingResponsibility> trippingResponsibilities = new ArrayList<>();
    List<RestoreBy> restoreBy = new ArrayList<>();
    List<ConnectedTrunckFeeder> connectedTrunckFeeders = new ArrayList<>();
    ArrayList<DeleyDueToSubtype> testArrayList = new ArrayList<>();
    ArrayList<FaultInfo> testArrayListFault = new ArrayList<>();
    ArrayList<MethodOfRestoration> restorationArrayList = new ArrayList<>();
    private String status;
    private ModalPendingInterrupt modalPendingInterrupt;
    private String from;

    private void openMyDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Select Multiple");

        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvTest);
        final CheckBox chkAll = (CheckBox) dialog.findViewById(R.id.chkAll);
        Button dismissButton = (Button) dialog.findViewById(R.id.btnCancel);

        // setLayout is called after setContentView so the dialog fills the whole window, not just
        // its wrapped content size.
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

        // Cancel also writes the current selection to subDelayCat and the label, so any ticks
        // changed in the dialog take effect either way.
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
        // A new adapter is built every time the dialog opens, over the shared testArrayList, so
        // ticks persist between openings until the list is reloaded.
        testAdapter = new TestAdapter(this, testArrayList, new TestAdapter.ChkChangeListener() {
            @Override
            public void onCheckedBoxClick(boolean isChecked) {

                // Unticking any single item while "all" is ticked also unticks the "all" box, so
                // it never shows ticked over a partial selection.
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
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only a real tap on the "all" box changes every item. When an item
                        // uncheck clears the box through setChecked(false), isPressed() is false,
                        // so the other ticks are kept.
                        if (!compoundButton.isPressed())
                            return;
                        for (int i = 0; i < testArrayList.size(); i++) {
                            testArrayList.get(i).setValue(isChecked);
                        }
                        // The loop above runs on a background thread, so the adapter refresh is
                        // posted back to the UI thread.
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

        // Same as OK: closing by cancel still stores the ticked fault info.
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
        // The adapter is rebuilt over the shared testArrayListFault on every opening, so earlier
        // ticks are shown again.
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
                AsyncTask.execute(new Runnable() {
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

        // Cancel only closes the dialog. Ticks changed in restorationArrayList remain, but
        // methodRestoration and its label keep the last value confirmed with OK.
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
                AsyncTask.execute(new Runnable() {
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

    public void SelectSpinnerValue() {

        // Selects the entry at index 2, the third item, so the voltage-level adapter needs at
        // least three entries.
        spnr_intrptn_voltage_level.setSelection(2);
    }

    private void loadmethodRestoration() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        methodOfRestorations.clear();
        // restorationArrayList is refilled in place, so it stays the same list object that
        // openMethodRestorationDialog gives to its adapter.
        restorationArrayList.clear();
        // The fetched list replaces methodOfRestorations; its entries are then copied into
        // restorationArrayList, which keeps the adapter's list instance.
        methodOfRestorations = ptwentryDB.fetchMethodRestoration();
        restorationArrayList.addAll(methodOfRestorations);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.clear();
                // Pre-ticking runs only for records opened from the pending list. from must
                // already be set, because a null from throws on this background thread.
                if (from.equalsIgnoreCase("pending")) {
                    System.out.println("sadasdsafdaw==" + modalPendingInterrupt.getMethodOfRestoration());
                    if (modalPendingInterrupt.getMethodOfRestoration() != null && !modalPendingInterrupt.getMethodOfRestoration().equalsIgnoreCase("")) {
                        // Split on "," with exact, case-sensitive comparison, so the stored names
                        // must match the table text with no spaces after the commas.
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


    private void loadFaultInfo() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        faultInfos.clear();
        testArrayListFault.clear();
        // Same pattern: faultInfos is replaced, and testArrayListFault is refilled in place from
        // it.
        faultInfos = ptwentryDB.fetchFaultInfo();
        testArrayListFault.addAll(faultInfos);
        // Pre-ticking happens on a background thread after the lists are filled, so the ticks are
        // set on the same objects the dialog adapter later shows.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.clear();
                if (from.equalsIgnoreCase("pending")) {
                    if (modalPendingInterrupt.getFaultInfo() != null && !modalPendingInterrupt.getFaultInfo().equalsIgnoreCase("")) {
                        // Same comma-separated, exact-match rule as method of restoration, applied
                        // to FAULTINFO names.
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

    private void loadDelayDueToSubtype(String id) {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        deleyDueToSubtypes.clear();
        // testArrayList is cleared and refilled in place, not reassigned, so the list given to
        // TestAdapter in openMyDialog stays the same object.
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
                        // The saved sub-category is a comma-separated list matched exactly and
                        // case-sensitively. For example "A,B" ticks items named "A" and "B", but
                        // "A, B" yields " B", which matches nothing.
                        List<String> myList = Arrays.asList(modalPendingInterrupt.getDelaySubCategory().split(","));
                        System.out.println("ASadsadas==" + myList.get(0));
                        System.out.println("ASadsadas==" + myList.size());
                        // The index i is used on both deleyDueToSubtypes and testArrayList. They
                        // line up only because testArrayList was filled from deleyDueToSubtypes,
                        // in the same order, just above.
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


    private void loadDelayDueTo() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        deleyDueTos.clear();
        deleyDueTos = ptwentryDB.fetchDealy();
        // Each spinner item uses itemspinner for both the closed and dropdown views. The text
        // shown for each entry comes from DeleyDueTo's toString.
        ArrayAdapter<DeleyDueTo> adapter = new ArrayAdapter<DeleyDueTo>(mContext, R.layout.itemspinner, deleyDueTos);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_delayed.setAdapter(adapter);
        try {
            // Saved values are re-selected only for pending records whose status is not "LIVE". A
            // null status throws here and is caught, so nothing is pre-selected.
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                if (modalPendingInterrupt.getDelayDueTo() != null && !modalPendingInterrupt.getDelayDueTo().equalsIgnoreCase("")) {
                    // pos starts from getDelayRes. If a delay description matches
                    // case-insensitively after trimming, the last matching index replaces it.
                    int pos = getDelayRes(modalPendingInterrupt.getDelayDueTo());
                    for (int i = 0; i < deleyDueTos.size(); i++) {
                        if (deleyDueTos.get(i).getDELAY_DUETO().equalsIgnoreCase(modalPendingInterrupt.getDelayDueTo().trim())) {
                            pos = i;
                        }
                    }
                    try {
                        spn_delayed.setSelection(pos);
                        // The id is taken from the same pos as the selection, so the stored
                        // delayDueToId always matches the entry shown, or stays unchanged if pos
                        // is out of range.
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


    private void loadTrippingResponsibility() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        trippingResponsibilities.clear();
        trippingResponsibilities = ptwentryDB.fetchTripiingResponsibilty();
        ArrayAdapter<TrippingResponsibility> adapter = new ArrayAdapter<TrippingResponsibility>(mContext, R.layout.itemspinner, trippingResponsibilities);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_tripping_responsibility.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                // pos stays -1 when no description matches. get(-1) then throws, the inner catch
                // swallows it, and trippingResponsibilityId keeps its previous value.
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

    private void loadRestoreData() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        restoreBy.clear();
        restoreBy = ptwentryDB.fetchRestoreBy();
        ArrayAdapter<RestoreBy> adapter = new ArrayAdapter<RestoreBy>(mContext, R.layout.itemspinner, restoreBy);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_Restored_by.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                // pos stays -1 when nothing matches. The failing get(-1) is caught, and
                // restoredById keeps its previous value.
                int pos = -1;
                if (modalPendingInterrupt.getRestoredBy() != null && !modalPendingInterrupt.getRestoredBy().equalsIgnoreCase("")) {
                    for (int i = 0; i < restoreBy.size(); i++) {
                        // This match uses equals, so it is case-sensitive, unlike the other
                        // spinners, which use equalsIgnoreCase. A stored value that differs only
                        // in case selects nothing.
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

    private void loadTrunckfeederData() {
        PtwentryDB ptwentryDB = new PtwentryDB(mContext);
        connectedTrunckFeeders.clear();
        // Feeders are loaded only for the current connectedGssId, so that id must be set before
        // this runs, or the list will not belong to the chosen GSS.
        connectedTrunckFeeders = ptwentryDB.fetchTrunckSData(connectedGssId);
        ArrayAdapter<ConnectedTrunckFeeder> adapter = new ArrayAdapter<ConnectedTrunckFeeder>(mContext, R.layout.itemspinner, connectedTrunckFeeders);
        adapter.setDropDownViewResource(R.layout.itemspinner);
        spn_connected_feeder.setAdapter(adapter);
        try {
            if (from.equalsIgnoreCase("pending") && !status.equalsIgnoreCase("LIVE")) {
                int pos = -1;
                if (modalPendingInterrupt.getConnectedFeeder() != null && !modalPendingInterrupt.getConnectedFeeder().equalsIgnoreCase("")) {
                    for (int i = 0; i < connectedTrunckFeeders.size(); i++) {
                        // The stored feeder is matched by its name, but the id kept is
                        // EQUIPMENT_CD. If names repeat, the last match wins.
                        if (connectedTrunckFeeders.get(i).getEQUIPMENT_NAME().equalsIgnoreCase(modalPendingInterrupt.getConnectedFeeder().trim())) {
                            pos = i;
                        }
                    }

                    try {
                        // If pos is -1 the exception is caught and trunckFeederID keeps its
                        // earlier value.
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

}
