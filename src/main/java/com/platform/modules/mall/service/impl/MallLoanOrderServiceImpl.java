package com.platform.modules.mall.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.platform.common.exception.BusinessException;
import com.platform.common.utils.StringUtils;
import com.platform.modules.mall.dao.MallLoanOrderDao;
import com.platform.modules.mall.entity.MallLoanOrderEntity;
import com.platform.modules.mall.entity.MallUserEntity;
import com.platform.modules.mall.service.MallLoanOrderService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Decides whether a user may borrow, records loan applications and reports a user's loan state.
 * checkSubmitOrder runs three checks in order and returns the text of the first failure.
 * submitLoan reruns those checks and throws on failure before saving a new order. An order in
 * status A or Y counts as unfinished, and getOrderStatusForUser words the result of
 * getAvailableOrderInfoForUser for display.
 */
@Service
public class MallLoanOrderServiceImpl extends ServiceImpl<MallLoanOrderDao, MallLoanOrderEntity> implements MallLoanOrderService {

    @Override
    public String checkSubmitOrder(MallUserEntity user) {
        if (!"Y".equals(user.getDetailStatus())) {
            return "资料未审核通过，暂不能借款！";
        }
        if (user.getCreditLimit() == null || user.getCreditLimit().signum() <= 0) {
            return "暂无借款额度！";
        }
        if (getAvailableOrderInfoForUser(user.getId()) != null) {
            return "您有未完成的借款，暂不能再次借款！";
        }
        // An empty string means the user may borrow. submitLoan tests the result with isNotBlank,
        // so null would pass as well.
        return "";
    }

    @Override
    public void submitLoan(MallUserEntity user, Integer period, float monthRate, String signature) {
        String errorMsg = checkSubmitOrder(user);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new BusinessException(errorMsg);
        }
        MallLoanOrderEntity order = new MallLoanOrderEntity();
        order.setUserId(user.getId());
        // The amount is always the user's whole credit limit; nothing from the request sets it.
        order.setAmount(user.getCreditLimit());
        order.setPeriod(period);
        order.setRate(monthRate);
        order.setSignature(signature);
        order.setStatus("A");
        order.setCreateTime(new Date());
        save(order);
    }

    @Override
    public MallLoanOrderEntity getAvailableOrderInfoForUser(String userId) {
        // LIMIT 1 together with newest-first order picks the latest unfinished order, so getOne
        // never receives several rows.
        return getOne(new QueryWrapper<MallLoanOrderEntity>().eq("USER_ID", userId).in("STATUS", "A", "Y")
                .orderByDesc("CREATE_TIME").last("LIMIT 1"));
    }

    @Override
    public Map<String, String> getOrderStatusForUser(MallLoanOrderEntity order, MallUserEntity user) {
        Map<String, String> map = new HashMap<>(4);
        if (order == null) {
            map.put("status", "可借款");
            map.put("statusMsg", "您的借款额度为" + user.getCreditLimit() + "元，可申请借款！");
        } else if ("A".equals(order.getStatus())) {
            map.put("status", "借款审核中");
            map.put("statusMsg", "您的借款申请正在审核中！");
        } else {
            // Reached for any status other than A; for orders from getAvailableOrderInfoForUser
            // that means Y.
            map.put("status", "已放款");
            map.put("statusMsg", "借款已放款，请按时还款！");
        }
        return map;
    }
}
