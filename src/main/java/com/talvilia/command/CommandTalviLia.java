/*
 * Prints a help list of the ten conversion commands to a player with mm.help. Each entry is a
 * clickable component that places the matching slash command in the player's chat box. Every
 * branch returns true, so senders who are not players, and players without the permission, never
 * see Bukkit's usage message.
 */
package com.talvilia.command;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTalviLia implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {

		// Only a player is answered; a console or command block sender is told so instead of
		// failing on the cast.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		final Player p = (Player) sender;
		
		// A player without mm.help gets no reply at all; the method still returns true.
		if (p.hasPermission("mm.help")) {
			p.sendMessage(ChatColor.GOLD+"TalviLia"+ChatColor.WHITE+": Help");
			// SUGGEST_COMMAND only fills in "/ctof " and does not run it. The trailing space
			// leaves the cursor ready for the number. Lines alternate between a RED/GRAY and a
			// DARK_RED/WHITE colour scheme so the entries are easy to tell apart.
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.RED+"ctof <celsius>"+ChatColor.GRAY+" - Convert Celsius to Fahrenheit").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/ctof ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.DARK_RED+"ftoc <fahrenheit>"+ChatColor.WHITE+" - Convert Fahrenheit to Celsius").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/ftoc ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.RED+"cmtoin <centimeters>"+ChatColor.GRAY+" - Convert Centimeters to Inches").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/cmtoin ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.DARK_RED+"intocm <inches>"+ChatColor.WHITE+" - Convert Inches to Centimeters").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/intocm ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.RED+"galtolit <gallons>"+ChatColor.GRAY+" - Convert Gallons to Litres").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/galtolit ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.DARK_RED+"littogal <liters>"+ChatColor.WHITE+" - Convert Litres to Gallons").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/littogal ")).create());
			// Clicking this entry suggests the command handled by CommandMitoKm. Its label must
			// match the registered command name, or the suggested text will not run anything.
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.RED+"mitokm <miles>"+ChatColor.GRAY+" - Convert Miles to Kilometers").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/mitokm ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.DARK_RED+"kmtomi <kilometers>"+ChatColor.WHITE+" - Convert Kilometers to Miles").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/kmtomi ")).create());	
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.RED+"lbtokg <pounds>"+ChatColor.GRAY+" - Convert Pounds to Kilograms").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/lbtokg ")).create());
			p.spigot().sendMessage(new ComponentBuilder(ChatColor.WHITE+"• "+ChatColor.DARK_RED+"kgtolb <kilograms>"+ChatColor.WHITE+" - Convert Kilograms to Pounds").event(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/kgtolb ")).create());
		}
		
		return true;
	}

}
