package com.cyvalix.mobile.cyvalixPortal.util;

public interface DateFilterInterface {
    void setOptionSelected(int option, int dateValue);
    void setDate(String fromDate, String toDate);
    void setDataAggregation(String txt, int period, int aggr);
    int getDateValue();
    int getOptionSelected();
    int getTabId();
    String getFromDate();
    String getToDate();

    /**
     * Tab ids; the tab constants share values with option constants, so which family a value
     * belongs to depends on context.
     */
    int DAY_TAB = 0;
    int WEEK_TAB = 1;
    int MONTH_TAB = 2;
    int YEAR_TAB = 3;
    int QUARTER_TAB = 4;
    int CUSTOM_TAB = 5;

    int RANGE = 20;
    int TODAY = 22;
    int YESTERDAY = 25;
    int LAST_MONTH = 27;
    int THIS_MONTH = 28;
    int LAST_WEEK = 30;
    int THIS_WEEK = 31;
    /**
     * Day, week and month counts reuse numbers, for example TWO_DAYS, TWO_MONTHS and TWO_WEEKS
     * are all 2, and THIRTY_DAYS equals LAST_WEEK at 30.
     */
    int TWO_DAYS = 2;
    int SEVEN_DAYS = 7;
    int FIFTEEN_DAYS = 15;
    int THIRTY_DAYS = 30;
    int LAST_N_DAYS = 49;
    int LAST_N_WEEKS = 50;
    int LAST_N_MONTHS = 51;
    int LAST_YEAR = 45;
    int THIS_YEAR = 44;
    int LAST_QUARTER = 69;
    int THIS_QUARTER = 68;
    int CUSTOM_DAY = 62;
    int CUSTOM_WEEK = 63;
    int CUSTOM_MONTH = 64;
    int CUSTOM_YEAR = 65;
    int CUSTOM_QUARTER = 67;
    int TWO_MONTHS = 2;
    int FOUR_MONTHS = 4;
    int TWO_WEEKS = 2;
    int FOUR_WEEKS = 4;
    int EIGHT_WEEKS = 8;
    int THIS_MONTH_TILL_YESTERDAY = 66;
}
