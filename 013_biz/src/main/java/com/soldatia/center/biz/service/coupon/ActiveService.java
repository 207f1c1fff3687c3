package com.soldatia.center.biz.service.coupon;

import com.soldatia.center.api.dto.coupon.ActiveDto;
import com.soldatia.center.api.params.ActiveQueryParams;

import java.util.List;

/**
 * Active records. The remote layer pairs countActiveByQuery with findActiveByQuery, so both must
 * apply the same filter from params.
 */
public interface ActiveService {

    /**
     * 新增
     *
     * @param activeDto
     * @return
     */
    Long insert(ActiveDto activeDto);

    /**
     * 更新
     * @param activeDto
     * @return
     */
    Boolean update(ActiveDto activeDto);

    /**
     * 删除
     * @param activeId
     * @return
     */
    Integer delete(Long activeId);

    /**
     * 根据ID获取活动
     * @param activeId
     * @return
     */
    ActiveDto findByActiveId(Long activeId);

    /**
     * 分页查询
     *
     * @param params
     * @return
     */
    List<ActiveDto> findActiveByQuery(ActiveQueryParams params);

    /**
     * 条件查询
     *
     * @param params
     * @return
     */
    Integer countActiveByQuery(ActiveQueryParams params);

    /**
     * 查询当前新人活动
     * @return
     */
    ActiveDto findAbleNewsActive();

}
