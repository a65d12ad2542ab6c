/*
 * Page indicator contract: it receives ViewPager page-change callbacks and also takes another
 * page-change listener through a setter.
 */
package com.qz.lockmsg.indicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
