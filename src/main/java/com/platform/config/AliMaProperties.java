package com.platform.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * ali.ma 配置类
 **/
@Data
@ConfigurationProperties(prefix = "ali.ma")
public class AliMaProperties {

	/**
	 * 商户appid
	 */
	private String appId;

	/**
	 * 私钥
	 */
	private String privateKey;

	/**
	 * 支付宝公钥
	 */
	private String pubKey;
}
