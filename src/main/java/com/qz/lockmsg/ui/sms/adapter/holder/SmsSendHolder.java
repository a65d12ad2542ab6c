/*
 * EasyRecyclerView holder that inflates item_send and binds its message and date text views
 * through ButterKnife. setData then fills them with an SmsBean's content and its time as a full
 * date-time string.
 */
package com.qz.lockmsg.ui.sms.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.SmsBean;
import com.qz.lockmsg.util.DateTimeUtil;

public class SmsSendHolder extends BaseViewHolder<SmsBean> {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_date)
    TextView tvDate;
    public SmsSendHolder(ViewGroup parent) {
        super(parent, R.layout.item_send);
        // Binding runs after super, which creates the itemView it searches.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(SmsBean data) {
        tvMsg.setText(data.getContent());
        tvDate.setText(DateTimeUtil.getDateTimeFull(data.getTime()));
    }
}
