/*
 * Tests the dictionary lookups, site banners and content, API documentation, in-app messages and
 * wallet endpoints. Each test inserts or updates exactly the rows it asserts on through
 * JdbcTemplate. Fixed row ids such as d1, b1 and m1 can be inserted only once into the shared
 * database.
 */
package com.platform;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

/**
 * 数据字典、站点信息、接口文档、站内信、钱包
 */
class SiteMsgWalletApiTest extends ApiTestBase {

    @Test
    void dictionaryAllAvailableAndList() throws Exception {
        // Sort values are inserted out of order so the results prove ordering by SORT. d3 has
        // status 0, so it appears only in the all-entries map. d4 belongs to another group and
        // must never appear.
        jdbc.update("INSERT INTO SYS_DICT (ID, CODE, VALUE, NAME, STATUS, SORT) VALUES ('d1','EDU','2','bachelor',1,2),"
                + "('d2','EDU','1','high',1,1),('d3','EDU','3','master',0,3),('d4','JOB','1','engineer',1,1)");
        get("/app/common/getAllDict/EDU", null).andExpect(content().string(containsString("\"map\":{\"1\":\"high\",\"2\":\"bachelor\",\"3\":\"master\"}")));
        get("/app/common/getAvailableDict/EDU", null).andExpect(content().string(containsString("\"map\":{\"1\":\"high\",\"2\":\"bachelor\"}")));
        get("/app/common/getAvailableList/EDU", null).andExpect(jsonPath("$.map.length()").value(2))
                .andExpect(jsonPath("$.map[0].name").value("high")).andExpect(jsonPath("$.map[1].name").value("bachelor"));
    }

    @Test
    void siteBannersConfigAndServiceContract() throws Exception {
        // b2 has status 0 and is excluded. The other two come back ordered by SORT, not by
        // insertion order.
        jdbc.update("INSERT INTO MALL_BANNER (ID, TITLE, SORT, STATUS) VALUES ('b1','二',2,1),('b2','停',0,0),('b3','一',1,1)");
        get("/app/site/bannerlist", null).andExpect(jsonPath("$.list.length()").value(2))
                .andExpect(jsonPath("$.list[0].title").value("一")).andExpect(jsonPath("$.list[1].title").value("二"));
        get("/app/site/siteconfig", null).andExpect(jsonPath("$.config.siteName").value("小额借款"));
        get("/app/site/servicecontract", null).andExpect(jsonPath("$.config.content").value(containsString("服务协议")));
    }

    /**
     * Both the documentation page and the generated spec must load, and the spec must list the
     * loan submit and wallet withdraw paths.
     */
    @Test
    void apiDocumentation() throws Exception {
        get("/doc.html", null).andExpect(status().isOk());
        get("/v2/api-docs", null).andExpect(jsonPath("$.paths['/app/loan/submit']").exists())
                .andExpect(jsonPath("$.paths['/app/wallet/withdraw']").exists());
    }

    @Test
    void messagesCountReadAndPage() throws Exception {
        String token = register("13800000030", "secret1");
        String uid = userId("13800000030");
        // m3 belongs to another user and must never be counted or returned. CREATE_TIME puts m2
        // after m1, which sets the newest-first order asserted below.
        jdbc.update("INSERT INTO MALL_MSG_LOG (ID, UID, TITLE, IS_READ, CREATE_TIME) VALUES ('m1',?,'旧','N','2026-12-01 10:00:00'),"
                + "('m2',?,'新','N','2026-12-02 10:00:00'),('m3','other','别人','N','2026-12-03 10:00:00')", uid, uid);
        get("/app/msg/countUnread", token).andExpect(jsonPath("$.num").value(2));
        // Opening a message marks it read and sets a read time, which drops the unread count from
        // 2 to 1.
        post("/app/msg/info", token, "{'id':'m1'}").andExpect(jsonPath("$.info.isRead").value("Y"))
                .andExpect(jsonPath("$.info.readTime").isNotEmpty());
        // Opening another user's message returns an empty info and leaves it unread, so the count
        // stays at 1.
        post("/app/msg/info", token, "{'id':'m3'}").andExpect(jsonPath("$.info").isEmpty());
        get("/app/msg/countUnread", token).andExpect(jsonPath("$.num").value(1));
        // The total counts only this user's two messages. Page 2 with limit 1 in newest-first
        // order yields m1.
        post("/app/msg/list", token, "{'page':2,'limit':1}").andExpect(jsonPath("$.page.total").value(2))
                .andExpect(jsonPath("$.page.records.length()").value(1)).andExpect(jsonPath("$.page.records[0].id").value("m1"));
        // An empty body falls back to the first page, whose first record is the newest message,
        // m2.
        post("/app/msg/list", token, "{}").andExpect(jsonPath("$.page.records[0].id").value("m2"));
    }

    @Test
    void walletStatusFollowsDetailStatusAndOrder() throws Exception {
        String token = register("13800000031", "secret1");
        // The bank fields are set directly, and wallet info echoes them even before the profile is
        // complete.
        jdbc.update("UPDATE MALL_USER_DETAIL SET BANK_NAME = '工商银行', BANK_CARD_NO = '6222020200112233445' WHERE USER_ID = ?",
                userId("13800000031"));
        get("/app/wallet/info", token).andExpect(jsonPath("$.status").value("资料未完善"))
                .andExpect(jsonPath("$.bankName").value("工商银行")).andExpect(jsonPath("$.bankCard").value("6222020200112233445"));
        // Each case lists a detail status, an audit remark and the expected statusMsg. A non-null
        // remark replaces the default rejection text. Status Y reports the credit limit with two
        // decimals.
        String[][] cases = {{"A", null, "资料审核中！"}, {"N", null, "您的资料审核未通过，请联系客服解决！"}, {"N", "照片不清晰", "照片不清晰"},
                {"Y", null, "您的借款额度为5000.00元，可申请借款！"}};
        // The credit limit is set once before the loop. Only the final Y case uses it, to format
        // the message and to allow the submit below.
        jdbc.update("UPDATE MALL_USER SET CREDIT_LIMIT = 5000 WHERE MOBILE = '13800000031'");
        for (String[] c : cases) {
            // Both columns are overwritten on every pass, so a null remark clears the one set by
            // the previous case.
            jdbc.update("UPDATE MALL_USER SET DETAIL_STATUS = ?, DETAIL_AUDIT_REMARK = ? WHERE MOBILE = '13800000031'", c[0], c[1]);
            get("/app/wallet/info", token).andExpect(jsonPath("$.statusMsg").value(c[2]));
        }
        // The loop leaves the user at status Y with credit 5000, so this submit succeeds. From
        // here the wallet status follows the order's status.
        post("/app/loan/submit", token, "{'period':12,'signature':'张三'}").andExpect(code(0));
        get("/app/wallet/info", token).andExpect(jsonPath("$.status").value("借款审核中"))
                .andExpect(jsonPath("$.orderInfo.status").value("A"));
        // Moving the order to status Y changes the wallet status text again.
        jdbc.update("UPDATE MALL_LOAN_ORDER SET STATUS = 'Y' WHERE USER_ID = ?", userId("13800000031"));
        get("/app/wallet/info", token).andExpect(jsonPath("$.status").value("已放款"));
    }

    @Test
    void withdrawMovesWholeWallet() throws Exception {
        String token = register("13800000032", "secret1");
        // A fresh user's wallet is zero, so the correct password still fails on the balance check.
        post("/app/wallet/withdraw", token, "{'password':'secret1'}").andExpect(jsonPath("$.msg").value("钱包余额不足！"));
        // A balance of 300 plus an earlier withdrawn total of 100 sets up the 400 expected below.
        jdbc.update("UPDATE MALL_USER SET WALLET_AMOUNT = 300, WITHDRAW_AMOUNT = 100 WHERE MOBILE = '13800000032'");
        // A wrong password is rejected even though the balance is now positive.
        post("/app/wallet/withdraw", token, "{'password':'wrong1'}").andExpect(jsonPath("$.msg").value("密码错误！"));
        // A successful withdraw moves the whole 300 into the withdrawn total: the wallet becomes 0
        // and the total becomes 100 + 300 = 400.
        post("/app/wallet/withdraw", token, "{'password':'secret1'}").andExpect(code(0));
        get("/app/wallet/info", token).andExpect(jsonPath("$.walletAmount").value(0.0))
                .andExpect(jsonPath("$.withdrawAmount").value(400.0));
    }
}
