/*
 * Serves finance detail records to remote callers through a Spring REST controller: paged detail
 * and historical balance queries, insert of a detail, two counts and a historical balance sync.
 * All methods but one forward straight to FinanceDetailService. findFinanceDetailByMerchantId
 * first chooses between the agent and the merchant lookup from the relation type carried in its
 * parameter.
 */
package com.soldatia.center.biz.remoteservice.impl.finance;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.FinanceDetailDto;
import com.soldatia.center.api.dto.finance.HistoricalBalanceDto;
import com.soldatia.center.api.enums.account.BaiqiAccountTypeEnum;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.api.remoteservice.finance.RemoteFinanceDetailService;
import com.soldatia.center.biz.service.finance.FinanceDetailService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteFinanceDetailServiceImpl implements RemoteFinanceDetailService {

    @Resource
    FinanceDetailService financeDetailService;

    @Override
    public PagenationDto<FinanceDetailDto> findByParams(BaiqiMerchantFreetextParam params) {
        return financeDetailService.findByParams(params);
    }

    @Override
    public Long insert(FinanceDetailDto financeDetailDto) {
        return financeDetailService.insert(financeDetailDto);
    }

    @Override
    public PagenationDto<FinanceDetailDto> findFinanceDetailByMerchantId(BaiqiMerchantFreetextParam pageParam) {
        // The relation type decides which query runs: when it equals the agent account code the
        // parameter is treated as an agent's and findFinanceDetailByAgentId answers; any other
        // value falls through to the merchant lookup below.
        if(BaiqiAccountTypeEnum.AGENT_ACCOUNT.getCode()==pageParam.getRelationType()){
            return financeDetailService.findFinanceDetailByAgentId(pageParam);
        }
        return financeDetailService.findFinanceDetailByMerchantId(pageParam);
    }

    @Override
    public PagenationDto<HistoricalBalanceDto> findHistoricalBalanceByPara(BaiqiMerchantFreetextParam params){
        return financeDetailService.findHistoricalBalanceByPara(params);
    }

    @Override
    public Integer findIncomeInfoCount(){
        return financeDetailService.findIncomeInfoCount();
    }

    @Override
    public Integer findHistoricalBalanceCount() {
        return financeDetailService.findHistoricalBalanceCount();
    }

    @Override
    public Boolean historicalBalanceSync() {
        // Starts the sync in FinanceDetailService and returns its Boolean with no further
        // handling.
        return financeDetailService.historicalBalanceSync();
    }
}
