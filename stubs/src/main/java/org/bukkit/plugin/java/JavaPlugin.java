package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's JavaPlugin: a plug-in loaded from its jar by JavaPluginLoader, with
 * the commands of its plugin.yml and its config.yml in its data folder.
 */
public abstract class JavaPlugin implements Plugin {

	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File file;
	private File dataFolder;
	private FileConfiguration config;

	final void init(File file, File dataFolder, Map<?, ?> commandsOfPluginYml) {
		this.file = file;
		this.dataFolder = dataFolder;
		for (Object name : commandsOfPluginYml.keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
		loaded.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(loaded.get(clazz));
	}

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	// Copies the jar's config.yml into the data folder unless one is there already.
	public void saveDefaultConfig() {
		File out = new File(dataFolder, "config.yml");
		if (!out.exists()) {
			dataFolder.mkdirs();
			try (JarFile jar = new JarFile(file)) {
				Files.copy(jar.getInputStream(jar.getEntry("config.yml")), out.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
				config = new FileConfiguration(new Yaml().load(reader));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

}
