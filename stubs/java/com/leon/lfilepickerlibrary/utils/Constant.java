// Stand-in for LFilePicker's Constant (not served): the result extra holding the picked paths.
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    public static final String RESULT_INFO = "paths";
}
