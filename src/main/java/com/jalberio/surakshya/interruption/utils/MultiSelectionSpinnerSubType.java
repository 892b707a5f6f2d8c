/*
 * Spinner that opens a multi-choice dialog over a list of delay subtype records when tapped, and
 * shows the chosen labels as one comma-joined string. setItems must run first, because it stores
 * the list and builds a parallel boolean array that the dialog, the summary builder and both
 * getters read by index. Ticks in the dialog write straight into that array through onClick. The
 * Select All, Clear and OK buttons then rewrite the array or leave it as it is, and pass the
 * chosen indices and summary to the registered listener. The spinner's own adapter holds at most
 * the single summary string.
 */
package com.jalberio.surakshya.interruption.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.model.DeleyDueToSubtype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MultiSelectionSpinnerSubType extends AppCompatSpinner implements
        DialogInterface.OnMultiChoiceClickListener {


    /**
     * Source records shown in the dialog; null until setItems, and index i here is the same row as
     * selection[i].
     */
    ArrayList<DeleyDueToSubtype> items = null;
    /**
     * Checked state per item, sized to items by setItems; the open dialog edits this array in
     * place.
     */
    boolean[] selection = null;
    /**
     * Backs the closed spinner's text; after every change it is cleared and refilled with one
     * summary string.
     */
    ArrayAdapter adapter;
    String _itemsAtStart = null;
    String mTitle = "Please select!!!";
    boolean[] mSelectionAtStart = null;

    public MultiSelectionSpinnerSubType(Context context) {

        super(context);
        adapter = new ArrayAdapter(context,
                android.R.layout.simple_spinner_item);
        // Installed through super.setAdapter because this class's own setAdapter always throws.
        super.setAdapter(adapter);
    }

    public MultiSelectionSpinnerSubType(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter(context,
                android.R.layout.simple_spinner_item);
        super.setAdapter(adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Rejects a tick that arrives before setItems or past the end of the array, instead of
        // writing out of range.
        if (selection != null && which < selection.length) {
            selection[which] = isChecked;

            // The summary is refreshed on every tick, so the spinner text matches the boxes before
            // any button is pressed.
            adapter.clear();
            adapter.add(buildSelectedItemString());
        } else {
            throw new IllegalArgumentException(
                    "Argument 'which' is out of bounds.");
        }
    }

    /**
     * Called after any of the three dialog buttons: first with the ascending list of checked
     * positions, then with the same selection as the comma-joined label string, each time with the
     * spinner that produced it.
     */
    public interface OnMultipleItemsSelectedListeners
    {
        void selectedIndicesSubType(List<Integer> indices, MultiSelectionSpinnerSubType multiSelectionSpinnerSubType);
        void selectedStringsSubType(String items,MultiSelectionSpinnerSubType multiSelectionSpinner);

    }

    private OnMultipleItemsSelectedListeners listener;

    /**
     * Must be set before the dialog's buttons are used, since each button handler calls the
     * listener without a null check.
     */
    public void setListener(OnMultipleItemsSelectedListeners listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mTitle);

        // Labels come from each record's sub-category text in list order, so dialog row i matches
        // items and selection index i; items must already be set.
        String[] itemsStr = new String[items.size()];
        for(int i=0;i<items.size();i++)
        {
            itemsStr[i] = items.get(i).getDELAY_SUB_CATEGORY();
        }
        // Passing the live selection array makes the dialog open with the current ticks and routes
        // each tick to onClick.
        builder.setMultiChoiceItems(itemsStr, selection, this);

        builder.setNeutralButton("Select All", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Marks every item before reporting, so with three items the listener receives
                // indices 0, 1, 2.
                selectAll();

                listener.selectedIndicesSubType(getSelectedIndices(),MultiSelectionSpinnerSubType.this);
                listener.selectedStringsSubType(buildSelectedItemString(),MultiSelectionSpinnerSubType.this);

            }
        });

        builder.setNegativeButton("Clear", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears every tick, so the listener receives an empty index list and an empty
                // string.
                deSelectAll();

                listener.selectedIndicesSubType(getSelectedIndices(),MultiSelectionSpinnerSubType.this);
                listener.selectedStringsSubType(buildSelectedItemString(),MultiSelectionSpinnerSubType.this);
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK changes nothing itself; it reports whatever the ticks left in selection.
                dialog.dismiss();

                listener.selectedIndicesSubType(getSelectedIndices(),MultiSelectionSpinnerSubType.this);
                listener.selectedStringsSubType(buildSelectedItemString(),MultiSelectionSpinnerSubType.this);

            }
        });
        builder.show();
        // super.performClick is never called, so the normal dropdown never opens and the dialog
        // takes its place.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Items can only arrive through setItems; refusing outside adapters keeps the summary
        // adapter in place.
        throw new RuntimeException(
                "setAdapter is not supported by MultiSelectSpinner.");
    }

    public void setItems(ArrayList<DeleyDueToSubtype> items) {
        this.items = items;

        // A fresh array discards earlier ticks, and the adapter is reset to an empty summary to
        // match.
        selection = new boolean[this.items.size()];
        adapter.clear();
        adapter.add("");
        Arrays.fill(selection, false);
    }


    /**
     * Overload taking records rather than a position. It replaces all ticks with the items whose
     * getValue equals that of some given record, so a record matching nothing is ignored and a
     * duplicate value ticks every matching row.
     */
    public void setSelection(ArrayList<DeleyDueToSubtype> selectedCategory) {
        for (int i=0;i<selection.length;i++)
        {
            selection[i] = false;
        }
        for(DeleyDueToSubtype delay : selectedCategory)
        {
            for(int j=0;j<items.size();j++) {
                if(items.get(j).getValue().equals(delay.getValue()))
                {
                    selection[j] = true;
                }
            }
        }

        adapter.clear();
        adapter.add(buildSelectedItemString());
    }

    private String buildSelectedItemString() {
        // Ticked labels are joined in item order with ", " only between them: for items A, B, C
        // with A and C ticked the result is "A, C", and with none ticked it is an empty string.
        StringBuilder sb = new StringBuilder();
        boolean foundOne = false;

        for (int i = 0; i < items.size(); ++i) {
            if (selection[i]) {
                if (foundOne) {
                    sb.append(", ");
                }
                foundOne = true;

                sb.append(items.get(i).getDELAY_SUB_CATEGORY());
            }
        }
        return sb.toString();
    }

    public List<Integer> getSelectedIndices() {
        // Indices come out ascending, for example [0, 2] in the case above.
        List<Integer> selectedIndicesList = new LinkedList<Integer>();
        for (int i = 0; i < items.size(); ++i) {
            if (selection[i]) {
                selectedIndicesList.add(i);
            }
        }
        return selectedIndicesList;
    }


    public ArrayList<DeleyDueToSubtype> getSelectedItems() {
        // Returns the same record objects held in items, in list order.
        ArrayList<DeleyDueToSubtype> listSelected = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (selection[i]) {
                listSelected.add(items.get(i));
            }
        }
        return listSelected;
    }


    private void selectAll() {
        Arrays.fill(selection, true);
        adapter.clear();
        adapter.add(buildSelectedItemString());
    }

    private void deSelectAll() {
        Arrays.fill(selection, false);
        adapter.clear();
        adapter.add(buildSelectedItemString());
    }

}
