/*
 * Handles a logged-in user's loan flow: quoting per-period interest and instalment, pre-checking
 * eligibility, submitting a loan, showing the current loan with its status, and rendering a loan
 * contract. Quotes and submission read the monthly rate from the LOAN_CONFIG_CONFIG_KEY config
 * object at request time. The info endpoint instead recomputes its figures from the amount, rate
 * and period stored on the order. LoanUtil does the arithmetic and MallLoanOrderService handles
 * the orders.
 */
package com.platform.modules.app.controller;

import com.platform.annotation.LoginUser;
import com.platform.common.exception.BusinessException;
import com.platform.common.utils.LoanUtil;
import com.platform.common.utils.RestResponse;
import com.platform.common.utils.StringUtils;
import com.platform.common.validator.ValidatorUtils;
import com.platform.modules.app.entity.loan.LoanCal;
import com.platform.modules.app.entity.loan.LoanInfo;
import com.platform.modules.mall.entity.ContentParam;
import com.platform.modules.mall.entity.LoanConfig;
import com.platform.modules.mall.entity.LoanContract;
import com.platform.modules.mall.entity.MallLoanOrderEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallLoanOrderService;
import com.platform.modules.mall.service.MallOrderStatusTextService;
import com.platform.modules.sys.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Example;
import io.swagger.annotations.ExampleProperty;

import java.util.HashMap;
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
 * 借款接口
 */
@RestController
@RequestMapping("/app/loan")
@Api(tags = "LoanController|借款相关接口")
public class LoanController extends AppBaseController {
    private static final Logger log = LoggerFactory.getLogger(LoanController.class);

    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private MallLoanOrderService loanOrderService;
    @Autowired
    private MallOrderStatusTextService mallOrderStatusTextService;


    /**
     * 计算每期还款金额
     *
     * @param loanInfo
     * @return
     */
    @PostMapping("calInterest")
    @ApiOperation(value = "计算每期还款", notes = "计算每期还款")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
            examples = @Example({
                    @ExampleProperty(mediaType = "period", value = "借款期限"),
                    @ExampleProperty(mediaType = "amount", value = "金额")
            }), required = true, dataType = "string"))
    public RestResponse calInterest(@RequestBody LoanCal loanInfo, @ApiIgnore @LoginUser MallUserEntity userInfo){

        // Bean validation runs first, so a malformed body fails before the config lookup or any
        // calculation.
        ValidatorUtils.validate(loanInfo);

        LoanConfig config = sysConfigService.getConfigObject("LOAN_CONFIG_CONFIG_KEY",
                LoanConfig.class);
        // The amount is cast to long, which drops any fraction: for example, 1000.9 becomes 1000.
        // LoanUtil then derives the per-period interest from that amount and the monthly rate. The
        // same truncated amount feeds the instalment calculation on the next line.
        float interest = LoanUtil.getPerPeriodInterest((long) loanInfo.getAmount(), config.getMonthRate());
        float periodAmount = LoanUtil.getPerAmountForPeriod((long) loanInfo.getAmount(), loanInfo.getPeriod(), config.getMonthRate());
        Map<String, Object> map = new HashMap<>(4);
        map.put("periodInterest",interest);
        map.put("periodAmount",periodAmount);

        return RestResponse.success(map);
    }

    /**
     * 提交借款时系统检测接口
     *
     * @param userInfo
     * @return
     */
    @PostMapping("checksubmit")
    @ApiOperation(value = "借款", notes = "提交借款")
    public RestResponse checkSubmit(@ApiIgnore @LoginUser MallUserEntity userInfo){
        // The service returns a readable reason when the user may not borrow, and a blank string
        // when they may. A non-blank message is raised as a BusinessException, so the caller gets
        // a failed response instead of success.
        String errorMsg = loanOrderService.checkSubmitOrder(userInfo);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new BusinessException(errorMsg);
        }

        return RestResponse.success();
    }

    /**
     * 提交借款申请
     *
     * @param loanInfo
     * @param userInfo
     * @return
     */
    @PostMapping("submit")
    @ApiOperation(value = "借款", notes = "提交借款")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
                examples = @Example({
                        @ExampleProperty(mediaType = "period", value = "借款期限")
                }), required = true, dataType = "string"))
    public RestResponse submit(@RequestBody LoanInfo loanInfo, @ApiIgnore @LoginUser MallUserEntity userInfo){
        ValidatorUtils.validate(loanInfo);

        LoanConfig config = sysConfigService.getConfigObject("LOAN_CONFIG_CONFIG_KEY",
                LoanConfig.class);
        // The monthly rate in force at submit time is handed to the service together with the
        // period and signature, so the order is created with that rate.
        loanOrderService.submitLoan(userInfo, loanInfo.getPeriod(), config.getMonthRate(), loanInfo.getSignature());

        Map<String, Object> map = new HashMap<>(4);
        return RestResponse.success(map);
    }

    /**
     * 借款详情
     *
     * @param userInfo
     * @return
     */
    @GetMapping("info")
    @ApiOperation(value = "借款详情", notes = "提交借款")
    public RestResponse info(@ApiIgnore @LoginUser MallUserEntity userInfo){

        // The order is null when the user has no available loan. The status lookup still runs with
        // that null order, and the interest and instalment figures then stay at 0.0.
        MallLoanOrderEntity loanOrderEntity = loanOrderService.getAvailableOrderInfoForUser(userInfo.getId());
        Map<String, String> orderStatus = loanOrderService.getOrderStatusForUser(loanOrderEntity, userInfo);
        float interest = 0.0f;
        float periodAmount = 0.0f;
        if(!Objects.isNull(loanOrderEntity)){
            // The amount, rate and period here come from the stored order, not the current config,
            // so the figures match what was agreed when the loan was submitted.
            interest = LoanUtil.getPerPeriodInterest(loanOrderEntity.getAmount().longValue(), loanOrderEntity.getRate());
            periodAmount = LoanUtil.getPerAmountForPeriod(loanOrderEntity.getAmount().longValue(),loanOrderEntity.getPeriod(), loanOrderEntity.getRate());
        }

        Map<String, Object> map = new HashMap<>(4);
        map.put("periodInterest",interest);
        map.put("periodAmount",periodAmount);
        map.put("orderInfo",loanOrderEntity);
        map.put("orderStatus",orderStatus);

        return RestResponse.success(map);
    }

    /**
     * 借款合同
     *
     * @param params
     * @return
     */
    @PostMapping("contract")
    @ApiOperation(value = "借款合同", notes = "借款合同")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
            examples = @Example({
                    @ExampleProperty(mediaType = "id", value = "借款订单ID")
            }), required = true, dataType = "string"))
    public RestResponse contract(@RequestBody Map<String, Object> params, @ApiIgnore @LoginUser MallUserEntity userInfo){
        String id = (String) params.get("id");
        MallLoanOrderEntity order = loanOrderService.getById(id);
        // An order that belongs to another user gets the same "not found" message, so its
        // existence is not revealed to the caller.
        if (order != null && !order.getUserId().equals(userInfo.getId())) {
            throw new BusinessException("借款订单不存在");
        }

        LoanContract config = sysConfigService.getConfigObject("LOAN_CONTRACT_CONFIG_KEY",
                LoanContract.class);

        // Placeholders in the configured contract template are filled from a ContentParam built
        // for this order id, with the flag "O" passed as given.
        ContentParam contentParam = mallOrderStatusTextService.getContentParamForUserOrOrder(id, "O");
        String content = mallOrderStatusTextService.replaceContentParam(config.getContent(), contentParam);

        return RestResponse.success().put("content",content);
    }
}
