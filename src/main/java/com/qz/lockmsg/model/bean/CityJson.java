/*
 * Declares an empty class that has no fields or methods, so instances carry no data.
 */
package com.qz.lockmsg.model.bean;

public class CityJson {
}
