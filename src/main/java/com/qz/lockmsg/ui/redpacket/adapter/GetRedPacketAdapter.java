/*
 * Supplies RecyclerView rows from a list of strings, inflating item_red_packet for each row and
 * keeping its avatar, name, remark and description views in RedPacketItemHolder. onBindViewHolder
 * writes nothing into those views, so each row shows the layout's own content and the list only
 * sets how many rows there are.
 */
package com.qz.lockmsg.ui.redpacket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;

import java.util.List;

public class GetRedPacketAdapter extends RecyclerView.Adapter<GetRedPacketAdapter.RedPacketItemHolder> {

   private Context context;

   private List<String> items;

   public GetRedPacketAdapter(Context context, List<String> items) {

      this.context = context;
      this.items = items;
   }

   @Override public int getItemCount() {
      // A null list gives zero rows rather than an exception.
      return items != null ? items.size() : 0;
   }

   @NonNull @Override
   public RedPacketItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      // Passing the parent with attachToRoot false applies the layout's parameters while leaving
      // attachment to the RecyclerView.
      View view = LayoutInflater.from(context).inflate(R.layout.item_red_packet,viewGroup,false);
      return new RedPacketItemHolder(view);
   }

   @Override public void onBindViewHolder(@NonNull RedPacketItemHolder redPacketItemHolder, int i) {

   }

   /**
    * Finds the four child views once per inflated row so later binds can reuse them.
    */
   class RedPacketItemHolder extends RecyclerView.ViewHolder{

      ImageView avatarView;

      TextView nameView;

      TextView remarkView;

      TextView descView;

      public RedPacketItemHolder(@NonNull View itemView) {
         super(itemView);
         avatarView = itemView.findViewById(R.id.iv_head);
         nameView = itemView.findViewById(R.id.tv_name);
         remarkView = itemView.findViewById(R.id.tv_red_packet_remark);
         descView = itemView.findViewById(R.id.tv_get_packet_done);
      }
   }
}
