/*
 * Returns whole years from a birth date to today, both read through Calendar in the default time
 * zone.
 */
package com.brisazo.advertise_sdk_android.util;

import java.util.Calendar;
import java.util.Date;

public class AgeUtils {

    /**
     * 根据出生日期计算周岁（今天为准）
     */
    public static int getAgeFromBirthTime(Date birthDate) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        // Example: born May 17, today May 16, years differ by 24; same month and an earlier day,
        // so 23 is returned.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // 今年的生日还没到则减一岁
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
