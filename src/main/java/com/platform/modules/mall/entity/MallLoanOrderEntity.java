/*
 * Row of MALL_LOAN_ORDER. submitLoan creates it in status A, with the user's full credit limit as
 * the amount. Orders in status A or Y count as unfinished and block a new application.
 */
package com.platform.modules.mall.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 借款订单
 */
@Data
@TableName("MALL_LOAN_ORDER")
public class MallLoanOrderEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    // 用户ID
    private String userId;
    // 借款金额
    private BigDecimal amount;
    // 借款期限
    private Integer period;
    // 月利率
    private Float rate;
    // 签名
    private String signature;
    // 状态 A审核中 Y已放款 N驳回 F已结清
    private String status;
    // 申请时间
    private Date createTime;
}
