/*
 * Holds the extra form entries sent with an order submission as one list, read and replaced
 * through a getter and setter.
 */
package com.soldatia.center.api.params.ordertmp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 提交订单扩展参数
 *
 */
@ApiModel("提交订单扩展参数")
public class OrderExtParam {

  private static final long serialVersionUID = 4648374551610740917L;

  /**
   * 表单数据
   */
  @ApiModelProperty("表单扩展参数")
  private List<OrderExtFormParam> form;


  /**
   * @return form
   */
  public List<OrderExtFormParam> getForm() {
    return form;
  }

  /**
   * Keeps the given list reference as is, so null is accepted and getForm then returns null.
   */
  public void setForm(List<OrderExtFormParam> form) {
    this.form = form;
  }
}
