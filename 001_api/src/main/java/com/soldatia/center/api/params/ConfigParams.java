package com.soldatia.center.api.params;

import java.io.Serializable;

/**
 * A setting to save by name; its members come with the callers that use them.
 */
public class ConfigParams implements Serializable {

    private static final long serialVersionUID = 1L;
}
