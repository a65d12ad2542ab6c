/*
 * Holds one payment-type record: an int id, a symbol, a type name, a unit, and a creation value
 * kept as a plain String, so any date parsing is left to the caller. The class declares no
 * toString, so logging an instance prints the default Object form rather than its fields.
 */
package com.qz.lockmsg.model.http.response;

public class PayMoneyRes {

    private String creatat;
    private int id;
    private String symbol;
    private String type_name;
    private String unit;

    public String getCreatat() {
        return creatat;
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
