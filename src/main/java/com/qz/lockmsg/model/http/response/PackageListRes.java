/*
 * Holds a reply with a code and a message plus three lists: a typed list of call bill-time group
 * beans, a typed list of user package beans, and an untyped list for audio and video groups. Two
 * separate int fields hold sizes for the first and third lists. Nothing links a size field to its
 * list, so setting a list leaves its count unchanged and the reverse. The two values can therefore
 * disagree. render_html is stored as plain text and is never processed here.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.AppUserPackageListBean;
import com.qz.lockmsg.model.bean.CallBilltimeGroupListBean;

import java.util.List;

public class PackageListRes {

    private String msg;
    /**
     * This count is independent of callBilltimeGroupList and reads 0 until
     * setCallBilltimeGroupListSize is called, even when the list itself has been set.
     */
    private int callBilltimeGroupListSize;
    private String code;
    /**
     * Kept apart from callBilltimeGroupForAudioAndVideoList in the same way, so list.size() and
     * this value may differ.
     */
    private int callBilltimeGroupForAudioAndVideoListSize;
    private String render_html;
    /**
     * The wildcard List<?> means the setter accepts a list of any element type, and elements read
     * from the getter are typed only as Object.
     */
    private List<?> callBilltimeGroupForAudioAndVideoList;
    private List<CallBilltimeGroupListBean> callBilltimeGroupList;
    /**
     * The getter returns the same list reference the setter received, so changes made to the
     * returned list are seen by this object.
     */
    private List<AppUserPackageListBean> appUserPackageList;

    public List<AppUserPackageListBean> getAppUserPackageList() { return appUserPackageList; }

    public List<?> getCallBilltimeGroupForAudioAndVideoList() { return callBilltimeGroupForAudioAndVideoList; }

    public int getCallBilltimeGroupForAudioAndVideoListSize() { return callBilltimeGroupForAudioAndVideoListSize; }

    public List<CallBilltimeGroupListBean> getCallBilltimeGroupList() {
        return callBilltimeGroupList;
    }

    public int getCallBilltimeGroupListSize() {
        return callBilltimeGroupListSize;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRender_html() { return render_html; }

    public void setAppUserPackageList(List<AppUserPackageListBean> appUserPackageList) { this.appUserPackageList = appUserPackageList; }

    public void setCallBilltimeGroupForAudioAndVideoList(List<?> callBilltimeGroupForAudioAndVideoList) { this.callBilltimeGroupForAudioAndVideoList = callBilltimeGroupForAudioAndVideoList; }

    public void setCallBilltimeGroupForAudioAndVideoListSize(int callBilltimeGroupForAudioAndVideoListSize) { this.callBilltimeGroupForAudioAndVideoListSize = callBilltimeGroupForAudioAndVideoListSize; }

    public void setCallBilltimeGroupList(List<CallBilltimeGroupListBean> callBilltimeGroupList) {
        this.callBilltimeGroupList = callBilltimeGroupList;
    }

    public void setCallBilltimeGroupListSize(int callBilltimeGroupListSize) {
        this.callBilltimeGroupListSize = callBilltimeGroupListSize;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRender_html(String render_html) { this.render_html = render_html; }

    @Override
    public String toString() {
        return "PackageListRes{" +
                "msg='" + msg + '\'' +
                ", callBilltimeGroupListSize=" + callBilltimeGroupListSize +
                ", code='" + code + '\'' +
                ", callBilltimeGroupForAudioAndVideoListSize=" + callBilltimeGroupForAudioAndVideoListSize +
                ", render_html='" + render_html + '\'' +
                ", callBilltimeGroupForAudioAndVideoList=" + callBilltimeGroupForAudioAndVideoList +
                ", callBilltimeGroupList=" + callBilltimeGroupList +
                ", appUserPackageList=" + appUserPackageList +
                '}';
    }
}
