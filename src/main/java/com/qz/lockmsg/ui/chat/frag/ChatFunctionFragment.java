/*
 * Shows the chat's extra-function panel as a ViewPager of 4-column grids, eight functions per
 * page, built from the scene list in AppCache or from a default set. Clicks from every page go to
 * one FunctionItemClickListener, which reads this fragment's package-private fields and calls
 * openCamera or the presenter. A call takes two steps: the listener stores callType and asks the
 * presenter for a room, then getRoomIDResult uses that same callType to place the call. Camera
 * results come back through onActivityResult, keyed on the result code, and are forwarded to the
 * hosting ChatActivity.
 */
package com.qz.lockmsg.ui.chat.frag;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseFragment;
import com.qz.lockmsg.base.contract.chat.ChatFunctionContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.indicator.CirclePageIndicator;
import com.qz.lockmsg.model.bean.FunctionBean;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.presenter.chat.ChatFunctionPresenter;
import com.qz.lockmsg.ui.chat.act.CameraActivity;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.adapter.FunctionAdapter;
import com.qz.lockmsg.ui.chat.adapter.ViewPagerAdapter;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChatFunctionFragment extends BaseFragment<ChatFunctionPresenter> implements ChatFunctionContract.View {
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;
    private List<FunctionBean> functions;
    private List<GridView> pages = new ArrayList<>();

    public final int pickRequestCode = 5001;
    /**
     * Used both as the permission request code and as the request code for starting
     * CameraActivity.
     */
    private final int permissionRequestCode = 100;//打开相机的请求码
    private String photoFileName = System.currentTimeMillis() + ".jpg";
    /**
     * PAGE_SIZE / GRID_COLUMNS gives two rows per page; both are static and mutable, so a change
     * affects every panel built afterwards.
     */
    public static int PAGE_SIZE = 8;//每一页的数量
    public static int GRID_COLUMNS = 4;//每一列的数量

    /**
     * Sent unchanged with both getRoomID and calling.
     */
    String roomMode = "NO";
    /**
     * Set by FunctionItemClickListener to AUDIO or VIDEO before getRoomID, and read back in
     * getRoomIDResult.
     */
    String callType;
    private String msgId;
    String userId;
    private String sessionKey;
    String nick;
    String groupImg;
    int chatType;
    String toIp;

    /**
     * One listener instance is shared by the adapters of all pages.
     */
    private FunctionAdapter.OnItemClickListener itemClickListener = new FunctionItemClickListener(this);


    @Override
    protected void initInject() {
        getFragmentComponent().injectChatFunctionFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_function;
    }

    @Override
    protected void initEventAndData() {
        // The fragment must be created with an arguments bundle; without one, getArguments returns
        // null and the getString call below throws a NullPointerException.
        Bundle bundle = getArguments();
        userId = bundle.getString("userid");
        toIp = bundle.getString("toip");
        nick = bundle.getString("nick");
        groupImg = bundle.getString("groupimg");
        chatType = bundle.getInt("chatType");
        // The key is the MD5 of userId followed by toIp as concatenated strings; a null part is
        // appended as the text null.
        sessionKey = Md5Utils.md5(userId + toIp);

        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        functions = new ArrayList<>();
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(viewPager);
        // Pages are built only after the adapter and indicator are set up, and are handed to the
        // adapter through setPages.
        buildFunctionPages();
    }

    /**
     * 构建功能面板
     */
    private void buildFunctionPages() {
        // Both lists are cleared first so a rebuild does not append duplicate functions or pages.
        if (functions.size() > 0) {
            functions.clear();
        }
        if (pages.size() > 0) {
            pages.clear();
        }
        List<String> senceList = AppCache.getInstance().getChatSence();
        // Default panel: seven functions, or five when chatType is 2 because voice and video calls
        // are left out; red packet and transfer never appear here.
        if (Utils.listIsEmpty(senceList)) {
            if (2 != chatType) {// chatType 2 has no voice or video call
                functions.add(new FunctionBean("语音通话", R.mipmap.icon_func_call, R.mipmap.icon_func_call_nor, "chat_call"));
            }
            functions.add(new FunctionBean("文件", R.mipmap.icon_func_file, R.mipmap.icon_func_file_nor, "chat_file"));
            functions.add(new FunctionBean("名片", R.mipmap.icon_func_business_card, R.mipmap.icon_func_business_card_nor, "chat_business_card"));
            functions.add(new FunctionBean("相册", R.mipmap.icon_func_photo, R.mipmap.icon_func_photo_nor, "chat_photo"));
            functions.add(new FunctionBean("位置", R.mipmap.icon_func_location, R.mipmap.icon_func_location_nor, "chat_location"));
            functions.add(new FunctionBean("拍照", R.mipmap.icon_func_camera, R.mipmap.icon_func_camera_nor, "chat_camera"));
            if (2 != chatType) {
                functions.add(new FunctionBean("视频通话", R.mipmap.icon_func_video_call, R.mipmap.icon_func_video_call_nor, "chat_video_call"));
            }
        } else {
            // Buttons follow the order of the scene list; unknown entries are skipped, a repeated
            // entry adds a repeated button, and chatType 2 still drops both call types.
            for (int i = 0; i < senceList.size(); i++) {
                if ("chat_call".equals(senceList.get(i)) && 2 != chatType) {
                    functions.add(new FunctionBean("语音通话", R.mipmap.icon_func_call, R.mipmap.icon_func_call_nor, "chat_call"));
                }
                if ("chat_file".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("文件", R.mipmap.icon_func_file, R.mipmap.icon_func_file_nor, "chat_file"));
                }
                if ("chat_business_card".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("名片", R.mipmap.icon_func_business_card, R.mipmap.icon_func_business_card_nor, "chat_business_card"));
                }
                if ("chat_photo".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("相册", R.mipmap.icon_func_photo, R.mipmap.icon_func_photo_nor, "chat_photo"));
                }
                if ("chat_location".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("位置", R.mipmap.icon_func_location, R.mipmap.icon_func_location_nor, "chat_location"));
                }
                if ("chat_red_packet".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("红包", R.mipmap.icon_func_red_packet, R.mipmap.icon_func_red_packet_nor, "chat_red_packet"));
                }
                if ("chat_camera".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("拍摄", R.mipmap.icon_func_camera, R.mipmap.icon_func_camera_nor, "chat_camera"));
                }
                if ("chat_video_call".equals(senceList.get(i)) && 2 != chatType) {
                    functions.add(new FunctionBean("视频通话", R.mipmap.icon_func_video_call, R.mipmap.icon_func_video_call_nor, "chat_video_call"));
                }
                if ("chat_transfer".equals(senceList.get(i))) {
                    functions.add(new FunctionBean("转账", R.mipmap.icon_func_transfer, R.mipmap.icon_func_transfer_nor, "chat_transfer"));
                }
            }
        }

        // Ceiling division: 7 functions give 1 page, 9 give 2, 16 give 2, and an empty list gives
        // none.
        int pageCount = functions.size() % PAGE_SIZE == 0 ? functions.size() / PAGE_SIZE : functions.size() / PAGE_SIZE + 1;
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(getContext());
            // Each page adapter receives the whole function list plus its page index i.
            FunctionAdapter adapter = new FunctionAdapter(getContext(), functions, i);
            adapter.setOnItemClickListener(itemClickListener);
            gridView.setNumColumns(GRID_COLUMNS);
            gridView.setAdapter(adapter);
            pages.add(gridView);
        }
        pagerAdapter.setPages(pages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches test resultCode rather than requestCode; for 101 and 102 data must be non-null,
        // and the host activity must be a ChatActivity for the cast.
        if (resultCode == 101) {//拍照之后自动发送照片
            Log.i("ChatCamera", "picture");
            String picPath = data.getStringExtra("path");
            Log.i("ChatCamera", "picPath=" + picPath);
            ((ChatActivity) getActivity()).sendPicture(picPath);
        }
        if (resultCode == 102) {//拍视频之后自动发送视频
            Log.i("ChatCamera", "picture");
            String picPath = data.getStringExtra("path");
            String videoPath = data.getStringExtra("url");
            // A missing duration extra defaults to 0 before Utils.long2String formats it.
            long duration2 = data.getLongExtra("duration", 0L);
            Log.i("ChatCamera", "picPath=" + picPath);
            Log.i("ChatCamera", "videoPath=" + videoPath);
            Log.i("ChatCamera", "duration=" + duration2);
            String duration = Utils.long2String(duration2);
            ((ChatActivity) getActivity()).sendVideo(picPath, videoPath, duration);
        }
        if (resultCode == 103) {//提示有权限拒绝
            ToastUtil.show("在设置-应用-MOXIN-权限中开启相机权限，以正常使用MOXIN功能");
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on this fragment's camera request with at least three results, which follow
        // the storage, audio, camera order requested in openCamera; a shorter array, such as from
        // an interrupted request, is ignored.
        if (requestCode == permissionRequestCode && grantResults.length >= 3) {
            int requestFalse = 0;
            // Counts denials: for results GRANTED, DENIED, GRANTED the count ends at 1, so the
            // toast is shown instead of opening the camera.
            requestFalse = ((grantResults[0] == PackageManager.PERMISSION_GRANTED) ? requestFalse : ++requestFalse);
            requestFalse = ((grantResults[1] == PackageManager.PERMISSION_GRANTED) ? requestFalse : ++requestFalse);
            requestFalse = ((grantResults[2] == PackageManager.PERMISSION_GRANTED) ? requestFalse : ++requestFalse);

            if (requestFalse == 0) {//权限都打开
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                startActivityForResult(intent, permissionRequestCode);
            } else {
                ToastUtil.show("在设置-应用-MOXIN-权限中开启权限，以正常使用MOXIN功能");
            }
        }
    }

    @Override
    public void getRoomIDResult(SipRes roomID) {
        // A null response is dropped with no toast; an empty room id shows the busy message
        // instead of calling.
        if (null != roomID) {
            String roomId = roomID.getRoomID();
            if (!TextUtils.isEmpty(roomId)) {
                // Each call attempt gets a new message id from Utils.getMsgID, kept in msgId.
                msgId = Utils.getMsgID();
                mPresenter.calling(userId, callType, roomMode, roomId, msgId);
            } else {
                ToastUtil.show("线路繁忙，请稍候再试");
            }
        }
    }

    /*打开相机录制视频拍照*/
    final void openCamera() {
        // Runtime permissions exist only from API 23; below it the three permissions are granted
        // at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                // Started from the fragment, so its results arrive in this fragment's
                // onActivityResult.
                startActivityForResult(intent, permissionRequestCode);
            } else {
                // The answer arrives in onRequestPermissionsResult, which opens CameraActivity
                // only if all three are granted.
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}, permissionRequestCode);
            }
        } else {
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            startActivityForResult(intent, permissionRequestCode);
        }
    }
}
