/*
 * Binds a letter-sorted list of SortBean contacts to a RecyclerView: items of type 1 render as a
 * header row of shortcut entries, and all others as contact rows. For a contact row,
 * onBindViewHolder shows the section letter only on the first row with that first letter. It takes
 * the display name from a stored note nickname when there is one, and starts an avatar load whose
 * AvatarLoadingListener swaps in a letter placeholder on failure. Row taps reach the
 * SortItemListener given to setOnItemClickListener, directly or through SortItemClickListener and
 * SortItemLongClickListener, which read the adapter's items and listener fields. updateData
 * replaces the list and the private-row highlight flag together.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.ui.chat.act.GroupListActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendListActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; the two values only need to differ.
     */
    private int viewTypeHeader = 0;
    private int viewTypeItem = 1;
    /**
     * Package-visible because SortItemClickListener and SortItemLongClickListener read it. When it
     * is null at bind time, those two listeners are not attached and the other row buttons do
     * nothing.
     */
    SortItemListener itemClickListener;
    /**
     * Set only through updateData. When true, rows whose private value equals lowercase "yes" get
     * a tinted background.
     */
    private boolean highlightPrivate = false;
    private boolean showCheckBox = false;
    /**
     * Shows the delete and more buttons. Only the four-argument constructor sets it, so the
     * three-argument one leaves them hidden.
     */
    private boolean showActions = false;
    private Context context;
    /**
     * Package-visible so the row listeners can fetch the item at their position. It may be null,
     * which getItemCount treats as an empty list.
     */
    List<SortBean> items;

    /**
     * Keeps the given list by reference rather than copying it, so later changes to it appear only
     * after a notify call.
     */
    public SortAdapter(Context c, List<SortBean> list, boolean showCheckBox) {
        this.inflater = LayoutInflater.from(c);
        this.items = list;
        this.context = c;
        this.showCheckBox = showCheckBox;
    }

    public SortAdapter(Context c, List<SortBean> list, boolean showCheckBox, boolean showActions) {
        this.inflater = LayoutInflater.from(c);
        this.items = list;
        this.context = c;
        this.showCheckBox = showCheckBox;
        this.showActions = showActions;
    }

    @Override
    public SortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SortAdapter.ViewHolder viewHolder = null;
        // Only the views of the chosen layout are looked up, so a header holder has null row
        // fields and a row holder has null header fields. Binding must therefore use the fields
        // that match the view type.
        if (viewType == this.viewTypeHeader) {
            View mainView = this.inflater.inflate(R.layout.mixed_holder_item, parent, false);

            SortAdapter.ViewHolder holder = new SortAdapter.ViewHolder(mainView);
            holder.friendEntry = (RelativeLayout) mainView.findViewById(R.id.mixed_holder_friend);
            holder.publicEntry = (LinearLayout) mainView.findViewById(R.id.mixed_holder_pub);
            holder.friendRedDot = (ImageView) mainView.findViewById(R.id.img_redpoint_tab_live);
            holder.groupEntry = (LinearLayout) mainView.findViewById(R.id.mixed_holder_group);
            holder.searchEntry = (LinearLayout) mainView.findViewById(R.id.mixed_holder_search);
            viewHolder = holder;
        } else {
            View mainView = this.inflater.inflate(R.layout.item_common_list, parent, false);
            SortAdapter.ViewHolder holder = new SortAdapter.ViewHolder(mainView);
            holder.sectionLetter = (TextView) mainView.findViewById(R.id.item_list_sharedetail);
            holder.nameText = (TextView) mainView.findViewById(R.id.item_list_title);
            holder.avatarImage = (ImageView) mainView.findViewById(R.id.item_list_image);
            holder.placeholderAvatar = (ShapeImageView) mainView.findViewById(R.id.account_icon);
            holder.statusText = (TextView) mainView.findViewById(R.id.tv_icon);
            holder.subText = (TextView) mainView.findViewById(R.id.item_list_subtitle);
            holder.contentClickArea = (RelativeLayout) mainView.findViewById(R.id.item_content);

            // The row container takes the plain click, the long click and the background colour,
            // while contentClickArea takes the select tap.
            holder.rowContainer = (RelativeLayout) mainView.findViewById(R.id.item_content_layout);
            holder.selectCheckBox = (CheckBox) mainView.findViewById(R.id.item_content_checkbox);
            holder.deleteButton = (ImageView) mainView.findViewById(R.id.img_delete);
            holder.moreButton = (ImageView) mainView.findViewById(R.id.img_icon);
            viewHolder = holder;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // item type 1 marks the header row
        if (items.get(position).getItemType() == 1) {
            return this.viewTypeHeader;
        }
        return this.viewTypeItem;
    }

    @Override
    public void onBindViewHolder(SortAdapter.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == viewTypeItem) {
            // getLetterAt and getPositionForLetter both compare uppercased first characters. The
            // section letter shows only on the row that is the first match. Null letters give -1,
            // which never matches, so the letter stays hidden.
            int section = getLetterAt(position);
            //sectionindex start
            int pos = getPositionForLetter(section);
            // Example: for letters "A", "a", "B" at positions 0 to 2, position 1 gives 'A' (65),
            // and getPositionForLetter(65) returns 0. So only row 0 shows a letter, and setText
            // shows its whole letters string, not just the first character.
            if (position == pos) {
                holder.sectionLetter.setVisibility(View.VISIBLE);
                holder.sectionLetter.setText(items.get(position).getLetters());
            } else {
                holder.sectionLetter.setVisibility(View.GONE);
            }
            //sectionindex end

            if (this.itemClickListener != null) {
                // These two are attached only when a listener exists at bind time, so a listener
                // set later needs a rebind before they appear.
                holder.contentClickArea.setOnClickListener(new SortItemClickListener(SortAdapter.this, holder, position));
                holder.rowContainer.setOnLongClickListener(new SortItemLongClickListener(SortAdapter.this, holder, position));
            }
            // The anonymous listeners capture this bind's position and look up items.get(position)
            // at click time. They check itemClickListener on every tap, so a listener set after
            // binding still receives these.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemDelete(v, position, items.get(position));
                    }
                }
            });

            holder.moreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemMore(v, position, items.get(position));
                    }
                }
            });

            holder.rowContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position, items.get(position));
                    }
                }
            });

            // The background is set on every bind, including the white default, because a recycled
            // holder would otherwise keep the tint from an earlier row.
            if (highlightPrivate) {
                String val = items.get(position).getPrivate_val();
                // "YES".toLowerCase() is "yes", so only an exact lowercase "yes" matches. A null
                // value never matches, because equals is called on the literal.
                if ("YES".toLowerCase().equals(val)) {
                    holder.rowContainer.setBackgroundColor(Color.parseColor("#dddfe0"));
                } else {
                    holder.rowContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                holder.rowContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            //checkbox and button
            if (showCheckBox) {
                holder.selectCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.selectCheckBox.setVisibility(View.GONE);

            }
            if (showActions) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
            }
            // The checked state is reset from the bean on each bind so a recycled checkbox does
            // not carry the previous row's state. This method sets no listener on the checkbox
            // itself.
            if (items.get(position).isCheck()) {
                holder.selectCheckBox.setChecked(true);
            } else {
                holder.selectCheckBox.setChecked(false);

            }
            //checkbox end
            String title = items.get(position).getName();
            String userid = items.get(position).getUserid();
            // A non-empty note nickname stored for this userid replaces the bean's name. This DAO
            // call runs on every bind.
            String remark = LockMsgApp.getAppComponent().getChatDao().getNoteNick(userid);
            if (!TextUtils.isEmpty(remark)) title = remark;
            holder.nameText.setText(title);
            // The avatar URL is built from the bean's toip and userid with the "_s.jpg" suffix.
            // The letters and colour go to AvatarLoadingListener for the placeholder shown when
            // loading fails.
            String url = AppCacheUtils.getFriendHeadUrl(items.get(position).getToip(), userid, "_s.jpg");
            String letters = items.get(position).getLetters();
            String color = items.get(position).getColor();
            ImageLoaderUtils.displayCircleImage(context, holder.avatarImage, url, new AvatarLoadingListener(SortAdapter.this, holder, letters, color)
                    , R.mipmap.default_icon, false);
        } else if (type == viewTypeHeader) {
            // A stored tab index of 1 shows the red dot on the friend entry; any other value hides
            // it.
            int tab2RedPonit = LockMsgApp.getAppComponent().getPrefsStore().getTabIndex();
            System.out.println("tab2RedPonit=" + tab2RedPonit);
            if (tab2RedPonit == 1) {
                holder.friendRedDot.setVisibility(View.VISIBLE);
            } else {
                holder.friendRedDot.setVisibility(View.INVISIBLE);
            }
            holder.friendEntry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing the index to 0 and calling notifyDataSetChanged rebinds the header,
                    // so the dot is hidden before the friend list activity opens.
                    LockMsgApp.getAppComponent().getPrefsStore().setTabIndex(0);
                    notifyDataSetChanged();
                    Intent intent = new Intent(v.getContext(), AddFriendListActivity.class);
                    v.getContext().startActivity(intent);
                }
            });

            holder.publicEntry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PubListActivity.class);
                    v.getContext().startActivity(intent);
                }
            });

            holder.groupEntry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), GroupListActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
            holder.searchEntry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SearchContactsActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (this.items == null ? 0 : this.items.size());
    }

    /**
     * Returns the upper-cased first char of letters as an int, or -1 when letters is null. An
     * empty string throws StringIndexOutOfBoundsException.
     */
    public int getLetterAt(int position) {
        if (items.get(position).getLetters() != null)
            return items.get(position).getLetters().toUpperCase().charAt(0);
        return -1;
    }

    /**
     * Replaces the list and the highlight flag together and redraws every row. As in the
     * constructors, the list is kept by reference.
     */
    public void updateData(List<SortBean> entities, boolean highlightPrivate) {
        this.highlightPrivate = highlightPrivate;
        this.items = entities;
        notifyDataSetChanged();
    }

    // 获取此字母对应的list集合第一次出现的下标
    public int getPositionForLetter(int letter) {
        // Scans from index 0 on every call, so binding costs one pass over the list per row. Rows
        // with null or empty letters are skipped, and -1 means no row starts with that letter.
        for (int i = 0, cnt = this.getItemCount(); i < cnt; i++) {
            String letters = items.get(i).getLetters();
            if (!TextUtils.isEmpty(letters) && letters.toUpperCase().charAt(0) == letter) return i;
        }
        return -1;
    }

    /**
     * One holder class serves both view types; the fields for the other type stay null, which is
     * why binding branches on the type first.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subText;
        TextView nameText;
        TextView sectionLetter;
        ImageView avatarImage;
        ImageView deleteButton;
        ImageView moreButton;
        CheckBox selectCheckBox;
        TextView statusText;
        ShapeImageView placeholderAvatar;
        RelativeLayout contentClickArea;
        RelativeLayout rowContainer;

        RelativeLayout friendEntry;
        LinearLayout publicEntry;
        ImageView friendRedDot;
        LinearLayout searchEntry;
        LinearLayout groupEntry;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Call before rows are bound for the select and long-click listeners to be attached. The
     * button and row-click listeners read the field when tapped.
     */
    public void setOnItemClickListener(SortItemListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * onItemSelect receives the whole row view rather than the tapped content area. Nothing
     * onItemLongClick does changes whether the long press is consumed, since
     * SortItemLongClickListener returns true regardless.
     */
    public interface SortItemListener {
        void onItemClick(View view, int position, SortBean dataSource);

        void onItemMore(View view, int position, SortBean dataSource);

        void onItemDelete(View view, int position, SortBean dataSource);

        void onItemSelect(View view, int position, SortBean dataSource);

        void onItemLongClick(View view, int position, SortBean dataSource);
    }


}
