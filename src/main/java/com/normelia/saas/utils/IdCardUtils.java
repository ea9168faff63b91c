package com.normelia.saas.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * Checks an 18-digit resident ID card number: length and format, birth date, final check digit.
 * isCorrect() returns 0 when valid; any other value means invalid, with the reason in getErrMsg().
 */
public class IdCardUtils {

    private static final int OK = 0;
    private static final int ERR_LENGTH = 1;
    private static final int ERR_FORMAT = 2;
    private static final int ERR_BIRTHDAY = 3;
    private static final int ERR_CHECK_CODE = 4;

    // Weights of the first 17 digits
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    // Check code for each value of the weighted sum mod 11
    private static final String CHECK_CODES = "10X98765432";

    private static final DateTimeFormatter BIRTHDAY_FORMAT =
            DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

    private final String idNo;
    private String errMsg = "";

    public IdCardUtils(String idNo) {
        this.idNo = idNo == null ? "" : idNo.trim();
    }

    public int isCorrect() {
        if (idNo.length() != 18) {
            errMsg = "身份证号码应为18位";
            return ERR_LENGTH;
        }
        if (!idNo.matches("\\d{17}[0-9Xx]")) {
            errMsg = "身份证号码格式不正确";
            return ERR_FORMAT;
        }

        LocalDate birthday;
        try {
            birthday = LocalDate.parse(idNo.substring(6, 14), BIRTHDAY_FORMAT);
        } catch (DateTimeParseException e) {
            errMsg = "身份证号码中的出生日期无效";
            return ERR_BIRTHDAY;
        }
        if (birthday.getYear() < 1900 || birthday.isAfter(LocalDate.now())) {
            errMsg = "身份证号码中的出生日期无效";
            return ERR_BIRTHDAY;
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        char expected = CHECK_CODES.charAt(sum % 11);
        if (Character.toUpperCase(idNo.charAt(17)) != expected) {
            errMsg = "身份证号码校验位不正确";
            return ERR_CHECK_CODE;
        }

        errMsg = "";
        return OK;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
