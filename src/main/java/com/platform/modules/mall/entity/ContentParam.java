/*
 * Holds contract placeholder values as strings. Each property name is the key matched by ${name}
 * in replaceContentParam, so renaming a field breaks its placeholder.
 */
package com.platform.modules.mall.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 合同占位符参数
 */
@Data
public class ContentParam implements Serializable {
    private static final long serialVersionUID = 1L;

    // 借款人姓名
    private String idName;
    // 借款人身份证号
    private String idNo;
    // 借款人手机号
    private String mobile;
    // 借款金额
    private String amount;
    // 借款期限
    private String period;
    // 月利率
    private String rate;
    // 借款日期
    private String date;
}
