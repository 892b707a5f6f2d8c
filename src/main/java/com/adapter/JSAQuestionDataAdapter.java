/*
 * Shows a list of JsaDataModel questions, each row holding a serial number, a description and a
 * yes/no radio group, and reports every answer change to a JsaQuestionInfoClickListener.
 * RecyclerView calls onCreateViewHolder to inflate a row, then onBindViewHolder to fill its text
 * and attach a fresh radio listener tied to that row's item. The list and the listener come from
 * the constructor, and the adapter only reads them.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.interfaces.JsaQuestionInfoClickListener;
import com.model.JsaDataModel;
import com.jalberio.surakshya.R;

import java.util.List;

public class JSAQuestionDataAdapter extends RecyclerView.Adapter<JSAQuestionDataAdapter.JsaQuestionViewHolder> {
    private Context context;
    JsaQuestionInfoClickListener jsaQuestionInfoClickListener;
    private List<JsaDataModel> jsaQstionList;

    public JSAQuestionDataAdapter(Context context, List<JsaDataModel> questionList, JsaQuestionInfoClickListener jsaQuestionInfoClickListener) {
        this.context = context;
        this.jsaQstionList = questionList;
        this.jsaQuestionInfoClickListener = jsaQuestionInfoClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public JsaQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JsaQuestionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.jsaquestion_adpater_row, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final JsaQuestionViewHolder holder, int position) {
        // Each bind replaces the group's change listener, so the listener always reports the
        // serial number of the item at this position.
        final JsaDataModel jsadata = this.jsaQstionList.get(position);
        holder.setSrlno(jsadata.getSrlno());
        holder.setTv_question_desc(jsadata.getDescription());
        holder.rg_question_data.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override // android.widget.RadioGroup.OnCheckedChangeListener
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The no button reports "N" and the yes button "Y", each with the row's serial
                // number; any other checked id, such as the -1 a group passes when its check is
                // cleared, is ignored.
                if (checkedId == R.id.rb_question_data_no) {
                    JSAQuestionDataAdapter.this.jsaQuestionInfoClickListener.jsaquestionClickListener(jsadata.getSrlno(), "N");
                } else if (checkedId == R.id.rb_question_data_yes) {
                    JSAQuestionDataAdapter.this.jsaQuestionInfoClickListener.jsaquestionClickListener(jsadata.getSrlno(), "Y");
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<JsaDataModel> list = this.jsaQstionList;
        // A null list is shown as an empty one rather than failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Returning the position as the view type makes every row its own type, so RecyclerView
        // reuses a holder, with whatever radio choice it holds, only for the same position;
        // onCreateViewHolder ignores the type.
        return position;
    }

    public class JsaQuestionViewHolder extends RecyclerView.ViewHolder {
        RadioGroup rg_question_data;
        private TextView tv_question;
        private TextView tv_sr_no;

        public JsaQuestionViewHolder(View itemView) {
            super(itemView);
            this.tv_sr_no = (TextView) itemView.findViewById(R.id.tv_sr_no);
            this.tv_question = (TextView) itemView.findViewById(R.id.tv_jsa_question);
            // After this lookup, the first button in the group is checked as the default. The
            // change listener is attached only later, in onBindViewHolder, so that default is not
            // reported to the listener.
            this.rg_question_data = (RadioGroup) itemView.findViewById(R.id.rg_question_data);
            ((RadioButton) this.rg_question_data.getChildAt(0)).setChecked(true);
        }

        public void setSrlno(String srlno) {
            this.tv_sr_no.setText(srlno);
        }

        public void setTv_question_desc(String question_desc) {
            this.tv_question.setText(question_desc);
        }
    }
}
