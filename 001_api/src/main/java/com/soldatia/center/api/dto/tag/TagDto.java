package com.soldatia.center.api.dto.tag;

import com.soldatia.center.api.dto.BaseDto;

/**
 * A tag; no caller reads its members yet.
 */
public class TagDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
