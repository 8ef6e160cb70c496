package com.smart.system.commonlib.push;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids, unique within the process.
 */
public class PushIdGenerator {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(10000);

    private PushIdGenerator() {
    }

    public static int nextId() {
        return NEXT_ID.incrementAndGet();
    }
}
