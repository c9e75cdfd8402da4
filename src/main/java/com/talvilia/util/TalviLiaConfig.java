/*
 * Reads notify-mode and notify-time from the given configuration each time they are called, rather
 * than caching the values.
 */
package com.talvilia.util;

import org.bukkit.configuration.file.FileConfiguration;

public class TalviLiaConfig {

	private FileConfiguration fileConfiguration;
	
	public TalviLiaConfig(FileConfiguration fileConfiguration) {
		this.fileConfiguration = fileConfiguration;
	}
	
	public boolean getNotify() {
		return fileConfiguration.getBoolean("notify-mode");
	}
	
	public int getNotifyTime() {
		return fileConfiguration.getInt("notify-time");
	}
	
}
