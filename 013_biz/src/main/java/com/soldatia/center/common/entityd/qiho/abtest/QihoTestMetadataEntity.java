/*
 * Plain Lombok data holder in which every field is a nullable wrapper, and equals and hashCode
 * compare all of them.
 */
package com.soldatia.center.common.entityd.qiho.abtest;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_test_metadata.
 */
@Data
public class QihoTestMetadataEntity {

    private Long id;

    private Long itemId;

    private String metadataType;

    private String metadataKey;

    private String metadataValue;

    private Integer skinType;

    private Date gmtCreate;

    private Date gmtModified;
}
