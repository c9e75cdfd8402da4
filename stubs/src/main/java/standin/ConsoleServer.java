package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in for a Bukkit/Spigot server, not the real one: loads and enables each jar in plugins/,
 * ticks 20 times a second, and runs what one player, with the permissions named as arguments, types
 * on standard input. When input ends it ticks on until no task is queued, then stops.
 */
public class ConsoleServer {

	private final List<JavaPlugin> plugins = new ArrayList<>();

	public ConsoleServer(File pluginFolder) throws Exception {
		JavaPluginLoader loader = new JavaPluginLoader();
		File[] jars = pluginFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			JavaPlugin plugin = (JavaPlugin) loader.loadPlugin(jar);
			plugin.onEnable();
			plugins.add(plugin);
		}
	}

	// A chat line that starts with "/" runs the command of the plug-in that declares it.
	public void chat(Player player, String line) {
		if (line.startsWith("/")) {
			String[] words = line.substring(1).split(" ");
			for (JavaPlugin plugin : plugins) {
				PluginCommand command = plugin.getCommand(words[0]);
				if (command != null) {
					command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
			player.sendMessage("Unknown command: /" + words[0]);
		}
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins"));
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Player player = new ConsolePlayer(Set.copyOf(Arrays.asList(args)), out::println);
		TickScheduler scheduler = (TickScheduler) Bukkit.getScheduler();
		BlockingQueue<String> typed = new LinkedBlockingQueue<>();
		AtomicBoolean ended = new AtomicBoolean();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					typed.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			ended.set(true);
		});
		reader.setDaemon(true);
		reader.start();
		boolean inputEnded = false;
		while (!inputEnded || !scheduler.isIdle()) {
			// read before the queue is drained, so that no line typed before the end is left in it
			inputEnded = ended.get();
			for (String line; (line = typed.poll()) != null;) {
				server.chat(player, line);
			}
			scheduler.tick();
			Thread.sleep(50);
		}
	}

}
