/*
 * Shows a red-packet detail screen with a header of avatar, name, remark and description views
 * above a vertical list. initEventAndData makes the status bar translucent, wires the back button
 * and fills the list through GetRedPacketAdapter. The view fields are set through
 * RedPacketDetailActivity_ViewBinding.
 */
package com.qz.lockmsg.ui.redpacket.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.ui.redpacket.adapter.GetRedPacketAdapter;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailActivity extends BaseActivity implements View.OnClickListener {
   @BindView(R.id.iv_back) ImageView ivBack;
   @BindView(R.id.iv_head) ImageView ivHead;
   @BindView(R.id.tv_name) TextView  tvName;
   @BindView(R.id.tv_remark) TextView tvRemark;
   @BindView(R.id.tv_desc) TextView  tvDesc;
   @BindView(R.id.recyclerView) RecyclerView recyclerView;



   @Override
   protected int getLayout() {
      return R.layout.activity_red_packet_detail;
   }

   /**
    * Nothing is injected here, so the body is empty.
    */
   @Override
   protected void initInject() {

   }

   /**
    * The list gets three entries, "0", "1" and "2"; as the adapter binds no data, this yields
    * three rows of the item layout.
    */
   private void setupRecyclerView(){
      List<String> items = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
         items.add("" + i);
      }
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);

      GetRedPacketAdapter redPacketAdapter = new GetRedPacketAdapter(this,items);
      recyclerView.setAdapter(redPacketAdapter);

   }

   @Override
   protected void initEventAndData() {
      Eyes.translucentStatusBar(this);
      ivBack.setOnClickListener(this);
      setupRecyclerView();
   }

   @Override public void onClick(View v) {
      int id = v.getId();
      // Only the back button is given this listener, and it closes the screen.
      if(id == R.id.iv_back){
         finish();
      }
   }
}
