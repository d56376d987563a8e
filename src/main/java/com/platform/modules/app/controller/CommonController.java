/*
 * Serves public endpoints of the app that need no login: a captcha image produced by the Captcha
 * component for a caller-supplied uuid, and three data-dictionary lookups. Each lookup passes the
 * path code to SysDictService and wraps the result under the key "map". Every method is marked
 * IgnoreAuth. The class holds no state of its own beyond its injected services.
 */
package com.platform.modules.app.controller;

import com.platform.annotation.IgnoreAuth;
import com.platform.common.captcha.Captcha;
import com.platform.common.utils.RestResponse;
import com.platform.modules.sys.service.SysDictService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通用相关接口
 */
@RestController
@RequestMapping("/app/common")
@Api(tags = "CommonController|通用相关接口")
public class CommonController extends AppBaseController {
    private static final Logger log = LoggerFactory.getLogger(CommonController.class);

    @Autowired
    private Captcha captcha;
    @Autowired
    private SysDictService dictService;


    /**
     * 验证码
     *
     * @param response
     * @param uuid
     * @throws IOException
     */
    @IgnoreAuth
    @GetMapping("captcha.jpg")
    @ApiOperation(value = "获取验证码", notes = "获取图片验证码。加上参数 uuid")
    public void captcha(HttpServletResponse response, String uuid) throws IOException {

        // Headers must be set before anything is written to the output stream. Once the body is
        // committed, the no-cache header and JPEG content type no longer take effect, and a
        // browser could show a stale captcha image.
        response.setHeader("Cache-Control", "no-store, no-cache");
        response.setContentType("image/jpeg");
        //获取图片验证码
        BufferedImage image = captcha.getCaptcha(uuid);
        // ImageIO encodes the image as JPEG straight into the servlet stream. A failure while
        // writing still propagates as IOException, but closeQuietly discards any exception raised
        // by the close itself.
        ServletOutputStream out = response.getOutputStream();
        ImageIO.write(image, "jpg", out);
        IOUtils.closeQuietly(out);

    }

    /**
     * 数据字典
     *
     * @param code 数据字典code
     * @return
     */
    @GetMapping("/getAllDict/{code}")
    @IgnoreAuth
    public RestResponse selectAllByCode(@PathVariable("code") String code) {
        // Returns every entry for the code, while the two endpoints below ask the service for
        // available entries only.
        return RestResponse.success().put("map", dictService.selectAllByCode(code));
    }

    /**
     * 可用数据字典
     *
     * @param code 可用数据字典code
     * @return
     */
    @GetMapping("/getAvailableDict/{code}")
    @IgnoreAuth
    public RestResponse selectAvailableByCode(@PathVariable("code") String code) {
        return RestResponse.success().put("map", dictService.selectAvailableByCode(code));
    }

    /**
     * 可用数据字典
     *
     * @param code 可用数据字典code
     * @return
     */
    @GetMapping("/getAvailableList/{code}")
    @IgnoreAuth
    public RestResponse getAvailableList(@PathVariable("code") String code) {
        return RestResponse.success().put("map", dictService.getAvailableListByCode(code));
    }
}
