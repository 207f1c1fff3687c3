/*
 * Plain Lombok data holder in which equals and hashCode cover every field, id and timestamps
 * included.
 */
package com.soldatia.center.common.entity.order;

import java.util.Date;

import com.soldatia.center.api.enums.ShotOrder.StrategyType;

import lombok.Data;

/**
 * A row of tb_qiho_order_strategy; deleted rows stay, marked.
 */
@Data
public class QihoOrderStrategyEntity {

    private Long id;
    private String strategyName;
    /**
     * This field is typed as the StrategyType enum, not as a String or number like the other
     * status fields.
     */
    private StrategyType strategyType;
    private String handlerName;
    private String strategyRule;
    private Integer useType;
    private Integer status;
    private Boolean deleted;
    private String creator;
    private String updator;
    private Date gmtCreate;
    private Date gmtModified;
}
