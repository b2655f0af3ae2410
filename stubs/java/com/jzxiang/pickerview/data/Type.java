// Stand-in for jzxiang pickerview: which fields the time picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    /** Year, month, day and hour; minutes are 0. */
    YEAR_MOUNTH_DAY_HOUR
}
