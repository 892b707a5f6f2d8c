/*
 * Shows a list of WPHistoryModel entries as rows inflated from wphistry_adpater_row. The holder
 * looks up eight text views once when it is created. Each bind copies eight model fields into
 * those views one to one through the holder's setters. There is no click handling and no
 * conditional visibility, so every row has the same layout and only its text differs. The list is
 * kept by reference and can be null, in which case no rows are shown.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.model.WPHistoryModel;
import com.jalberio.surakshya.R;

import java.util.List;

public class WP_History_DataAdapter extends RecyclerView.Adapter<WP_History_DataAdapter.WP_History_ViewHolder> {

    private Context context;
    /**
     * Kept as passed; a null list is allowed because getItemCount reports it as zero rows.
     */
    private List<WPHistoryModel> wphistryList;

    public WP_History_DataAdapter(Context context, List<WPHistoryModel> wphistryList) {
        this.context = context;
        this.wphistryList = wphistryList;
    }


    @NonNull
    @Override
    public WP_History_DataAdapter.WP_History_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached;
        // RecyclerView adds it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.wphistry_adpater_row,parent,false);
        WP_History_DataAdapter.WP_History_ViewHolder wphistryViewHolder = new WP_History_DataAdapter.WP_History_ViewHolder(v);
        return wphistryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WP_History_DataAdapter.WP_History_ViewHolder wphistryViewHolder, int position) {

        // Position indexes the list directly, so the list must match the count last reported.
        WPHistoryModel wphistryModel = wphistryList.get(position);
        // Every field is written on every bind, so a recycled holder never shows text left from an
        // earlier entry.
        wphistryViewHolder.setSrlno(wphistryModel.getSrlno());
        wphistryViewHolder.setEmpName(wphistryModel.getEmpName());
        wphistryViewHolder.setInsertedby(wphistryModel.getInsertedby());
        wphistryViewHolder.setInsert_dt(wphistryModel.getInsert_dt());
        wphistryViewHolder.setTransfr_type(wphistryModel.getTransfr_type());
        wphistryViewHolder.setEmark(wphistryModel.getEmark());
        wphistryViewHolder.setWpRtrnDt(wphistryModel.getWpRtrnDt());
        // The return remark is the last of the eight fields copied into the row.
        wphistryViewHolder.setWpRtrnRmrk(wphistryModel.getWpRtrnRmrk());




    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return wphistryList == null ? 0 : wphistryList.size();
    }

    /**
     * Inner holder that resolves its eight views once, so binding only calls setText.
     */
    public class WP_History_ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_srno;
        private TextView tv_wp_empName;
        private TextView tv_wp_insertby;
        private TextView tv_wp_insertdt;
        private TextView tv_wp_trasnfrtype;
        private TextView tv_wp_remark;
        private TextView tv_wp_retrndt;
        private TextView tv_wp_retrnrmrk;
        public WP_History_ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in wphistry_adpater_row; a missing id makes findViewById return
            // null and the matching setter fail during binding.
            tv_srno = itemView.findViewById(R.id.tv_srno);
            tv_wp_empName = itemView.findViewById(R.id.tv_wp_empName);
            tv_wp_insertby = itemView.findViewById(R.id.tv_wp_insertby);
            tv_wp_insertdt = itemView.findViewById(R.id.tv_wp_insertdt);
            tv_wp_trasnfrtype = itemView.findViewById(R.id.tv_wp_trasnfrtype);
            tv_wp_remark = itemView.findViewById(R.id.tv_wp_remark);
            tv_wp_retrndt = itemView.findViewById(R.id.tv_wp_retrndt);
            tv_wp_retrnrmrk = itemView.findViewById(R.id.tv_wp_retrnrmrk);
        }

        /**
         * Each setter writes one string to one view; a null string shows as empty text.
         */
        public void setSrlno(String srlno) {
            tv_srno.setText(srlno);
        }

        public void setEmpName(String empName) {
            tv_wp_empName.setText(empName);
        }

        public void setInsertedby(String insertedby) {
            tv_wp_insertby.setText(insertedby);
        }

        public void setInsert_dt(String insert_dt) {
            tv_wp_insertdt.setText(insert_dt);
        }

        public void setTransfr_type(String transfr_type) {
            tv_wp_trasnfrtype.setText(transfr_type);
        }

        /**
         * Writes the model's emark value into the tv_wp_remark view.
         */
        public void setEmark(String emark) {
            tv_wp_remark.setText(emark);
        }


        /**
         * Writes the return date into tv_wp_retrndt; the parameter is used as given with no
         * formatting.
         */
        public void setWpRtrnDt(String getwpRtrnDt) {
            tv_wp_retrndt.setText(getwpRtrnDt);
        }
        public void setWpRtrnRmrk(String getwpRtrnRmrk) {
            tv_wp_retrnrmrk.setText(getwpRtrnRmrk);
        }

    }
}
