/*
 * Groups shared string names for a task's run count, handled count, success, failure count, status
 * and a count.
 */
package com.soldatia.center.api.enums.rediskey;

public class AuditTaskRedisKey {

    // 执行过一次以上的
    public static String TOTAL_COUNT = "taskCount";
    // 执行完成一次内部任务，例如一条sql，这个不包含审核的任务
    public static String HANDEL_COUNT = "successCount";
    public static String SUCCESS = "success";
    public static String FAIL_NUM = "failCount";
    // 任务参数
    public static String STATUS = "status";
    public static String COUNT = "count";
}
