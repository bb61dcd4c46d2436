/*
 * Unit tests of StringUtil's static helpers: phone, postcode and permit checks, MD5,
 * Chinese-numeral dates and amounts, comma-separated list edits, lenient number parsing, birthdays
 * from ID numbers and reflective getter and setter lookup. Most asserts pair an accepted input
 * with a near-identical rejected one, so together they mark the edges of each rule. Doctor is the
 * bean for the reflection test: name has a getter and a setter, age only a setter.
 */
package com.example.pharmacist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.pharmacist.network.utils.StringUtil;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class StringUtilTest {

    public static class Doctor {
        private String name;
        private int age;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }

    @Test
    public void numberAndCodeRules() {
        assertTrue(StringUtil.isPhoneNumber("13812345678"));
        // Same length and form; only the prefix decides: 138 passes and 128 fails, 147 passes and
        // 154 fails.
        assertFalse(StringUtil.isPhoneNumber("12812345678"));
        assertTrue(StringUtil.isChinaPhoneLegal("14712345678"));
        assertFalse(StringUtil.isChinaPhoneLegal("15412345678"));
        assertTrue(StringUtil.isHKPhoneLegal("91234567"));
        // Eight-digit numbers pass the HK check when they start with 9, not 4. isPhoneLegal
        // accepts a valid eight-digit one and returns false for null instead of throwing.
        assertFalse(StringUtil.isHKPhoneLegal("41234567"));
        assertTrue(StringUtil.isPhoneLegal("61234567"));
        assertFalse(StringUtil.isPhoneLegal(null));

        assertTrue(StringUtil.isZipCode("100080"));
        assertFalse(StringUtil.isZipCode("10008"));
        // Surrounding spaces are trimmed; a leading 0, or one digit too few, fails.
        assertTrue(StringUtil.isPermitCode(" 12345H20001 "));
        assertFalse(StringUtil.isPermitCode("02345H20001"));
        assertFalse(StringUtil.isPermitCode("12345H2000"));
    }

    @Test
    public void md5() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.toMD5("abc"));
        // toMD5High equals toMD5 applied to the lowercase hex digest of the input, that is, MD5
        // taken twice.
        assertEquals(StringUtil.toMD5("900150983cd24fb0d6963f7d28e17f72"), StringUtil.toMD5High("abc"));

        // Threads hashing at once must each get the right digest.
        Callable<Boolean> hashes = () -> {
            for (int i = 0; i < 20000; i++) {
                if (!"900150983cd24fb0d6963f7d28e17f72".equals(StringUtil.toMD5("abc"))) {
                    return false;
                }
            }
            return true;
        };
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            for (Future<Boolean> result : pool.invokeAll(List.of(hashes, hashes, hashes, hashes))) {
                assertTrue(result.get());
            }
        } finally {
            pool.shutdown();
        }
    }

    @Test
    public void chineseDatesAndAmounts() {
        assertEquals("二〇二六年十二月十五日", StringUtil.getChinaDate(new GregorianCalendar(2026, Calendar.DECEMBER, 15).getTime()));
        // toUpper writes the formal numerals and toChinese the everyday ones, as the 3.05 pair
        // shows. A run of zero digits collapses to one zero sign and trailing zeros are dropped,
        // so 10005 and 100030000 each get exactly one zero.
        assertEquals("壹拾贰万叁仟壹佰贰拾叁点肆伍", StringUtil.toUpper("123123.45"));
        assertEquals("负壹仟零伍", StringUtil.toUpper("-1005"));
        assertEquals("壹万零伍", StringUtil.toUpper("10005"));
        // All-zero input gives a single zero sign, and empty input gives null.
        assertEquals("零", StringUtil.toUpper("0.00"));
        assertNull(StringUtil.toUpper(""));
        assertEquals("负三万零五点五", StringUtil.toChinese("-30005.5"));
        assertEquals("叁点零伍", StringUtil.toUpper("3.05"));
        assertEquals("三点零五", StringUtil.toChinese("3.05"));
        assertEquals("零点伍", StringUtil.toUpper("0.5"));
        assertEquals("壹亿", StringUtil.toUpper("100000000"));
        assertEquals("一亿零三万", StringUtil.toChinese("100030000"));
    }

    @Test
    public void listStrings() {
        // Removes whole comma-separated elements, not substrings: removing 1 from 1,11,2 keeps 11,
        // and removing the only element leaves an empty string.
        assertEquals("a,c", StringUtil.delArrayString("a,b,c", "b"));
        assertEquals("b,c", StringUtil.delArrayString("a,b,c", "a"));
        assertEquals("a,b", StringUtil.delArrayString("a,b,c", "c"));
        assertEquals("", StringUtil.delArrayString("a", "a"));
        assertEquals("11,2", StringUtil.delArrayString("1,11,2", "1"));
        assertEquals("2,11", StringUtil.delArrayString("2,11,1", "1"));
        assertTrue(StringUtil.containsArrayString("a,b,c", "b", ","));
        // Matches whole elements only, so bb does not contain b.
        assertFalse(StringUtil.containsArrayString("a,bb,c", "b", ","));
        // Keeps the first occurrence of each value, in input order.
        assertEquals("a,b,c", StringUtil.distinct("a,b,a,c,b", ","));
        // Each value is quoted and any inner quote doubled; an empty array gives null.
        assertEquals("'a','O''Neil'", StringUtil.joinForSQL(new String[]{"a", "O'Neil"}));
        assertNull(StringUtil.joinForSQL(new String[0]));
    }

    @Test
    public void parseHelpersOnBadInput() {
        // Bad input gives null instead of an exception, and a decimal string counts as bad input
        // for parseLong; doubleValue falls back to 0.
        assertNull(StringUtil.parseInteger("12a"));
        assertNull(StringUtil.parseDouble(null));
        assertNull(StringUtil.parseLong("1.5"));
        assertEquals(Float.valueOf(2.5f), StringUtil.parseFloat("2.5"));
        assertEquals(0d, StringUtil.doubleValue("x"), 0);
        assertFalse(StringUtil.isPositive("-3"));
        assertFalse(StringUtil.isPositive("abc"));
    }

    @Test
    public void birthdayFromBothIdLengths() {
        // For 18 digits, month and day are characters 10 to 13; for 15 digits, characters 8 to 11.
        // Any other length gives null.
        assertEquals("03-15", StringUtil.getBirthDayByCertificateNumber("110101198003151234"));
        assertEquals("03-15", StringUtil.getBirthDayByCertificateNumber("110101800315123"));
        assertNull(StringUtil.getBirthDayByCertificateNumber("1101018003151"));
    }

    @Test
    public void reflectionGetterAndSetter() throws Exception {
        Doctor doctor = new Doctor();
        // Lookup is by field name, and the setter's parameter type follows the field, int for age;
        // an unknown field gives null.
        Method setter = StringUtil.setMethod("name", Doctor.class);
        setter.invoke(doctor, "刘");
        assertEquals("刘", StringUtil.getMethod("name", Doctor.class).invoke(doctor));
        assertEquals(int.class, StringUtil.setMethod("age", Doctor.class).getParameterTypes()[0]);
        assertNull(StringUtil.setMethod("missing", Doctor.class));
    }
}
