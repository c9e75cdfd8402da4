/*
 * Runs the built jar end to end. Each test copies target/TalviLia.jar into a temporary plugins
 * folder and starts a ConsoleServer on it. A ConsolePlayer then types commands while the test
 * advances the shared scheduler by hand. Every line the player receives is collected in received,
 * and type records the tick it arrived on, so tests check both the text and its timing.
 */
package com.talvilia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.talvilia.util.TalviLiaConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.ConsolePlayer;
import standin.ConsoleServer;
import standin.TickScheduler;

/**
 * Loads target/TalviLia.jar from a plugins folder as the stand-in server does, and checks what a
 * player receives for what it types.
 */
class TalviLiaTest {

	@TempDir
	File plugins;

	/**
	 * Bukkit hands out one static TickScheduler for the whole JVM, so type drains it before
	 * returning and leaves nothing queued for the next test.
	 */
	private final TickScheduler scheduler = (TickScheduler) Bukkit.getScheduler();
	private final List<String> received = new ArrayList<>();
	private ConsoleServer server;
	/**
	 * Read by the receiving lambda: 0 while chat runs synchronously, then the loop's current tick.
	 */
	private int tick;

	private void start() throws Exception {
		// REPLACE_EXISTING lets a test start a second server on the same folder, as the
		// notify-mode test does.
		Files.copy(Path.of("target/TalviLia.jar"), plugins.toPath().resolve("TalviLia.jar"),
				StandardCopyOption.REPLACE_EXISTING);
		server = new ConsoleServer(plugins);
	}

	private Path config() {
		return plugins.toPath().resolve("TalviLia/config.yml");
	}

	// Has a player with these permissions type the line, ticks until no task is left, and returns
	// the tick of each line received (0: at once).
	private List<Integer> type(String line, String... permissions) {
		List<Integer> ticks = new ArrayList<>();
		tick = 0;
		server.chat(new ConsolePlayer(Set.of(permissions), text -> {
			received.add(text);
			ticks.add(tick);
		}), line);
		// The cap of 199 ticks keeps a repeating task that is never cancelled from hanging the
		// test; the assertion below then fails instead.
		for (tick = 1; tick < 200 && !scheduler.isIdle(); tick++) {
			scheduler.tick();
		}
		assertTrue(scheduler.isIdle());
		return ticks;
	}

	@Test
	void startWritesTheDefaultConfigAndReadsIt() throws Exception {
		start();
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8),
				Files.readString(config()));
		TalviLiaConfig mmc = TalviLia.getPlugin(TalviLia.class).mmc;
		assertFalse(mmc.getNotify());
		assertEquals(6, mmc.getNotifyTime());
	}

	@Test
	void configKeptInTheDataFolderAndMissingKeysReadAsZero() throws Exception {
		Files.createDirectories(config().getParent());
		// Only notify-mode is written, so the notify time has no key and getInt falls back to 0.
		Files.writeString(config(), "notify-mode: true\n");
		start();
		TalviLiaConfig mmc = TalviLia.getPlugin(TalviLia.class).mmc;
		assertTrue(mmc.getNotify());
		assertEquals(0, mmc.getNotifyTime());
	}

	@Test
	void helpListsTheCommandsToClick() throws Exception {
		start();
		type("/talvilia", "mm.use");
		assertEquals(List.of(), received);
		type("/talvilia", "mm.help");
		// One header line plus one clickable line for each of the ten conversion commands.
		assertEquals(11, received.size());
		assertEquals("[chat] TalviLia: Help", received.get(0));
		String[] commands = { "ctof", "ftoc", "cmtoin", "intocm", "galtolit", "littogal", "mitokm", "kmtomi",
				"lbtokg", "kgtolb" };
		for (int i = 0; i < commands.length; i++) {
			assertTrue(received.get(i + 1).startsWith("[chat] • " + commands[i] + " <"), received.get(i + 1));
			assertTrue(received.get(i + 1).endsWith(" (click: /" + commands[i] + " )"), received.get(i + 1));
		}
	}

	@ParameterizedTest
	@CsvSource({
		"/ctof 100, Celsius Input: 100.0, Fahrenheit Output: 212.00",
		"/ftoc 212, Fahrenheit Input: 212.0, Celsius Output: 100.00",
		"/cmtoin 1.27, Centimeter Input: 1.27, Inch Output: .50",
		"/intocm 10, Inch Input: 10.0, Centimeter Output: 25.40",
		"/galtolit 1, Gallon Input: 1.0, Litre Output: 3.79",
		"/littogal 10, Litre Input: 10.0, Gallon Output: 2.64",
		"/mitokm 1, Mile Input: 1.0, Kilometer Output: 1.61",
		"/kmtomi 10, Kilometer Input: 10.0, Mile Output: 6.21",
		"/lbtokg 10, Pound Input: 10.0, Kilogram Output: 4.54",
		"/kgtolb 1, Kilogram Input: 1.0, Pound Output: 2.20",
	})
	void conversionsAnswerInChatTwoTicksLater(String line, String inputLine, String outputLine) throws Exception {
		start();
		// Nothing arrives while chat runs; both lines come together on tick 2.
		assertEquals(List.of(2, 2), type(line, "mm.use"));
		assertEquals(List.of("[chat] " + inputLine, "[chat] " + outputLine), received);
	}

	@Test
	void mistakesAreAnswered() throws Exception {
		start();
		type("/ftoc", "mm.use");
		type("/ftoc abc", "mm.use");
		type("/kmtomi NaN", "mm.use");
		type("/ctof Infinity", "mm.use");
		// No permissions at all, which yields the permission message.
		type("/ctof 100");
		// the server console is no player
		TalviLia.getPlugin(TalviLia.class).getCommand("ctof").execute(new CommandSender() {
			public void sendMessage(String message) {
				received.add("[console] " + message);
			}

			public boolean hasPermission(String name) {
				return true;
			}
		}, "ctof", new String[] { "100" });
		assertEquals(List.of("[chat] Please enter valid input!", "[chat] Please enter valid input!",
				"[chat] Please supply valid temperature input!", "[chat] Please supply valid temperature input!",
				"[chat] You don't have permission to do this", "[console] " + ChatColor.RED + "Only players can use this command"),
				received);
	}

	@Test
	void notifyModeSendsTheActionBarSixTimesASecondApart() throws Exception {
		start();
		// This replaces the config.yml the first start wrote. saveDefaultConfig leaves an existing
		// file alone, so the second start reads notify-mode true.
		Files.writeString(config(), "notify-mode: true\n");
		start();
		type("/ctof 100", "mm.use");
		// Without mm.notify nothing is sent at all, not even the chat lines.
		assertEquals(List.of(), received);
		// The first action bar arrives on tick 3 and then every 20 ticks: 3, 23, 43, 63, 83, and 3
		// + 5 × 20 = 103, six in all.
		assertEquals(List.of(3, 23, 43, 63, 83, 103), type("/ctof 100", "mm.use", "mm.notify"));
		assertEquals(Collections.nCopies(6, "[action bar] 100.0 Celsius is equal to 212.00 Fahrenheit"), received);
	}

}
