/*
 * Manages media plans over remote calls. It validates input, calls MediaPlanService, and reports
 * results and caught exceptions as DubboResult values. Inserts and updates are guarded by private
 * helpers that query plans through findByQuery: one rejects a media name already used in the given
 * channel, ignoring the plan being updated, and one rejects any existing plan with the same qiho
 * code. A delete checks that the plan exists before invalidating it by id.
 */
package com.soldatia.center.biz.remoteservice.impl.campaign;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaPlanDto;
import com.soldatia.center.api.enums.ResultErrorEnum;
import com.soldatia.center.api.params.MediaPlanParams;
import com.soldatia.center.api.remoteservice.campaign.RemoteMediaPlanService;
import com.soldatia.center.biz.service.MediaPlanService;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteMediaPlanServiceImpl implements RemoteMediaPlanService {

    Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private MediaPlanService mediaPlanService;

    @Override
    public DubboResult<PagenationDto<MediaPlanDto>> queryMediaPlanByPage(MediaPlanParams params, Integer pageNum, Integer pageSize) {
        // Rejecting a null params here means params is known to be non-null when the catch below
        // logs params.toString().
        if (null == params) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            PagenationDto<MediaPlanDto> mediaPlanPageResult = mediaPlanService.findByQuery(params, pageNum, pageSize);
            return DubboResult.successResult(mediaPlanPageResult);
        } catch (Exception e) {
            logger.error("媒体计划分页查询异常 params={}",params.toString(),e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }


    @Override
    public DubboResult<Boolean> deleteMediaPlanById(Long id, String gmtModifier) {
        // As with channels, only null and negative ids fail validation, and an id of 0 falls
        // through to the existence lookup.
        if (null == id || id < 0) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            //查看需要删除的媒体计划是否存在
            MediaPlanDto resultDto = mediaPlanService.findById(id);
            if (null == resultDto) {
                return DubboResult.failResult("需要删除的媒体计划不存在");
            }
            //媒体计划刷出实效
            Integer resultIte = mediaPlanService.deleteMediaById(id, gmtModifier);
            if (null == resultIte || resultIte <= 0) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
            // A null or non-positive count from the service is treated as nothing deleted.
            return DubboResult.successResult(true);

        } catch (Exception e) {
            logger.error("通过id删除媒体计划失败 id={}",id,e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());

        }
    }

    @Override
    public DubboResult<Boolean> updateMediaPlanByParam(MediaPlanDto mediaPlanDto) {
        // Unlike insert, an update does not require a channelId, so the duplicate-name query is
        // built from whatever channelId the DTO carries.
        if (null == mediaPlanDto || null == mediaPlanDto.getId() || StringUtils.isBlank(mediaPlanDto.getMediaName())) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }

        try {
            //查询媒体计划是否存在
            MediaPlanDto resultDto = mediaPlanService.findById(mediaPlanDto.getId());
            if (null == resultDto) {
                return DubboResult.failResult("需要更新的媒体计划不存在 ");
            }

            //校验传入的媒体计划名称是否再原始渠道下已经存在

            if (checkMediaPlanName(mediaPlanDto)) {
                // This is reached only when another plan matches the name. checkMediaPlanName
                // skips the plan's own id, so saving a plan under its current name is allowed.
                return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage() + "媒体计划名称重复");
            }

            Integer resultBase = mediaPlanService.updateMediaPlan(mediaPlanDto);
            if (null == resultBase  || resultBase <= 0) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
            return DubboResult.successResult(true);

        } catch (Exception e) {
            logger.error("更新媒体计划信息失败 mediaPlanDto={}",mediaPlanDto.getId(),e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    @Override
    public DubboResult<Integer> insertMediaPlan(MediaPlanDto mediaPlanDto) {
        if (valuteParamsNull(mediaPlanDto)) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage() );
        }
        // Both duplicate checks run inside this try, so an exception from their queries becomes
        // SERVICE_ERROR instead of escaping to the caller.
        try {
            //校验媒体计划名称,qiho_code 是否已经存在
            if (checkMediaPlan(mediaPlanDto) || checkMediaPlanName(mediaPlanDto)) {
                // This is reached when either check finds a duplicate, and the message does not
                // say which one. The qiho code check runs first and short-circuits, so the name
                // query is skipped when the code is already taken.
                return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage() + "媒体计划名称或qiho_code重复");
            }
            Integer channelId = mediaPlanService.insertMediaPlan(mediaPlanDto);
            if (null == channelId || channelId <= 0) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
            // The positive Integer from the service is returned as the success value.
            return DubboResult.successResult(channelId);
        } catch (Exception e) {
            logger.error("新增媒体计划信息失败 mediaPlanDto={}",mediaPlanDto.getMediaName(),e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    /**
     * 条件查询数量
     * @param mediaPlanParams
     * @return
     */
    @Override
    public DubboResult<Integer> countByParam(MediaPlanParams mediaPlanParams) {

        if(null == mediaPlanParams){
            // A null mediaPlanParams fails with its own message instead of the PARAMS_ERROR text
            // used by the other methods.
            return DubboResult.failResult("查询条件参数为空");
        }

        try {
            Integer total = mediaPlanService.countMediaPlanByQuery(mediaPlanParams);
            return  DubboResult.successResult(total);
        }catch (Exception e) {
            logger.error("条件查询记录数error,params={}", JSON.toJSONString(mediaPlanParams), e);
            return DubboResult.failResult("条件查询记录数error");
        }
    }


    /**
     * 根据传入的qiho_code 查询是否存在
     * @param mediaPlanDto
     * @return
     */
    private Boolean checkMediaPlan(MediaPlanDto mediaPlanDto) {
        MediaPlanParams planParamsCode = new MediaPlanParams();
        planParamsCode.setQihoCode(mediaPlanDto.getQihoCode());//qiho_code
        // Any plan returned for this qiho code counts as a duplicate. Unlike the name check, there
        // is no exact-match filter or id exclusion here.
        PagenationDto<MediaPlanDto> codeResult = mediaPlanService.findByQuery(planParamsCode, null, null);
        if (CollectionUtils.isEmpty(codeResult.getList())) {
            return false;
        }
        return true;

    }

    /**
     * 校验媒体计划名称是否重复
     * @param mediaPlanDto
     * @return
     */
    private Boolean checkMediaPlanName(MediaPlanDto mediaPlanDto) {
        MediaPlanParams planParamsChannel = new MediaPlanParams();
        planParamsChannel.setChannelId(mediaPlanDto.getChannelId());
        planParamsChannel.setMediaName(mediaPlanDto.getMediaName());
        // The filter below rechecks the name exactly but does not recheck channelId, so limiting
        // the check to one channel depends on how findByQuery applies that field.
        PagenationDto<MediaPlanDto> channelResult = mediaPlanService.findByQuery(planParamsChannel, null, null);
        if (CollectionUtils.isEmpty(channelResult.getList())) {
            return false;
        }
        //判断名称是否相同
        Long resultCopy = channelResult.getList().stream().filter(e -> mediaPlanDto.getMediaName().equals(e.getMediaName())
                && (null == mediaPlanDto.getId() || !mediaPlanDto.getId().equals(e.getId()))).count();
        // Example: updating plan id 7 to name A, a result of {id 7, A} gives a count of 0 and the
        // update goes ahead, while {id 9, A} gives 1 and it is refused. On insert the id is null,
        // so every exact match counts.
        if(resultCopy <= 0){
            return false;
        }
        return true;
    }

    /**
     * 判断传入的参数是否合法
     * @param mediaPlanDto
     * @return
     */
    private Boolean valuteParamsNull(MediaPlanDto mediaPlanDto) {
        if (null == mediaPlanDto) {
            return true; 
        }
        //判断id是有值进行添加还是更新操作
        if (null != mediaPlanDto.getId() && mediaPlanDto.getId() > 0) {
            // A positive id marks the request as an update, which this insert path refuses. For
            // example, id 12 is rejected, while null or 0 passes.
            return true;
        }
        //判断名称是否存在,输入人是否为空
        if (StringUtils.isBlank(mediaPlanDto.getMediaName()) || StringUtils.isBlank(mediaPlanDto.getCreator())) {
            return true;
        }
        //判断渠道id
        if (null == mediaPlanDto.getChannelId() || mediaPlanDto.getChannelId() <= 0) {
            // The channel must be given by a positive id; null, 0 or a negative value fails
            // validation here.
            return true;
        }

        //检验渠道明名称是否合法
        if (StringUtils.isBlank(mediaPlanDto.getChannelName())) {
            // A non-blank channelName is required on insert, even though the name check queries
            // only by channelId and mediaName.
            return true;
        }
        return false;
    }

}
