/*
 * Measures CPU use as the CPU time spent between two calls over the wall time between them, for
 * the calling thread or for the whole process. Each figure keeps its previous readings in its own
 * static two-slot array, so every call both answers and starts the next interval.
 */
package bre.fpsreducer.utils;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.ThreadMXBean;

public class ModLib
{
	/** CPU time and wall time (ns) of the previous call of each figure; -1 before the first call. */
	private static final long[] prevThread = {-1, 0};
	private static final long[] prevProcess = {-1, 0};

	/**
	 * CPU use of the calling thread since the previous call, in percent of the wall time since then; divided by the
	 * processor count unless perCore. -1 where the JVM cannot measure it, and at the first call.
	 */
	public static double getThreadCpuUsage(boolean perCore)
	{
		ThreadMXBean bean = ManagementFactory.getThreadMXBean();
		return usage(prevThread, bean.isCurrentThreadCpuTimeSupported() ? bean.getCurrentThreadCpuTime() : -1, perCore);
	}

	/** The same for the whole process. */
	public static double getCpuUsage(boolean perCore)
	{
		OperatingSystemMXBean bean = ManagementFactory.getOperatingSystemMXBean();
		long cpuTime = bean instanceof com.sun.management.OperatingSystemMXBean ? ((com.sun.management.OperatingSystemMXBean) bean).getProcessCpuTime() : -1;
		return usage(prevProcess, cpuTime, perCore);
	}

	private static double usage(long[] prev, long cpuTime, boolean perCore)
	{
		long wallTime = System.nanoTime();
		// For example, 150 ms of CPU time over 200 ms of wall time gives 75.0, and on 4 processors
		// without perCore that becomes 18.75; the equal-time check avoids dividing by zero.
		double load = (prev[0] < 0 || cpuTime < 0 || wallTime == prev[1]) ? -1 : 100.0 * (cpuTime - prev[0]) / (wallTime - prev[1]);
		// Stored even when it is -1, so the call after an unsupported reading also returns -1.
		prev[0] = cpuTime;
		prev[1] = wallTime;
		return (load < 0 || perCore) ? load : load / Runtime.getRuntime().availableProcessors();
	}
}
