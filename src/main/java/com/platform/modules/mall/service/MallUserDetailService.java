/*
 * Service over user detail rows, one per user and fetched by the owning user's ID. The identity,
 * bank, contact and other sections each have their own save method, and the last one also submits
 * the data for review.
 */
package com.platform.modules.mall.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.platform.modules.mall.entity.MallUserDetailEntity;

/**
 * 用户资料详情
 */
public interface MallUserDetailService extends IService<MallUserDetailEntity> {

    MallUserDetailEntity getByUserId(String userId);

    boolean modifyIdentityInfo(MallUserDetailEntity detail);

    boolean modifyBankInfo(MallUserDetailEntity detail);

    boolean modifyContactInfo(MallUserDetailEntity detail);

    /**
     * 保存其他信息并提交审核
     */
    boolean modifyOtherInfo(MallUserDetailEntity detail);
}
