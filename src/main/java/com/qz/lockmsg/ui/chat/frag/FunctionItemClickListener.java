/*
 * Turns a tapped function key from the chat panel into an action: opening a picker or screen for a
 * result, starting a voice or video call through the fragment's presenter, or opening the camera
 * via the fragment. It works on the ChatFunctionFragment that owns it, reading its chat fields
 * and, for calls, writing callType so the later room-id callback places the right kind of call.
 * Unknown keys do nothing.
 */
package com.qz.lockmsg.ui.chat.frag;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.GoogleMapViewActivity;
import com.qz.lockmsg.ui.chat.act.LocationActivity;
import com.qz.lockmsg.ui.chat.adapter.FunctionAdapter;
import com.qz.lockmsg.ui.my.act.MessageRecallActivity;
import com.qz.lockmsg.ui.pic.LocalPhotoSelectorActiviy;
import com.qz.lockmsg.ui.redpacket.ui.SendRedPacketActivity;
import com.qz.lockmsg.util.ToastUtil;

class FunctionItemClickListener implements FunctionAdapter.OnItemClickListener {
    final ChatFunctionFragment fragment;

    FunctionItemClickListener(ChatFunctionFragment chatFunctionFragment) {
        this.fragment = chatFunctionFragment;
    }

    @Override
    public void onItemClick(String str) {
        Intent intent;
        // Read on every click; a non-empty temporary room id makes both call keys do nothing.
        String tempRoomId = AppCache.getInstance().getTempRoomId();
        switch (str) {
            case "chat_photo":
                intent = new Intent(this.fragment.getActivity(), LocalPhotoSelectorActiviy.class);
                // Started through the activity, so the result reaches the host activity's
                // onActivityResult with request code 41, not this fragment.
                this.fragment.getActivity().startActivityForResult(intent, 41);
                return;
            case "chat_file":
                // Multi-select file picker with request code 1000, at most five files, starting at
                // the external storage root, with a size value of 500 * 1024 = 512000 and a fixed
                // extension filter.
                new LFilePicker().withActivity(this.fragment.getActivity()).withRequestCode(1000).withTitle("\u6587\u4ef6\u9009\u62e9").withIconStyle(0).withMutilyMode(true).withMaxNum(5).withStartPath(Environment.getExternalStorageDirectory().getAbsolutePath()).withNotFoundBooks("\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6587\u4ef6").withIsGreater(false).withFileSize(500 * 1024).withChooseMode(true).withFileFilter(new String[]{".txt", ".xls", ".xlsx", ".docx", ".doc", ".ppt", ".pptx", ".rar", ".mp3", ".mp4", ".png", ".pdf", ".jpg", ".zip", ".rar", ".apk"}).start();
                return;
            case "chat_call":
                if (TextUtils.isEmpty(tempRoomId)) {
                    // callType must be set before getRoomID, because getRoomIDResult reads it back
                    // to place the call.
                    this.fragment.callType = "AUDIO";
                    this.fragment.mPresenter.getRoomID(this.fragment.userId, this.fragment.callType, this.fragment.roomMode);
                    ((ChatActivity) this.fragment.getActivity()).showCallingDialog();
                    return;
                }
                return;
            case "chat_video_call":
                if (TextUtils.isEmpty(tempRoomId)) {
                    this.fragment.callType = "VIDEO";
                    this.fragment.mPresenter.getRoomID(this.fragment.userId, this.fragment.callType, this.fragment.roomMode);
                    ((ChatActivity) this.fragment.getActivity()).showCallingDialog();
                    return;
                }
                return;
            case "chat_location":
                // The data manager's isDomesticMap flag picks LocationActivity; otherwise
                // GoogleMapViewActivity opens, both with request code 35.
                if (LockMsgApp.getAppComponent().getDataManager().isDomesticMap()) {
                    intent = new Intent(this.fragment.getActivity(), LocationActivity.class);
                } else {
                    intent = new Intent(this.fragment.getActivity(), GoogleMapViewActivity.class);
                }
                this.fragment.getActivity().startActivityForResult(intent, 35);
                return;
            case "chat_camera":
                // openCamera checks the storage, audio and camera permissions before opening
                // CameraActivity.
                this.fragment.openCamera();
                return;
            case "chat_business_card":
                intent = new Intent(this.fragment.getActivity(), MessageRecallActivity.class);
                // MessageRecallActivity is opened with type 1 and request code 36.
                intent.putExtra("type", 1);
                this.fragment.getActivity().startActivityForResult(intent, 36);
                return;
            case "chat_red_packet":
                intent = new Intent(this.fragment.getActivity(), SendRedPacketActivity.class);
                // Forwards the chat's target id, address, nick, group image and chat type that the
                // fragment read from its arguments.
                intent.putExtra("targetid", this.fragment.userId);
                intent.putExtra("toip", this.fragment.toIp);
                intent.putExtra("nick", this.fragment.nick);
                intent.putExtra("groupimg", this.fragment.groupImg);
                intent.putExtra("chatType", this.fragment.chatType);
                // Started through the activity, so ChatActivity gets request code 39 unchanged.
                this.fragment.getActivity().startActivityForResult(intent, 39);
                return;
            case "chat_transfer":
                // Transfer only shows a toast.
                ToastUtil.show("\u8f6c\u8d26");
                return;
            default:
                return;
        }
    }
}
