package com.zalmezo.vilin.data;

/**
 * One live broadcast, as Live.get returns it.
 */
public class LiveInfoDetail extends LiveInfo {
}
