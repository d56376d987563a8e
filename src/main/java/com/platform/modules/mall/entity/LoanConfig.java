/*
 * Loan settings: monthRate as a fraction per month, so 0.01 means one percent, plus a range of
 * allowed amounts.
 */
package com.platform.modules.mall.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 借款配置（SYS_CONFIG: LOAN_CONFIG_CONFIG_KEY）
 */
@Data
public class LoanConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    // 月利率，如0.01
    private float monthRate;
    // 最低借款金额
    private int minAmount;
    // 最高借款金额
    private int maxAmount;
}
