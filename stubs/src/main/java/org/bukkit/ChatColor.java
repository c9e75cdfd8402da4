package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor: the colours the plug-in writes into its messages.
 */
public enum ChatColor {

	DARK_RED('4'), GOLD('6'), GRAY('7'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

}
