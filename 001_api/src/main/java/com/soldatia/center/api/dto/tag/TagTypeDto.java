package com.soldatia.center.api.dto.tag;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import lombok.Data;

/**
 * A tag type: the group its tags belong to, bound to item categories.
 */
@Data
public class TagTypeDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String typeName;

    private Date gmtCreate;

    private Date gmtModified;
}
