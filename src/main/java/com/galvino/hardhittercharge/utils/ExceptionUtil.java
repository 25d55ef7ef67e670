/*
 * Renders a throwable's stack trace, including its cause chain, into one string so it can be
 * logged as a single message.
 */
package com.galvino.hardhittercharge.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    /**
     * 返回异常的完整堆栈文本，用于写日志。
     */
    public static String getExceptionTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
