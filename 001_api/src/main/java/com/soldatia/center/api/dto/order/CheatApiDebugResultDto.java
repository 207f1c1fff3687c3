/*
 * Serializable pair that carries a debug run's numeric result and its message text. It is built
 * either empty and then set, or in one step.
 */
package com.soldatia.center.api.dto.order;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

/**
 * The all-arguments constructor takes debugResult first and debugInfo second, in field order.
 */
@Data
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class CheatApiDebugResultDto implements Serializable {

    private static final long serialVersionUID = -2532487464425025320L;

    private Integer debugResult;
    private String debugInfo;

}
