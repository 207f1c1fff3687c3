/*
 * Declares one lookup returning AMap input-tip entries for the given keywords and city.
 */
package com.soldatia.center.biz.service.amap;

import com.soldatia.center.api.dto.amap.BaiqiAmapTipDto;

import java.util.List;

public interface AmapApiService {
    List<BaiqiAmapTipDto> getAmapTipList(String keywords, String city);
}
