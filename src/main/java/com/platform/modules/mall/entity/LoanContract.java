/*
 * Contract template whose placeholders are filled by
 * MallOrderStatusTextService.replaceContentParam from a ContentParam.
 */
package com.platform.modules.mall.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 借款合同模板（SYS_CONFIG: LOAN_CONTRACT_CONFIG_KEY），内容含${参数名}占位符
 */
@Data
public class LoanContract implements Serializable {
    private static final long serialVersionUID = 1L;

    // 合同内容
    private String content;
}
