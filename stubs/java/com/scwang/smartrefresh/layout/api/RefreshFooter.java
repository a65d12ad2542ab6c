// Stand-in for SmartRefreshLayout's RefreshFooter (not served): the view shown while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
