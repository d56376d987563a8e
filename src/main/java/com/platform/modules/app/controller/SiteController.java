/*
 * Exposes public site data without login: enabled banners and four configuration objects covering
 * site settings, loan settings, the service agreement and the loan contract. Each config endpoint
 * reads its object by a fixed key through SysConfigService and returns it under "config".
 * LoanController also reads the LOAN_CONFIG_CONFIG_KEY and LOAN_CONTRACT_CONFIG_KEY entries for
 * quoting and for contracts. Editing those entries therefore changes both what is shown here and
 * how loans are computed and rendered.
 */
package com.platform.modules.app.controller;

import com.platform.annotation.IgnoreAuth;
import com.platform.common.utils.RestResponse;
import com.platform.modules.mall.entity.LoanConfig;
import com.platform.modules.mall.entity.LoanContract;
import com.platform.modules.mall.entity.MallBannerEntity;
import com.platform.modules.mall.entity.ServiceContract;
import com.platform.modules.mall.entity.SiteConfig;
import com.platform.modules.mall.service.MallBannerService;
import com.platform.modules.sys.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 站点信息
 */
@RestController
@RequestMapping("/app/site")
@Api(tags = "SiteController|站点相关相关接口")
public class SiteController extends AppBaseController {
    private static final Logger log = LoggerFactory.getLogger(SiteController.class);

    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private MallBannerService bannerService;

    /**
     * 获取所有banner信息
     *
     * @return
     */
    @IgnoreAuth
    @GetMapping("bannerlist")
    @ApiOperation(value = "获取所有banner信息", notes = "获取所有banner信息")
    public RestResponse bannerList(){
        // 查询启用状态的banner
        Map<String, Object> params = new HashMap<>();
        // Passing status 1 in the parameter map restricts queryAll to banners with that status.
        // The resulting list is returned as-is, and is empty when nothing matches.
        params.put("status",1);
        List<MallBannerEntity> bannerList = bannerService.queryAll(params);

        return RestResponse.success().put("list",bannerList);
    }

    /**
     * 站点信息
     *
     * @return
     */
    @IgnoreAuth
    @GetMapping("siteconfig")
    @ApiOperation(value = "获取站点配置信息", notes = "获取站点配置信息")
    public RestResponse siteConfig(){
        // The object is returned exactly as getConfigObject gives it, with no check or reshaping.
        SiteConfig config = sysConfigService.getConfigObject("SITE_CONFIG_CONFIG_KEY",
                SiteConfig.class);

        return RestResponse.success().put("config",config);
    }

    /**
     * 借款配置信息
     *
     * @return
     */
    @IgnoreAuth
    @GetMapping("loanconfig")
    @ApiOperation(value = "获取借款配置信息", notes = "获取借款配置信息")
    public RestResponse loanConfig(){
        // This is the same loan config that LoanController reads for rates, so the client sees the
        // monthly rate its quotes are computed with.
        LoanConfig config = sysConfigService.getConfigObject("LOAN_CONFIG_CONFIG_KEY",
                LoanConfig.class);

        return RestResponse.success().put("config",config);
    }

    /**
     * 服务协议
     *
     * @return
     */
    @IgnoreAuth
    @GetMapping("/servicecontract")
    @ApiOperation(value = "获取服务协议", notes = "获取服务协议")
    public RestResponse serviceContract(){
        // Like the other config endpoints, this one performs no check on the result. Whatever
        // getConfigObject returns is sent unchanged under "config".
        ServiceContract config = sysConfigService.getConfigObject("SERVICE_CONTRACT_CONFIG_KEY",
                ServiceContract.class);

        return RestResponse.success().put("config",config);
    }

    /**
     * 借款合同
     *
     * @return
     */
    @IgnoreAuth
    @GetMapping("/loancontract")
    @ApiOperation(value = "获取借款合同", notes = "获取借款合同")
    public RestResponse loanContract(){
        // This returns the raw contract template with its placeholders still unfilled.
        // LoanController's contract endpoint is where they are replaced for a specific order.
        LoanContract config = sysConfigService.getConfigObject("LOAN_CONTRACT_CONFIG_KEY",
                LoanContract.class);

        return RestResponse.success().put("config",config);
    }
}
