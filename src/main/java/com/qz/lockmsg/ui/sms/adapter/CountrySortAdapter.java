/*
 * RecyclerView adapter for a letter-grouped list of CodeBean countries. Each row shows a country
 * name, a dialing code and a flag drawable found by the lowercased ISO name. A letter header
 * appears only on the first row of its letter, found by a linear scan from the top. A check mark
 * marks the row whose country code equals the one stored in prefs, but only while showSelection is
 * set. Row clicks reach the listener from setOnItemClickListener through CountryClickListener.
 */
package com.qz.lockmsg.ui.sms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.CodeBean;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.List;

public class CountrySortAdapter extends RecyclerView.Adapter<CountrySortAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Package-private so that CountryClickListener can read the bound CodeBean. It may be null,
     * and getItemCount then reports zero rows.
     */
    List<CodeBean> codeList;
    private Context context;

    private boolean showSelection = true;

    public CountrySortAdapter(Context context, List<CodeBean> list,boolean showSelection) {
        this.inflater = LayoutInflater.from(context);
        codeList = list;
        this.context = context;
        this.showSelection = showSelection;
    }
    @Override
    public int getItemCount() {
        return codeList == null ? 0 : codeList.size();
    }


    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header shows only on the first row of a letter group. For letters A, A, B, positions
        // 0 and 2 map to themselves and show it, while position 1 maps to 0 and hides it. A row
        // with empty letters gets -1 from getLetterAt, which never matches a row, so its header
        // stays hidden.
        if (position == getPositionForLetter(getLetterAt(position))) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(codeList.get(position).getLetters());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        // The listener is checked at bind time, so a listener set later reaches only rows bound
        // after that.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new CountryClickListener(this, holder, position));
        }
        holder.countryView.setText(codeList.get(position).getCountry_cn());
        holder.codeView.setText(codeList.get(position).getCountryCode());
        String iso = codeList.get(position).getIso().toLowerCase();
        // "do" is a Java keyword, so that flag resource has another name
        iso = iso.equals("do") ? "dodo" : iso;
        holder.flagView.setImageResource( Utils.getResIdByName(iso, context));
        String unitisoCode = LockMsgApp.getAppComponent().getPrefsStore().getCountryCode();
        // Holders are recycled, so the check mark is reset on every bind before it is shown again.
        holder.checkView.setVisibility(View.INVISIBLE);
        if(!TextUtils.isEmpty(unitisoCode)){
            if (unitisoCode.equals(codeList.get(position).getCountryCode()) && showSelection) {
                holder.checkView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Returns the char code of the uppercased first sort letter, or -1 when the row's letters are
     * empty.
     */
    public int getLetterAt(int position) {
        if (!TextUtils.isEmpty(codeList.get(position).getLetters())) {
            return (int) codeList.get(position).getLetters().toUpperCase().charAt(0);
        }
        return -1;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_sidebar, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.letterView = view.findViewById(R.id.letter);
        holder.countryView = view.findViewById(R.id.title);
        holder.codeView = view.findViewById(R.id.default_code);
        holder.checkView = view.findViewById(R.id.current);
        holder.flagView =  view.findViewById(R.id.flag);
        return holder;
    }
    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setCodeList(List<CodeBean> list) {
        codeList = list;
        notifyDataSetChanged();
    }
    /**
     * Returns the first row whose uppercased first letter has this char code, or -1 if there is
     * none. Each bind therefore costs up to one pass over the whole list.
     */
    public int getPositionForLetter(int iAsciiValue) {
        for (int position = 0; position < getItemCount(); position++) {
            String sortLetters =codeList.get(position).getLetters();
            if (!TextUtils.isEmpty(sortLetters)) {
                char firstChar = sortLetters.toUpperCase().charAt(0);
                if ((int) firstChar == iAsciiValue) {
                    return position;
                }
            }
        }
        return -1;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView countryView;    
        TextView letterView;
        TextView codeView;
         ShapeImageView flagView;    
        ImageView checkView;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position,CodeBean bean);
    }
}
