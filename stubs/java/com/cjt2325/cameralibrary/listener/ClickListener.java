// Stand-in for the camera view library's ClickListener (not served).
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
