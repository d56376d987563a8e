package com.platform.modules.mall.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.platform.modules.mall.entity.MallMsgLogEntity;

import java.util.Map;

/**
 * 站内信
 */
public interface MallMsgLogService extends IService<MallMsgLogEntity> {

    /**
     * 根据ID更新
     */
    boolean update(MallMsgLogEntity msgLog);

    /**
     * 用户站内信分页（参数 uid、page、limit），最新的在前
     */
    Page<MallMsgLogEntity> queryPage(Map<String, Object> params);
}
