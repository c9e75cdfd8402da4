package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler: tasks that run on the server thread.
 */
public interface BukkitScheduler {

	public BukkitTask runTask(Plugin plugin, Runnable task);

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	public void cancelTask(int taskId);

}
