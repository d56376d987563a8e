/*
 * Row of MALL_MSG_LOG, an in-app message for one user. uid is the user ID that queryPage filters
 * on, and queryPage returns messages newest first by createTime.
 */
package com.platform.modules.mall.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 站内信
 */
@Data
@TableName("MALL_MSG_LOG")
public class MallMsgLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    // 用户ID
    private String uid;
    // 标题
    private String title;
    // 内容
    private String content;
    // 是否已读 Y/N
    private String isRead;
    // 阅读时间
    private Date readTime;
    // 创建时间
    private Date createTime;
}
