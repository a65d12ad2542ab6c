/*
 * Shows a prompt asking the user to confirm that this account may log in on another phone, naming
 * the phone from the phoneinfo extra. On confirm, it sends a GetConfirmReq carrying the scancode
 * extra as JSON through the NettyClient singleton. onCreate must run before onClick, because it
 * wires both buttons to this listener and stores the scanCode that the confirm branch reads.
 * Cancel closes the screen without sending anything.
 */
package com.qz.lockmsg.ui.common.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.req.GetConfirmReq;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.ToastUtil;

public class DialogActivity extends Activity implements View.OnClickListener {
	private TextView tipView;
	private TextView cancelView;
	private TextView confirmView;
	private String scanCode;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm:
			// Confirm closes this screen once the request is sent. Failures in building or sending
			// the request are shown to the user, and the screen stays open so they can retry.
			try {
				String json = JSONUtil.toJsonString(new GetConfirmReq(scanCode));
				NettyClient.getInstance().sendMessage(json, null);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show("发送失败");
			}
			break;
		case R.id.dialog_cancel:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);

		tipView = (TextView) findViewById(R.id.act_dialog_content);
		cancelView = (TextView) findViewById(R.id.dialog_cancel);
		confirmView = (TextView) findViewById(R.id.dialog_confirm);

		cancelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);

		scanCode = getIntent().getStringExtra("scancode");
		String info = getIntent().getStringExtra("phoneinfo");
		// A missing phoneinfo extra does not fail here; it is concatenated into the prompt as the
		// text null.
		tipView.setText("您的账号将在新的手机" + info + "上登录，如果是您本人操作，请确定登录");
	}

}
