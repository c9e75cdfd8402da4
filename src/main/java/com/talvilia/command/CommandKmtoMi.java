/*
 * Turns a kilometre amount into miles for a player. It checks the sender type and mm.use, parses
 * the first argument as a double, and passes it to ConversionUtil with Conversion.KM_TO_MI. The
 * Callable shows an error for "NA" or a failure, otherwise a NotifyUtil component or two chat
 * lines chosen by the notify setting.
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

public class CommandKmtoMi implements CommandExecutor {

	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		final Player p = (Player) sender;
		// The mm.use permission gates the whole conversion; without it only a refusal is sent.
		if(p.hasPermission("mm.use")) {
			double input;
			try {
				// Both a missing argument and an unparsable one throw here and fall into the
				// catch.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.KM_TO_MI, input, new Callable<String>() {
				@Override
				public void onSuccess(String done) {
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else {
						//Check if notify is enabled
						if(plugin.mmc.getNotify()) {
							// String.valueOf(input) gives the double form, so "5" is shown as
							// "5.0".
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Kilometer is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Miles");
							
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD + "Kilometer Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Mile Output: " + 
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
		}
		// Returning true stops Bukkit from printing usage text.
		return true;
	}}
