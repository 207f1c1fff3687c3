/*
 * Declares two lookups of a carrier logistics entity, one by a code and one by an internal
 * logistics code.
 */
package com.soldatia.center.biz.service.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.Express100LogisticsEntity;

public interface Express100LogisticsService {

    Express100LogisticsEntity findByCode(String code);

    Express100LogisticsEntity findByBaiqiLogisticsCode(String baiqiLogisticsCode);
}
