// Stand-in for the attribution service SDK: log levels.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, INFO
}
