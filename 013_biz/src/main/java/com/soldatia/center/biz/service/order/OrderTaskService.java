package com.soldatia.center.biz.service.order;

/**
 * The work of the order jobs.
 */
public interface OrderTaskService {

    /** Sends the pay reminder SMS to the orders awaiting payment created 15 to 20 minutes ago. */
    void remainOrderPay();

    /** Closes the orders left unpaid for an hour (or completes those the pay channel says are paid). */
    void closeOverTimeOrder();

    /** Brings the refunds still under way up to the pay channel's word. */
    void syncFundOrderStatus();
}
