/*
 * Serves a logged-in user's in-site messages: an unread count, a single message that is marked
 * read when first viewed, and a paged list. Every query is tied to the current user's id, either
 * as a UID condition or by overwriting the uid entry in the list parameters. As a result, a
 * request only ever reaches the caller's own rows.
 */
package com.platform.modules.app.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.platform.annotation.LoginUser;
import com.platform.common.utils.RestResponse;
import com.platform.modules.mall.entity.MallMsgLogEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallMsgLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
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
 * 站内信相关
 */
@RestController
@RequestMapping("/app/msg")
@Api(tags = "MsgController|站内信相关")
public class MsgController extends AppBaseController {
    private static final Logger log = LoggerFactory.getLogger(MsgController.class);

    @Autowired
    private MallMsgLogService msgLogService;

    /**
     * 获取未读信息条数
     *
     * @param userInfo
     * @return
     */
    @GetMapping("countUnread")
    @ApiOperation(value = "获取未读信息条数", notes = "获取未读信息条数")
    public RestResponse countUnread(@ApiIgnore @LoginUser MallUserEntity userInfo){
        // Counts rows whose UID is the current user and whose IS_READ is "N". Rows with any other
        // read value are not counted.
        int unreadCount = msgLogService.count(new QueryWrapper<MallMsgLogEntity>().eq("UID",userInfo.getId()).eq("IS_READ","N"));

        return RestResponse.success().put("num",unreadCount);
    }

    /**
     * 获取信息详情
     *
     * @param params
     * @param userInfo
     * @return
     */
    @PostMapping("info")
    @ApiOperation(value = "获取信息详情", notes = "获取信息详情")
    public RestResponse info(@RequestBody Map<String, Object> params, @ApiIgnore @LoginUser MallUserEntity userInfo){
        String id = (String) params.get("id");
        // Matching on both ID and UID keeps users to their own messages. Passing false makes
        // MyBatis-Plus return the first row instead of throwing when several rows match. When no
        // row matches, null comes back.
        MallMsgLogEntity logEntity = msgLogService.getOne(new QueryWrapper<MallMsgLogEntity>().eq("ID", id).eq("UID", userInfo.getId()), false);
        // Only an unread message is updated, so readTime records the first view and later views
        // write nothing. When the message is missing, this step is skipped and info is returned as
        // null.
        if(!Objects.isNull(logEntity) && "N".equals(logEntity.getIsRead())){
            logEntity.setIsRead("Y");
            logEntity.setReadTime(new Date());
            msgLogService.update(logEntity);
        }

        return RestResponse.success().put("info",logEntity);
    }

    /**
     * 分页列表
     *
     * @param params
     * @param userInfo
     * @return
     */
    @PostMapping("list")
    @ApiOperation(value = "分页列表", notes = "分页列表")
    public RestResponse list(@RequestBody Map<String, Object> params, @ApiIgnore @LoginUser MallUserEntity userInfo){
        // Writing uid after the body is parsed replaces any uid the client sent, so paging always
        // filters to the caller.
        params.put("uid",userInfo.getId());
        Page page = msgLogService.queryPage(params);
        return RestResponse.success().put("page", page);
    }
}
