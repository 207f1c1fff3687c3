package com.soldatia.center.common.constant;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The environment the program runs in, from the setting app.env: dev, prepub or online.
 */
@Component("appEnvironment")
public class Environment {

    private static String current = "dev";

    @Value("${app.env:dev}")
    public void setCurrent(String env) {
        current = env;
    }

    public static boolean isDev() {
        return "dev".equals(current);
    }

    public static boolean isPrepub() {
        return "prepub".equals(current);
    }

    public static boolean isOnline() {
        return "online".equals(current);
    }
}
