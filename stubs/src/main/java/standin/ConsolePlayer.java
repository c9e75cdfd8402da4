package standin;

import java.util.Set;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.entity.Player;

/**
 * Stand-in for a player at the console: holds the permissions it was given and hands on what it
 * receives, one line each, without colour codes: "[chat] text", with " (click: /command)" where a
 * component suggests a command, and "[action bar] text".
 */
public class ConsolePlayer implements Player {

	private final Set<String> permissions;
	private final Consumer<String> out;

	public ConsolePlayer(Set<String> permissions, Consumer<String> out) {
		this.permissions = permissions;
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.accept("[chat] " + ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {

			@Override
			public void sendMessage(BaseComponent... components) {
				String line = "[chat] " + ChatColor.stripColor(BaseComponent.toPlainText(components));
				for (BaseComponent component : components) {
					if (component.getClickEvent() != null) {
						line += " (click: " + component.getClickEvent().getValue() + ")";
					}
				}
				out.accept(line);
			}

			@Override
			public void sendMessage(ChatMessageType position, BaseComponent component) {
				out.accept("[action bar] " + ChatColor.stripColor(component.toPlainText()));
			}

		};
	}

}
