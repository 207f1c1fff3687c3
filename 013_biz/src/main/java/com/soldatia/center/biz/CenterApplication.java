package com.soldatia.center.biz;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.sql.DataSource;

import com.soldatia.center.api.util.NowPayAppUtil;
import com.soldatia.center.api.util.WechatPayAppUtil;
import com.soldatia.center.common.params.AliPayParam;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * The start of the order and merchant centre: scans com.soldatia.center, the MyBatis DAOs and
 * mappers of common.dao and common.daoh, and makes the beans the code injects.
 */
@SpringBootApplication(scanBasePackages = "com.soldatia.center")
@MapperScan({"com.soldatia.center.common.dao", "com.soldatia.center.common.daoh"})
public class CenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(CenterApplication.class, args);
    }

    @Bean(destroyMethod = "shutdown")
    public ExecutorService executorService() {
        return Executors.newFixedThreadPool(8);
    }

    /** The transaction manager that @Transactional("QIHO") names, on the one database. */
    @Bean("QIHO")
    public DataSourceTransactionManager qihoTransactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    /** Alipay's return and notify addresses, from the settings alipay.*. */
    @Bean
    @ConfigurationProperties("alipay")
    public AliPayParam aliPayParam() {
        return new AliPayParam();
    }

    /** NowPay's app, key and addresses, from the settings nowpay.*; its getters are static. */
    @Bean
    @ConfigurationProperties("nowpay")
    public NowPayAppUtil nowPayAppUtil() {
        return new NowPayAppUtil();
    }

    /** WeChat pay's app, merchant, keys and notify address, from the settings wechat.*; its setters are static. */
    @Autowired
    public void wechatPaySettings(Environment env) {
        WechatPayAppUtil.setAppId(env.getProperty("wechat.appId"));
        WechatPayAppUtil.setMchId(env.getProperty("wechat.mchId"));
        WechatPayAppUtil.setSecret(env.getProperty("wechat.secret"));
        WechatPayAppUtil.setAppSecret(env.getProperty("wechat.appSecret"));
        WechatPayAppUtil.setNotifyUrl(env.getProperty("wechat.notifyUrl"));
    }
}
