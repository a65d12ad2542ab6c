/*
 * Adapter for a row of menu buttons whose widths share totalWidth evenly. Each pub_menu_item shows
 * a PubMenuBean's name, and its container gets a MenuClickListener that passes the item's href to
 * the listener set through setOnClickListener.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PubMenuBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Package-visible so MenuClickListener can read the href of the clicked item.
     */
    List<PubMenuBean> menus;
    private Context context;
    /**
     * Width in pixels shared by all items; onCreateViewHolder divides it by the item count.
     */
    private int totalWidth;
    private LayoutInflater inflater;
    OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onClick(String href);
    }


    public MenuAdapter(List<PubMenuBean> menus, Context context, int totalWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.totalWidth = totalWidth;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    public void setOnClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {
        holder.container.setOnClickListener(new MenuClickListener(this, position));
        holder.title.setText(menus.get(position).getMenuname());
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.pub_menu_item, parent, false);

        // Split the available width evenly among the menu items
        if (menus.size() > 0) {
            // Integer division: 720 across 3 items gives 240 each, while 1000 across 3 gives 333
            // and leaves 1 pixel unused. The width is set when each holder is created, so holders
            // made before the list changes keep their old width.
            v.getLayoutParams().width = totalWidth / menus.size();
        }
        MenuViewHolder holder = new MenuViewHolder(v);

        return holder;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout container;

        public MenuViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.discovery_item_name_tv);
            container = (RelativeLayout) view.findViewById(R.id.menu_container_rl);
        }
    }
}
