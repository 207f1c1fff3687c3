package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.order.OrderSnapshotService;
import com.soldatia.center.common.constant.Environment;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoOrderEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.es.dao.OrderSnapshotESDao;
import com.soldatia.center.common.util.ShortUrlUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

class OrderJobsTest extends BizTestBase {

    private static final long MINUTE = 60_000L;

    @Autowired
    private QihoOrderDAO qihoOrderDAO;
    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;
    @Autowired
    private OrderSnapshotService orderSnapshotService;
    @Autowired
    private OrderSnapshotESDao orderSnapshotESDao;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private Environment environment;
    @Autowired
    private TransactionTemplate transaction;
    @Autowired
    private OrderOverTimeCloseJob closeJob;
    @Autowired
    private OrderSnapshotBinlogSyncJob syncJob;

    private static String mobile() {
        // 139 followed by a random eight-digit number gives an 11-digit mobile, so each test's
        // texts and index entries can be told apart.
        return "139" + ThreadLocalRandom.current().nextInt(10_000_000, 100_000_000);
    }

    /** An order (and its snapshot) of the status, created at the time given; numeric ids as the short links need. */
    private String order(String status, String mobile, Date created) {
        QihoOrderEntity order = new QihoOrderEntity();
        // A leading 9 plus 18 zero-padded digits makes an all-digit id, which the short link built
        // from the order id needs.
        order.setOrderId("9" + String.format("%018d", ThreadLocalRandom.current().nextLong(1_000_000_000_000_000_000L)));
        order.setMobile(mobile);
        order.setOrderStatus(status);
        qihoOrderDAO.insert(order);
        QihoOrderSnapshotEntity snapshot = new QihoOrderSnapshotEntity();
        snapshot.setOrderId(order.getOrderId());
        snapshot.setMobile(mobile);
        snapshot.setOrderStatus(status);
        qihoOrderSnapshotDAO.insert(snapshot);
        // Only the order row's gmt_create is set back, after both inserts; the close and remind
        // checks below depend on this backdated time.
        jdbc.update("UPDATE tb_qiho_order SET gmt_create = ? WHERE order_id = ?", created, order.getOrderId());
        return order.getOrderId();
    }

    private String status(String orderId) {
        return qihoOrderDAO.findByOrderId(orderId).getOrderStatus();
    }

    private List<?> texts(String mobile) {
        return rest.getForObject("/chuanglan/standin/sent?phone=" + mobile, List.class);
    }

    /** The indexed orders of the mobile, of the status when one is given. */
    private int indexed(String mobile, String status) {
        OrderPageParams params = new OrderPageParams();
        params.setMobile(mobile);
        params.setOrderStatus(status);
        // Counts hits only; the sync tests use it to check both presence and absence in the index.
        return orderSnapshotESDao.pagingCount(params);
    }

    @Test
    void theCloseJobClosesOrdersUnpaidForAnHourAndGivesTheirCouponBack() throws InterruptedException {
        String mobile = mobile();
        long now = System.currentTimeMillis();
        // Orders 61 and 59 minutes old fall on either side of the one-hour limit, so only the
        // first is closed.
        String late = order("TO_PAY", mobile, new Date(now - 61 * MINUTE));
        String early = order("TO_PAY", mobile(), new Date(now - 59 * MINUTE));
        // The coupon is named after the order id so that its generated id can be looked up again.
        jdbc.update("INSERT INTO tb_qiho_coupon (coupon_name, coupon_value) VALUES (?, 500)", late);
        Long couponId = jdbc.queryForObject("SELECT id FROM tb_qiho_coupon WHERE coupon_name = ?", Long.class, late);
        jdbc.update("INSERT INTO tb_qiho_coupon_order (order_id, coupon_id) VALUES (?, ?)", late, couponId);
        // Status 1 marks the buyer's coupon as used by the order; after the close it has to return
        // to 0.
        jdbc.update("INSERT INTO tb_qiho_coupon_consumer (mobile, coupon_id, coupon_status, order_id, employ_time, expire_time) "
                + "VALUES (?, ?, 1, ?, NOW(), DATEADD('DAY', 3, NOW()))", mobile, couponId, late);

        triggerJob("OrderOverTimeCloseJob");
        await(() -> "CLOSED".equals(status(late)));

        assertEquals("付款失败", qihoOrderSnapshotDAO.findByOrderId(late).getRemark());
        assertEquals("CLOSED", qihoOrderSnapshotDAO.findByOrderId(late).getOrderStatus());
        assertEquals("TO_PAY", status(early));
        await(() -> jdbc.queryForObject("SELECT COUNT(*) FROM tb_qiho_coupon_consumer WHERE mobile = ? AND coupon_status = 0",
                Integer.class, mobile) == 1);
    }

    @Test
    void theRemindJobTextsTheOrdersAwaitingPaymentCreatedFifteenToTwentyMinutesAgo() throws InterruptedException {
        jdbc.update("MERGE INTO tb_qiho_template (code, content, sms_type, template_enable) KEY (code) "
                + "VALUES ('pay_remind', '【百奇】请于${payLimitTime}前付款：${orderDetailUrl}', 'CHUANG_LAN', TRUE)");
        Calendar minute = Calendar.getInstance();
        // The remind window is measured from the minute the job runs, so after second 50 the test
        // sleeps into the next minute. At second 55 it sleeps 61 - 55 = 6 s and lands at second 1.
        if (minute.get(Calendar.SECOND) > 50) {
            Thread.sleep((61 - minute.get(Calendar.SECOND)) * 1000L);
            minute = Calendar.getInstance();
        }
        // Truncating to the minute makes start the run's minute, which every creation time below
        // is based on.
        minute.set(Calendar.SECOND, 0);
        minute.set(Calendar.MILLISECOND, 0);
        long start = minute.getTimeInMillis();
        String[] mobiles = {mobile(), mobile(), mobile(), mobile()};
        // the window is [20, 15) minutes before the run's minute, to the second
        String first = order("TO_PAY", mobiles[0], new Date(start - 20 * MINUTE + 1000));
        // One second inside the 15-minute edge means the order is 14:59 old, just outside the
        // window.
        order("TO_PAY", mobiles[1], new Date(start - 15 * MINUTE + 1000));
        // One second older than 20 minutes, so also outside the window.
        order("TO_PAY", mobiles[2], new Date(start - 20 * MINUTE - 1000));
        // Inside the window, but awaiting approval rather than payment, so it gets no text.
        order("TO_APPROVE", mobiles[3], new Date(start - 17 * MINUTE));

        triggerJob("OrderPayRemindJob");
        await(() -> texts(mobiles[0]).size() == 1);

        // The expected pay-by time is the run's minute plus ten minutes, in the template's
        // month-day-hour-minute format.
        String payBy = new SimpleDateFormat("MM月dd日HH时mm分").format(new Date(start + 10 * MINUTE));
        assertEquals("【百奇】请于" + payBy + "前付款：" + ShortUrlUtil.getShortUrlByOrderId(first), texts(mobiles[0]).get(0));
        for (int i = 1; i < mobiles.length; i++) {
            assertEquals(0, texts(mobiles[i]).size());
        }
    }

    @Test
    void theSyncJobPutsSnapshotsIntoTheIndexTheOrderQueriesRead() throws InterruptedException {
        String mobile = mobile();
        order("TO_PAY", mobile, new Date());
        OrderPageParams params = new OrderPageParams();
        params.setMobile(mobile);
        // Before any sync the page query finds nothing, which shows it reads the index and not the
        // table.
        assertEquals(0, orderSnapshotService.findOrderPage(params).getTotal());

        triggerJob("OrderSnapshotBinlogSyncJob");
        await(() -> orderSnapshotService.findOrderPage(params).getTotal() == 1);
        assertEquals("TO_PAY", orderSnapshotService.findOrderPage(params).getList().get(0).getOrderStatus());
    }

    @Test
    void theSyncFollowsUpdatesAndDeletes() {
        String mobile = mobile();
        String orderId = order("TO_PAY", mobile, new Date());
        // The status is changed by plain SQL outside the DAO, and the sync still picks the change
        // up.
        jdbc.update("UPDATE tb_qiho_order_snapshot SET order_status = 'TO_SEND' WHERE order_id = ?", orderId);
        syncJob.process(new JobExecutionMultipleShardingContext());
        OrderPageParams params = new OrderPageParams();
        params.setMobile(mobile);
        params.setOrderStatus("TO_SEND");
        assertEquals(orderId, orderSnapshotESDao.pagingList(params).get(0).getOrderId());

        jdbc.update("DELETE FROM tb_qiho_order_snapshot WHERE order_id = ?", orderId);
        syncJob.process(new JobExecutionMultipleShardingContext());
        assertEquals(0, indexed(mobile, null));
    }

    @Test
    void aRolledBackSnapshotChangeDoesNotReachTheIndexWhileACommittedOneDoes() {
        String mobile = mobile();
        String orderId = order("TO_SEND", mobile, new Date());
        // The DAO update runs in a transaction that then throws, so TransactionTemplate rolls the
        // update back and rethrows the exception.
        assertThrows(IllegalStateException.class, () -> transaction.executeWithoutResult(status -> {
            qihoOrderSnapshotDAO.updateOrderStatus(orderId, "取消", OrderStatusEnum.CLOSED, null, OrderStatusEnum.TO_SEND);
            throw new IllegalStateException("no PAY fund order");
        }));
        syncJob.process(new JobExecutionMultipleShardingContext());
        assertEquals(0, indexed(mobile, "CLOSED"));
        assertEquals(1, indexed(mobile, "TO_SEND"));

        // The same update, committed this time.
        transaction.executeWithoutResult(status ->
                qihoOrderSnapshotDAO.updateOrderStatus(orderId, "取消", OrderStatusEnum.CLOSED, null, OrderStatusEnum.TO_SEND));
        syncJob.process(new JobExecutionMultipleShardingContext());
        assertEquals(1, indexed(mobile, "CLOSED"));
    }

    @Test
    void inPrepubNoJobRunsAndInDevTheSyncAloneSkips() {
        String mobile = mobile();
        // Two hours unpaid is well past the close limit, so only the environment can keep the
        // close job from acting.
        String orderId = order("TO_PAY", mobile, new Date(System.currentTimeMillis() - 2 * 60 * MINUTE));
        try {
            // In prepub, neither job changes anything.
            environment.setCurrent("prepub");
            closeJob.process(new JobExecutionMultipleShardingContext());
            syncJob.process(new JobExecutionMultipleShardingContext());
            assertEquals("TO_PAY", status(orderId));
            assertEquals(0, indexed(mobile, null));

            // In dev, the sync still skips while the close job acts.
            environment.setCurrent("dev");
            syncJob.process(new JobExecutionMultipleShardingContext());
            assertEquals(0, indexed(mobile, null));
            closeJob.process(new JobExecutionMultipleShardingContext());
            assertEquals("CLOSED", status(orderId));
        } finally {
            // Set back to online so that later tests in the shared context run their jobs.
            environment.setCurrent("online");
        }
    }
}
