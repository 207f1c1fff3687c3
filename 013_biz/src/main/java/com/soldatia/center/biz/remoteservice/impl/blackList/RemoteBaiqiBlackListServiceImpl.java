/*
 * Serves blacklist entries over remote calls. Paged queries, counts, deletion and batch addition
 * are delegated to BaiqiBlackListService, whose results are returned unchanged. The page and its
 * count come from separate calls, so a caller building a paged view issues both with the same
 * param.
 */
package com.soldatia.center.biz.remoteservice.impl.blackList;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.params.blacklist.BaiqiBlackListQueryParam;
import com.soldatia.center.api.params.blacklist.BlackListBatchDealParam;
import com.soldatia.center.api.remoteservice.blackList.RemoteBaiqiBlackListService;
import com.soldatia.center.biz.bo.SyncBlackListBo;
import com.soldatia.center.biz.service.blacklist.BaiqiBlackListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBaiqiBlackListServiceImpl implements RemoteBaiqiBlackListService {
    @Autowired
    private BaiqiBlackListService baiqiBlackListService;
    @Autowired
    private SyncBlackListBo syncBlackListBo;
    @Override
    public PagenationDto<BaiqiBlackListDto> queryBlackListPage(BaiqiBlackListQueryParam param) {
        return  baiqiBlackListService.queryPage(param);
    }

    @Override
    public ResultDto<Boolean> deleteBlackList(String name, Long id) {
        // The service takes the id first and the name second, the reverse of this method's
        // parameter order.
        return baiqiBlackListService.deleteBlackList(id,name);
    }

    @Override
    public int queryBlackListPageCount(BaiqiBlackListQueryParam param) {
        return baiqiBlackListService.queryPageCount(param);
    }
    @Override
    public int batchAddBlackList(String dealType, List<BlackListBatchDealParam> list, Long merchantId,String creator) {
        // The arguments are reordered for the service as creator, list, merchantId, dealType, and
        // the int it returns is passed back unchanged.
        return baiqiBlackListService.batchAddBlackList(creator,list,merchantId,dealType);
    }


}
