/*
 * Lists restoration methods as checkbox rows labelled with METHOFRESTORATION and stores each
 * checked state on the MethodOfRestoration item. A toggle calls ChkChangeListener and then writes
 * the item's flag. The build methods and getSelectedItems read checked items in list order to give
 * comma-separated ids, texts or the objects themselves. The holder's own listener is replaced by
 * the one installed in onBindViewHolder.
 */
package com.jalberio.surakshya.interruption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.model.MethodOfRestoration;
import com.jalberio.surakshya.R;

import java.util.ArrayList;

public class TestAdapterMethodRestoration extends RecyclerView.Adapter<TestAdapterMethodRestoration.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so flags written on toggles reach the
     * caller's objects.
     */
    ArrayList<MethodOfRestoration> testArrayList =  new ArrayList<>();
    Context context;


    ChkChangeListener chkChangeListener;




    public TestAdapterMethodRestoration(Context applicationContext, ArrayList<MethodOfRestoration> list_MethodOfRestoration, ChkChangeListener chkChangeListener

    ) {
        this.context = applicationContext;
        this.testArrayList = list_MethodOfRestoration;


        this.chkChangeListener=chkChangeListener;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_row,parent,false);
       return new   ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Clearing the listener here also removes the one set in the ViewHolder constructor,
        // before the stored state is applied.
        holder.chk.setOnCheckedChangeListener(null);
        holder.chk.setText(testArrayList.get(position).getMETHOFRESTORATION());
        holder.chk.setChecked(testArrayList.get(position).getValue());


        if (testArrayList.get(position).getValue()) {
            holder.chk.setChecked(true);
        } else {
            holder.chk.setChecked(false);
        }
        // This bind-time listener both notifies the host and stores the flag, using the position
        // captured at bind time.
        holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                //notify the host of the new checkbox state
                chkChangeListener.onCheckedBoxClick(isChecked);

                // The flag is stored after the callback, so the callback sees the previous
                // selection.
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
        // Joins METHOFRESTORATION_ID of checked items with ", " only between them: ids 2 and 5
        // give "2, 5", and none checked gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        boolean foundItem = false;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).getValue()) {
                if (foundItem) {
                    stringBuilder.append(", ");
                }
                foundItem = true;
                stringBuilder.append(testArrayList.get(i).getMETHOFRESTORATION_ID());

            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same joining over the METHOFRESTORATION labels.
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
                stringBuilder.append(testArrayList.get(i).getMETHOFRESTORATION());
            }
        }
        return stringBuilder.toString();
    }

   /**
    * Returns a new list of the checked MethodOfRestoration objects, in list order.
    */
   public ArrayList<MethodOfRestoration> getSelectedItems() {
        ArrayList<MethodOfRestoration> selection = new ArrayList<>();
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






            // This listener only notifies the host and stores nothing. onBindViewHolder clears it
            // and installs its own listener before the row is shown, so this one is replaced on
            // every bind.
            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    chkChangeListener.onCheckedBoxClick(isChecked);

                }
            });
        }
    }

    //callback for checkbox state changes
    public interface ChkChangeListener{

        /**
         * Receives the new checked state on each user toggle.
         */
        public abstract void onCheckedBoxClick(boolean isCheked);

    }
}
