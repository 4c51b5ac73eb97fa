/*
 * Resolves one logging platform lazily and routes the static entry points for caller location,
 * backends, context tags and the clock to that single instance. LazyHolder's static field is
 * filled the first time any of these entry points runs, so platform discovery happens at most once
 * per class loader. Discovery first asks R.read(), then instantiates each listed class name in
 * turn, and stops at the first one that yields an instance. If every attempt fails, the collected
 * reasons are thrown together.
 */
package o;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public abstract class LogPlatform {
	/**
	 * Candidates are tried in array order; each must have a public no-argument constructor and be
	 * a LogPlatform subclass.
	 */
	private static final String[] PLATFORM_CLASS_NAMES = {
		"com.google.common.flogger.backend.system.DefaultPlatform",
	};

	public static CallerLocator getCallerLocator() {
		return LogPlatform.LazyHolder.INSTANCE.createCallerLocator();
	}

	public static LoggingBackend getBackend(String loggerName) {
		return LogPlatform.LazyHolder.INSTANCE.createBackend(loggerName);
	}

	protected abstract CallerLocator createCallerLocator();

	protected abstract LoggingBackend createBackend(String loggerName);

	public static boolean isLoggingForced(String loggerName, Level level, boolean isEnabled) {
		// Forcing is never enabled; reading the holder still loads the platform.
		LogPlatform platform = LogPlatform.LazyHolder.INSTANCE;
		return false;
	}

	public static ContextTags getContextTags() {
		return LogPlatform.LazyHolder.INSTANCE.loadContextTags();
	}

	protected ContextTags loadContextTags() {
		return ContextTags.none();
	}

	public static long getCurrentTimeNanos() {
		return LogPlatform.LazyHolder.INSTANCE.currentTimeNanos();
	}

	protected long currentTimeNanos() {
		// Scales the millisecond clock, so precision stays at whole milliseconds: 1500 ms becomes
		// 1,500,000,000 ns.
		return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
	}

	public abstract static class CallerLocator {
		public CallerLocator() {
		}

		public abstract LogSite findCallSite(Class<?> casterClass);

		public abstract String findLoggingClassName(Class<? extends BaseLogger> argumentClass);
	}

	static final class LazyHolder {
		/**
		 * Class initialization runs this once and is thread-safe. If loadPlatform throws, the
		 * first access fails with ExceptionInInitializerError and later accesses fail with
		 * NoClassDefFoundError.
		 */
		private static final LogPlatform INSTANCE = loadPlatform(PLATFORM_CLASS_NAMES);

		private static LogPlatform loadPlatform(String[] platforms) {
			StringBuilder problems = new StringBuilder();

			// A bundled platform takes precedence over the listed class names.
			LogPlatform found;
			// When that class is absent at runtime, NoClassDefFoundError is swallowed and the
			// search moves on to the named candidates.
			try {
				found = androidx.activity.R.read();
				if (found != null) {
					return found;
				}
			} catch (NoClassDefFoundError ignored) {
			}

			String[] classNames = platforms;
			int count = platforms.length;

			for (int index = 0; index < count; ++index) {
				String platform = classNames[index];

				try {
					Class<?> platformClass = Class.forName(platform);
					// A class that is not a LogPlatform throws ClassCastException here, which is
					// caught and recorded like any other failure.
					found = (LogPlatform) platformClass.getConstructor().newInstance();
					return found;
				} catch (Throwable caught) {
					Throwable e = caught;
					// Unwrapping shows the constructor's own exception in the message instead of
					// the reflective wrapper.
					if (e instanceof InvocationTargetException) {
						e = e.getCause();
					}

					problems.append('\n').append(platform).append(": ").append(e);
				}
			}

			// The header is prepended after the loop, leaving one line per failed candidate; an
			// empty candidate list gives just the header.
			throw new IllegalStateException(problems.insert(0, "No logging platforms found:").toString());
		}
	}
}
