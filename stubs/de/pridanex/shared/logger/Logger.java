// Stand-in for the host server's logger.
package de.pridanex.shared.logger;

public class Logger {
	public static Logger getLogger(String name, Class<?> type) {
		return new Logger();
	}

	public void error(String text, Throwable e) {
		System.err.println(text + ": " + e);
	}
}
