package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's plug-in loader: reads plugin.yml from the jar, loads its main class from
 * that jar and creates it, with plugins/<name>/ as its data folder.
 */
public class JavaPluginLoader {

	public Plugin loadPlugin(File file) throws Exception {
		Map<String, Object> description;
		try (JarFile jar = new JarFile(file)) {
			description = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
		}
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		plugin.init(file, new File(file.getParentFile(), (String) description.get("name")),
				(Map<?, ?>) description.getOrDefault("commands", Map.of()));
		return plugin;
	}

}
