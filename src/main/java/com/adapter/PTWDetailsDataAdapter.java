/*
 * Shows a list of PendingForApprovalModel records as rows inflated from ptw_adpater_row.
 * onCreateViewHolder inflates a row, and the holder's constructor looks up its text views and two
 * container layouts once. onBindViewHolder then copies each model field into its text view through
 * the holder's setters. It also shows or hides the planned start and end rows depending on the
 * record's status code. The list is kept by reference, not copied, so edits to it show only after
 * the caller notifies the adapter.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;

import java.util.List;

public class PTWDetailsDataAdapter extends RecyclerView.Adapter<PTWDetailsDataAdapter.OutageApproveViewHolder> {

    private Context context;
    /**
     * Stored exactly as passed in; getItemCount treats null as empty, so binding is never
     * requested for a null list.
     */
    private List<PendingForApprovalModel> ptwdtlsList;

    public PTWDetailsDataAdapter(Context context, List<PendingForApprovalModel> ptwdtlsList) {
        this.context = context;
        this.ptwdtlsList = ptwdtlsList;

    }

    @NonNull
    @Override
    public OutageApproveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent but attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it; attaching here would give the view a parent too
        // early.
        View v = LayoutInflater.from(context).inflate(R.layout.ptw_adpater_row, parent, false);
        OutageApproveViewHolder outageDetailsViewHolder = new OutageApproveViewHolder(v);
        return outageDetailsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PTWDetailsDataAdapter.OutageApproveViewHolder outageapproveViewHolder, int position) {
        // Position indexes the list directly, so the list must not shrink between the last notify
        // and this bind.
        PendingForApprovalModel pendingForApprovalModel = ptwdtlsList.get(position);
        outageapproveViewHolder.setAppPkId(pendingForApprovalModel.getAppPkId());
        outageapproveViewHolder.setPtwNo(pendingForApprovalModel.getPtwNo());
        outageapproveViewHolder.setVoltage(pendingForApprovalModel.getVoltage());
        outageapproveViewHolder.setGssPssName(pendingForApprovalModel.getGssPssName());
        outageapproveViewHolder.setEqupType(pendingForApprovalModel.getEqupType());
        outageapproveViewHolder.setEquipmentName(pendingForApprovalModel.getEquipmentName());
        outageapproveViewHolder.setOutageType(pendingForApprovalModel.getOutageType());
        outageapproveViewHolder.setWorkDesription(pendingForApprovalModel.getWorkDesription());
        outageapproveViewHolder.setWorkingParty(pendingForApprovalModel.getWorkingParty());
        outageapproveViewHolder.setCreatedOn(pendingForApprovalModel.getCreatedOn());

        // The planned times are written even when their rows end up hidden, so a row that later
        // becomes visible already has the right text.
        outageapproveViewHolder.setPlannedStartDateTime(pendingForApprovalModel.getPLANNED_START_DATE());

        outageapproveViewHolder.setPlannedEndDateTime(pendingForApprovalModel.getPLANNED_END_DATE());


        // ptwStatus is only displayed; the separate getStatus() code below is what decides
        // visibility.
        outageapproveViewHolder.setPtwStatus(pendingForApprovalModel.getPtwStatus());
        outageapproveViewHolder.setPtwCloseDate(pendingForApprovalModel.getPtwCloseDate());
        // Planned start/end rows are shown only for AP and AD status
        if((pendingForApprovalModel.getStatus().equalsIgnoreCase("AP")||(pendingForApprovalModel.getStatus().equalsIgnoreCase("AD")))) {
        // equalsIgnoreCase lets "ap" or "Ad" match too; both containers are toggled together so
        // start and end always share one visibility.
        outageapproveViewHolder.ll_plan_start_time.setVisibility(View.VISIBLE);
        outageapproveViewHolder.ll_plan_end_time.setVisibility(View.VISIBLE);
    }
        else {
            // Setting GONE explicitly matters because holders are recycled; a holder last bound to
            // an AP or AD row would otherwise keep its rows visible.
            outageapproveViewHolder.ll_plan_start_time.setVisibility(View.GONE);
            outageapproveViewHolder.ll_plan_end_time.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return ptwdtlsList == null ? 0 : ptwdtlsList.size();
    }

    /**
     * Inner (non-static) holder that resolves every view once, so each bind only sets text.
     */
    public class OutageApproveViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_app_pk_id;
        private TextView tv_ptw_number;
        private TextView tv_vollbl_val;
        private TextView tv_gsspssname_val;
        private TextView tv_equiptype_val;
        private TextView tv_equipname_val;
        private TextView tv_outagetype_val;
        private TextView tv_workdesc_val;
        private TextView tv_workparty_val;
        private TextView tv_createdate_val;
        private TextView tv_planstartTime;
        private TextView tv_planendTime;
        private TextView tv_ptwstatus_val;
        /**
         * Left package-visible so onBindViewHolder can change their visibility directly; they wrap
         * the planned-time views, so hiding one hides everything inside it.
         */
        LinearLayout ll_plan_start_time;
        LinearLayout ll_plan_end_time;
        private TextView tv_ptw_close_date;


        public OutageApproveViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in ptw_adpater_row; findViewById returns null for a missing id,
            // and the matching setter would then fail at bind time.
            tv_app_pk_id = itemView.findViewById(R.id.tv_app_pk_id);
            tv_ptw_number = itemView.findViewById(R.id.tv_ptw_number);
            tv_vollbl_val = itemView.findViewById(R.id.tv_vollbl_val);
            tv_gsspssname_val = itemView.findViewById(R.id.tv_gsspssname_val);
            tv_equiptype_val = itemView.findViewById(R.id.tv_equiptype_val);
            tv_equipname_val = itemView.findViewById(R.id.tv_equipname_val);
            tv_outagetype_val = itemView.findViewById(R.id.tv_outagetype_val);
            tv_workdesc_val = itemView.findViewById(R.id.tv_workdesc_val);
            tv_workparty_val = itemView.findViewById(R.id.tv_workparty_val);
            tv_createdate_val = itemView.findViewById(R.id.tv_createdate_val);

            ll_plan_start_time = itemView.findViewById(R.id.ll_plan_start_time);
            tv_planstartTime = itemView.findViewById(R.id.tv_planstartTime);
            ll_plan_end_time = itemView.findViewById(R.id.ll_plan_end_time);
            tv_planendTime = itemView.findViewById(R.id.tv_planendTime);
            tv_ptwstatus_val = itemView.findViewById(R.id.tv_ptwstatus_val);
            tv_ptw_close_date = itemView.findViewById(R.id.tv_ptw_close_date);


        }

        /**
         * Each setter writes one string into one text view; a null string displays as empty text.
         */
        public void setVoltage(String voltage) {
            tv_vollbl_val.setText(voltage);
        }

        public void setGssPssName(String gssPssName) {
            tv_gsspssname_val.setText(gssPssName);
        }

        public void setEqupType(String equpType) {
            tv_equiptype_val.setText(equpType);
        }

        public void setEquipmentName(String equipmentName) {
            tv_equipname_val.setText(equipmentName);
        }

        public void setOutageType(String outageType) {
            tv_outagetype_val.setText(outageType);
        }

        public void setWorkDesription(String workDesription) {
            tv_workdesc_val.setText(workDesription);
        }

        public void setWorkingParty(String workingParty) {
            tv_workparty_val.setText(workingParty);
        }

        public void setCreatedOn(String createdOn) {
            tv_createdate_val.setText(createdOn);
        }



        public void setPlannedStartDateTime(String plannedStartDateTime) {
            tv_planstartTime.setText(plannedStartDateTime);
        }

        public void setPlannedEndDateTime(String plannedEndDateTime) {
            tv_planendTime.setText(plannedEndDateTime);
        }

        public void setPtwStatus(String ptwStatus) {
            tv_ptwstatus_val.setText(ptwStatus);
        }



        /**
         * Shows the record's key value in its own text view, like the other fields.
         */
        public void setAppPkId(String appPkId) {
            tv_app_pk_id.setText(appPkId);
        }

        public void setPtwNo(String ptwNo) {
            tv_ptw_number.setText(ptwNo);
        }

        /**
         * Writes the close date unconditionally, so an empty value clears text left by a recycled
         * row.
         */
        public void setPtwCloseDate(String ptwCloseDate) {
            tv_ptw_close_date.setText(ptwCloseDate);
        }


    }
}
