/*
 * Shows a fixed list of translation languages in a vertical RecyclerView inside a dialog and
 * reports the chosen language code. The constructor builds LanguageBean rows from three parallel
 * arrays and gives them to SelectLanguageAdapter. A tap on a row comes back through an internal
 * adapter listener, which forwards the code to the caller's listener and closes the dialog.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.ui.chat.adapter.SelectLanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguageDialog extends Dialog {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private List<LanguageBean> mDatas;
    private OnClickListener mOnClickListener;
    /**
     * The three arrays are read by the same index, so entry i of each describes one language; keep
     * their lengths and order in step.
     */
    private String[] languages = new String[] { "zh-CHS", "en" };
    private String[] languageName = new String[] { "中文", "英文" };
    private String[] iso = new String[] { "CN", "US" };

    public SelectLanguageDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_select);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(true);
        mContext = context;
        initView();
        initEvent();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mDatas = new ArrayList<>();
        // The loop bound is languageName's length, so a shorter languages or iso array would throw
        // ArrayIndexOutOfBoundsException here; for example, index 1 builds a row from the second
        // name, "US" and "en".
        for (int i = 0; i < languageName.length; i++) {
            mDatas.add(new LanguageBean(languageName[i], iso[i], languages[i]));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        SelectLanguageAdapter adapter = new SelectLanguageAdapter(mDatas, getContext());
        // mOnItemClickListener is already set here even though initView runs from the constructor,
        // because Java runs field initializers before the constructor body.
        adapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    private SelectLanguageAdapter.OnLanguageClickListener mOnItemClickListener = new SelectLanguageAdapter.OnLanguageClickListener() {
        @Override
        public void onItemClick(int position, LanguageBean languageBean) {
            if (null != mOnClickListener) {
                // Only the language code, such as "zh-CHS" or "en", reaches the caller; the row
                // position and display name are dropped.
                mOnClickListener.onItemClick(languageBean.getLanguage());
            }
            dismiss();
        }
    };

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private void initEvent() {
    }

    public interface OnClickListener {
        void onItemClick(String language);
    }
}
