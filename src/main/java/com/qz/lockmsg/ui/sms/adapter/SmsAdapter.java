/*
 * EasyRecyclerView array adapter for SmsBean items. Every view type gets a SmsSendHolder, so every
 * message is shown with the same sent-message layout and binding.
 */
package com.qz.lockmsg.ui.sms.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qz.lockmsg.model.bean.SmsBean;
import com.qz.lockmsg.ui.sms.adapter.holder.SmsSendHolder;

public class SmsAdapter extends RecyclerArrayAdapter<SmsBean> {
    public SmsAdapter(Context context) {
        super(context);
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmsSendHolder(parent);
    }
}
