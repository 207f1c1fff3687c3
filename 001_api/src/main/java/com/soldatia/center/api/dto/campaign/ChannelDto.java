/*
 * Carries a campaign channel's name and who created and last updated it. It implements
 * Serializable directly instead of extending BaseDto, so it shares no base type with the other
 * dtos.
 */
package com.soldatia.center.api.dto.campaign;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A channel of the media campaigns.
 */
@Data
public class ChannelDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String channelName;

    private String creator;

    private String updator;

    private Date gmtCreate;

    private Date gmtModified;
}
