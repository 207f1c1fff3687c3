// Stand-in for a DTO of the ad platform, another company's service that no registry serves: an
// advert plan and what it consumed (amounts in hundredths of a yuan).
package cn.com.duiba.tuia.core.api.dto.rsp.baiqi;

import java.io.Serializable;

import lombok.Data;

@Data
public class BaiQiAdvertDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long advertId;
    private String advertName;
    private Long planId;
    private String planName;
    private Integer status;
    private Long budgetPerDay;
    private Long consumeTotal;
    private Long exposureCount;
    private Long clickCount;
}
