/*
 * A merchant reduced to id and name, the same two fields that MerchantDto carries, without its
 * delivery code.
 */
package com.soldatia.center.api.dto.merchant;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A merchant's id and name.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantSimpleDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String merchantName;
}
