/*
 * Drives the account endpoints end to end through MockMvc: captcha image, registration, login,
 * password change, token checks and the step-by-step profile. Each test registers its own mobile
 * number because all tests share one in-memory database. Business failures are asserted through
 * msg and code in the JSON body; only the token checks also assert an HTTP 401.
 */
package com.platform;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * 验证码、注册、登录、修改密码、用户信息、资料详情
 */
class AccountApiTest extends ApiTestBase {
    /**
     * Body fragment for the last profile step, kept without braces so each test can append its own
     * budgetAmount. Field names such as monthIcome must match the request model exactly.
     */
    private static final String OTHER_INFO = "'alipayId':'a@b.c','zhimaCredit':700,'education':'本科','companyName':'某公司',"
            + "'jobTitle':'工程师','companyMobile':'010-1234567','companyAddr':'北京','companyDetailAddr':'朝阳区1号',"
            + "'monthIcome':10000,'nowAddr':'北京','nowDetailAddr':'海淀区2号','fundUse':'消费'";

    @Test
    void captchaIsJpegAndNeedsUuid() throws Exception {
        // The bytes are decoded into an image to prove the response is a readable JPEG, not merely
        // labelled as one.
        byte[] jpeg = get("/app/common/captcha.jpg?uuid=c1", null).andExpect(content().contentType("image/jpeg"))
                .andReturn().getResponse().getContentAsByteArray();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertThat(image.getWidth()).isPositive();
        get("/app/common/captcha.jpg", null).andExpect(code(500)).andExpect(jsonPath("$.msg").value("uuid不能为空"));
    }

    @Test
    void registerChecksCaptchaOnceAndMobile() throws Exception {
        // Appending x makes the code wrong. The call also uses up uuid r1's captcha.
        String wrong = "{'mobile':'13800000010','password':'secret1','uuid':'r1','captcha':'" + captchaCode("r1") + "x'}";
        post("/app/user/registerByMobile", null, wrong).andExpect(jsonPath("$.msg").value("验证码错误！"));
        // The lower-cased code is accepted, so the captcha comparison ignores case.
        String right = "{'mobile':'13800000010','password':'secret1','uuid':'r2','captcha':'" + captchaCode("r2").toLowerCase() + "'}";
        post("/app/user/registerByMobile", null, right).andExpect(code(0)).andExpect(jsonPath("$.token").isNotEmpty())
                .andExpect(jsonPath("$.user.detailStatus").value("D")).andExpect(jsonPath("$.user.password").doesNotExist());
        // Resending the same body fails on the captcha because a captcha works only once. The
        // captcha is checked before the mobile, so the duplicate-mobile message appears only with
        // a fresh uuid.
        post("/app/user/registerByMobile", null, right).andExpect(jsonPath("$.msg").value("验证码错误！"));
        String again = "{'mobile':'13800000010','password':'secret1','uuid':'r3','captcha':'" + captchaCode("r3") + "'}";
        post("/app/user/registerByMobile", null, again).andExpect(jsonPath("$.msg").value("该手机号已注册！"));
        // Exactly one detail row exists, which shows that the rejected registrations inserted
        // nothing.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM MALL_USER_DETAIL WHERE USER_ID = ?", Integer.class,
                userId("13800000010"))).isEqualTo(1);
    }

    @Test
    void loginAndChangePassword() throws Exception {
        String token = register("13800000011", "secret1");
        post("/app/user/loginByMobile", null, "{'mobile':'13800000011','password':'wrong1'}")
                .andExpect(jsonPath("$.msg").value("账号或密码错误！"));
        post("/app/user/changePassword", token, "{'originalPassword':'wrong1','password':'secret2'}")
                .andExpect(jsonPath("$.msg").value("原密码错误！"));
        post("/app/user/changePassword", token, "{'originalPassword':'secret1','password':'secret2'}")
                .andExpect(jsonPath("$.changeResult").value(true));
        post("/app/user/loginByMobile", null, "{'mobile':'13800000011','password':'secret2'}")
                .andExpect(code(0)).andExpect(jsonPath("$.token").isNotEmpty());
        // The account is disabled directly in the database, so the next login is refused even with
        // the correct new password.
        jdbc.update("UPDATE MALL_USER SET STATUS = 'N' WHERE MOBILE = '13800000011'");
        post("/app/user/loginByMobile", null, "{'mobile':'13800000011','password':'secret2'}")
                .andExpect(jsonPath("$.msg").value("您账号已被限制登录！"));
    }

    @Test
    void userInfoNeedsValidToken() throws Exception {
        // A token with x appended must fail exactly like a missing token, giving both an HTTP 401
        // and code 401 in the body.
        String token = register("13800000012", "secret1");
        get("/app/user/info", token).andExpect(jsonPath("$.user.mobile").value("13800000012"));
        get("/app/user/info", null).andExpect(status().isUnauthorized()).andExpect(code(401));
        get("/app/user/info", token + "x").andExpect(status().isUnauthorized()).andExpect(code(401));
    }

    @Test
    void fillProfileAndCommitForReview() throws Exception {
        String token = register("13800000013", "secret1");
        String identity = "{'idName':'张三','idNo':'%s','idImgF':'f.jpg','idImgB':'b.jpg'}";
        // Both numbers have the same length and differ only in the last character, yet only the
        // one ending in X passes, so the endpoint checks the number's content, not just its form.
        post("/app/userDetail/identityInfo", token, String.format(identity, "110105194912310021"))
                .andExpect(jsonPath("$.msg").value("身份证号不正确！"));
        post("/app/userDetail/identityInfo", token, String.format(identity, "11010519491231002X"))
                .andExpect(jsonPath("$.result").value(true));
        post("/app/userDetail/bankInfo", token, "{'bankName':'工商银行','bankCardNo':'6222020200112233445'}")
                .andExpect(jsonPath("$.result").value(true));
        // The contractName fields posted here are read back later as contactName on the detail.
        post("/app/userDetail/contractInfo", token, "{'contractName1':'李四','contractMobile1':'13900000001','contractRelation1':'父亲',"
                + "'contractName2':'王五','contractMobile2':'13900000002','contractRelation2':'朋友'}")
                .andExpect(jsonPath("$.result").value(true));

        // A commit carrying only budgetAmount, without the other fields, fails with code 500.
        post("/app/userDetail/commit", token, "{'budgetAmount':5000}").andExpect(code(500));
        // The budget bounds are inclusive, 1000 to 50000: 50001 and 999 are rejected, and 1000
        // passes further down.
        post("/app/userDetail/commit", token, "{" + OTHER_INFO + ",'budgetAmount':50001}")
                .andExpect(jsonPath("$.msg").value("最高只能申请50000额度"));
        post("/app/userDetail/commit", token, "{" + OTHER_INFO + ",'budgetAmount':999}")
                .andExpect(jsonPath("$.msg").value("最低须申请1000额度"));
        get("/app/userDetail/info", token).andExpect(jsonPath("$.userDetail.alipayId").doesNotExist());
        // Just before this call the detail still lacks alipayId, which shows the rejected commits
        // saved nothing. After this success the user's detail status reads A, set by
        // modifyOtherInfo.
        post("/app/userDetail/commit", token, "{" + OTHER_INFO + ",'budgetAmount':1000}")
                .andExpect(jsonPath("$.result").value(true));

        get("/app/user/info", token).andExpect(jsonPath("$.user.detailStatus").value("A"));
        get("/app/userDetail/info", token).andExpect(jsonPath("$.userDetail.idNo").value("11010519491231002X"))
                .andExpect(jsonPath("$.userDetail.bankName").value("工商银行"))
                .andExpect(jsonPath("$.userDetail.contactName2").value("王五"))
                .andExpect(jsonPath("$.userDetail.budgetAmount").value(1000));
    }
}
