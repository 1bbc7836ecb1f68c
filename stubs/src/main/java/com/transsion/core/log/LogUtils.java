package com.transsion.core.log;

/**
 * Stand-in for the vendor core library's log settings. The app logs through its own
 * GlobalLogUtil, so the switches change nothing here.
 */
public class LogUtils {

    public static class Builder {

        public Builder setLogSwitch(boolean logSwitch) {
            return this;
        }

        public Builder setLogHeadSwitch(boolean logHeadSwitch) {
            return this;
        }
    }
}
