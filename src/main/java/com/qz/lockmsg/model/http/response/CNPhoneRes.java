/*
 * Holds one record of number or package details as mutable fields, each with a getter and a
 * setter, and no other logic. Nothing is checked, converted or derived, so a value written through
 * a setter is read back unchanged. The three int fields start at 0 and the rest start at null
 * until they are set. A reader therefore cannot tell an unset amount, im_id or package_id from a
 * real zero.
 */
package com.qz.lockmsg.model.http.response;

public class CNPhoneRes {

    /**
     * amount is an int, while price-like values such as cost, monthly_fee, setup_fee, sms_rate and
     * voice_rate are kept as String, so a caller must parse any number it reads from them.
     */
    private int amount;
    private String city;
    private String code;
    private String cost;
    private String country;
    private String currency_type;
    private String duration;
    /**
     * im_id and package_id are ints, but spec_id is a String, so comparisons between these ids
     * need a conversion first.
     */
    private int im_id;
    private String iso;
    private String meal_time;
    private String meal_type;
    private String monthly_fee;
    private String msg;
    private int package_id;
    private String prefix;
    /**
     * rateCenter is typed Object, so the class places no limit on what is stored, and a reader
     * must cast the value before using it as anything specific.
     */
    private Object rateCenter;
    private String region;
    private String setup_fee;
    /**
     * smsEnabled and voiceEnabled are Strings rather than booleans, so a check on either flag has
     * to compare text.
     */
    private String smsEnabled;
    private String sms_rate;
    private String spec_id;
    private String type;
    private String voiceEnabled;
    private String voice_rate;

    public int getAmount() {
        return amount;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCost() {
        return cost;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getDuration() {
        return duration;
    }

    public int getIm_id() {
        return im_id;
    }

    public String getIso() {
        return iso;
    }

    public String getMeal_time() {
        return meal_time;
    }

    public String getMeal_type() {
        return meal_type;
    }

    public String getMonthly_fee() {
        return monthly_fee;
    }

    public String getMsg() {
        return msg;
    }

    public int getPackage_id() {
        return package_id;
    }

    /**
     * The declared return type is Object even though the field and setPrefix use String, so a
     * caller that needs the text must cast the result to String.
     */
    public Object getPrefix() {
        return prefix;
    }

    public Object getRateCenter() {
        return rateCenter;
    }

    public String getRegion() {
        return region;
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

    public String getSpec_id() {
        return spec_id;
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

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIm_id(int im_id) {
        this.im_id = im_id;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setMeal_time(String meal_time) {
        this.meal_time = meal_time;
    }

    public void setMeal_type(String meal_type) {
        this.meal_type = meal_type;
    }

    public void setMonthly_fee(String monthly_fee) {
        this.monthly_fee = monthly_fee;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    /**
     * Takes a String, but the value comes back through getPrefix typed as Object.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRateCenter(Object rateCenter) {
        this.rateCenter = rateCenter;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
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
}
