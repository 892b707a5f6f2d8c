/*
 * Shows a read-only list of OutageRequestModel entries, each as a row of six text fields: permit
 * number, conducted-on, request and restore date-times, description and status. RecyclerView
 * inflates a row in onCreateViewHolder, and its holder finds the text views once. onBindViewHolder
 * then copies one model's values into those views through the holder's setters. The constructor
 * takes no click listener, and no code here attaches a tap handler to the rows.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.OutageInfoClickListener;
import com.model.OutageRequestModel;
import com.jalberio.surakshya.R;

import java.util.ArrayList;

public class OutageRequestDetailDataAdapter extends RecyclerView.Adapter<OutageRequestDetailDataAdapter.OutageRequestViewHolder> {
    private Context context;
    OutageInfoClickListener outageInfoClickListener;
    /**
     * Kept as given, not copied; a null list shows no rows.
     */
    private ArrayList<OutageRequestModel> outageRequestList;

    public class OutageRequestViewHolder extends RecyclerView.ViewHolder {
        Button otg_btn_aprove;
        Button otg_btn_edit;
        Button otg_btn_reject;
        /**
         * Each view is found once in the constructor and then written by exactly one setter.
         */
        private TextView tv_otg_appvStatus, tv_otg_conductedOn, tv_otg_desc, tv_otg_ptw_reg_no, tv_otg_request_dateTime, tv_otg_restore_dateTime;

        public OutageRequestViewHolder(View itemView) {
            super(itemView);

            tv_otg_ptw_reg_no = (TextView) itemView.findViewById(R.id.tv_otg_ptw_reg_no);
            tv_otg_conductedOn = (TextView) itemView.findViewById(R.id.tv_otg_conductedOn);
            tv_otg_request_dateTime = (TextView) itemView.findViewById(R.id.tv_otg_request_dateTime);
            tv_otg_restore_dateTime = (TextView) itemView.findViewById(R.id.tv_otg_restore_dateTime);
            tv_otg_desc = (TextView) itemView.findViewById(R.id.tv_otg_desc);
            tv_otg_appvStatus = (TextView) itemView.findViewById(R.id.tv_otg_appvStatus);
        }

        public void setPtwNo(String ptwNo) {
            tv_otg_ptw_reg_no.setText(ptwNo);
        }

        public void setConductedOn(String conductedOn) {
            tv_otg_conductedOn.setText(conductedOn);
        }

        public void setRequest_Date_Time(String Request_Date_Time) {
            tv_otg_request_dateTime.setText(Request_Date_Time);
        }

        public void setOutage_Desc(String Outage_Desc) {
            tv_otg_desc.setText(Outage_Desc);
        }

        public void setDb_status(String Db_status) {
            tv_otg_appvStatus.setText(Db_status);
        }

        public void setRestore_Date_Time(String Restore_Date_Time) {
            tv_otg_restore_dateTime.setText(Restore_Date_Time);
        }
    }

    public OutageRequestDetailDataAdapter(Context context, ArrayList<OutageRequestModel> outageRequestList) {
        this.context = context;
        this.outageRequestList = outageRequestList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OutageRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OutageRequestViewHolder(LayoutInflater.from(this.context).inflate(R.layout.outage_request_adpater_row, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OutageRequestViewHolder holder, int position) {
        // Every field is set on every bind, so a reused holder shows only this row's values; the
        // permit number comes from getPtwno_Val and the status from getDb_Status.
        OutageRequestModel outageRequestModel = this.outageRequestList.get(position);
        holder.setPtwNo(outageRequestModel.getPtwno_Val());
        holder.setConductedOn(outageRequestModel.getConductedOn());
        holder.setRequest_Date_Time(outageRequestModel.getRequest_Date_Time());
        holder.setRestore_Date_Time(outageRequestModel.getRestore_Date_Time());
        holder.setOutage_Desc(outageRequestModel.getOutage_Desc());
        holder.setDb_status(outageRequestModel.getDb_Status());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<OutageRequestModel> arrayList = this.outageRequestList;
        // A null list is treated as empty instead of throwing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
