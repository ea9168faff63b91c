package com.normelia.saas.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String checks, formatting and money conversion
 */
public class StringUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};

    /**
     * MD5 of the UTF-8 bytes, lower-case hex
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pads with "0" on the left to the given length; text already long enough is returned as is
     */
    public static String fillLeft(String text, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    /**
     * Digits only (not empty)
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * Integer or decimal, e.g. "12", "0.5"
     */
    public static boolean isDoubleNumber(String text) {
        return text != null && text.matches("[0-9]+(\\.[0-9]+)?");
    }

    /**
     * 11-digit mobile number: starts with 1, second digit 3-9
     */
    public static boolean isMobileNO(String text) {
        return text != null && text.matches("1[3-9][0-9]{9}");
    }

    public static boolean isLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Long.parseLong(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 16-19 digits that pass the Luhn check
     */
    public static boolean isBankNo(String text) {
        if (text == null || !text.matches("[0-9]{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = text.length() - 1; i >= 0; i--) {
            int digit = text.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * 2-20 Chinese characters, may contain the separator "·"
     */
    public static boolean isRealName(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5·]{2,20}");
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Current time formatted with pattern
     */
    public static String getDataTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Last 4 digits of the bank card number
     */
    public static String getBankCardNoLast(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return cardNo.substring(cardNo.length() - 4);
    }

    /**
     * Keeps the first 3 and last 4 characters and masks the rest with *, e.g. 138****0000
     */
    public static String hideMiddleString(String text) {
        if (text == null || text.length() <= 7) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, 3));
        for (int i = 3; i < text.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - 4)).toString();
    }

    /**
     * Two decimal places (rounded half up), e.g. 100 → "100.00"
     */
    public static String format2Decimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Arabic number to Chinese numerals, e.g. 1 → "一", 12 → "十二", 105 → "一百零五"
     */
    public static String convertNumber(int number) {
        if (number < 0 || number > 9999) {
            return String.valueOf(number);
        }
        if (number == 0) {
            return CN_DIGITS[0];
        }
        String digits = String.valueOf(number);
        StringBuilder builder = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                pendingZero = builder.length() > 0;
                continue;
            }
            if (pendingZero) {
                builder.append(CN_DIGITS[0]);
                pendingZero = false;
            }
            // 10-19 read as "十X", not "一十X"
            if (!(digit == 1 && unit == 1 && builder.length() == 0)) {
                builder.append(CN_DIGITS[digit]);
            }
            builder.append(CN_UNITS[unit]);
        }
        return builder.toString();
    }

    /**
     * Fen → yuan, two decimal places, e.g. 1234 → "12.34"
     */
    public static String fen2Yuan(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Yuan → fen, e.g. "12.34" → 1234 (decimals beyond two are rounded half up)
     */
    public static int yuan2fen(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Money input field: at most two decimal places; a leading "." gets a "0" put before it
     */
    public static void inputmoney(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                }
            }
        });
    }
}
