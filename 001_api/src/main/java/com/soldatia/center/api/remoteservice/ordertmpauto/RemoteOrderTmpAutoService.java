/*
 * Declares the remote contract for automatically generated temporary orders. Orders can be paged
 * and exported with the same page filter, and one order can be fetched by its String order id.
 * Upload batches can be submitted, paged and read by their own Long id. uploadDetail takes its
 * order id as a Long, unlike detail, which takes a String.
 */
package com.soldatia.center.api.remoteservice.ordertmpauto;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ordertmpauto.OrderTmpAutoDetailDTO;
import com.soldatia.center.api.dto.ordertmpauto.OrderTmpAutoUploadDTO;
import com.soldatia.center.api.params.PageQueryParams;
import com.soldatia.center.api.params.ordertmpauto.OrderTmpAutoPageParam;
import com.soldatia.center.api.params.ordertmpauto.OrderTmpAutoUploadDetailDTO;
import com.soldatia.center.api.params.ordertmpauto.OrderTmpAutoUploadParam;

import java.util.List;

/**
 * The Feign client annotation from the imported netflix.feign package lets callers invoke these
 * methods as remote calls instead of local code.
 */
@AdvancedFeignClient
public interface RemoteOrderTmpAutoService {

    /**
     * 查询自动订单列表
     * @param pageParam
     * @return
     */
    PagenationDto<OrderTmpAutoDetailDTO> page(OrderTmpAutoPageParam pageParam);

    /**
     * 查询订单详情
     * @param orderId
     * @return
     */
    OrderTmpAutoDetailDTO detail(String orderId);

    /**
     * 查询要导出的excel
     * @param param
     * @return
     */
    String export(OrderTmpAutoPageParam param);

    /**
     * 查询自动上传记录列表
     * @param param
     * @return
     */
    PagenationDto<OrderTmpAutoUploadDTO> uploadPage(PageQueryParams param);

    /**
     * 自动上传
     * @param param
     * @return
     */
    String upload(OrderTmpAutoUploadParam param);

    /**
     * 自动上传明细
     * @param orderId
     * @return
     */
    List<OrderTmpAutoUploadDetailDTO> uploadDetail(Long orderId);

    /**
     * 获取上传批次信息
     * @param id
     * @return
     */
    OrderTmpAutoUploadDTO getById(Long id);

}
