package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * Filter of the channels: part of the name.
 */
@Data
public class ChannelParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelName;
}
