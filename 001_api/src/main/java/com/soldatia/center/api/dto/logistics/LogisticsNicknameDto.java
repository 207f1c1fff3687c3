package com.soldatia.center.api.dto.logistics;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Another name a logistics company goes by (e.g. "圆通" for YTO).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsNicknameDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long logisticsId;

    private String nickname;
}
