/*
 * Holds one phone-number record as mostly string fields, plus an Object lata and an int
 * package_id. Each field has a plain getter and setter that store and return the value unchanged,
 * with no checks or conversion. The no-argument constructor leaves every reference null and
 * package_id at 0, while the three-argument constructor fills only iso, prefix and number.
 * toString reports the fourteen fields from country to sms_rate and leaves out countrycode and
 * everything declared after it.
 */
package com.qz.lockmsg.model.bean;

public class PhoneBean {
    private String country;
    private String setup_fee;
    private String rateCenter;
    private String iso;
    private String monthly_fee;
    private String prefix;
    private String type;
    private String voiceEnabled;
    /**
     * Typed Object rather than String, so any value can be stored here; toString prints it through
     * its own toString, without quotes, and prints null when unset.
     */
    private Object lata;
    private String number;
    private String smsEnabled;
    private String voice_rate;
    private String region;
    private String sms_rate;

    //国际区号
    private String countrycode;
    /**
     * This field and those below it, together with countrycode above, never appear in toString
     * output, so logging a bean will not show them.
     */
    private String did_num;
    private String phone_n;
    /**
     * The only int field, so a bean whose id was never set reads 0 rather than null, and 0 cannot
     * be told apart from an explicit 0.
     */
    private int package_id;
    private String month_fee;
    private String rent_du_time;
    private String duration;
    private String x_type;
    private String currency_type;

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getDid_num() {
        return did_num;
    }

    public String getDuration() {
        return duration;
    }

    public String getIso() {
        return iso;
    }

    /**
     * Returns the stored object as is, so callers must check its runtime type before casting.
     */
    public Object getLata() {
        return lata;
    }

    public String getMonth_fee() {
        return month_fee;
    }

    public String getMonthly_fee() {
        return monthly_fee;
    }

    public String getNumber() {
        return number;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getPhone_n() {
        return phone_n;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRateCenter() {
        return rateCenter;
    }

    public String getRegion() {
        return region;
    }

    public String getRent_du_time() {
        return rent_du_time;
    }

    public String getSetup_fee() {
        return setup_fee;
    }

    public String getSmsEnabled() {
        return smsEnabled;
    }

    public String getSms_rate() {
        return sms_rate;
    }

    public String getType() {
        return type;
    }

    public String getVoiceEnabled() {
        return voiceEnabled;
    }

    public String getVoice_rate() {
        return voice_rate;
    }

    public String getX_type() {
        return x_type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setDid_num(String did_num) {
        this.did_num = did_num;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setLata(Object lata) {
        this.lata = lata;
    }

    public void setMonth_fee(String month_fee) {
        this.month_fee = month_fee;
    }

    public void setMonthly_fee(String monthly_fee) {
        this.monthly_fee = monthly_fee;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Takes a primitive int, so a missing value cannot be passed as null here.
     */
    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public void setPhone_n(String phone_n) {
        this.phone_n = phone_n;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRateCenter(String rateCenter) {
        this.rateCenter = rateCenter;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRent_du_time(String rent_du_time) {
        this.rent_du_time = rent_du_time;
    }

    public void setSetup_fee(String setup_fee) {
        this.setup_fee = setup_fee;
    }

    public void setSmsEnabled(String smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setSms_rate(String sms_rate) {
        this.sms_rate = sms_rate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoiceEnabled(String voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public void setVoice_rate(String voice_rate) {
        this.voice_rate = voice_rate;
    }

    public void setX_type(String x_type) {
        this.x_type = x_type;
    }

    @Override
    public String toString() {
        // Prints quoted strings for each field, including the text null for unset ones. For
        // example, new PhoneBean("US", "1", "5550100") prints country='null', setup_fee='null' and
        // rateCenter='null', then iso='US', and further on prefix='1' and number='5550100'.
        return "PhoneBean{" +
                "country='" + country + '\'' +
                ", setup_fee='" + setup_fee + '\'' +
                ", rateCenter='" + rateCenter + '\'' +
                ", iso='" + iso + '\'' +
                ", monthly_fee='" + monthly_fee + '\'' +
                ", prefix='" + prefix + '\'' +
                ", type='" + type + '\'' +
                ", voiceEnabled='" + voiceEnabled + '\'' +
                ", lata=" + lata +
                ", number='" + number + '\'' +
                ", smsEnabled='" + smsEnabled + '\'' +
                ", voice_rate='" + voice_rate + '\'' +
                ", region='" + region + '\'' +
                ", sms_rate='" + sms_rate + '\'' +
                '}';
    }

    /**
     * Sets only iso, prefix and number, so every other field stays null and package_id stays 0
     * until its setter is called.
     */
    public PhoneBean(String iso, String prefix, String number) {
        this.iso = iso;
        this.prefix = prefix;
        this.number = number;
    }

    /**
     * Leaves all fields at their defaults, so it suits code that builds the bean field by field
     * through the setters.
     */
    public PhoneBean() {
    }
}
