/*
 * Shared base for the API tests: a full Spring Boot context on an H2 in-memory database in MySQL
 * mode, with MockMvc for requests and JdbcTemplate for arranging and checking rows directly.
 * Helpers send GET and JSON POST requests with an optional token header, fetch the server-side
 * captcha code, and register users. DB_CLOSE_DELAY=-1 keeps the database alive while the context
 * lives, so rows persist between tests and each test must use its own mobile numbers.
 * NON_KEYWORDS=VALUE lets SYS_DICT's VALUE column be used as a plain name.
 */
package com.platform;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.platform.common.captcha.Captcha;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 接口测试基类：H2内存库上的完整Spring上下文
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:platform;MODE=MySQL;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
public abstract class ApiTestBase {
    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    /**
     * The captcha bean is injected so that captchaCode can read the expected answer without
     * decoding the image.
     */
    @Autowired
    private Captcha captcha;

    protected ResultActions get(String url, String token) throws Exception {
        return perform(MockMvcRequestBuilders.get(url), token);
    }

    /**
     * json中的单引号按双引号处理
     */
    protected ResultActions post(String url, String token, String json) throws Exception {
        // Every single quote is replaced, so JSON values sent through this helper cannot
        // themselves contain a single quote.
        return perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')), token);
    }

    private ResultActions perform(MockHttpServletRequestBuilder request, String token) throws Exception {
        // With a null token no header is sent at all, which the unauthorized-request tests rely
        // on.
        return mvc.perform(token == null ? request : request.header("token", token));
    }

    protected static ResultMatcher code(int code) {
        // Matches the code field in the JSON body, not the HTTP status.
        return jsonPath("$.code").value(code);
    }

    /**
     * 取图片验证码，返回服务端为该uuid保存的验证码
     */
    @SuppressWarnings("unchecked")
    protected String captchaCode(String uuid) throws Exception {
        get("/app/common/captcha.jpg?uuid=" + uuid, null);
        // Reads the captcha bean's private codes map by reflection and takes the first array
        // element stored for the uuid. The GET before it is what makes the server store a code for
        // that uuid, so the order matters.
        return (String) ((Map<String, Object[]>) ReflectionTestUtils.getField(captcha, "codes")).get(uuid)[0];
    }

    /**
     * 注册新用户，返回token
     */
    protected String register(String mobile, String password) throws Exception {
        // The mobile doubles as the captcha uuid, giving each registration its own captcha. The
        // request must return code 0, or the test fails here.
        String body = post("/app/user/registerByMobile", null, "{'mobile':'" + mobile + "','password':'" + password
                + "','uuid':'" + mobile + "','captcha':'" + captchaCode(mobile) + "'}").andExpect(code(0))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.token");
    }

    protected String userId(String mobile) {
        // queryForObject throws when no row matches, so call this only after the mobile has been
        // registered.
        return jdbc.queryForObject("SELECT ID FROM MALL_USER WHERE MOBILE = ?", String.class, mobile);
    }
}
