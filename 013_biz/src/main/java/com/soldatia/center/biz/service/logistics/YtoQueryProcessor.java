/*
 * Fetches a carrier's tracking steps for a waybill number. It wraps the number in a JAXB query
 * object, sends it through YTOClientUtil and parses the XML reply. The details are copied into
 * LogisticsProcessDto objects and their order is reversed. On startup the bean registers itself in
 * LogisticsQueryDecider under the YTO key, which is how callers reach it. Failures are logged and
 * never thrown, so callers always get a list back.
 */
package com.soldatia.center.biz.service.logistics;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.logistics.LogisticsProcessDto;
import com.soldatia.center.api.enums.LogisticsNameEnum;
import com.soldatia.center.common.params.QueryYTOLogisticProcessParams;
import com.soldatia.center.common.params.YTOLogisticProcessParams;
import com.soldatia.center.common.util.JaxbUtil;
import com.soldatia.center.common.util.YTOClientUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * 圆通物流轨迹查询处理类
 */
@Component
public class YtoQueryProcessor implements LogisticsQueryProcessor, InitializingBean {

    private static final Logger LOG = LoggerFactory.getLogger(YtoQueryProcessor.class);

    /**
     * Any reply that contains this fragment counts as a failure, so it is never parsed and the
     * result stays empty.
     */
    private static final String YTO_FAILED_RETURN = "<success>false</success>";

    /**
     * 查询圆通运单走件流程
     *
     * @param postId
     */
    @Override
    public List<LogisticsProcessDto> queryWaybillTrace(String postId) {

        // This empty list is what comes back for a blank id, a failed or blank reply, or an
        // unparsable reply.
        List<LogisticsProcessDto> list = Lists.newArrayList();

        // A null, empty or whitespace-only id returns the empty list without calling the remote
        // service.
        if (StringUtils.isBlank(postId)) {
            return list;
        }
        // Nests the waybill code inside Result and WaybillCode objects to build the request body.
        QueryYTOLogisticProcessParams queryXml = new QueryYTOLogisticProcessParams(
                new QueryYTOLogisticProcessParams.Result(
                        new QueryYTOLogisticProcessParams.Result.WaybillCode(postId)));

        try {
            String logisticsString = YTOClientUtil.execute(
                    YTOClientUtil.getQueryLogisticsUrl(), queryXml);

            // A blank reply or one with the failure marker skips parsing, so the empty list is
            // kept.
            if (StringUtils.isNotBlank(logisticsString)
                    && !StringUtils.contains(logisticsString, YTO_FAILED_RETURN)) {
                YTOLogisticProcessParams returnLogistics = (YTOLogisticProcessParams) JaxbUtil.converyToJavaBean(logisticsString, YTOLogisticProcessParams.class);
                if (returnLogistics != null) {
                    List<YTOLogisticProcessParams.Result.LogisticDetail> logisticDetail = returnLogistics.getResult().getLogisticDetail();
                    // Replaces the initial list with a copy of the parsed details.
                    list = BeanUtils.copyList(logisticDetail, LogisticsProcessDto.class);
                }
            }
            // Reverses the steps only when there are any, for example a reply listing A, B, C is
            // returned as C, B, A.
            if (CollectionUtils.isNotEmpty(list)) {
                Collections.reverse(list);
            }
        } catch (Exception e) {
            // Any exception, from the remote call, the parsing or the copy, is logged with the
            // waybill number and swallowed, so the method returns the list as it stood at that
            // point.
            LOG.warn("查询圆通快递运单走件流程异常， postId=" + postId, e);
        }
        return list;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs once Spring has set the bean's properties, so the processor is registered before
        // any lookup through the decider can find it.
        LogisticsQueryDecider.registLogisticsQueryProcessor(LogisticsNameEnum.YTO, this);
    }
}
