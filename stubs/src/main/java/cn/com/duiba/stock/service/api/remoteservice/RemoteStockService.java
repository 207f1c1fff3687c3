// Stand-in for the read side of the stock service, another company's service that no registry
// serves; standin.stock.InMemoryStockService implements it.
package cn.com.duiba.stock.service.api.remoteservice;

import java.util.List;
import java.util.Map;

import cn.com.duiba.stock.service.api.dto.StockDto;
import cn.com.duiba.wolf.dubbo.DubboResult;

public interface RemoteStockService {

    /** The stock left under the stock id. */
    DubboResult<Long> find(Long stockId);

    /** Stock id to stock left, for the ids known to the service. */
    DubboResult<Map<Long, Long>> findBatch(List<Long> stockIds);

    /** The stock of each id known to the service. */
    DubboResult<List<StockDto>> findBatchByIds(List<Long> stockIds);
}
