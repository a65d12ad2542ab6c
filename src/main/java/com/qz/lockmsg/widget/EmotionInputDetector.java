/*
 * Set up by with(activity), then the bindTo and set calls, and finished by build(), which sets the
 * window's keyboard mode and the send and add buttons. Most binds store views that other methods
 * read later: togglePanel and the edit text's touch listener use the emotion layout, view pager,
 * voice text and content view, so all of these must be bound before use. Each swap between panel
 * and keyboard locks the message list's height and restores it 200 ms later. Text goes out through
 * the presenter's sendMsg, and a finished recording through uploadFile.
 */
package com.qz.lockmsg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.contract.chat.ChatContract;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the chat input bar: switches between the keyboard, the panel below the bar (page 0 the
 * emotions, page 1 the functions) and hold-to-talk voice input, sends typed text with the members
 * mentioned in it, and records and uploads voice messages.
 */
public class EmotionInputDetector {
    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private View mContentView;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;
    private TextView mVoiceText;
    private ChatContract.Presenter mPresenter;
    /**
     * Chat details from bindToSendButton, copied into every text message request.
     */
    private String mTargetId, mNickName, mTargetIp, mGroupImg, mGroupName, mOwner;
    private int mChatType;
    /**
     * Flag passed with each text message request; setFire changes it for later sends.
     */
    private boolean mFire;
    /**
     * Members picked for mention since the last send; each send clears it.
     */
    private final List<SortBean> mAtList = new ArrayList<>();
    private MediaRecorder mRecorder;
    private File mVoiceFile;
    /**
     * Start time of the current recording, used to get its length in whole seconds.
     */
    private long mRecordStart;
    /**
     * True while the finger is above the voice button; on release it decides whether the recording
     * is dropped.
     */
    private boolean mCancelRecord;
    /**
     * Weight and height of the message list saved by lockContentHeight and put back by the delayed
     * unlock.
     */
    private float mContentWeight;
    private int mContentLpHeight;

    /**
     * Instances come only from with(), which sets the activity and the input manager.
     */
    private EmotionInputDetector() {
    }

    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.mActivity = activity;
        detector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return detector;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the edit text while the panel is open closes the panel and brings the
                // keyboard back, with the list height locked. Returning false lets the edit text
                // handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so the send button shows only while the box has text.
                updateSendButton();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the emotions page; tapping again while it is open goes back to the
                // keyboard.
                togglePanel(0);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the functions page.
                togglePanel(1);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton, ChatContract.Presenter presenter, String targetId,
                                                 String nickName, String targetIp, int chatType, String groupImg,
                                                 String groupName, String owner) {
        mSendButton = sendButton;
        mPresenter = presenter;
        mTargetId = targetId;
        mNickName = nickName;
        mTargetIp = targetIp;
        mChatType = chatType;
        mGroupImg = groupImg;
        mGroupName = groupName;
        mOwner = owner;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between typing and hold-to-talk; going to voice closes both the panel
                // and the keyboard.
                if (mVoiceText.isShown()) {
                    mVoiceText.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    showSoftInput();
                } else {
                    hideEmotionLayout(false);
                    hideSoftInput();
                    mEditText.setVisibility(View.GONE);
                    mVoiceText.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        voiceText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Reset on every press, so a cancel from the last recording does not carry
                        // over.
                        mCancelRecord = false;
                        mVoiceText.setText("松开 结束");
                        startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Sliding the finger up off the button marks the recording for cancel.
                        mCancelRecord = event.getY() < 0;
                        // The label shows whether letting go now sends or drops the recording.
                        mVoiceText.setText(mCancelRecord ? "松开手指，取消发送" : "松开 结束");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mVoiceText.setText("按住 说话");
                        // ACTION_CANCEL drops the recording just as sliding up does.
                        stopRecord(mCancelRecord || event.getAction() == MotionEvent.ACTION_CANCEL);
                        break;
                    default:
                        break;
                }
                // Consumes the whole gesture so the move and up events reach this listener.
                return true;
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        // The keyboard starts hidden, and the window resizes when it appears instead of being
        // panned.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        // Sets the first button state from the text already in the box.
        updateSendButton();
        return this;
    }

    /**
     * Remembers a member picked for mention; the send after it reminds those still named in the text.
     */
    public void setAtData(SortBean sortBean) {
        // Duplicates are allowed here; sendText skips repeated ids.
        mAtList.add(sortBean);
    }

    public void setFire(boolean fire) {
        mFire = fire;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        // Needs the edit text's window token, so the edit text must be bound first.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        mInputManager.showSoftInput(mEditText, 0);
    }

    /**
     * Opens the panel at the given page, or closes it back to the keyboard when that page is
     * already open.
     */
    private void togglePanel(int page) {
        // The same page is open, so this closes it back to the keyboard; e.g. tapping the emotion
        // button twice opens page 0 and then closes it.
        if (mEmotionLayout.isShown() && mViewPager.getCurrentItem() == page) {
            lockContentHeight();
            hideEmotionLayout(true);
            unlockContentHeightDelayed();
            return;
        }
        // Leaves voice mode so the edit text is visible again under the panel.
        if (mVoiceText.isShown()) {
            mVoiceText.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
        }
        mViewPager.setCurrentItem(page);
        // With the keyboard open, the list height stays locked while the keyboard goes and the
        // panel appears; otherwise the panel just shows.
        if (isSoftInputShown()) {
            lockContentHeight();
            hideSoftInput();
            mEmotionLayout.setVisibility(View.VISIBLE);
            unlockContentHeightDelayed();
        } else {
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean isSoftInputShown() {
        Rect r = new Rect();
        View decor = mActivity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        int height = decor.getRootView().getHeight();
        // The keyboard counts as shown when more than a fifth of the root height is hidden at the
        // bottom; e.g. root 1920 and visible bottom 1100 give 820 > 384.
        return height - r.bottom > height / 5;
    }

    /**
     * Keeps the message list at its current height while the keyboard and the panel swap, so the
     * list does not jump.
     */
    private void lockContentHeight() {
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            // Saves the original height and weight so the unlock can restore them.
            mContentLpHeight = lp.height;
            lp.height = mContentView.getHeight();
            mContentWeight = ((LinearLayout.LayoutParams) lp).weight;
            ((LinearLayout.LayoutParams) lp).weight = 0.0F;
            // A weight of 0 makes the fixed pixel height take effect instead of the shared space.
            mContentView.setLayoutParams(lp);
        }
    }

    private void unlockContentHeightDelayed() {
        // Restored after 200 ms rather than at once, so the list keeps its fixed height while the
        // keyboard and panel change.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
                if (lp instanceof LinearLayout.LayoutParams) {
                    lp.height = mContentLpHeight;
                    ((LinearLayout.LayoutParams) lp).weight = mContentWeight;
                    mContentView.setLayoutParams(lp);
                }
            }
        }, 200L);
    }

    private void updateSendButton() {
        // Whitespace counts as text here and shows the send button; sendText is what checks the
        // trimmed text.
        boolean empty = mEditText.getText().length() == 0;
        if (mSendButton != null) {
            mSendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (mAddButton != null) {
            mAddButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void sendText() {
        String content = mEditText.getText().toString();
        // Whitespace-only text is not sent and stays in the box.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // Ids of the picked members whose "@name" is still in the text, joined by commas.
        StringBuilder remind = new StringBuilder();
        for (SortBean bean : mAtList) {
            // An id is added only if its "@name" is still in the text and the id is not already
            // listed; the commas around each side keep id 1 from matching inside "12". e.g. A (id
            // 7) picked twice and B (id 9) whose "@B" was deleted give "7".
            if (content.contains("@" + bean.getName())
                    && !("," + remind + ",").contains("," + bean.getUserid() + ",")) {
                if (remind.length() > 0) {
                    remind.append(",");
                }
                remind.append(bean.getUserid());
            }
        }
        // Cleared even for members no longer mentioned, so each pick applies to one send only.
        mAtList.clear();
        // Each send gets a new message id; the remind ids travel with the chat details.
        GetSendMsgReq req = new GetSendMsgReq(Utils.getMsgID(), mTargetId, content, mNickName, mTargetIp, "text",
                mFire, "", mChatType, mGroupImg, mGroupName, mOwner, remind.toString(), false);
        mPresenter.sendMsg(req);
        // Clearing the box also hides the send button, through the text watcher.
        mEditText.setText("");
    }

    private void startRecord() {
        try {
            File dir = new File(Constants.PATH_SDCARD);
            // The result is not checked; an existing folder is fine.
            dir.mkdirs();
            // The file is named by the current time in milliseconds, with the amr extension to
            // match the format.
            mVoiceFile = new File(dir, System.currentTimeMillis() + ".amr");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // The start time is taken only after the recorder has started.
            mRecordStart = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure the recorder is released and left null, so the next stopRecord
            // returns at once.
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            ToastUtil.show("录音失败");
        }
    }

    /**
     * Stops the recorder; unless cancelled or shorter than one second, the file is uploaded and
     * sent as an "amr" message with its length in seconds.
     */
    private void stopRecord(boolean cancel) {
        if (mRecorder == null) {
            return;
        }
        // Whole seconds, rounded down: 1900 ms gives 1, while 900 ms gives 0 and the recording is
        // dropped below.
        long seconds = (System.currentTimeMillis() - mRecordStart) / 1000;
        try {
            // MediaRecorder.stop throws when no valid data was recorded; that case is handled as a
            // cancel.
            mRecorder.stop();
        } catch (Exception e) {
            cancel = true;
        }
        // Released in every case once recording had started.
        mRecorder.release();
        mRecorder = null;
        if (!cancel && seconds < 1) {
            ToastUtil.show("录音时间太短");
            cancel = true;
        }
        if (cancel) {
            // A dropped recording leaves no file behind.
            mVoiceFile.delete();
            return;
        }
        // The length is not passed to uploadFile; here it is only written to the prefs store, just
        // before the upload.
        LockMsgApp.getAppComponent().getPrefsStore().setDuration(String.valueOf(seconds));
        mPresenter.uploadFile(mVoiceFile.getAbsolutePath(), Utils.getMsgID(), "amr");
    }
}
