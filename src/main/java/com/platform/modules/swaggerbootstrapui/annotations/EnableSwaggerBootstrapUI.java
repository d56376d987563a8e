/*
 * Marker annotation that only imports SwaggerBootstrapUiConfiguration, which component-scans the
 * swaggerbootstrapui web package, so annotating a class registers those beans.
 */
package com.platform.modules.swaggerbootstrapui.annotations;

import com.platform.modules.swaggerbootstrapui.configuration.SwaggerBootstrapUiConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@Import({SwaggerBootstrapUiConfiguration.class})
/**
 * 开启SwaggerBootstrapUI支持,在SpringBoot的启动类上加入该注解即可
 */
public @interface EnableSwaggerBootstrapUI {
}
