/*
 * Builds a DayInfo for one m_2 date: its lunar date, solar term, and solar and lunar festival
 * names. It also offers two week-alignment helpers built on the m_2 API. buildDayInfo converts the
 * date and the next day through LunarConverter. It finds the term in CalendarCache's termKeys and
 * termNames, static lists paired by index and rebuilt whenever the year differs from cachedYear.
 * Festivals come from fixed day rules, with Qingming computed from the year.
 */
package app.calendar;

import java.util.ArrayList;
import java.util.List;

import model.DayInfo;
import model.LunarDate;
import x8.m_2;

public final class CalendarDays {
    public static DayInfo buildDayInfo(m_2 date) {
        DayInfo dayInfo = new DayInfo();
        int year = date.q();
        int month = date.p();
        int day = date.n();
        LunarDate lunarDate = LunarConverter.toLunar(year, month, day);
        // tomorrowLunar is used only by the New Year's Eve rule below, which fires on the last day
        // of lunar month 12 whatever that month's length.
        m_2 tomorrow = date.r(1);
        LunarDate tomorrowLunar = LunarConverter.toLunar(tomorrow.q(), tomorrow.p(), tomorrow.n());
        dayInfo.lunar = lunarDate;
        dayInfo.date = date;

        // The key is the month part (a_2.b for months below 10, plain digits otherwise) followed
        // by the unpadded day, so December 5 gives "125". It must match the entries in termKeys or
        // no term is ever found.
        String dkey = (month < 10 ? androidx.activity.a_2.b(month, "0") : month + "") + "" + day;

        // The term lists are refilled only when the year changes, so calls within one year reuse
        // them.
        if (year != CalendarCache.cachedYear) {
            CalendarCache.cachedYear = year;

            // Lists are cleared rather than replaced, and created only when absent, so both are
            // empty before the 24 terms are appended.
            if (CalendarCache.termKeys != null) {
                CalendarCache.termKeys.clear();
            } else {
                CalendarCache.termKeys = new ArrayList<>();
            }
            if (CalendarCache.termNames != null) {
                CalendarCache.termNames.clear();
            } else {
                CalendarCache.termNames = new ArrayList<>();
            }
            // Each term adds its name, then calls a_2.e with the year, a label, a StringBuilder
            // seeded with a two-digit month, and termKeys. The lookup pairs the two lists by
            // index, so each name and its call must stay together and in order.
            String item;
            item = "立春";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "LICHUN", new StringBuilder("02"), CalendarCache.termKeys);
            item = "雨水";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "YUSHUI", new StringBuilder("02"), CalendarCache.termKeys);
            item = "惊蛰";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "JINGZHE", new StringBuilder("03"), CalendarCache.termKeys);
            item = "春分";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "CHUNFEN", new StringBuilder("03"), CalendarCache.termKeys);
            item = "清明";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "QINGMING", new StringBuilder("04"), CalendarCache.termKeys);
            item = "谷雨";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "GUYU", new StringBuilder("04"), CalendarCache.termKeys);
            item = "立夏";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "LIXIA", new StringBuilder("05"), CalendarCache.termKeys);
            item = "小满";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "XIAOMAN", new StringBuilder("05"), CalendarCache.termKeys);
            item = "芒种";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "MANGZHONG", new StringBuilder("06"), CalendarCache.termKeys);
            item = "夏至";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "XIAZHI", new StringBuilder("06"), CalendarCache.termKeys);
            item = "小暑";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "XIAOSHU", new StringBuilder("07"), CalendarCache.termKeys);
            item = "大暑";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "DASHU", new StringBuilder("07"), CalendarCache.termKeys);
            item = "立秋";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "LIQIU", new StringBuilder("08"), CalendarCache.termKeys);
            item = "处暑";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "CHUSHU", new StringBuilder("08"), CalendarCache.termKeys);
            item = "白露";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "BAILU", new StringBuilder("09"), CalendarCache.termKeys);
            item = "秋分";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "QIUFEN", new StringBuilder("09"), CalendarCache.termKeys);
            item = "寒露";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "HANLU", new StringBuilder("10"), CalendarCache.termKeys);
            item = "霜降";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "SHUANGJIANG", new StringBuilder("10"), CalendarCache.termKeys);
            item = "立冬";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "LIDONG", new StringBuilder("11"), CalendarCache.termKeys);
            item = "小雪";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "XIAOXUE", new StringBuilder("11"), CalendarCache.termKeys);
            item = "大雪";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "DAXUE", new StringBuilder("12"), CalendarCache.termKeys);
            item = "冬至";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "DONGZHI", new StringBuilder("12"), CalendarCache.termKeys);
            // The January terms come last but take the same year, so they belong to that year's
            // January.
            item = "小寒";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "XIAOHAN", new StringBuilder("01"), CalendarCache.termKeys);
            item = "大寒";
            CalendarCache.termNames.add(item);
            androidx.constraintlayout.core.motion.key.a_2.e(year, "DAHAN", new StringBuilder("01"), CalendarCache.termKeys);
        }
        // A day that is not a term day gets null here, while the festival fields below get an
        // empty string.
        dayInfo.solarTerm =
            CalendarCache.termKeys.contains(dkey) ? CalendarCache.termNames.get(CalendarCache.termKeys.indexOf(dkey)) : null;

        List<String> holidays = HolidayTable.holidays;

        // Qingming falls on April 4-6, computed from the year
        String solarHoliday =
                (month == 1 && day == 1) ? "元旦" :
                (month == 2 && day == 14) ? "情人节" :
                (month == 3 && day == 8) ? "妇女节" :
                (month == 3 && day == 12) ? "植树节" :
                (month == 3 && day == 15) ? "消费者" :
                (month == 4 && day == 1) ? "愚人节" :
                (month == 4 && (day >= 4 && day <= 6)) ?
                        (day == (year <= 1999 ? (int)(5.59 + 0.2422 * (year - 1900) - (int)((year - 1900) / 4))
                                : (int)(4.81 + 0.2422 * (year - 2000) - (int)((year - 2000) / 4)))
                                ? "清明节" : "") :
                (month == 5 && day == 1) ? "劳动节" :
                (month == 5 && day == 4) ? "青年节" :
                (month == 6 && day == 1) ? "儿童节" :
                (month == 7 && day == 1) ? "建党节" :
                (month == 8 && day == 1) ? "建军节" :
                (month == 9 && day == 10) ? "教师节" :
                (month == 10 && day == 1) ? "国庆节" : "";
        // On 4–6 April only the day equal to the year formula is Qingming. For 2024: 4.81 + 0.2422
        // × 24 = 10.62, minus 24/4 = 6, gives 4.62, truncated to 4, so 4 April. For 1999: 5.59 +
        // 23.98 − 24 = 5.57, so 5 April.
        dayInfo.solarFestival = solarHoliday;

        int lunarMonth = lunarDate.month;
        int lunarDayOfMonth = lunarDate.day;
        // The first matching rule wins, so the 8th and 23rd of month 12 are named before the eve
        // test. Lunar 12/29 or 12/30 followed by 1/1 gives "除夕", but 12/29 followed by 12/30 does
        // not.
        String lunarHoliday =
                (lunarMonth == 1 && lunarDayOfMonth == 1) ? "春节" :
                (lunarMonth == 1 && lunarDayOfMonth == 15) ? "元宵节" :
                (lunarMonth == 2 && lunarDayOfMonth == 2) ? "龙抬头" :
                (lunarMonth == 5 && lunarDayOfMonth == 5) ? "端午节" :
                (lunarMonth == 7 && lunarDayOfMonth == 7) ? "七夕" :
                (lunarMonth == 7 && lunarDayOfMonth == 15) ? "中元节" :
                (lunarMonth == 8 && lunarDayOfMonth == 15) ? "中秋节" :
                (lunarMonth == 9 && lunarDayOfMonth == 9) ? "重阳节" :
                (lunarMonth == 12 && lunarDayOfMonth == 8) ? "腊八节" :
                (lunarMonth == 12 && lunarDayOfMonth == 23) ? "小年" :
                (lunarMonth == 12 && lunarMonth != tomorrowLunar.month ? "除夕" : "");
        dayInfo.lunarFestival = lunarHoliday;

        return dayInfo;
    }

    /**
     * Reads one int through y.b from y.a.a and passes it back to G with the same millis; y.a.u
     * then produces the result, so it depends only on date and its b.
     */
    public static m_2 toWeekStart(m_2 date){
        m_2.a_2 y = new m_2.a_2(date, date.b.f());
        int value = y.b.u(y.a.a);
        m_2 target = y.a;
        long millis = target.a;
        return target.u(y.b.G(value, millis));
    }

    /**
     * Returns the very same object when the c() check gives 7. Otherwise the second step runs on
     * weekBefore's own b and a, not on date's.
     */
    public static m_2 toSunday(m_2 date) {
        m_2.a_2 y = new m_2.a_2(date, date.b.f());
        if (y.b().c(y.c()) == 7) {
            return date;
        }
        m_2 weekBefore = date.u(date.b.H().a(-1, date.a));
        return weekBefore.u(weekBefore.b.f().G(7, weekBefore.a));
    }
}
