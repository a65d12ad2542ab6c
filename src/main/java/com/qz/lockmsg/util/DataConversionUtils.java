package com.qz.lockmsg.util;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {

    /** The reverse-geocoded point as a place: its address as title, and as snippet without the region. */
    public static PoiItem changeToPoiItem(RegeocodeResult result) {
        RegeocodeAddress address = result.getRegeocodeAddress();
        String formatAddress = address.getFormatAddress();
        // The snippet, like a nearby place's, leaves out the region that the rows put in front of it.
        String region = address.getProvince() + address.getCity() + address.getDistrict();
        String snippet = formatAddress.startsWith(region) ? formatAddress.substring(region.length()) : formatAddress;
        PoiItem item = new PoiItem("regeo", result.getRegeocodeQuery().getPoint(), formatAddress, snippet);
        item.setProvinceName(address.getProvince());
        item.setCityName(address.getCity());
        item.setAdName(address.getDistrict());
        return item;
    }
}
