/*
 * Binds each interruption record in the given list to a card inflated from list_image_non_sbm.
 * Each card shows the equipment and interruption types, the subtype, start date, restoration
 * value, serial numbers, record id and an equipment name. Whether a callback was passed decides
 * the mode for every row. Without a callback, the close and add buttons are hidden, the end date
 * is shown, and names come from InterruptionClosedActivity. With a callback, the end date is
 * hidden, names come from InterruptionPendingActivity, and button taps report the row position,
 * serial number and a "CLOSED" or "LIVE" status to that callback.
 */
package com.jalberio.surakshya.interruption.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.activity.InterruptionClosedActivity;
import com.jalberio.surakshya.interruption.activity.InterruptionPendingActivity;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemPendingClick;

import java.util.ArrayList;
import java.util.List;

public class NonSBMImageAdapter extends RecyclerView.Adapter<NonSBMImageAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads and counts that
     * same list object; later changes to it appear only after the caller notifies the adapter.
     */
    List<ModalPendingInterrupt> listdatas = new ArrayList<>();
    /**
     * Must be an InterruptionClosedActivity when no callback is given and an
     * InterruptionPendingActivity otherwise, because onBindViewHolder casts it to call
     * extractEquipName; any other Context throws ClassCastException on the first bind.
     */
    private Context context;
    /**
     * Null selects the closed-list mode. Because this is fixed at construction, every row of one
     * adapter takes the same branch in onBindViewHolder.
     */
    ItemPendingClick itemPendingClick;

    public NonSBMImageAdapter(Context ct, List<ModalPendingInterrupt> listdata, ItemPendingClick itemPendingClick) {
        this.context = ct;
        this.listdatas = listdata;
        this.itemPendingClick = itemPendingClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.list_image_non_sbm, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ModalPendingInterrupt myListData = listdatas.get(position);
        holder.tv_equipment_type.setText(myListData.getEquipmentType());
        holder.tv_interruption_type.setText(myListData.getInterruptionType());
        holder.tv_insert_date_VALUE.setText(myListData.getInterruptionSubtype());
        holder.tv_start_date_value.setText(myListData.getInterruptionStartDate());
        // The restoration value is turned into its string form by concatenation before it is set
        // as text.
        holder.tv_intrptn_restoration_value.setText(myListData.getRestore()+"");

        //to check if values are empty
        if (myListData.getPsrno() == null || myListData.getPsrno().isEmpty()) {
            // Srlno 5 with a null or empty Psrno shows "5/NA", while Psrno "P7" in the else branch
            // shows "5/P7"; the null test comes first so isEmpty is never called on null.
            holder.tv_sr_no1.setText(myListData.getSrlno()+"/NA");
        }
        else {
            holder.tv_sr_no1.setText(myListData.getSrlno()+"/"+myListData.getPsrno());
        }
        holder.tv_intr_no1.setText(myListData.getAPP_PK_ID());

        // No callback means closed mode: the action buttons are hidden, the end date label and
        // value are shown and filled, and the equipment name is resolved through the closed
        // activity.
        if(itemPendingClick==null)
        {
            holder.tv_close.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.GONE);
            holder.tv_end_date.setVisibility(View.VISIBLE);
            holder.tv_end_date_value.setVisibility(View.VISIBLE);

            holder.tv_end_date_value.setText(myListData.getInterruptionEndDate());
            holder.tv_equipment_nameVal.setText(((InterruptionClosedActivity)context).extractEquipName(myListData.getEQUIPMENT_IDS()));
        }
        else
        {
            // Pending mode hides the end date; the action buttons are not touched here, so they
            // keep the visibility set in the layout.
            holder.tv_end_date.setVisibility(View.GONE);
            holder.tv_end_date_value.setVisibility(View.GONE);
            holder.tv_equipment_nameVal.setText(((InterruptionPendingActivity)context).extractEquipName(myListData.getEQUIPMENT_IDS()));
        }


        // Reports the tap with the position captured when this row was bound, the serial number as
        // text and the status "CLOSED"; a null serial number or any exception thrown by the
        // callback is caught and only printed.
        holder.tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    itemPendingClick.onButtonClickPending(position,myListData.getSrlno().toString(),"CLOSED");


                }catch (Exception e)
                {
                    e.printStackTrace();

                }
            }
        });

        // Same path as the close button, but reports the status "LIVE".
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    itemPendingClick.onButtonClickPending(position,myListData.getSrlno().toString(),"LIVE");


                }catch (Exception e)
                {
                    e.printStackTrace();

                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return listdatas.size();
    }

    /**
     * Finds each view once per inflated row so that binding only sets text and visibility; the
     * fields are public because the adapter writes them directly.
     */
    public static class  ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_insert_date_VALUE,tv_equipment_type,tv_interruption_type,tv_start_date_value,tv_end_date,tv_end_date_value,tv_sr_no1,tv_intrptn_restoration_value;
        public TextView tv_close,tv_add,tv_intr_no1,tv_equipment_nameVal;
        public RelativeLayout relativeLayout;
        public CardView cl_image;
        public ViewHolder(View itemView) {
            super(itemView);

            this.cl_image = (CardView) itemView.findViewById(R.id.cl_image);
            this.tv_insert_date_VALUE = (TextView)itemView.findViewById(R.id.tv_insert_date_VALUE);
            this.tv_equipment_type = (TextView)itemView.findViewById(R.id.tv_equipment_type);
            this.tv_equipment_nameVal = (TextView)itemView.findViewById(R.id.tv_equipment_nameVal);
            this.tv_interruption_type = (TextView)itemView.findViewById(R.id.tv_interruption_type);
            this.tv_start_date_value = (TextView)itemView.findViewById(R.id.tv_start_date_value);
            this.tv_end_date = (TextView) itemView.findViewById(R.id.tv_end_date);
            this.tv_end_date_value = (TextView) itemView.findViewById(R.id.tv_end_date_value);
            this.tv_sr_no1 = (TextView) itemView.findViewById(R.id.tv_sr_no1);
            this.tv_intrptn_restoration_value = (TextView) itemView.findViewById(R.id.tv_intrptn_restoration_value);


            this.tv_close = (TextView) itemView.findViewById(R.id.tv_close);
            this.tv_add = (TextView) itemView.findViewById(R.id.tv_add);

            this.tv_intr_no1 = (TextView) itemView.findViewById(R.id.tv_intr_no1);



        }
    }
}
