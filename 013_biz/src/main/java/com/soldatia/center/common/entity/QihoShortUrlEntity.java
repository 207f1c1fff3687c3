package com.soldatia.center.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_short_url: the code of a short link and the long url it stands for.
 */
@Data
public class QihoShortUrlEntity {

    private Long id;
    private String shortUrl;
    private String longUrl;
    private Date gmtCreate;
    private Date gmtModified;
}
