/*
 * Handles a player command that converts centimetres to inches. It turns away non-players and
 * players lacking mm.use, parses the first argument as a double, and passes it with
 * Conversion.CM_TO_INCH to a ConversionUtil. The result comes back through the Callable, which
 * prints either one component via NotifyUtil or two chat lines, depending on the plugin's notify
 * setting.
 */
package com.talvilia.command;

import com.talvilia.TalviLia;
import com.talvilia.util.Callable;
import com.talvilia.util.Conversion;
import com.talvilia.util.ConversionUtil;
import com.talvilia.util.NotifyUtil;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCmtoInch implements CommandExecutor {

	/**
	 * Read only in the callback, where plugin.mmc.getNotify() picks the output form.
	 */
	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		// Declared final so the anonymous callback can capture the player.
		final Player p = (Player) sender;
		if(p.hasPermission("mm.use")) {
			double input;
			try {
				// A missing argument and non-numeric text both throw here and end in the catch.
				// Double.valueOf also accepts forms such as "1e2".
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.CM_TO_INCH, input, new Callable<String>() {
			
				@Override
				public void onSuccess(String done) {
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else {
						//Check if notify is enabled
						if(plugin.mmc.getNotify()) {
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Centimeters is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Inches");
							
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD + "Centimeter Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Inch Output: " + 
							ChatColor.RED + done);
						}
											
					}					
				}

				@Override
				public void onFailure(Throwable cause) {
					p.sendMessage(ChatColor.RED + cause.toString());
					
				}
			});
			cu.convert();
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to do this");
			return true;
		}
		return true;
		
	}

}
