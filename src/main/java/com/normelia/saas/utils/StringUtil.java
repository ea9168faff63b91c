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
 * 字符串校验、格式化与金额换算
 */
public class StringUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};

    /**
     * UTF-8 字节的 MD5，小写十六进制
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
     * 左侧补 "0" 到指定长度，已够长的原样返回
     */
    public static String fillLeft(String text, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    /**
     * 仅由数字组成（非空）
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * 整数或小数，如 "12"、"0.5"
     */
    public static boolean isDoubleNumber(String text) {
        return text != null && text.matches("[0-9]+(\\.[0-9]+)?");
    }

    /**
     * 11位手机号：1 开头，第二位 3-9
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
     * 16-19位数字且通过 Luhn 校验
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
     * 2-20个汉字，可含间隔号"·"
     */
    public static boolean isRealName(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5·]{2,20}");
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getDataTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 银行卡号后4位
     */
    public static String getBankCardNoLast(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return cardNo.substring(cardNo.length() - 4);
    }

    /**
     * 保留前3位和后4位，中间用 * 代替，如 138****0000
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
     * 保留两位小数（四舍五入），如 100 → "100.00"
     */
    public static String format2Decimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 阿拉伯数字转中文数字，如 1 → "一"，12 → "十二"，105 → "一百零五"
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
            // 10-19 读作"十X"，不读"一十X"
            if (!(digit == 1 && unit == 1 && builder.length() == 0)) {
                builder.append(CN_DIGITS[digit]);
            }
            builder.append(CN_UNITS[unit]);
        }
        return builder.toString();
    }

    /**
     * 分 → 元，两位小数，如 1234 → "12.34"
     */
    public static String fen2Yuan(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 元 → 分，如 "12.34" → 1234（超出两位的小数四舍五入）
     */
    public static int yuan2fen(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * 金额输入框：小数点后最多两位，以"."开头时自动补"0"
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
