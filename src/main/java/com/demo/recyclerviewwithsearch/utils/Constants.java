package com.demo.recyclerviewwithsearch.utils;

public class Constants {
    /**
     * True while a spoken answer is being recorded; shared by every detail screen.
     */
    public static boolean IS_RECORDING = false;
}
