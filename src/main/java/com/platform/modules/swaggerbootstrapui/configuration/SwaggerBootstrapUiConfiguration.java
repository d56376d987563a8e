package com.platform.modules.swaggerbootstrapui.configuration;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * SwaggerBootstrapUI配置类
 *
 */
@Configuration
@ComponentScan(value = {
        "com.platform.modules.swaggerbootstrapui.web"
})
public class SwaggerBootstrapUiConfiguration {

}
