/*
 * Row of MALL_USER_DETAIL holding one user's application data, linked by userId and read through
 * getByUserId. idName and idNo feed the contract placeholders.
 */
package com.platform.modules.mall.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户资料详情
 */
@Data
@TableName("MALL_USER_DETAIL")
public class MallUserDetailEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    // 用户ID
    private String userId;
    // 身份证姓名
    private String idName;
    // 身份证号
    private String idNo;
    // 身份证正面图
    private String idImgF;
    // 身份证反面图
    private String idImgB;
    // 开户行
    private String bankName;
    // 银行卡号
    private String bankCardNo;
    // 预留手机号
    private String bankMobile;
    // 联系人1
    private String contactName1;
    /**
     * Mobile number of contact 1, paired with contactName1.
     */
    private String contactMobile1;
    /**
     * Relationship of contact 1 to the user.
     */
    private String contactRelation1;
    // 联系人2
    private String contactName2;
    /**
     * Mobile number of contact 2, paired with contactName2.
     */
    private String contactMobile2;
    /**
     * Relationship of contact 2 to the user.
     */
    private String contactRelation2;
    // 支付宝号
    private String alipayId;
    // 芝麻信用分
    private Integer zhimaCredit;
    // 学历
    private String education;
    // 单位名称
    private String companyName;
    // 职位
    private String jobTitle;
    // 单位电话
    private String companyMobile;
    // 单位地址
    private String companyAddr;
    /**
     * Street-level detail under companyAddr.
     */
    private String companyDetailAddr;
    // 月收入
    private Integer monthIcome;
    // 现住地址
    private String nowAddr;
    /**
     * Street-level detail under nowAddr.
     */
    private String nowDetailAddr;
    // 资金用途
    private String fundUse;
    // 预算金额
    private Long budgetAmount;
}
