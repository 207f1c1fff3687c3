/*
 * Manages channels over remote calls. It validates input, calls ChannelService, and turns the
 * results and caught exceptions of the main service calls into DubboResult values. Updating or
 * deleting a channel also reaches its media plans through MediaPlanService: a delete invalidates
 * each plan found for the channel id, and an update copies the channel name onto them. Update and
 * insert share one duplicate-name check, which queries channels by name through
 * channelService.findByQuery.
 */
package com.soldatia.center.biz.remoteservice.impl.campaign;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSON;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.ChannelDto;
import com.soldatia.center.api.dto.campaign.MediaPlanDto;
import com.soldatia.center.api.enums.ResultErrorEnum;
import com.soldatia.center.api.params.ChannelParams;
import com.soldatia.center.api.params.MediaPlanParams;
import com.soldatia.center.api.remoteservice.campaign.RemoteChannelService;
import com.soldatia.center.biz.service.ChannelService;
import com.soldatia.center.biz.service.MediaPlanService;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteChannelServiceImpl implements RemoteChannelService {

    private static final Logger logger = LoggerFactory.getLogger(RemoteChannelServiceImpl.class);

    @Resource
    private ChannelService channelService;

    @Resource
    private MediaPlanService mediaPlanService;

    @Override
    public DubboResult<PagenationDto<ChannelDto>> queryChannelByPage(ChannelParams params, Integer pageNum, Integer pageSize) {
        // Rejecting a null params here means params is known to be non-null when the catch below
        // logs params.toString().
        if (null == params) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            PagenationDto<ChannelDto> pagenationDto = channelService.findByQuery(params, pageNum, pageSize);
            return DubboResult.successResult(pagenationDto);
        } catch (Exception e) {
            logger.error("渠道分页查询异常 params={}",params.toString(),e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }


    @Override
    public DubboResult<Boolean> deleteChannelById(Long id, String updator) {
        // Only null and negative ids are rejected; an id of 0 passes and is left to the existence
        // lookup.
        if (null == id || id < 0) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            // Loading the channel first lets a missing id return a specific message instead of the
            // generic RESULT_ERROR from a delete that changes nothing.
            ChannelDto resultDto = channelService.findById(id);
            if (null == resultDto) {
                return DubboResult.failResult("需要删除的渠道不存在");
            }
            Integer resultIte = channelService.deleteChannelById(id, updator);
            // A null or non-positive count from the service is treated as nothing deleted, and the
            // media plans are then left alone.
            if (null == resultIte || resultIte <= 0) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
            //将渠道下的媒体计划状态更新为无效
            MediaPlanParams planParams = new MediaPlanParams();
            planParams.setChannelId(id);
            // Plans are looked up only after the channel delete succeeded, and page number and
            // size are passed as null.
            PagenationDto<MediaPlanDto> mediaPlanDtos = mediaPlanService.findByQuery(planParams, null, null);
            if (!CollectionUtils.isEmpty(mediaPlanDtos.getList())) {
                // Each plan is invalidated one by one, and the Integer each call returns does not
                // change the success result below.
                mediaPlanDtos.getList().stream().forEach(e ->{
                    //匹配渠道id 将媒体计划设置为无效
                    mediaPlanService.deleteMediaById(e.getId(), updator);
                });

            }
            return DubboResult.successResult(true);

        } catch (Exception e) {
            logger.error("通过id删除渠道失败 id={}",id,e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());

        }
    }

    @Override
    public DubboResult<Boolean> updateChannelByParam(ChannelDto channelDto) {
        // An update needs an id and a non-blank name, and the service receives the other fields as
        // given.
        if (null == channelDto || null == channelDto.getId() || StringUtils.isBlank(channelDto.getChannelName())) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        try {
            ChannelDto resultDto = channelService.findById(channelDto.getId());
            if (null == resultDto) {
                return DubboResult.failResult("需要更新的渠道不存在");
            }

            //校验传入的渠道名称是否已经存在

            if (!channelDto.getChannelName().equals(resultDto.getChannelName()) && checkNameRepeat(channelDto)) {
                // This is reached only when the name differs from the stored one and another
                // channel already has it. Keeping the channel's own name never runs the lookup,
                // because the equals test short-circuits first.
                return DubboResult.failResult("渠道名称已经存在");
            }


            Integer resultBase = channelService.updateChannel(channelDto);
            if (null == resultBase || resultBase <= 0) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
            //若渠道存在则将渠道名称更新到媒体计划表以及操作媒体计划表
            MediaPlanDto mediaPlanDto = new MediaPlanDto();
            mediaPlanDto.setChannelId(channelDto.getId());
            // Only channelId and channelName are set, so updateMediaPlanByChannelId receives the
            // new name keyed by the channel, and its result is not checked.
            mediaPlanDto.setChannelName(channelDto.getChannelName());
            //更新媒体计划表中渠道名称
            mediaPlanService.updateMediaPlanByChannelId(mediaPlanDto);

            return DubboResult.successResult(true);

        } catch (Exception e) {
            logger.error("更新渠道信息失败 channelDto={}",channelDto.getId(),e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }

    }

    @Override
    public DubboResult<Integer> insertChannel(ChannelDto channelDto) {
        // valuteParamsNull returns true for invalid input. For example, a DTO carrying id 5 is
        // refused, because an insert must arrive without a positive id.
        if (valuteParamsNull(channelDto)) {
            return DubboResult.failResult(ResultErrorEnum.PARAMS_ERROR.getMessage());
        }
        //添加渠道名称重复性校验
        if (checkNameRepeat(channelDto)) {
            // checkNameRepeat runs before the try block, so an exception from its query is not
            // turned into a DubboResult by the catch below.
            return DubboResult.failResult("渠道名称已经存在");
        }
        try {
            Integer channelId = channelService.insertChannel(channelDto);
            if (null == channelId  || channelId <= 0) {
                return DubboResult.failResult(ResultErrorEnum.RESULT_ERROR.getMessage());
            }
            // The positive Integer returned by the service is passed back as the success value.
            return DubboResult.successResult(channelId);
        } catch (Exception e) {
            logger.error("新增渠道信息失败 "+"channelDto={}",channelDto.getChannelName(),e);
            return DubboResult.failResult(ResultErrorEnum.SERVICE_ERROR.getMessage());
        }
    }

    /**
     * 条件查询数量
     * @param channelParams
     * @return
     */
    @Override
    public DubboResult<Integer> countByParam(ChannelParams channelParams) {
        if(null == channelParams){
            return DubboResult.failResult("查询条件参数为空");
        }
        try {
            Integer total = channelService.countChannelByQuery(channelParams);
            return DubboResult.successResult(total);
        } catch (Exception e) {
            logger.error("条件查询记录数error, params={}", JSON.toJSONString(channelParams), e);
            return DubboResult.failResult("条件查询记录数error");
        }
    }

    /**
     *
     * 验证传入的参数是否符合条件
     *
     * @param channelDto
     * @return true 标识不符合 false标识符合
     */
    private Boolean valuteParamsNull(ChannelDto channelDto) {
        if (null == channelDto) {
            return true;
        }
        // Any positive id marks the DTO as not an insert, while a null, zero or negative id passes
        // this check.
        if (null != channelDto.getId() && channelDto.getId() > 0) {
            return true;
        }
        // The name and the creator must both be non-blank, and StringUtils.isBlank treats null,
        // empty and whitespace-only values alike.
        if (StringUtils.isBlank(channelDto.getChannelName()) || StringUtils.isBlank(channelDto.getCreator())) {
            return true;
        }
        return false;
    }


    /**
     *
     * 校验传入的渠道名称是否重复
     * @param channelDto
     * @return true 标识重复 false标识不重复
     */
    private Boolean checkNameRepeat(ChannelDto channelDto) {
        ChannelParams channelParams = new ChannelParams();
        channelParams.setChannelName(channelDto.getChannelName());
        // Page number and size are passed as null here, as in the delete path.
        PagenationDto<ChannelDto> channelResult = channelService.findByQuery(channelParams, null, null);
        if (CollectionUtils.isEmpty(channelResult.getList())) {
            return false;
        }
        // Only exact, case-sensitive name matches in the result count: for the name A and results
        // A and AB, the count is 1 and the method returns true. No id is excluded, which is why
        // updateChannelByParam calls this only after the name has changed.
        Long resultCopy=channelResult.getList().stream().filter(e -> channelDto.getChannelName().equals(e.getChannelName())).count();
        if(resultCopy <= 0){
            return false;
        }
        return true;
    }


}
