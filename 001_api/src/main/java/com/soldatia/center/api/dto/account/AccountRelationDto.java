/*
 * Serializable carrier for one account's link to a merchant or shop, holding its id, version sign
 * and name.
 */
package com.soldatia.center.api.dto.account;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is derived from the class shape.
 */
public class AccountRelationDto implements Serializable {
    private Long relationId;        //关联id(商户或门店)

    private String versionSign;     //版本标志

    private String relationName;    //名称

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getVersionSign() {
        return versionSign;
    }

    public void setVersionSign(String versionSign) {
        this.versionSign = versionSign;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
