package com.soldatia.center.api.dto.abtest;

import java.util.Date;
import java.util.List;

import com.soldatia.center.api.dto.BaseDto;
import lombok.Data;

/**
 * An A/B test plan of an item: its strategies (each a map of metadata type to metadata id, and the
 * percentage of users it gets), its status (PlanStatusEnum), and who last changed it.
 */
@Data
public class TestPlanDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private String planCode;

    private String planName;

    private String planStatus;

    private List<TestPlanDetailDto> planDetails;

    private String updator;

    private Date gmtCreate;

    private Date gmtModified;
}
