/*
 * Service for user accounts on top of MyBatis-Plus IService: registration by mobile with the
 * caller's IP, lookup by mobile, update by ID, password change, and withdrawal of the whole wallet
 * balance.
 */
package com.platform.modules.mall.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.platform.modules.mall.entity.MallUserEntity;

/**
 * 用户
 */
public interface MallUserService extends IService<MallUserEntity> {

    /**
     * 手机号注册，同时创建空的资料详情
     */
    MallUserEntity registerByMobile(String mobile, String password, String ip);

    MallUserEntity queryByMobile(String mobile);

    /**
     * 根据ID更新
     */
    boolean update(MallUserEntity user);

    boolean changePassword(MallUserEntity user, String newPassword);

    /**
     * 钱包余额全部提现
     */
    boolean withdraw(MallUserEntity user, String password);
}
