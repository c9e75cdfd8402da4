/*
 * Handles a player command that converts inches to centimetres. Non-players and players without
 * mm.use are refused. A parsed double is handed to ConversionUtil with Conversion.INCH_TO_CM. The
 * Callable then shows either an error, a single NotifyUtil component, or an input line and an
 * output line, according to the plugin's notify setting.
 */
package com.talvilia.command;

import com.talvilia.TalviLia;
import com.talvilia.util.Callable;
import com.talvilia.util.Conversion;
import com.talvilia.util.ConversionUtil;
import com.talvilia.util.NotifyUtil;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInchtoCm implements CommandExecutor {

	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		// Final so the anonymous Callable can send messages to this player.
		final Player p = (Player) sender;
		if(p.hasPermission("mm.use")) {
			
			double input;
			try {
				// Fails for a missing argument as well as for text that is not a number; both end
				// in the catch.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.INCH_TO_CM, input, new Callable<String>() {
				@Override
				public void onSuccess(String done) {
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else {
						//Check if notify is enabled
						if(plugin.mmc.getNotify()) {
							// The input is printed as a double, so typing "1" shows "1.0" before
							// the converted value.
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Inches is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Centimeters");
							
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD + "Inch Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Centimeter Output: " + 
							ChatColor.RED + done);
						}
											
					}
				}

				@Override
				public void onFailure(Throwable cause) {
					p.sendMessage(ChatColor.RED + cause.toString());
					
				}
				
			});
			// Feedback reaches the player only through the callback methods above, not through
			// this method's return value.
			cu.convert();
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to do this");
		}
		return true;
	}

}
