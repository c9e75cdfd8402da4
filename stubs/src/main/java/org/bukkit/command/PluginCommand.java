package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's PluginCommand: a command from plugin.yml, run by its executor.
 */
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor.onCommand(sender, this, commandLabel, args);
	}

}
