package com.soldatia.center.api.dto.user;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A mini-program user and the user id it belongs to.
 */
@Data
public class WechatUserDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private String miniOpenId;

    private String unionId;

    private String nickName;
}
