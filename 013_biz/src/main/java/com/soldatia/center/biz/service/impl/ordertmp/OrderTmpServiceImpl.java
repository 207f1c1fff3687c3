/*
 * Records temporary orders and decides whether each one may proceed. submitTmpOrder writes the
 * main row, the extension row, an optional per-user row and discount data in one "QIHO"
 * transaction, then posts a creation event on the shared event bus only after commit. bizValidate
 * re-checks item, SKU, price, delivery area, purchase limit and cash-on-delivery support, and
 * marks the order invalid on the first failure. toValid lets an operator re-run that check on an
 * invalid order and, if it passes, posts an event that turns it into a formal order. Reads merge
 * the main and extension rows, one at a time or in batch for paging.
 */
package com.soldatia.center.biz.service.impl.ordertmp;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.fastjson.JSON;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.constant.ItemConstants;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.abtest.TestPlanStrategyDetailDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.DeliveryEnum;
import com.soldatia.center.api.enums.ItemStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.enums.ordertmp.OrderTmpRiskCheckFailEnum;
import com.soldatia.center.api.enums.ordertmp.OrderTmpStatusEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;
import com.soldatia.center.biz.event.OrderTmpCreateEvent;
import com.soldatia.center.biz.event.OrderTmpToFormalEvent;
import com.soldatia.center.biz.service.ItemService;
import com.soldatia.center.biz.service.ItemSkuService;
import com.soldatia.center.biz.service.abtest.TestPlanService;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.soldatia.center.biz.service.merchant.MerchantUndeliveryService;
import com.soldatia.center.biz.service.order.OrderDiscountService;
import com.soldatia.center.biz.service.order.OrderTokenService;
import com.soldatia.center.biz.service.ordersms.OrderSmsService;
import com.soldatia.center.biz.service.ordertmp.FilterRuleHitService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.daoh.qiho.UserOrderMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiFilterRuleHitMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderSmsMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderTmpExtMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderTmpMapper;
import com.soldatia.center.common.entity.item.QihoItemSkuEntity;
import com.soldatia.center.common.entityd.qiho.order.UserOrderEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiFilterRuleHitEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderTmpEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderTmpExtEntity;
import com.soldatia.center.common.enums.SeqBizTypeEnum;
import com.soldatia.center.common.support.BizEventBus;
import com.soldatia.center.common.support.SequenceNoBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@Service
public class OrderTmpServiceImpl implements OrderTmpService {

    private static final  Logger  LOGGER = LoggerFactory.getLogger(OrderTmpServiceImpl.class);

    @Autowired
    private SequenceNoBuilder sequenceNoBuilder;

    @Autowired
    private BaiqiOrderTmpMapper baiqiOrderTmpMapper;
    @Autowired
    private BaiqiOrderTmpExtMapper baiqiOrderTmpExtMapper;

    @Autowired
    private BizEventBus eventBus;

    @Autowired
    private ItemService itemService;

    @Autowired
    private ItemSkuService itemSkuService;

    @Autowired
    private TestPlanService testPlanService;

    @Autowired
    private MerchantUndeliveryService merchantUndeliveryService;

    @Autowired
    private QihoItemSkuDAO qihoItemSkuDAO;

    @Autowired
    private BaiqiOrderSmsMapper baiqiOrderSmsMapper;

    @Autowired
    private OrderSmsService orderSmsService;

    @Autowired
    private BaiqiFilterRuleHitMapper baiqiFilterRuleHitMapper;

    @Autowired
    private OrderTokenService orderTokenService;

    @Autowired
    private UserOrderMapper userOrderMapper;

    @Autowired
    private OrderDiscountService orderDiscountService;

    /**
     * Item details used by bizValidate, loaded through itemService. An entry is refreshed on the
     * first read more than two minutes after it was written, so validation may briefly see older
     * item data. There is no size bound, so one entry is kept per distinct item id read. A null
     * from the loader makes getUnchecked throw, which bizValidate reports as a system error.
     */
    private LoadingCache<Long, ItemDetailDto> itemDetailCache =
            CacheBuilder.newBuilder().refreshAfterWrite(2L, TimeUnit.MINUTES).build(new CacheLoader<Long, ItemDetailDto>() {

                @Override
                public ItemDetailDto load(Long itemId) throws Exception {
                    return itemService.queryItemDetail(itemId);
                }
            });

    @Autowired
    private  MerchantService merchantService;

    @Autowired
    private  FilterRuleHitService filterRuleHitService;

	/**
	 * rollbackFor = Exception.class makes checked exceptions roll back every insert below too, not
	 * only runtime ones.
	 */
	@Transactional(value = "QIHO" , rollbackFor = Exception.class)
    @Override
	public String submitTmpOrder(OrderTmpDetailDto orderDeatil) {
        // The id is generated before any insert so the main, extension, user and discount rows all
        // share it.
        String orderId = sequenceNoBuilder.createSeqNo(SeqBizTypeEnum.ORDER, orderDeatil.getItemId());
		QihoItemSkuEntity skuEntity= qihoItemSkuDAO.findById(orderDeatil.getSkuId());
		// A missing SKU does not stop the order; it is only logged, and the item cost stays
		// whatever the caller supplied.
		if (skuEntity == null){
			LOGGER.warn("sku实体为空, orderId = {}, skuId = {}",orderId,orderDeatil.getSkuId());
		}else {
			orderDeatil.setItemCost(skuEntity.getCostPrice());
		}
		//保存到临时订单
        baiqiOrderTmpMapper.insertTmpOrder(buildOrderTmpEntity(orderDeatil, orderId));

        //保存临时订单扩展表
		baiqiOrderTmpExtMapper.insertOrderTmpExt(buildOrderTmpExtEntity(orderDeatil, orderId));

		//用户ID分库保存
		if(!Objects.isNull(orderDeatil.getUserId())){
            // The per-user row is written only when a user id is present; anonymous orders skip
            // it.
            userOrderMapper.insertUserOrder(buildUserOrderEntity(orderDeatil,orderId));
		}

		//保存订单优惠信息
        orderDiscountService.insertDiscountOrder(orderDeatil.getOrderDiscountDto(),orderId);

		// Registering the callback needs the active transaction opened by @Transactional. The
		// event is posted only when the transaction committed, so listeners never get an order id
		// whose rows were rolled back, and they can read those rows.
		TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
            @Override
            public void afterCompletion(int status) {
                if (STATUS_COMMITTED == status) {
                    postOrderTmpCreateEvent(orderId);
                }

            }
        });

		return orderId;
	}

    @Override
    public OrderTmpDetailDto findByOrderId(String orderId){
        BaiqiOrderTmpEntity orderTmpEntity= baiqiOrderTmpMapper.findByOrderId(orderId);
        if (null == orderTmpEntity){
            return null;
        }
        OrderTmpDetailDto orderTmpDetail= BeanUtils.copy(orderTmpEntity, OrderTmpDetailDto.class);
        BaiqiOrderTmpExtEntity orderTmpExtEntity=baiqiOrderTmpExtMapper.findByOrderId(orderId);
        if (orderTmpExtEntity == null){
            return null;
        }
        org.springframework.beans.BeanUtils.copyProperties(orderTmpExtEntity,orderTmpDetail);

        orderTmpDetail.setDeliveryEnum(DeliveryEnum.getByCode(orderTmpDetail.getDelivery()));
        return orderTmpDetail;
    }

    @Override
    public OrderTmpDetailDto findDetailByOrderId(String orderId){
        OrderTmpDetailDto orderTmpDetailDto = findByOrderId(orderId);
        if(null != orderTmpDetailDto){
            List<BaiqiFilterRuleHitEntity> filterRuleHitEntities = baiqiFilterRuleHitMapper.findByOrderId(orderId);
            List<String> anticheatRules = filterRuleHitEntities.stream().map(BaiqiFilterRuleHitEntity::getRule).collect(Collectors.toList());
            orderTmpDetailDto.setAnticheatRules(anticheatRules);
        }
        return orderTmpDetailDto;
    }


    @Override
    public boolean bizValidate(OrderTmpDetailDto orderTmpDetailDto) {
        String orderId = orderTmpDetailDto.getOrderId();
        try {
            ItemDetailDto itemDetailDto = itemDetailCache.getUnchecked(orderTmpDetailDto.getItemId());
            validateItemStatus(itemDetailDto);
            validateSku(orderTmpDetailDto);
            validateMerchantUndelivery(itemDetailDto.getMerchantDto(),orderTmpDetailDto.getAreaNum());
            validateItemLimit(itemDetailDto, orderTmpDetailDto.getQuantity());
            validateSupportCOD(orderTmpDetailDto.getPayType(),itemDetailDto);
            return true;
        } catch (QihoException qe) {
            LOGGER.warn("临时订单业务异常，orderId :{}", orderId, qe);
            updateOrderTmpToInvalid(orderId,
                    qe.getMessage(),
                    OrderTmpRiskCheckFailEnum.BIZ_CHECK_FAIL);
            return false;
        } catch (Exception e) {
            LOGGER.warn("临时订单业务校验系统异常，orderId：{}", orderId, e);
            updateOrderTmpToInvalid(orderId,
                    "临时订单业务校验系统异常",
                    OrderTmpRiskCheckFailEnum.BIZ_CHECK_FAIL);
            return false;
        }
    }

    /**
     * A missing or deleted item fails first. Otherwise the status must equal the "on" code
     * exactly.
     */
    private void validateItemStatus(ItemDetailDto itemDetailDto) {
        if (itemDetailDto == null || itemDetailDto.getDeleted()) {
            throw new QihoException("商品已删除");
        }
        if (!StringUtils.equals(itemDetailDto.getItemStatus(), ItemStatusEnum.STATUS_ON.getCode())) {
            throw new QihoException("商品未上架");
        }
    }

    /**
     * The SKU is read fresh from itemSkuService, not from the item cache. It must exist, be
     * enabled and have stock of at least the ordered quantity; a null stock fails.
     */
    private void validateSku(OrderTmpDetailDto orderTmpDetailDto) {
        Long skuId = orderTmpDetailDto.getSkuId();
        Long itemId=orderTmpDetailDto.getItemId();
        ItemSkuDto itemSkuDto = itemSkuService.querySku(skuId);
        if (itemSkuDto == null) {
            throw new QihoException("SKU不存在，skuId="+skuId+",itemId="+itemId);
        }
        if (!itemSkuDto.getSkuEnable()) {
            throw new QihoException("SKU无效，skuId"+skuId+",itemId="+itemId);
        }
        if (itemSkuDto.getStock() == null || itemSkuDto.getStock() < orderTmpDetailDto.getQuantity()) {
            throw new QihoException("SKU库存不足，skuId="+skuId+",itemId="+itemId);
        }
        // An A/B test plan can replace the expected price. priceInfo is a JSON array of objects
        // with skuId and price. For example, [{"skuId":5,"price":990}] on SKU 5 sets the expected
        // price to 990, so an order at 990 passes even if the SKU lists 1290. A plan without an
        // entry for this SKU leaves the SKU price unchanged.
        String planCode = orderTmpDetailDto.getPlanCode();
        if(StringUtils.isNotBlank(planCode)){
            TestPlanStrategyDetailDto testPlanStrategyDetailDto = testPlanService.queryStrategyDetailByPlanCode(planCode);
            if(null != testPlanStrategyDetailDto){
                List<HashMap> priceList = JSON.parseArray(testPlanStrategyDetailDto.getPriceInfo(), HashMap.class);
                Map<String,String> map = Maps.newHashMap();
                priceList.forEach(price->map.put(price.get("skuId").toString(),price.get("price").toString()));
                String sellPrice = map.get(itemSkuDto.getId().toString());
                if(StringUtils.isNotBlank(sellPrice)){
                    itemSkuDto.setSellingPrice(Integer.valueOf(sellPrice));
                }
            }
        }
        // Objects.equals compares the boxed prices by value; a single cent of difference rejects
        // the order.
        if (!Objects.equals(orderTmpDetailDto.getSellingPrice(),itemSkuDto.getSellingPrice())){
            throw new QihoException("商品价格错误");
        }
    }

    private void validateMerchantUndelivery(MerchantDto merchantDto, String areaNum) {
        if (merchantDto == null) {
            throw new QihoException("没有获取到商家信息");
        }
        // Merchants whose delivery is ERP skip the area check entirely.
        if (!DeliveryEnum.ERP.getCode().equals(merchantDto.getDelivery())){
            Long merchantId = merchantDto.getId();
            List<String> undeliveryList = merchantUndeliveryService.findUndelivery(merchantId);
            // The area number must match a listed entry exactly as a string; an empty or missing
            // list lets every area through.
            if (CollectionUtils.isNotEmpty(undeliveryList) && undeliveryList.contains(areaNum)) {
                throw new QihoException("用户收货地区在商家不配送地区内");
            }
        }
    }

    /**
     * The limit comes from the item's "limitNumber" extension parameter, or
     * ItemConstants.DEFAULT_LIMIT_NUMBER when it is absent. The limit is inclusive: with "3", a
     * quantity of 3 passes and 4 fails. A non-numeric value throws NumberFormatException, which
     * bizValidate records as a system error.
     */
    private void validateItemLimit(ItemDetailDto itemDetailDto, Integer quantity) {
        Integer limitNumber;
        if (itemDetailDto.getExtParam().get("limitNumber") == null) {
            limitNumber = ItemConstants.DEFAULT_LIMIT_NUMBER;
        } else {
            limitNumber = Integer.valueOf(itemDetailDto.getExtParam().get("limitNumber"));
        }
        if (quantity > limitNumber) {
            throw new QihoException("购买数量超过商品限购件数");
        }
    }

    /**
     * Rejects only a cash-on-delivery order whose item has supportCOD equal to "0" after trimming.
     * A missing value trims to "" and so counts as supported.
     */
    private void validateSupportCOD(String payType, ItemDetailDto itemDetailDto) {
        if (StringUtils.equals(PayTypeEnum.COD.getCode(), payType)
                && StringUtils.equals(StringUtils.trimToEmpty(itemDetailDto.getExtParamValue("supportCOD")),"0")) {
            throw new QihoException("商品不支持货到付款");
        }
    }


    @Override
    public boolean updateOrderTmpToInvalid(String orderId, String remark, OrderTmpRiskCheckFailEnum checkFailEnum) {
        BaiqiOrderTmpEntity param = new BaiqiOrderTmpEntity();
        param.setRiskCheck(checkFailEnum.getNum());
        param.setOrderStatus(OrderTmpStatusEnum.INVALID.getNum());
        param.setOrderId(orderId);
        param.setRemark(remark);
        return baiqiOrderTmpMapper.updateOrderStatus(param) == 1;
    }

    /**
     * Both deletes share one transaction, so a failure in the second also undoes the first.
     */
    @Transactional("QIHO")
    @Override
    public void deleteOrderTmpByOrderId(String orderId) {
        baiqiOrderTmpMapper.deleteOrderTmpByOrderId(orderId);
        baiqiOrderTmpExtMapper.deleteOrderTmpExtByOrderId(orderId);
    }

    @Override
    public PagenationDto<OrderTmpDetailDto> queryPage(OrderTmpPageParam pageParam) {
        PagenationDto<OrderTmpDetailDto> page = new PagenationDto<>();

        // The count runs first; when it is zero the page is returned empty without loading any
        // rows.
        int count = baiqiOrderTmpMapper.countQueryPage(pageParam);

        page.setTotal(count);
        if(count == 0){
            return page.emptyPage();
        }
        List<BaiqiOrderTmpEntity> orderTmpEntities ;
        orderTmpEntities = baiqiOrderTmpMapper.queryPage(pageParam);
        List<String> orderIds = orderTmpEntities.stream().map(BaiqiOrderTmpEntity::getOrderId).collect(Collectors.toList());
        // Merchant names, rule hits and extension rows are each fetched once for the whole page,
        // then matched by order id or merchant id in memory.
        Map<Long,String> merMap = merchantService.fetchNamesWithCache();
        Map<String, List<String>> ruleMap = filterRuleHitService.batchFindFilterRuleHit(orderIds);
        List<BaiqiOrderTmpExtEntity> orderTmpExtEntities = baiqiOrderTmpExtMapper.findBatchByOrderIds(orderIds);
        Map<String,BaiqiOrderTmpExtEntity> extMap = Maps.newHashMap();
        orderTmpExtEntities.stream().forEach(e -> extMap.put(e.getOrderId(),e));
        // Lists.transform returns a lazy view: the mapping below runs again every time an element
        // is read, not once.
        List<OrderTmpDetailDto> orderTmpDetailDtoList = Lists.transform(orderTmpEntities, orderTmpEntity -> {
            OrderTmpDetailDto orderTmpDetailDto= BeanUtils.copy(orderTmpEntity, OrderTmpDetailDto.class);
            org.springframework.beans.BeanUtils.copyProperties(extMap.get(orderTmpEntity.getOrderId()),orderTmpDetailDto);
            orderTmpDetailDto.setDeliveryEnum(DeliveryEnum.getByCode(orderTmpDetailDto.getDelivery()));
            orderTmpDetailDto.setOrderStatusEnum(OrderTmpStatusEnum.getByNum(orderTmpDetailDto.getOrderStatus()));
            orderTmpDetailDto.setMerchantName(merMap.get(orderTmpEntity.getMerchantId()));
            // Status and delivery enums are set again from the main entity's own fields, so these,
            // not the values copied from the extension row, decide them.
            orderTmpDetailDto.setOrderStatusEnum(OrderTmpStatusEnum.getByNum(orderTmpEntity.getOrderStatus()));
            orderTmpDetailDto.setDeliveryEnum(DeliveryEnum.getByCode(orderTmpEntity.getDelivery()));
            // Orders with no rule hits get an empty list rather than null.
            orderTmpDetailDto.setAnticheatRules((ruleMap.get(orderTmpEntity.getOrderId()) == null ? Lists.newArrayList(): ruleMap.get(orderTmpEntity.getOrderId())));
            return orderTmpDetailDto;
        });
        page.setList(orderTmpDetailDtoList);
        return page;
    }

    @Override
    public ResultDto<Boolean> toValid(String orderId) {
        OrderTmpDetailDto orderTmpDetailDto = findByOrderId(orderId);
        if(null == orderTmpDetailDto){
            return ResultDto.failResult("临时订单不存在");
        }
        if(orderTmpDetailDto.getOrderStatus().intValue() != OrderTmpStatusEnum.INVALID.getNum()){
            return ResultDto.failResult("临时订单不是无效状态");
        }
        BaiqiOrderSmsEntity orderSmsEntity = baiqiOrderSmsMapper.findByOrderId(orderId);
        if(null == orderSmsEntity){
            //补发短信
            orderSmsService.sendMessage(orderTmpDetailDto);
        }
        boolean bizCheck = bizValidate(orderTmpDetailDto);
        if(!bizCheck){
            return ResultDto.failResult("业务校验失败");
        }


        OrderTmpToFormalEvent toFormalEvent = new OrderTmpToFormalEvent();
        toFormalEvent.setOrderId(orderId);
        eventBus.post(toFormalEvent);

        LOGGER.info("人工将订单置为有效，orderId： {} ", orderId);
        return ResultDto.successResult();
    }

    @Override
    public int countPageQuery(OrderTmpPageParam pageParam) {
        return baiqiOrderTmpMapper.countQueryPage(pageParam);
    }

    /**
     * Called only from the after-commit callback in submitTmpOrder.
     */
    private void postOrderTmpCreateEvent(String orderId) {
        OrderTmpCreateEvent event = new OrderTmpCreateEvent();
        event.setOrderId(orderId);
        eventBus.post(event);
    }

    /**
     * Copies the DTO's matching properties; every new order then starts in TO_FILTER status
     * whatever status the caller set.
     */
    private BaiqiOrderTmpEntity buildOrderTmpEntity(OrderTmpDetailDto orderDeatil, String orderId) {
        BaiqiOrderTmpEntity orderTmpEntity = BeanUtils.copy(orderDeatil, BaiqiOrderTmpEntity.class);
        orderTmpEntity.setOrderStatus(OrderTmpStatusEnum.TO_FILTER.getNum());
        orderTmpEntity.setOrderId(orderId);
        return orderTmpEntity;
    }
    /**
     * A blank tuiaCid is stored as "0", so the column never holds blank text.
     */
    private BaiqiOrderTmpExtEntity buildOrderTmpExtEntity(OrderTmpDetailDto orderDeatil, String orderId) {
        BaiqiOrderTmpExtEntity orderTmpExt = BeanUtils.copy(orderDeatil, BaiqiOrderTmpExtEntity.class);
        orderTmpExt.setOrderId(orderId);
        if(StringUtils.isBlank(orderTmpExt.getTuiaCid())){
            orderTmpExt.setTuiaCid("0");
        }
        return orderTmpExt;
    }

    /**
     * Only order id, user id and a fixed order source of 1 are set; nothing else from the DTO is
     * copied.
     */
    private UserOrderEntity buildUserOrderEntity(OrderTmpDetailDto orderDeatil, String orderId){
        UserOrderEntity entity = new UserOrderEntity();
        entity.setOrderId(orderId);
        entity.setOrderSource(1);
        entity.setUserId(orderDeatil.getUserId());
        return entity;
    }
}
