/*
 * Handles one SMS delivery report for a previously committed SMS. The provider status is first
 * mapped to a baiqi code, and then the order snapshot decides what happens next. A to-approve
 * order with a blank process way goes through the shot-order engine. A to-approve order whose
 * anti-cheat records include the SMS rule is either audited and updated, or only updated.
 * Afterwards the mobile status is pushed to configured merchants, and the report is stored while
 * its commit row is deleted, all in one QIHO transaction.
 */
package com.soldatia.center.biz.service.sms.impl;

import cn.com.duiba.wolf.perf.timeprofile.DBTimeProfile;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.sms.ChuangLanSmsReportDto;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;
import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.biz.engine.impl.ShotOrderEngine;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.sms.ChuangLanService;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.ChuangLanSmsCommitMapper;
import com.soldatia.center.common.daoh.qiho.ChuangLanSmsReportMapper;
import com.soldatia.center.common.daoh.qiho.anticheate.AnticheateMapper;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.ChuangLanSmsCommitEntity;
import com.soldatia.center.common.entityd.qiho.ChuangLanSmsReportEntity;
import com.soldatia.center.common.entityd.qiho.anticheate.AnticheateEntity;
import com.soldatia.center.common.util.HttpClientUtil;
import com.soldatia.center.common.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 创蓝短信状态报告处理实现
 *
 */
@Service
public class ChuangLanServiceImpl implements ChuangLanService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChuangLanServiceImpl.class);

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Resource
    private ShotOrderEngine shotOrderEngine;

    @Autowired
    ChuangLanSmsCommitMapper chuangLanSmsCommitMapper;
    @Autowired
    ChuangLanSmsReportMapper chuangLanSmsReportMapper;
    @Autowired
    AnticheateMapper anticheateMapper;
    @Resource
    private OrderService orderService;

    /**
     * Target URL for the mobile status push made in pushMobileToSSJX.
     */
    @Value("${qiho.ssjx.sms.status.push}")
    private String pushUrl;

    /**
     * A string of merchant ids, parsed on every push by StringUtil.stringToListOrderByIds; only
     * orders of these merchants get a push.
     */
    @Value("${qiho.order.ssjx.merchantid}")
    private String ssjxMerchartId;

    /**
     * Any Exception rolls back the audit, the anti-cheat update and the report insert/delete
     * together. A failed push is caught inside pushMobileToSSJX, so it never triggers a rollback.
     */
    @Override
    @Transactional(value = "QIHO",rollbackFor = Exception.class)
    public void processReport(ChuangLanSmsCommitEntity commitEntity, ChuangLanSmsReportDto dto) {
        DBTimeProfile.enter("invoke ChuangLanService.processReport");
        // Shared by both branches and the push. The else branch adds "update" set to "baiqi", and
        // the push adds phone, status and send time, so an order that went through the engine is
        // pushed without the update key.
        Map<String,String> map = new HashMap<>();

        //短信代码转换返回的短信编码
        String status = dto.getStatus();

        //通过短信编码，获取命中的短信编码
        String baiqiCode = getBaiqiCode(status);

        LOGGER.info("返回的短信码为:{} ,命中的短信码为:{},orderId: {} ,mobile: {} ,handlerStatus:{}", status, baiqiCode, commitEntity.getOrderId(), dto.getMobile(), commitEntity.getHandlerStatus());

        // When no snapshot exists, order handling and the push are both skipped, but the report is
        // still saved and the commit row deleted below.
        QihoOrderSnapshotEntity entity = qihoOrderSnapshotDAO.findByOrderId(commitEntity.getOrderId());
        if (entity != null) {

            //第一种情况，待审核，并且没有命中过规则，走一遍规则
            if (StringUtils.equals(entity.getOrderStatus(), OrderStatusEnum.TO_APPROVE.getCode()) && StringUtils.isBlank(entity.getOrderProcessWay())) {

                LOGGER.info("接收到创蓝消息启动踢单规则， orderId： {} ", entity.getOrderId());
                // The snapshot is copied into a DTO so the engine receives the mapped code as
                // smsRetCode without the entity itself being changed.
                OrderSnapshotDto orderSnapshotDto = BeanUtils.copy(entity, OrderSnapshotDto.class);
                orderSnapshotDto.setSmsRetCode(baiqiCode);
                DBTimeProfile.enter("ChuangLanServiceImpl.processReport 踢单规则, orderId: " + entity.getOrderId());
                shotOrderEngine.process(orderSnapshotDto);
                DBTimeProfile.release();

            }
            //其他情况，只有待审核、已有规则命中记录并命中过短信规则时，才修改短信状态
            else {

                // Reached for every status except the to-approve, blank-process-way case. Both
                // predicates below require to-approve with a non-blank process way, so orders in
                // any other status only get the map key and the push.
                List<AnticheateEntity> anticheateEntities = anticheateMapper.selectByOrderId(commitEntity.getOrderId());

                //只命中短信规则，并且短信发送成功的，直接进行发货流程
                if (isOrderToSend(entity, anticheateEntities, baiqiCode)) {
                    // isOrderToSend is tested first, so an order that satisfies both predicates is
                    // audited and then updated, rather than only updated.
                    DBTimeProfile.enter("将待审核的订单变成待发货");
                    LOGGER.info("将待审核的订单变成待发货并修改防作弊信息，orderId： {} ", entity.getOrderId());
                    OrderAuditParams params=new OrderAuditParams();
                    params.setOrderId(commitEntity.getOrderId());
                    // Audit result 1 is what the log above describes as moving the order to
                    // awaiting shipment. The anti-cheat text is updated afterwards in the same
                    // transaction.
                    params.setAuditResult(1);
                    orderService.auditOrder(params);
                    updateAnticheatInfo(baiqiCode, commitEntity);
                    DBTimeProfile.release();
                }
                //命中过短信规则的，只修改短信信息
                else if (isUpdateAnticheat(entity, anticheateEntities, baiqiCode)) {
                    LOGGER.info("订单修改防作弊细信息，orderId： {} ", entity.getOrderId());
                    updateAnticheatInfo(baiqiCode, commitEntity);
                }


                // Set even when neither predicate matched, so any order that skipped the engine
                // carries this flag into the push.
                map.put("update", "baiqi");
            }

            //推送收到的手机号状态给指定商户
            pushMobileToSSJX(entity, map, dto);
        }

        //保存创蓝推送数据信息
        dealChuangLanReportData(dto, commitEntity);

        // Closes the profile opened at the start of the method; each inner enter above is paired
        // with its own release.
        DBTimeProfile.release();
    }

    /**
     * 推送手机号
     *
     * @param entity
     * @param map
     * @param dto
     */
    private void pushMobileToSSJX(QihoOrderSnapshotEntity entity, Map<String, String> map, ChuangLanSmsReportDto dto) {
        // Example: a configured string listing ids 12 and 34 yields [12, 34], and the push runs
        // only when the snapshot's merchant id is in that list.
        List<Long> merchantIds=StringUtil.stringToListOrderByIds(ssjxMerchartId);
        if(merchantIds.contains(entity.getMerchantId())){
            DBTimeProfile.enter("推送华安商贸");
            try{
                map.put("phone", dto.getMobile());
                map.put("msgBacKcode", dto.getStatus());
                // The send time is taken when the push happens, in epoch milliseconds, not from
                // the report itself.
                map.put("sendTime", Long.toString(System.currentTimeMillis()));
                // Any exception from the post is only logged, so the report is still stored and
                // the transaction can still commit.
                HttpClientUtil.sendPost(pushUrl, map);
            }catch (Exception e){
                LOGGER.error("手机号状态推送华安商贸异常， orderId：{}，mobile：{} ", entity.getOrderId() ,dto.getMobile(), e);
            }
            DBTimeProfile.release();
        }
    }

    /**
     * 处理创蓝报告数据
     *
     * @param dto
     * @param commitEntity
     */
    private void dealChuangLanReportData(ChuangLanSmsReportDto dto, ChuangLanSmsCommitEntity commitEntity) {
        DBTimeProfile.enter("处理创蓝报告数据");
        // Fields are copied by name, then status and description are set explicitly into the
        // report-specific fields, and the order id is taken from the commit entity.
        ChuangLanSmsReportEntity reportEntity = BeanUtils.copy(dto, ChuangLanSmsReportEntity.class);
        reportEntity.setReportStatus(dto.getStatus());
        reportEntity.setReportStatusDesc(dto.getStatusDesc());
        reportEntity.setOrderId(commitEntity.getOrderId());
        // 保存推送短信数据
        chuangLanSmsReportMapper.insert(reportEntity);
        // 删除创蓝提交短信数据
        chuangLanSmsCommitMapper.deleteByPrimaryKey(commitEntity.getId());
        // Runs after the insert and delete, so the commit row is removed only once its report has
        // been written in this transaction.
        DBTimeProfile.release();
    }

    /**
     * 订单待发货
     * @param entity
     * @param anticheateEntities
     * @param baiqiCode
     * @return
     */
    private boolean isOrderToSend(QihoOrderSnapshotEntity entity, List<AnticheateEntity> anticheateEntities, String baiqiCode) {
        // True only with exactly one anti-cheat record, that record being the SMS rule, and code
        // bq888. Example: one SMS-rule record with bq888 gives true; two records, or code bq001,
        // give false and fall through to isUpdateAnticheat.
        return StringUtils.equals(entity.getOrderStatus(), OrderStatusEnum.TO_APPROVE.getCode()) && StringUtils.isNotBlank(entity.getOrderProcessWay()) && anticheateEntities.size() == 1
                && StringUtils.equals(anticheateEntities.get(0).getRule(),"下单手机号还未成功接收短信") && baiqiCode.equals("bq888");
    }

    /**
     * 订单修改短信信息
     * @param entity
     * @param anticheateEntities
     * @param baiqiCode
     * @return
     */
    private boolean isUpdateAnticheat(QihoOrderSnapshotEntity entity, List<AnticheateEntity> anticheateEntities, String baiqiCode) {
        // Any record carrying the SMS rule is enough, whatever the code. Example: records [another
        // rule, SMS rule] with bq001 give true; an empty list gives false.
        if(StringUtils.equals(entity.getOrderStatus(), OrderStatusEnum.TO_APPROVE.getCode()) && StringUtils.isNotBlank(entity.getOrderProcessWay())) {
            boolean flag=false;
            for(AnticheateEntity an:anticheateEntities){
                if(StringUtils.equals(an.getRule(),"下单手机号还未成功接收短信")){
                    flag=true;
                    break;
                }
            }
            return flag;
        }
        return false;
    }

    /**
     * Builds a partial record keyed by order id, with the rule text identifying which entry to
     * change and newRule holding the text for the mapped code.
     */
    private void updateAnticheatInfo(String baiqiCode, ChuangLanSmsCommitEntity commitEntity) {

        AnticheateEntity record = new AnticheateEntity();
        record.setOrderId(commitEntity.getOrderId());
        record.setRule("下单手机号还未成功接收短信");
        // The replacement text comes from SmsMobileStatusEnum for the baiqi code, so each outcome
        // code writes its own text.
        record.setNewRule(SmsMobileStatusEnum.getUpdateTextByCode(baiqiCode));
        anticheateMapper.updateByOrderId(record);
    }

    /**
     * 匹配短信状态码返回百岐码
     *
     * @param status
     * @return
     */
    @NotNull
    private String getBaiqiCode(String status) {
        // Exact matches are checked before prefixes, so "MK:0001" yields bq003 even though it
        // starts with "MK". By contrast "MK:0002" yields bq001, and an unlisted value such as
        // "XYZ" yields bq000.
        String baiqiCode;
        if (status.equals("ERRNUM")
                || status.equals("SGIP:1")
                || status.equals("MN:0001")
                || status.equals("MK:0001")
                || status.equals("CB:0001")
                || status.equals("6640")
                || status.equals("0006")
                || status.equals("XL:169")
                || status.equals("1")
                || status.equals("10")
                || status.equals("67")
                || status.equals("61")
                || status.equals("72")
                || status.equals("101")
                || status.equals("-1")
                || status.equals("RP:1")
                || status.equals("Deliver")
                || status.equals("LT:0001")
                ) {
            baiqiCode = "bq003";
        }
        else if (status.equals("MBBLACK")) {
            // Only this exact status maps to bq002.
            baiqiCode = "bq002";
        }
        else if (status.startsWith("MK")
                || status.startsWith("MI")
                || status.startsWith("MN")
                || status.startsWith("SGIP")
                || status.startsWith("UNDELIV")
                || status.startsWith("CU")
                || status.startsWith("RP:")
                || status.equals("0005")
                || status.equals("IB:0064")
                || status.equals("4")
                || status.equals("54")
                || status.equals("51")
                || status.equals("-37")
                || status.equals("53")
                || status.equals("4716")
                || status.equals("0007")
                || status.equals("5")
                || status.equals("50")
                || status.equals("45")
                || status.equals("36")
                || status.equals("56")
                || status.equals("213")
                || status.equals("ID:0102")
                || status.equals("SPMSERR:102")
                ) {
            // Matches by prefix or exact value. Example: "UNDELIV" or "RP:5" map here, while
            // "RP:1" was already caught as bq003.
            baiqiCode = "bq001";
        }
        //成功
        else if (status.equals("DELIVRD")) {
            // bq888 is the only code that isOrderToSend accepts for moving an order straight to
            // shipment.
            baiqiCode = "bq888";
        } else {
            // Fallback for any status not listed above.
            baiqiCode = "bq000";
        }
        return baiqiCode;
    }
}
