/*
 * Checks that the configured ILogging.LOG is the SimpleLogger held by LoggerFactory and writes
 * through java.util.logging, and that Log4JLogger writes through log4j.
 */
package zen.logging;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import zen.logging.implementations.Log4JLogger;
import zen.logging.implementations.SimpleLogger;
import zen.logging.interfaces.ILogging;

public class LoggingTest {

	@Test
	public void configuredLoggerLogs() {
		assertTrue(ILogging.LOG instanceof SimpleLogger);
		assertSame(ILogging.LOG, LoggerFactory.getInstance().getLogger());

		// Captures messages by attaching a handler to the java.util.logging logger named after
		// this class; the assertion below expects SimpleLogger to write the warning there with its
		// level and class prefix.
		final List<String> messages = new ArrayList<String>();
		Logger logger = Logger.getLogger(LoggingTest.class.getName());
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				messages.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		logger.addHandler(handler);
		try {
			ILogging.LOG.warn(LoggingTest.class, "disk low");
		} finally {
			// Removed in finally so the handler never outlives the test on the shared logger.
			logger.removeHandler(handler);
		}
		assertTrue(messages.toString(), messages.get(0).contains("##WARN: [zen.logging.LoggingTest] disk low"));
	}

	@Test
	public void log4jLoggerLogsThroughLog4j() {
		StringWriter out = new StringWriter();
		org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(LoggingTest.class);
		// SimpleLayout prints the level, a dash and the message, the form the assertion looks for.
		WriterAppender appender = new WriterAppender(new SimpleLayout(), out);
		logger.addAppender(appender);
		try {
			new Log4JLogger().error(LoggingTest.class, "disk full");
		} finally {
			logger.removeAppender(appender);
		}
		assertTrue(out.toString(), out.toString().contains("ERROR - disk full"));
	}
}
