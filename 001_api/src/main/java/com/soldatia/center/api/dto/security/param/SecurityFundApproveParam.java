/*
 * Input for deciding on an application by id, with approve type, processor note and operator id.
 */
package com.soldatia.center.api.dto.security.param;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Can be built with the builder, the all-args constructor or the no-args constructor.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class SecurityFundApproveParam implements Serializable{

    private static final long serialVersionUID = 321209396617425489L;

    private Long id;

    private Integer approveType;

    private String processorComment;

    private Long operatorId;
}
