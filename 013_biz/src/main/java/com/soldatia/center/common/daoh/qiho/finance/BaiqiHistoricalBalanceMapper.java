/*
 * Holds balance snapshots per owner and report date in tb_baiqi_historical_balance.
 * historicalBalanceSync writes a batch of snapshots. The finders page through them either filtered
 * by owner and report date or unfiltered, each with a matching count.
 */
package com.soldatia.center.common.daoh.qiho.finance;

import com.soldatia.center.api.params.PageQueryParams;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiHistoricalBalanceEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * tb_baiqi_historical_balance.
 */
public interface BaiqiHistoricalBalanceMapper {

    /**
     * Filters on report_date, not gmt_create. Both bounds are inclusive, and any unset filter is
     * left out.
     */
    String PARAM_WHERE = "<where><if test='relationType != null'> AND relation_type = #{relationType}</if>"
            + "<if test='relationId != null'> AND relation_id = #{relationId}</if>"
            + "<if test='startTime != null'> AND report_date &gt;= #{startTime}</if>"
            + "<if test='endTime != null'> AND report_date &lt;= #{endTime}</if></where>";

    String PAGE = "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if>";

    /**
     * Newest report date first; id breaks ties between owners on the same date, so the page order
     * stays stable.
     */
    @Select("<script>SELECT * FROM tb_baiqi_historical_balance " + PARAM_WHERE + " ORDER BY report_date DESC, id"
            + PAGE + "</script>")
    List<BaiqiHistoricalBalanceEntity> findHistoricalBalanceByPara(BaiqiMerchantFreetextParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_historical_balance " + PARAM_WHERE + "</script>")
    Integer findCountByReportDate(BaiqiMerchantFreetextParam param);

    /**
     * Counts all snapshots, which is the total for findAll.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_historical_balance")
    Integer findHistoricalBalanceCount();

    @Select("<script>SELECT * FROM tb_baiqi_historical_balance ORDER BY id DESC" + PAGE + "</script>")
    List<BaiqiHistoricalBalanceEntity> findAll(PageQueryParams param);

    /** Inserts the snapshots; none inserts nothing. */
    default int historicalBalanceSync(List<BaiqiHistoricalBalanceEntity> list) {
        // The guard avoids an INSERT with no value rows, which an empty list would otherwise
        // render; a null list throws NullPointerException.
        return list.isEmpty() ? 0 : insertList(list);
    }

    /**
     * The whole batch goes in as one multi-row INSERT statement.
     */
    @Insert("<script>INSERT INTO tb_baiqi_historical_balance (relation_type, relation_id, report_date, total_amount, "
            + "cash_amount, rebate_amount, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.relationType}, #{e.relationId}, #{e.reportDate}, "
            + "#{e.totalAmount}, #{e.cashAmount}, #{e.rebateAmount}, NOW(), NOW())</foreach></script>")
    int insertList(@Param("list") List<BaiqiHistoricalBalanceEntity> list);
}
