package com.soldatia.center.api.dto.page;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import lombok.Data;

/**
 * A single page: its name, its type, its url and the md5 of its content.
 */
@Data
public class BaiqiPageDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String pageName;

    private Integer pageType;

    private String url;

    private String md5;

    private Date gmtCreate;

    private Date gmtModified;
}
