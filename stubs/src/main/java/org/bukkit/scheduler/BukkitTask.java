package org.bukkit.scheduler;

/**
 * Stand-in for the Bukkit API's BukkitTask: a task that the scheduler has queued.
 */
public interface BukkitTask {
}
