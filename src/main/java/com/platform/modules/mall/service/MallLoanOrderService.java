package com.platform.modules.mall.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.platform.modules.mall.entity.MallLoanOrderEntity;
import com.platform.modules.mall.entity.MallUserEntity;

import java.util.Map;

/**
 * 借款订单
 */
public interface MallLoanOrderService extends IService<MallLoanOrderEntity> {

    /**
     * 检查用户能否借款，能则返回空，否则返回原因
     */
    String checkSubmitOrder(MallUserEntity user);

    /**
     * 按用户授信额度提交借款
     */
    void submitLoan(MallUserEntity user, Integer period, float monthRate, String signature);

    /**
     * 用户最新的未完成订单（审核中或已放款），没有返回null
     */
    MallLoanOrderEntity getAvailableOrderInfoForUser(String userId);

    /**
     * 订单状态：status、statusMsg
     */
    Map<String, String> getOrderStatusForUser(MallLoanOrderEntity order, MallUserEntity user);
}
