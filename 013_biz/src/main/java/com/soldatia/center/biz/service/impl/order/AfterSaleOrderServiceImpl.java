/*
 * Runs after-sale requests raised against order snapshots. Each request carries a stage, and
 * NEXT_STAGES decides which stage it may move to next. SUB_STATUS turns a stage into a sub-status,
 * from which AfterSaleOrderSubStatusEnum derives the overall status, so setStage and updateStage
 * move all three together. save opens a request at TO_APPROVE, updateAfterSaleOrder moves it one
 * allowed step, updateLogistics first steps it to SUBMIT_LOGISTICS, and the two flag methods edit
 * one character of the order's flags string.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.AfterSaleOrderDto;
import com.soldatia.center.api.enums.AfterSaleOrderStageEnum;
import com.soldatia.center.api.enums.AfterSaleOrderStatusEnum;
import com.soldatia.center.api.enums.flag.FlagAftersaleStatusEnum;
import com.soldatia.center.api.enums.flag.OrderSnapshotFlagEnum;
import com.soldatia.center.api.enums.order.AfterSaleOrderSubStatusEnum;
import com.soldatia.center.api.params.AfterSaleQueryParams;
import com.soldatia.center.api.util.OrderSnapshotFlagsUtil;
import com.soldatia.center.biz.service.order.AfterSaleOrderService;
import com.soldatia.center.common.dao.QihoAfterSaleOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoAfterSaleOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class AfterSaleOrderServiceImpl implements AfterSaleOrderService {

    /** The stages each stage may move to; a stage not listed is final. */
    private static final Map<AfterSaleOrderStageEnum, List<AfterSaleOrderStageEnum>> NEXT_STAGES =
            new EnumMap<>(AfterSaleOrderStageEnum.class);

    /** The sub-status of each stage; the status follows from the sub-status. */
    private static final Map<AfterSaleOrderStageEnum, AfterSaleOrderSubStatusEnum> SUB_STATUS =
            new EnumMap<>(AfterSaleOrderStageEnum.class);

    static {
        // A full path with return shipping runs TO_APPROVE, PASS_APPROVE or AGREE,
        // SUBMIT_LOGISTICS, ITEM_RECEIVE, then REFUND_SUCCESS or HAVE_MONEY. CANCEL is reachable
        // only from TO_APPROVE, PASS_APPROVE, AGREE and REJECT_REFUND.
        NEXT_STAGES.put(AfterSaleOrderStageEnum.TO_APPROVE, Arrays.asList(AfterSaleOrderStageEnum.PASS_APPROVE,
                AfterSaleOrderStageEnum.AGREE, AfterSaleOrderStageEnum.REJECT_REFUND, AfterSaleOrderStageEnum.CANCEL));
        NEXT_STAGES.put(AfterSaleOrderStageEnum.PASS_APPROVE,
                Arrays.asList(AfterSaleOrderStageEnum.SUBMIT_LOGISTICS, AfterSaleOrderStageEnum.CANCEL));
        NEXT_STAGES.put(AfterSaleOrderStageEnum.AGREE,
                Arrays.asList(AfterSaleOrderStageEnum.SUBMIT_LOGISTICS, AfterSaleOrderStageEnum.CANCEL));
        // Once logistics are submitted the only way on is ITEM_RECEIVE, so a shipped request
        // cannot be cancelled.
        NEXT_STAGES.put(AfterSaleOrderStageEnum.SUBMIT_LOGISTICS, Arrays.asList(AfterSaleOrderStageEnum.ITEM_RECEIVE));
        // PAY_AGAIN is a detour after receipt; from it only the two refund-done stages follow,
        // never a return to ITEM_RECEIVE.
        NEXT_STAGES.put(AfterSaleOrderStageEnum.ITEM_RECEIVE, Arrays.asList(AfterSaleOrderStageEnum.REFUND_SUCCESS,
                AfterSaleOrderStageEnum.HAVE_MONEY, AfterSaleOrderStageEnum.PAY_AGAIN));
        NEXT_STAGES.put(AfterSaleOrderStageEnum.PAY_AGAIN,
                Arrays.asList(AfterSaleOrderStageEnum.REFUND_SUCCESS, AfterSaleOrderStageEnum.HAVE_MONEY));
        // 申请被拒绝，请重新申请
        NEXT_STAGES.put(AfterSaleOrderStageEnum.REJECT_REFUND,
                Arrays.asList(AfterSaleOrderStageEnum.TO_APPROVE, AfterSaleOrderStageEnum.CANCEL));

        // Every stage that save uses or that NEXT_STAGES can lead to has an entry, so
        // SUB_STATUS.get never yields null in setStage or updateAfterSaleOrder. A stage added to
        // NEXT_STAGES needs a line here too.
        SUB_STATUS.put(AfterSaleOrderStageEnum.TO_APPROVE, AfterSaleOrderSubStatusEnum.TO_COMFIRM);
        SUB_STATUS.put(AfterSaleOrderStageEnum.PASS_APPROVE, AfterSaleOrderSubStatusEnum.TO_BE_RETURN);
        // PASS_APPROVE and AGREE share TO_BE_RETURN, as other pairs below share a sub-status, so
        // only the stage column tells such pairs apart.
        SUB_STATUS.put(AfterSaleOrderStageEnum.AGREE, AfterSaleOrderSubStatusEnum.TO_BE_RETURN);
        SUB_STATUS.put(AfterSaleOrderStageEnum.SUBMIT_LOGISTICS, AfterSaleOrderSubStatusEnum.TO_BE_RECEIVE);
        SUB_STATUS.put(AfterSaleOrderStageEnum.ITEM_RECEIVE, AfterSaleOrderSubStatusEnum.TO_BE_REFUND);
        SUB_STATUS.put(AfterSaleOrderStageEnum.PAY_AGAIN, AfterSaleOrderSubStatusEnum.TO_BE_REFUND);
        SUB_STATUS.put(AfterSaleOrderStageEnum.REFUND_SUCCESS, AfterSaleOrderSubStatusEnum.REFUND_SUCCESS);
        SUB_STATUS.put(AfterSaleOrderStageEnum.HAVE_MONEY, AfterSaleOrderSubStatusEnum.REFUND_SUCCESS);
        SUB_STATUS.put(AfterSaleOrderStageEnum.CANCEL, AfterSaleOrderSubStatusEnum.REFUND_CANCEL);
        SUB_STATUS.put(AfterSaleOrderStageEnum.REJECT_REFUND, AfterSaleOrderSubStatusEnum.REFUND_REJECT);
    }

    @Resource
    private QihoAfterSaleOrderDAO qihoAfterSaleOrderDAO;

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Override
    public String save(AfterSaleOrderDto afterSaleOrderDto) {
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(afterSaleOrderDto.getOrderId());
        if (order == null) {
            throw new IllegalArgumentException("订单不存在 orderId=" + afterSaleOrderDto.getOrderId());
        }
        // Only requests whose status code is TO_COMFIRM or AFTER_SALEING block a new one; an order
        // whose earlier requests have all left those statuses can be raised again.
        if (!findByOrderId(order.getOrderId()).isEmpty()) {
            throw new IllegalStateException("订单已有进行中的售后 orderId=" + order.getOrderId());
        }
        QihoAfterSaleOrderEntity entity = BeanUtils.copy(afterSaleOrderDto, QihoAfterSaleOrderEntity.class);
        // The id is "AS" plus the first 20 hex characters of a random UUID with its dashes
        // removed, 22 characters in all.
        entity.setAfterSaleId("AS" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        // The merchant always comes from the order, overwriting any merchant id in the dto.
        entity.setMerchantId(order.getMerchantId());
        // defaultIfBlank keeps a dto value unless it is null, empty or whitespace. An itemName of
        // "  " is replaced by the order's item name, and the next three fields work the same way.
        entity.setItemName(StringUtils.defaultIfBlank(entity.getItemName(), order.getItemName()));
        entity.setConsumerName(StringUtils.defaultIfBlank(entity.getConsumerName(), order.getConsumerName()));
        entity.setMobile(StringUtils.defaultIfBlank(entity.getMobile(), order.getMobile()));
        entity.setPayType(StringUtils.defaultIfBlank(entity.getPayType(), order.getPayType()));
        // The stored row starts at TO_APPROVE with its matching sub-status and status already set.
        setStage(entity, AfterSaleOrderStageEnum.TO_APPROVE);
        qihoAfterSaleOrderDAO.insert(entity);
        return entity.getAfterSaleId();
    }

    @Override
    public Integer countAfterSaleByQuery(AfterSaleQueryParams params) {
        return qihoAfterSaleOrderDAO.countByQuery(params);
    }

    @Override
    public List<AfterSaleOrderDto> findAfterSaleByQuery(AfterSaleQueryParams params) {
        return toDtos(qihoAfterSaleOrderDAO.findByQuery(params));
    }

    @Override
    public List<AfterSaleOrderDto> findByOrderId(String orderId) {
        return findAll(orderId).stream().filter(e -> AfterSaleOrderStatusEnum.TO_COMFIRM.getCode().equals(e.getAfterSaleStatus())
                || AfterSaleOrderStatusEnum.AFTER_SALEING.getCode().equals(e.getAfterSaleStatus())).collect(Collectors.toList());
    }

    @Override
    public List<AfterSaleOrderDto> findAll(String orderId) {
        return toDtos(qihoAfterSaleOrderDAO.findByOrderId(orderId));
    }

    @Override
    public AfterSaleOrderDto queryAfterSaleById(String afterSaleId) {
        return BeanUtils.copy(qihoAfterSaleOrderDAO.findByAfterSaleId(afterSaleId), AfterSaleOrderDto.class);
    }

    @Override
    public List<AfterSaleOrderDto> queryAfterSaleByIds(List<String> afterSaleIds) {
        if (afterSaleIds == null || afterSaleIds.isEmpty()) {
            return Collections.emptyList();
        }
        return toDtos(qihoAfterSaleOrderDAO.findByAfterSaleIds(afterSaleIds));
    }

    @Override
    public List<AfterSaleOrderDto> getLastAfterSaleOrderByOrderIds(List<String> orderIds) {
        if (orderIds == null || orderIds.isEmpty()) {
            return Collections.emptyList();
        }
        // A LinkedHashMap keeps order ids in the order the DAO returned them, and putIfAbsent
        // keeps only the first row per order id; rows [A-new, B, A-old] give [A-new, B]. Orders
        // with no request are absent from the result.
        Map<String, QihoAfterSaleOrderEntity> last = new LinkedHashMap<>();
        // newest first, so the first one of each order is kept
        qihoAfterSaleOrderDAO.findByOrderIds(orderIds).forEach(e -> last.putIfAbsent(e.getOrderId(), e));
        return toDtos(new ArrayList<>(last.values()));
    }

    @Override
    public Boolean updateAfterSaleOrder(AfterSaleOrderDto afterSaleOrderDto) {
        QihoAfterSaleOrderEntity entity = qihoAfterSaleOrderDAO.findByAfterSaleId(afterSaleOrderDto.getAfterSaleId());
        AfterSaleOrderStageEnum target = AfterSaleOrderStageEnum.getByCode(afterSaleOrderDto.getStage());
        // A missing request, or a target stage code that getByCode does not resolve, returns false
        // without writing.
        if (entity == null || target == null) {
            return false;
        }
        AfterSaleOrderStageEnum from = AfterSaleOrderStageEnum.getByCode(entity.getStage());
        // getOrDefault turns an unresolved current stage, or a final one, into an empty list, so
        // the move is refused before from.getCode() is reached. A request at SUBMIT_LOGISTICS
        // asked to go to CANCEL is also refused here.
        if (!NEXT_STAGES.getOrDefault(from, Collections.emptyList()).contains(target)) {
            return false;
        }
        AfterSaleOrderSubStatusEnum subStatus = SUB_STATUS.get(target);
        // Both the current and the target stage codes go to the DAO, and the status is derived
        // from the target's sub-status as in setStage. Remark and refund amount are taken from the
        // dto as given.
        return qihoAfterSaleOrderDAO.updateStage(entity.getAfterSaleId(), from.getCode(), target.getCode(),
                AfterSaleOrderSubStatusEnum.getStatusByAfterSaleSubStatus(subStatus.getStatus()), subStatus.getStatus(),
                afterSaleOrderDto.getRemark(), afterSaleOrderDto.getRefundAmt()) > 0;
    }

    @Override
    public Boolean updateAfterSaleMetaValue(AfterSaleOrderDto afterSaleOrderDto) {
        return qihoAfterSaleOrderDAO.updateMetaValue(afterSaleOrderDto.getAfterSaleId(), afterSaleOrderDto.getMetaValue()) > 0;
    }

    @Override
    public Boolean updateLogistics(AfterSaleOrderDto afterSaleOrderDto) {
        QihoAfterSaleOrderEntity entity = qihoAfterSaleOrderDAO.findByAfterSaleId(afterSaleOrderDto.getAfterSaleId());
        if (entity == null || StringUtils.isBlank(afterSaleOrderDto.getPostId())) {
            return false;
        }
        AfterSaleOrderStageEnum stage = AfterSaleOrderStageEnum.getByCode(entity.getStage());
        // A request not yet at SUBMIT_LOGISTICS is moved there through updateAfterSaleOrder, so
        // only PASS_APPROVE or AGREE requests get through. One already at SUBMIT_LOGISTICS just
        // has its tracking data rewritten, and one at TO_APPROVE, ITEM_RECEIVE or later returns
        // false.
        if (stage != AfterSaleOrderStageEnum.SUBMIT_LOGISTICS) {
            AfterSaleOrderDto move = new AfterSaleOrderDto();
            move.setAfterSaleId(entity.getAfterSaleId());
            move.setStage(AfterSaleOrderStageEnum.SUBMIT_LOGISTICS.getCode());
            if (!updateAfterSaleOrder(move)) {
                return false;
            }
        }
        return qihoAfterSaleOrderDAO.updateLogistics(entity.getAfterSaleId(), afterSaleOrderDto.getPostId(),
                afterSaleOrderDto.getLogisticCode()) > 0;
    }

    @Override
    public Boolean openAfterSale(String orderId) {
        return setAftersaleFlag(orderId, FlagAftersaleStatusEnum.NONE, null);
    }

    @Override
    public Boolean sponsorAfterSale(String orderId) {
        // Refused while the flag is already HANDLING, so sponsoring the same order a second time
        // returns false.
        return setAftersaleFlag(orderId, FlagAftersaleStatusEnum.HANDLING, FlagAftersaleStatusEnum.HANDLING);
    }

    /** Sets the after-sale flag of the order, unless the order is missing or its flag is at "unless" already. */
    private boolean setAftersaleFlag(String orderId, FlagAftersaleStatusEnum status, FlagAftersaleStatusEnum unless) {
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(orderId);
        if (order == null) {
            return false;
        }
        OrderSnapshotFlagEnum flag = OrderSnapshotFlagEnum.AFTERSALE_STATUS;
        // A null flags string counts as empty and is right-padded with '0' to at least the flag's
        // position, so the character at that position always exists; for position 3, "1" becomes
        // "100".
        String flags = StringUtils.rightPad(StringUtils.defaultString(order.getFlags()), flag.getPos(), '0');
        Integer current = OrderSnapshotFlagsUtil.parseFlag(flags, flag);
        if (unless != null && current == unless.getStatus()) {
            return false;
        }
        // Positions are 1-based: the character at index pos-1 is replaced by the status's string
        // form and the rest is kept. For a flag at position 2 and status 1, "100" becomes "110".
        String updated = flags.substring(0, flag.getPos() - 1) + status.getStatus() + flags.substring(flag.getPos());
        // The whole string, padding included, is written back; false when no row was updated.
        return qihoOrderSnapshotDAO.updateFlags(orderId, updated) > 0;
    }

    private static void setStage(QihoAfterSaleOrderEntity entity, AfterSaleOrderStageEnum stage) {
        String subStatus = SUB_STATUS.get(stage).getStatus();
        entity.setStage(stage.getCode());
        entity.setAfterSaleSubStatus(subStatus);
        entity.setAfterSaleStatus(AfterSaleOrderSubStatusEnum.getStatusByAfterSaleSubStatus(subStatus));
    }

    private static List<AfterSaleOrderDto> toDtos(List<QihoAfterSaleOrderEntity> entities) {
        return BeanUtils.copyList(entities, AfterSaleOrderDto.class);
    }
}
