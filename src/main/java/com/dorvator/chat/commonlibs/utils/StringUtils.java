/*
 * String helpers: address joining, masking of names, emails and phone numbers, cents-to-yuan
 * conversion, and time arithmetic on "yyyy-MM-dd HH:mm:ss" text. Each time method parses with a
 * new SimpleDateFormat in Locale.CHINA and the default time zone. A ParseException becomes a fixed
 * fallback (0, -1 or false) instead of propagating.
 */
package com.dorvator.chat.commonlibs.utils;

import android.text.TextUtils;

import com.dorvator.chat.commonlibs.utilcode.util.EmptyUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Prefers the city over the province, so ("广东", "广州") gives "广州"; it returns "" when both are
     * empty.
     */
    public static String getAddress(String province, String city) {
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            return "";
        }
        if (!TextUtils.isEmpty(city)) {
            return city;
        }
        if (!TextUtils.isEmpty(province)) {
            return province;
        }
        return "";
    }

    public static String getAddress(String province, String city, String county) {
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(county)) {
            return "";
        }
        // Collects only the non-empty parts, in province, city, county order, so gaps are skipped:
        // ("广东", "", "天河") gives "广东·天河".
        final List<String> address = new ArrayList<>();
        if (!TextUtils.isEmpty(province)) {
            address.add(province);
        }
        if (!TextUtils.isEmpty(city)) {
            address.add(city);
        }
        if (!TextUtils.isEmpty(county)) {
            address.add(county);
        }
        // The one- and two-part branches give the same text the loop would; the loop covers the
        // three-part case.
        if (address.size() == 1) {
            return address.get(0);
        } else if (address.size() == 2) {
            return address.get(0) + "·" + address.get(1);
        } else {
            StringBuilder content = new StringBuilder();
            for (int ii = 0; ii < address.size(); ii++) {
                if (ii == 0) {
                    content.append(address.get(ii));
                } else {
                    content.append("·");
                    content.append(address.get(ii));
                }
            }
            return content.toString();
        }
    }

    public static String realNameDeal(String real_name) {
        if (TextUtils.isEmpty(real_name)) {
            return "";
        } else {
            // Replaces the first character with "*": "张三" gives "*三", and a single character gives
            // "*".
            return "*" + real_name.substring(1);
        }
    }

    /**
     * Converts a cents string to yuan with exactly two decimals: "12345" gives "123.45".
     * NumberFormat.parse reads the leading number, so "12abc" gives "0.12". Unparseable input is
     * printed and returned unchanged.
     */
    public static String fenToYuan(String amount) {
        if ("0".equals(amount)) {
            return "0.00";
        }
        NumberFormat form = NumberFormat.getInstance();
        try {
            Number num = form.parse(amount);
            double temp = num.doubleValue() / 100;
            form.setGroupingUsed(false);
            form.setMinimumFractionDigits(2);
            form.setMaximumFractionDigits(2);
            amount = form.format(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return amount;
    }

    public static String AliPayAccountStr(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        String content = "";
        // Any "@" selects email masking; everything else is treated as a phone number.
        if (account.contains("@")) {
            content = emailStr(account);
        } else {
            content = phoneStr(account);
        }
        return content;
    }

    public static String emailStr(String email) {
        String startStr = email.substring(0, email.indexOf('@'));
        String endStr = email.substring(email.indexOf('@'));
        if (startStr.length() <= 3) {
            return email;
        }
        int centerStrLength = email.indexOf('@') - 3;
        StringBuilder centerStr = new StringBuilder();
        for (int i = 0; i < centerStrLength; i++) {
            centerStr.append("*");
        }
        return email.substring(0, 3) + centerStr.toString() + endStr;
    }

    public static String phoneStr(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return "";
        }
        // The pattern is not anchored, so each run of eleven digits keeps its first three and last
        // two: "13812345678" gives "138******78". Shorter numbers stay as they are.
        phoneNum = phoneNum.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
        return phoneNum;
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {
        // The star allows zero digits, so "" returns true, while "-1" or "1.5" return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns a whole-year age as text, or "0" for a future date or for any failure, such as text
     * not in "yyyy-MM-dd" form. For example, a June birthday checked in May twenty years later
     * gives 19.
     */
    public static String birthday2age(String birthday) {
        String age = "0";
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date()); //当前时间

            Calendar birth = Calendar.getInstance();

            SimpleDateFormat bf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            birth.setTime(bf.parse(birthday)); //生日

            if (birth.after(now)) {  //如果传入的时间，在当前时间的后面，返回0岁
                age = "0";
            } else {
                // Counts calendar years, less one when the birthday has not yet come this year.
                int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                        || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                    years--;
                }
                age = years + "";
            }
        } catch (Exception e) {
            age = "0";
        }
        return age;
    }

    /**
     * Formats epoch milliseconds down to the millisecond, with a colon before the milliseconds, in
     * the default time zone.
     */
    public static String currentTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
        return sdf.format(time);
    }

    public static String currentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(System.currentTimeMillis());
    }

    /**
     * 计算当前时间与入参时间的差值
     */
    public static int calculateTimeInMinute(String createTime) {
        long min = 0;
        try {
            Calendar createCalendar = Calendar.getInstance();
            createCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime));

            // Integer division truncates toward zero, so 119 seconds count as 1 minute. A
            // createTime in the future gives a negative result.
            min = (System.currentTimeMillis() - createCalendar.getTimeInMillis()) / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return (int) min;
    }

    /**
     * 计算两个时间的差值
     */
    public static int calculateTimeInMinute(String createTime, String closeTime) {
        long min = 0;
        try {
            Calendar createCalendar = Calendar.getInstance();
            createCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime));

            Calendar closeCalendar = Calendar.getInstance();
            closeCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(closeTime));

            // The result is negative when closeTime is earlier than createTime; a failure to parse
            // either time returns 0.
            min = (closeCalendar.getTimeInMillis() - createCalendar.getTimeInMillis()) / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int) min;
    }

    public static int calculateTimeInSecond(String createTime) {
        long seconds = 0;
        try {
            Calendar createCalendar = Calendar.getInstance();
            createCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime));
            // Whole seconds since createTime; the long is cast to int on return.
            seconds = (System.currentTimeMillis() - createCalendar.getTimeInMillis()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return (int) seconds;
    }

    /**
     * 判断是否有效期以内
     */
    public static boolean hasExpiryTime(String expiryTime) {
        // True only when now is strictly before the parsed time. Empty, malformed or
        // already-passed times all give false.
        if (EmptyUtils.isEmpty(expiryTime)) {
            return false;
        }
        try {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(new Date()); //当前时间

            Calendar vipCalendar = Calendar.getInstance();
            vipCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(expiryTime));
            if (nowCalendar.before(vipCalendar)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns the seconds from systemTime to expireTime, negative once expired, and -1 when either
     * value is empty or unparseable.
     */
    public static long calculatingTimeDifference(String expireTime, String systemTime) {
        if (EmptyUtils.isEmpty(expireTime) || EmptyUtils.isEmpty(systemTime)) {
            return -1;
        }
        try {
            Calendar expireCalendar = Calendar.getInstance();
            expireCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(expireTime));

            Calendar systemCalendar = Calendar.getInstance();
            systemCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(systemTime));

            return (expireCalendar.getTimeInMillis() - systemCalendar.getTimeInMillis()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Cuts at the last dot, so "a.b.txt" gives "a.b" and ".bashrc" gives "". Null, empty or
     * dotless names come back unchanged.
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * Joins with bare commas, so ["a", "b"] gives "a,b"; a null or empty list gives "", and a null
     * element becomes "null".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }

        return sb.toString();
    }
}
