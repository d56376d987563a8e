package com.platform.modules.mall.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.platform.modules.mall.entity.MallBannerEntity;

import java.util.List;
import java.util.Map;

/**
 * banner
 */
public interface MallBannerService extends IService<MallBannerEntity> {

    /**
     * 按状态（参数 status）查询banner，按排序升序
     */
    List<MallBannerEntity> queryAll(Map<String, Object> params);
}
