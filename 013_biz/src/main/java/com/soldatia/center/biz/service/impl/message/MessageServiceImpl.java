/*
 * Manages notices that administrators write and merchants read. saveMessage inserts a new notice
 * at status 0 or updates an existing one, and saveAndPublishMessage then sets status 1. Only
 * status-1 notices reach merchants, through the unread count, the checked page, readMessage and
 * findMessageDescription. readMessage records a read with insertRead, while countCheckedMessage
 * and findMessageDescription both rely on findUnread for the same merchant.
 */
package com.soldatia.center.biz.service.impl.message;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.message.MessageCheckedDto;
import com.soldatia.center.api.dto.message.MessageNotifyDto;
import com.soldatia.center.api.params.message.MessageCheckedPagingParams;
import com.soldatia.center.api.params.message.MessageNotifyPagingParams;
import com.soldatia.center.biz.service.message.MessageService;
import com.soldatia.center.common.daoh.qiho.message.BaiqiMessageNotifyMapper;
import com.soldatia.center.common.entityd.qiho.message.BaiqiMessageNotifyEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MessageServiceImpl implements MessageService {

    /** 已保存，商户看不到 */
    private static final int STATUS_SAVED = 0;

    /** 已发布 */
    private static final int STATUS_PUBLISHED = 1;

    @Autowired
    private BaiqiMessageNotifyMapper messageNotifyMapper;

    /**
     * A new notice is saved unpublished; an existing one keeps its status. Returns the rows saved
     * (0 for an unknown or deleted notice).
     */
    @Override
    public int saveMessage(MessageNotifyDto messageNotifyDto) {
        BaiqiMessageNotifyEntity entity = BeanUtils.copy(messageNotifyDto, BaiqiMessageNotifyEntity.class);
        // A non-null id means an update: the mapper's row count is returned and the dto's id is
        // left as it came.
        if (entity.getId() != null) {
            return messageNotifyMapper.update(entity);
        }
        // Status is forced to 0 whatever the dto carried, so a new notice stays hidden from
        // merchants until it is published.
        entity.setStatus(STATUS_SAVED);
        int saved = messageNotifyMapper.insert(entity);
        // Copies the id the insert put on the entity back to the caller's dto;
        // saveAndPublishMessage reads it there to know which row to publish.
        messageNotifyDto.setId(entity.getId());
        return saved;
    }

    @Override
    @Transactional
    public boolean saveAndPublishMessage(MessageNotifyDto messageNotifyDto) {
        // && stops at a failed save, so publishing is never tried for a row that was not written.
        // Spring rolls back only when an exception escapes, so a save that worked followed by a
        // publish of zero rows returns false and keeps the saved notice.
        return saveMessage(messageNotifyDto) > 0
                && messageNotifyMapper.updatePublished(messageNotifyDto.getId(), STATUS_PUBLISHED) > 0;
    }

    @Override
    public PagenationDto<MessageNotifyDto> findMessages(MessageNotifyPagingParams pagingParams) {
        PagenationDto<MessageNotifyDto> page = new PagenationDto<>();
        page.setList(BeanUtils.copyList(messageNotifyMapper.findPage(pagingParams.getStatus(),
                pagingParams.getOffset(), pagingParams.getMax()), MessageNotifyDto.class));
        // The total uses the same status filter as the list, so it counts all matches, not just
        // this page.
        page.setTotal(messageNotifyMapper.count(pagingParams.getStatus()));
        return page;
    }

    @Override
    public MessageNotifyDto findMessageById(Long messageId) {
        return BeanUtils.copy(messageNotifyMapper.findById(messageId), MessageNotifyDto.class);
    }

    @Override
    public boolean deleteMessage(Long messageId) {
        return messageNotifyMapper.delete(messageId) > 0;
    }

    /**
     * The published notices the merchant has not read yet.
     */
    @Override
    public int countCheckedMessage(Long merchantId) {
        // Counts by loading the whole unread list and taking its size.
        return messageNotifyMapper.findUnread(STATUS_PUBLISHED, merchantId).size();
    }

    @Override
    public PagenationDto<MessageCheckedDto> findCheckedMessages(MessageCheckedPagingParams pagingParams) {
        PagenationDto<MessageCheckedDto> page = new PagenationDto<>();
        page.setList(messageNotifyMapper.findCheckedPage(STATUS_PUBLISHED, pagingParams.getMerchantId(),
                pagingParams.getOffset(), pagingParams.getMax()));
        // The total counts every published notice with no merchant filter, while the list is
        // fetched for the merchant in pagingParams.
        page.setTotal(messageNotifyMapper.count(STATUS_PUBLISHED));
        return page;
    }

    /**
     * A published notice, which counts as read by the merchant from now on; null for any other.
     */
    @Override
    public MessageNotifyDto readMessage(Long messageId, Long merchantId) {
        BaiqiMessageNotifyEntity entity = messageNotifyMapper.findById(messageId);
        // A saved (status 0) or unknown notice returns null and no read is recorded.
        if (entity == null || entity.getStatus() != STATUS_PUBLISHED) {
            return null;
        }
        messageNotifyMapper.insertRead(messageId, merchantId);
        return BeanUtils.copy(entity, MessageNotifyDto.class);
    }

    /**
     * The newest published notice the merchant has not read, without its content (null when none),
     * left unread.
     */
    @Override
    public MessageNotifyDto findMessageDescription(Long merchantId) {
        List<BaiqiMessageNotifyEntity> unread = messageNotifyMapper.findUnread(STATUS_PUBLISHED, merchantId);
        if (unread.isEmpty()) {
            return null;
        }
        MessageNotifyDto dto = BeanUtils.copy(unread.get(0), MessageNotifyDto.class);
        // Only the returned copy loses its content; the stored notice is untouched.
        dto.setContent(null);
        return dto;
    }
}
