package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

import standin.TickScheduler;

/**
 * Stand-in for the Bukkit API's Bukkit class: hands out the stand-in server's scheduler.
 */
public final class Bukkit {

	private static final BukkitScheduler scheduler = new TickScheduler();

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

}
