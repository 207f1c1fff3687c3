package com.soldatia.center.common.entityd.qiho.page;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_page: a single page.
 */
@Data
public class BaiqiPageEntity {

    private Long id;

    private String pageName;

    private Integer pageType;

    private String url;

    private String md5;

    private Date gmtCreate;

    private Date gmtModified;
}
