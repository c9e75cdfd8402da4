package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command: a command that the server runs for a sender.
 */
public abstract class Command {

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

}
