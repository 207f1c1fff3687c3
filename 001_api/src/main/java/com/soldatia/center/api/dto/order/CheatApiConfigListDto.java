/*
 * Serializable data holder for one row of a config listing: its id, type, name, creator, debug
 * outcome and message, description and creation time. Lombok generates the accessors, equality and
 * string form.
 */
package com.soldatia.center.api.dto.order;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * Equality and hash code compare every instance field, gmtCreate included, but not the static
 * serialVersionUID.
 */
@Data
@EqualsAndHashCode
public class CheatApiConfigListDto implements Serializable {

    /**
     * A fixed serial version keeps serialized forms matching while the fields stay the same.
     */
    private static final long serialVersionUID = 1598648242523066794L;
    /**
     * 主键ID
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
     * 配置创建人
     */
    private String configCreator;
    /**
     * 调试结果
     */
    private Integer debugResult;
    /**
     * 调试信息
     */
    private String debugInfo;
    /**
     * 配置描述
     */
    private String configComment;
    /**
     * 创建时间
     */
    private Date gmtCreate;
}
