/*
 * Converts between millisecond timestamps, Date objects and date strings through SimpleDateFormat
 * patterns, and builds short display labels for lists, titles and chat. Most helpers go through
 * getTime, which formats a timestamp with a given formatter or pattern. The getLongTime overloads
 * return 0 on a ParseException, and callers that format that result print the epoch. Some
 * formatters are shared static fields and the rest are built fresh per call. The current month,
 * year and day come from Time in the zone named GMT+8, while formatting uses the default time zone
 * unless a formatter sets its own.
 */
package com.dalletro.app.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间戳和时间格式转换工具类
 */
public class TimesUtils {

    /**
     * Shared formatters used as the sdf argument of getTime and date2String; all of them except
     * HHMMSS use the default time zone.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
            "yyyy-MM-dd");
    public static final SimpleDateFormat DATE_YYYY_MM = new SimpleDateFormat(
            "yyyy-MM");
    public static final SimpleDateFormat MMDD_HHMM = new SimpleDateFormat(
            "MM-dd HH:mm");
    public static final SimpleDateFormat YYYYMMDD_HHMM = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat HHMMSS = new SimpleDateFormat(
            "HH:mm:ss");
    // HHMMSS formats time left (group-buying count-downs), so it must not add the device's offset.
    static {
        HHMMSS.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    public static final SimpleDateFormat HHMM = new SimpleDateFormat(
            "HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE_POINT = new SimpleDateFormat(
            "yyyy.MM.dd");

    /**
     * Throwing here blocks creating an instance, even through reflection, so only the static
     * helpers can be used.
     */
    private TimesUtils() {
        throw new AssertionError();
    }

    public static String getTime(long timeInLong, SimpleDateFormat sdf) {
        Date date = new Date(timeInLong);
        return sdf.format(date);
    }

    /**
     * Reads only a yyyy-MM-dd date, giving local midnight of that day. An unparsable string is
     * printed and gives 0.
     */
    public static long getLongTime(String timeInstring) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(timeInstring).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String timeTask(long timeInLong) {
        return getTime(timeInLong, YYYYMMDD_HHMM);
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String timeTaskyyyyMMdd(long timeInLong) {
        return getTime(timeInLong, new SimpleDateFormat("yyyy.MM.dd"));
    }

    public static String timesToString(long timeInLong) {
        return getTime(timeInLong, DATE_FORMAT_DATE);
    }

    public static String getDate(Date curDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        return formatter.format(curDate);
    }


    public static String date2String(Date date, SimpleDateFormat sdf) {
        return sdf.format(date);
    }


    public static String getTime(long timeInLong) {
        return getTime(timeInLong, DEFAULT_DATE_FORMAT);
    }


    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat sdf) {
        return getTime(getCurrentTimeInLong(), sdf);
    }

    /**
     * Time.month counts from 0, so 1 is added and single digits get a leading zero: the first
     * month gives "01" and the eleventh gives "11".
     */
    public static String getMonth() {
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        int month = t.month + 1;
        if (month < 10) {
            return "0" + month;
        } else {
            return "" + month;
        }
    }

    /**
     * 获取当前的月份
     */
    public static int getCurrentMonth() {
        // Unlike getMonth, this returns the raw 0-based month, 0 to 11.
        Time t = new Time("GMT+8");
        t.setToNow();
        return t.month;
    }

    public static int getCurrentYear() {
        Time t = new Time("GMT+8");
        t.setToNow();
        return t.year;
    }

    public static int getCurrentDay() {
        Time t = new Time("GMT+8");
        t.setToNow();
        return t.monthDay;
    }

    public static String getShowTime(long timeInLong) {
        String time = getTime(timeInLong, DEFAULT_DATE_FORMAT);
        String timeData = getTime(timeInLong, DATE_FORMAT_DATE);
        // Today is taken in the default time zone, the same zone the stamp is formatted in, so
        // both sides compare at day granularity.
        String currentDate = getCurrentDateStr();
        // Both strings are turned back into midnight timestamps, so only the calendar day decides
        // the branch.
        if (getLongTime(timeData) == getLongTime(currentDate)) {
            // For the yyyy-MM-dd HH:mm:ss text, the slice from after the space up to the last
            // colon keeps "HH:mm" for today. The other branch keeps "MM-dd", from after the first
            // dash up to the space.
            time = time.substring(time.indexOf(" ") + 1, time.lastIndexOf(":"));
        } else {
            time = time.substring(time.indexOf("-") + 1, time.lastIndexOf(" "));
        }
        return time;
    }

    /**
     * 获取某个月的天数
     *
     * @param year  年
     * @param month 月，从1开始
     * @return 天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // Starting from day 1, rolling DATE back by one wraps to the last day of that same month
        // without changing the month. For February of a leap year this gives 29.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * 根据一个日期，返回是星期几的字符串
     *
     * @param sdate yyyy-MM-dd格式的日期
     * @return 星期几，解析失败时为"-1"
     */
    public static String getDayOfWeekByDate(String sdate) {
        String str = "-1";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(sdate);
            // "E" gives the short weekday name in the default locale. Any failure, including an
            // unparsable date, leaves the "-1" from above.
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            str = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 字符串转时间戳
     *
     * @param signTime 时间字符串
     * @param sdf      解析用的格式
     * @return 时间戳，解析失败时为0
     */
    public static long getLongTime(String signTime, SimpleDateFormat sdf) {
        long t = 0;
        try {
            t = sdf.parse(signTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 将时间戳按距今的时长转为日期字符串
     *
     * @param timeInLong 时间戳
     * @return 一天内为时分，一年内为月日，否则为年月日
     */
    public static String longToDateString(long timeInLong) {
        long currentTime = System.currentTimeMillis();
        // A timestamp in the future makes d negative, so it falls into the HH:mm branch. The
        // one-year cut is a fixed 365 days.
        long d = currentTime - timeInLong;
        if (d < DateUtils.DAY_IN_MILLIS) {
            return new SimpleDateFormat("HH:mm").format(new Date(timeInLong));
        } else if (d < 365L * DateUtils.DAY_IN_MILLIS) {
            return new SimpleDateFormat("MM-dd").format(new Date(timeInLong));
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInLong));
        }
    }


    public static boolean isSameDay(long t1, long t2) {
        // Two timestamps match when their yyyy-MM-dd strings in the default time zone are equal.
        return TextUtils.equals(timesToString(t1), timesToString(t2));
    }

    public static String getCurrentDateStr() {
        return getTime(getCurrentTimeInLong(), DATE_FORMAT_DATE);
    }

    public static String getCurrentDateStr(SimpleDateFormat mdformat) {
        return getTime(getCurrentTimeInLong(), mdformat);
    }

    public static String getPropTitleDate(String cwrq) {
        // Turns a yyyy-MM-dd string into yyyy.MM.dd. An unparsable string becomes 0 and prints the
        // epoch date.
        return getTime(getLongTime(cwrq), new SimpleDateFormat("yyyy.MM.dd"));
    }

    public static String formatTitleDate(long timeInLong) {
        String timeString = timesToString(timeInLong);
        String wrq = getDayOfWeekByDate(timeString);
        return timeString + " " + wrq;
    }

    // 根据距离现在的天数获得该时间
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // The Calendar is lenient, so going below day 1 rolls into earlier months. A negative
        // distanceDay gives a future date.
        date.set(Calendar.DATE, date.get(Calendar.DATE) - distanceDay);
        Date endDate = null;
        try {
            // Formatting and then parsing drops the time of day, and formatting again gives the
            // same yyyy-MM-dd text.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    public static Calendar String2Calendar(String timeInString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM");
        Date date = null;
        try {
            // Parses only year and month, so the Calendar is set to day 1 of that month at
            // midnight.
            date = dateFormat.parse(timeInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance(); // 得到日历

        calendar.setTime(date);// 把解析出的时间赋给日历
        return calendar;
    }


    public static String getNewChatTime(long longTime) {
        Calendar cal = Calendar.getInstance();
        Calendar otherCal = Calendar.getInstance();
        otherCal.setTimeInMillis(longTime);
        String noonStr = "";
        // HOUR_OF_DAY runs 0 to 23 and picks the period word. The patterns below print it with hh,
        // the 12-hour clock, so 14:05 shows as 下午02:05.
        int hour = otherCal.get(Calendar.HOUR_OF_DAY);

// 判断是上午,中午,下午,晚上
        if (hour >= 0 && hour < 6) {
            noonStr = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            noonStr = "早上";
        } else if (hour == 12) {
            noonStr = "中午";
        } else if (hour > 12 && hour < 18) {
            noonStr = "下午";
        } else if (hour >= 18) {
            noonStr = "晚上";
        }
        // The Chinese period word is not an ASCII letter, so SimpleDateFormat copies it as literal
        // text.
        final String standardFormat2 = "M月d日 " + noonStr + "hh:mm";
        final String standardFormat3 = "yyyy年M月d日 " + noonStr + "hh:mm";
        if (cal.get(Calendar.YEAR) == otherCal.get(Calendar.YEAR)) {// 同年。只显示月日。
            if (cal.get(Calendar.MONTH) == otherCal.get(Calendar.MONTH)) {// 同月。=跟其它日期不同！就显示星期几了。
                // The day difference is only taken within the same year and month. A time from the
                // previous month goes to the outer else, and a later day in this month gives a
                // negative value that reaches default.
                switch (cal.get(Calendar.DAY_OF_MONTH)
                        - otherCal.get(Calendar.DAY_OF_MONTH)) {
                    case 0:
                        return getTime(longTime, noonStr + "hh:mm");
                    case 1:
                        return "昨天 " + getTime(longTime, noonStr + "hh:mm");
                    case 2:

                    case 3:

                    case 4:
                    case 5:
                    case 6:
                        // A gap of 2 to 6 days adds a weekday name only when both times fall in
                        // the same WEEK_OF_YEAR. Sunday gets no prefix.
                        if (otherCal.get(Calendar.WEEK_OF_YEAR) == cal
                                .get(Calendar.WEEK_OF_YEAR)) {
                            int dayOfWeek =otherCal.get(Calendar.DAY_OF_WEEK);
                            if(dayOfWeek == Calendar.SUNDAY){
                                return getTime(longTime, standardFormat2);
                            }else{
                                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting
                                // 1 indexes dayNames, which starts with Sunday.
                                return dayNames[otherCal.get(Calendar.DAY_OF_WEEK) - 1] +getTime(longTime, standardFormat2);
                            }


                        } else {
                            return getTime(longTime, standardFormat2);
                        }
                    default:
                        return getTime(longTime, standardFormat2);
                }
            } else {
                return getTime(longTime, standardFormat2);
            }
        } else {
            return getTime(longTime, standardFormat3);
        }
    }

    static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Builds a new formatter on each call, so the pattern may contain literal text such as the
     * period words.
     */
    public static String getTime(long timeStamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timeStamp));
    }

    public static String formatRobOrderTitle(String date_time){
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long time = getLongTime(date_time,sdf);
        SimpleDateFormat mdformat = new SimpleDateFormat("MM月dd日");
        // Parses a yyyy-MM-dd HH:mm:ss string and returns the time as HH:mm, a line break, then
        // MM月dd日. A parse failure shows epoch values on both lines.
        return getTime(getLongTime(date_time, sdf),HHMM)+"\n"+getTime(time,mdformat);
    }
}
