/*
 * Row of MALL_USER. checkSubmitOrder allows a loan only when detailStatus is Y and creditLimit is
 * positive. The JsonIgnore on password keeps the hash out of JSON that Jackson produces for this
 * entity.
 */
package com.platform.modules.mall.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户
 */
@Data
@TableName("MALL_USER")
public class MallUserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    // 手机号
    private String mobile;
    // 密码（BCrypt），不返回给客户端
    @JsonIgnore
    private String password;
    // 状态 Y可登录
    private String status;
    // 资料状态 D未完善 A审核中 Y通过 N驳回
    private String detailStatus;
    // 资料审核备注
    private String detailAuditRemark;
    // 授信额度
    private BigDecimal creditLimit;
    // 钱包余额
    private BigDecimal walletAmount;
    // 提现金额
    private BigDecimal withdrawAmount;
    // 注册时间
    private Date registerTime;
    // 注册IP
    private String registerIp;
    // 最后登录时间
    private Date lastLoginTime;
    // 最后登录IP
    private String lastLoginIp;
}
