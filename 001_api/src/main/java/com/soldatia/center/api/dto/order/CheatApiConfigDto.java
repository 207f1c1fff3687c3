/*
 * Serializable setting for a check against an external API. It records which endpoint and provider
 * domain to watch, which request parameters may be checked, and a compare rule held as key/value
 * strings in otherParams. Lombok @Data generates the accessors.
 */
package com.soldatia.center.api.dto.order;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class CheatApiConfigDto implements Serializable {

    /**
     * An explicit id keeps Java serialization from falling back to a computed one.
     */
    private static final long serialVersionUID = -5059212134613359462L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 配置类型
     */
    private Integer configType;

    /**
     * 配置名称
     */
    private String configName;

    /**
     * 创建人
     */
    private String configCreator;

    /**
     * 最后操作人
     */
    private String configUpdator;

    /**
     * 指标-接口可以校验的参数列表，包含：{"amt":"交易金额","date":"交易日期 yyyy-MM-dd","time":"交易时间 HH:mm:ss"}
     */
    private List<String> checkParams;

    /**
     * 校验的指标接口，例如：/payment/host/checkRisk
     */
    private String apiAddress;

    /**
     * 指标-监控的必须服务商的域名，例如：risk-api.example
     */
    private String serverDomain;

    /**
     * 指标需要比较的值，例如：{"compareKey":"sdkOrderCount","operator":">=","compareValue":"1"}
     */
    private Map<String,String> otherParams;

    /**
     * 策略配置描述
     */
    private String configComment;
}
