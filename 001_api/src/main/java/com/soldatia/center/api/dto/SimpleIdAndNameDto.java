/*
 * Pairs an id with a name, as OrderStrategyDto uses for its merchants. Lombok adds a no-arg
 * constructor and an all-args constructor taking id then name.
 */
package com.soldatia.center.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class SimpleIdAndNameDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
}
