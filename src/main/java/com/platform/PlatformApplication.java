/*
 * Starts the Spring Boot application. It turns on Swagger documentation with its bootstrap UI,
 * registers every mapper interface found in any module's dao package, and binds AliMaProperties as
 * configuration. It also supplies a MyBatis-Plus interceptor so that paged queries are rewritten
 * for MySQL.
 */
package com.platform;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.platform.config.AliMaProperties;
import com.platform.modules.swaggerbootstrapui.annotations.EnableSwaggerBootstrapUI;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * 启动类
 */
@SpringBootApplication
@EnableSwagger2
@EnableSwaggerBootstrapUI
@MapperScan("com.platform.modules.*.dao")
@EnableConfigurationProperties(AliMaProperties.class)
public class PlatformApplication {

    public static void main(String[] args) {
        SpringApplication.run(PlatformApplication.class, args);
    }

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this inner interceptor, page() calls such as the message list query would return
        // every row instead of a LIMIT-bounded slice. MYSQL fixes the dialect used to write that
        // clause.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }
}
