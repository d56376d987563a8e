package com.platform.modules.mall.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.platform.modules.mall.dao.MallMsgLogDao;
import com.platform.modules.mall.entity.MallMsgLogEntity;
import com.platform.modules.mall.service.MallMsgLogService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Updates messages by ID and pages through one user's messages, newest first.
 */
@Service
public class MallMsgLogServiceImpl extends ServiceImpl<MallMsgLogDao, MallMsgLogEntity> implements MallMsgLogService {

    @Override
    public boolean update(MallMsgLogEntity msgLog) {
        return updateById(msgLog);
    }

    @Override
    public Page<MallMsgLogEntity> queryPage(Map<String, Object> params) {
        // page and limit may arrive as strings or as numbers. String.valueOf accepts both, and the
        // defaults give page 1 of size 10. Text that is not a number throws NumberFormatException.
        long current = Long.parseLong(String.valueOf(params.getOrDefault("page", 1)));
        long size = Long.parseLong(String.valueOf(params.getOrDefault("limit", 10)));
        // Pages start at 1; with the pagination interceptor, page 2 of size 10 reads rows 11 to
        // 20.
        return page(new Page<>(current, size),
                new QueryWrapper<MallMsgLogEntity>().eq("UID", params.get("uid")).orderByDesc("CREATE_TIME"));
    }
}
