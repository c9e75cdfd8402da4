package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player: a sender that also takes chat components.
 */
public interface Player extends CommandSender {

	public Spigot spigot();

	public class Spigot {

		public void sendMessage(BaseComponent... components) {
			throw new UnsupportedOperationException();
		}

		public void sendMessage(ChatMessageType position, BaseComponent component) {
			throw new UnsupportedOperationException();
		}

	}

}
