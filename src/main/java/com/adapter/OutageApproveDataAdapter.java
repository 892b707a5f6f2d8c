/*
 * Lists PendingForApprovalModel outage requests awaiting approval, one row per item, and hands the
 * edit action back to an OutageInfoClickListener. onBindViewHolder copies the model's fields into
 * the holder through its setters. It then uses the outage type id and status to choose which date
 * row and reason row to show and whether the edit button appears. The holder looks up its views
 * once in its constructor; the adapter only reads the list and listener it is given, and the edit
 * click passes the request's id and status on as strings.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.OutageInfoClickListener;
import com.model.PendingForApprovalModel;
import com.jalberio.surakshya.R;

import java.util.List;

public class OutageApproveDataAdapter extends RecyclerView.Adapter<OutageApproveDataAdapter.OutageApproveViewHolder> {
    private Context context;
    OutageInfoClickListener outageInfoClickListener;
    private List<PendingForApprovalModel> outageRequestList;

    public class OutageApproveViewHolder extends RecyclerView.ViewHolder {
        Button otg_btn_aprove;
        Button otg_btn_edit;
        Button otg_btn_reject;
        /**
         * These rows are shown or hidden per item in onBindViewHolder: the rejection reason row
         * and the two date rows, of which only one is visible at a time.
         */
        LinearLayout ll_appval_rjct_rsn, ll_out_init_date, ll_req_date;
        private TextView tv_apv_request_time, tv_appval_rjct_rsn, tv_out_init_time, tv_circle_name, tv_equip_name, tv_mobile_srno, tv_otg_desc, tv_otg_subtype, tv_otg_type, tv_ptw_no, tv_request_by, tv_status, tv_subdivn_name, tv_division_name, tv_work_partyname;

        public OutageApproveViewHolder(View itemView) {
            super(itemView);

            tv_mobile_srno = (TextView) itemView.findViewById(R.id.tv_mobile_srno);
            tv_ptw_no = (TextView) itemView.findViewById(R.id.tv_ptw_no);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_division_name = (TextView) itemView.findViewById(R.id.tv_division_name);
            tv_equip_name = (TextView) itemView.findViewById(R.id.tv_equip_name);
            tv_otg_type = (TextView) itemView.findViewById(R.id.tv_otg_type);
            tv_otg_subtype = (TextView) itemView.findViewById(R.id.tv_otg_subtype);
            tv_otg_desc = (TextView) itemView.findViewById(R.id.tv_otg_desc);
            tv_work_partyname = (TextView) itemView.findViewById(R.id.tv_work_partyname);
            tv_apv_request_time = (TextView) itemView.findViewById(R.id.tv_apv_request_time);
            tv_out_init_time = (TextView) itemView.findViewById(R.id.tv_out_init_time);
            tv_request_by = (TextView) itemView.findViewById(R.id.tv_request_by);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            ll_appval_rjct_rsn = (LinearLayout) itemView.findViewById(R.id.ll_appval_rjct_rsn);
            ll_out_init_date = (LinearLayout) itemView.findViewById(R.id.ll_out_init_date);
            ll_req_date = (LinearLayout) itemView.findViewById(R.id.ll_req_date);
            tv_appval_rjct_rsn = (TextView) itemView.findViewById(R.id.tv_appval_rjct_rsn);
            // The edit button's visibility and click listener are set again on each bind, since
            // the holder may be reused for another request.
            otg_btn_edit = (Button) itemView.findViewById(R.id.otg_btn_edit);
        }

        public void setCircleName(String circle_name) {
            // A null circle name is shown as an empty string.
            if (circle_name != null) {
                tv_circle_name.setText(circle_name);
            } else {
                tv_circle_name.setText("");
            }

        }

        public void setDiv_Name(String div_name) {
            tv_division_name.setText(div_name);
        }

        public void setOutageType(String otg_type) {
            tv_otg_type.setText(otg_type);
        }

        public void setOutageSubType(String otg_subtype) {
            tv_otg_subtype.setText(otg_subtype);
        }

        public void setOuatage_Desc(String otg_desc) {
            tv_otg_desc.setText(otg_desc);
        }

        public void setPtw_workingparty(String ptw_workingparty) {
            tv_work_partyname.setText(ptw_workingparty);
        }

        /**
         * Writes the same view as setRequest_Time; the bind path uses only this setter, and only
         * for requests whose type id is not "2".
         */
        public void setRequestDate(String request_date) {
            tv_apv_request_time.setText(request_date);
        }

        public void setRequest_Time(String request_time) {
            tv_apv_request_time.setText(request_time);
        }

        public void setCreatedBy(String createdby) {
            tv_request_by.setText(createdby);
        }

        public void setPtwStatus(String status) {
            tv_status.setText(status);
        }

        public void setAPPRVL_RJCT_RSN(String APPRVL_RJCT_RSN) {
            tv_appval_rjct_rsn.setText(APPRVL_RJCT_RSN);
        }

        public void setAppPkId(String appkid) {
            tv_mobile_srno.setText(appkid);
        }

        public void setPtwNo(String ptwno) {
            tv_ptw_no.setText(ptwno);
        }

        public void setEquipmentName(String EquipmentName) {
            tv_equip_name.setText(EquipmentName);
        }

        /**
         * Filled only for outage type id "2", where it appears in place of the request date.
         */
        public void setoutinitdate(String outinitdate) {
            tv_out_init_time.setText(outinitdate);
        }
    }

    public OutageApproveDataAdapter(Context context, List<PendingForApprovalModel> outageRequestList, OutageInfoClickListener outageInfoClickListener) {
        this.context = context;
        // The list is kept as given, not copied, so the caller's later changes to it are what the
        // adapter reads.
        this.outageRequestList = outageRequestList;
        this.outageInfoClickListener = outageInfoClickListener;
    }

    public OutageApproveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OutageApproveViewHolder(LayoutInflater.from(this.context).inflate(R.layout.outage_approve_adpater_row, parent, false));
    }

    public void onBindViewHolder(OutageApproveViewHolder holder, int position) {
        // The model's type id and status must be non-null, because equalsIgnoreCase is called on
        // them below.
        final PendingForApprovalModel pendingForApprovalModel = this.outageRequestList.get(position);
        holder.setAppPkId(pendingForApprovalModel.getAppPkId());
        holder.setPtwNo(pendingForApprovalModel.getPtwNo());
        holder.setCircleName(pendingForApprovalModel.getCircleName());
        // Division and subdivision are joined with a slash; for example "North" and "Rural" give
        // "North/Rural", and a null part is printed as "null".
        holder.setDiv_Name(pendingForApprovalModel.getDivisionName()+"/"+pendingForApprovalModel.getSubdivisionName());
        holder.setEquipmentName(pendingForApprovalModel.getEquipmentName());
        holder.setOutageType(pendingForApprovalModel.getOutageType());
        holder.setOutageSubType(pendingForApprovalModel.getOutageSubType());
        holder.setOuatage_Desc(pendingForApprovalModel.getWorkDesription());
        holder.setPtw_workingparty(pendingForApprovalModel.getWorkingParty());

        // Type id "2", compared ignoring case, shows the outage initiation date row and hides the
        // request date row; any other id does the reverse. Both rows are set in each branch
        // because a recycled holder would otherwise keep the previous item's visibility.
        if (pendingForApprovalModel.getOutageType_Id().equalsIgnoreCase("2")) {
                holder.ll_out_init_date.setVisibility(View.VISIBLE);
                holder.ll_req_date.setVisibility(View.GONE);
            holder.setoutinitdate(pendingForApprovalModel.getPTWOUTAGEINTDATETIME());
        } else {
            holder.setRequestDate(pendingForApprovalModel.getRequestDate());
            holder.ll_req_date.setVisibility(View.VISIBLE);
            holder.ll_out_init_date.setVisibility(View.GONE);
        }

        holder.setCreatedBy(pendingForApprovalModel.getCreatedBy());
        holder.setPtwStatus(pendingForApprovalModel.getPtwStatus());
        // Status "AJ" shows the approval/rejection reason row and fills it. Any other status hides
        // the row without clearing its text.
        if (pendingForApprovalModel.getStatus().equalsIgnoreCase("AJ")) {
            holder.ll_appval_rjct_rsn.setVisibility(View.VISIBLE);
            holder.setAPPRVL_RJCT_RSN(pendingForApprovalModel.getAPPRVL_RJCT_RSN());
        } else {
            holder.ll_appval_rjct_rsn.setVisibility(View.GONE);
        }


        // Status "CP" hides the edit button and every other status shows it; the button is set
        // both ways so recycled holders do not carry over the previous state.
        if (pendingForApprovalModel.getStatus().equalsIgnoreCase("CP")) {
            holder.otg_btn_edit.setVisibility(View.GONE);
        } else {
            holder.otg_btn_edit.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and captures this position's model, so a click
        // reports the request now shown. String.valueOf turns a null id or status into the text
        // "null" rather than passing null.
        holder.otg_btn_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OutageApproveDataAdapter.this.outageInfoClickListener.outageinfoListener(String.valueOf(pendingForApprovalModel.getAppPkId()), String.valueOf(pendingForApprovalModel.getStatus()));
            }
        });
    }

    public int getItemCount() {
        List<PendingForApprovalModel> list = this.outageRequestList;
        // A null list counts as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
