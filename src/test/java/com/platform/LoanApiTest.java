/*
 * Covers the loan endpoints against seeded configuration: loan config and contract template, the
 * repayment quote, the rules that gate an application, order details and contract rendering. The
 * gating test moves one user past each rule by editing MALL_USER, MALL_USER_DETAIL and
 * MALL_LOAN_ORDER directly with JdbcTemplate.
 */
package com.platform;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

/**
 * 借款配置、合同模板、还款试算、借款申请、借款详情、借款合同
 */
class LoanApiTest extends ApiTestBase {

    @Test
    void loanConfigAndContractTemplate() throws Exception {
        get("/app/site/loanconfig", null).andExpect(jsonPath("$.config.monthRate").value(0.01))
                .andExpect(jsonPath("$.config.minAmount").value(1000)).andExpect(jsonPath("$.config.maxAmount").value(50000));
        get("/app/site/loancontract", null).andExpect(jsonPath("$.config.content").value(containsString("${idName}")));
    }

    @Test
    void quoteUsesSeededRate() throws Exception {
        String token = register("13800000020", "secret1");
        // With the seeded monthly rate of 0.01, 10000 over 12 periods gives 100.0 interest per
        // period and 10000 / 12 + 100 = 933.33 due per period.
        post("/app/loan/calInterest", token, "{'period':12,'amount':10000}")
                .andExpect(jsonPath("$.periodInterest").value(100.0)).andExpect(jsonPath("$.periodAmount").value(933.33));
    }

    @Test
    void onlyApprovedUserWithCreditAndNoOpenOrderMayApply() throws Exception {
        String token = register("13800000021", "secret1");
        // The rules are checked in order: profile approved first, then a credit limit, then no
        // open order. Each update below clears one rule to expose the next.
        post("/app/loan/checksubmit", token, "{}").andExpect(jsonPath("$.msg").value("资料未审核通过，暂不能借款！"));
        jdbc.update("UPDATE MALL_USER SET DETAIL_STATUS = 'Y' WHERE MOBILE = '13800000021'");
        post("/app/loan/checksubmit", token, "{}").andExpect(jsonPath("$.msg").value("暂无借款额度！"));
        // Before any order exists, info returns an empty orderInfo.
        jdbc.update("UPDATE MALL_USER SET CREDIT_LIMIT = 10000 WHERE MOBILE = '13800000021'");
        get("/app/loan/info", token).andExpect(jsonPath("$.orderInfo").isEmpty())
                .andExpect(jsonPath("$.orderStatus.status").value("可借款"));
        post("/app/loan/checksubmit", token, "{}").andExpect(code(0));
        // A submit without a signature is rejected before any order is created.
        post("/app/loan/submit", token, "{'period':12}").andExpect(jsonPath("$.msg").value("签名不能为空"));
        post("/app/loan/submit", token, "{'period':12,'signature':'张三'}").andExpect(code(0));

        // The order amount equals the user's whole credit limit of 10000 and starts with status A.
        // Its quote matches calInterest for the same amount and period.
        String info = get("/app/loan/info", token).andExpect(jsonPath("$.orderInfo.amount").value(10000.0))
                .andExpect(jsonPath("$.orderInfo.status").value("A")).andExpect(jsonPath("$.orderStatus.status").value("借款审核中"))
                .andExpect(jsonPath("$.periodInterest").value(100.0)).andExpect(jsonPath("$.periodAmount").value(933.33))
                .andReturn().getResponse().getContentAsString();
        // An order in status A blocks both the pre-check and a new submit, even for a different
        // period.
        post("/app/loan/checksubmit", token, "{}").andExpect(jsonPath("$.msg").value("您有未完成的借款，暂不能再次借款！"));
        post("/app/loan/submit", token, "{'period':6,'signature':'张三'}")
                .andExpect(jsonPath("$.msg").value("您有未完成的借款，暂不能再次借款！"));

        // The identity is written directly because the contract template fills in the borrower's
        // name and ID number.
        jdbc.update("UPDATE MALL_USER_DETAIL SET ID_NAME = '张三', ID_NO = '11010519491231002X' WHERE USER_ID = ?", userId("13800000021"));
        String orderId = JsonPath.read(info, "$.orderInfo.id");
        // A different user's token gets not-found for this order, so orders are looked up within
        // the caller's own orders.
        post("/app/loan/contract", register("13800000022", "secret1"), "{'id':'" + orderId + "'}")
                .andExpect(jsonPath("$.msg").value("借款订单不存在"));
        // The rendered contract begins with the borrower's identity and mobile, the amount to two
        // decimals, the period count and the monthly rate substituted into the template.
        post("/app/loan/contract", token, "{'id':'" + orderId + "'}")
                .andExpect(jsonPath("$.content").value(startsWith(
                        "借款人：张三，身份证号：11010519491231002X，手机号：13800000021。借款金额：10000.00元，借款期限：12期，月利率：0.01，")));

        // An order set to status F no longer counts as open, so the pre-check passes again.
        jdbc.update("UPDATE MALL_LOAN_ORDER SET STATUS = 'F' WHERE USER_ID = ?", userId("13800000021"));
        post("/app/loan/checksubmit", token, "{}").andExpect(code(0));
    }
}
