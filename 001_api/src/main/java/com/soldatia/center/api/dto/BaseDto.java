package com.soldatia.center.api.dto;

import java.io.Serializable;

/**
 * Base of the api's transfer objects: serializable, so that they cross remote calls.
 */
public class BaseDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
