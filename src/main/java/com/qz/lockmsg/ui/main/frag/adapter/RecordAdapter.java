/*
 * Renders the call history: each PhoneRecordBean becomes a row with a formatted call time, a
 * direction icon, the number and a display name resolved from several sources. Name lookup runs on
 * every bind against the chat DAO and the cached contacts in AppCache. When a RecordItemListener
 * is set, the call area, the row, a long press on the call area and the delete button each get
 * their own click object. These carry the number, ISO and country code, or the whole bean.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.PhoneDto;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    private List<PhoneRecordBean> recordList;
    private LayoutInflater inflater;
    RecordItemListener listener;
    private Context context;

    public RecordAdapter(Context context, List<PhoneRecordBean> recordList) {
        this.inflater = LayoutInflater.from(context);
        this.recordList = recordList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (recordList != null) ? recordList.size() : 0;
    }

    public void setOnItemClickListener(RecordItemListener listener) {
        this.listener = listener;
    }

    public void setRecordList(List<PhoneRecordBean> recordList) {
        this.recordList = recordList;
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.record_adapter, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(view);
        viewHolder.nameText = (TextView) view.findViewById(R.id.name);
        viewHolder.timeText = (TextView) view.findViewById(R.id.tv_record_time);
        viewHolder.phoneText = (TextView) view.findViewById(R.id.phone);
        viewHolder.directionIcon = (ImageView) view.findViewById(R.id.callType);
        viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_record_item);
        viewHolder.callLayout = (RelativeLayout) view.findViewById(R.id.call_layout);
        viewHolder.deleteButton = (Button) view.findViewById(R.id.deleteButton);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecordViewHolder holder, final int position) {
        final PhoneRecordBean phoneRecordBean = recordList.get(position);
        String targetName = phoneRecordBean.getTargetName();
        final String phone = phoneRecordBean.getPhone();
        final String iso = phoneRecordBean.getIso();
        // callingTime is converted through Long.valueOf and shown as a full date-time.
        holder.timeText.setText(DateTimeUtil.getDateTimeFull(Long.valueOf(phoneRecordBean.getCallingTime()).longValue()));
        final String direction = phoneRecordBean.getDirection();
        String countryCode = recordList.get(position).getCountryCode();
        // Only "out", "in" and "unanswered" set an icon; any other direction leaves the image as
        // it was.
        if ("out".equals(direction)) {
            holder.directionIcon.setImageResource(R.mipmap.callout);
        } else if ("in".equals(direction)) {
            holder.directionIcon.setImageResource(R.mipmap.callin);
        } else if ("unanswered".equals(direction)) {
            holder.directionIcon.setImageResource(R.mipmap.weijie);
        }
        // The name comes from the record itself, then from the DAO name for the phone, then from
        // the first cached contact whose number equals the phone once spaces are removed. If all
        // of these are empty, the row shows "未知".
        if (TextUtils.isEmpty(targetName)) {
            targetName = LockMsgApp.getAppComponent().getChatDao().getUserPhoneName(phone);
        }
        ArrayList<PhoneDto> phoneContactList = AppCache.getInstance().getPhoneList();
        if (!Utils.listIsEmpty(phoneContactList)) {
            for (PhoneDto phoneDto : phoneContactList) {
                String contactPhone = phoneDto.getTelPhone();
                if (!TextUtils.isEmpty(contactPhone)) {
                    // Contact numbers may contain spaces, for example "12 34", which must become
                    // "1234" to match the record's phone exactly.
                    if (contactPhone.contains(" ")) {
                        contactPhone = contactPhone.replace(" ", "");
                    }
                    if (contactPhone.equals(phone)) {
                        String contactName = phoneDto.getName();
                        // A match assigns the name and stops the loop only while the name is still
                        // empty. If a name was found earlier, later matches are ignored, but the
                        // loop still runs to the end.
                        if (TextUtils.isEmpty(targetName)) {
                            targetName = contactName;
                            break;
                        }
                    }
                }
            }
        }
        holder.nameText.setText(TextUtils.isEmpty(targetName) ? "未知" : targetName);
        holder.phoneText.setText(phone);
        // This is the resolved name before the "未知" fallback, so the long-press object can receive
        // an empty or null name.
        final String finalTargetName = targetName;
        // Click objects are attached only if a listener exists at bind time.
        if (listener != null) {
            holder.callLayout.setOnClickListener(new RecordItemClickListener(this, phone, iso, countryCode));
            holder.itemLayout.setOnClickListener(new RecordViewClickListener(this, phone, iso));
            holder.callLayout.setOnLongClickListener(new RecordItemLongClickListener(this, finalTargetName, phone));
            holder.deleteButton.setOnClickListener(new RecordDeleteClickListener(this, phoneRecordBean));
        }
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, timeText, phoneText;
        Button deleteButton;
        ImageView directionIcon;
        RelativeLayout itemLayout, callLayout;

        public RecordViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface RecordItemListener {
        void onRecordClick(View view, String phoneNumber, String iso);

        void onDeleteClick(String id);

        void onSmsClick(String phone, String phoneRecordBean);

        void onAddContactClick(String targetName, String phone, String nameCountryCode);
    }
}
