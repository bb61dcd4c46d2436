/*
 * Static helpers for string work: emptiness checks, regex checks for phone numbers, postcodes and
 * permit codes, repeated MD5 hashing to lowercase hex, reflective getter and setter lookup,
 * lenient number parsing, editing of separator-joined lists, building SQL IN lists, and turning
 * amounts and dates into Chinese numerals. Nothing is instantiated. The only mutable shared state
 * is the lazily created MessageDigest, and toMD5 guards it by being synchronized. toUpper and
 * toChinese run the same digit walk over a digit table and numUnit, differing only in which digit
 * table they read. getChinaDate passes each date part through getCNForNum and chinaNum.
 */
package com.example.pharmacist.network.utils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 功能说明：字符串工具类
 *
 */
public class StringUtil {
    /**
     * 判断给定的字符串是否为null 或者 长度为0
     *
     * @param string
     * @return
     */
    public static boolean isEmpty(String string) {
        // Only null and the zero-length string count as empty. A string of spaces is not empty
        // here, unlike isBlank and isRealNull.
        return null == string || "".equals(string);
    }

    public static boolean notEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * 判断给定的字符串是否为电话号码
     *
     * @param str
     * @return
     */
    public static boolean isPhoneNumber(String str) {
        // String.matches needs the whole string to fit PHONE: 11 digits starting with 1. A null
        // argument throws NullPointerException rather than returning false.
        return str.matches(PHONE);
    }

    /**
     * 判断是否是邮政编码
     *
     * @param str
     * @return
     */

    public static boolean isZipCode(String str) {
        // Because matches anchors the whole string, only exactly six digits pass, and the negative
        // lookahead in ZIP_CODE has no effect under full matching. Null input throws.
        return str.matches(ZIP_CODE);

    }

    /**
     * 判断给定的字符串是否为null 或者 长度为0或由空白字符构成
     *
     * @param string
     * @return
     */
    public static boolean isBlank(String string) {
        // trim drops every leading and trailing char up to U+0020, so tabs and newlines also count
        // as blank.
        return null == string || string.trim().length() == 0;
    }


    /**
     * Hashes ENCRYPT_COUNT times, each round hashing the lowercase hex text of the round before.
     * With a count of 2 the result is toMD5(toMD5(password)), which is still 32 hex characters.
     */
    public static final String toMD5High(String password) {
        String passwords = password;
        for (int i = 0; i < ENCRYPT_COUNT; i++) {
            passwords = toMD5(passwords);
        }
        return passwords;
    }

    /**
     * synchronized because digest is one shared MessageDigest. digest() both finishes the hash and
     * resets the instance, so each call starts clean. getBytes uses the platform default charset,
     * so non-ASCII input can hash differently on machines with different defaults.
     */
    public static final synchronized String toMD5(String password) {

        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        digest.update(password.getBytes());
        return toHex(digest.digest());
    }

    public static final String toHex(byte bytes[]) {

        StringBuilder ret = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {

            // Masking with 0xFF turns a negative byte into 0 to 255 (-1 becomes 255, printed ff).
            // Values below 0x10 get a leading zero, so every byte gives exactly two lowercase hex
            // digits: 0x0A gives 0a.
            if ((bytes[i] & 0xFF) < 0x10) {

                ret.append("0");
            }

            ret.append(Long.toString(bytes[i] & 0xFF, 16));
        }

        return ret.toString();
    }

    /**
     * 根据字段趣获取方法名
     *
     * @param prefix 方法前缀
     * @param col     属性名称
     * @return
     */
    public static String getMethodName(String prefix, String col) {
        // Capitalises only the first character, so (get, name) gives getName. An empty col throws
        // StringIndexOutOfBoundsException.
        return prefix + col.substring(0, 1).toUpperCase()
                + col.substring(1);
    }

    /**
     * 通过反射得到列的get 方法
     *
     * @param col   列名称
     * @param clazz 类
     * @return 获取的方法 如果没有返回null
     */
    public static Method getMethod(String col, Class<?> clazz) {
        Method method = null;
        try {
            // Looks up a public no-argument method, inherited ones included. Any failure is
            // printed and null is returned, so callers must check for null.
            method = clazz.getMethod(getMethodName("get", col));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return method;
    }

    /**
     * 通过反射得到列的set 方法
     *
     * @param col
     * @param clazz
     * @return
     */
    public static Method setMethod(String col, Class<?> clazz) {
        Method method = null;
        try {
            // The parameter type comes from getDeclaredField on clazz itself. A field declared
            // only in a superclass therefore throws NoSuchFieldException, which is caught and
            // yields null.
            method = clazz.getMethod(getMethodName("set", col), clazz.getDeclaredField(col).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return method;
    }

    /**
     * 获取中国当前时间样式
     *
     * @return
     */
    public static String getChinaDate(Date date) {
        if (date == null) {
            date = new Date();
        }
        // The pattern yyyy-M-d writes month and day without leading zeros, and each part is parsed
        // back to an int and converted on its own. A four-digit year is above 31 and so is spelled
        // digit by digit, while month and day index chinaNum directly.
        String dateStr = new SimpleDateFormat("yyyy-M-d").format(date);
        String[] dateSplit = dateStr.split("-");
        return getCNForNum(Integer.parseInt(dateSplit[0])) + "年" + getCNForNum(Integer.parseInt(dateSplit[1])) + "月" + getCNForNum(Integer.parseInt(dateSplit[2])) + "日";
    }

    /**
     * 获取汉字数字
     *
     * @param num
     * @return
     */
    public static String getCNForNum(Integer num) {
        // Values 0 to 31 map straight to one chinaNum entry, so 12 gives chinaNum[12]. Larger
        // values are spelled per digit, so 105 gives chinaNum[1] + chinaNum[0] + chinaNum[5].
        // Negative values fall outside the table.
        if (num > 31) {
            String[] numStrs = num.toString().split("");
            String netResult = "";
            for (String numStr : numStrs) {
                // Skips any empty element that split("") produces, so only real digits are used as
                // indices.
                if (!"".equals(numStr)) {
                    int index = Integer.parseInt(numStr);
                    netResult = netResult + chinaNum[index];
                }
            }
            return netResult;
        } else {
            return chinaNum[num];
        }
    }

    /**
     * 解析权限
     *
     * @param per
     * @return
     */
    public static String analysisPermit(String per) {
        // The input is a list of decimal character codes separated by the letter a, and each code
        // becomes one char, so 72a105 yields Hi. Pieces that do not parse as integers are silently
        // dropped, and an empty input yields an empty string.
        String[] permissions = per.split("a");
        String result = "";
        for (int i = 0; i < permissions.length; i++) {
            try {
                result += ((char) Integer.parseInt(permissions[i]));
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return true : 为 null
     */
    public static boolean isNull(String str) {
        // Unlike isRealNull, whitespace-only strings are not treated as null here.
        return str == null || str.length() <= 0;
    }

    /**
     * 真实的判断字符串是否为空
     *
     * @param str
     * @return true : 为 null
     */
    public static boolean isRealNull(String str) {
        return str == null || str.trim().length() == 0;
    }


    /**
     * 判断字符串是否为空
     *
     * @param obj
     * @return true : 为 null
     */
    public static boolean isNull(Object obj) {
        // Judges any object by its trimmed toString, so an object whose toString is blank counts
        // as null.
        return obj == null || obj.toString().trim().length() <= 0;
    }


    /**
     * 判断字符串是否不为空
     *
     * @param str
     * @return true :  不为 null
     */
    public static boolean isNotNull(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param obj
     * @return true :  不为 null
     */
    public static boolean isNotNull(Object obj) {
        return obj != null && obj.toString().trim().length() > 0;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param str
     * @return true :  不为 null
     */
    public static boolean notNull(String str) {
        // Same test as isNotNull(String): non-null and not blank after trimming.
        return str != null && str.trim().length() > 0;
    }

    /**
     * 判断字符串是否不为空
     *
     * @param obj
     * @return true :  不为 null
     */
    public static boolean notNull(Object obj) {
        return obj != null && obj.toString().trim().length() > 0;
    }

    /**
     * 如果为null 返回0
     *
     * @param str
     * @return
     */
    public static int length(String str) {
        if (str == null) {
            return 0;
        } else {
            return str.length();
        }
    }

    /**
     * 判断长度（中文2位，字母1位4舍5入）
     *
     * @param value
     * @return
     */
    public static double charLength(String value) {
        double valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 1;
            } else {
                valueLength += 0.5;
            }
        }
        return Math.ceil(valueLength);
    }

    /**
     * 字符串长度截取（中文2位，字母1位不足一位取一位）
     *
     * @param value
     * @return
     */
    public static String subCharStr(String value, int length) {
        if (isNull(value) || length < 1) {
            return "";
        }
        double valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        String result = "";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 1;
            } else {
                valueLength += 0.5;
            }
            if (valueLength > length) {
                break;
            }
            result += temp;
        }
        return result;
    }

    /**
     * 判断多个字符串是否为空
     *
     * @param strs
     * @return true :  全为空
     */
    public static boolean allNull(Object... strs) {
        // Returns false at the first element with non-blank text. An empty argument list yields
        // true.
        for (Object str : strs) {
            if (str != null && str.toString().trim().length() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多个字符串是否为空
     *
     * @param strs
     * @return true :  全为空
     */
    public static boolean allNull(String... strs) {
        for (String str : strs) {
            if (str != null && str.trim().length() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多个字符串是否不为空
     *
     * @param strs
     * @return true :  不全为空
     */
    public static boolean allNotNull(String... strs) {
        // Fails at the first null or blank element. An empty argument list passes and returns
        // true.
        for (String str : strs) {
            if (str == null || str.trim().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多个字符串是否为空
     *
     * @param strs
     * @return true :  包含为空
     */
    public static boolean containsNull(String... strs) {
        // The reverse of allNotNull: true as soon as one element is null or blank, and false for
        // an empty argument list.
        for (String str : strs) {
            if (str == null || str.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断多个字符串是否为空
     *
     * @param strs
     * @return true :  包含为空
     */
    public static boolean containsNull(Object... strs) {
        for (Object str : strs) {
            // Concatenating with an empty string turns the object into its String.valueOf text
            // before trimming.
            if (str == null || (str + "").trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 手机号
     */
    private static final String PHONE = "^1[3,4,5,6,7,8]\\d{9}$";
    /**
     * 静态常量，邮政编码
     */
    private static final String ZIP_CODE = "[0-9]\\d{5}(?!\\d)";
    /**
     * Number of MD5 rounds that toMD5High applies.
     */
    private static final int ENCRYPT_COUNT = 2;
    /**
     * 去除左右空格
     *
     * @return
     */
    public static String trim_(String temp) {
        if (temp == null) {
            return temp;
        }
        // Finds the first non-space char and cuts off the leading spaces. If the string is all
        // spaces the loop ends without cutting, and the trim below still reduces it to an empty
        // string.
        for (int i = 0; i < temp.length(); i++) {
            if (temp.charAt(i) == ' ') {
                continue;
            } else {
                temp = temp.substring(i, temp.length());
                break;
            }
        }
        // trim also removes trailing spaces and other leading or trailing chars up to U+0020, so
        // the result equals a plain trim of the input.
        return temp != null ? temp.trim() : temp;
    }

    /**
     * 去除所有空格
     *
     * @return
     */
    public static String removeBlank(String temp) {
        if (temp == null) {
            return temp;
        }
        // Removes only the ASCII space. Tabs, newlines and other whitespace are kept.
        return temp.replaceAll(" ", "");
    }


    /**
     * return string
     **/
    public static String getUUID() {
        // Strips the four hyphens, leaving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }


    /**
     * Created lazily by toMD5 and reused across calls. All access goes through that synchronized
     * method.
     */
    private static MessageDigest digest = null;

    /**
     * Returns null both for null input and for text that does not parse, so callers cannot tell
     * the two apart.
     */
    public static Double parseDouble(Object ob) {
        if (ob != null) {
            try {
                return Double.parseDouble(ob.toString());
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static double doubleValue(Object ob) {
        // Unlike parseDouble here, every failure falls back to 0.
        double doubleResult = 0d;
        if (ob != null) {
            try {
                doubleResult = Double.parseDouble(ob.toString());
            } catch (Exception e) {
            }
        }
        return doubleResult;
    }

    public static Integer parseInteger(Object ob) {
        if (ob != null) {
            try {
                // Parses the toString text, so a Double 1.0 yields null because 1.0 is not an
                // integer literal.
                return Integer.parseInt(ob.toString());
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static Float parseFloat(Object ob) {
        if (ob != null) {
            try {
                return Float.parseFloat(ob.toString());
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static Long parseLong(Object ob) {
        if (ob != null) {
            try {
                // Same lenient rule as parseInteger: null for null or unparsable input, including
                // text with a decimal point.
                return Long.parseLong(ob.toString());
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static boolean isPositive(String ob) {
        if (isNotNull(ob)) {
            try {
                // Blank or unparsable text gives false, and so do zero, a negative value and NaN.
                return Float.parseFloat(ob) > 0;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 根据身份证号码获取生日
     */
    public static String getBirthDayByCertificateNumber(String number) {
        String birthday = null;
        try {
            if (isNull(number)) {
                return null;
            }
            // Takes only the month and day, as MM-DD: chars 10 to 13 of an 18-char number, or
            // chars 8 to 11 of a 15-char number. Any other length returns null, and no year is
            // included.
            if (number.length() == 18) {
                birthday = number.substring(10, 12) + "-" + number.substring(12, 14);
            } else if (number.length() == 15) {
                birthday = number.substring(8, 10) + "-" + number.substring(10, 12);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthday;
    }

    private static String pattern = "[\u4e00-\u9fa5]";
    /**
     * Compiled once and shared by contentCN, so the pattern is not rebuilt on each call.
     */
    private static Pattern pat = Pattern.compile(pattern);

    /**
     * 判断是否含有中文字符
     *
     * @param content 可能为中文字符的参数
     * @return
     */
    public static boolean contentCN(String content) {
        Matcher mat = pat.matcher(content);
        // find succeeds if any single char in the range appears anywhere, so mixed text also
        // returns true.
        return mat.find();
    }

    /**
     * @Method: isPermitCode
     * @Description: 判断是否是批准文号
     * @param arg
     * @return
     */
    public static boolean isPermitCode(String arg){
        // The trimmed text must be exactly 11 chars before the pattern is tried. The pattern then
        // needs a nonzero digit, four digits, one letter and five digits across the whole trimmed
        // string.
        if (arg == null || arg.trim().length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("[1-9][0-9]{4}[a-z|A-Z][0-9]{5}");
        Matcher matcher = pattern.matcher(arg.trim());
        return matcher.matches();
    }

    public static boolean isRealCorporation(String drugCode){
        if(drugCode!=null && drugCode.trim().length()!=0){
            String upper = drugCode.toUpperCase();
            int first = upper.indexOf("A");
            // True only when an A or a appears after the first char. indexOf returns 0 for a
            // leading A and -1 when there is none, and both give false; X12A gives index 3 and
            // true.
            return first>0 ;
        }
        return false;
    }

    /**
     * @param randomDigitCount--随机数位数
     * @return 　　
     */
    public static String genRandomNum(int randomDigitCount){
        int maxNum = 9;
        int i;
        int count = 0;
        char[] str = { '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        StringBuffer pwd = new StringBuffer("");
        Random r = new Random();
        // nextInt(9) yields 0 to 8, which indexes str, so every digit is 1 to 9 and never 0. A
        // count of 0 or less returns an empty string.
        while(count < randomDigitCount){
            //生成随机数，取绝对值，防止生成负数
            i = Math.abs(r.nextInt(maxNum));

            if(i >= 0 && i < str.length){
                pwd.append(str[i]);
                count ++;
            }
        }
        return pwd.toString();
    }

    /**
     * 删除数组的字符串
     * @param from
     * @param delString
     * @return
     */
    public static String delArrayString(String from,String delString){

        // A blank list or a blank value returns the list unchanged.
        if(isRealNull(from) || isRealNull(delString)) return from;

        // A single-element list is emptied only on an exact match.
        if(!from.contains(",") &&  from.equals(delString)) return "";

        if(!from.contains(",") &&  !from.equals(delString)) return from;

        // First cuts a leading element, so b,c minus b gives c. Then either a trailing element is
        // cut, or every inner ,b, collapses to a comma, so a,b,c minus b gives a,c.
        if (from.startsWith(delString + ",")) {
            from = from.substring(delString.length() + 1);
        }
        if (from.endsWith("," + delString)) {
            from = from.substring(0, from.length() - delString.length() - 1);
        } else {
            from = from.replace("," + delString + ",", ",");
        }
        return from;
    }

    /**
     * 验证数组的字符串
     * @param from
     * @param checkString
     * @return
     */
    public static boolean containsArrayString(String from,String checkString,String split){

        if(isRealNull(from) ||
                isRealNull(checkString) || isRealNull(split)) return false;

        // Matches whole elements only. ab,c does not contain a, because none of a plus split,
        // split plus a, or split-a-split occurs.
        if(!from.contains(split) &&  from.equals(checkString)) return true;

        if(!from.contains(split) &&  !from.equals(checkString)) return false;

        if (from.startsWith(checkString + split)) {
            return true;
        }
        if (from.endsWith(split + checkString)) {
            return true;
        }

        if(from.contains(split + checkString + split)){
            return true;
        }
        return false;
    }

    /**
     * 数组转换为SQL in（）方法的参数
     * @param array
     * @return
     */
    public static String joinForSQL(String[] array){
        // A null or empty array returns null rather than an empty string.
        if(array==null || array.length==0){
            return null;
        }
        StringBuffer s = new StringBuffer();
        for(int i=0; i<array.length; i++){
            // 单引号转义，避免拼接出的SQL被注入
            String value = String.valueOf(array[i]).replace("'", "''");
            if(i==0){
                // Each element is wrapped in single quotes and joined with commas, so {a, it's}
                // gives 'a','it''s'. A null element becomes the text null inside quotes.
                s.append("'").append(value).append("'");
            }else{
                s.append(",'").append(value).append("'");
            }
        }
        return s.toString();
    }

    /**
     * 数组字符创去重
     * @param from
     * @return
     */
    public static String distinct(String from,String split){

        // Blank input, or input without the separator, is returned as is. String.split reads the
        // separator as a regular expression but contains reads it as literal text, so the
        // separator must mean itself in both, as a comma does.
        if(isRealNull(from) || !from.contains(split) || isRealNull(split)) return from;
        String[] strings = from.split(split);
        String result="";
        for(String temp:strings){
            // Builds the result by appending each element not yet present, keeping first
            // occurrences in order: a,b,a gives a,b.
            if(!containsArrayString(result,temp,split)) result = append(result,temp,split);
        }
        return result;
    }

    public static String append(String from,String source,String split){
        // A blank from yields source alone, so the first element gets no leading separator.
        return isRealNull(from)?source:from + split + source;
    }


    /**
     * 转换为汉字大写金额
     *
     * @param amount
     * @return
     */
    public static String toUpper(String amount) {

        // Zero is detected by numeric value before the sign is stripped, so 0, 0.00 and -0 all
        // give the single zero numeral. Text that does not parse throws NumberFormatException.
        if (amount == null || "".equals(amount)) {
            return null;
        } else if (Double.parseDouble(amount) == 0) {
            return "零";
        }
        String sign = "" ;//标识符
        if (amount.startsWith("-")) {
            amount = amount.substring(1);
            sign = "负";
        }
        String[] fsplit = amount.split("\\.");
        String integers = fsplit[0];
        String decimals = "";
        if (fsplit.length > 1) {
            decimals = fsplit[1];
        }
        //整数部分
        Integer[] numb = new Integer[integers.length()];
        for (int i = 0; i < integers.length(); i++) {
            numb[i] = Integer.parseInt("" + integers.charAt(i));
        }
        String result = "";
        for (int i = 0; i < numb.length; i++) {
            // A nonzero digit after a zero gets one zero numeral first, so a run of zeros
            // collapses to one: 1005 yields numChina[1], numUnit[2], numChina[0], numChina[5].
            if (numb[i] != 0) {
                if (i != 0 && numb[i - 1] == 0) {
                    result += numChina[0];
                }
                result += numChina[numb[i]];
            }
            if (i != numb.length - 1) {
                //判断所在位数权值:(亿 ，万 ，千 ，百 ，拾 ,个)
                //1-亿位以上的单位
                int index = 8;
                // numb.length - i - 1 is the power of ten at this digit. At 8, 16 and so on,
                // numUnit[4] is appended even when the digit itself is zero.
                if (((numb.length - i - 1) % index) == 0) {
                    result += StringUtil.numUnit[4];
                    continue;
                }
                //2-万位
                index = 4;
                if (((numb.length - i - 1) % index) == 0) {
                    // At powers 4, 12 and so on, numUnit[3] is added only when the up to four
                    // digits ending here are not all zeros. So 100000000 gets no empty
                    // ten-thousand unit, while 120000 checks 12 and does get it.
                    if (!integers.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                        result += numUnit[3];
                    }
                    continue;
                } else if (numb[i] != 0) {
                    // Within a group of four, power 1, 2 or 3 selects numUnit[0], [1] or [2], and
                    // only after a nonzero digit.
                    result += numUnit[((numb.length - i - 1) % index) - 1];
                }
            }
        }
        // An integer part of 0, or an empty one as in .5, leaves result empty, so it becomes the
        // zero numeral: 0.5 gives zero, point, five.
        if (result.length() == 0) {
            result = numChina[0];
        }
        //小数部分
        if (decimals.length() > 0) {
            // Only the first two decimal digits are spelled, and the second is dropped when it is
            // 0. Any further digits are ignored.
            result += "点";
            result += numChina[Integer.parseInt("" + decimals.charAt(0))];
            if (decimals.length() > 1 && decimals.charAt(1) != '0') {
                result += numChina[Integer.parseInt("" + decimals.charAt(1))];
            }
        }
        return sign + result;
    }

    /**
     * 转换为汉字小写金额
     *
     * @param amount
     * @return
     */
    public static String toChinese(String amount) {

        // Same walk as toUpper, but digits come from numChina_ while units still come from
        // numUnit.
        if (amount == null || "".equals(amount)) {
            return null;
        } else if (Double.parseDouble(amount) == 0) {
            return "零";
        }
        String sign = "" ;//标识符
        if (amount.startsWith("-")) {
            amount = amount.substring(1);
            sign = "负";
        }
        String[] fsplit = amount.split("\\.");
        String integers = fsplit[0];
        String decimals = "";
        if (fsplit.length > 1) {
            decimals = fsplit[1];
        }
        //整数部分
        Integer[] numb = new Integer[integers.length()];
        for (int i = 0; i < integers.length(); i++) {
            numb[i] = Integer.parseInt("" + integers.charAt(i));
        }
        String result = "";
        for (int i = 0; i < numb.length; i++) {
            if (numb[i] != 0) {
                if (i != 0 && numb[i - 1] == 0) {
                    result += numChina_[0];
                }
                result += numChina_[numb[i]];
            }
            if (i != numb.length - 1) {
                //判断所在位数权值:(亿 ，万 ，千 ，百 ，拾 ,个)
                //1-亿位以上的单位
                int index = 8;
                if (((numb.length - i - 1) % index) == 0) {
                    result += StringUtil.numUnit[4];
                    continue;
                }
                //2-万位
                index = 4;
                if (((numb.length - i - 1) % index) == 0) {
                    if (!integers.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                        result += numUnit[3];
                    }
                    continue;
                } else if (numb[i] != 0) {
                    result += numUnit[((numb.length - i - 1) % index) - 1];
                }
            }
        }
        if (result.length() == 0) {
            result = numChina_[0];
        }
        //小数部分
        if (decimals.length() > 0) {
            result += "点";
            result += numChina_[Integer.parseInt("" + decimals.charAt(0))];
            if (decimals.length() > 1 && decimals.charAt(1) != '0') {
                result += numChina_[Integer.parseInt("" + decimals.charAt(1))];
            }
        }
        return sign + result;
    }

    /**
     * The index equals the value for 0 to 31, which getCNForNum relies on to look up months and
     * days directly.
     */
    private static String[] chinaNum = { "〇", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三",
            "十四", "十五", "十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十", "三十一" };

    /**
     * Digit table indexed by digit value 0 to 9, read by toUpper; toChinese reads numChina_ in the
     * same way.
     */
    public static String[] numChina = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

    public static String[] numChina_ = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

    /**
     * Units by index: 0 to 2 are the powers within a group of four, 3 is the ten-thousand unit and
     * 4 is the hundred-million unit, as toUpper and toChinese index them.
     */
    public static String[] numUnit = { "拾", "佰", "仟", "万", "亿" };

    public static  boolean isPhoneLegal(String number) throws PatternSyntaxException {
        // Accepts a number that passes either the 11-digit pattern of isChinaPhoneLegal or the
        // 8-digit pattern of isHKPhoneLegal.
        return isChinaPhoneLegal(number)||isHKPhoneLegal(number);
    }

    public static  boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (isNull(str)) {
            return false;
        }
        // Eleven chars in all: a three-char prefix from the listed alternatives, then eight
        // digits. The pattern is compiled again on every call.
        String regi= "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p =Pattern.compile( regi);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static  boolean isHKPhoneLegal(String str)throws PatternSyntaxException {
        if (isNull(str)) {
            return false;
        }
        // Eight digits, the first being 5, 6, 8 or 9.
        String regi= "^(5|6|8|9)\\d{7}$";
        Pattern p =Pattern.compile( regi);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static void main(String[] args){
        // Prints the toUpper result for 123123.45: numChina[1], numUnit[0], numChina[2],
        // numUnit[3], numChina[3], numUnit[2], numChina[1], numUnit[1], numChina[2], numUnit[0],
        // numChina[3], then the point word, numChina[4] and numChina[5].
        System.out.println(toUpper("123123.45"));
    }
}
