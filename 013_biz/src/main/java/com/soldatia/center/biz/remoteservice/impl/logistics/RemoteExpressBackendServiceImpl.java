/*
 * Handles express tracking callbacks and repair jobs for remote callers. checkExpressSign and
 * dealExpressStatus verify and apply status pushes in the ExpressBird format, each status going to
 * ExpressBirdBo. repairExpress100 and repairExpressBird seed code mapping tables from enum
 * constants matched against the cached logistics companies. fixExpressSign posts a FixCheckEvent
 * on BizEventBus, which AsyFix, a Guava @Subscribe handler, processes by filling the shared
 * blockingQueue and draining it with THREED_NUM FixSignRunnable workers on the shared
 * executorService, while FixAllExpress hands a FixAllRunnable to that same executor.
 */
package com.soldatia.center.biz.remoteservice.impl.logistics;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.google.common.eventbus.Subscribe;
import com.soldatia.center.api.dto.logistics.LogisticsStatusDto;
import com.soldatia.center.api.enums.logistics.LogisticsAndExpress100LogisticsEnum;
import com.soldatia.center.api.enums.logistics.LogisticsAndExpressBirdEnum;
import com.soldatia.center.api.enums.logistics.LogisticsExpressPlatformEnum;
import com.soldatia.center.api.params.logitics.ExpressBirdReturnParam;
import com.soldatia.center.api.remoteservice.logistics.RemoteExpressBackendService;
import com.soldatia.center.biz.bo.ExpressBirdBo;
import com.soldatia.center.biz.event.FixCheckEvent;
import com.soldatia.center.biz.runnable.FixAllRunnable;
import com.soldatia.center.biz.runnable.FixSignRunnable;
import com.soldatia.center.biz.service.logistics.LogisticsService;
import com.soldatia.center.common.annotations.BizEventListener;
import com.soldatia.center.common.dao.QihoLogisticsOrderDAO;
import com.soldatia.center.common.daoh.qiho.logistics.BaiqiExpressCodeMappingMapper;
import com.soldatia.center.common.daoh.qiho.logistics.Express100LogisticsMapper;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiExpressCodeMappingEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;
import com.soldatia.center.common.entityd.qiho.logistics.Express100LogisticsEntity;
import com.soldatia.center.common.support.BizEventBus;
import com.soldatia.center.common.util.ExpressBirdProvideUtil;
import com.soldatia.center.common.util.ExpressBirdUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.RestController;

@RestController
@BizEventListener
public class RemoteExpressBackendServiceImpl implements RemoteExpressBackendService {
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteExpressBackendServiceImpl.class);

    @Resource
    private ExecutorService    executorService;
    @Resource
    private ExpressBirdBo      expressBirdBo;
    @Autowired
    private BizEventBus        bizEventBus;
    @Autowired
    private QihoLogisticsOrderDAO qihoLogisticsOrderDAO;
    /**
     * Used to obtain FixAllRunnable and FixSignRunnable beans, passing each call's arguments to
     * getBean.
     */
    @Autowired
    private ApplicationContext context;
    @Resource
    private LogisticsService logisticsService;
    @Resource
    private Express100LogisticsMapper express100LogisticsMapper;
    @Resource
    private BaiqiExpressCodeMappingMapper baiqiExpressCodeMappingMapper;

    /**
     * Work queue shared by AsyFix and its workers: AsyFix adds every order found, each worker is
     * handed this same queue, and AsyFix clears it once the latch opens.
     */
    LinkedBlockingQueue<LogisticsOrderEntity>   blockingQueue = new LinkedBlockingQueue<>();

    /**
     * Sets both how many FixSignRunnable workers AsyFix starts and the count of the latch it waits
     * on.
     */
    private final static int THREED_NUM = 10;

    @Override
    public boolean checkExpressSign(String data, String sign) {
        String createSign;
        try {
            // The expected signature is recomputed from the raw data with the ExpressBird key and
            // UTF-8; any exception while doing so counts as a failed check instead of propagating.
            createSign = ExpressBirdProvideUtil.encrypt(data, ExpressBirdUtil.getKey(),
                    "UTF-8");
        } catch (Exception e) {
            return false;
        }
        // StringUtils.equals compares null-safely, so a null sign never throws.
        return StringUtils.equals(sign, createSign);
    }

    @Override
    public ExpressBirdReturnParam dealExpressStatus(List<LogisticsStatusDto> list) {
        // The reply carries the ExpressBird id, the current time and an empty reason whichever way
        // the loop ends.
        ExpressBirdReturnParam param = new ExpressBirdReturnParam();
        param.setId(ExpressBirdUtil.getId());
        param.setUpdateTime(new Date());
        param.setReason("");
        for (LogisticsStatusDto item : list) {
            // Items are applied in list order and the first one ExpressBirdBo rejects ends the
            // call with success false. With three items where the second fails, the first stays
            // applied, the second is rejected and the third is never tried. An empty list yields
            // success true.
            if(!expressBirdBo.dealExpressBirdStatus(item.getCode(), item.getPostId(), item.getStatus())){
                param.setSuccess(false);
                return param;
            }
        }
        param.setSuccess(true);
        return param;
    }

    @Override
    public boolean fixExpressSign(Map param) {
      // Only posts the event and always returns true; the result says nothing about the repair,
      // whose outcome AsyFix only logs.
      bizEventBus.post(new FixCheckEvent(param));
      return true;
    }

    @Override
    public void FixAllExpress(Map param) {
        // The FixAllRunnable is built with the request map and submitted; the method returns
        // without waiting, and the Future from submit is not kept.
        FixAllRunnable fixAllRunnable = context.getBean(FixAllRunnable.class,param);
        executorService.submit(fixAllRunnable);
    }

    @Override
    public void backStatus(Map param) {

    }

    @Override
    public Boolean repairExpress100() {
        //获取所有物流公司
        List<BaiqiLogisticsEntity> list =logisticsService.findAllByCache();
        // Maps logistics code to company id; if two cached companies share a code, the later one
        // in the list wins. Enum constants whose company code is absent from this map are skipped
        // below.
        Map<String,Long> map = new HashMap<>();
        for(BaiqiLogisticsEntity entity : list){
              map.put(entity.getLogisticsCode(),entity.getId());
        }
        List<Express100LogisticsEntity> express100LogisticsEntities  = new ArrayList<>();
        for(LogisticsAndExpress100LogisticsEnum e : LogisticsAndExpress100LogisticsEnum.values()){
            Long baiqiLogisticsId = map.get(e.getBaiqiLogisticsCode());
            if(baiqiLogisticsId!=null){
                Express100LogisticsEntity entity = new Express100LogisticsEntity();
                entity.setBaiqiLogisticsId(baiqiLogisticsId);
                entity.setLogisticsCode(e.getExpress100Code());
                entity.setLogisticsName(e.getExpress100Name());
                express100LogisticsEntities.add(entity);
            }
        }
        // 找到已有ExpressCode
        List<String> existCode = express100LogisticsMapper.findExistCodes();
        // 删除重复
        express100LogisticsEntities.removeIf(express100LogisticsEntity -> existCode.contains(express100LogisticsEntity.getLogisticsCode()));

        // Candidates whose Express100 code is already stored were removed just above, so a rerun
        // inserts only new codes; with three matched constants of which one code is stored, two
        // rows go in. The insert is skipped when nothing is left, and the method returns true
        // either way.
        if(CollectionUtils.isNotEmpty(express100LogisticsEntities)){
            express100LogisticsMapper.batchInsert(express100LogisticsEntities);
        }
        return true;

    }

    @Override
    public Boolean repairExpressBird() {
        //获取所有物流公司
        List<BaiqiLogisticsEntity> list =logisticsService.findAllByCache();
        Map<String,Long> map = new HashMap<>(16);
        for(BaiqiLogisticsEntity entity : list){
            map.put(entity.getLogisticsCode(),entity.getId());
        }
        List<BaiqiExpressCodeMappingEntity> expressCodeMappingEntities  = new ArrayList<>();
        // Every mapping built here is tagged with the BIRD platform code, and the existing code
        // lookup is limited to that platform, so codes stored for other platforms do not block an
        // insert.
        String expressPlatform =  LogisticsExpressPlatformEnum.BIRD.getCode();
        for(LogisticsAndExpressBirdEnum e : LogisticsAndExpressBirdEnum.values()){
            Long baiqiLogisticsId = map.get(e.getBaiqiLogisticsCode());
            if(baiqiLogisticsId!=null){
                BaiqiExpressCodeMappingEntity entity = new BaiqiExpressCodeMappingEntity();
                entity.setLogisticsId(baiqiLogisticsId);
                entity.setLogisticsCode(e.getExpressBirdCode());
                entity.setLogisticsName(e.getExpressBirdName());
                entity.setExpressPlatform(expressPlatform);
                expressCodeMappingEntities.add(entity);
            }
        }
        // 找到已有ExpressCode
        List<String> existCode = baiqiExpressCodeMappingMapper.findExistCodeByCompany(expressPlatform);
        // 删除重复
        expressCodeMappingEntities.removeIf(expressCodeMappingEntity -> existCode.contains(expressCodeMappingEntity.getLogisticsCode()));
        // Same rerun rule as repairExpress100: only codes not yet stored for this platform are
        // inserted, and an empty remainder skips the insert.
        if(CollectionUtils.isNotEmpty(expressCodeMappingEntities)){
            baiqiExpressCodeMappingMapper.ExpressCodeBatchInsert(expressCodeMappingEntities);
        }
        return true;
    }

    @Subscribe
    public void AsyFix(FixCheckEvent event){
        Map param = event.getMap();
        try{
            List<LogisticsOrderEntity> list = qihoLogisticsOrderDAO.findByParams(param);
            blockingQueue.addAll(list);
            CountDownLatch countDownLatch = new CountDownLatch(THREED_NUM);
            for (int i = 0; i < THREED_NUM; i++) {
                FixSignRunnable fixSignRunnable = context.getBean(FixSignRunnable.class, blockingQueue,countDownLatch);
                executorService.submit(fixSignRunnable);
            }
            // Blocks the handling thread until the latch reaches zero; the queue is then cleared
            // so anything left over does not leak into a later run.
            countDownLatch.await();
            blockingQueue.clear();
            LOGGER.info("快递签收 修复完成");
        }catch (Exception e){
             // Any failure, whether from the query, bean creation or the wait, is logged and
             // swallowed, so nothing reaches whoever posted the event.
             LOGGER.error("签收 修复失败",e);
        }
    }
}
