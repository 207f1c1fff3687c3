/*
 * Drives a temporary order toward a formal order through event-bus handlers. A creation event
 * inserts the order's item info, then runs an IP/mobile location check, a blacklist check and the
 * filter rules, then sends an SMS. Unless the phone must be checked and the SMS channel will send
 * a report, business validation follows and a to-formal event is posted. A later SMS report
 * resumes that path for orders still awaiting filtering, checking phone status first. The
 * to-formal handler reloads the temporary order and creates the formal order with channel info,
 * filling a missing app id from a remote activity-order lookup.
 */
package com.soldatia.center.biz.subscribe;

import cn.com.duiba.tuia.activity.center.api.dto.ActivityOrderDto;
import cn.com.duiba.tuia.activity.center.api.remoteservice.RemoteActivityOrderService;
import cn.com.duiba.wolf.dubbo.DubboResult;
import cn.com.duiba.wolf.perf.timeprofile.DBTimeProfile;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.baiqi.shield.center.api.dto.BlackListCheckDto;
import com.baiqi.shield.center.api.param.BlackListCheckParam;
import com.baiqi.shield.center.api.remoteservice.blacklist.RemoteShieldBlackListService;
import com.google.common.eventbus.Subscribe;
import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderItemDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.dto.sms.ChuangLanSmsReportDto;
import com.soldatia.center.api.dto.strategy.FilterOrderCheckDto;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.api.enums.ordertmp.OrderTmpRiskCheckFailEnum;
import com.soldatia.center.api.enums.ordertmp.OrderTmpStatusEnum;
import com.soldatia.center.biz.engine.impl.FilterOrderEngine;
import com.soldatia.center.biz.event.ChuangLanReportReceiveEvent;
import com.soldatia.center.biz.event.OrderTmpCreateEvent;
import com.soldatia.center.biz.event.OrderTmpToFormalEvent;
import com.soldatia.center.biz.service.ItemDetailRecordService;
import com.soldatia.center.biz.service.impl.check.IPMobileCheckService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.order.OrderStrategyService;
import com.soldatia.center.biz.service.ordersms.OrderSmsService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;
import com.soldatia.center.common.annotations.BizEventListener;
import com.soldatia.center.common.dao.QihoOrderItemInfoDAO;
import com.soldatia.center.common.entity.order.QihoOrderItemInfoEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;
import com.soldatia.center.common.support.BizEventBus;
import com.soldatia.center.common.util.StringUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@BizEventListener
public class OrderTmpSubscribe {

	private static final Logger LOGGER = LoggerFactory.getLogger(OrderTmpSubscribe.class);

	@Autowired
	private OrderTmpService orderTmpService;
	@Autowired
	private BizEventBus eventBus;
	@Autowired
	private OrderService orderService;
	@Autowired
	private RemoteShieldBlackListService remoteShieldBlackListService;
	@Autowired
	private FilterOrderEngine filterOrderEngine;
	@Autowired
	private OrderSmsService orderSmsService;
	@Autowired
	private OrderStrategyService orderStrategyService;
	@Autowired
	IPMobileCheckService ipMobileCheckService;
	@Autowired
	private ItemDetailRecordService itemDetailRecordService;
	@Autowired
	private QihoOrderItemInfoDAO qihoOrderItemInfoDAO;
    @Autowired
    private RemoteActivityOrderService remoteActivityOrderService;

	/**
	 * 临时订单创建事件处理
	 * 
	 * @param event
	 */
	@Subscribe
	public void processOrderTmpCreateEvent(OrderTmpCreateEvent event) {
		// Each enter on this profiler needs a matching release; this outer section is released on
		// every return below and at the end of the method.
		DBTimeProfile.enter("临时订单创建事件处理， orderId= " + event.getOrderId());
		String orderId = event.getOrderId();
		OrderTmpDetailDto orderTmpDetailDto = orderTmpService.findByOrderId(orderId);
		// When no temporary order exists for the id, nothing is written and no check runs.
		if (null == orderTmpDetailDto) {
			DBTimeProfile.release();
			return;
		}

		// One temporary order gives two views: a snapshot for the location check, and an order DTO
		// whose item part is copied into the item info row.
		OrderSnapshotDto orderSnapshotDto = BeanUtils.copy(orderTmpDetailDto, OrderSnapshotDto.class);
		OrderDto order = buildOrder(orderTmpDetailDto);
		QihoOrderItemInfoEntity qihoOrderItemInfo = BeanUtils.copy(order.getOrderItem(), QihoOrderItemInfoEntity.class);
		qihoOrderItemInfo.setOrderId(orderId);
		// The detail record id is looked up from the item id and the order's plan code before the
		// row is inserted.
		Long detailRecordId = itemDetailRecordService.getDetailRecordId(qihoOrderItemInfo.getItemId(), order.getPlanCode());
		qihoOrderItemInfo.setDetailRecordId(detailRecordId);
		// The item info row is inserted before any risk check, so it exists even for orders later
		// marked invalid or stopped by the filter.
		qihoOrderItemInfoDAO.insert(qihoOrderItemInfo);

		DBTimeProfile.enter("ip手机号归属地检测");
		// A failing location check is only logged, so the blacklist and filter checks still run.
		try {
			ipMobileCheckService.checkToSave(orderSnapshotDto);
		} catch (Exception e) {
			LOGGER.error("ip手机号归属地检测异常，orderId：{}", orderId, e);
		}
		DBTimeProfile.release();

		// 1.检测黑名单

		DBTimeProfile.enter("黑名单校验");
		boolean blackListCheckResult = blackListCheck(orderTmpDetailDto);
		DBTimeProfile.release();

		// A false blacklist result marks the order invalid with the blacklist reason and ends
		// processing.
		if (!blackListCheckResult) {
			orderTmpService.updateOrderTmpToInvalid(orderId, "黑名单不通过", OrderTmpRiskCheckFailEnum.BLACKLIST_FAIL);
			DBTimeProfile.release();
			return;
		}
		// 2.检测订单是否有效
		DBTimeProfile.enter("过滤规则同步校验");
		boolean filterResult = filterOrderCheck(orderTmpDetailDto);
		DBTimeProfile.release();
		// A true filter result ends processing here, and this handler leaves the order's status
		// unchanged.
		if (filterResult) {
			DBTimeProfile.release();
			return;
		}
		// 3.发送短信

		SmsTypeEnum smsType = orderSmsService.sendMessage(orderTmpDetailDto);
		// Whether phone status must be checked is decided per merchant under the filter-order rule
		// strategy.
		boolean needPhoneCheck = orderStrategyService.needCheckPhoneStatues(orderTmpDetailDto.getMerchantId(), StrategyType.FILTER_ORDER_RULE);
		// 发送短信成功,并且需要手机号校验， 并且短信通道需要推送短信报告时，不走下面流程
		if ((null != smsType) && smsType.isNeedReport() && needPhoneCheck) {
			// The order waits here; chuangLanReportReceiveEvent picks it up again when the SMS
			// report arrives.
			LOGGER.info("需要手机号校验 且 短信通道可以推送消息报告时 流程暂时结束,orderId,{}", orderId);
		} else {

			// If business validation returns false, nothing more happens to the order in this
			// handler.
			DBTimeProfile.enter("业务校验");
			// 4.业务校验,保存正式订单
			boolean result = orderTmpService.bizValidate(orderTmpDetailDto);
			DBTimeProfile.release();
			if (result) {
				OrderTmpToFormalEvent toFormalEvent = new OrderTmpToFormalEvent();
				toFormalEvent.setOrderId(orderId);
				// The formal order is created in processOrderTmpToFormal, reached through the
				// event bus rather than a direct call.
				eventBus.post(toFormalEvent);
				LOGGER.info("临时订单创建事件将订单变更为正式订单，orderId： {} ", orderId);
			}

		}
		DBTimeProfile.release();
	}


	/**
	 * Sends the order's item, mobile and merchant to the remote blacklist service; the caller
	 * treats a false result as a failed check.
	 */
	private boolean blackListCheck(OrderTmpDetailDto orderTmpDetailDto) {
		BlackListCheckParam blackListCheckParam = new BlackListCheckParam();
		blackListCheckParam.setItemId(orderTmpDetailDto.getItemId());
		blackListCheckParam.setMobile(orderTmpDetailDto.getMobile());
		blackListCheckParam.setMerchantId(orderTmpDetailDto.getMerchantId());
		BlackListCheckDto blackListCheckDto = remoteShieldBlackListService.checkBlackList(blackListCheckParam);
		return blackListCheckDto.getCheckResult();
	}

	/**
	 * Runs the filter engine on a fresh snapshot copy; the engine writes its verdict into the
	 * check DTO, which is read after process returns.
	 */
	private boolean filterOrderCheck(OrderTmpDetailDto orderTmpDetailDto) {
		OrderSnapshotDto orderSnapshotDto = BeanUtils.copy(orderTmpDetailDto, OrderSnapshotDto.class);
		FilterOrderCheckDto filterOrderCheckDto = new FilterOrderCheckDto();
		filterOrderCheckDto.setOrderSnapshotDto(orderSnapshotDto);
		filterOrderEngine.process(filterOrderCheckDto);
		return filterOrderCheckDto.isCheckResult();
	}

	/**
	 * Reloads the temporary order by id so the formal order is built from its stored state; a
	 * missing order is only logged.
	 */
	@Subscribe
	public void processOrderTmpToFormal(OrderTmpToFormalEvent event) {
		String orderId = event.getOrderId();
		OrderTmpDetailDto orderTmpDetailDto = orderTmpService.findByOrderId(orderId);
		if (null == orderTmpDetailDto) {
			LOGGER.warn("临时订单变更为正式订单失败，临时订单不存在，orderId：{}", orderId);
			return;
		}
		orderService.createOrderFromTmp(buildOrder(orderTmpDetailDto), buildChannel(orderTmpDetailDto), orderTmpDetailDto.getPayType());
	}

	/**
	 * Resumes the creation flow when an SMS report arrives. A null report or SMS entity, or an
	 * unknown order, is ignored.
	 */
	@Subscribe
	public void chuangLanReportReceiveEvent(ChuangLanReportReceiveEvent event) {
		ChuangLanSmsReportDto smsReport = event.getChuangLanSmsReportDto();
		BaiqiOrderSmsEntity orderSmsEntity = event.getOrderSmsEntity();
		if (null == smsReport || null == orderSmsEntity) {
			return;
		}
		OrderTmpDetailDto orderTmpDetailDto = orderTmpService.findByOrderId(orderSmsEntity.getOrderId());
		if (null == orderTmpDetailDto) {
			return;
		}
		// Only orders still in the to-filter status continue, so an order that has already been
		// decided is skipped.
		if (orderTmpDetailDto.getOrderStatus() != OrderTmpStatusEnum.TO_FILTER.getNum()) {
			return;
		}
		// A failed phone status check marks the order invalid under the filter-rule reason.
		boolean phoneCheckResult = orderStrategyService.checkPhoneStatusForFilterRule(orderTmpDetailDto);
		if (!phoneCheckResult) {
			orderTmpService.updateOrderTmpToInvalid(orderTmpDetailDto.getOrderId(), "手机号状态校验不通过", OrderTmpRiskCheckFailEnum.FILTER_ORDER_RULE_FAIL);
			return;
		}
		boolean bizCheckResult = orderTmpService.bizValidate(orderTmpDetailDto);
		if (bizCheckResult) {
			OrderTmpToFormalEvent toFormalEvent = new OrderTmpToFormalEvent();
			toFormalEvent.setOrderId(orderTmpDetailDto.getOrderId());
			eventBus.post(toFormalEvent);
			LOGGER.info("接收创蓝消息后将临时订单变更为正式订单，orderId： {} ", orderTmpDetailDto.getOrderId());
		}
	}

	/**
	 * Copies matching properties into both the order and its item; the item's cost price is set
	 * from itemCost by hand because the names differ.
	 */
	private OrderDto buildOrder(OrderTmpDetailDto orderTmpDetailDto) {
		OrderDto order = BeanUtils.copy(orderTmpDetailDto, OrderDto.class);
		OrderItemDto orderItem = BeanUtils.copy(orderTmpDetailDto, OrderItemDto.class);
		orderItem.setCostPrice(orderTmpDetailDto.getItemCost());
		order.setOrderItem(orderItem);
		return order;
	}

	private ChannelInfoDto buildChannel(OrderTmpDetailDto orderTmpDetailDto) {
		ChannelInfoDto channel = BeanUtils.copy(orderTmpDetailDto, ChannelInfoDto.class);
		// tuiaCid is mapped to aCid by hand because the bean copy cannot match the different
		// names.
		channel.setaCid(orderTmpDetailDto.getTuiaCid());

        // The app id is looked up remotely only when the temporary order has none, and the lookup
        // may still leave it null.
        if (orderTmpDetailDto.getAppId() == null) {
            channel.setAppId(queryAppIdByTuiaId(orderTmpDetailDto.getTuiaId()));
        }
		return channel;
	}

    /**
     * 查询appId
     *
     * @param tuiaId
     * @return
     */
    private Long queryAppIdByTuiaId(String tuiaId) {
        // A blank id skips the remote calls.
        if (StringUtils.isBlank(tuiaId)) {
            return null;
        }

        try {
        	// An empty extracted order id means there is nothing to query.
        	String tuiaOrderId = StringUtil.interceptTuiaId(tuiaId);
        	if (StringUtils.isEmpty(tuiaOrderId)) {
                LOGGER.warn("无法从aOid中获取到tuia的orderId，tuiaId={} ", tuiaId);
        		return null;
			}

            // The consumer id for the order is fetched first, then the activity order by order id
            // and consumer id, and that order's app id is returned.
            Long consumerId = remoteActivityOrderService.selectConsumerIdByOrderId(tuiaOrderId);
            DubboResult<ActivityOrderDto> dubboResult = remoteActivityOrderService.selectByOrderIdAndConsumerId(tuiaOrderId, consumerId);
            if (!dubboResult.isSuccess()) {
                LOGGER.warn("tuiaOrdderId和consumerId查询appId失败：tuiaId={}, tuiaOrderId={}, consumerId={}, msg={}",
                        tuiaId, tuiaOrderId, consumerId, dubboResult.getMsg());
                return null;
            }

            ActivityOrderDto activityOrderDto = dubboResult.getResult();
            if (null == activityOrderDto) {
                return null;
            }
            return activityOrderDto.getAppId();
        } catch (Exception e) {
            LOGGER.error("根据TuiaId获取AppId失败, tuiaId={}", tuiaId, e);
        }

        return null;
    }
}
