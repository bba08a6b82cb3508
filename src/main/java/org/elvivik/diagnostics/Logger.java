/*
 * Defines a level-based logging contract. Each of five levels, trace through error, has a check
 * for whether it is enabled, plus a plain message method and one that also takes a throwable.
 */
package org.elvivik.diagnostics;

/**
 * A simple logger interface.
 */
public interface Logger {

    String getName();

    boolean isTraceEnabled();

    void trace(String msg);

    void trace(String msg, Throwable t);

    boolean isDebugEnabled();

    void debug(String msg);

    void debug(String msg, Throwable t);

    boolean isInfoEnabled();

    void info(String msg);

    void info(String msg, Throwable t);

    boolean isWarnEnabled();

    void warn(String msg);

    void warn(String msg, Throwable t);

    boolean isErrorEnabled();

    void error(String msg);

    void error(String msg, Throwable t);

}
