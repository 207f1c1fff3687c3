package com.soldatia.center.api.dto.logistics;

import com.alibaba.fastjson.annotation.JSONField;
import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The answer to the ERP for one synced logistics record: status is an ErpErrorCodeReturnEnum code.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ErpLogisticsSyncAckDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    @JSONField(name = "rec_id")
    private String recId;

    private String status;

    private String message;
}
