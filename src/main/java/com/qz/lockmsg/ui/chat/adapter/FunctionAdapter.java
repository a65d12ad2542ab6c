/*
 * Shows one page of function buttons, each an icon with a label, and reports the chosen function's
 * value to an OnItemClickListener. The constructor copies one PAGE_SIZE slice out of the full
 * list, getView binds rows through a cached ViewHolder, and each row gets a FunctionClickListener
 * that reads this adapter's functions and listener fields.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.FunctionBean;
import com.qz.lockmsg.ui.chat.frag.ChatFunctionFragment;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseAdapter {

    private Context context;

    List<FunctionBean> functions;

    OnItemClickListener listener;

    @Override
    public int getCount() {
        return functions.size();
    }

    @Override
    public Object getItem(int i) {
        return functions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The end parameter is used as the zero-based page index, and is then reused as the exclusive
     * end of the slice.
     */
    public FunctionAdapter(Context context, List<FunctionBean> list, int end) {
        super();
        this.context = context;
        functions = new ArrayList<FunctionBean>();
        // takes one page of the full list
        int start = end * ChatFunctionFragment.PAGE_SIZE;
        end = start + ChatFunctionFragment.PAGE_SIZE;
        while (start < list.size() && start < end) {
            functions.add(list.get(start));
            start++;
        }
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_function, viewGroup, false);
            viewHolder.icon = (ImageView) view.findViewById(R.id.img_logo);
            viewHolder.label = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        FunctionBean function = functions.get(index);
        // A null entry skips binding, so a recycled row keeps the icon and label it last showed.
        if (function != null) {
            int res = functions.get(index).getRes();
            int res_p = functions.get(index).getResPressed();
            // States are matched in the order they are added, so the empty default set must come
            // last or it would always win over the pressed image.
            StateListDrawable drawable = new StateListDrawable();
            // 按下状态
            drawable.addState(
                    new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                    context.getDrawable(res_p));
            // 默认状态
            drawable.addState(
                    new int[]{},
                    context.getDrawable(res));
            viewHolder.icon.setBackground(drawable);
            viewHolder.label.setText(function.getName());
        }
        // A new listener is set on every bind because recycled rows move to other indexes.
        view.setOnClickListener(new FunctionClickListener(this, index));
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String value);
    }

    private class ViewHolder {
        private ImageView icon;
        private TextView label;
    }
}
