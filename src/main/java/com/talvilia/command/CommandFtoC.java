/*
 * Serves a player command that converts Fahrenheit to Celsius. After the player and mm.use checks
 * and a double parse of the first argument, it starts a ConversionUtil for Conversion.F_TO_C. It
 * then leaves all output to the Callable, whose success path picks a NotifyUtil component or plain
 * chat lines from the plugin's notify setting.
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

public class CommandFtoC implements CommandExecutor {

	/**
	 * Kept only so the callback can ask plugin.mmc.getNotify() whether to take the NotifyUtil
	 * path.
	 */
	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		final Player p = (Player) sender;
		if(p.hasPermission("mm.use")) {
			
			double input;
			try {
				// Both an empty argument list and unparsable text throw, and are answered by the
				// catch with one error message.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.F_TO_C, input, new Callable<String>() {
				@Override
				public void onSuccess(String done) {
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else {
						//Check if notify is enabled
						if(plugin.mmc.getNotify()) {
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Fahrenheit is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Celsius");
							
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD + "Fahrenheit Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Celsius Output: " + 
							ChatColor.RED + done);
						}
											
					}
				}	
				@Override
				public void onFailure(Throwable cause) {
					// cause.toString() shows the exception's class name followed by its message,
					// if it has one.
					p.sendMessage(ChatColor.RED + cause.toString());
				}
				
			});
			cu.convert();
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to do this");
		}
		
		// True on every path, so Bukkit does not print the command's usage text, even after a
		// refusal.
		return true;

	}
}
