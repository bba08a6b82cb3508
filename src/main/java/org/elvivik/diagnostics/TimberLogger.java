/*
 * Implements Logger by sending each message to Timber, tagged with this logger's name. The level
 * checks call Android's Log.isLoggable with that same name as the tag. The logging methods never
 * consult those checks, so callers must guard calls themselves if they want filtering.
 */
package org.elvivik.diagnostics;

import android.util.Log;

import timber.log.Timber;

/**
 * A thin wrapper around Timber.
 */
class TimberLogger implements Logger {

    /**
     * The message is passed as an argument to this format, so any percent signs in it are not read
     * as format specifiers when a throwable is attached.
     */
    private static final String TIMBER_FORMAT = "%s";

    private final String name;

    TimberLogger(String name) {
        this.name = name;
    }

    /**
     * The tag is set again on every call because Timber applies a tag only to the next log call.
     */
    private Timber.Tree timber() {
        return Timber.tag(name);
    }

    private boolean isLoggable(int level) {
        return Log.isLoggable(name, level);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isTraceEnabled() {
        return isLoggable(Log.VERBOSE);
    }

    @Override
    public void trace(String msg) {
        timber().v(msg);
    }

    @Override
    public void trace(String msg, Throwable t) {
        timber().v(t, TIMBER_FORMAT, msg);
    }

    @Override
    public boolean isDebugEnabled() {
        return isLoggable(Log.DEBUG);
    }

    @Override
    public void debug(String msg) {
        timber().d(msg);
    }

    @Override
    public void debug(String msg, Throwable t) {
        timber().d(t, TIMBER_FORMAT, msg);
    }

    @Override
    public boolean isInfoEnabled() {
        return isLoggable(Log.INFO);
    }

    @Override
    public void info(String msg) {
        timber().i(msg);
    }

    @Override
    public void info(String msg, Throwable t) {
        timber().i(t, TIMBER_FORMAT, msg);
    }

    @Override
    public boolean isWarnEnabled() {
        return isLoggable(Log.WARN);
    }

    @Override
    public void warn(String msg) {
        timber().w(msg);
    }

    @Override
    public void warn(String msg, Throwable t) {
        timber().w(t, TIMBER_FORMAT, msg);
    }

    @Override
    public boolean isErrorEnabled() {
        return isLoggable(Log.ERROR);
    }

    @Override
    public void error(String msg) {
        timber().e(msg);
    }

    @Override
    public void error(String msg, Throwable t) {
        timber().e(t, TIMBER_FORMAT, msg);
    }

}
