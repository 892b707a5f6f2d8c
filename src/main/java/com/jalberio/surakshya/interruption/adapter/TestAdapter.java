/*
 * Shows each delay subcategory as a checkbox row and keeps the checked state on the
 * DeleyDueToSubtype items themselves through getValue and setValue. Each user toggle first calls
 * ChkChangeListener with the new state and then writes that state to the item at the bound
 * position. The build methods and getSelectedItems later scan the whole list in order, turning the
 * checked items into comma-separated text or a sub-list.
 */
package com.jalberio.surakshya.interruption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.model.DeleyDueToSubtype;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so checked states written here are
     * visible to the caller through the same item objects.
     */
    ArrayList<DeleyDueToSubtype> testArrayList =  new ArrayList<>();
    Context context;


    ChkChangeListener chkChangeListener;


    ItemClickSubCategory itemClickSubCategory;




    public TestAdapter(Context applicationContext, ArrayList<DeleyDueToSubtype> listDeyDueToSubtype, ChkChangeListener chkChangeListener,ItemClickSubCategory itemClickSubCategory
    ) {
        this.context = applicationContext;
        this.testArrayList = listDeyDueToSubtype;

        this.chkChangeListener=chkChangeListener;
        this.itemClickSubCategory=itemClickSubCategory;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_row,parent,false);
       return new   ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The listener is removed before setChecked so that a recycled row's earlier listener does
        // not fire for the new item and report or store a state the user never chose.
        holder.chk.setOnCheckedChangeListener(null);
        holder.chk.setText(testArrayList.get(position).getDELAY_SUB_CATEGORY());
        holder.chk.setChecked(testArrayList.get(position).getValue());


        if (testArrayList.get(position).getValue()) {
            holder.chk.setChecked(true);
        } else {
            holder.chk.setChecked(false);
        }
        // Uses the position captured at bind time to decide which item's flag to write.
        holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                //notify the host of the new checkbox state
                chkChangeListener.onCheckedBoxClick(isChecked);

                // The item's flag is written after the callback, so a callback that reads the
                // selection methods still sees this row's old state.
                if (isChecked) {
                    testArrayList.get(position).setValue(true);
                } else {
                    testArrayList.get(position).setValue(false);
                }

            }

        });

    }


    //creating helper methods which return the list of that category whoes chkbx is sleected by the user
     public String buildSelectedItemIdString() {
        // Joins the subcategory text of checked items in list order, with ", " only between
        // entries: checked "A" and "C" out of A, B, C give "A, C", and no checked item gives an
        // empty string.
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getDELAY_SUB_CATEGORY());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same getter and separator as buildSelectedItemIdString, so both return the same
     * text for the same list state.
     */
    public String buildSelectedItemString() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getDELAY_SUB_CATEGORY());
            }
        }
        return stringBuilder.toString();
    }

   /**
    * Returns a new list holding the checked item objects themselves, in list order; it is empty
    * when nothing is checked.
    */
   public ArrayList<DeleyDueToSubtype> getSelectedItems() {
        ArrayList<DeleyDueToSubtype> selection = new ArrayList<>();
        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                selection.add(testArrayList.get(i));
            }
        }
        return selection;
    }




    @Override
    public int getItemCount() {
        return testArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox chk;

        public ViewHolder(View itemView) {
            super(itemView);
            this.chk = itemView.findViewById(R.id.chk);
        }
    }

    //callback for checkbox state changes
    public interface ChkChangeListener{

        /**
         * Called with the new state on every user toggle, before the item's flag is updated.
         */
        public abstract void onCheckedBoxClick(boolean isCheked);

    }
}
