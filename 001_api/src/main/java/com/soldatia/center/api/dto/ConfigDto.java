package com.soldatia.center.api.dto;

/**
 * A setting kept by name; its members come with the callers that use them.
 */
public class ConfigDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
