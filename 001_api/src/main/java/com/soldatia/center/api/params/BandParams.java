package com.soldatia.center.api.params;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * A band to save: a new one when id is null, else the band of that id.
 */
@Data
public class BandParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    @NotBlank(message = "品牌名称不能为空")
    private String name;

    private String img;

    private String url;
}
