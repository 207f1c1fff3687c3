/*
 * Serves order snapshots to callers and reacts to order events. Paged queries read the database in
 * the dev environment and the search index everywhere else. The shared enrichment step adds
 * logistics status, merchant names, anticheat rules and, for some callers, user replies before the
 * caller gets the DTOs. The @Subscribe listeners handle order creation, switches to cash on
 * delivery and logistics updates. They save short links, send SMS, run the shot-order engine,
 * record device fingerprints, send the tuia conversion-tracking request and hand pushes to the
 * ssjx merchant to a shared static thread pool.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.tuia.activity.center.api.remoteservice.RemoteActivityOrderService;
import cn.com.duiba.wolf.perf.timeprofile.DBTimeProfile;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.eventbus.AllowConcurrentEvents;
import com.google.common.eventbus.Subscribe;
import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.embed.EmbedDto;
import com.soldatia.center.api.dto.es.OrderSnapshotESDto;
import com.soldatia.center.api.dto.reply.UserReplyDto;
import com.soldatia.center.api.enums.DeliveryEnum;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.LogisticsOrderStatusEnum;
import com.soldatia.center.api.enums.OrderApprovalStatusEnum;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.enums.RemoteInvokeEnum;
import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.api.enums.embed.EmbedResultEnum;
import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;
import com.soldatia.center.api.params.ForwardToTuiaParams;
import com.soldatia.center.api.params.OrderGainParams;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.api.util.BizLog;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.biz.bo.SsjxPushOrderBo;
import com.soldatia.center.biz.engine.impl.ShotOrderEngine;
import com.soldatia.center.biz.event.LogisticsInfoUpdateEvent;
import com.soldatia.center.biz.event.OrderCreateEvent;
import com.soldatia.center.biz.event.OrderCreateFromTmpEvent;
import com.soldatia.center.biz.event.UpdateToCodEvent;
import com.soldatia.center.biz.service.MediaWhiteListService;
import com.soldatia.center.biz.service.embed.EmbedService;
import com.soldatia.center.biz.service.impl.check.IPMobileCheckService;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.soldatia.center.biz.service.order.ChannelInfoService;
import com.soldatia.center.biz.service.order.OrderSnapshotService;
import com.soldatia.center.biz.service.order.SmsService;
import com.soldatia.center.common.annotations.BizEventListener;
import com.soldatia.center.common.constant.DomainConstantUtil;
import com.soldatia.center.common.constant.Environment;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.dao.QihoShortUrlDAO;
import com.soldatia.center.common.dao.QihoTemplateDAO;
import com.soldatia.center.common.daoh.qiho.ChuangLanSmsCommitMapper;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderSmsMapper;
import com.soldatia.center.common.daoh.qiho.reply.BaiqiUserReplyMapper;
import com.soldatia.center.common.entity.OrderSnapshotESEntity;
import com.soldatia.center.common.entity.QihoShortUrlEntity;
import com.soldatia.center.common.entity.QihoTemplateEntity;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entity.order.QihoAnticheateEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.ChuangLanSmsCommitEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;
import com.soldatia.center.common.entityd.qiho.reply.BaiqiUserReplyEntity;
import com.soldatia.center.common.enums.SmsTemplateEnum;
import com.soldatia.center.common.es.dao.OrderSnapshotESDao;
import com.soldatia.center.common.model.tongdun.FraudApiResponse;
import com.soldatia.center.common.util.MaxentUtil;
import com.soldatia.center.common.util.ShortUrlUtil;
import com.soldatia.center.common.util.StringUtil;
import com.soldatia.center.common.util.TongdunUtil;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("orderSnapshotService")
@BizEventListener
public class OrderSnapshotServiceImpl   implements OrderSnapshotService {
    private static final Logger LOG = LoggerFactory.getLogger(OrderSnapshotServiceImpl.class);

    /**
     * forwardToTuia stores this text as the callback data when it does not send the tracking
     * request. getEmbedResult compares against the same constant with equals to return UNSEND, so
     * the text must stay identical in both uses.
     */
    private static final String CALLBACK_DATA = "部分必要参数为空，未发送";
    //推啊短连地址后缀
    private static final String TUIA_URL_POSTFIX="#buyframe";
    //ssjx推送商户线程池
    private static final ExecutorService EXECUTOR_SSJX = new ThreadPoolExecutor(20, 30,
            0L,TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>(1000));

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Autowired
    private QihoShortUrlDAO qihoShortUrlDAO;
    @Autowired
    private QihoTemplateDAO qihoTemplateDAO;
    @Autowired
    private SmsService smsService;
    @Resource
    private ShotOrderEngine shotOrderEngine;
    @Autowired
    private QihoAnticheateDAO qihoAnticheateDAO;
    @Autowired
    private ChannelInfoService channelInfoService;

    @Resource
    private MediaWhiteListService mediaWhiteListService;

    @Autowired
    private MerchantService merchantService;

    @Resource
    private SsjxPushOrderBo ssjxPushOrderBo;
    /**
     * Self-reference to this service bean. sendMessage calls findByOrderId through it, so that
     * lookup goes through the container-managed instance rather than a plain this call.
     */
    @Resource
    private OrderSnapshotService orderSnapshotService;
    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;
    @Autowired
    private EmbedService embedService;

    @Autowired
    IPMobileCheckService ipMobileCheckService;

    @Autowired
    private BaiqiOrderSmsMapper baiqiOrderSmsMapper;

    @Autowired
    private BaiqiUserReplyMapper baiqiUserReplyMapper;

    @Resource
    private RemoteActivityOrderService remoteActivityOrderService;

    @Resource
    private OrderSnapshotESDao orderSnapshotESDao;

    /**
     * Raw config string, parsed on every toSsjx call by StringUtil.stringToListOrderByIds. An
     * order is pushed to ssjx only when its merchant id appears in the parsed list.
     */
    @Value("${qiho.order.ssjx.merchantid}")
    private String ssjxMerchartId;

    @Value("${qiho.order.tuia.skinid}")
    private String skinId;
    /**
     * Base address of the tuia tracking GET; forwardToTuia appends a_oId, a_cid, a_timeStamp and
     * type to it as a query string without encoding.
     */
    @Value("${qiho.order.tuia.url}")
    private String tuiaUrl;

    @Autowired
    ChuangLanSmsCommitMapper chuangLanSmsCommitMapper;

    @Override
    public PagenationDto<OrderSnapshotDto> findOrderPage(OrderPageParams params) {
        // Every return path must call DBTimeProfile.release once for this enter, which is why both
        // early returns release before returning.
        DBTimeProfile.enter("分页查询订单");
        PagenationDto<OrderSnapshotDto> page = new PagenationDto<>();

        // The two branches run their steps in opposite order. The database branch loads the page
        // first and counts only if it is non-empty. The index branch counts first and skips the
        // list query when the count is zero or negative.
        if (Environment.isDev()){
            // 开发环境:仍然查数据库
            List<QihoOrderSnapshotEntity> list  = qihoOrderSnapshotDAO.findOrderPage(params);
            if (CollectionUtils.isEmpty(list)) {
                page.setList(Lists.newArrayList());
                page.setTotal(0);
                DBTimeProfile.release();
                return page;
            }
            // The total comes from a separate count query, so it can differ from the page size;
            // the page is still built from the already-loaded list.
            page.setTotal(qihoOrderSnapshotDAO.findOrderPageCount(params));
            page.setList(injectExtraInfo(list,params.getRemoteInvoke()));
        }else{
            // 其它环境查es
            int count = orderSnapshotESDao.pagingCount(params);
            if (count <= 0){
                page.setList(Lists.newArrayList());
                page.setTotal(0);
                DBTimeProfile.release();
                return page;
            }
            List<QihoOrderSnapshotEntity> list = orderSnapshotESDao.pagingList(params);
            // Both branches feed the shared enrichment step, passing the caller's remote-invoke
            // type so that user replies are added only for BAIQI_FERRERI_WEB.
            page.setList(injectExtraInfo(list,params.getRemoteInvoke()));
            page.setTotal(count);
        }

        DBTimeProfile.release();
        return page;
    }

    /**
     * Enriches a page of entities in three batched lookups (logistics, merchant names, then
     * anticheat rules via getHandlerOrderSnapshotDto) instead of one query per order. An empty or
     * null list returns an immutable empty list.
     */
    private List<OrderSnapshotDto> injectExtraInfo(List<QihoOrderSnapshotEntity> list,RemoteInvokeEnum remoteInvoke) {

        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }

        List<String> orderIds = Lists.newArrayList();
        Set<Long> merchantIds = Sets.newHashSet();
        list.stream().forEach(e->{
            orderIds.add(e.getOrderId());
            merchantIds.add(e.getMerchantId());
        });

        // One query for all order ids on the page; orders without a logistics row simply get no
        // entry in the map below.
        List<LogisticsOrderEntity> logisticsOrderList = qihoLogisticsOrderDAO.findByOrderIds(orderIds);

        // Keyed by orderId. If several logistics rows share an order id, the last one put wins.
        Map<String,String> logisticsMap = Maps.newHashMap();
        logisticsOrderList.stream().forEach(e->{
            logisticsMap.put(e.getOrderId(),e.getLogisticsStatus());
        });

        Map<Long,String> merchantMap = merchantService.fetchNamesWithCache(merchantIds);
        list.stream().forEach(e->{
            // Sets both values on the entities themselves before conversion, so the later copy
            // into DTOs carries them along; an order with no match gets null.
            e.setLogisticsStatus(logisticsMap.get(e.getOrderId()));
            e.setMerchantName(merchantMap.get(e.getMerchantId()));
        });

        List<OrderSnapshotDto> orderSnapshotDtoList = getHandlerOrderSnapshotDto(list);
        // Objects.equal tolerates a null remoteInvoke, which simply skips the reply padding.
        if(Objects.equal(remoteInvoke, RemoteInvokeEnum.BAIQI_FERRERI_WEB)){
            return paddingUserReply(orderSnapshotDtoList);
        }
        return orderSnapshotDtoList;
    }

    /**
     * 垫片用户晒单回复
     * @param orderSnapshotDtoaList
     * @return
     */
    private List<OrderSnapshotDto> paddingUserReply(List<OrderSnapshotDto> orderSnapshotDtoaList){

        // Null or empty input is returned as is, without querying replies.
        if(CollectionUtils.isEmpty(orderSnapshotDtoaList)){
            return orderSnapshotDtoaList;
        }

        //DTO需要支持修改
        List<OrderSnapshotDto> orderSnapshotDtoList = BeanUtils.copyList(orderSnapshotDtoaList,OrderSnapshotDto.class);

        // Reads from the copied list, because getHandlerOrderSnapshotDto returns a Guava
        // Lists.transform view that rebuilds each DTO on every get, so setters called on the
        // view's elements would be lost.
        List<String> orderIds = orderSnapshotDtoList.stream().map(OrderSnapshotDto::getOrderId)
                .collect(Collectors.toList());

        // One query for all orders on the page; if no order has replies, the copied list goes back
        // without any reply list set.
        List<BaiqiUserReplyEntity> userReplyEntities = baiqiUserReplyMapper.listUserReplyByOrderIds(orderIds);
        if(CollectionUtils.isEmpty(userReplyEntities)){
            return orderSnapshotDtoList;
        }

        // 组装orderId-List<BaiqiUserReplyEntity>
        Map<String,List<BaiqiUserReplyEntity>> userReplyMap = Maps.newHashMap();

        // Groups replies by orderId and keeps at most the first five per order, in the order the
        // mapper returned them. For example, seven replies for one order leave the first five; the
        // sixth and seventh are dropped.
        userReplyEntities.forEach(e->{
            String orderId = e.getOrderId();
            if(null==userReplyMap.get(orderId)){
                userReplyMap.put(orderId, Lists.newArrayList(e));
            }else {
                List<BaiqiUserReplyEntity> orderReplyList = userReplyMap.get(orderId);
                // 保证每个订单对应最多5个晒单，超过的不加进去
                if(orderReplyList.size()<5){
                    orderReplyList.add(e);
                    userReplyMap.put(orderId, orderReplyList);
                }
            }
        });

        // 构建晒单结果
        for(OrderSnapshotDto snapshot:orderSnapshotDtoList){
            String orderId = snapshot.getOrderId();

            // Orders without replies get an empty list rather than null, so callers can iterate
            // without a null check.
            if(CollectionUtils.isEmpty(userReplyMap.get(orderId))){
                //当前订单没有有效的回复
                snapshot.setUserReplyList(Lists.newArrayList());
                continue;
            }

            //取出当前订单有效的回复
            List<BaiqiUserReplyEntity> userReplyEntityList = userReplyMap.get(orderId);

            //转换
            List<UserReplyDto> userReplyDtoList =  BeanUtils.copyList(userReplyEntityList,UserReplyDto.class);

            // 设置当前订单的晒单列表
            snapshot.setUserReplyList(userReplyDtoList);
        }
        // Returns the copy, not the input list; callers must use the returned value.
        return orderSnapshotDtoList;
    }


    @Override
    public OrderSnapshotESDto findOrderPageForExport(OrderPageParams params) {
        DBTimeProfile.enter("订单导出查询");
        List<QihoOrderSnapshotEntity> list = Lists.newArrayList();
        OrderSnapshotESDto esDto = new OrderSnapshotESDto();

        // 单个订单
        if (!Objects.equal(null, params.getOrderId())){
            // A single-order request always reads the database, even outside dev, and leaves the
            // scrollId unset.
            QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(params.getOrderId());
            if (order != null){
                list.add(order);
            }
        }else{
            // Exports without an orderId follow the same dev-versus-index split as findOrderPage,
            // but load the whole export batch rather than one page.
            if (Environment.isDev()){
                // 开发环境
                list.addAll(qihoOrderSnapshotDAO.exportOrderPage(params));
            }else{
                // 其他环境
                OrderSnapshotESEntity esEntity = orderSnapshotESDao.exportOrderPage(params);
                // The index DAO returns a scroll id together with the first batch; it is passed
                // back in the DTO so the caller can continue the export.
                list.addAll(esEntity.getList());
                esDto.setScrollId(esEntity.getScrollId());
            }
        }
        // Releases before conversion, so the enrichment work below is not inside this profiling
        // section.
        DBTimeProfile.release();
        List<OrderSnapshotDto> orderSnapshotDtoList = getHandlerOrderSnapshotDto(list);
        // Unlike findOrderPage, the export always pads user replies, whatever the remote-invoke
        // type.
        esDto.setList(paddingUserReply(orderSnapshotDtoList));
        return esDto;
    }

    @Override
    public Integer findAllPageCount(OrderPageParams params) {

        // 单个订单
        if (!Objects.equal(null, params.getOrderId())){
            // With an orderId set, the count is only 0 or 1, decided by a single lookup; other
            // filters in params are not applied.
            QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(params.getOrderId());
            if (order != null){
                return 1;
            }else{
                return 0;
            }
        }
        // Outside the single-order case this always counts in the database, even in environments
        // where pages come from the index.
        return qihoOrderSnapshotDAO.findOrderPageCount(params);
    }


    /**
     * Guava Function used by getHandlerOrderSnapshotDto to turn entities into DTOs lazily.
     * setAnticheatMap must be called before the list is read, since apply looks up each order's
     * rules in that map.
     */
    private class DtoTransform implements Function<QihoOrderSnapshotEntity,OrderSnapshotDto> {

        private Map<String,String> anticheatMap;

        public void setAnticheatMap(Map<String, String> anticheatMap) {
            this.anticheatMap = anticheatMap;
        }

        @Override
        public OrderSnapshotDto apply(QihoOrderSnapshotEntity input) {
            // Null entities map to null DTOs rather than failing.
            if (input == null){
                return null;
            }
            OrderSnapshotDto dto = new OrderSnapshotDto();
            BeanUtils.copy(input, dto);
            dto.setFundStatusEnum(FundStatusEnum.getEnumByCode(input.getFundStatus()));
            dto.setOrderStatusEnum(OrderStatusEnum.getByCode(input.getOrderStatus()));
            // The logistics status code is replaced by its enum description; when the code matches
            // no enum value, the field keeps whatever the bean copy put there.
            if(null!=LogisticsOrderStatusEnum.getByCode(input.getLogisticsStatus())){
                dto.setLogisticsStatus(LogisticsOrderStatusEnum.getByCode(input.getLogisticsStatus()).getDesc());
            }
            dto.setDeliveryEnum(DeliveryEnum.getByCode(input.getDelivery()));
            // With no map set, anticheat rules stay as copied; with a map, orders without rules
            // get null.
            if(anticheatMap!=null){
                dto.setAnticheatRules(anticheatMap.get(input.getOrderId()));
            }
            return dto;
        }
    }

    @Override
    public Integer exportOrderPageCount(OrderPageParams params) {

        // 单个订单
        if (!Objects.equal(null, params.getOrderId())){
            // Same single-order shortcut as findAllPageCount, returning 0 or 1 without applying
            // the other filters.
            QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(params.getOrderId());
            if (order != null){
                return 1;
            }else{
                return 0;
            }
        }
        return qihoOrderSnapshotDAO.exportOrderPageCount(params);
    }

    @Override
    public Integer updateOrderStatus(String orderId, String remark, OrderStatusEnum orderStatus, OrderApprovalStatusEnum orderApprovalStatusEnum) {
       // Passes null as the DAO's fifth argument, so only order id, remark and the two statuses
       // are supplied.
       return qihoOrderSnapshotDAO.updateOrderStatus(orderId, remark, orderStatus, orderApprovalStatusEnum, null);
    }

    @Override
    public OrderSnapshotDto findByOrderId(String orderId) {
        // A missing order returns null here, unlike entityToDto, which returns an empty DTO.
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(orderId);
        if (order == null){
            return null;
        }
        OrderSnapshotDto dto = BeanUtils.copy(order, OrderSnapshotDto.class);
        dto.setOrderStatusEnum(OrderStatusEnum.getByCode(order.getOrderStatus()));
        dto.setDeliveryEnum(DeliveryEnum.getByCode(order.getDelivery()));
        dto.setFundStatusEnum(FundStatusEnum.getEnumByCode(order.getFundStatus()));
        return dto;
    }

    /**
     * @param orderCreateEvent
     * 按顺序执行：IP手机号校验，短信，踢单，设备指纹，发送推啊
     */
    @Subscribe
    @AllowConcurrentEvents
    @Deprecated
    public void createOrderListener(OrderCreateEvent orderCreateEvent) {
        // Runs the IP and mobile check before the profiling section opens, so its time is not
        // included in "create order".
        ipMobileCheckService.checkToSave(orderCreateEvent.getOrderSnapshot());

        DBTimeProfile.enter("create order");
        OrderSnapshotDto orderSnapshotDto = orderCreateEvent.getOrderSnapshot();
        String orderId = orderSnapshotDto.getOrderId();
        // The short link is saved for every order, including non-COD ones that receive no SMS.
        String shortUrl = saveShortUrl(orderId);
        //货到付款订单才发送短信并执行踢单规则
        if (StringUtils.equals(orderSnapshotDto.getPayType(), PayTypeEnum.COD.getCode())) {
            // Overwrites gmtCreate with the current time before the SMS and the shot-order engine
            // read the DTO.
            orderSnapshotDto.setGmtCreate(new Date());
            DBTimeProfile.enter("send message");
            boolean flag = sendMessage(orderSnapshotDto, shortUrl);
            DBTimeProfile.release();
            //创蓝短信待回调后处理，其余情况立即运行踢单规则
            if (flag) {
                // Reached only when sendMessage returns true. A Chuang Lan send that recorded a
                // msgId returns false, so the engine is skipped here.
                DBTimeProfile.enter("shot order");
                shotOrderEngine.process(orderSnapshotDto);
                DBTimeProfile.release();
            }
        }
        // The device fingerprint and the tuia request run for every order, whatever the pay type
        // or SMS outcome.
        updateDeviceId(orderId, orderCreateEvent.getTokenId());
        DBTimeProfile.enter("forward to tuia");
        forwardToTuia(orderSnapshotDto);
        DBTimeProfile.release();
        // The two releases close the "forward to tuia" section and then the outer "create order"
        // section, in that order.
        DBTimeProfile.release();
    }

    /**
     *
     * @param orderCreateEvent
     * 正式订单创建事件：获取设备指纹，发送推啊埋点，运行踢单规则，通知盛世嘉祥
     */
    @Override
    @Subscribe
    public void createOrderFromTmpListener(OrderCreateFromTmpEvent orderCreateEvent) {

        String orderId = orderCreateEvent.getOrderSnapshot().getOrderId();
        DBTimeProfile.enter("正式订单创建事件，orderId： " + orderId);

        OrderSnapshotDto orderSnapshotDto = orderCreateEvent.getOrderSnapshot();
        if (orderSnapshotDto == null) {
            DBTimeProfile.release();
            return ;
        }
        //设备指纹
        DBTimeProfile.enter("获取设备指纹");
        // Device fingerprint and tuia tracking run before the SMS record lookup, so they happen
        // even when that record is missing.
        updateDeviceId(orderId, orderCreateEvent.getTokenId());
        DBTimeProfile.release();

        //推啊
        DBTimeProfile.enter("发送埋点至推啊");
        forwardToTuia(orderSnapshotDto);
        DBTimeProfile.release();

        // The SMS record written at order time decides whether the shot-order engine runs now and
        // which code goes to ssjx.
        BaiqiOrderSmsEntity orderSms = baiqiOrderSmsMapper.findByOrderId(orderId);
        if(null == orderSms){
            // Without an SMS record, the method returns before the shot-order engine and the ssjx
            // push, after releasing the outer profiling section.
            LOG.warn("获取不到下单短信记录，orderId：{}", orderId);
            DBTimeProfile.release();
            return ;
        }
        //非创蓝短信，或创蓝短信的手机状态已更新时运行踢单规则
        if(orderSms.getSmsType() != SmsTypeEnum.CHUANG_LAN.getNum() || (orderSms.getSmsType() == SmsTypeEnum.CHUANG_LAN.getNum() && orderSms.getMobileStatus()!=SmsMobileStatusEnum.DEFAULT.getNum())){
            // The engine runs when the SMS type is not Chuang Lan, or when it is Chuang Lan and
            // the mobile status has left DEFAULT. A Chuang Lan record still at DEFAULT skips the
            // engine, but the ssjx push below still runs. The sync result is copied into
            // smsRetCode first so the engine sees it.
            orderSnapshotDto.setSmsRetCode(orderSms.getSyncResult());

            LOG.info("正式订单创建事件运行踢单规则，orderId： {} ", orderId);

            // 运行运行踢单规则
            DBTimeProfile.enter("运行踢单规则");
            shotOrderEngine.process(orderSnapshotDto);
            DBTimeProfile.release();
        }

        //通知盛世嘉祥
        EXECUTOR_SSJX.execute(()->toSsjx(orderSnapshotDto,orderId,orderSms));

        // Closes the section opened with the order id; the ssjx task may still be running on the
        // pool at this point.
        DBTimeProfile.release();
    }

    @Subscribe
    public void updateToCodListener(UpdateToCodEvent event) {
        DBTimeProfile.enter("updateToCodListener");
        // Reloads the order from the database instead of using event data. Unlike
        // createOrderListener, the engine runs before the SMS, and the sendMessage result is
        // ignored.
        QihoOrderSnapshotEntity order = qihoOrderSnapshotDAO.findByOrderId(event.getOrderId());
        OrderSnapshotDto orderSnapshotDto = BeanUtils.copy(order, OrderSnapshotDto.class);
        shotOrderEngine.process(orderSnapshotDto);
        // Looks up the existing short link for the order rather than saving a new one.
        String shortUrl = ShortUrlUtil.getShortUrlByOrderId(event.getOrderId());
        sendMessage(orderSnapshotDto, shortUrl);
        DBTimeProfile.release();
    }

    /**
     * @param orderId 订单编号
     * @return 短连接
     * 保存短连接
     */
    private String saveShortUrl(String orderId) {
        String qihoWebUrl = DomainConstantUtil.getQihoWebUrl();
        String domain = StringUtils.substring(qihoWebUrl, StringUtils.indexOf(qihoWebUrl, "//") + 2);
        String longUrl = qihoWebUrl + "/order/detail?orderId=" + orderId;
        // Takes characters 15 to 18 of the order id as a four-digit number passed to the
        // short-link generator. The order id must have digits at those positions, or parseInt
        // throws NumberFormatException.
        int section = Integer.parseInt(StringUtils.substring(orderId, 15, 19));
        String shortUrl = ShortUrlUtil.generateShortUrl(longUrl, section);
        QihoShortUrlEntity qihoShortUrlEntity = new QihoShortUrlEntity();
        qihoShortUrlEntity.setShortUrl(shortUrl);
        qihoShortUrlEntity.setLongUrl(longUrl);
        // The short-to-long mapping is inserted before the short link is returned, so the link can
        // be resolved as soon as the SMS is sent.
        qihoShortUrlDAO.insert(qihoShortUrlEntity);

        // The result has no scheme: the host followed by "/" and the generated code.
        return domain + "/" + shortUrl;

    }

    /**
     * @param orderId
     * @param tokenId
     * 获取设备指纹
     */
    private void updateDeviceId(String orderId, String tokenId) {
        // When the risk lookup returns null, nothing is updated. The Maxent id is queried only
        // when the lookup succeeds, and all three ids are written in one update keyed by orderId.
        FraudApiResponse fraudApiResponse = TongdunUtil.getRiskInfo(tokenId);
        if (fraudApiResponse != null) {
            String tongdunId = fraudApiResponse.getDeviceId();
            ChannelInfoDto channelInfo = new ChannelInfoDto();
            channelInfo.addDeviceId("tokenId", tokenId);
            channelInfo.setOrderId(orderId);
            channelInfo.addDeviceId("tongdunId", tongdunId);
            String maxentId = MaxentUtil.getDeviceId(tokenId);
            channelInfo.addDeviceId("maxentId", maxentId);
            channelInfoService.updateByOrderId(channelInfo);
        }
    }

    /**
     * @param orderSnapshotDto
     * @param orderDetailUrl
     * 发送短信
     */
    private boolean sendMessage(OrderSnapshotDto orderSnapshotDto, String orderDetailUrl) {
        //获取参数
        String orderId = orderSnapshotDto.getOrderId();
        String mobile = orderSnapshotDto.getMobile();
        String itemShortName = orderSnapshotDto.getItemShortName();

        //根据code获取短信模板
        QihoTemplateEntity template = null;
        // Media on the whitelist, matched by the app id as a string, get the ORDER_SUCC_400
        // template; every other media gets ORDER_SUCCESS.
        if (mediaWhiteListService.isInWhiteList(String.valueOf(orderSnapshotDto.getAppId()))) {
            template = qihoTemplateDAO.findByCode(SmsTemplateEnum.ORDER_SUCC_400.getCode());
        } else {
            template = qihoTemplateDAO.findByCode(SmsTemplateEnum.ORDER_SUCCESS.getCode());
        }
        // Loads the stored order before sending; toSsjx takes its merchant id and payload from
        // this copy, not from the event DTO.
        OrderSnapshotDto entity = orderSnapshotService.findByOrderId(orderId);
        // Default code kept when the template is missing or disabled; getSsjxSmsRetCode maps it to
        // UNDELIV.
        String smsRetCode = "300002";
        DBTimeProfile.enter("send sms");
        boolean smsFlag = true;
        // A null or disabled template skips the send; smsFlag stays true, so the method returns
        // true.
        if (null != template && template.getTemplateEnable()) {
            Map<String, String> context = Maps.newHashMap();
            context.put("orderDetailUrl", orderDetailUrl);
            context.put("itemName", itemShortName);
            try {
                template.setReport(true);
                smsRetCode = smsService.singleSendRetCode(template, context, mobile);
                // For Chuang Lan templates, this records the msgId for callback handling; it
                // returns false only when no msgId came back.
                smsFlag = chuangLanHandler(orderSnapshotDto, template, smsRetCode, smsFlag);
            } catch (Exception e) {
                LOG.warn("发送短信错误", e);
                // Any send or handling failure becomes this code, which getSsjxSmsRetCode maps to
                // TIMEOUT; smsFlag keeps whatever value it had before the failure.
                smsRetCode = "900000";
            }
        }
        DBTimeProfile.release();
        // Copies to effectively final locals so the lambda below can capture them.
        QihoTemplateEntity finalTemplate = template;
        String finalSmsRetCode = smsRetCode;
        // The push runs on the shared pool, which has 20 core threads, at most 30, and a queue of
        // 1000 tasks. With the JDK default rejection policy, execute throws
        // RejectedExecutionException when both are full, and the exception surfaces in this
        // caller.
        EXECUTOR_SSJX.execute(()-> toSsjx(orderSnapshotDto,orderId, finalTemplate, entity,finalSmsRetCode));
        //若新订单通知短信模板可用，发送短信通知
        QihoTemplateEntity template1 = qihoTemplateDAO.findByCode(SmsTemplateEnum.ORDER_NOTIFY.getCode());
        // Sends the separate order-notify SMS whenever its template is enabled, without a context
        // map and whatever the main send returned.
        if (template1.getTemplateEnable()) {
            smsService.singleSend(template1, mobile);
        }
        //若短信方式选择创蓝的话，短信推单回调后待后续处理完毕再发推啊
        if(null != template && template.getSmsType().equals(SmsTypeEnum.CHUANG_LAN.getCode()) && template.getTemplateEnable()){
            // Returns false only when the main template is an enabled Chuang Lan template and a
            // msgId was recorded. Example: Chuang Lan with a msgId gives false, so
            // createOrderListener skips the engine. Chuang Lan without a msgId, or any other
            // provider, gives true.
            if(smsFlag){
                return false;
            }
        }
        return true;
    }

    /**
     * 创蓝短信处理
     * @param orderSnapshotDto
     * @param template
     * @param smsRetCode
     * @param smsFlag
     * @return
     */
    private boolean chuangLanHandler(OrderSnapshotDto orderSnapshotDto, QihoTemplateEntity template, String smsRetCode, boolean smsFlag) {
        // Only Chuang Lan templates are inspected; for any other type the incoming flag is
        // returned unchanged.
        if (template.getSmsType().equals(SmsTypeEnum.CHUANG_LAN.getCode())) {
            JSONObject jsonObject = JSONObject.parseObject(smsRetCode);
            //返回信息中没有msgId时视为发送失败
            if(StringUtils.isBlank(smsRetCode) || StringUtils.isBlank(jsonObject.getString("msgId"))){
                // A blank msgId marks the send as failed, so the caller treats it like a
                // non-Chuang Lan send and runs the shot-order engine immediately.
                smsFlag = false;
            }else {
                //插入待处理记录
                ChuangLanSmsCommitEntity smsCommitEntity = new ChuangLanSmsCommitEntity();
                smsCommitEntity.setOrderId(orderSnapshotDto.getOrderId());
                smsCommitEntity.setMsgId(jsonObject.getString("msgId"));
                // Status 0 marks the record as not yet handled, pending the provider callback.
                smsCommitEntity.setHandlerStatus(0);
                chuangLanSmsCommitMapper.insert(smsCommitEntity);
            }
        }
        return smsFlag;
    }

    private void toSsjx(OrderSnapshotDto orderSnapshotDto,String orderId, QihoTemplateEntity template, OrderSnapshotDto entity,String smsRetCode) {
        // Runs on a pool thread and writes smsRetCode into the caller's DTO, so a reader of that
        // DTO on another thread may see either value.
        orderSnapshotDto.setSmsRetCode(smsRetCode);
        List<Long> ssjxMerchartIds = StringUtil.stringToListOrderByIds(ssjxMerchartId);
        BizLog.log("用户下单成功短信已发送, orderId:{}, merchantId:{}, smsRetCode:{}, ssjxMerchartId:{}, OrderSnapshotDto:{}",
                orderId,entity.getMerchantId(),smsRetCode,ssjxMerchartId,entity);
        // Pushes only when the code is non-blank, the configured list is non-empty and the stored
        // order's merchant id is in it.
        if (StringUtils.isNotBlank(smsRetCode) && !CollectionUtils.isEmpty(ssjxMerchartIds) && ssjxMerchartIds.contains(entity.getMerchantId())) {
            String retCode = getSsjxSmsRetCode(smsRetCode);
            DBTimeProfile.enter("订单推送至盛世嘉祥 支付");
            BizLog.log("盛世嘉祥下单成功发短信, orderId:{}, merchantId:{}, retCode:{}, ssjxMerchartId:{}",
                    orderId,entity.getMerchantId(),retCode,ssjxMerchartId);
            // Chuang Lan sends are pushed with an empty code; other providers get the mapped code
            // from getSsjxSmsRetCode.
            if(template.getSmsType().equals(SmsTypeEnum.CHUANG_LAN.getCode())){
                ssjxPushOrderBo.createOrderSnapshotListener(entity, "");
            }else {
                ssjxPushOrderBo.createOrderSnapshotListener(entity, retCode);
            }
            DBTimeProfile.release();
        }
    }

    private void toSsjx(OrderSnapshotDto orderSnapshotDto,String orderId, BaiqiOrderSmsEntity orderSms) {
        List<Long> ssjxMerchartIds = StringUtil.stringToListOrderByIds(ssjxMerchartId);
        // Checks the event DTO's merchant id, whereas the five-argument variant checks the stored
        // order's merchant id.
        if (CollectionUtils.isNotEmpty(ssjxMerchartIds) && ssjxMerchartIds.contains(orderSnapshotDto.getMerchantId())) {
            DBTimeProfile.enter("订单推送至盛世嘉祥");
            // Compares by number; the five-argument variant compares the template's smsType string
            // with the enum's code.
            if (SmsTypeEnum.CHUANG_LAN.getNum() == orderSms.getSmsType().intValue()) {
                ssjxPushOrderBo.createOrderSnapshotListener(orderSnapshotDto, "");
            }else {
                ssjxPushOrderBo.createOrderSnapshotListener(orderSnapshotDto,getSsjxSmsRetCode(orderSms.getSyncResult()));
            }
            DBTimeProfile.release();
        }
    }


    private String getSsjxSmsRetCode(String smsCode){
        // Maps internal codes to the labels pushed to ssjx: "000000" gives DELIVRD, "900000" gives
        // TIMEOUT, "300002" or "300003" gives UNDELIV. Any other code, null included, is returned
        // unchanged.
        if("000000".equals(smsCode)){
            return "DELIVRD";
        }else if("900000".equals(smsCode)){
            return "TIMEOUT";
        }else if("300002".equals(smsCode) || "300003".equals(smsCode)){
            return "UNDELIV";
        }else {
            return smsCode;
        }
    }
    /**
     * 物流更新事件监听
     *
     * @param event
     */
    @Subscribe
    public void logisticsInfoUpdateListener(LogisticsInfoUpdateEvent event) {
        DBTimeProfile.enter("logisticsInfoUpdateListener");
        //获取参数
        String postId = event.getPostId();
        String mobile = event.getMobile();
        String consumerName = event.getConsumerName();

        //根据code获取短信模板
        QihoTemplateEntity template = qihoTemplateDAO.findByCode(SmsTemplateEnum.ORDER_SEND.getCode());
        //若发货短信模板可用，发送短信通知
        if (template.getTemplateEnable()) {
            Map<String, String> context = Maps.newHashMap();
            context.put("postId", postId);
            // Uses the existing short link for the order; no new mapping is saved.
            context.put("orderDetailUrl", ShortUrlUtil.getShortUrlByOrderId(event.getOrderId()));
            context.put("consumerName", consumerName);
            // The shipping SMS is sent only when the ORDER_SEND template is enabled, with the
            // tracking id, the link and the consumer name as template variables.
            smsService.singleSend(template, context, mobile);
        }
        DBTimeProfile.release();

    }

    /**
     * @param mobile
     * @return List<OrderSnapshotDto>
     * 根据手机号和订单状态查询订单
     */
    @Override
    public List<OrderSnapshotDto> findByMobile(String mobile, List<String> statusList) {
        List<QihoOrderSnapshotEntity> list = qihoOrderSnapshotDAO.findByMobile(mobile, statusList);
        List<OrderSnapshotDto> orderList = Lists.newArrayList();
        if (CollectionUtils.isEmpty(list)) {
            return orderList;
        }
        // Same field conversion as DtoTransform, but without logistics description or anticheat
        // rules.
        for (QihoOrderSnapshotEntity input : list) {
            OrderSnapshotDto dto = new OrderSnapshotDto();
            BeanUtils.copy(input, dto);
            dto.setFundStatusEnum(FundStatusEnum.getEnumByCode(input.getFundStatus()));
            dto.setOrderStatusEnum(OrderStatusEnum.getByCode(input.getOrderStatus()));
            dto.setDeliveryEnum(DeliveryEnum.getByCode(input.getDelivery()));
            orderList.add(dto);
        }
        return orderList;

    }

    @Override
    public Integer queryItemSaleCount(Long itemId, Date startTime, Date endTime) {
        Integer saleNum = qihoOrderSnapshotDAO.queryItemSaleCount(itemId,startTime,endTime);
        // A null count, such as when no rows match, is returned as 0.
        return null == saleNum ? 0 : saleNum;
    }

    @Override
    public Integer updateOrderProcessWayByOrderId(OrderGainParams orderGainParams) {
        return qihoOrderSnapshotDAO.updateOrderProcessWayByOrderId(orderGainParams);
    }

    @Override
    public List<OrderSnapshotDto> queryOrderByOrderIds(List<String> orderIds) {
        List<QihoOrderSnapshotEntity> list = qihoOrderSnapshotDAO.queryOrderByOrderIds(orderIds);
        List<OrderSnapshotDto> orderList = Lists.newArrayList();
        if (CollectionUtils.isEmpty(list)) {
            return orderList;
        }
        // Each entity is converted by entityToDto, so a null element becomes an empty DTO rather
        // than null.
        return list.stream().map(this::entityToDto).collect(Collectors.toList());
    }

    @Override
    public OrderSnapshotDto queryByMobileAsNewMost(String mobile, String orderStatus) {
        QihoOrderSnapshotEntity entity = qihoOrderSnapshotDAO.queryByMobileAsNewMost(mobile,orderStatus);
        // When no order matches, this returns an empty DTO, not null; callers must check its
        // fields.
        return entityToDto(entity);
    }

    private OrderSnapshotDto entityToDto(QihoOrderSnapshotEntity entity) {
        if (null == entity) {
            return new OrderSnapshotDto();
        }
        OrderSnapshotDto dto = BeanUtils.copy(entity, OrderSnapshotDto.class);
        dto.setFundStatusEnum(FundStatusEnum.getEnumByCode(entity.getFundStatus()));
        dto.setOrderStatusEnum(OrderStatusEnum.getByCode(entity.getOrderStatus()));
        dto.setDeliveryEnum(DeliveryEnum.getByCode(entity.getDelivery()));
        return dto;
    }

    @Override
    public Map<Long, Integer> queryItemSaleCountBatch(List<Long> itemIdList, Date startTime, Date endTime) {
        Map<Long,Integer> map = Maps.newHashMap();
        // Every requested item starts at 0, so items with no sales in the range still appear in
        // the result.
        itemIdList.stream().forEach(itemId-> map.put(itemId,0));
        List<Map<String, Object>> maps = qihoOrderSnapshotDAO.queryItemSaleCountBatch(itemIdList,startTime,endTime);
        maps.stream().forEach(e->{
            Long itemId = null;
            Integer saleNum = 0;
            // Each row is a column-to-value map. The casts require itemId to be a Long and saleNum
            // a BigDecimal; any other type throws ClassCastException. A row without itemId puts
            // its count under a null key.
            Iterator<Map.Entry<String,Object>> it = e.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry<String,Object> ent = it.next();
                if(StringUtils.equals("itemId",ent.getKey())){
                    itemId = (Long) ent.getValue();
                }else
                if(StringUtils.equals("saleNum",ent.getKey())){
                    saleNum = ((BigDecimal)ent.getValue()).intValue();
                }
            }
            map.put(itemId,saleNum);
        });
        return map;
    }

    @Override
    public List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams pageParams) {
        List<QihoOrderSnapshotEntity> orderSnapshotEntities = qihoOrderSnapshotDAO.queryOrderAsNewMost(pageParams);
        // Plain bean copy; the enum fields set by entityToDto are not filled here.
        return BeanUtils.copyList(orderSnapshotEntities,OrderSnapshotDto.class);
    }

    @Override
    public List<OrderSnapshotDto> getHandlerOrderSnapshotDto(List<QihoOrderSnapshotEntity> list){
       // Returns a new mutable empty list for null or empty input.
       if (CollectionUtils.isEmpty(list)){
           return Lists.newArrayList();
        }
        List<String> orderIds = Lists.newArrayList();
        for (QihoOrderSnapshotEntity order: list){
            orderIds.add(order.getOrderId());
        }
        List<QihoAnticheateEntity> anticheatList = qihoAnticheateDAO.findByOrderIds(orderIds);
        Map<String,String> map = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(anticheatList)) {
            for (QihoAnticheateEntity anticheat : anticheatList) {
                // Joins several rules for one order with commas, in query order. For example,
                // rules R1 then R2 give "R1,R2".
                String rules = map.get(anticheat.getOrderId());
                if (StringUtils.isNotBlank(rules)) {
                    map.put(anticheat.getOrderId(),rules+","+anticheat.getRule());
                }else {
                    map.put(anticheat.getOrderId(),anticheat.getRule());
                }
            }
        }

        DtoTransform transform = new DtoTransform();
        transform.setAnticheatMap(map);
        // Lists.transform returns a lazy view, not a copy: each get runs DtoTransform again and
        // yields a new DTO, and the view follows later changes to the entity list.
        return Lists.transform(list, transform);
    }

    @Override
    public List<QihoOrderSnapshotEntity> findByMobileAndItem(String mobile, Long itemId) {
        return qihoOrderSnapshotDAO.findByMobileAndItem(mobile, itemId);
    }

    @Override
    public OrderSnapshotDto findByOderIdAndMobile(String orderId, String mobile) {
        QihoOrderSnapshotEntity entity=qihoOrderSnapshotDAO.findByOderIdAndMobile(orderId, mobile);
        // The entity is copied without null handling or enum conversion.
        return BeanUtils.copy(entity,OrderSnapshotDto.class);
    }

    /**
     * 发送推啊埋点
     * @param orderSnapshotDto
     */
    private void forwardToTuia(OrderSnapshotDto orderSnapshotDto) {
            // Without a URL or skin id, nothing is sent and no tracking record is written.
            if (StringUtils.isBlank(orderSnapshotDto.getUrl()) || orderSnapshotDto.getSkinId() == null) {
                LOG.info("下单URL或皮肤id为空, orderId: {}", orderSnapshotDto.getOrderId());
                return;
            }
            LOG.info("orderId={}, 下单URL={}", orderSnapshotDto.getOrderId(), orderSnapshotDto.getUrl());
            //获取参数
            String paramUrl;
            try {
                // Only the query part of the URL is parsed; getQuery returns null when there is
                // none, which becomes an empty string. A malformed URL returns without writing a
                // record.
                paramUrl = StringUtils.defaultString(new URL(orderSnapshotDto.getUrl()).getQuery());
            } catch(MalformedURLException e) {
                LOG.info("前端传入URL解析获取参数失败, url: {}", orderSnapshotDto.getUrl());
                return;
            }
            ForwardToTuiaParams params = getParamsByUrl(paramUrl);

            //拼接URL
            String url = tuiaUrl + "?a_oId=" + params.getA_oId() + "&a_cid=" + params.getA_cid() + "&a_timeStamp=" + params.getA_timeStamp() + "&type=" + params.getType();
            String callbackData;
            // Sends only when a_oId is non-blank and a_cid is present. Otherwise the sentinel is
            // stored, so the record later shows UNSEND.
            if (StringUtils.isNotBlank(params.getA_oId()) && params.getA_cid() != null) {
                LOG.info("推啊埋点推送, orderId={}, 最终URL={}", orderSnapshotDto.getOrderId(), url);
                callbackData = HttpClientUtil.sendGet(url);
                BizLog.log("发送推啊转换日志, orderId：{}, URL：{}, result:{}", orderSnapshotDto.getOrderId(), url, callbackData);
            } else {
                LOG.info("参数不完整, 不发送埋点, orderId：{}, url: {}", orderSnapshotDto.getOrderId(), orderSnapshotDto.getUrl());
                callbackData = CALLBACK_DATA;
            }
            EmbedDto embedDto = new EmbedDto();
            embedDto.setOrderId(orderSnapshotDto.getOrderId());
            // Every path that reaches here inserts a tracking record, whether or not the request
            // was sent.
            embedDto.setResult(getEmbedResult(callbackData));
            embedDto.setUrl(orderSnapshotDto.getUrl());
            embedDto.setCallbackData(callbackData);
            embedDto.setSkinId(orderSnapshotDto.getSkinId());
            embedService.insert(embedDto);
    }

    /**
     * @param url 请求url
     * @return ForwardToTuiaParams
     * 获取参数
     */
    private ForwardToTuiaParams getParamsByUrl(String url) {
        String[] params;
        // Works on a full URL or a bare query string: when there is no "?", indexOf returns -1,
        // and -1 + 1 starts at 0. For example, "a=1&b=2#buyframe" keeps "a=1&b=2" and splits it
        // into two pairs.
        if(url.contains(TUIA_URL_POSTFIX)){
            params = url.substring(url.indexOf("?") + 1, url.indexOf(TUIA_URL_POSTFIX)).split("&");
        }else{
            params = url.substring(url.indexOf("?") + 1).split("&");
        }

        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            // Pairs without "=" are skipped. Values are not URL-decoded, and a repeated key keeps its
            // last value.
            if (!param.contains("=")) {
                continue;
            }
            // Splits at the first "=", so "k=a=b" stores the value "a=b".
            map.put(param.substring(0, param.indexOf("=")),param.substring(param.indexOf("=") + 1));
        }
        ForwardToTuiaParams forwardToTuiaParams = new ForwardToTuiaParams();
        forwardToTuiaParams.setA_oId(map.get("a_oId"));
        // 看是否有tuiaId
        if (StringUtils.isBlank(forwardToTuiaParams.getA_oId())){
            // Falls back to a_tuiaId when a_oId is blank.
            forwardToTuiaParams.setA_oId(map.get("a_tuiaId"));
        }

        // A non-blank a_cid from the query is used as given; otherwise it is looked up remotely
        // from the oId, and stays null if the oId is blank too.
        if (StringUtils.isNotBlank(map.get("a_cid"))){
            //用户同意授权的
            forwardToTuiaParams.setA_cid(map.get("a_cid"));
        }else{
            //通过tuiaId 转换
            String aOid = forwardToTuiaParams.getA_oId();
            if (StringUtils.isNotBlank(aOid)){
                forwardToTuiaParams.setA_cid(getAcidByOid(aOid));
            }
        }
        forwardToTuiaParams.setChannelId(map.get("channelId"));
        // A 14-digit timestamp from the current time in the JVM default time zone; a new formatter
        // is created on each call.
        forwardToTuiaParams.setA_timeStamp(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        return forwardToTuiaParams;
    }

    public String getAcidByOid(String aOid){
        if (StringUtils.isBlank(aOid)){
            return null;
        }
        // Extracts the tuia order id from the oId; a blank result is logged and returns null
        // without a remote call.
        String tuiaOrderId = StringUtil.interceptTuiaId(aOid);
        if (StringUtils.isBlank(tuiaOrderId)){
            LOG.warn("无法从aOid中获取到tuia的orderId，aOid={} ",aOid);
            return null;
        }

        try{
            // Any exception from the remote service is logged and turned into null, so the
            // tracking request is then skipped because a_cid is missing.
            Long consumerId = remoteActivityOrderService.selectConsumerIdByOrderId(tuiaOrderId);
            return consumerId != null ? consumerId.toString() : null;
        }catch (Exception e){
           LOG.error("aOid查询aCid错误，aOid={}, tuiaOrderId={}",aOid,tuiaOrderId,e);
            return null;
        }

    }

    /**
     * @param callbackData 推啊埋点返回数据
     * @return 发送结果
     * 通过返回数据判断结果
     */
    private EmbedResultEnum getEmbedResult(String callbackData) {
        // The sentinel check must come first; any other response counts as success when it
        // contains the seven-zero substring, and as a failure otherwise.
        if (CALLBACK_DATA.equals(callbackData)) {
            return EmbedResultEnum.UNSEND;
        }
        if (callbackData.contains("0000000")) {
            return EmbedResultEnum.SUCCESS;
        }
        return EmbedResultEnum.FAILED;
    }

    /**
     * @param skinId 推啊皮肤id
     * @return 所有推啊皮肤id
     */
    private List<String> getSkinIdList(String skinId) {
        // Splits a comma-separated list of skin ids; a blank input gives an immutable empty list,
        // and entries are not trimmed.
        if (StringUtils.isBlank(skinId)) {
            return Collections.emptyList();
        }
        return Arrays.asList(skinId.split(","));
    }

    @Override
    public void updateByOrderId(OrderSnapshotDto orderSnapshotDto) {
        // Copies the DTO into an entity and hands it to the DAO update keyed by orderId.
        QihoOrderSnapshotEntity orderSnapshotEntity = BeanUtils.copy(orderSnapshotDto, QihoOrderSnapshotEntity.class);
        qihoOrderSnapshotDAO.updateByOrderId(orderSnapshotEntity);
    }

    @Override
    public Integer exportOrderESCount(OrderPageParams params) {
        // In dev this delegates to findAllPageCount, which includes the single-order shortcut;
        // elsewhere it counts in the index with the same params used for paging.
        if (Environment.isDev()){
            return findAllPageCount(params);
        }else{
            return orderSnapshotESDao.pagingCount(params);
        }
    }

}
