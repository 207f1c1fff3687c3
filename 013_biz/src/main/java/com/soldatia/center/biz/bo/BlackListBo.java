/*
 * Applies a batch of express-blacklist edits for one operator. Deletes run one by one as they are
 * met in the list. Adds are gathered per company and written after the loop, with one batch call
 * per company. The total is the successful deletes plus each batch call's returned number, and it
 * is logged with the operator.
 */
package com.soldatia.center.biz.bo;

import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.ExpressBlackListOperationParams;
import com.soldatia.center.biz.service.BlackListService;
import com.soldatia.center.common.util.AppLogUtil;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BlackListBo {

    private static final Logger LOGGER = LoggerFactory.getLogger(BlackListBo.class);

    @Autowired
    private BlackListService blackListService;

    /**
     * Deals a batch of the express blacklist: ADD_TYPE values are added per company (repeats
     * once), DELETE_TYPE values removed; other rows and rows without a single company are passed
     * over. Returns how many entries were added or removed.
     */
    public Integer batchExpressBlackList(String operator, List<ExpressBlackListOperationParams> list) {
        // EnumMap keeps the companies in enum order for the batch calls. LinkedHashSet drops a
        // repeated value for the same company and keeps first-seen order, so A, A, B for one
        // company become one call with A and B.
        Map<ExpressCompanyEnum, Set<String>> adds = new EnumMap<>(ExpressCompanyEnum.class);
        int count = 0;
        // A null list throws NullPointerException here.
        for (ExpressBlackListOperationParams params : list) {
            ExpressCompanyEnum company = params.getCompanyEnum();
            // Rows for ALL, which is not a single company, and rows with no company are skipped
            // without counting.
            if (company == null || company == ExpressCompanyEnum.ALL) {
                continue;
            }
            if (Objects.equals(params.getDataType(), ExpressBlackListOperationParams.ADD_TYPE)) {
                // Adds wait until the loop ends, so a delete of the same value later in the batch
                // runs before that add is written.
                adds.computeIfAbsent(company, c -> new LinkedHashSet<>()).add(params.getBkValue());
            } else if (Objects.equals(params.getDataType(), ExpressBlackListOperationParams.DELETE_TYPE)) {
                Long id = blackListService.findOneBlack(company, params.getBkValue());
                // A delete counts only when an entry was found and deleteById reports success; a
                // value with no entry is passed over silently.
                if (id != null && blackListService.deleteById(id, QueryBlackListTypeEnum.EXPRESS_COMPANY)) {
                    count++;
                }
            }
        }
        for (Map.Entry<ExpressCompanyEnum, Set<String>> entry : adds.entrySet()) {
            // One call per company with its de-duplicated values, and the returned number is added
            // to the count as given.
            count += blackListService.batchAddExpressBlackList(entry.getKey(), entry.getValue());
        }
        AppLogUtil.info(LOGGER, "快递黑名单批量处理, operator={}, 变更{}条", operator, count);
        return count;
    }
}
