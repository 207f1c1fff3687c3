/*
 * Carries one version record of a front-end file between services: its id, when it was created,
 * who made it and the version value. It implements Serializable without a declared
 * serialVersionUID, so Java derives that id from the class shape.
 */
package com.soldatia.center.api.dto.frontfile;

import java.io.Serializable;

/**
 * 前端文件版本信息
 */
public class FrontFileVersionDto implements Serializable {

    /**
     * 版本id
     */
    private Long versionId;

    /**
     * 版本创建时间
     */
    private String versionCreateTime;

    /**
     * 操作人
     */
    private String operator;

    /**
     * 版本值
     */
    private String versionValue;

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    public String getVersionCreateTime() {
        return versionCreateTime;
    }

    /**
     * The creation time is kept as a String, so no date parsing or format check happens here; the
     * text is whatever the caller supplies.
     */
    public void setVersionCreateTime(String versionCreateTime) {
        this.versionCreateTime = versionCreateTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getVersionValue() {
        return versionValue;
    }

    public void setVersionValue(String versionValue) {
        this.versionValue = versionValue;
    }
}
