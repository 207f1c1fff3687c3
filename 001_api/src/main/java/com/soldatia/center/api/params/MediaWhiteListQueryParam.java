package com.soldatia.center.api.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of the media white list (each one only when set; the name matches in part), and the page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MediaWhiteListQueryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private String appName;
}
