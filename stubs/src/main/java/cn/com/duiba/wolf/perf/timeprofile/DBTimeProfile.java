// Stand-in for the timing profiler of an outside library that no registry serves: enter and
// release mark nested steps on the current thread; a step slower than the threshold is logged.
package cn.com.duiba.wolf.perf.timeprofile;

import java.util.ArrayDeque;
import java.util.Deque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DBTimeProfile {

    private static final Logger LOGGER = LoggerFactory.getLogger(DBTimeProfile.class);
    private static final long THRESHOLD_MILLIS = 500;
    private static final ThreadLocal<Deque<Object[]>> STEPS = ThreadLocal.withInitial(ArrayDeque::new);

    private DBTimeProfile() {
    }

    public static void enter(String step) {
        STEPS.get().push(new Object[] {step, System.currentTimeMillis()});
    }

    public static void release() {
        Object[] step = STEPS.get().poll();
        if (step == null) {
            return;
        }
        long took = System.currentTimeMillis() - (Long) step[1];
        if (took > THRESHOLD_MILLIS) {
            LOGGER.warn("{} took {} ms", step[0], took);
        }
    }
}
