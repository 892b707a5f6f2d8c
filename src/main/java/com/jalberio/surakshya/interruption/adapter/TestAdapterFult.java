/*
 * Shows each FaultInfo entry as a checkbox row labelled with its FAULTINFO text and keeps the
 * checked flag on the item. A toggle reports the new state to ChkChangeListener and then stores it
 * on the item at the bound position. The build methods and getSelectedItems then read the checked
 * items in list order to give comma-separated ids, comma-separated texts or the checked objects.
 */
package com.jalberio.surakshya.interruption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.model.FaultInfo;
import com.jalberio.surakshya.R;

import java.util.ArrayList;

public class TestAdapterFult extends RecyclerView.Adapter<TestAdapterFult.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so stored flags are shared with the
     * caller's FaultInfo objects.
     */
    ArrayList<FaultInfo> testArrayList =  new ArrayList<>();
    Context context;


    ChkChangeListener chkChangeListener;




    public TestAdapterFult(Context applicationContext, ArrayList<FaultInfo> listfaultInfo, ChkChangeListener chkChangeListener

    ) {
        this.context = applicationContext;
        this.testArrayList = listfaultInfo;


        this.chkChangeListener=chkChangeListener;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_row,parent,false);
       return new   ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Setting the text before detaching the listener does not matter, because setText does not
        // fire onCheckedChanged; both setChecked calls come after the listener is cleared.
        holder.chk.setText(testArrayList.get(position).getFAULTINFO());
        holder.chk.setOnCheckedChangeListener(null);
        holder.chk.setChecked(testArrayList.get(position).getValue());


        if (testArrayList.get(position).getValue()) {
            holder.chk.setChecked(true);
        } else {
            holder.chk.setChecked(false);
        }
        // Writes the flag of the item at the bind-time position, after the callback has been told
        // the new state.
        holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                //notify the host of the new checkbox state
                chkChangeListener.onCheckedBoxClick(isChecked);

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
        // Joins FAULTINFO_ID of checked items with ", " only between them: ids 3 and 8 checked
        // give "3, 8", and none checked gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getFAULTINFO_ID());

            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same joining over FAULTINFO, the text shown on each checkbox.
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
                stringBuilder.append(testArrayList.get(i).getFAULTINFO());
            }
        }
        return stringBuilder.toString();
    }

   /**
    * Returns a new list of the checked FaultInfo objects themselves, in list order.
    */
   public ArrayList<FaultInfo> getSelectedItems() {
        ArrayList<FaultInfo> selection = new ArrayList<>();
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
         * Called with the new state on every user toggle.
         */
        public abstract void onCheckedBoxClick(boolean isCheked);

    }
}
