package com.platform.modules.mall.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.platform.modules.mall.dao.MallBannerDao;
import com.platform.modules.mall.entity.MallBannerEntity;
import com.platform.modules.mall.service.MallBannerService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Lists banners with a given status, sorted by SORT ascending.
 */
@Service
public class MallBannerServiceImpl extends ServiceImpl<MallBannerDao, MallBannerEntity> implements MallBannerService {

    @Override
    public List<MallBannerEntity> queryAll(Map<String, Object> params) {
        // A missing status key binds null into STATUS = ?, which matches no rows, so callers must
        // pass a status such as 1.
        return list(new QueryWrapper<MallBannerEntity>().eq("STATUS", params.get("status")).orderByAsc("SORT"));
    }
}
