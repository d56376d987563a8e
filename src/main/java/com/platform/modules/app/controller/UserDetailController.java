/*
 * Collects the loan applicant's profile in sections, namely identity, bank card, contacts and
 * other details, and returns the stored record. Each update endpoint follows the same steps:
 * validate the request body, load the detail record by the logged-in user's id, copy that
 * section's fields onto it, call the section's modify method on the service, and return its result
 * under "result". Fields outside the section keep their stored values because the loaded entity is
 * reused rather than rebuilt. commit also reads a LoanConfig from system configuration and rejects
 * a budget amount outside its minimum and maximum before saving.
 */
package com.platform.modules.app.controller;

import com.platform.annotation.LoginUser;
import com.platform.common.exception.BusinessException;
import com.platform.common.utils.IdCardUtils;
import com.platform.common.utils.RestResponse;
import com.platform.common.validator.ValidatorUtils;
import com.platform.modules.app.entity.detail.BankInfoInfo;
import com.platform.modules.app.entity.detail.ContactInfo;
import com.platform.modules.app.entity.detail.IdentityInfo;
import com.platform.modules.app.entity.detail.OtherInfo;
import com.platform.modules.mall.entity.LoanConfig;
import com.platform.modules.mall.entity.MallUserDetailEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallUserDetailService;
import com.platform.modules.sys.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Example;
import io.swagger.annotations.ExampleProperty;

import java.util.HashMap;
import java.util.Map;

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
 * APP用户详情相关接口。
 */
@RestController
@RequestMapping("/app/userDetail")
@Api(tags = "UserDetailController|用户详情相关接口")
public class UserDetailController extends AppBaseController {

    private static final Logger log = LoggerFactory.getLogger(UserDetailController.class);

    @Autowired
    private MallUserDetailService userDetailService;
    
    @Autowired
    private SysConfigService sysConfigService;

    @GetMapping("info")
    @ApiOperation(value = "资料详情", notes = "资料详情")
    public RestResponse info(@ApiIgnore @LoginUser MallUserEntity userInfo) {
        
        // Looks up by the id of the @LoginUser entity, so a caller can only read their own detail
        // record.
        MallUserDetailEntity userDetail = userDetailService.getByUserId(userInfo.getId());
        return RestResponse.success().put("userDetail", userDetail);
    }
    
    
    @PostMapping("identityInfo")
    @ApiOperation(value = "身份证信息", notes = "身份证信息")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
            examples = @Example(value = {@ExampleProperty(mediaType = "idName", value = "身份证姓名"),
                    @ExampleProperty(mediaType = "idNo", value = "身份证号码"),
                    @ExampleProperty(mediaType = "idImgF", value = "身份证正面"),
                    @ExampleProperty(mediaType = "idImgB", value = "身份证反面"),
            }
            ), required = true, dataType = "string"))
    public RestResponse identityInfo(@RequestBody IdentityInfo identityInfo, @ApiIgnore @LoginUser MallUserEntity userInfo) {

        ValidatorUtils.validate(identityInfo);
        // The ID number format check runs after bean validation and before anything is loaded. A
        // bad number throws BusinessException, and the stored record is left unchanged.
        if(!IdCardUtils.check(identityInfo.getIdNo())){
            throw new BusinessException("身份证号不正确！");
        }
        MallUserDetailEntity userDetail = userDetailService.getByUserId(userInfo.getId());
        // Only the name, number and the two image values are overwritten. The rest of the loaded
        // entity goes to modifyIdentityInfo as it was stored.
        userDetail.setIdName(identityInfo.getIdName());
        userDetail.setIdNo(identityInfo.getIdNo());
        userDetail.setIdImgB(identityInfo.getIdImgB());
        userDetail.setIdImgF(identityInfo.getIdImgF());

        Map<String, Object> map = new HashMap<>(4);
        // The "result" value is whatever modifyIdentityInfo returns. A failed modify is still
        // wrapped in a success response.
        map.put("result", userDetailService.modifyIdentityInfo(userDetail));
        return RestResponse.success(map);
    }

    @PostMapping("bankInfo")
    @ApiOperation(value = "银行信息", notes = "修改银行信息")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
            examples = @Example(value = {@ExampleProperty(mediaType = "bankName", value = "银行名称"),
                    @ExampleProperty(mediaType = "bankCardNo", value = "银行卡号"),
                    @ExampleProperty(mediaType = "bankMobile", value = "预留手机号"),
            }
            ), required = true, dataType = "string"))
    public RestResponse bankInfo(@RequestBody BankInfoInfo bankInfo, @ApiIgnore @LoginUser MallUserEntity userInfo) {

        ValidatorUtils.validate(bankInfo);
        // Bank name, card number and reserved mobile replace the stored values. No format check is
        // applied here beyond what ValidatorUtils enforces on BankInfoInfo.
        MallUserDetailEntity userDetail = userDetailService.getByUserId(userInfo.getId());
        userDetail.setBankName(bankInfo.getBankName());
        userDetail.setBankCardNo(bankInfo.getBankCardNo());
        userDetail.setBankMobile(bankInfo.getBankMobile());

        Map<String, Object> map = new HashMap<>(4);
        map.put("result", userDetailService.modifyBankInfo(userDetail));
        return RestResponse.success(map);
    }

    /**
     * The endpoint path and the request keys use "contract" while the entity setters use
     * "contact". Renaming either side changes the JSON contract clients send.
     */
    @PostMapping("contractInfo")
    @ApiOperation(value = "联系人信息", notes = "联系人信息")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
            examples = @Example(value = {@ExampleProperty(mediaType = "contractName1", value = "姓名"),
                    @ExampleProperty(mediaType = "contractMobile1", value = "手机"),
                    @ExampleProperty(mediaType = "contractRelation1", value = "关系"),
                    @ExampleProperty(mediaType = "contractName1", value = "姓名"),
                    @ExampleProperty(mediaType = "contractMobile1", value = "手机"),
                    @ExampleProperty(mediaType = "contractRelation1", value = "关系"),
            }
            ), required = true, dataType = "string"))
    public RestResponse contractInfo(@RequestBody ContactInfo contractInfo, @ApiIgnore @LoginUser MallUserEntity userInfo) {
        ValidatorUtils.validate(contractInfo);
        MallUserDetailEntity userDetail = userDetailService.getByUserId(userInfo.getId());
        // Both contacts are copied on every call. A request that omits the second contact
        // overwrites any stored values with whatever the request object holds for those fields.
        userDetail.setContactName1(contractInfo.getContractName1());
        userDetail.setContactName2(contractInfo.getContractName2());
        userDetail.setContactMobile1(contractInfo.getContractMobile1());
        userDetail.setContactMobile2(contractInfo.getContractMobile2());
        userDetail.setContactRelation1(contractInfo.getContractRelation1());
        userDetail.setContactRelation2(contractInfo.getContractRelation2());

        Map<String, Object> map = new HashMap<>(4);
        map.put("result", userDetailService.modifyContactInfo(userDetail));
        return RestResponse.success(map);
    }
    
    @PostMapping("commit")
    @ApiOperation(value = "提交审核", notes = "提交审核")
    public RestResponse commit(@RequestBody OtherInfo otherInfo, @ApiIgnore @LoginUser MallUserEntity userInfo) {
        // Unlike the other sections, this body is only validated and copied, with no Swagger
        // example. The copied fields cover work, income, addresses, fund use and the
        // payment-account fields.
        ValidatorUtils.validate(otherInfo);
        MallUserDetailEntity userDetail = userDetailService.getByUserId(userInfo.getId());
        userDetail.setAlipayId(otherInfo.getAlipayId());
        userDetail.setZhimaCredit(otherInfo.getZhimaCredit());
        userDetail.setEducation(otherInfo.getEducation());
        userDetail.setCompanyName(otherInfo.getCompanyName());
        userDetail.setJobTitle(otherInfo.getJobTitle());
        userDetail.setCompanyMobile(otherInfo.getCompanyMobile());
        userDetail.setCompanyAddr(otherInfo.getCompanyAddr());
        userDetail.setCompanyDetailAddr(otherInfo.getCompanyDetailAddr());
        userDetail.setMonthIcome(otherInfo.getMonthIcome());
        userDetail.setNowAddr(otherInfo.getNowAddr());
        userDetail.setNowDetailAddr(otherInfo.getNowDetailAddr());
        userDetail.setFundUse(otherInfo.getFundUse());
        // The limits are read from configuration under this key on every call, so changing the
        // stored config changes the bounds without a restart.
        LoanConfig config = sysConfigService.getConfigObject("LOAN_CONFIG_CONFIG_KEY", LoanConfig.class);
        // Example with maxAmount 5000 and minAmount 1000: 6000 fails the first check with the
        // maximum message; 500 passes it and fails the second; 1000 and 5000 both pass, so both
        // bounds are inclusive. The maximum is checked first.
        int budgetAmount = otherInfo.getBudgetAmount();
        if(config.getMaxAmount() < budgetAmount){
            throw new BusinessException("最高只能申请" + config.getMaxAmount() + "额度");

        }
        // Reads the amount from the request again instead of using budgetAmount. The value is the
        // same, so the result matches the local variable.
        if(config.getMinAmount() > otherInfo.getBudgetAmount()){
            throw new BusinessException("最低须申请" + config.getMinAmount() + "额度");
        }
        // The int is widened to long for the entity field, so the stored value equals the
        // requested amount.
        userDetail.setBudgetAmount((long)budgetAmount);

        Map<String, Object> map = new HashMap<>(4);
        // Saving goes through modifyOtherInfo only after both bounds pass. A rejected amount
        // leaves the stored record unchanged, even though the copied fields were already set on
        // the loaded entity.
        map.put("result", userDetailService.modifyOtherInfo(userDetail));
        return RestResponse.success(map);
    }




}
