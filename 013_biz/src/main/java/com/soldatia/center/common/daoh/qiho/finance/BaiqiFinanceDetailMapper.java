/*
 * Reads and writes the ledger lines of tb_baiqi_finance_detail. Each row is one income or
 * expenditure on a finance account, split into total, cash and rebate, tied to an owner through
 * relation_type and relation_id, and keyed by serial_no and finance_trade_no. The merchant queries
 * fix relation_type to 1 and the agent queries fix it to 2, while findByParams leaves it to the
 * caller. Each paged query has a count twin built from the same fragments, so totals agree with
 * pages.
 */
package com.soldatia.center.common.daoh.qiho.finance;

import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_finance_detail.
 */
public interface BaiqiFinanceDetailMapper {

    /**
     * Starts with AND so it can follow a fixed WHERE condition. Both bounds are inclusive, and
     * &gt; and &lt; are escaped because the script is parsed as XML.
     */
    String TIME_WHERE = "<if test='startTime != null'> AND gmt_create &gt;= #{startTime}</if>"
            + "<if test='endTime != null'> AND gmt_create &lt;= #{endTime}</if>";

    /**
     * The where tag drops the leading AND of whichever condition comes first, and drops the clause
     * entirely when no filter is set.
     */
    String PARAM_WHERE = "<where><if test='relationType != null'> AND relation_type = #{relationType}</if>"
            + "<if test='relationId != null'> AND relation_id = #{relationId}</if>" + TIME_WHERE + "</where>";

    /**
     * Newest first; LIMIT and OFFSET are added independently, each only when set.
     */
    String PAGE = " ORDER BY id DESC<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if>";

    /**
     * The return value is the affected row count, not the id; the id goes into entity.id.
     */
    @Insert("INSERT INTO tb_baiqi_finance_detail (finance_id, relation_type, relation_id, serial_no, income_total, "
            + "income_cash, income_rebate, expenditure_total, expenditure_cash, expenditure_rebate, operator, operator_type, "
            + "state, partner_type, finance_trade_no, remark, gmt_create, gmt_modified) VALUES (#{financeId}, #{relationType}, "
            + "#{relationId}, #{serialNo}, #{incomeTotal}, #{incomeCash}, #{incomeRebate}, #{expenditureTotal}, "
            + "#{expenditureCash}, #{expenditureRebate}, #{operator}, #{operatorType}, #{state}, #{partnerType}, "
            + "#{financeTradeNo}, #{remark}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    Long insert(BaiqiFinanceDetailEntity entity);

    /**
     * When one serial number has several rows, the newest is returned.
     */
    @Select("SELECT * FROM tb_baiqi_finance_detail WHERE serial_no = #{serialNo} ORDER BY id DESC LIMIT 1")
    BaiqiFinanceDetailEntity selectBySerialNo(String serialNo);

    /** Rewrites what a detail spent (and its state and remark), e.g. the day's ad cost taken again. */
    @Update("UPDATE tb_baiqi_finance_detail SET expenditure_total = #{expenditureTotal}, expenditure_cash = #{expenditureCash}, "
            + "expenditure_rebate = #{expenditureRebate}, state = #{state}, remark = #{remark}, gmt_modified = NOW() WHERE id = #{id}")
    int updateExpenditureById(BaiqiFinanceDetailEntity entity);

    /** Sets a detail's state, and its remark when one is given. */
    @Update("<script>UPDATE tb_baiqi_finance_detail SET state = #{state}<if test='remark != null'>, remark = #{remark}</if>, "
            + "gmt_modified = NOW() WHERE id = #{id}</script>")
    int updateStateById(BaiqiFinanceDetailEntity entity);

    /**
     * Rows in the given state are listed oldest first, in creation order.
     */
    @Select("SELECT * FROM tb_baiqi_finance_detail WHERE state = #{state} ORDER BY id")
    List<BaiqiFinanceDetailEntity> selectByState(Integer state);

    /**
     * For example, relationId 7 with only startTime set lists merchant 7's details from that
     * moment on, newest first.
     */
    @Select("<script>SELECT * FROM tb_baiqi_finance_detail WHERE relation_type = 1 AND relation_id = #{relationId}"
            + TIME_WHERE + PAGE + "</script>")
    List<BaiqiFinanceDetailEntity> selectFinanceDetailByMerchantId(BaiqiMerchantFreetextParam param);

    /**
     * Same filter as selectFinanceDetailByMerchantId, without ordering or paging.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_finance_detail WHERE relation_type = 1 AND relation_id = #{relationId}"
            + TIME_WHERE + "</script>")
    int countFinanceDetailByMerchantId(BaiqiMerchantFreetextParam param);

    @Select("<script>SELECT * FROM tb_baiqi_finance_detail WHERE relation_type = 2 AND relation_id = #{relationId}"
            + TIME_WHERE + PAGE + "</script>")
    List<BaiqiFinanceDetailEntity> selectFinanceDetailByAgentId(BaiqiMerchantFreetextParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_finance_detail WHERE relation_type = 2 AND relation_id = #{relationId}"
            + TIME_WHERE + "</script>")
    int countFinanceDetailByAgentId(BaiqiMerchantFreetextParam param);

    /**
     * Returns all rows with one trade number, oldest first.
     */
    @Select("SELECT * FROM tb_baiqi_finance_detail WHERE finance_trade_no = #{tradeNo} ORDER BY id")
    List<BaiqiFinanceDetailEntity> selectByTradeNo(String tradeNo);

    @Select("<script>SELECT * FROM tb_baiqi_finance_detail " + PARAM_WHERE + PAGE + "</script>")
    List<BaiqiFinanceDetailEntity> findByParams(BaiqiMerchantFreetextParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_finance_detail " + PARAM_WHERE + "</script>")
    Integer count(BaiqiMerchantFreetextParam param);

    /**
     * Counts the whole table, ignoring every filter.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_finance_detail")
    Integer findIncomeInfoCount();
}
