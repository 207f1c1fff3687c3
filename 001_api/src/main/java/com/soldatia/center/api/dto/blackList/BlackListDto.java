package com.soldatia.center.api.dto.blackList;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;

import java.util.Date;

import lombok.Data;

/**
 * An entry of the general blacklist: a value of one QueryBlackListTypeEnum type.
 */
@Data
public class BlackListDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private QueryBlackListTypeEnum type;

    private String bkValue;

    private String remarks;

    private Date gmtCreate;

    private Date gmtModified;
}
