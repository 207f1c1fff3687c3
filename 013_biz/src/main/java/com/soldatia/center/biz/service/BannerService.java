/*
 * Declares banner lookups and writes keyed by ID or a position string; the write, sort and count
 * methods return plain int values set by the implementation.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.BannerDto;

import java.util.List;

public interface BannerService {
    BannerDto findById(Long id);
    /**
     * 获取所有Banner
     * @param position
     * @return banner数组
     */
    List<BannerDto> findAllBanners(String position);

    List<BannerDto> findValidBanners(String position);

    int saveBanner(BannerDto banner);

    int deleteBanner(Long id);

    int sortBanner(String orderBy);

    int countBanner(String position);

    int findMaxPayload();
}
