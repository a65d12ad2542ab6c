package com.qz.lockmsg.util;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {

    /** The reverse-geocoded point as a place: its address as title and snippet. */
    public static PoiItem changeToPoiItem(RegeocodeResult result) {
        RegeocodeAddress address = result.getRegeocodeAddress();
        String formatAddress = address.getFormatAddress();
        PoiItem item = new PoiItem("regeo", result.getRegeocodeQuery().getPoint(), formatAddress, formatAddress);
        item.setProvinceName(address.getProvince());
        item.setCityName(address.getCity());
        item.setAdName(address.getDistrict());
        return item;
    }
}
