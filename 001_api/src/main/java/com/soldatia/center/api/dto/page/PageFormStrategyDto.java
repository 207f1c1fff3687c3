/*
 * Request parameter that pairs a page form strategy code with its form order number, both required
 * through Bean Validation. @NotBlank rejects a null, empty or whitespace-only code and @NotNull
 * rejects a missing number, but only when a validator actually runs, for example through @Valid.
 */
package com.soldatia.center.api.dto.page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

@ApiModel(value = "页面表单策略参数")
public class PageFormStrategyDto implements Serializable {

    @ApiModelProperty(value = "页面表单策略")
    @NotBlank(message = "页面表单策略不能为空")
    private String strategyCode;

    @ApiModelProperty(value = "页面表单顺序")
    @NotNull(message = "页面表单顺序不能为空")
    private Integer formNumber;

    public String getStrategyCode() {
        return strategyCode;
    }

    public void setStrategyCode(String strategyCode) {
        this.strategyCode = strategyCode;
    }

    public Integer getFormNumber() {
        return formNumber;
    }

    public void setFormNumber(Integer formNumber) {
        this.formNumber = formNumber;
    }
}
