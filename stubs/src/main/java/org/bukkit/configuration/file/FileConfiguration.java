package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for the Bukkit API's FileConfiguration: the top-level keys of a YAML file.
 */
public class FileConfiguration {

	private final Map<?, ?> values;

	public FileConfiguration(Map<?, ?> values) {
		this.values = values == null ? Map.of() : values;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0;
	}

}
