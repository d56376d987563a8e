/*
 * Reports the logged-in user's wallet state and accepts withdrawal requests. info merges three
 * sources: bank details from the user's detail record, the user's available loan order from the
 * loan service, and a status text chosen from the user's detailStatus. It returns these together
 * with the credit limit, wallet amount and withdraw amount taken from the @LoginUser entity.
 * withdraw validates the body and hands the password and user to userService.withdraw, which does
 * the rest.
 */
package com.platform.modules.app.controller;

import com.platform.annotation.LoginUser;
import com.platform.common.utils.RestResponse;
import com.platform.common.utils.StringUtils;
import com.platform.common.validator.ValidatorUtils;
import com.platform.modules.app.entity.wallet.Withdraw;
import com.platform.modules.mall.entity.MallLoanOrderEntity;
import com.platform.modules.mall.entity.MallUserDetailEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallLoanOrderService;
import com.platform.modules.mall.service.MallUserDetailService;
import com.platform.modules.mall.service.MallUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Example;
import io.swagger.annotations.ExampleProperty;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * APP钱包相关接口。
 */
@RestController
@RequestMapping("/app/wallet")
@Api(tags = "WalletController|钱包相关接口")
public class WalletController extends AppBaseController {
    
    private static final Logger log = LoggerFactory.getLogger(WalletController.class);
    
    @Autowired
    private MallUserService userService;

    @Autowired
    private MallLoanOrderService loanOrderService;
    
    @Autowired
    private MallUserDetailService detailService;
    
    @GetMapping("info")
    @ApiOperation(value = "钱包信息", notes = "钱包信息")
    public RestResponse info(@ApiIgnore @LoginUser MallUserEntity userInfo) {

        // Empty-string defaults keep every response key present when no detail record exists or a
        // status branch leaves a value unset.
        String status = "";
        String statusMsg = "";
        String bankName = "";
        String bankCard = "";
        MallUserDetailEntity detailEntity = detailService.getByUserId(userInfo.getId());
        if(!Objects.isNull(detailEntity)){
            bankName = detailEntity.getBankName();
            bankCard = detailEntity.getBankCardNo();
        }
        // The order is fetched whatever the status, and it is always returned as "orderInfo". Only
        // the "Y" branch passes it to getOrderStatusForUser.
        MallLoanOrderEntity loanOrderEntity = loanOrderService.getAvailableOrderInfoForUser(userInfo.getId());
        
        // The codes map as follows: "D" means details incomplete, "A" means under review, "Y"
        // means approved, and the text then comes from the loan order status. "N" means rejected.
        // Any other code is reported as the details being missing.
        switch(userInfo.getDetailStatus()){
            case "D":
                status = "资料未完善";
                statusMsg = "请先完成资料详情！";
                break;
            case "A":
                status = "资料审核中";
                statusMsg = "资料审核中！";
                break;
            case "Y":
                // When details are approved, the wallet status depends on the order state. The
                // service's map must supply the "status" and "statusMsg" keys, otherwise the
                // response carries null for them.
                Map<String, String> loanOrderStatus = loanOrderService.getOrderStatusForUser(loanOrderEntity, userInfo);
                status = loanOrderStatus.get("status");
                statusMsg = loanOrderStatus.get("statusMsg");
                break;
            case "N":
                status = "资料审核驳回";
                // A blank audit remark falls back to a fixed "contact customer service" message;
                // otherwise the reviewer's remark is shown as-is.
                statusMsg = StringUtils.isBlank(userInfo.getDetailAuditRemark())?"您的资料审核未通过，请联系客服解决！":userInfo.getDetailAuditRemark();
                break;
            default:
                status = "资料丢失";
                statusMsg = "未找到资料详情！";
                break;
        }
        
        
        // The amounts and limits come from the @LoginUser entity as injected, not from a fresh
        // query, so they reflect that object's state for this request.
        return RestResponse.success().put("status", status).put("statusMsg", statusMsg).put("orderInfo", loanOrderEntity)
                .put("bankName", bankName).put("bankCard", bankCard).put("creditLimit", userInfo.getCreditLimit())
                .put("walletAmount", userInfo.getWalletAmount()).put("withdrawAmount", userInfo.getWithdrawAmount()).put("detailStatus", userInfo.getDetailStatus());
    }

    
    @PostMapping("withdraw")
    @ApiOperation(value = "提现", notes = "申请提现")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
            examples = @Example(value = {@ExampleProperty(mediaType = "password", value = "123456")}),
            required = true, dataType = "string"))
    public RestResponse withdraw(@RequestBody Withdraw withdraw, @ApiIgnore @LoginUser MallUserEntity userInfo) {

        ValidatorUtils.validate(withdraw);
        // Password checking and the balance change are left to the service. Validation failures
        // surface through ValidatorUtils. A false return becomes a generic "system error, try
        // again later" response with no further detail.
        boolean withdrawResult = userService.withdraw(userInfo, withdraw.getPassword());
        return withdrawResult?RestResponse.success():RestResponse.error("系统出现异常，请稍后再试！");
    }



}
