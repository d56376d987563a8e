/*
 * Further personal details (payment account, credit score, education, employer, income, current
 * address, fund use and budget), each of them required.
 */
package com.platform.modules.app.entity.detail;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel
@Data
public class OtherInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 支付宝号
    @NotBlank(message = "支付宝号")
    private String alipayId;

    // 芝麻信用分
    @NotNull(message = "芝麻信用")
    private Integer zhimaCredit;

    // 学历
    @NotBlank(message = "学历")
    private String education;

    // 单位名称 公司名称
    @NotBlank(message = "单位名称")
    private String companyName;

    // 职位
    @NotBlank(message = "职位")
    private String jobTitle;

    // 单位电话
    @NotBlank(message = "单位电话")
    private String companyMobile;

    // 单位地址
    @NotBlank(message = "单位地址")
    private String companyAddr;

    // 单位地址详细
    @NotBlank(message = "单位详细详细地址")
    private String companyDetailAddr;

    // 月收入
    @NotNull(message = "月收入")
    private Integer monthIcome;
    // 现住地址
    @NotBlank(message = "现住地址")
    private String nowAddr;

    // 现住地址详细
    @NotBlank(message = "现住地址详细地址")
    private String nowDetailAddr;

    // 资金用途
    @NotBlank(message = "资金用途")
    private String fundUse;

    // 预算金额
    @NotNull(message = "预算金额")
    private Integer budgetAmount;

}
