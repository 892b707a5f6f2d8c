/*
 * Shows TimestampModel time slots whose text colour follows each slot's match status and keeps one
 * selected position highlighted. A tap sends the slot's id and status to the
 * VoltageCurrentClickListener given at construction, records the tapped position as selected and
 * rebinds every row. The rebind recolours all row backgrounds, so only the selected row is orange.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.VoltageCurrentClickListener;
import com.model.TimestampModel;
import com.jalberio.surakshya.R;

import java.util.List;

public class VoltageCurrentAdapter extends RecyclerView.Adapter<VoltageCurrentAdapter.VoltageCurrentViewHolder> {

    private Context context;
    private List<TimestampModel> timestampModelList;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until the first tap.
     */
    int selpos=-1;

    VoltageCurrentClickListener voltageCurrentClickListener;


    public VoltageCurrentAdapter(Context context, List<TimestampModel> timestampModelList, VoltageCurrentClickListener voltageCurrentClickListener) {
        this.context = context;
        this.timestampModelList = timestampModelList;
        this.voltageCurrentClickListener = voltageCurrentClickListener;

    }

    @NonNull
    @Override
    public VoltageCurrentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.volt_curr_adpater_row, parent, false);
        VoltageCurrentViewHolder voltageCurrentViewHolder = new VoltageCurrentViewHolder(v);
        return voltageCurrentViewHolder;
    }
    LinearLayout ll1;
    @Override
    public void onBindViewHolder(@NonNull VoltageCurrentAdapter.VoltageCurrentViewHolder voltageViewHolder, int position) {
        TimestampModel timestampModel = timestampModelList.get(position);
        voltageViewHolder.setTsVal(timestampModel.getTsVal());
        // Slot text colour follows the match status

        if (timestampModel.getMatch_Status().equalsIgnoreCase("RED"))
        {
            // The status checks ignore case, so "red" and "Red" both give red text.
            voltageViewHolder.tv_time_slot.setTextColor(Color.RED);

        } else if (timestampModel.getMatch_Status().equalsIgnoreCase("GREEN"))
        {
            voltageViewHolder.tv_time_slot.setTextColor(Color.GREEN);
        } else {
            // Any other status, including an empty one, falls back to black; every branch sets a
            // colour so a recycled holder never keeps the previous row's colour.
            voltageViewHolder.tv_time_slot.setTextColor(Color.BLACK);
        }



        // A new listener replaces the old one on each bind, so the click always uses this bind's
        // model and position.
        voltageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the selection changes, so it sees the tapped slot's id
                // and status while the old highlight is still shown.
                voltageCurrentClickListener.vcListener(timestampModel.getTsID(),timestampModel.getMatch_Status());

                selpos = position;


                // A full rebind is needed because both the old and new selected rows change
                // background; for example, after tapping row 2 with row 0 selected, row 2 turns
                // orange and row 0 returns to color_ts.
                notifyDataSetChanged();


            }
        });
        // Both branches set a colour so that recycled holders lose any highlight they carried.
        if(position==selpos)
            voltageViewHolder.ll1.setBackgroundColor(context.getResources().getColor(R.color.colororange));
        else
            voltageViewHolder.ll1.setBackgroundColor(context.getResources().getColor(R.color.color_ts));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return timestampModelList == null ? 0 : timestampModelList.size();
    }

    public class VoltageCurrentViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time_slot;
        private LinearLayout ll1;

        public VoltageCurrentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time_slot = itemView.findViewById(R.id.tv_time_slot);
            // The row's background container (ll_cv) is what changes colour to mark the selection.
            ll1 = itemView.findViewById(R.id.ll_cv);
        }

        public void setTsVal(String tsVal) {
            tv_time_slot.setText(tsVal);
        }
    }

}
