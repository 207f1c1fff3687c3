package com.soldatia.center.api.dto;

/**
 * A merchant's open interface (app key and secret); no caller reads its members yet.
 */
public class OpenInterfaceDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
