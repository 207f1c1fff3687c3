// Stand-in for the ad platform, another company's service that no registry serves: keeps in
// memory which adverts are stopped, what each advert plan consumed on each day (given by
// POST /tuia/standin/consumptions {day: [details]}), and the trades that
// moved money to or from advertisers' accounts, with each account's balance. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.tuia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.duiba.tuia.core.api.dto.rsp.baiqi.BaiQiAdvertDetailDto;
import cn.com.duiba.tuia.core.api.remoteservice.advert.RemoteAdvertStopService;
import cn.com.duiba.tuia.core.api.remoteservice.baiqi.RemoteBaiQiService;
import cn.com.duiba.wolf.dubbo.DubboResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InMemoryTuiaAdvertService implements RemoteAdvertStopService, RemoteBaiQiService {

    private final Set<Long> stopped = ConcurrentHashMap.newKeySet();

    private final Map<String, List<BaiQiAdvertDetailDto>> detailsByDay = new ConcurrentSkipListMap<>();

    private final Set<String> trades = ConcurrentHashMap.newKeySet();

    private final Map<Long, Long> balances = new ConcurrentHashMap<>();

    @Override
    public DubboResult<Boolean> batchStopAdvertByList(List<Long> advertIds) {
        if (advertIds == null || advertIds.isEmpty()) {
            return DubboResult.failResult("no advert");
        }
        boolean allRunning = true;
        for (Long id : advertIds) {
            allRunning &= stopped.add(id);
        }
        return DubboResult.successResult(allRunning);
    }

    public boolean isStopped(Long advertId) {
        return stopped.contains(advertId);
    }

    /** Records what a plan consumed on the day (yyyy-MM-dd), as the platform's reports would. */
    public void addDetail(String day, BaiQiAdvertDetailDto detail) {
        detailsByDay.computeIfAbsent(day, d -> new CopyOnWriteArrayList<>()).add(detail);
    }

    /** Records what the plans consumed on each day given (yyyy-MM-dd). */
    @PostMapping("/tuia/standin/consumptions")
    public void giveDetails(@RequestBody Map<String, List<BaiQiAdvertDetailDto>> details) {
        details.forEach((day, list) -> list.forEach(detail -> addDetail(day, detail)));
    }

    @Override
    public List<BaiQiAdvertDetailDto> findBaiQiDetail(String startDate, String endDate) {
        List<BaiQiAdvertDetailDto> found = new ArrayList<>();
        detailsByDay.forEach((day, details) -> {
            if (day.compareTo(startDate) >= 0 && day.compareTo(endDate) <= 0) {
                found.addAll(details);
            }
        });
        return found;
    }

    /**
     * A recharge adds the amount to the account, a reversal takes it back and is refused beyond the
     * balance. A trade number already taken is answered true and not moved again.
     */
    @Override
    public synchronized boolean allocateAmount(String baiqiTradeNo, int tradeType, Long accountId, Long amount) {
        if (trades.contains(baiqiTradeNo)) {
            return true;
        }
        long balance = balances.getOrDefault(accountId, 0L);
        long moved = tradeType == 2 ? -amount : amount;
        if (balance + moved < 0) {
            return false;
        }
        balances.put(accountId, balance + moved);
        return trades.add(baiqiTradeNo);
    }

    @Override
    public boolean checkTrade(String baiqiTradeNo) {
        return trades.contains(baiqiTradeNo);
    }
}
