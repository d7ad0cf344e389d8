package com.cyvalix.mobile.cyvalixPortal.util;

public interface GraphFilterInterface {
    int getOptionSelected();
    void setOptionSelected(int option);
    int getTabId();

    int PERIOD_TAB = 0;
    int AGGREGATION_TAB = 1;
    /**
     * HIGH_RESOLUTION and PERIOD_TAB share 0 with other meanings, so these values are only
     * unique within their own group.
     */
    int HIGH_RESOLUTION = 0;
    int HOURLY = 20;
    int DAILY = 12;
    int WEEKLY = 11;
    int MONTHLY = 10;
    int AVG = 2;
    int SUM = 3;
    int MIN = 4;
    int MAX = 5;


    String DISPLAY_DA_VALUE = "DisplayValue";
    /**
     * These two keys are plain strings, not aggregation codes.
     */
    String YEAR_DATA_AGGREGATION = "YearDA";

    java.util.List<String> METRIC_ENUM_LIST = java.util.Arrays.asList("ENERGY", "LENGTH", "MASS","CURRENCY");
    java.util.List<String> DEFAULT_UNITS = java.util.Arrays.asList("AED", "kWh", "co2","kg");
    java.util.List<String> DEFAULT_FIELDS = java.util.Arrays.asList("cdd", "hdd", "wdd","cost");
}
