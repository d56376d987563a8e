/*
 * Handles mobile-number registration, password login, password change and profile lookup for the
 * app. Registration and login both end in userLogin, which stamps the last login time and client
 * IP on the user, saves it with userService.update, and returns a JWT for the user id with the
 * user object and the token expiry. Registration validates the body and then a captcha keyed by
 * the request's uuid before the service creates the account. Login requires a matching password
 * and a status of "Y". changePassword and info work on the MallUserEntity injected through
 * @LoginUser rather than on ids from the request.
 */
package com.platform.modules.app.controller;

import com.platform.annotation.IgnoreAuth;
import com.platform.annotation.LoginUser;
import com.platform.common.captcha.Captcha;
import com.platform.common.exception.BusinessException;
import com.platform.common.utils.JwtUtils;
import com.platform.common.utils.PasswordUtils;
import com.platform.common.utils.RestResponse;
import com.platform.common.utils.StringUtils;
import com.platform.common.validator.ValidatorUtils;
import com.platform.modules.app.entity.user.ChangePassword;
import com.platform.modules.app.entity.user.LoginByMobile;
import com.platform.modules.app.entity.user.RegisterByMobile;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Example;
import io.swagger.annotations.ExampleProperty;

import java.util.Date;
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
 * APP用户相关接口。
 */
@RestController
@RequestMapping("/app/user")
@Api(tags = "UserController|用户相关接口")
public class UserController extends AppBaseController {
    
    private static final Logger log = LoggerFactory.getLogger(UserController.class);
    
    @Autowired
    private MallUserService userService;
    
    @Autowired
    private Captcha captcha;
    
    @Autowired
    private JwtUtils jwtUtils;
    
    /**
     * Shared by both sign-in paths. The entity is saved before the map is built, and the map holds
     * that same object, so the returned "user" already carries the new login time and IP. The map
     * is sized 4 for its three entries: token, user and expire, where expire is whatever
     * jwtUtils.getExpire() reports.
     */
    private Map userLogin(MallUserEntity userEntity) {
        
        Date now = new Date();
        userEntity.setLastLoginTime(now);
        userEntity.setLastLoginIp(this.getClientIp());
        userService.update(userEntity);
        String token = jwtUtils.generateToken(userEntity.getId());
        Map<String, Object> map = new HashMap<>(4);
        map.put("token", token);
        map.put("user", userEntity);
        map.put("expire", jwtUtils.getExpire());
        return map;
    }
    
    @IgnoreAuth
    @PostMapping("registerByMobile")
    @ApiOperation(value = "注册", notes = "用户注册")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
        examples = @Example(value = {@ExampleProperty(mediaType = "mobile", value = "test"),
            @ExampleProperty(mediaType = "password", value = "123456"),
            @ExampleProperty(mediaType = "captcha", value = "XYCSD"),
            @ExampleProperty(mediaType = "uuid", value = "uuid"),}
            ), required = true, dataType = "string"))
    public RestResponse registerByMobile(@RequestBody RegisterByMobile userInfo) {
        
        
        // Bean validation runs first, so malformed fields fail before a captcha is used up or
        // checked.
        ValidatorUtils.validate(userInfo);
        // The captcha is looked up by the client-supplied uuid. A mismatch throws
        // BusinessException, so registerByMobile never runs and no account is created.
        if (!captcha.validate(userInfo.getUuid(), userInfo.getCaptcha())) {
            throw new BusinessException("验证码错误！");
        }
        // The client IP is passed to the service so the new record carries it. The returned entity
        // is then fed straight into userLogin, so a new user is signed in at once.
        MallUserEntity userEntity = userService.registerByMobile(userInfo.getMobile(), userInfo.getPassword(), this.getClientIp());
        return RestResponse.success(this.userLogin(userEntity));
    }
    
    @IgnoreAuth
    @PostMapping("loginByMobile")
    @ApiOperation(value = "登陆", notes = "手机号+密码登陆！")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
        examples = @Example(value = {@ExampleProperty(mediaType = "mobile", value = "test"),
            @ExampleProperty(mediaType = "password", value = "123456")
            }
            ), required = true, dataType = "string"))
    public RestResponse loginByMobile(@RequestBody LoginByMobile userInfo) {

        
        ValidatorUtils.validate(userInfo);
        MallUserEntity user = userService.queryByMobile(userInfo.getMobile());
        // An unknown mobile and a wrong password give the same message. Objects.isNull
        // short-circuits, so checkPassword is never reached with a null user.
        if (Objects.isNull(user) || !PasswordUtils.checkPassword(userInfo.getPassword(), user.getPassword())) {
            throw new BusinessException("账号或密码错误！");
        }

        // Only the exact value "Y" may log in; null or any other status is refused. The check runs
        // after the password check, so this message only appears once the credentials are correct.
        if (!"Y".equals(user.getStatus())) {
            throw new BusinessException("您账号已被限制登录！");
        }
        return RestResponse.success(this.userLogin(user));
    }
    
    @PostMapping("changePassword")
    @ApiOperation(value = "修改密码", notes = "修改密码！")
    @ApiImplicitParams(@ApiImplicitParam(paramType = "body", name = "jsonObject", value = "JSON格式参数",
        examples = @Example(value = {@ExampleProperty(mediaType = "password", value = "123456")}),
        required = true, dataType = "string"))
    public RestResponse changePassword(@RequestBody ChangePassword userInfo, @ApiIgnore @LoginUser MallUserEntity loginUser) {

        ValidatorUtils.validate(userInfo);
        Map<String, Object> map = new HashMap<>(4);
        // A blank stored password is rejected before checkPassword runs. Such an account cannot
        // change its password here, because the original password must match the stored hash.
        if (StringUtils.isBlank(loginUser.getPassword()) || !PasswordUtils.checkPassword(userInfo.getOriginalPassword(), loginUser.getPassword())) {
            throw new BusinessException("原密码错误！");
        }
        // The service's boolean is returned as "changeResult" inside a success response. A false
        // result is therefore not turned into an error response.
        boolean changeResult = userService.changePassword(loginUser, userInfo.getPassword());
        map.put("changeResult", changeResult);
        return RestResponse.success(map);
    }

    @GetMapping("info")
    @ApiOperation(value = "用户详情", notes = "用户详情")
    public RestResponse info(@ApiIgnore @LoginUser MallUserEntity userInfo) {

        // Returns the @LoginUser entity as resolved, without reloading it from the service.
        return RestResponse.success().put("user", userInfo);
    }
    
}
