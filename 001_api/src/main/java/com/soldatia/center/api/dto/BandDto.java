package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;

/**
 * A band (brand) shown on the front page: its name, picture and link, whether it shows, and its
 * place in the order (payload, lowest first).
 */
@Data
public class BandDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    private String img;

    private String url;

    private Boolean showEnable;

    private Integer payload;

    private Date gmtCreate;

    private Date gmtModified;
}
