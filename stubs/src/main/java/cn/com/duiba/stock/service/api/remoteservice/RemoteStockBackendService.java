// Stand-in for the write side of the stock service, another company's service that no registry
// serves; standin.stock.InMemoryStockService implements it.
package cn.com.duiba.stock.service.api.remoteservice;

import java.util.List;

import cn.com.duiba.stock.service.api.dto.UpdateStockReqDto;
import cn.com.duiba.wolf.dubbo.DubboResult;

public interface RemoteStockBackendService {

    /** Adds each amount to the stock under its stock id (an unknown id starts from 0). */
    DubboResult<Boolean> increaseItemStockBatch(List<UpdateStockReqDto> reqs);
}
