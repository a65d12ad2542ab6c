// Stand-in for citypicker's CityConfig (not served): title, first selection, wheel levels and the GAT switch.
package com.lljjcoder.citywheel;

/**
 * Keeps only these settings; the library's config also sets colours, button texts and other
 * display options, none of which exist here.
 */
public class CityConfig {
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public final String title;
    public final String province;
    public final String city;
    public final boolean provinceCyclic;
    public final boolean cityCyclic;
    public final WheelType wheelType;
    public final boolean showGAT;

    private CityConfig(Builder b) {
        title = b.title;
        province = b.province;
        city = b.city;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        wheelType = b.wheelType;
        showGAT = b.showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private String province;
        private String city;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showGAT = true;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        // There are no district rows here, so the district default and wheel go unused.
        public Builder district(String district) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        // The platform wheels draw their own rows and height.
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            wheelType = type;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
