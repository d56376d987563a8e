/*
 * Works out fixed per-period loan figures in BigDecimal and converts to float only after rounding
 * to two places.
 */
package com.platform.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 借款计算工具类（等本等息，按月计息），结果保留两位小数
 */
public class LoanUtil {

    /**
     * 每期利息 = 本金 x 月利率
     */
    public static float getPerPeriodInterest(long amount, float monthRate) {
        return interest(amount, monthRate).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 每期还款 = 本金 / 期数 + 本金 x 月利率
     */
    public static float getPerAmountForPeriod(long amount, int period, float monthRate) {
        // Example: 10000 over 12 periods at 0.01 gives 833.3333333333 + 100 = 933.33.
        return BigDecimal.valueOf(amount).divide(BigDecimal.valueOf(period), 10, RoundingMode.HALF_UP)
                .add(interest(amount, monthRate)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    private static BigDecimal interest(long amount, float monthRate) {
        // Going through Float.toString keeps 0.01 exact, whereas new BigDecimal(0.01f) would carry
        // binary noise.
        return BigDecimal.valueOf(amount).multiply(new BigDecimal(Float.toString(monthRate)));
    }
}
