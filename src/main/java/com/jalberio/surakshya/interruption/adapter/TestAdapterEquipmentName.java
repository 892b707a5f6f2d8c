/*
 * Lists equipment entries (Master3) as checkbox rows labelled with the equipment name and stores
 * each checked state on the item through getValue and setValue. A toggle calls ChkChangeListener
 * first and then writes the item's flag. The build methods read the checked items in list order to
 * produce comma-separated codes, names or affected areas, or a summed affected-consumer count.
 * getSelectedItems returns the checked items themselves.
 */
package com.jalberio.surakshya.interruption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.model.Master3;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;

import java.util.ArrayList;

public class TestAdapterEquipmentName extends RecyclerView.Adapter<TestAdapterEquipmentName.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so flags set by toggles are visible to
     * the caller on the same Master3 objects.
     */
    ArrayList<Master3> testArrayList =  new ArrayList<>();
    Context context;


    ChkChangeListener chkChangeListener;


    ItemClickEquipmentName itemClickEquipmentName;




    public TestAdapterEquipmentName(Context applicationContext, ArrayList<Master3> equipmentList, ChkChangeListener chkChangeListener,ItemClickEquipmentName itemClickEquipmentName
    ) {
        this.context = applicationContext;
        this.testArrayList = equipmentList;

        this.chkChangeListener=chkChangeListener;
        this.itemClickEquipmentName=itemClickEquipmentName;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_row,parent,false);
       return new   ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // The listener is detached before the stored state is applied, so a recycled row's earlier
        // listener cannot fire and overwrite another item's flag.
        holder.chk.setOnCheckedChangeListener(null);
        holder.chk.setText(testArrayList.get(position).getEQUIPMENT_NAME());
        holder.chk.setChecked(testArrayList.get(position).getValue());



            if (testArrayList.get(position).getValue()) {
                holder.chk.setChecked(true);
            } else {
                holder.chk.setChecked(false);
            }
        holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                //notify the host of the new checkbox state
                chkChangeListener.onCheckedBoxClick(isChecked);

                // The flag is written only after the callback returns, so the callback still sees
                // the previous selection for this row.
                if (isChecked) {
                    testArrayList.get(position).setValue(true);
                } else {
                    testArrayList.get(position).setValue(false);
                }

            }

        });

    }




    @Override
    public int getItemCount() {
        return testArrayList.size();
    }




    public String buildSelectedItemIdString() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        // Joins EQUIPMENT_CD of checked items with ", " only between them: codes 11 and 14 checked
        // give "11, 14", and none checked gives an empty string.
        for (int i = 0; i < testArrayList.size(); i++) {

            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getEQUIPMENT_CD());
            }
        }
        return stringBuilder.toString();
    }

    public String buildSelectedItemString() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getEQUIPMENT_NAME());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same joining as the code and name methods, but over AFFECTED_AREA.
     */
    public String buildSelectedAffectedAreaItemString() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        for (int i = 0; i < testArrayList.size(); i++) {

            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getAFFECTED_AREA());
            }
        }
        return stringBuilder.toString();
    }

    public String buildSelectedAffectedConsumerItemString() {
        // Sums the parsed AFFCT_CONS_CNT of checked items: "12" and "30" give "42", and none
        // checked gives "0". A null or non-integer count makes Integer.parseInt throw
        // NumberFormatException out of this method, and a total past Integer.MAX_VALUE wraps to a
        // negative number.
        int count = 0;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                count+=Integer.parseInt(testArrayList.get(i).getAFFCT_CONS_CNT());
            }
        }
        return String.valueOf(count);
    }

    /**
     * Returns a new list of the checked Master3 objects themselves, in list order.
     */
    public ArrayList<Master3> getSelectedItems() {
        ArrayList<Master3> selection = new ArrayList<>();
        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                selection.add(testArrayList.get(i));
            }
        }
        return selection;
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
         * Receives the new checked state on each user toggle, before the item is updated.
         */
        public abstract void onCheckedBoxClick(boolean isCheked);

    }
}
