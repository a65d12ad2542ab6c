// Stand-in for EasyRecyclerView (not served): a frame holding one RecyclerView that the calls are passed to.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds only the RecyclerView; the library view also has pull-to-refresh and empty, progress and
 * error views.
 */
public class EasyRecyclerView extends FrameLayout {
    private final RecyclerView recycler;
    private RecyclerView.OnScrollListener scrollListener;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
    }

    /** Replaces the scroll listener set before, if any. */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (scrollListener != null) {
            recycler.removeOnScrollListener(scrollListener);
        }
        scrollListener = listener;
        if (listener != null) {
            recycler.addOnScrollListener(listener);
        }
    }

    public void scrollToPosition(int position) {
        recycler.scrollToPosition(position);
    }
}
