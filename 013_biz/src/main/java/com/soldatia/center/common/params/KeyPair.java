package com.soldatia.center.common.params;

import lombok.Data;

/**
 * Two values kept together under a first and a second key.
 */
@Data
public class KeyPair<F, S> {

    private F firstKey;

    private S secondKey;
}
