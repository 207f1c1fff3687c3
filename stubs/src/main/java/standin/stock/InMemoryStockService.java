// Stand-in for the stock service, another company's service that no registry serves: keeps the
// stock of each stock id in memory, given by POST /stock/standin/stocks {stockId: stock}. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.stock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.duiba.stock.service.api.dto.StockDto;
import cn.com.duiba.stock.service.api.dto.UpdateStockReqDto;
import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import cn.com.duiba.wolf.dubbo.DubboResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InMemoryStockService implements RemoteStockService, RemoteStockBackendService {

    private final Map<Long, Long> stocks = new ConcurrentHashMap<>();

    /** Sets the stock of each stock id given. */
    @PostMapping("/stock/standin/stocks")
    public void giveStocks(@RequestBody Map<Long, Long> given) {
        stocks.putAll(given);
    }

    @Override
    public DubboResult<Long> find(Long stockId) {
        Long stock = stockId == null ? null : stocks.get(stockId);
        return stock == null ? DubboResult.failResult("no stock " + stockId) : DubboResult.successResult(stock);
    }

    @Override
    public DubboResult<Map<Long, Long>> findBatch(List<Long> stockIds) {
        Map<Long, Long> found = new LinkedHashMap<>();
        for (Long id : stockIds) {
            Long stock = id == null ? null : stocks.get(id);
            if (stock != null) {
                found.put(id, stock);
            }
        }
        return DubboResult.successResult(found);
    }

    @Override
    public DubboResult<List<StockDto>> findBatchByIds(List<Long> stockIds) {
        List<StockDto> found = new ArrayList<>();
        for (Map.Entry<Long, Long> e : findBatch(stockIds).getResult().entrySet()) {
            StockDto dto = new StockDto();
            dto.setStockID(e.getKey());
            dto.setStock(e.getValue());
            found.add(dto);
        }
        return DubboResult.successResult(found);
    }

    @Override
    public DubboResult<Boolean> increaseItemStockBatch(List<UpdateStockReqDto> reqs) {
        for (UpdateStockReqDto req : reqs) {
            if (req.getStock() < 0) {
                return DubboResult.failResult("bad stock change");
            }
        }
        for (UpdateStockReqDto req : reqs) {
            stocks.merge(req.getStockId(), (long) req.getStock(), Long::sum);
        }
        return DubboResult.successResult(true);
    }
}
