// Stand-in for the ad platform's service for this platform's adverts, another company's service
// that no registry serves; standin.tuia.InMemoryTuiaAdvertService implements it.
package cn.com.duiba.tuia.core.api.remoteservice.baiqi;

import java.util.List;

import cn.com.duiba.tuia.core.api.dto.rsp.baiqi.BaiQiAdvertDetailDto;

public interface RemoteBaiQiService {

    /** What each advert plan consumed on the days from startDate to endDate (yyyy-MM-dd, inclusive). */
    List<BaiQiAdvertDetailDto> findBaiQiDetail(String startDate, String endDate);

    /** Moves an amount to or from an advertiser's account (tradeType 1 recharge, 2 reversal); false when refused. */
    boolean allocateAmount(String baiqiTradeNo, int tradeType, Long accountId, Long amount);

    /** Whether the platform holds the trade of that number. */
    boolean checkTrade(String baiqiTradeNo);
}
