/*
 * Lists Request_add_modal entries as item_view rows, each holder keeping seven text views. Binding
 * always writes the first two fields and writes the other five only when they are not null. Every
 * position reports its own view type and its position as its id, so rows are not shared between
 * positions.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.database.PtwentryDB;
import com.model.Request_add_modal;
import com.jalberio.surakshya.R;

import java.util.List;

public class RestoreActivityAdapter extends RecyclerView.Adapter<RestoreActivityAdapter.ViewHolder> {
    private PtwentryDB sqlDB ;

    Context cntxt;

    List<Request_add_modal> reportList ;
    public RestoreActivityAdapter(Context applicationContext, List<Request_add_modal>  reportList) {
        this.cntxt = applicationContext;
        this.reportList = reportList;
    }

    @NonNull
    @Override
    public RestoreActivityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  v = LayoutInflater.from(cntxt).inflate(R.layout.item_view, parent, false);
        RestoreActivityAdapter.ViewHolder holder = new RestoreActivityAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RestoreActivityAdapter.ViewHolder holder, int position) {
        // The test-charge date fills both text1, here without a null check, and text6 further
        // down.
        holder.text1.setText(reportList.get(position).getTest_charge_date());
        holder.text2.setText(reportList.get(position).getRestor_percent());
// When a value is null its setText is skipped, so the view keeps whatever text it already had
// instead of being cleared.
if(reportList.get(position).getTrial_time_remark() !=null) {
    holder.text3.setText(reportList.get(position).getTrial_time_remark());
}
if(reportList.get(position).getTrialTime_ID() !=null) {
    holder.text4.setText(reportList.get(position).getTrialTime_ID());
}
if(reportList.get(position).getSrlno() !=null) {
    holder.text5.setText(reportList.get(position).getSrlno());
}
if(reportList.get(position).getTest_charge_date() !=null) {
    holder.text6.setText(reportList.get(position).getTest_charge_date());
}
if(reportList.get(position).getInserted_by() !=null) {
    holder.text7.setText(reportList.get(position).getInserted_by());
}
    }

    @Override
    public int getItemCount() {

        // Unlike the other adapters there is no null check, so the list passed to the constructor
        // must be non-null.
        return reportList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the item in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type; RecyclerView pools holders
        // by type, so a holder is reused only for the same position and each new position inflates
        // a fresh row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
         TextView text1, text2,text3,text4,text5,text6,text7;

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = (TextView)itemView.findViewById(R.id.ins_on_tv);
            text2 =(TextView)itemView.findViewById(R.id.restore_per_tv);
            text3 =(TextView)itemView.findViewById(R.id.remark_tv);
            text4 =(TextView)itemView.findViewById(R.id.time_id_tv);
            text5 =(TextView)itemView.findViewById(R.id.interup_tv);
            text6 =(TextView)itemView.findViewById(R.id.date_tv);
            text7 =(TextView)itemView.findViewById(R.id.ins_by_tv);

        }
    }
}
